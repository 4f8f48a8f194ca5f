/*
 * Holds a thread's messages plus whether its request may be withdrawn.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController

data class Data(
    val canWithdrawRequest: Boolean,
    val messages: List<Message>
)
