/*
 * Data classes hold a checkout address reply: a status code, a message and a payload. The payload
 * carries billing and shipping address lists plus order totals.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model

data class AddressDetail(
    val `data`: Data,
    val msg: String,
    val status: Int
) {
    /**
     * Both address lists are var MutableLists, so callers can edit them in place or swap them. The
     * totals stay read-only Strings, not numbers.
     */
    data class Data(
        var billing_address: MutableList<BillingAddres>,
        val order_net_amount: String,
        val cart_total_items: String,
        var shipping_address: MutableList<ShippingAddres>
    ) {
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
         * This type has the same fields as BillingAddres but is a separate type, so a billing
         * entry cannot go into shipping_address without copying its fields.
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
    }
}
