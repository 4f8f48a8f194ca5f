/*
 * Nested data classes model a product search response: a status code and message wrap a Data
 * object that holds a list of products, with every product field kept as a String.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model

data class ProductSearch(
    val data: Data,
    val msg: String,
    val status: Int
) {
    /**
     * products is a var ArrayList, so it can be reassigned or edited in place; notification_count
     * may be left out and then is null.
     */
    data class Data(
        var products: ArrayList<ProductsItem>,
        val notification_count: String?=null) {
        data class ProductsItem(
            val optionvalue_name: String,
            val prodcat_name: String,
            val product_id: String,
            val product_image: String,
            val product_name: String,
            val shop_name: String,
            val product_veg_status: String,
            val selprod_id: String,
            val product_price: String,
            val product_available_qty: String
        )
    }
}
