/*
 * Wraps a fetched profile in data, with the server's msg and status.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController

data class FetchProfileResponse(
    val data: Data,
    val msg: String,
    val status: String
)
