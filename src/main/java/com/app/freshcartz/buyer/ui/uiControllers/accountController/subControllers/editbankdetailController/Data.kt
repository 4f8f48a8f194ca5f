/*
 * Carries five non-null String bank fields for an account holder, nested as BankInfoResponse.data.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.editbankdetailController

data class Data(
    val ub_account_holder_name: String,
    val ub_account_number: String,
    val ub_bank_address: String,
    val ub_bank_name: String,
    val ub_ifsc_swift_code: String
)
