/*
 * Lists "buy together" add-on products with image, title, brand, price and a checkbox, and keeps
 * each choice in the model's isSelected so whoever holds buyTogether can read the selection. The
 * click flag is shared by all rows: before the first checkbox tap, every bind forces isSelected to
 * true, and afterwards binds keep the stored value. A checkbox tap flips one model and rebinds the
 * whole list, while a tap elsewhere on the row opens ProductDetailActivity for that product. ctx
 * is assigned in onCreateViewHolder, which RecyclerView calls before any bind.
 */
package com.app.freshcartz.buyer.ui.uiControllers.productsController.adapters

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductDetail
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold
import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

class ProductAddOnAdapter(val buyTogether:List<ProductDetail.Data.BuyTogether>)
    :
    RecyclerView.Adapter<ProductAddOnAdapter.ViewHolder>() {

    // Set once the user toggles a checkbox; until then every selectable add-on is preselected
    private var click = false
    /**
     * lateinit, so reading it before any holder has been created throws.
     */
    lateinit var ctx : Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        ctx = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.items_addons_layout,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val datam = buyTogether.get(position)
        // Runs before the stock check below, so a preselected row whose minimum is not below stock
        // is still reset to false in the same bind.
        if (!click)
        {
            datam.isSelected = true
        }

        // Both counts are parsed with toInt, so a non-numeric value throws. The checkbox is
        // enabled only when the minimum is strictly below stock: min 2 and stock 2 disable it,
        // unselect it and grey the row.
        if (datam.selprod_min_order_qty.toInt()<datam.selprod_stock.toInt())
        {
            holder.itemView.findViewById<ImageView>(R.id.checkbox).isEnabled = true
            // Restores the layout's own background, because a recycled holder may still carry the
            // grey one from an unavailable row.
            holder.itemView.background = holder.defaultBackground
        }else
        {
            holder.itemView.findViewById<ImageView>(R.id.checkbox).isEnabled = false
            datam.isSelected = false
            holder.itemView.background = ColorDrawable(ctx.getColor(R.color.grey_bckgrd))
        }

        Glide.with(ctx).load(datam.product_image).placeholder(R.drawable.no_image_placeholder).error(R.drawable.no_image_placeholder)
            .into(holder.itemView.findViewById<ShapeableImageView>(R.id.addon_product_img))
        holder.itemView.findViewById<TextViewRegular>(R.id.addonproduct_name).text = datam.selprod_title
        holder.itemView.findViewById<TextViewRegular>(R.id.addonproduct_brand).text = datam.brand_name

        // The discount block needs a non-empty discounted_price that differs from theprice; a
        // null, empty or equal value falls to the plain price branch.
        if (datam.discounted_price != null && datam.discounted_price.isNotEmpty() && !datam.discounted_price.equals(datam.theprice))
        {
            holder.itemView.findViewById<TextViewRegular>(R.id.addonactual_price).visibility = View.VISIBLE
            holder.itemView.findViewById<TextViewRegular>(R.id.addondiscount).visibility = View.VISIBLE
            // In this branch the three views take product_price, discounted_price and old_price,
            // while the else branch puts product_price in addonprice instead.
            holder.itemView.findViewById<TextViewRegular>(R.id.addonactual_price).text = datam.product_price
            holder.itemView.findViewById<TextViewRegular>(R.id.addondiscount).text = datam.discounted_price
            holder.itemView.findViewById<TextViewSemiBold>(R.id.addonprice).text = datam.old_price
            holder.itemView.findViewById<TextViewRegular>(R.id.addonactual_price).setSelected(true)
            holder.itemView.findViewById<TextViewRegular>(R.id.addondiscount).setSelected(true)
        }else
        {
            holder.itemView.findViewById<TextViewRegular>(R.id.addonactual_price).visibility = View.GONE
            holder.itemView.findViewById<TextViewRegular>(R.id.addondiscount).visibility = View.GONE
            holder.itemView.findViewById<TextViewSemiBold>(R.id.addonprice).visibility = View.VISIBLE
            holder.itemView.findViewById<TextViewSemiBold>(R.id.addonprice).text = datam.product_price
        }

        // The icon is chosen after the rules above, so it shows the value forced on this bind.
        if (datam.isSelected)
            holder.itemView.findViewById<ImageView>(R.id.checkbox).setImageResource(R.drawable.ic_baseline_check_box_24)
        else
            holder.itemView.findViewById<ImageView>(R.id.checkbox).setImageResource(R.drawable.ic_check_box_blank)


        holder.itemView.findViewById<ImageView>(R.id.checkbox).setOnClickListener({
            // Setting click stops the preselection for all rows from now on, so later binds keep
            // whatever the user chose.
            if (datam.isSelected)
            {click = true
                datam.isSelected = false
            }else
            {
                click = true
                datam.isSelected = true
            }
            // Rebinds every row so that each checkbox icon is redrawn from its model.
            notifyDataSetChanged()
        })

        holder.itemView.setOnClickListener({
            // Passes selprod_id under the "productId" key.
            ctx.startActivity(Intent(ctx,ProductDetailActivity::class.java).putExtra("productId", datam.selprod_id))
        })


    }
    override fun getItemCount(): Int {
        return buyTogether.size
    }



    /**
     * The holder keeps only the row's default background, so every bind looks up its views with
     * findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        /**
         * Read when the holder is created from the freshly inflated layout, before any bind can
         * replace it with grey.
         */
        val defaultBackground: Drawable? = itemView.background

    }

}
