/*
 * Holds one return-request row; only orrequest_id is numeric, while dates, status and image come
 * as text.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

data class OrderListingReturnRequests(
    val order_date_added: String,
    val order_id: String,
    val orreason_title: String,
    val orrequest_id: Int,
    val product_image: String,
    val product_name: String,
    val return_request_status: String,
    val return_requested_date: String
)
