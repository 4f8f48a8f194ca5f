/*
 * One immutable status timeline entry; the date stays an unparsed string.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.trackingcontroller

data class OrderStatusHistory(
    val status_date: String,
    val status_id: Int,
    val status_name: String,
    val status_comments: String
)
