/*
 * Holds four display strings for one product shown in a request.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

data class RequestItem(
    val brand_name: String,
    val product_image: String,
    val product_name: String,
    val product_options: String
)
