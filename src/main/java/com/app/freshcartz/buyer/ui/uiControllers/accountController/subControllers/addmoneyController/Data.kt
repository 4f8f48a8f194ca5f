/*
 * Plain value holder pairing an order id with a temporary token, both non-null strings.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.addmoneyController

data class Data(
    val order_id: String,
    val temp_token: String
)
