/*
 * Callback with a list position and option id when an option changes.
 */
package com.app.freshcartz.buyer.ui.interfaces

interface OptionChangeListner {
    fun onOptionChange(pos : Int , optionId : String)
}
