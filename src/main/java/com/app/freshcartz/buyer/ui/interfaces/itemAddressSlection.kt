/*
 * Callback that carries the integer id of the chosen address.
 */
package com.app.freshcartz.buyer.ui.interfaces

interface itemAddressSlection {

    fun onAddressId(addId : Int)
}
