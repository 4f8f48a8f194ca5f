/*
 * Pairs one return request's details with the vendor's return address.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.model

data class ReturnRequestDetailedData(
    val return_request_detail: ReturnRequestDetail,
    val vendor_return_address: VendorReturnAddress
)
