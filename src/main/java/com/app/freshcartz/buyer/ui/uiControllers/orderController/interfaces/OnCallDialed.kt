/*
 * Callback contract for reporting a dialed call as a string.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.interfaces

interface OnCallDialed {
    fun onCallDialed(call: String)
}
