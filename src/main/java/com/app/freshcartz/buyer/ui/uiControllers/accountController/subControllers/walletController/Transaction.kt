/*
 * Holds one wallet transaction; every field is a string except the numeric utxn_id.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.walletController

data class Transaction(
    val formatted_utxn_id: String,
    val utxn_amount: String,
    val utxn_credit: String,
    val utxn_debit: String,
    val utxn_comments: String,
    val utxn_date: String,
    val utxn_id: Int,
    val utxn_status: String,
    val utxn_type: String
)
