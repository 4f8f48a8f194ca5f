/*
 * Holds a response as a status, message, page and record-count wrapper around a list of product
 * entries and a notification count.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model

/**
 * Only status is numeric; page and total_records are strings.
 */
data class FavoriteProduct(
    val data: Data,
    val msg: String,
    val page: String,
    val status: Int,
    val total_records: String
) {
    data class Data(
        val products: List<Products>,
        val notification_count: String
    ){
        /**
         * Every field except cartItemQty is read-only and non-null. cartItemQty is a nullable var,
         * so it may be missing and can be changed later, which also changes equals and hashCode.
         */
        data class Products(
            val brand_name: String,
            val discounted_price: String,
            val is_favorite: Int,
            val old_price: String,
            val optionvalue_name: String,
            val prod_rating: String,
            val prodcat_name: String,
            val product_id: String,
            val product_image: String,
            val product_name: String,
            val product_price: String,
            val product_veg_status: String,
            val selprod_id: String,
            val selprod_min_order_qty: String,
            var cartItemQty : String?,
            val selprod_stock: String,
            val special_price_found: String
        )
    }
}
