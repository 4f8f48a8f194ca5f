/*
 * Wraps a WalletData payload with a message, status code and paging counts.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.walletController

data class WalletResponse(
    val data: WalletData,
    val msg: String,
    val page: Int,
    val status: Int,
    val total_records: Int
)
