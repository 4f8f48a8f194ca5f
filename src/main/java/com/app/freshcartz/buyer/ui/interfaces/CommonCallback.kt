package com.app.freshcartz.buyer.ui.interfaces

import android.view.View

/**
 * Receives a value picked in a dialog (the date picker of BaseActivity), with the view it is for.
 */
interface CommonCallback {
    fun onValueSelected(view: View?, type: String?, value: String?, day: Int, month: Int, year: Int)
}
