/*
 * Binds a list of OffersData coupons into RecyclerView rows inflated from item_coupons. Each bind
 * resets view visibility, builds a discount line and an expiry line from localized labels, and
 * loads the coupon image with Glide. Labels are looked up through LabelManager using the lang_code
 * held in the DataHolder store. Taps on the card or the detail icon go to
 * AddInterface.addedOnclick, and taps on the code go to BaseActivity.copyCode, so the context
 * passed in must be a BaseActivity.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

class OffersAdapter(
    private val ctx: Context,
    val couponsList: List<OffersData>,
    var listner: AddInterface,
    labelManager: LabelManager
) : RecyclerView.Adapter<OffersAdapter.ViewHolder>() {
    /**
     * Click handlers use this copy, taken at construction, so assigning a new value to listner
     * afterwards does not change where taps are sent.
     */
    var listners: AddInterface = listner
    var labelManager: LabelManager = labelManager

    override
    fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OffersAdapter.ViewHolder {
        // The parent is passed so the row gets its layout params, with attachToRoot false because
        // RecyclerView attaches the row itself.
        val view = LayoutInflater.from(ctx).inflate(R.layout.item_coupons, parent, false)
        return ViewHolder(view)
    }

    override
    fun getItemCount(): Int {
        return couponsList.size
    }

    override
    fun onBindViewHolder(holder: OffersAdapter.ViewHolder, position: Int) {
        // Visibility is set on every bind because recycled holders may keep state from an earlier
        // row.
        holder.flat.visibility = View.GONE
        holder.couponCode.visibility = View.VISIBLE
        holder.couponDetail.visibility = View.VISIBLE
        holder.price.visibility = View.GONE
        holder.couponCode.text = couponsList[position].coupon_code
        // Only a flag equal to "1" selects the percentage form. For example, value "15.00" and min
        // order "500" give "15", the percentage-off label, "  ( ", the min-order label, a space,
        // priceWithSymbol("500") and ")". Any other flag falls to the flat-amount form.
        holder.name.text = if (couponsList[position].coupon_discount_in_percent == "1") {
            // Keeps the text before the first '.', e.g. "15.00" shows as "15". A value with no
            // '.' is shown whole.
            couponsList[position].coupon_discount_value.substringBefore('.')+ labelManager.getValueForKey(
                "buyerapp_offers_percentage_off",
                DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")
            ) + "  ( " +labelManager.getValueForKey(
                "buyerapp_offers_min_order_of",
                DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")
            ) +" "+  DataHolder.getInstance()!!.priceWithSymbol(couponsList[position].coupon_min_order_value) + ")"
        } else {
            // The flat amount is shown with the currency symbol, followed by the off label, and
            // has one space before "(" where the percentage form has two.
            DataHolder.getInstance()!!.priceWithSymbol(couponsList[position].coupon_discount_value)+ labelManager.getValueForKey(
                "buyerapp_offers_off",
                DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")
            ) + " ( " +labelManager.getValueForKey(
                "buyerapp_offers_min_order",
                DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")
            ) +" "+  DataHolder.getInstance()!!.priceWithSymbol(couponsList[position].coupon_min_order_value) + ")"
        }

        // An end date starting with "00" means the coupon has no expiry date
        if(couponsList[position].coupon_end_date.startsWith("00"))
            // The expiry line always reads as the expiry label, then " : ", then either the
            // not-available label or the raw end date string.
            holder.shopName.text = labelManager.getValueForKey(
                "buyerapp_offers_expiry_date",
                DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")
            )   +" : "+ labelManager.getValueForKey(
                "buyerapp_offers_not_available",
                DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")
            )
        else
            holder.shopName.text = labelManager.getValueForKey(
                "buyerapp_offers_expiry_date",
                DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")
            )   +" : "+ couponsList[position].coupon_end_date
        // Both disk and memory caching are off, so the image is fetched again on every bind. The
        // placeholder shows while loading and on failure.
        Glide.with(ctx)
            .load(couponsList[position].coupon_image)
            .placeholder(R.drawable.user_placeholder)
            .error(R.drawable.user_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(holder.image)
        // The position is captured when the row is bound. The detail icon and the card send the
        // same arguments.
        holder.couponDetail.setOnClickListener {
            listners.addedOnclick(0, position, false)
        }
        holder.couponCard.setOnClickListener {
            listners.addedOnclick(0, position, false)
        }
        // Casting ctx throws if the adapter was built with a context that is not a BaseActivity.
        holder.couponCode.setOnClickListener {
            (ctx as BaseActivity).copyCode(ctx, couponsList[position].coupon_code)
        }

    }

    /**
     * The views are looked up once when the holder is created and reused on every later bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var flat: TextViewRegular = itemView.findViewById(R.id.flat)
        var couponCode: TextViewRegular = itemView.findViewById(R.id.coupon_code)
        var couponDetail: ImageView = itemView.findViewById(R.id.coupon_detail)
        var price: TextViewRegular = itemView.findViewById(R.id.price)
        var name: TextViewRegular = itemView.findViewById(R.id.name)
        var shopName: TextViewRegular = itemView.findViewById(R.id.shop_name)
        var image: ImageView = itemView.findViewById(R.id.image)
        var couponCard: CardView = itemView.findViewById(R.id.coupon_card)
    }
}
