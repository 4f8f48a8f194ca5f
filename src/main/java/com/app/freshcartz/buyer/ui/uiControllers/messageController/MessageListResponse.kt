/*
 * Envelope for the message-list reply: threads under data, plus status and paging counts.
 */
package com.app.freshcartz.buyer.ui.uiControllers.messageController

data class MessageListResponse(
    val data: MessageListThreads,
    val msg: String,
    val page: Int,
    val status: Int,
    val total_records: Int
)
