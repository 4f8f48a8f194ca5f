/*
 * Fills a dashboard grid with category records: each cell shows the record's name, passed through
 * Utils.convertHtmlTag, and its image, loaded with Glide. Tapping anywhere on a cell opens
 * ProductsActivity for that category, but only when the hosting BaseActivity's isLocation()
 * returns true. The adapter keeps the list it was given and caps the reported count, so records
 * past the cap are never bound.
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
import com.app.freshcartz.buyer.utils.CircleImageView
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide

class CategoriesNewAdapter(
    private val ctx: Context,
    val brands : List<DashBoard.Data.Collection.Record>
) :
    RecyclerView.Adapter<CategoriesNewAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(ctx).inflate(R.layout.items_new_categories_home, parent, false)
        )
    }

    // The home screen shows at most 8 categories
    override fun getItemCount(): Int {
        // For 12 records this returns 8, so positions 8 to 11 are never requested; for 5 records
        // it returns 5.
        if (brands.size > 8) return 8
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val brand = brands[position]
        // A null name yields null text through the safe call, which clears any text left from a
        // recycled holder.
        holder.categoryNameTV.text = brand.prodcat_name?.let { Utils.convertHtmlTag(it) }
        bindBrand(holder, brand.category_image)

        holder.itemView.setOnClickListener {
            // The cast requires ctx to be a BaseActivity; any other Context throws
            // ClassCastException on tap, and a false isLocation() makes the tap do nothing.
            if((ctx as BaseActivity).isLocation()){
                // brandId is always an empty string here, and brandName gets the raw name rather
                // than the HTML-converted text shown in the cell.
                ctx.startActivity(Intent(ctx, ProductsActivity::class.java)
                    .putExtra("catId",brand.prodcat_id)
                    .putExtra("brandId","")
                    .putExtra("brandName",brand.prodcat_name)
                )
            }

        }
    }

    private fun bindBrand(holder: ViewHolder, image: String?) {
        // The same placeholder shows while loading, on a load failure, and for a null image URL.
        Glide.with(ctx)
            .load(image)
            .placeholder(R.drawable.no_image_placeholder)
            .error(R.drawable.no_image_placeholder)
            .into(holder.logoIV)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up as a CircleImageView but stored as an ImageView, which is all
         * Glide's into() needs.
         */
        var logoIV: ImageView = itemView.findViewById<CircleImageView>(R.id.catImage)
        var categoryNameTV: TextViewRegular = itemView.findViewById(R.id.categoryNameTV)
    }

}
