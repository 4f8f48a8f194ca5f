/*
 * data holds notification rows; total_records is a separate count from the server.
 */
package com.app.freshcartz.buyer.ui.uiControllers.notification

data class NotificationResponse(
    val `data`: List<Data>,
    val msg: String,
    val status: String,
    val total_records: Int
)
