/*
 * User id and token strings carried inside a forgot-password response.
 */
package com.app.freshcartz.buyer.ui.uiControllers.forgotPasswordController.model

data class Data(
        val user_id: String,
        val token: String
)
