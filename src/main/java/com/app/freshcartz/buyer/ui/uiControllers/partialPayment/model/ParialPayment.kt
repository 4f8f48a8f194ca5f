/*
 * Holds a partial-payment response: a status code and message wrapping a Data payload with cart
 * summary rows, wallet and reward-point figures, coupon and cart-retention settings, and payment
 * methods, most values kept as strings.
 */
package com.app.freshcartz.buyer.ui.uiControllers.partialPayment.model

data class ParialPayment(
    val `data`: Data,
    val msg: String,
    val status: Int
) {
    data class Data(
        val cart_summary: List<CartSummary>,
        val is_wallet_available: String,
        val order_id: String,
        val shop_id: String,
        val order_net_amount: String,
        val payment_methods: List<PaymentMethod>,
        val wallet_credits: String,
        val is_wallet_selected: Boolean,
        val amount_payable: String,
        val sufficient_balance_in_wallet: String,
        val are_reward_points_available: Boolean,
        val available_reward_points: String,
        val used_reward_points: String,
        val applied_coupon_code: String,
        val cart_total_items: String,
        val maintain_cart_on_payment_cancel: String,
        val maintain_cart_on_payment_failure: String
    ) {
        /**
         * Each summary row is a generic key and value pair, both strings.
         */
        data class CartSummary(
            val key: String,
            val value: String
        )

        /**
         * isSelected is the only var in these classes, so a listed method's selection can be
         * changed in place without copying.
         */
        data class PaymentMethod(
            val pmethod_code: String,
            val pmethod_description: String,
            val pmethod_id: String,
            val pmethod_name: String,
            var isSelected: Boolean
        )
    }
}
