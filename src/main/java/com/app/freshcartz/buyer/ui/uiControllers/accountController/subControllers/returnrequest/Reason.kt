/*
 * One selectable reason option with its key, label, selection flag and typed text.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.returnrequest

data class Reason(val key: Int, val value: String, var selected: Boolean, var editTextVal : String = "")
