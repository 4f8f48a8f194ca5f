package com.app.freshcartz.buyer.ui.uiControllers.notification

/**
 * One notification of the listing. unotification_is_read is 1 once read; the listing sets it
 * locally after a successful read call.
 */
data class Data(
    val notification_id: String,
    val unotification_body: String,
    val unotification_date: String,
    var unotification_is_read: Int,
    val unotification_type: String,
    val unotification_record_id: String,
    val unotification_sub_record_id: String?
)
