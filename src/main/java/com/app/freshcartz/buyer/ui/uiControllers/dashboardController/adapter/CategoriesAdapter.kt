/*
 * Shows up to six dashboard entries as category rows. Tapping a row opens ProductsActivity with no
 * extras when the host BaseActivity's isLocation flag is true. The holder resolves the image, name
 * and subcategory views from list_item_categories_home, and bindBrand can load an image into the
 * image view with a placeholder.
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

class CategoriesAdapter(private val ctx: Context,
                        val brands: List<DashBoard.Data.Dashboard.Data>) : RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val view = LayoutInflater.from(ctx).inflate(R.layout.list_item_categories_home, parent, false)
        return ViewHolder(view)
    }

    /**
     * Caps the list at six rows: 3 entries give 3 rows, 10 entries give 6, and entries past index
     * 5 are never bound.
     */
    override fun getItemCount(): Int {
        if (brands.size > 6)
        {
            return 6
        }
        else
        {
            return brands.size
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data_ = brands[position]


        // ctx is cast to BaseActivity only when the tap happens, so the adapter must be created
        // with that activity as its Context or the click will throw.
        holder.rootLL.setOnClickListener { view: View? ->
            if ((ctx as BaseActivity).isLocation) ctx.startActivity(Intent(ctx, ProductsActivity::class.java))
        }
    }

    /**
     * Shows no_image_placeholder while the image loads and again if the load fails.
     */
    private fun bindBrand(holder: ViewHolder, image: String) {
        Glide.with(ctx).load(image).placeholder(R.drawable.no_image_placeholder).error(R.drawable.no_image_placeholder).into(holder.logoIV)
    }

    /**
     * Resolves catIV, categoryNameTV, subCategorisTV and rootLL from the inflated row once per
     * holder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var logoIV: ImageView
        var categoryNameTV: TextViewRegular
        var subCategorisTV: TextViewRegular
        var rootLL: LinearLayout

        init {
            logoIV = itemView.findViewById(R.id.catIV)
            categoryNameTV = itemView.findViewById(R.id.categoryNameTV)
            subCategorisTV = itemView.findViewById(R.id.subCategorisTV)
            rootLL = itemView.findViewById(R.id.rootLL)

        }
    }

}
