/*
 * Bundles a message, an integer status, a Data payload and a nullable total_records string.
 */
package com.app.freshcartz.buyer.ui.uiControllers.categoryController.model

data class CategoryResponse(
    val msg: String,
    val data: Data,
    val status: Int,
    val total_records: String?
) {

}
