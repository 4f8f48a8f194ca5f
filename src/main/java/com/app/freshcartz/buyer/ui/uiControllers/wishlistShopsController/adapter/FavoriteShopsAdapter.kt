/*
 * Binds a list of favourite shops into RecyclerView rows that show a logo and a name. A tap on the
 * remove button reports the shop's id to the FavoriteListner with the flag true, and a tap on the
 * row opens ShopDetailActivity for that shop. The list is read through a read-only List, so a
 * change is only shown once the caller provides a new list or notifies the adapter.
 */
package com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.interfaces.FavoriteListner
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.ShopDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.model.FavouriteShopListResponse
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.bumptech.glide.Glide

class FavoriteShopsAdapter(
    private val ctx: Context,
    val favouritesShopsList: List<FavouriteShopListResponse.Data.Shops>,
    val favListner: FavoriteListner
) : RecyclerView.Adapter<FavoriteShopsAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(ctx).inflate(R.layout.list_item_favourite_shops, parent, false)
        return ViewHolder(view)
    }

    /**
     * The row count follows the list size, so an empty list shows no rows.
     */
    override fun getItemCount() = favouritesShopsList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val shopsData: FavouriteShopListResponse.Data.Shops = favouritesShopsList[position]
        holder.shopNameTV.text = Utils.convertHtmlTag(shopsData.shop_name)
        bindImage(holder,shopsData.shop_logo)

        // Click listeners are set again on every bind, so a recycled holder always acts on the
        // shop at its current position.
        holder.removeIB.setOnClickListener{
            favListner.onMarkFavorite(shopsData.shop_id, true)
        }

        holder.lay_item_click.setOnClickListener {
            // Opens the shop's detail page with its id and name. Both navigate flags are false, so
            // no jump to the contact or review section is requested.
            ctx.startActivity(
                Intent(ctx, ShopDetailActivity::class.java)
                    .putExtra("shopId", shopsData.shop_id)
                    .putExtra("shopName", shopsData.shop_name)
                    .putExtra("isNavigateToContact", false)
                    .putExtra("isNavigateToReviews", false)
            )

        }
    }
    /**
     * Placeholder and error use the same drawable, so a row shows it while loading and after a
     * failed load. A null URL also falls back to it, because no separate fallback drawable is set.
     */
    private fun bindImage(holder: ViewHolder, image: String?) {
            Glide.with(ctx)
                .load(image)
                .placeholder(R.drawable.no_image_placeholder)
                .error(R.drawable.no_image_placeholder)
                .into(holder.logoIV)


    }
    /**
     * Views are found once when the holder is created and reused on every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var logoIV: ImageView = itemView.findViewById(R.id.shopIV)
        var lay_item_click :LinearLayout = itemView.findViewById(R.id.lay_item_click)
        var shopNameTV: TextViewBold = itemView.findViewById(R.id.shopNameTV)
        var rootView: CardView = itemView.findViewById(R.id.root)
        var removeIB: ImageButton = itemView.findViewById(R.id.removeIB)
    }

}
