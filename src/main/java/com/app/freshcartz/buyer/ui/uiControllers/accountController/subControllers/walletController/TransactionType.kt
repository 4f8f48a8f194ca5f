package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.walletController

/**
 * One entry of the wallet filter: key is sent as the transaction type, value is its label.
 */
data class TransactionType(
    val key: String,
    val value: String
)
