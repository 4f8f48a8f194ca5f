/*
 * Item selection callbacks with position, shop id and address id; onMoreSelection adds a click
 * flag and does nothing by default.
 */
package com.app.freshcartz.buyer.ui.interfaces

interface itemSelectionListner{

    fun onItemSelection(pos : Int , shopId : String , addressId : Int)

    fun onMoreSelection(pos : Int , shopId : String , addressId : Int,isCLick: Boolean){

    }
}
