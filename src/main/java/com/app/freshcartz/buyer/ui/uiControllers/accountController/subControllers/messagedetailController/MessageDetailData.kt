/*
 * Holds one message of a thread: the sender and recipient ids, names and emails, the text, a date
 * string, an unread flag and the thread ids. The adapter reads only the sender id, text and date.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController

data class MessageDetailData(
    val message_date: String,
    val message_from_email: String,
    val message_from_name: String,
    val message_from_user_id: Int,
    val message_from_username: String,
    val message_id: Int,
    val message_is_unread: Int,
    val message_text: String,
    val message_to_email: String,
    val message_to_name: String,
    val message_to_user_id: Int,
    val message_to_username: String,
    val thread_id: Int,
    val thread_shop_id: Int,
    val thread_subject: String,
    val thread_type: Int
)
