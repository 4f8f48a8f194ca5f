/*
 * Shows delivery days as rows with the day and date, giving a row a green border when its
 * is_selected flag is "1" and a grey one otherwise. The caller owns the day list and the adapter
 * changes it in place. A tap calls set_selected("") on every day and set_selected("1") on the
 * tapped day. It then reports the position to selection and the day's slot_date and label to
 * dateSelector, and rebinds every row so the borders follow the flags.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.adapter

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
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductDetail
import com.app.freshcartz.buyer.utils.typeface.TextViewBold

import java.util.ArrayList

class DeliveryDaysAdapter(
    private val ctx: Context,
    val brands: ArrayList<ProductDetail.Data.DeliverySlot>?,
    val selection: itemSelectionListner,
    val dateSelector : DeliverySlotListner
) :
    RecyclerView.Adapter<DeliveryDaysAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView =
            LayoutInflater.from(ctx).inflate(R.layout.list_item_day, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // brands!! throws if the list is null, so a non-null list must be passed in even though
        // the type allows null.
        return brands!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val report = brands?.get(position)
        holder.dayTV.text= report?.day
        holder.dateTV.text= report?.date
        // A null report or a null flag makes equals return false, so such a row gets the grey
        // border.
        if (report?.is_selected.equals("1")){
            holder.rootLL.background= ContextCompat.getDrawable(ctx, R.drawable.bg_green_border)
        }else{
            holder.rootLL.background= ContextCompat.getDrawable(ctx, R.drawable.bg_grey_border)
        }

        // The listener reads position and report as they were at bind time, so it is set again on
        // every bind.
        holder.rootLL.setOnClickListener{
            if (brands != null) {
                brands.forEach {
                    holder.rootLL.background= ctx.getDrawable(R.drawable.bg_grey_border)
                    it.set_selected("")
                }
                this.notifyDataSetChanged()
            }
            // The tapped day is marked only after all days were reset, so at most this one keeps
            // "1".
            report?.set_selected("1")
            selection.onItemSelection(position,"",-1)
            holder.rootLL.background= ctx.getDrawable(R.drawable.bg_green_border)
            // For date "12" and day "Mon" the label passed is "12, Mon". report!! throws if the
            // row's entry is null.
            dateSelector.onSelectDate(report!!.slot_date,report!!.date+", "+report!!.day)
            // A full rebind redraws every border from the flags.
            this.notifyDataSetChanged()
        }

    }

    //holds the views of one list item
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var dayTV = itemView.findViewById(R.id.dayTV) as TextViewBold
        var dateTV = itemView.findViewById(R.id.dateTV) as TextViewBold
        var rootLL = itemView.findViewById(R.id.rootLL) as LinearLayout
    }

}
