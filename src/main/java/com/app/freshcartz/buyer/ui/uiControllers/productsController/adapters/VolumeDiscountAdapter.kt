/*
 * Lists volume-discount tiers from ProductDetail, with one item_volume_discount row per tier
 * showing its label, new price and old price as plain strings.
 */
package com.app.freshcartz.buyer.ui.uiControllers.productsController.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductDetail
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold

/**
 * The row list is fixed when the adapter is constructed, and the adapter has no method for
 * replacing it.
 */
class VolumeDiscountAdapter(private val volumeDiscountRows: List<ProductDetail.Data.VolumeDiscount>) :
    RecyclerView.Adapter<VolumeDiscountAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The layout is inflated with the parent's context, so this adapter needs no Context of
        // its own.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_volume_discount, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = volumeDiscountRows.size

    /**
     * The ViewHolder caches no views, so each bind looks them up with findViewById. The prices are
     * shown exactly as the model strings hold them, with no formatting.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = volumeDiscountRows[position]
        holder.itemView.findViewById<TextViewRegular>(R.id.volumeProductName).text = model.label
        holder.itemView.findViewById<TextViewSemiBold>(R.id.newPrice).text = model.new_price
        holder.itemView.findViewById<TextViewRegular>(R.id.oldPrice).text = model.old_price

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
