/*
 * Order tracking payload: route locations, status history and user details; only the current
 * status is mutable.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.trackingcontroller

data class Data(
    val locations: Locations,
    var order_current_status: String,
    val order_status_history: List<OrderStatusHistory>,
    val user_details: UserDetails
)
