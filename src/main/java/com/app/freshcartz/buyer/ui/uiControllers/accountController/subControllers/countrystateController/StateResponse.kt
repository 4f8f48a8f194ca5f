/*
 * Holds a state-list reply: the states, a status code and a message.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController

data class StateResponse(
    val `data`: List<State>,
    val status: Int,
    val msg: String,
)
