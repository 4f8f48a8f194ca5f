/*
 * Gathers the buyer app's shared settings in one singleton. It builds the API base URL from a
 * system property or a default host. It also holds string keys, numeric result codes, and tag and
 * type codes that callers compare against. A few fields are mutable process-wide state that any
 * caller can read or overwrite. It adds one email-format check. Object properties initialise top
 * to bottom on first access, so a value derived from another must be declared after it.
 */
package com.app.freshcartz.buyer.utils

import android.util.Patterns

object Constants {

    /**
     * BASE URL
     */
    val API_VERSION = "/app-api/1.0/"
       /**
        * Reads the JVM system property first and uses the default host only when the property is
        * absent.
        */
       val MAIN_URL = System.getProperty("freshcartz.main_url") ?: "https://www.grocery-app.example/"
    val BASEURL = "${MAIN_URL.trimEnd('/')}$API_VERSION"

    /**
     * A relative path with no leading slash, unlike API_VERSION.
     */
    const val REDIRECT_URI_FOR_APPLE = "public/index.php?url=apple-login/index"

    /**
     * Holds the same value as the string constant DEVICETYPE, but as a mutable Int.
     */
    var DEVICE_TYPE = 1
    const val SHARE_AND_EARN = "share_earn"

     var SPLASH_CLEAR_HEADERS = false
    const val APPLE_PLUGIN_ENABLED_DISABLED = "apple_plugin_id_enabled_disabled"
    const val APPLE_PLUGIN_FROM_API = "apple_plugin_id"
    const val FACEBOOK_ENABLED_DISABLED = "facebook_id_enabled_disabled"
    const val FACEBOOK_KEY_ID_FROM_API = "facebook_id"
    const val GOOGLE_ENABLE_DISABLED = "google_ley_enabled_disabled"
    const val GOOGLE_PLACES_KEY_FROM_API = "google_ley"
    const val PRIVACY_LINK_FROM_API = "privacy_link"
    const val TERMS_LINK_FROM_API = "terms_link"
    const val FAQ_LINK_FROM_API = "faq_link"
    /**
     * Repeats the API_VERSION text literally, because a const cannot refer to a plain val, so
     * editing API_VERSION does not update this path.
     */
    const val ADD_MONEY_LINK = "/app-api/1.0/mobile-app-api/send_to_web"


    //types for response
    val SUCCESS = 1
    val FAILURE = 0
    val LOGIN_AGAIN = -1
    /**
     * The negative codes keep session-expiry and maintenance responses apart from a plain FAILURE
     * of 0, so all four values must stay distinct.
     */
    val SITE_UNDER_MAINTAINCE = -2
    const val SITE_UNDER_MAINTAINANCE_WEB_VIEW = "maintenance"
    /**
     * These codes are strings, unlike the numeric result codes above, so they are compared as
     * text.
     */
    const val ACCOUNT_NOT_VERIFIED = "E000002"
    const val ACCOUNT_NOT_VERIFIED_TWILLIO_NOT_CONFIGURED = "E000003"
    const val EMAIL_NOT_VERIFIED = "E000008"
    /**
     * Shares the value 0 with FAILURE and zero, so a value comparison alone cannot tell these
     * apart.
     */
    val EMAIL_PHONE_NOT_CONFIGURES = 0

    val zero: Int = 0
    const val GROUP_FAV_PROD_BY_SHOP = "group_favorite_products_by_shop"

    //types for arabic language set
    const val ARABIC_LANG_SET = "arabic_lang_set"

    val one: Int = 1

    /**
     * LOGIN_TYPE, REQUEST_TYPE and NOTIFICATIONS_COUNT all hold "1", and LABEL_TYPE holds "3".
     */
    val LOGIN_TYPE = "1"
    const val LABEL_TYPE="3"
    const val REQUEST_TYPE="1"
    val NOTIFICATION_LISTING = "0"
    val NOTIFICATIONS_COUNT = "1"

    val ISCHEKOUT = "ISCHEKOUT"
    val SELFPICKUP = "SELFPICKUP"
    /**
     * Starts empty and keeps whatever a caller last assigned for the life of the process.
     */
    var locationFlag = ""


    /**
     * billingId and deliveryId start as empty strings, and nothing in this object resets them.
     */
    var billingId = ""
    var deliveryId = ""

    /**
     * Stays null until some caller assigns it.
     */
    var appToken: String? = null

    //Location setting flag
    const val LOCATION_PRE_FILLED = "loc_pre_filled"

    //types for empty products cart
    const val EMPTY_CART_PRODUCTS = "all"

    //types for dialog
    val PROGRESS_DIALOG = "ProgresDialog"

