/*
 * Holds the category and product lists, plus an optional notification count kept as a string.
 */
package com.app.freshcartz.buyer.ui.uiControllers.categoryController.model

data class Data(
    val categories: ArrayList<CategoriesItem>,
    var products: ArrayList<ProductsItem>,
    val notification_count: String? = null
) {
}
