/*
 * Gson fills these classes from a JSON price response; the SerializedName keys let the Kotlin
 * names differ from the snake_case JSON fields.
 */
package com.app.freshcartz.buyer.ui.uiControllers.productsController.models

import com.google.gson.annotations.SerializedName

data class OptionPrice(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("status")
    val status: Int
) {
    /**
     * Prices stay unparsed strings, and specialPriceFound is an integer flag rather than a
     * Boolean.
     */
    data class Data(
        @SerializedName("discounted_price")
        val discountedPrice: String,
        @SerializedName("old_price")
        val oldPrice: String,
        @SerializedName("product_price")
        val productPrice: String,
        @SerializedName("special_price_found")
        val specialPriceFound: Int
    )
}
