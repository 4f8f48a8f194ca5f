/*
 * Top-level registration response parsed by Gson, wrapping the user Data object with a text
 * message and an integer status.
 */
package com.app.freshcartz.buyer.ui.uiControllers.registerController

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Register(
    @SerializedName("data")
    @Expose
    val data: Data,
    @SerializedName("msg")
    @Expose
    val msg: String,
    @SerializedName("status")
    @Expose
    val status: Int
)
