/*
 * Yes and no answer callbacks for a confirmation prompt.
 */
package com.app.freshcartz.buyer.ui.interfaces

interface NotifyAlertListner {

    fun onYes()

    fun onNo()
}
