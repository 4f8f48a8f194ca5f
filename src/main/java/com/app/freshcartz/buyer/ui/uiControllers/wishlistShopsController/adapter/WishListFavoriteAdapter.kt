/*
 * Binds a user's wishlists into RecyclerView rows, each showing a title, a localized
 * total-products line and a logo. A tap on the row opens WishListProductsActivity for that
 * wishlist. A tap on the remove button passes the wishlist's id to DeleteWishListListener, which
 * handles the deletion and any list refresh. Labels and the language code come from the
 * BaseActivity passed in.
 */
package com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.DeleteWishListListener
import com.app.freshcartz.buyer.ui.interfaces.FavoriteListner
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.WishListProductsActivity
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.model.WishListFavoriteResponse
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide

class WishListFavoriteAdapter(
    private val ctx: Context,
    val wishListFavoriteList: List<WishListFavoriteResponse.Data>,
    val favListner: FavoriteListner,
    val deleteWishList: DeleteWishListListener,
    base: BaseActivity
) : RecyclerView.Adapter<WishListFavoriteAdapter.ViewHolder>() {
    /**
     * Held for its labelManager and getLanguageCode when each row's product count is built.
     */
    var baseActivity = base;


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(ctx).inflate(R.layout.list_item_wishlist, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = wishListFavoriteList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val wishListData: WishListFavoriteResponse.Data = wishListFavoriteList[position]
        holder.shopNameTV.text = Utils.convertHtmlTag(wishListData.uwlist_title)
        // Joins the localized label, " : " and the count. For example, a label of "Total products"
        // with total_products 3 reads "Total products : 3".
        holder.totalProductsTV.text = baseActivity.labelManager.getValueForKey("buyerapp_total_products",baseActivity.getLanguageCode()) +" : "+wishListData.total_products
        bindImage(holder, wishListData.uwlist_shop_logo)
        // The extra is named "shop_id" but carries the wishlist's uwlist_id.
        holder.rootView.setOnClickListener { ctx.startActivity(Intent(ctx,WishListProductsActivity::class.java).putExtra("shop_id", wishListData.uwlist_id)) }
        holder.removeIB.setOnClickListener{deleteWishList.onDeleteWishList(wishListData.uwlist_id)}
    }

    /**
     * The placeholder shows while loading and after a failed or null load.
     */
    private fun bindImage(holder: ViewHolder, image: String?) {
        Glide.with(ctx)
            .load(image)
            .placeholder(R.drawable.no_image_placeholder)
            .error(R.drawable.no_image_placeholder)
            .into(holder.logoIV)

    }

    /**
     * Views are found once per holder. Note that the name field's id here is shopNametV, not
     * shopNameTV.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var logoIV: ImageView = itemView.findViewById(R.id.shopIV)
        var shopNameTV: TextViewBold = itemView.findViewById(R.id.shopNametV)
        var totalProductsTV: TextViewRegular = itemView.findViewById(R.id.totalProductsTV)
        var rootView: CardView = itemView.findViewById(R.id.root)
        var removeIB: ImageButton = itemView.findViewById(R.id.removeIB)
    }

}
