/*
 * Immutable value holder for one shop's share of an order, with equality and copy generated from
 * all seventeen fields.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

/**
 * Amounts, dates and show_payment_option stay Strings, so callers must parse them; only the last
 * two fields are Booleans.
 */
data class ShopDetails(

    val country_name: String,
    val name: String,
    val op_shop_owner_email: String,
    val op_shop_owner_name: String,
    val op_shop_owner_phone: String,
    val order_date: String,
    val order_items: String,
    val order_total: String,
    val shop_logo: String,
    val state_name: String,
    val status: String,
    val shop_id: String,
    val show_payment_option: String,
    val amendements_in_progress: String,
    val shop_order_id: String,
    val can_cancel_order: Boolean,
    val payment_history_available: Boolean
)
