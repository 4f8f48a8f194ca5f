/*
 * Wraps an order-detail payload with the server's message text and integer status.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

data class OrderDetailResponse(
    val data: OrderDetailData,
    val msg: String,
    val status: Int
)
