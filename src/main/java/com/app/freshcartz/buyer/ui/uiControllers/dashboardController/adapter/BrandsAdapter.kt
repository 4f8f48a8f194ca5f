/*
 * Lists dashboard brand entries, capped at nine rows, and makes each row's brand name view
 * visible. A tap opens ProductsActivity with an empty catId, but only when the hosting
 * BaseActivity reports isLocation as true.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductsActivity
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide

class BrandsAdapter(private val ctx: Context,
                    val brands: List<DashBoard.Data.Dashboard.Data>) : RecyclerView.Adapter<BrandsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val view = LayoutInflater.from(ctx).inflate(R.layout.list_item_home_brand, parent, false)
        return ViewHolder(view)
    }

    /**
     * Caps the list at nine rows: 4 brands give 4 rows, 15 brands give 9, and entries past index 8
     * are never bound.
     */
    override fun getItemCount(): Int {
        if (brands.size <= 9)
        {
            return brands.size
        }
        else
        {
            return 9
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data_ = brands[position]

        holder.brandNameTV.setVisibility(View.VISIBLE)


        // ctx must be a BaseActivity. The cast runs on tap, so any other Context fails at that
        // point rather than when the adapter is built. Only an empty catId is passed, with no
        // brand id.
        holder.rootLL.setOnClickListener { view: View? ->
            if ((ctx as BaseActivity).isLocation) ctx.startActivity(Intent(ctx, ProductsActivity::class.java).putExtra("catId", ""))
        }
    }

    /**
     * Loads the image into logoIV and shows no_image_placeholder while it loads and again if the
     * load fails.
     */
    private fun bindBrand(holder: ViewHolder, image: String) {
        Glide.with(ctx).load(image).placeholder(R.drawable.no_image_placeholder).error(R.drawable.no_image_placeholder).into(holder.logoIV)
    }

    /**
     * Resolves brandIV, brandNameTV and rootLL from list_item_home_brand once per holder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var logoIV: ImageView
        var brandNameTV: TextViewRegular
        var rootLL: LinearLayout

        init {
            logoIV = itemView.findViewById(R.id.brandIV)
            brandNameTV = itemView.findViewById(R.id.brandNameTV)
            rootLL = itemView.findViewById(R.id.rootLL)

        }
    }

}
