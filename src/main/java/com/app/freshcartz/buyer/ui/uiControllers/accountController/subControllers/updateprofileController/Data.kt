/*
 * Holds one user's profile as carried in the data field of FetchProfileResponse. Every field is a
 * non-null String except user_dial_code, which may be null, and the two availability flags, which
 * are Booleans.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController

data class Data(
    val credential_email: String,
    val credential_username: String,
    val user_dial_code: String?,
    val user_dob: String,
    val user_id: String,
    val user_name: String,
    val user_country_id: String,
    val user_phone: String,
    val user_country_name: String,
    val user_state_id: String,
    val user_state_name: String,
    val user_city: String,
    val user_company: String,
    val user_country_iso: String,
    val can_send_sms: String,
    val user_image: String,
    val user_language_id: String,
    val is_image_available: Boolean,
    val referral_tracking_url: String,
    val is_email_phone_available: Boolean
)
