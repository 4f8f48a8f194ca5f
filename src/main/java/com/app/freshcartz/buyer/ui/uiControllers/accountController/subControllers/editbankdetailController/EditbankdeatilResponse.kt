/*
 * Update response: a message to display and an integer status compared against Constants.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.editbankdetailController

data class EditbankdeatilResponse(
    val msg: String,
    val status: Int
)
