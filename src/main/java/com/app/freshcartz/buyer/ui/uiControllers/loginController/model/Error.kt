/*
 * Wraps the ErrorDetail carried as the error field of Login.
 */
package com.app.freshcartz.buyer.ui.uiControllers.loginController.model

data class Error(
    val error_detail: ErrorDetail
)
