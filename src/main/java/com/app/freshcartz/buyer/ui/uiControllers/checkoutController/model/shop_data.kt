/*
 * Holds one shop's checkout delivery choices, which Gson maps to and from JSON under the keys
 * named in @SerializedName.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class shop_data(
    @Expose
    @SerializedName("shop_id")
    val shop_id: String,
    @Expose
    @SerializedName("delivery_slot")
    val delivery_slot: String,
    @Expose
    @SerializedName("self_pickup")
    val self_pickup: Int,
    @Expose
    @SerializedName("delivery_date")
    val delivery_date: String
)
