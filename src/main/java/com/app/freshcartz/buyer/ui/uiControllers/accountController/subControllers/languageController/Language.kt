/*
 * Holds one language entry as fields: its code, id, name, flag, layout direction and active flag.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController

data class Language(
    val language_active: Int,
    val language_code: String,
    val language_css: String,
    val language_flag: String,
    val language_id: Int,
    val language_layout_direction: String,
    val language_name: String
)