    //types for Location
    const val LOCATION_DATA = "loc_data"
    /**
     * The default of 20 lies inside the 1 to 100 bounds below, and it should stay between
     * DEFAULT_MIN_RADIUS and DEFAULT_MAX_RADIUS.
     */
    val DEFAULT_RADIUS = 20
    val DEFAULT_MIN_RADIUS = 1
    val DEFAULT_MAX_RADIUS = 100
    const val LOCATION_RADIUS = "location_radius"
    const val LOCATION_MIN_RADIUS = "location_min_radius"
    const val LOCATION_MAX_RADIUS = "location_max_radius"

    const val IS_USER_EMAIL_PHONE_AVAILABLE = "user_email_phone_available"

    // hours of product view history to keep
    val RECENT_PRODUCT_VIEW_HISTORY_HRS = 12

    //constant for add edit address
    val BILLING_ADDRESS = 2
    /**
     * DELIVERY_ADDRESS is 1, BILLING_ADDRESS is 2 and SHIPPING is 3, so these three values must
     * stay unique.
     */
    val DELIVERY_ADDRESS = 1
    val SHIPPING = 3

    //minimum length for phone to validate
    const val PHONE_MIN_LENGTH: String = "phone_min_length"
    //maximum length for phone to validate
    const val PHONE_MAX_LENGTH: String = "phone_max_length"
    const val PHONE_SIGNUP_ENABLED: String = "phone_signup_enabled"
    const val PHONE_LOGIN_ENABLED: String = "phone_login_enabled"
    const val PHONE_FORGOT_ENABLED: String = "phone_forgot_enabled"

    //flag to check if account tab is active or not
    const val IS_ACCOUNT_TAB_ACTIVE = "account_tab_active"

    const val twilio_enabled = "twilio_enabled"

    const val USER_ID = "user_id"
    const val USER_EMAIL = "user_email"
    const val USER_IMAGE = "user_img"
    const val USER_NAME = "user_name"
    const val USER_PHONE = "user_phone"
    const val USER_CITY = "user_city"
    const val USER_STATE = "user_state"
    const val USER_STATE_ID = "user_state_id"
    const val USER_COUNTRY = "user_country"
    const val USER_COUNTRY_ID = "user_country_id"
    const val USER_DOB = "user_dob"
    const val USER_LANGUAGE_ID = "user_language_id"
    const val PREF_PEDING_ORDER = "order_id"
    const val IS_IMAGE_AVAILABLE = "user_image_available"

    const val PREF_SEND_SMS = "can_send_sms"


    // fields for country module

    const val DEFAULT_COUNTRY_ID = "country_id"
    const val DEFAULT_COUNTRY_ISO_CODE = "country_iso_code"
    const val DEFAULT_COUNTRY_NAME = "country_name"
    const val ADMIN_DEFAULT_COUNTRY_NAME = "default_country"


    /**
     * Holds the same text as CURRENCY_SMBL_LEFT further down, so both names address one key, and
     * the same holds for the right-side pair.
     */
    const val DEFAULT_CURRENCY_SMBL_LEFT = "currency_sym_left"
    const val DEFAULT_CURRENCY_SMBL_RIGHT = "currency_sym_right"
    const val DEFAULT_PIN_OTP_LENGTH = "otp_length"

    /**
     * The key text is spelled differently from the constant name, so anything matching on the
     * string must use it exactly as written.
     */
    const val LOCATION_LATITUDE = "location_laitude"
    const val LOCATION_LONGITUDE = "location_longitude"
    const val LOCATION_ADDRESS = "location_address"


    const val PAYMENT_SUCCESS = "custom/payment-success"
    const val PAYMENT_CANCEL = "custom/payment-cancel"
    const val PAYMENT_FAILED = "custom/payment-failed"

    const val NOTIFICATION_COUNT = "NotificationCount"

    const val APP_NAME = "app_name"
    const val LANGUAGE_ID = "lang_id"
    const val CURRENCY_ID = "currency_id"
    const val LANGUAGE_CODE = "lang_code"

    /**
     * USERNAME and PASSWORD are mutable vars that hold key names, so any assignment changes the
     * key for every later reader.
     */
    var USERNAME = "username"
    var PASSWORD = "password"

    const val DEVICETYPE: String = "1"

    //ADAPTER TAG TYPES CONSTANTS

