/*
 * Holds a bank-details reply: one Data payload plus msg and status strings.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.editbankdetailController

data class BankInfoResponse(
    val data: Data,
    val msg: String,
    val status: String
)
