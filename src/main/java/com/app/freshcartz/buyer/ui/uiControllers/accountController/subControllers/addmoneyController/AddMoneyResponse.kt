/*
 * Server reply to an add-money request: payload, message and status code.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.addmoneyController

data class AddMoneyResponse(val data: Data, val msg: String, val status: Int)
