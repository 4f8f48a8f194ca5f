/*
 * Response wrapper holding cancellation data plus a message and string status.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

data class CancellationDetailsRespons(
    val data: CancellationData,
    val msg: String,
    val status: String
)
