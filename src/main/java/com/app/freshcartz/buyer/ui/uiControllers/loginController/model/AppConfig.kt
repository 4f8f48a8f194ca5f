/*
 * Models an app configuration reply as immutable nested data classes: AppConfig wraps a Data
 * payload with a message and an integer status. Data groups currency, CMS pages, validation
 * limits, sign-in keys and plugins into smaller classes; beyond generated data-class members there
 * is no behaviour.
 */
package com.app.freshcartz.buyer.ui.uiControllers.loginController.model

data class AppConfig(
    val `data`: Data,
    val msg: String,
    val status: Int
) {
    /**
     * Numeric and on/off settings such as radius, page_size, otp_length and otp_enabled are typed
     * as String, so callers must parse them. Only admin_default_city_name may be null, and
     * group_favorite_products_by_shop is the only Boolean.
     */
    data class Data(
        val currency: Currency,
        val cms_pages: CMSPages,
        val validations: Validations,
        val login_auto_fill: LoginAutoFill,
        val google_keys: GoogleKeysData,
        val facebook_keys: FacebookKeysData,
        val plugins: Plugins,
        val date_format: String,
        val maxUploadLimit: String,
        val language: Int,
        val otp_enabled: String,
        val page_size: String,
        val radius: String,
        val min_radius: String,
        val admin_default_city_name: String?,
        val max_radius: String,
        val twilio_enabled: String,
        val google_signin_enabled: String,
        val facebook_signin_enabled: String,
        val apple_signin_enabled: String,
        val language_code: String,
        val currency_symbol_left: String,
        val currency_symbol_right: String,
        val country_iso_code: String,
        val phone_login_enabled: String,
        val phone_signup_enabled: String,
        val can_send_sms: String,
        val otp_length: String,
        val country_name: String,
        val country_id: String,
        val site_name: String,
        val app_session_id: String,
        val group_favorite_products_by_shop: Boolean
    ) {
        /**
         * The symbol pair repeats the one on Data, and currency_value is a String rather than a
         * number.
         */
        data class Currency(
            val currency_code: String,
            val currency_id: Int,
            val currency_symbol_left: String,
            val currency_symbol_right: String,
            val currency_value: String
        )

        data class CMSPages(
            val faq: String,
            val privacy_policy: String,
            val terms_conditions: String
        )

        /**
         * Phone length bounds are strings, so they must be parsed before comparing them with an
         * input's length.
         */
        data class Validations(
            val phone_min_length: String,
            val phone_max_length: String
        )

        data class LoginAutoFill(
            val username: String,
            val password: String
        )


        data class GoogleKeysData(
            val api_key: String,
            val android_api_key: String,
            val ios_api_key: String
        )

        data class FacebookKeysData(
            val app_id: String,
            val app_secret: String
        )

        /**
         * Apple sign-in is the only plugin, and its client_id sits in AppleSignIn below.
         */
        data class Plugins(
            val apple_signin: AppleSignIn
        )

        data class AppleSignIn(
            val client_id: String
        )
    }
}
