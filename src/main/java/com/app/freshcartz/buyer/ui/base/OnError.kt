/*
 * Pairs an integer error code with its message text.
 */
package com.app.freshcartz.buyer.ui.base

data class OnError(
    val errorCode : Int ,
    val errorMsg : String
)
