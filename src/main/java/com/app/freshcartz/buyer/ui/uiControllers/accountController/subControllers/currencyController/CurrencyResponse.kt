/*
 * API reply carrying the currency list, a message and a status code.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.currencyController

data class CurrencyResponse(
    val currencies: List<Currency>,
    val msg: String,
    val status: Int
)
