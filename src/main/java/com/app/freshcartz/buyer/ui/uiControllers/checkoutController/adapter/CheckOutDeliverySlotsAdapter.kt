/*
 * Lists delivery time slots, each with a checkbox, and keeps a single choice by writing "1" or "0"
 * into each slot's is_selected field. Every selection is reported through
 * dateSelector.onSelectSlot. Selection is also reported while rows are bound, so the listener can
 * be called again whenever a selected row rebinds. viewOnly only hides the checkboxes. A list with
 * one slot is always selected and cannot be changed.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.interfaces.DeliverySlotListner
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.DeliverySlot
import com.app.freshcartz.buyer.utils.checkBoxColor
import com.app.freshcartz.buyer.utils.typeface.CheckBoxBold
import com.app.freshcartz.buyer.utils.typeface.TextViewBold

class CheckOutDeliverySlotsAdapter(
    val ctx: Context,
    val brands: List<DeliverySlot.Data.Slot>,
    val viewOnly: Boolean,
    val itemSelectionListner: itemSelectionListner,
    val dateSelector: DeliverySlotListner
) : RecyclerView.Adapter<CheckOutDeliverySlotsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val view =
            LayoutInflater.from(ctx).inflate(R.layout.list_item_time, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {

        holder.timeTV.text = brands[position].slot.toString()
        checkBoxColor(ctx, holder.selectedCB)
        // Only the exact string "1" counts as selected; any other value, null included, leaves the
        // box unchecked.
        holder.selectedCB.isChecked = brands[position].is_selected == "1"
        // INVISIBLE keeps the row's layout space, and the click handler set below is still
        // attached.
        if (viewOnly) {
            holder.selectedCB.visibility=View.INVISIBLE
        }

        // With a single slot, that slot is forced checked, made unclickable and reported on every
        // bind, even if its is_selected is not "1".
        if (brands.size == 1) {
            holder.selectedCB.isChecked = true
            holder.selectedCB.setOnClickListener(null)
            holder.selectedCB.isClickable=false
            dateSelector.onSelectSlot(position, brands[position].slot)
        } else {
            // Reporting here means each rebind of a selected row, including the one caused by
            // notifyDataSetChanged below, calls onSelectSlot again.
            if (brands[position].is_selected.equals("1")) {
                dateSelector.onSelectSlot(position, brands[position].slot)
            }

            // The checkbox has already toggled when this runs, so isChecked is the new state.
            holder.selectedCB.setOnClickListener {
                if (holder.selectedCB.isChecked) {
                    // Example: with slots A and B and A selected, tapping B sets A to "0" and B to
                    // "1", then a full rebind leaves only B checked.
                    for (i in 0 until brands.size) {
                        brands[i].is_selected = "0"
                    }
                    brands[position].is_selected = "1"
                    notifyDataSetChanged()
                    dateSelector.onSelectSlot(position, brands[position].slot)
                } else {
                    // Unchecking the chosen slot is undone: the box is checked again and the slot
                    // is reported again, so one slot always stays chosen.
                    holder.selectedCB.isChecked = true
                    dateSelector.onSelectSlot(position, brands[position].slot)
                }
            }
        }
    }

    // Holds the views of one slot row
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var timeTV: TextViewBold = itemView.findViewById(R.id.timeTV)
        var selectedCB: CheckBoxBold = itemView.findViewById(R.id.selectedCB)
    }
}
