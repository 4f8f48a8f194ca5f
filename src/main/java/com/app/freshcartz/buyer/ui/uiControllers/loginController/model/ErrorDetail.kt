package com.app.freshcartz.buyer.ui.uiControllers.loginController.model

/**
 * Holds only the text description of an error inside Error.
 */
data class ErrorDetail(
    val description: String
)
