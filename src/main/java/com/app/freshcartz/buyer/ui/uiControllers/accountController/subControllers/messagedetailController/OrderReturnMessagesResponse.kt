/*
 * Holds one page of order-return messages with the payload, status, message text and paging
 * counts.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController

data class OrderReturnMessagesResponse(
    val data: Data,
    val msg: String,
    val page: String,
    val status: Int,
    val total_records: String
)
