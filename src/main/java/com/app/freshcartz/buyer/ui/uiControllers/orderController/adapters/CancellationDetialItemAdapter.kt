/*
 * Binds a fixed list of RequestItem records into RecyclerView rows, one row per item, each showing
 * an image, a name and a brand. onCreateViewHolder inflates the row layout, and the ViewHolder
 * looks up its three views once. onBindViewHolder then only copies the fields of the item at the
 * given position into those views. The row count is the list size.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.RequestItem
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide

/**
 * CancellationDetialItemAdapter renders the cancelled products, each parsed as [RequestItem]
 */
public class CancellationDetialItemAdapter(val ctx: Context,
                                     val productList: List<RequestItem>)
    : RecyclerView.Adapter<CancellationDetialItemAdapter.ViewHolder>() {
    var layoutManager: LinearLayoutManager? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CancellationDetialItemAdapter.ViewHolder {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        // The parent is still passed so the row's layout params resolve against it.
        val views = LayoutInflater.from(ctx).inflate(R.layout.cancellation_details_item, parent, false)
        return ViewHolder(views)
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are found once per holder here, so rebinding a recycled row needs no further
         * lookups.
         */
        var img_product: ImageView = itemView.findViewById(R.id.img_product)
        var txt_productname: TextViewBold = itemView.findViewById(R.id.txt_productname)
        var txt_product_description: TextViewRegular = itemView.findViewById(R.id.txt_product_description)

    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun onBindViewHolder(holder: CancellationDetialItemAdapter.ViewHolder, position: Int) {
        val productResponse: RequestItem = productList[position]

        // The same placeholder drawable covers both loading and a failed load, so a recycled row
        // does not keep showing the previous item's picture while the new one loads.
        Glide.with(ctx).load(productResponse.product_image)
                .placeholder(R.drawable.no_image_placeholder)
                .error(R.drawable.no_image_placeholder)
                .into(holder.img_product)
        holder.txt_productname.text = Utils.convertHtmlTag(productResponse.product_name)

        // The description view is filled with brand_name, not with a product description.
        holder.txt_product_description.text = productResponse.brand_name

    }
}
