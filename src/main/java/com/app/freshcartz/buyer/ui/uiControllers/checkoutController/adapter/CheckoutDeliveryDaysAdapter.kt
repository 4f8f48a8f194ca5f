/*
 * Shows delivery days as selectable cards, one per DeliverySlot.Data item, with a green border on
 * the item whose is_selected is "1" and a grey border on the rest. The selection state lives in
 * the shared list items, not in the adapter. Tapping a card clears is_selected on every item,
 * marks the tapped item "1", and then reports to two listeners. The selection listener gets the
 * position, and the date selector gets the slot date and a "date, day" label.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.interfaces.DeliverySlotListner
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.DeliverySlot
import com.app.freshcartz.buyer.utils.typeface.TextViewBold

class CheckoutDeliveryDaysAdapter(
    private val ctx: Context,
    val brands: List<DeliverySlot.Data>,
    val selection: itemSelectionListner ,
    val dateSelector: DeliverySlotListner
) : RecyclerView.Adapter<CheckoutDeliveryDaysAdapter.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dayTV = itemView.findViewById<TextViewBold>(R.id.dayTV)
        var dateTV = itemView.findViewById<TextViewBold>(R.id.dateTV)
        var rootLL = itemView.findViewById<LinearLayout>(R.id.rootLL)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(ctx).inflate(R.layout.list_item_day, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int = brands.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = brands[position]

        holder.dayTV.text = data.day
        holder.dateTV.text = data.date
        // Selection is a string flag, and only the exact value "1" counts, so an empty, null or
        // any other value shows the grey border.
        if(data.is_selected == "1")
            holder.rootLL.background = ContextCompat.getDrawable(ctx, R.drawable.bg_green_border)
        else
            holder.rootLL.background = ContextCompat.getDrawable(ctx, R.drawable.bg_grey_border)
        holder.rootLL.setOnClickListener(View.OnClickListener {

            for (data in brands) {
                holder.rootLL.background = ctx.getDrawable(R.drawable.bg_grey_border)
                data.is_selected = ""
            }

            // Inside the click lambda the loop variable has gone out of scope, so this marks the
            // item bound at this position, not the last item looped over.
            data.is_selected = "1"

            selection.onItemSelection(position,"",-1)
                 holder.rootLL.background = ctx.getDrawable(R.drawable.bg_green_border)
            // The label puts the date first and the day second. For example, date D and day W give
            // "D, W".
            dateSelector.onSelectDate(data.slot_date, data.date + ", " +  data.day)
        })

    }


}
