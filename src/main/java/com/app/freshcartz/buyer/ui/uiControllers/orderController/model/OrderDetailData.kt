/*
 * Holds one order's detail payload: cart summary rows, order header, items grouped by shop,
 * optional shipping and billing addresses, and amounts as strings.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

data class OrderDetailData(
    val cart_summary: List<CartSummary>,
    val order_detail: OrderDetail,
    val order_items: List<OrderItem>,
    val shipping_address: ShippingAddress?,
    val billing_address: ShippingAddress?,
    val order_net_amount: String,
    val opReturnRequestOnOpMinQty: String
)
