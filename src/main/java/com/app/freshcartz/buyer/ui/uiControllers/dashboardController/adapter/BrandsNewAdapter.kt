/*
 * Shows every brand record from a dashboard collection as a tile with its name and a Glide-loaded
 * image. Tapping a tile opens ProductsActivity filtered by that brand. Navigation happens only
 * when the host BaseActivity's isLocation flag is true, and ctx must be that activity for the cast
 * in the click handler to succeed.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductsActivity
import com.bumptech.glide.Glide

class BrandsNewAdapter(private val ctx: Context, val brands: List<DashBoard.Data.Collection.Record>) :
    RecyclerView.Adapter<BrandsNewAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(ctx).inflate(R.layout.items_top_brands, parent, false)
        return ViewHolder(view)
    }

    /**
     * There is no cap here, so each record gets a tile.
     */
    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data_ = brands[position]

        holder.brandText.text = brands[position].brand_name

        bindBrand(holder, data_.brand_image)
        holder.itemView.setOnClickListener {
            // brand_id is sent as a string under brandId together with brandName, and catId is set
            // to an empty string. data_ is captured at bind time, so the extras match the record
            // shown in this tile.
            if ((ctx as BaseActivity).isLocation) ctx.startActivity(Intent(ctx, ProductsActivity::class.java)
                .putExtra("brandId", data_.brand_id.toString())
                .putExtra("brandName", data_.brand_name)
                .putExtra("catId", ""))
        }
    }

    /**
     * The same no_image_placeholder drawable covers both the loading state and a failed load.
     */
    private fun bindBrand(holder: ViewHolder, image: String) {
        Glide.with(ctx).load(image).placeholder(R.drawable.no_image_placeholder)
            .error(R.drawable.no_image_placeholder).into(holder.logoIV)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var logoIV: ImageView
        var brandText: TextView

        init {
            logoIV = itemView.findViewById(R.id.catImage)
            brandText = itemView.findViewById(R.id.brandText)
        }
    }

    /**
     * Positions serve as ids, so an id follows the index and not the record. For example,
     * inserting a record at index 0 shifts the id of every later record.
     */
    override fun getItemId(position: Int): Long {
        //Used to identify the item.
        return position.toLong()
    }

    /**
     * Because every position is its own type, holders are never recycled between positions.
     */
    override fun getItemViewType(position: Int): Int {
        //Used to differentiate views while using RecyclerView to display multiple view types.
        return position
    }
}
