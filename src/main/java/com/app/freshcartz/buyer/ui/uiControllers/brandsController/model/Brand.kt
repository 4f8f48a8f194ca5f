/*
 * Models the brand-list response: a status and message wrapping brands and a notification count
 * kept as a string.
 */
package com.app.freshcartz.buyer.ui.uiControllers.brandsController.model

data class Brand (
    val data: Data,
    val msg: String,
    val status: Int

)
{
    data class Data(
        val brands: List<Brand>,
        val notification_count: String
    )
    {
        data class Brand(
            val brand_id: Int,
            val brand_image: String,
            val brand_name: String
        )
    }
}
