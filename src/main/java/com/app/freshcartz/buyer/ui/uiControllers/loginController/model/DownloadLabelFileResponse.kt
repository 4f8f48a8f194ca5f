package com.app.freshcartz.buyer.ui.uiControllers.loginController.model

/**
 * Wraps DownloadLabelFileData with a message text and an integer status.
 */
data class DownloadLabelFileResponse(
    val `data`: DownloadLabelFileData,
    val msg: String,
    val status: Int
)
