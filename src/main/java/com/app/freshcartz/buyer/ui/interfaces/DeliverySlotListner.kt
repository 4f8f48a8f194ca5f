/*
 * Callbacks for picking a delivery date, a slot by index and time, and toggling self pick-up.
 */
package com.app.freshcartz.buyer.ui.interfaces

interface DeliverySlotListner {

    fun onSelectDate(date : String , weekDay : String)

    fun onSelfPickUp(pos: Int, checked: Boolean, slotTime: String, slectedDateLabels: String)

    fun onSelectSlot(slot : Int , slotTime : String)
}
