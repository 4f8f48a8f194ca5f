/*
 * Fills a RecyclerView with other sellers of one product, one row per
 * ProductDetail.Data.OtherSellerInfo, showing shop, location, price, rating and an optional old
 * price with discount. The radio button only mirrors the model's isSelected. A tap reports the row
 * position to itemSelectionListner and leaves any change of selection and refresh to that
 * listener.
 */
package com.app.freshcartz.buyer.ui.uiControllers.productsController.adapters

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductDetail
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

import java.util.ArrayList

class MoreSellersAdapter(
    private val ctx: Context,
    val brands: ArrayList<ProductDetail.Data.OtherSellerInfo>?,
    private val itemSelectionListner: itemSelectionListner
) :
    RecyclerView.Adapter<MoreSellersAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(ctx).inflate(R.layout.list_item_more_sellers, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // brands must be non-null here because the !! throws on null; an empty list gives zero
        // rows.
        return brands!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        var model = brands?.get(position)
        holder.shopNameTV.text = model!!.shop_name
        // Joins city and state with a comma, so "Pune" and "Maharashtra" show as "Pune,
        // Maharashtra".
        holder.addressTV.text = model!!.shop_city.plus(", ").plus(model!!.shop_state_name)
        // Prices are formatted through the DataHolder singleton; if getInstance() returns null,
        // the text is set to null.
        holder.priceTV.text = DataHolder.getInstance()?.priceWithSymbol(model.product_price)
        holder.rateBar.text = model.shop_rating
        // Set on every bind so that a recycled row does not keep the check state of the row it
        // showed before.
        holder.selectRB.isChecked = brands!![position].isSelected

        // The flag is compared as a string, so only exactly "1" shows the old price and discount;
        // any other value hides both.
        if(model.special_price_found == "1") {
            holder.oldPriceTV.paintFlags = holder.oldPriceTV.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.oldPriceTV.text = DataHolder.getInstance()?.priceWithSymbol(model.old_price)
            holder.discountTV.text = model.discounted_price
            holder.oldPriceTV.visibility = View.VISIBLE
            holder.discountTV.visibility = View.VISIBLE
        }else{
            holder.oldPriceTV.visibility = View.GONE
            holder.discountTV.visibility = View.GONE
        }

        holder.selectRB.setOnClickListener {
            // The position is captured at bind time and sent with an empty string, -1 and true;
            // the adapter never changes isSelected itself.
            itemSelectionListner.onMoreSelection(
                position,"",-1,true)

        }

    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    {
        var shopNameTV: TextViewBold = itemView.findViewById(R.id.shopNameTV)
        var addressTV: TextViewRegular = itemView.findViewById(R.id.addressTV)
        var priceTV: TextViewBold = itemView.findViewById(R.id.priceTV)
        var oldPriceTV: TextViewBold = itemView.findViewById(R.id.oldPriceTV)
        var rateBar: TextViewRegular = itemView.findViewById(R.id.rateBar)
        var discountTV: TextViewBold = itemView.findViewById(R.id.discountTV)
        var rateLL: LinearLayout = itemView.findViewById(R.id.rateLL)
        var rateStarIV: ImageView = itemView.findViewById(R.id.rateStarIV)
        var selectRB: RadioButton = itemView.findViewById(R.id.selectRB)
    }
}
