/*
 * Pairs one cancellation request detail with its list of request items.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

data class CancellationData(
    val request_detail: RequestDetail,
    val request_items: List<RequestItem>
)
