/*
 * Holds a request's status, reason, refund amount and both comments as plain strings.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

data class RequestDetail(
    val admin_comment: String,
    val buyer_name: String,
    val order_id: String,
    val refund_amount: String,
    val request_reason: String,
    val request_status: String,
    val user_comment: String
)
