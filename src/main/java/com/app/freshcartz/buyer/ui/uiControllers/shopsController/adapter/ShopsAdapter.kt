/*
 * Shows a list of shops as cards from list_item_shop, each with the shop name (converted from
 * HTML), its rating, a logo loaded by Glide and a heart icon that reflects whether the shop is a
 * favorite. Tapping a card opens ShopDetailActivity for that shop. Tapping the heart only reports
 * the shop id and row position to the FavoriteListner. The adapter never changes the favorite flag
 * itself, so the heart changes only after the listener's owner updates the shop data and notifies
 * the adapter.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.interfaces.FavoriteListner
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.ShopDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.Shop
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide

/**
 * shopsList is a read-only List, so the adapter only reads shops by position and the row count
 * always equals its size.
 */
class ShopsAdapter(private val ctx: Context, val shopsList: List<Shop.Data.Shop>, val favListner: FavoriteListner) : RecyclerView.Adapter<ShopsAdapter.ViewHolder>() {
    private var isLoadingAdded: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(ctx).inflate(R.layout.list_item_shop, parent, false)
        val vh = ViewHolder(v)
        return vh
    }


    override fun getItemCount(): Int {
        return shopsList.size;
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val shop = shopsList.get(position)
        holder.shopNameTV.text = Utils.convertHtmlTag(shop.shop_name);
        holder.rateTV.text = shop.shop_rating;
        bindImage(holder, shop.shop_logo)
        // Only the exact string "1" shows the filled heart; any other value, including an empty
        // one, shows the outline icon.
        if (shop.shop_is_favorite.equals("1")) {
            holder.fillIB.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.heart_full));
        } else {
            holder.fillIB.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_icon_awesome_heart));
        }
        holder.rootView.setOnClickListener {
            // Both navigation flags are passed as false, so the detail screen gets the shop id and
            // raw shop name with no request to open a particular section.
            ctx.startActivity(Intent(ctx, ShopDetailActivity::class.java)
                    .putExtra("shopId", shop.shop_id)
                    .putExtra("shopName", shop.shop_name)
                    .putExtra("isNavigateToContact", false)
                    .putExtra("isNavigateToReviews", false)
            )
        }
        holder.fillIB.setOnClickListener {
            // The position is the one captured at bind time, so the listener can update and notify
            // that same row.
            favListner.onMarkFavoriteUnfavourite(shop.shop_id, position)
        }

    }

    /**
     * Glide shows no_image_placeholder while the logo loads and keeps showing it when the load
     * fails.
     */
    private fun bindImage(holder: ViewHolder, image: String?) {
        Glide.with(ctx)
                .load(image)
                .placeholder(R.drawable.no_image_placeholder)
                .error(R.drawable.no_image_placeholder)
                .into(holder.logoIV)
    }

    /**
     * Looks up each row's views once per inflated layout, so binding does not search the view tree
     * again when a row is recycled.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var logoIV: ImageView = itemView.findViewById<ImageView>(R.id.shopIV)
        var shopNameTV: TextViewBold = itemView.findViewById<TextViewBold>(R.id.shopNameTV)
        var rateTV: TextViewRegular = itemView.findViewById<TextViewRegular>(R.id.rateTV)
        var rootView: CardView = itemView.findViewById<CardView>(R.id.root)
        var fillIB: ImageButton = itemView.findViewById<ImageButton>(R.id.fillIB)
        var blankIb: ImageButton = itemView.findViewById<ImageButton>(R.id.blankIB)
    }
}
