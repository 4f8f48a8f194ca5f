/*
 * One cancellation request row: reason, message, status text and id, plus the order, shop and
 * product it concerns.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

/**
 * Only op_invoice_number is declared nullable.
 */
data class OrderCancelReturnList(
    val ocreason_title: String,
    val ocrequest_date: String,
    val ocrequest_id: Int,
    val ocrequest_message: String,
    val ocrequest_status: String,
    val ocrequest_status_id: Int,
    val op_invoice_number: String?,
    val order_date: String,
    val order_id: String,
    val product_name: String,
    val shop_name: String,
    val product_image: String

)
