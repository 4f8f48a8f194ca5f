/*
 * Callback with a checkbox's position and value when a filter is chosen.
 */
package com.app.freshcartz.buyer.ui.interfaces

interface FilterSelectionListner {

    fun onCheckBoxSelection(pos : Int,value : String)
}
