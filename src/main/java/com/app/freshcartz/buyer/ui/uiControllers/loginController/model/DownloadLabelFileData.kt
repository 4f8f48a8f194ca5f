/*
 * Holds a nullable map of labels with untyped values, plus a timestamp string.
 */
package com.app.freshcartz.buyer.ui.uiControllers.loginController.model

import java.util.HashMap

data class DownloadLabelFileData(
    var labels: HashMap<String, Any>?,
    val timestamp: String
)
