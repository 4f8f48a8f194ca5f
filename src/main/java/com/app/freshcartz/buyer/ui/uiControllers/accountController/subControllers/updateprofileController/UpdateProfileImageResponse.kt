/*
 * Profile image update reply; unlike FetchProfileResponse, status is an Int.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController

data class UpdateProfileImageResponse(
    val image: String,
    val msg: String,
    val status: Int
)
