/*
 * Holds the user record returned in a registration response, with Gson mapping each snake_case
 * JSON key to the Kotlin property named beside it.
 */
package com.app.freshcartz.buyer.ui.uiControllers.registerController

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field, including the buyer and verification flags, is typed String, so callers read those
 * flags as text rather than as booleans.
 */
data class Data(
    @SerializedName("user_image")
    @Expose
    val userImage: String,
    @SerializedName("user_is_buyer")
    @Expose
    val userIsBuyer: String,
    @SerializedName("user_profile_info")
    @Expose
    val userProfileInfo: String,
    @SerializedName("user_dob")
    @Expose
    val dob: String,
    @SerializedName("credential_email")
    @Expose
    val email: String,
    @SerializedName("user_id")
    @Expose
    val userId: String,
    @SerializedName("is_verification_required")
    @Expose
    val isVerificationRequired: String,
    @SerializedName("user_name")
    @Expose
    val userName: String

)
