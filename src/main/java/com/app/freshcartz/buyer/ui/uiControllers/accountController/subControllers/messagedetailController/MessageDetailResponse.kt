/*
 * Outer reply for a message thread: the listing, plus status, a msg string, page number and total
 * record count.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController

data class MessageDetailResponse(
    val data: MessageDetailListing,
    val msg: String,
    val page: Int,
    val status: Int,
    val total_records: Int
)
