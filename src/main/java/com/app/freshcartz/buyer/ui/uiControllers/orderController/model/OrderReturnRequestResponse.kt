/*
 * Wraps return-request rows with message, page, status and record count, the last three as Int.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

data class OrderReturnRequestResponse(
    val data: List<OrderListingReturnRequests>,
    val msg: String,
    val page: Int,
    val status: Int,
    val total_records: Int
)
