/*
 * Holds the parsed reply to a social sign-in made without a phone or email; Gson fills each field
 * from the JSON key named in its annotation.
 */
package com.app.freshcartz.buyer.ui.uiControllers.loginController.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The status is read as an Int, while ResetPasswordApiResponse keeps its status as a String.
 */
data class SocialSignInWithoutPHEmailVM(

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
)
