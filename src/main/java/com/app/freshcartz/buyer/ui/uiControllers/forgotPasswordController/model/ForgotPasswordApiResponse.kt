/*
 * Forgot-password reply holding a user id and token payload, a message and a status.
 */
package com.app.freshcartz.buyer.ui.uiControllers.forgotPasswordController.model

data class ForgotPasswordApiResponse(
        val `data`: Data,
        val msg: String,
        val status: String
)
