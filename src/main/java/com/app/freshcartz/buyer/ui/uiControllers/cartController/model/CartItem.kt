/*
 * Holds the parsed cart response as nested data classes that Gson fills from JSON, with each field
 * mapped by its SerializedName key. The outer wrapper carries a status code and message around a
 * Body. The Body groups the cart by shop: each group holds its products, shipping terms and shop
 * details. Nearly all amounts, counts and ids arrive as strings, so callers must parse them before
 * doing any arithmetic or comparison.
 */
package com.app.freshcartz.buyer.ui.uiControllers.cartController.model

import com.google.gson.annotations.SerializedName

/**
 * Top-level response envelope: status and msg describe the outcome, and body holds the cart
 * contents.
 */
data class CartItem(
    @SerializedName("body")
    val body: Body,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("status")
    val status: Int
) {
    /**
     * Inside Body, the type name CartItem resolves to the nested Body.CartItem declared below, not
     * to the outer wrapper. As a result, cartItems is a list of per-shop groups, and cartNetAmount
     * and cartTotalItems give cart-wide totals as strings.
     */
    data class Body(
        @SerializedName("cart_items")
        val cartItems: List<CartItem>,
        @SerializedName("cart_net_amount")
        val cartNetAmount: String,
        @SerializedName("cart_total_items")
        val cartTotalItems: String,
        @SerializedName("notification_count")
        val notification_count: String
    ) {
        /**
         * One shop's share of the cart, pairing the products bought from that shop with its
         * shipping rules and shop details.
         */
        data class CartItem(
            @SerializedName("products")
            val products: List<Product>,
            @SerializedName("shipping_detail")
            val shippingDetail: ShippingDetail,
            @SerializedName("shop_detail")
            val shopDetail: ShopDetail
        ) {
            /**
             * A single product line within a shop group. Prices, quantity, stock, minimum order
             * quantity and total are all strings, and so is is_favorite, which is not a boolean.
             */
            data class Product(
                @SerializedName("brand_name")
                val brandName: String,
                @SerializedName("discounted_price")
                val discountedPrice: String,
                @SerializedName("old_price")
                val oldPrice: String,
                @SerializedName("options")
                val options: List<Option>,
                @SerializedName("product_id")
                val productId: String,
                @SerializedName("product_image")
                val productImage: String,
                @SerializedName("product_key")
                val productKey: String,
                @SerializedName("product_name")
                val productName: String,
                @SerializedName("product_price")
                val productPrice: String,
                @SerializedName("quantity")
                val quantity: String,
                @SerializedName("selprod_id")
                val selprodId: String,
                @SerializedName("selprod_min_order_qty")
                val selprodMinOrderQty: String,
                @SerializedName("selprod_stock")
                val selprodStock: String,
                @SerializedName("selprod_user_id")
                val selprodUserId: String,
                @SerializedName("special_price_found")
                val specialPriceFound: String,
                @SerializedName("total")
                val total: String,
                @SerializedName("is_favorite")
                val is_favorite: String
            ) {
                // A chosen option of the product, with an Int key and a string value; it is one of
                // the few non-string numeric fields in this model.
                data class Option(
                    @SerializedName("key")
                    val key: Int,
                    @SerializedName("value")
                    val value: String
                )
            }

            /**
             * Delivery charges and the free shipping threshold for the shop group, all kept as
             * strings in the form the server sends them.
             */
            data class ShippingDetail(
                @SerializedName("delivery_boy_delivery_charges")
                val deliveryBoyDeliveryCharges: String,
                @SerializedName("delivery_zone_range")
                val deliveryZoneRange: String,
                @SerializedName("free_shipping_amount")
                val freeShippingAmount: String,
                @SerializedName("seller_shipping")
                val sellerShipping: String,
                @SerializedName("shop_delivery_charges")
                val shopDeliveryCharges: String
            )

            /**
             * Shop identity, contact and location details, plus that shop's item count and
             * subtotal within the cart, all stored as strings.
             */
            data class ShopDetail(
                @SerializedName("items_count")
                val itemsCount: String,
                @SerializedName("items_total_price")
                val itemsTotalPrice: String,
                @SerializedName("shop_country")
                val shopCountry: String,
                @SerializedName("shop_id")
                val shopId: String,
                @SerializedName("shop_latitude")
                val shopLatitude: String,
                @SerializedName("shop_longitude")
                val shopLongitude: String,
                @SerializedName("shop_name")
                val shopName: String,
                @SerializedName("shop_phone")
                val shopPhone: String,
                @SerializedName("shop_state")
                val shopState: String,
                @SerializedName("shop_user_id")
                val shopUserId: String
            )
        }
    }
}
