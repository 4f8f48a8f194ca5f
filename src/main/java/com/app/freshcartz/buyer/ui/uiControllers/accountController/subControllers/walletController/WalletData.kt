/*
 * Holds one wallet payload: its transactions, transaction types and balance as text.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.walletController

data class WalletData(
    val transactions: List<Transaction>,
    val transaction_types: List<TransactionType>,
    val walletBalance: String
)
