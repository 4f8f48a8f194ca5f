/*
 * Holds the server's reply to a reset-password request: an error object, an error code, a message
 * and a status.
 */
package com.app.freshcartz.buyer.ui.uiControllers.loginController.model

data class ResetPasswordApiResponse(
    val error: Error,
    val errorcode: String,
    val msg: String,
    val status: String
)
