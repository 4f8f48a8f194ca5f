/*
 * Models a paged product listing as nested data classes: the wrapper holds status and paging text,
 * Data holds the products and a notification count, and each product holds its options. Prices,
 * ids and counts are mostly strings that callers must parse.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.model

/**
 * Only status is non-null, so callers check data before reading products.
 */
data class Product(
    val `data`: Data?,
    val msg: String?,
    val page: String?,
    val status: Int,
    val total_records: String?
) {
    data class Data(
        val products: List<Product>,
        val notification_count: String
    ) {
        /**
         * Within Data, the name Product means this nested class, not the outer wrapper. Its var
         * fields, such as is_favorite, cartItemQty and the prices, can be changed in place.
         */
        data class Product(
            val brand_id: String,
            val brand_name: String,
            val options: List<Option>,
            val prodcat_id: String,
            val prodcat_name: String,
            var is_favorite: String,
            val product_available_qty: Int = 0,
            val product_id: String,
            var cartItemQty: String?,
            val product_image: String,
            val product_model: String,
            var special_price_found: String = "0",
            val product_name: String,
            var product_price: String,
            var old_price: String,
            var discounted_price: String,
            val product_rating: String,
            val product_user_id: String,
            val selprod_stock: String,
            val product_veg_status: String,
            var selprod_id: String,
            val selprod_min_order_qty: String,
            val user_name: String

        ) {
            data class Option(
                val key: Int,
                val value: String
            )
        }
    }
}
