/*
 * Models a checkout response as immutable Kotlin data classes: a top-level wrapper holds a status
 * code, a message and a Data payload, and Data holds the cart totals and a list of per-shop Items.
 * Nested address classes and Items use mutable var fields, so their instances can be changed after
 * construction.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model

/**
 * Data, msg and status are all non-null, so constructing this class requires all three.
 */
data class CheckoutDetail(
    val data: Data,
    val msg: String,
    val status: Int
) {
    /**
     * Amounts, item count and the cash-on-delivery flag are all typed as String rather than
     * numeric or Boolean types.
     */
    data class Data(
        val items_list: List<Items>,
        val order_net_amount: String,
        val isCODActive: String,
        val cart_total_items: String,
        val cart_net_amount: String
    ) {

        /**
         * ShippingAddres and BillingAddres declare the same eleven fields; ua_id is the only
         * non-String field.
         */
        data class ShippingAddres(
            var city_name: String,
            var country_name: String,
            var state_name: String,
            var ua_address1: String,
            var ua_address2: String,
            var ua_country_phone_code: String,
            var ua_id: Int,
            var ua_identifier: String,
            var ua_name: String,
            var ua_phone: String,
            var ua_zip: String
        )
        data class BillingAddres(
            var city_name: String,
            var country_name: String,
            var state_name: String,
            var ua_address1: String,
            var ua_address2: String,
            var ua_country_phone_code: String,
            var ua_id: Int,
            var ua_identifier: String,
            var ua_name: String,
            var ua_phone: String,
            var ua_zip: String
        )


    /**
     * The last five fields have defaults (0, 0, "", "", true), so callers may omit them;
     * shop_owner_min_cod_limit is typed Any, accepting any non-null value.
     */
    data class Items(
            var pickup_or_delivery_date: String,
            var self_pickup: String,
            var shop_country: String,
            var shop_id: String,
            var shop_logo: String,
            var shop_name: String,
            var shop_state: String,
            var shop_user_id: String,
        var is_self_pickup_enabled: String,
            var slot_date: String,
        var is_cod_available: String,
        var shop_owner_min_cod_limit: Any,

            var slot_time: String,

            var dayIndex: Int = 0,
            var timeIndex: Int = 0,
            var selected_slot:String?="",
            var isChecked:String?="",
            var isDateselected: Boolean? = true
    ) {

    }
}
}
