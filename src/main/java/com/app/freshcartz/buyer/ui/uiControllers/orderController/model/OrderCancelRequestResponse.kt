/*
 * One page of order cancellation request records, with page number, integer status and total
 * record count.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

data class OrderCancelRequestResponse(
    val data: List<OrderCancelReturnList>,      // order return list
    val msg: String,
    val page: Int,
    val status: Int,
    val total_records: Int
)