    val TAG_MORE_SELLERS = 1
    val TAG_MARK_REVIEW = 2
    val TAG_CART = 3
    val TAG_CANCEL_ORDER_REASONS = 4
    val TAG_CHECKOUT = 5
    val TAG_ORDER_TRACKING = 6
    val TAG_OFFERS = 7
    val TAG_CONTACT_US = 8
    val TAG_EDIT_PROFILE = 9
    val TAG_WALLET = 10
    val TAG_WITHDRAW = 11
    val TAG_ADD_MONEY = 12
    val TAG_SHIPPING_ADDRESS = 13
    val TAG_ADD_ADDRESS = 14
    val TAG_LOGIN = 15
    val TAG_CONFIG = 16
    val TAG_REGISTER = 17
    val TAG_FORGOT_PASSWORD = 18
    val TAG_LOGIN_FB = 19
    val TAG_CHANGE_PASSWORD = 20
    val TAG_CHANGE_EMAIL = 21
    val TAG_UPDATE_BANK = 22
    val TAG_LOGIN_GOOGLE = 23
    val TAG_DASHBOARD = 24
    val TAG_LOCATION = 25
    val TAG_NEAR_SHOPS = 26
    val TAG_SHOP_DETAIL = 27
    val TAG_PRODUCTS = 28
    val TAG_SHOP_POLICY = 29
    val TAG_SHARE_EARN = 30
    val TAG_SHOP_MSG = 31
    val TAG_REWARD = 32
    val TAG_MESSAGE_LIST = 33
    val TAG_MESSAGE_DEATAIL_LIST = 34
    val TAG_MESSAGE_SEND = 35
    val TAG_CURRENCY = 36
    val TAG_LANGUAGE = 37
    val TAG_SUMMARY = 38
    val TAG_CANCEL_RETURN_REQ = 39

    val TAG_CATEGORY = 40
    val TAG_CATEGORY_CHILD = 41
    val TAG_CATEGORY_PRODUCTS = 42


    val TAG_REVIEW = 43
    val TAG_APPLE_SIGNIN = 44
    val TAG_CONFIGURE_EMAIL = 46
    val TAG_SET_LANGUAGE = 47
    val TAG_NOTIFICATIONS = 48
    val TAG_FAVOURITE_SHOPS = 49
    val TAG_ADD_REMOVE_FAVOURITES_SHOPS = 50
    val TAG_FETCH_FAVORITES_SHOPS = 51
    val TAG_REMOVE_WISH_LIST = 52

    val TAG_PARTIAL_PAYMENT = 53

    val TAG_PARTIAL_ORDER_CONFIRM = 54

    val TAG_SINGLE_ITEM_CANCEL_ORDER_REASONS = 55
    val TAG_CANCELLATION_DETAILS = 56
    val TAG_RESEND_OTP_ACCOUNT = 57
    val TAG_FORCE_UPDATE_VERSION = 58
    val tagLocation = 59
    val TAG_ADD_REMOVE_PRODUCTS = 60

    val TAG_EMAIL_VERIFICATION = 61
    val BANNER_TRACK = 62
    val BANNER_IMPRESSION = 63
    val  TESTOMONIAL_LISTING=64
    //CONSTANTS FOR CATEGORIES HOME PAGE lISTING TYPES

    val BANNERS = 1
    val BRANDS = 2
    val TESTIMONIAL = 3
    val LOCATION = 4
    val CATEGORIES = 5
    val DAILY_ESSENTIAL = 6
    val COUPON = 7

    //constants for notification types

    val TYPE_NEW_PRODUCT = 1
    val TYPE_NEW_CATEGORY = 2
    val TYPE_NEW_SHOP = 3
    val TYPE_NEW_BRAND = 4
    val TYPE_NEW_BANNER = 5
    val TYPE_TESTIMONIAL = 6

    //constants for banner url types

    val URL_TYPE_EXTERNAL = 1
    val URL_TYPE_SHOP = 2
    val URL_TYPE_PRODUCT = 3
    val URL_TYPE_CATEGORY = 4
    val URL_TYPE_BRAND = 5
    val URL_TYPE_COLLECTION = 6
    val URL_TYPE_CONTACT_US = 7
    val URL_TYPE_SIGN_IN = 8
    val URL_TYPE_REGISTER = 9
    val URL_TYPE_CMS = 10

    var DEVICE_ID = "deviceId"
    var RANDOM_ID = "randomId"
    fun isValidEmail(target: CharSequence): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    const val TIME_STAMP = "time_stamp"
    const val DATA = "data"
    const val DATE_FORMAT = "date_format"
    const val CURRENCY_SMBL_LEFT = "currency_sym_left"
    const val CURRENCY_SMBL_RIGHT = "currency_sym_right"
    const val CURRENCY_LANG_SET = "currency_lang_set"
    const val CURRENCY_CODE = "currency_code"
    const val EXTRA_SHOP_ID = "shop_id"

    /**
     * These status labels are mutable English strings, so any comparison against them depends on
     * the text currently assigned.
     */
    var PAYMENT_PENDING = "Payment Pending"
    var IN_PROCESS = "In Process"
    var COD = "Cash on delivery"
    var CANCELLED = "Cancelled"
}
