/*
 * Fills a dashboard strip with up to nine category records, each cell showing the HTML-converted
 * name and a Glide-loaded image from list_item_products_home. Tapping the image opens
 * ProductsActivity for that category, but only when the hosting BaseActivity's isLocation()
 * returns true. Records past the cap are never bound.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductsActivity
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide

class DailyEssentialAdapter(
    private val ctx: Context,
    val brands : MutableList<DashBoard.Data.Collection.Record>
    ) :
    RecyclerView.Adapter<DailyEssentialAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(ctx).inflate(R.layout.list_item_products_home, parent, false)
        )
    }

    // The home screen shows at most 9 items
    override fun getItemCount(): Int {
        // For 15 records this returns 9; for 4 records it returns 4.
        if (brands.size > 9) return 9
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val brand = brands[position]
        // A null name yields null text through the safe call, so a recycled holder keeps no stale
        // name.
        holder.prodNameTV.text = brand.prodcat_name?.let { Utils.convertHtmlTag(it) }
        bindBrand(holder, brand.category_image)

        // Only the image carries the listener, so a tap on the name text opens nothing.
        holder.logoIV.setOnClickListener {
            // ctx must be a BaseActivity or this cast throws on tap; brandId is always sent empty
            // and brandName unconverted.
            if((ctx as BaseActivity).isLocation()){
                ctx.startActivity(Intent(ctx, ProductsActivity::class.java)
                    .putExtra("catId",brand.prodcat_id)
                    .putExtra("brandId","")
                    .putExtra("brandName",brand.prodcat_name)
                )
            }

        }
    }

    private fun bindBrand(holder: ViewHolder, image: String?) {
        // The placeholder covers loading, failures and a null URL alike.
        Glide.with(ctx)
            .load(image)
            .placeholder(R.drawable.no_image_placeholder)
            .error(R.drawable.no_image_placeholder)
            .into(holder.logoIV)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var logoIV: ImageView = itemView.findViewById(R.id.productIV)
        var prodNameTV: TextViewRegular = itemView.findViewById(R.id.prodNameTV)
    }

}
