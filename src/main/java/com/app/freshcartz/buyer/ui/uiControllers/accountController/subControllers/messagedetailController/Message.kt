/*
 * Carries one thread message as plain strings: its id, text, date, sender user or admin ids and
 * names, and request status.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController

data class Message(
    val admin_name: String,
    val msg_user_name: String,
    val op_selprod_user_id: String,
    val orrequest_status: String,
    val orrmsg_date: String,
    val orrmsg_from_admin_id: String,
    val orrmsg_from_user_id: String,
    val orrmsg_id: String,
    val orrmsg_msg: String,
    val shop_identifier: String
)
