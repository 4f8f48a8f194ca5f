/*
 * Holds the user record that Gson reads from the data object of a login reply. Each snake_case
 * JSON key maps to a Kotlin property through its SerializedName annotation. If Gson is built to
 * exclude fields without Expose, the Expose markers keep every field included. Login carries this
 * record as its data field.
 */
package com.app.freshcartz.buyer.ui.uiControllers.loginController.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field except isUserEmailPhoneAvailable is a String, so ids, country and state ids and the
 * birth date all stay as text. Gson sets fields by reflection without calling this constructor, so
 * a key missing from the JSON leaves its field null despite the non-null type.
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
    @SerializedName("credential_username")
    @Expose
    val credentialUserName: String,
    @SerializedName("user_id")
    @Expose
    val userId: String,
    @SerializedName("user_name")
    @Expose
    val userName: String,
    @SerializedName("token")
    @Expose
    val token: String,
    @SerializedName("user_phone")
    @Expose
    val phone: String,
    @SerializedName("user_country_id")
    @Expose
    val userCountryId: String,
    @SerializedName("user_state_id")
    @Expose
    val userSateId: String,
    @SerializedName("user_country")
    @Expose
    val userCountry: String,
    @SerializedName("user_state")
    @Expose
    val userState: String,
    @SerializedName("user_city")
    @Expose
    val userCity: String,
    @SerializedName("user_type")
    @Expose
    val userType: String,
    @SerializedName("user_language_id")
    @Expose
    val user_language_id: String,

    @SerializedName("is_email_phone_available")
    @Expose
    val isUserEmailPhoneAvailable: Boolean


) {}
