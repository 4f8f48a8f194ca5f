/*
 * Same shape as NotificationCountResponse: a text count under data, msg and status.
 */
package com.app.freshcartz.buyer.ui.uiControllers.notification

data class NotificationReadAllResponse(
    val `data`: Data,
    val msg: String,
    val status: String
) {
    data class Data(
        val notification_count: String
    )
}
