/*
 * Models the checkout payment response, with a status code and message around a Data payload that
 * carries the cart summary rows, payment method choices, wallet and reward point figures and the
 * payable amounts, mostly as strings.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model

data class PaymentSummary(
    val data: Data,
    val msg: String,
    val status: Int
) {
    data class Data(
        val cart_summary: List<CartSummary>,
        val is_wallet_available: Int,
        val order_id: String,
        val order_net_amount: String,
        val orderNetAmountUnformatted : String,
        val payment_methods: List<PaymentMethod>,
        val wallet_credits: String,
        val is_wallet_selected: Boolean,
        val amount_payable: String,
        val sufficient_balance_in_wallet: String,
        val are_reward_points_available : Boolean,
        val available_reward_points :String,
        val used_reward_points :String,
        val applied_coupon_code: String,
        val cart_total_items : String,
        val maintain_cart_on_payment_cancel : String,
        val maintain_cart_on_payment_failure : String
    ) {
        @JvmName("walletSelected") fun is_wallet_selected() = is_wallet_selected
        @JvmName("walletAvailable") fun is_wallet_available() = is_wallet_available

        /**
         * One label and value row of the cart summary.
         */
        data class CartSummary(
            val key: String,
            val value: String
        )

        /**
         * isSelected is the one var here, so a method's selection can change in place.
         */
        data class PaymentMethod(
            val pmethod_code: String,
            val pmethod_description: String,
            val pmethod_id: String,
            val pmethod_name: String,
            var isSelected :Boolean
        )
    }
}
