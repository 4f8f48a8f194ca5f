/*
 * Plain data holder for one message row: sender and recipient details, the message text and id,
 * and the thread it belongs to.
 */
package com.app.freshcartz.buyer.ui.uiControllers.messageController

/**
 * Every field is a non-null String except thread_type; flags and dates such as message_is_unread
 * are also kept as text.
 */
data class MessagesList(
        val message_from_email: String,
        val message_from_name: String,
        val message_from_user_id: String,
        val message_from_username: String,
        val message_id: String,
        val message_is_unread: String,
        val message_text: String,
        val message_to_email: String,
        val message_to_name: String,
        val message_to_user_id: String,
        val message_to_username: String,
        val thread_id: String,
        val thread_shop_id: String,
        val thread_start_date: String,
        val thread_subject: String,
        val message_from_image: String,
        val thread_type: String?)
