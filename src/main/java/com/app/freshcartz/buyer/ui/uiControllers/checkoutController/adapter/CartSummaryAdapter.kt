/*
 * Shows the payment summary's cart lines in a RecyclerView, one row per entry, with each entry's
 * key in the label view and its value in the value view.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.PaymentSummary
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

/**
 * The adapter reads the passed list directly, so a change made to it elsewhere shows only after a
 * notify call.
 */
class CartSummaryAdapter(val ctx: Context, val brands:  List<PaymentSummary.Data.CartSummary>) : RecyclerView.Adapter<CartSummaryAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(ctx).inflate(R.layout.item_cart_summary_listing, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.txt_cart_label.text = brands[position].key
        holder.txt_cart_value.text = brands[position].value
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt_cart_label: TextViewRegular = itemView.findViewById(R.id.txt_cart_label)
        var txt_cart_value: TextViewRegular = itemView.findViewById(R.id.txt_cart_value)
     }

    }
