/*
 * Nested data classes hold a paged listing of products with a status, message and record count,
 * and each product carries brand, category, shop, price and stock values, most of them as strings.
 */
package com.app.freshcartz.buyer.ui.uiControllers.productsController.models

data class CategoryProducts(
    val data: Data,
    val msg: String,
    val page: String,
    val status: Int,
    val total_records: String
) {
    data class Data(
        val products: List<Product>
    ) {
        /**
         * The price, favorite, seller-product id and special-price fields are var, so they can be
         * changed on an existing instance; cartItemQty is the only nullable field.
         */
        data class Product(
            val brand_id: String,
            val brand_name: String,
            val options: List<Option>,
            val prodcat_id: String,
            val prodcat_name: String,
            val product_image: String,
            var is_favorite: String,
            val product_id: String,
            val product_name: String,
            var product_price: String,
            var old_price: String,
            var discounted_price: String,
            val product_veg_status: String,
            var selprod_id: String,
            val selprod_min_order_qty: String,
            val cartItemQty: String?,
            val selprod_stock: String,
            val shop_id: String,
            val shop_name: String,
            var special_price_found: String,
            val user_name: String
        ) {
            data class Option(
                val key: Int,
                val value: String
            )
        }
    }
}
