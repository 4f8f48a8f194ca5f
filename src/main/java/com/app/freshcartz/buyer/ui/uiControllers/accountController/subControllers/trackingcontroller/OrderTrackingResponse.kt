/*
 * Top-level tracking reply holding a data payload, a message and a numeric status.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.trackingcontroller

data class OrderTrackingResponse (
    val data : Data,
    val msg :String,
    val status :Int
)
