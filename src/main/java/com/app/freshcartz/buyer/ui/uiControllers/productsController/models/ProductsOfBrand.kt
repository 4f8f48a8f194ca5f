/*
 * Nested data classes model a product listing: an outer wrapper carrying status, message, page and
 * total record count, a Data holding the products plus a notification count, and per-product
 * option pairs. Most numeric-looking fields are kept as strings. Favorite flag, prices,
 * selprod_id, special-price flag and cart quantity are vars, so a product can be changed in place.
 */
package com.app.freshcartz.buyer.ui.uiControllers.productsController.models

data class ProductsOfBrand(
        val `data`: Data,
        val msg: String,
        val page: String,
        val status: Int,
        val total_records: String
) {
    data class Data(
            val products: List<Products>,
            val notification_count: String
    ) {
        /**
         * cartItemQty is the only nullable field, so code reading it must handle null.
         */
        data class Products(
                val brand_id: String,
                val brand_name: String,
                val options: List<Option>,
                val prodcat_id: String,
                val prodcat_name: String,
                val selprod_stock: String,
                var is_favorite: String,
                val product_id: String,
                val product_image: String,
                val product_model: String,
                val product_name: String,
                var product_price: String,
                var old_price: String,
                var discounted_price: String,
                val product_rating: Float,
                val product_veg_status: String,
                var selprod_id: String,
                var special_price_found: String,
                val selprod_min_order_qty: String,
                var cartItemQty: String?,
                val user_id: String,
                val user_name: String
        ) {
            @JvmName("favorite") fun is_favorite() = is_favorite
            @JvmName("markFavorite") fun set_favorite(value: String) { is_favorite = value }

            /**
             * Each option pairs an integer key with a string value.
             */
            data class Option(
                    val key: Int,
                    val value: String
            )
        }
    }
}
