/*
 * Binds each cart product to a row that shows its name, first option, price, a struck-through old
 * price when a special price applies, its quantity, and labels fetched through the BaseActivity
 * label manager. Quantity taps read the current number from the row's text and adjust it against
 * the minimum order quantity or the stock. The result goes to CartListner.onQtyUpdate, and the
 * adapter does not write the new number back into the row. Remove and wishlist taps are also
 * passed to the listener with the bound position, and taps on the image or name open the product
 * detail screen. ctx must be a BaseActivity, since it is cast to one for labels and toasts.
 */
package com.app.freshcartz.buyer.ui.uiControllers.cartController.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.CartListner
import com.app.freshcartz.buyer.ui.uiControllers.cartController.model.CartItem
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductDetailActivity
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide

/**
 * cartItems is only read here, by index and size. base supplies the labels and language code for
 * the wishlist and stock toasts, and ctx supplies the rest.
 */
class CartProductsAdapter(
    private val ctx: Context, private val cartItems: List<CartItem.Body.CartItem.Product>, val cartListner: CartListner, var base: BaseActivity
) : RecyclerView.Adapter<CartProductsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(ctx).inflate(R.layout.list_item_cart_product, parent, false))

    override fun getItemCount(): Int = cartItems.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cartItem = cartItems[position]

        // The cast also lets ctx be used as a BaseActivity in the lines below. A Context that is
        // not a BaseActivity fails here with a ClassCastException.
        holder.removeTV.text = (ctx as BaseActivity).labelManager.getValueForKey("buyerapp_cart_remove",ctx.languageCode)
        holder.productNameTV.text = Utils.convertHtmlTag(cartItem.productName)
        holder.qtyTV.text = cartItem.quantity
        // Only the first option is shown, and the else branch clears text left over from a
        // recycled row.
        if(cartItem.options.isNotEmpty()){
            holder.optionTV.text = cartItem.options[0].value
        }else{
            holder.optionTV.text = ""
        }
        holder.priceTV.text = cartItem.productPrice
        holder.favTV.visibility = View.VISIBLE
        holder.favTV.text = ctx.labelManager.getValueForKey("buyerapp_cart_add_to_wishlist",ctx.languageCode)

        // A special price is flagged by the string "1", and any other value hides the old price.
        if(cartItem.specialPriceFound == "1") {
            holder.oldPriceTV.visibility = View.VISIBLE
            holder.oldPriceTV.text = cartItem.oldPrice
            holder.oldPriceTV.paintFlags = holder.oldPriceTV.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }else{
            holder.oldPriceTV.visibility = View.GONE
        }

        // The divider is hidden only on the last row, for example position 4 of five items.
        if (position == cartItems.size - 1) {
            holder.bottomLine.visibility = View.GONE
        } else {
            holder.bottomLine.visibility = View.VISIBLE
        }

        // Click Listeners
        holder.prodImageIV.setOnClickListener {
            ctx.startActivity(Intent(ctx, ProductDetailActivity::class.java).putExtra("productId", cartItem.selprodId))
        }

        holder.productNameTV.setOnClickListener {
            ctx.startActivity(Intent(ctx, ProductDetailActivity::class.java).putExtra("productId", cartItem.selprodId))
        }
        // The layout and the button run the same check, so a quantity of 1 sends nothing. Above 1,
        // reduceQty still applies the minimum order quantity before the value is sent.
        holder.minusLL.setOnClickListener {
            if (holder.qtyTV.text.toString().toInt() > 1){
                cartListner.onQtyUpdate(cartItem.selprodId, reduceQty(holder,cartItem).toString(),position)
            }

        }
        // Both plus controls send the result of addQty, with the position and item captured when
        // this row was bound.
        holder.plusLL.setOnClickListener {
            cartListner.onQtyUpdate(cartItem.selprodId, addQty(holder,cartItem).toString(),position)
        }
        holder.minusIB.setOnClickListener {
            if (holder.qtyTV.text.toString().toInt() > 1){
                cartListner.onQtyUpdate(cartItem.selprodId, reduceQty(holder,cartItem).toString(),position)
            }

        }
        holder.plusIB.setOnClickListener {
            cartListner.onQtyUpdate(cartItem.selprodId, addQty(holder,cartItem).toString(),position)
        }

        holder.removeTV.setOnClickListener {
            cartListner.onRemoveFromCart(position,cartItem.productKey)
        }

        holder.favTV.setOnClickListener {
            // An is_favorite of "1" means the item is already wishlisted, so only a toast is shown
            // and the listener is not called.
            if(cartItem.is_favorite =="1"){
                Toast.makeText(ctx,base.labelManager.getValueForKey("buyerapp_already_added_to_your_wishlist",base.languageCode),Toast.LENGTH_SHORT).show()
            }else{
                cartListner.onAddToWhilst(position,cartItem.selprodId,cartItem.productKey)
            }
        }

        setProdImage(holder, cartItem.productImage)
    }

    private fun setProdImage(holder: ViewHolder, productImage: String) {
        // The same placeholder image is shown while loading and when loading fails.
        Glide.with(ctx).load(productImage).placeholder(R.drawable.no_image_placeholder).error(R.drawable.no_image_placeholder).into(holder.prodImageIV)
    }

    /**
     * Decrements only when qty > min order qty. For example, qty 3 with min 2 gives 2. Otherwise
     * the unchanged value is returned and still sent.
     */
    private fun reduceQty(holder: CartProductsAdapter.ViewHolder, cartItem: CartItem.Body.CartItem.Product):CharSequence {
        var qty = holder.qtyTV.text.toString().toInt()
        if (qty > cartItem.selprodMinOrderQty.toInt()){
            qty--
        }
        return qty.toString()
    }

    /**
     * Increments only while qty is below selprodStock. For example, qty 5 with stock 5 shows the
     * no-more-stock toast and returns "5", which the caller still sends.
     */
    private fun addQty(holder: CartProductsAdapter.ViewHolder, cartItem: CartItem.Body.CartItem.Product): CharSequence {
        var qty = holder.qtyTV.text.toString().toInt()
        if (qty < cartItem.selprodStock.toInt()){
            qty += 1
        }else{
            (ctx as BaseActivity).showToast(base.labelManager.getValueForKey("buyerapp_no_more_stock_available",base.languageCode))
        }
        return qty.toString()
    }

    /**
     * Holds the row's views, looked up once per inflated row so that each later bind reuses them.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var productNameTV: TextViewBold = itemView.findViewById(R.id.prodNameTV)
        var optionTV: TextViewRegular = itemView.findViewById(R.id.optionTV)
        var priceTV: TextViewBold = itemView.findViewById(R.id.priceTV)
        var oldPriceTV: TextViewRegular = itemView.findViewById(R.id.oldPriceTV)
        var prodImageIV: ImageView = itemView.findViewById(R.id.prodImageIV)
        var qtyTV: TextViewBold = itemView.findViewById(R.id.qtyTV)
        var plusIB: ImageButton = itemView.findViewById(R.id.plusTV)
        var minusIB: ImageButton = itemView.findViewById(R.id.minusTV)
        var plusLL: LinearLayout = itemView.findViewById(R.id.plusLL)
        var minusLL: LinearLayout = itemView.findViewById(R.id.minusLL)
        var removeTV: TextViewBold = itemView.findViewById(R.id.removeTV)
        var favTV: TextViewBold = itemView.findViewById(R.id.favTV)
        var bottomLine: View = itemView.findViewById(R.id.bottomLine)

    }

}
