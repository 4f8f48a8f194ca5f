/*
 * Shows brands in a RecyclerView, each row inflated from list_item_home_brand with the brand's
 * name and a logo loaded by Glide. Tapping a row opens ProductsActivity with the brand id as a
 * string, an empty catId and the brand name as extras. The adapter reads the brands list it was
 * given directly, so changes to that list appear after the adapter is notified.
 */
package com.app.freshcartz.buyer.ui.uiControllers.brandsController.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.uiControllers.brandsController.model.Brand
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductsActivity
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide

class BrandAdapter(
    private val ctx: Context,
    val brands: MutableList<Brand.Data.Brand>
) :
    RecyclerView.Adapter<BrandAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(ctx)
        val v = inflater.inflate(R.layout.list_item_home_brand, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    /**
     * Holders are recycled across positions, so each bind sets visibility, text, image and click
     * listener again; the listener captures this position's brand.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val holderObj = holder
        val brandCat = brands[position]
        holder.brandName.visibility = View.VISIBLE
        holder.brandName.text = brandCat.brand_name
        bindBrand(holderObj, brandCat.brand_image)
        holder.rootLL.setOnClickListener { view: View? ->
            ctx.startActivity(
                Intent(ctx, ProductsActivity::class.java)
                    .putExtra("brandId", brandCat.brand_id.toString())
                    .putExtra("catId", "")
                    .putExtra("brandName", brandCat.brand_name)
            )
        }
    }

    /**
     * The same placeholder drawable shows while loading and if loading fails; loading into a
     * recycled ImageView replaces its earlier request.
     */
    private fun bindBrand(holder: ViewHolder, image: String) {
        Glide.with(ctx)
            .load(image)
            .placeholder(R.drawable.no_image_placeholder)
            .error(R.drawable.no_image_placeholder)
            .into(holder.logoIV)
    }

    /**
     * Looks up the three views once per inflated row, so binding never calls findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var logoIV: ImageView = itemView.findViewById(R.id.brandIV)
        var brandName: TextViewRegular = itemView.findViewById(R.id.brandNameTV)
        var rootLL: LinearLayout = itemView.findViewById(R.id.rootLL)
    }


}
