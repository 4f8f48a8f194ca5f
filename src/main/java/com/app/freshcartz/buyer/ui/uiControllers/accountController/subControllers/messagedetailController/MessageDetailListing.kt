/*
 * Wraps a list of MessageDetailData, the type MessageDetailAdapter displays, together with a
 * message id.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController

data class MessageDetailListing(
    val messages: List<MessageDetailData>,
    val message_id: Int
)
