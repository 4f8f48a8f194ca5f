/*
 * Top-level login reply mapped by Gson: the user Data, a message, an integer status, an Error, and
 * a text errorcode.
 */
package com.app.freshcartz.buyer.ui.uiControllers.loginController.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The data and error fields have non-null types, but Gson leaves null whichever one the reply
 * omits.
 */
data class Login(
    @SerializedName("data")
    @Expose
    val `data`: Data,
    @SerializedName("msg")
    @Expose
    val msg: String,
    @SerializedName("status")
    @Expose
    val status: Int,
    @SerializedName("error")
    @Expose
    val error: Error,
    @SerializedName("errorcode")
    @Expose
    val errorcode: String
) {}
