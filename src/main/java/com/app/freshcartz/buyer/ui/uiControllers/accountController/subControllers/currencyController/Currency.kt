/*
 * Holds one currency's id, code, name and the symbols shown to its left or right.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.currencyController

data class Currency(
    val currency_code: String,
    val currency_id: Int,
    val currency_name: String,
    val currency_symbol_left: String,
    val currency_symbol_right: String
)
