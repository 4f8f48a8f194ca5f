/*
 * Callback that receives the chosen sort type string.
 */
package com.app.freshcartz.buyer.ui.interfaces

interface ApplySort {

    fun onApplySort(type : String)
}
