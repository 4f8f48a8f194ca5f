/*
 * Shows one row per cart entry, and each entry carries a shop detail and that shop's products.
 * Each row shows the shop name, total price and item count. A nested RecyclerView lists the
 * entry's products through CartProductsAdapter, which receives the same CartListner and
 * BaseActivity. Each ViewHolder owns a product list that is refilled on every bind, and its nested
 * adapter and layout manager are also rebuilt on every bind. Tapping the shop name opens
 * ShopDetailActivity for that shop.
 */
package com.app.freshcartz.buyer.ui.uiControllers.cartController.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.CartListner
import com.app.freshcartz.buyer.ui.uiControllers.cartController.model.CartItem
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.ShopDetailActivity
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class CartAdapter(private val ctx: Context, private val cartItems: List<CartItem.Body.CartItem>,val cartListner :CartListner,var base :BaseActivity)
    : RecyclerView.Adapter<CartAdapter.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var shopNameTV: TextViewBold = itemView.findViewById(R.id.shopNameTV)
        var amountTV: TextViewBold = itemView.findViewById(R.id.amountTV)
        var itemCountTV: TextViewRegular = itemView.findViewById(R.id.itemCountTV)
        var cartProductsRV: RecyclerView = itemView.findViewById(R.id.cartProductsRV)

        /**
         * This holds the nested adapter made for the most recent bind. It is replaced each time
         * the holder is rebound.
         */
        var adapter : CartProductsAdapter?=null

        /**
         * This is a per-holder copy of the bound entry's products, and it is the list handed to
         * the nested adapter.
         */
        var prodList : MutableList<CartItem.Body.CartItem.Product> = ArrayList()

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(ctx).inflate(R.layout.listitem_cart, parent, false)
        return ViewHolder(view)

    }

    override fun getItemCount(): Int {

        return cartItems.size
    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val cartItem = cartItems[position]

        // Only the shop name passes through Utils.convertHtmlTag. The price and count strings are
        // shown exactly as the model gives them.
        holder.shopNameTV.text = Utils.convertHtmlTag(cartItem.shopDetail.shopName)
        holder.amountTV.text = cartItem.shopDetail.itemsTotalPrice
        holder.itemCountTV.text = cartItem.shopDetail.itemsCount


        // Clearing before refilling matters because holders are recycled. Without it, a reused row
        // would append the new shop's products after the previous shop's.
        holder.prodList.clear()
        holder.prodList.addAll(cartItem.products)


        setCartProductsAdapter(holder,holder.prodList,position)



        // The listener is set again on every bind and captures this position's cartItem, so a
        // recycled row opens the shop it currently shows.
        holder.shopNameTV.setOnClickListener {

            // Both navigation flags are false, so the detail screen opens without jumping to its
            // contact or reviews section.
            ctx.startActivity(
                Intent(ctx, ShopDetailActivity::class.java)
                    .putExtra("shopId",cartItem.shopDetail.shopId)
                    .putExtra("shopName",cartItem.shopDetail.shopName)
                    .putExtra("isNavigateToContact",false)
                    .putExtra("isNavigateToReviews",false)
            )

        }


    }


    private fun setCartProductsAdapter(holder: ViewHolder, products:List<CartItem.Body.CartItem.Product>,position: Int) {


        // A fresh vertical LinearLayoutManager is attached on every bind. Its orientation is also
        // used for the divider below.
        val layoutManager = LinearLayoutManager(ctx)
        holder.cartProductsRV.layoutManager = layoutManager



        holder.adapter =
            CartProductsAdapter(ctx, products,cartListner,base)

        holder.cartProductsRV.adapter = holder.adapter

        val dividerItemDecoration =
            DividerItemDecoration(holder.cartProductsRV.context, layoutManager.orientation)


        val lineDrawable = ctx.resources.getDrawable(R.drawable.shape_line_divider)
        dividerItemDecoration.setDrawable(lineDrawable)




    }

}
