/*
 * Renders product search results as rows of a list-backed view, one row per entry in products.
 * getView reuses a recycled row when one is given, reading its ViewHolder from the view tag;
 * otherwise it inflates layoutId and stores a new holder there. Each row shows an image loaded
 * with Glide, plus name, option value, price and shop name. The option-value label and the
 * trailing divider are shown or hidden by item content and position.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.ProductSearch
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide

class ProductSuggestAdapter( private val ctx: Context, val layoutId: Int, val products: List<ProductSearch.Data.ProductsItem>) :
    ArrayAdapter<ProductSearch.Data.ProductsItem>(ctx, layoutId, products) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = products[position]
        val holder: ViewHolder
        val view: View
        // Inflating only when convertView is null lets the list recycle rows; a recycled row must
        // carry the ViewHolder tag set below, or the cast in the else branch fails.
        if (convertView == null) {
            view = View.inflate(ctx, layoutId, null)
            holder = ViewHolder(view)
            holder.prodImageIV = view.findViewById(R.id.prodImageIV) as ImageView
            holder.prodNameIV = view.findViewById(R.id.prodNameTV) as TextViewBold
            holder.shopNameTV = view.findViewById(R.id.shopNameTV) as TextViewRegular
            holder.prodCatNameTV = view.findViewById(R.id.prodCatNameTV) as TextViewRegular
            holder.line = view.findViewById(R.id.line) as View
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }
        bindImage(holder, item.product_image)
        holder.prodNameIV.setText(item.product_name)
        holder.prodCatNameTV.setText(item.optionvalue_name)
        holder.priceTV.setText(item.product_price)
        holder.shopNameTV.setText(item.shop_name)

        // Both branches are needed because a recycled row keeps its previous visibility; a row
        // hidden for an empty option value must be shown again for the next item that has one.
        if (item.optionvalue_name.isEmpty()) {
            holder.prodCatNameTV.visibility = View.GONE
        } else {
            holder.prodCatNameTV.visibility = View.VISIBLE
        }
        // Only the final row hides its divider, e.g. position 4 when there are 5 products;
        // INVISIBLE keeps the row height unchanged.
        if (position == products.size - 1) {
            holder.line.visibility = View.INVISIBLE
        }else{
            holder.line.visibility = View.VISIBLE
        }
        return view
    }

    /**
     * Finds every row view once, at construction, so getView only binds data; the holder is kept
     * in the view tag, not managed by a RecyclerView.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var prodImageIV: ImageView = itemView.findViewById(R.id.prodImageIV)
        var prodNameIV: TextViewBold = itemView.findViewById(R.id.prodNameTV)
        var prodCatNameTV: TextViewRegular = itemView.findViewById(R.id.prodCatNameTV)
        var priceTV: TextViewBold = itemView.findViewById(R.id.priceTV)
        var shopNameTV: TextViewRegular = itemView.findViewById(R.id.shopNameTV)
        var line: View = itemView.findViewById(R.id.line)

    }

    /**
     * Count and items come straight from products, so a position indexes the same list that
     * getView reads.
     */
    override fun getCount(): Int {
        return products.size
    }

    override fun getItem(position: Int): ProductSearch.Data.ProductsItem? {
        return products[position]
    }

    /**
     * Glide ties the request to ctx and shows the placeholder drawable while loading and when
     * loading fails.
     */
    private fun bindImage(holder: ViewHolder, image: String?) {
        Glide.with(ctx).load(image)
            .placeholder(R.drawable.no_image_placeholder)
            .error(R.drawable.no_image_placeholder).into((holder.prodImageIV))
    }
}
