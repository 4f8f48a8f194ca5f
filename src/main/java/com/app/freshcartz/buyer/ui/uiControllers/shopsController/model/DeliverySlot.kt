/*
 * Holds a delivery-slot response: dates with their slots, plus the message and status strings.
 * Selection is stored as a mutable is_selected string on each date and each slot.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.model

data class DeliverySlot(
    val `data`: List<Data>,
    val msg: String,
    val status: String
) {
    data class Data(
        val date: String,
        val day: String,
        var is_selected: String,
        val slot_date: String,
        val slots: List<Slot>
    ) {
        /**
         * From Java this setter is called as markSelected.
         */
        @JvmName("markSelected") fun set_selected(value: String) { is_selected = value }

        data class Slot(
            var is_selected: String,
            val slot: String
        ) {
            @JvmName("markSelected") fun set_selected(value: String) { is_selected = value }
        }
    }
}
