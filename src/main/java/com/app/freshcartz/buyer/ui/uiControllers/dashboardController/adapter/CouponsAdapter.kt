/*
 * Turns a mutable list of dashboard records into coupon cells inflated from list_item_coupon_home,
 * each holding a single image view, with one cell per record and no cap on the count.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.bumptech.glide.Glide

class CouponsAdapter(
    private val ctx: Context,
    val brands : MutableList<DashBoard.Data.Collection.Record>
) :
    RecyclerView.Adapter<CouponsAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(ctx).inflate(R.layout.list_item_coupon_home, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // The count reads the caller's list directly, so changes to that list show only after the
        // adapter is notified.
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val brand = brands[position]
        holder.logoIV.setOnClickListener {
        }
    }

    private fun bindBrand(holder: ViewHolder, image: String?) {
        Glide.with(ctx)
            .load(image)
            .placeholder(R.drawable.no_image_placeholder)
            .error(R.drawable.no_image_placeholder)
            .into(holder.logoIV)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * couponIV must exist in the inflated layout; otherwise findViewById returns null and
         * assigning it to this non-null property fails when the holder is built.
         */
        var logoIV: ImageView = itemView.findViewById(R.id.couponIV)
    }

}
