/*
 * Wraps the detailed return data with a message text and integer status.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

data class ReturnRequestDetailResponse(
    val data: ReturnRequestDetailedData,
    val msg: String,
    val status: Int
)
