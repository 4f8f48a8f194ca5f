/*
 * Carries the server's language list, a message and a status code.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController

import java.util.ArrayList

data class LanguageResponse(
    val languages: ArrayList<Language>?,
    val msg: String,
    val status: Int
)
