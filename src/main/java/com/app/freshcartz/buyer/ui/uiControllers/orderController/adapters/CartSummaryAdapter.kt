/*
 * Shows a list of CartSummary entries as two-column rows, putting each entry's key in the label
 * view and its value in the value view. The adapter keeps no state beyond the list passed in, so
 * the row count and contents follow that list. Changes to the list show only after the owner
 * notifies the adapter.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.CartSummary
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

/**
 * This CartSummaryAdapter renders CartSummary objects as label/value rows
 */
class CartSummaryAdapter(
    val ctx: Context,
    val brands: List<CartSummary>
) : RecyclerView.Adapter<CartSummaryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(ctx)
            .inflate(R.layout.item_cart_summary_listing, parent, false)
        return ViewHolder(view)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt_cart_label: TextViewRegular = itemView.findViewById(R.id.txt_cart_label)
        var txt_cart_value: TextViewRegular = itemView.findViewById(R.id.txt_cart_value)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    /**
     * Both fields are assigned on every bind, so a recycled row keeps no text from an earlier
     * entry.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = brands[position]
        holder.txt_cart_label.text = item.key
        holder.txt_cart_value.text = item.value
    }
}
