/*
 * Gson model for a cart response: status code, message, and a Data block holding the temporary
 * cart user id and cart totals as strings.
 */
package com.app.freshcartz.buyer.ui.uiControllers.cartController.model

import com.google.gson.annotations.SerializedName

data class AddToCartIteam(
        @SerializedName("data")
        val `data`: Data,
        @SerializedName("msg")
        val msg: String,
        @SerializedName("status")
        val status: Int
) {
    /**
     * The two unannotated fields bind to JSON keys by their property names, so renaming them
     * breaks parsing.
     */
    data class Data(
            @SerializedName("temp_cart_user_id")
            val tempCartUserId: String?,
            val cart_total_items: String,
            val cart_net_amount: String
    )
}
