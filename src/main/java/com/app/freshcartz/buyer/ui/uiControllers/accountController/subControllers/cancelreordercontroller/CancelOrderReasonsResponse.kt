/*
 * Reply for cancel reasons: a list of Data entries, a message and a status.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.cancelreordercontroller

data class CancelOrderReasonsResponse(
    val data: List<Data>,
    val msg: String,
    val status: String
)
