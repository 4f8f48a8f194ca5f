/*
 * Lists the time slots of one delivery day, each with a checkbox that is checked when the slot's
 * is_selected flag is "1". With a single slot, the box is forced on and made unclickable. Without
 * a click, dateSelector.onSelectSlot is called from binding for a sole slot or a flagged slot, so
 * it may be called again each time such a row is rebound. Checking a box flags only that slot and
 * rebinds all rows, so the other boxes clear. Unchecking a box is undone, so a chosen slot stays
 * chosen.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.interfaces.DeliverySlotListner
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductDetail
import com.app.freshcartz.buyer.utils.typeface.CheckBoxBold
import com.app.freshcartz.buyer.utils.typeface.TextViewBold

class DeliverySlotsAdapter(
    private val ctx: Context,
    val brands: List<ProductDetail.Data.DeliverySlot.Slot>,
    val viewOnly : Boolean,
    val itemSelectionListner: itemSelectionListner,
    val dateSelector: DeliverySlotListner
) :
    RecyclerView.Adapter<DeliverySlotsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(ctx).inflate(R.layout.list_item_time, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val report = brands.get(position)

        holder.timeTV.text = report.slot.toString()
        // The checked state is set on every bind because holders are recycled and may carry an old
        // state.
        holder.selectedCB.isChecked = report.is_selected == "1"
        if (viewOnly == true){
            // INVISIBLE hides the box but keeps its space in the row.
            holder.selectedCB.visibility= View.INVISIBLE
        }
        // A sole slot is treated as chosen whatever its flag, and return skips attaching the click
        // listener.
        if (brands.size==1){
            holder.selectedCB.isChecked=true
            holder.selectedCB.setOnClickListener(null)
            holder.selectedCB.isClickable = false
            dateSelector.onSelectSlot(position,report.slot)
            return
        }
        // A slot already flagged is reported to the listener while it is being bound.
        if (report.is_selected == "1") {
            dateSelector.onSelectSlot(position,report.slot)
        }
        holder.selectedCB.setOnClickListener {
            // A CheckBox toggles before its click listener runs, so true here means the user has
            // just checked it.
            if (holder.selectedCB.isChecked) {
                // All flags are cleared to "0" first, so after the next line only this slot holds
                // "1".
                for(i in 0 until brands.size) {
                    brands[i].set_selected("0")
                }
                brands[position].set_selected("1")
                this.notifyDataSetChanged()
                dateSelector.onSelectSlot(position,report.slot)
            }else{
                // The user unchecked the selected box, so it is checked again and the same slot is
                // reported once more.
                holder.selectedCB.isChecked=true
                dateSelector.onSelectSlot(position,report.slot)
            }
        }

    }

    //holds the views of one list item
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var timeTV = itemView.findViewById(R.id.timeTV) as TextViewBold
        var selectedCB = itemView.findViewById(R.id.selectedCB) as CheckBoxBold
    }

}
