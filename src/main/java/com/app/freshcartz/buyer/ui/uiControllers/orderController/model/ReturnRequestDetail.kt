/*
 * Holds one return request's details, and every field is a non-null String except the Boolean
 * canWithdrawRequest.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

/**
 * As a data class, equality and copy cover all fourteen properties.
 */
data class ReturnRequestDetail(
    val brand: String,
    val canWithdrawRequest: Boolean,
    val id: String,
    val order_id: String,
    val product_model: String,
    val product_name: String,
    val product_options: String,
    val product_sku: String,
    val request_amount: String,
    val request_date: String,
    val request_reason: String,
    val request_status: String,
    val request_type: String,
    val return_qty: String
)
