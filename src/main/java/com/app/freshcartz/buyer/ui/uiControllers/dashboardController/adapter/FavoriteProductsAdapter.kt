/*
 * Binds a list of favorite products to RecyclerView rows, each showing category, name, option,
 * price, an optional struck-through old price with discount, a veg marker and an editable
 * quantity. The quantity lives only in the row's qtyTV text. The plus and minus handlers read that
 * text, keep it between the product's minimum order quantity and its stock, and write it back. The
 * add-to-cart button then passes that text to CartListner. Tapping the row opens
 * ProductDetailActivity with selprod_id, and the remove button hands the product and its position
 * to FavoriteListner.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.CartListner
import com.app.freshcartz.buyer.ui.interfaces.FavoriteListner
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.FavoriteProduct
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductDetailActivity
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide

class FavoriteProductsAdapter(private val ctx: Context,
                              val brands: List<FavoriteProduct.Data.Products>,
                              val cartListner: CartListner,
                              val favListner: FavoriteListner,
                              base: BaseActivity
) : RecyclerView.Adapter<FavoriteProductsAdapter.ViewHolder>() {

    /**
     * Used for localized labels and toasts; the click handlers also cast ctx to BaseActivity, so
     * ctx must be one as well.
     */
    var baseActivity: BaseActivity = base

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(ctx).inflate(R.layout.list_item_fav_products, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    /**
     * Every listener is set again on each bind, so a recycled holder always acts on the product
     * and position it currently shows.
     */
    override fun onBindViewHolder(h: ViewHolder, i: Int) {
        val category = brands[i]
        h.prodCatTV.text = Utils.convertHtmlTag(category.prodcat_name)
        h.prodNameTV.text = Utils.convertHtmlTag(category.product_name)
        h.priceTV.text = category.product_price
        h.optionNameTV.text = category.optionvalue_name

        // The starting quantity is the cart quantity when it parses to a positive number,
        // otherwise the minimum order quantity; for example, "3" shows 3, while "0" or "" shows
        // selprod_min_order_qty.
        if (category.cartItemQty == null || category.cartItemQty == "") {
            h.qtyTV.text = category.selprod_min_order_qty
        } else {
            if (category.cartItemQty?.toInt()!! > 0) {
                h.qtyTV.text = category.cartItemQty
            } else {
                h.qtyTV.text = category.selprod_min_order_qty
            }
        }

        bindImage(h, category.product_image)

        // The two prices are compared as strings, so only identical text counts as no discount;
        // the old price is removed from layout (GONE) while the discount keeps its space
        // (INVISIBLE).
        if (category.old_price == category.product_price) {
            h.originalPriceTV.visibility = View.GONE
            h.discountTV.visibility = View.INVISIBLE
        } else {
            // OR-ing the flag adds strike-through without dropping the view's other paint flags.
            h.originalPriceTV.paintFlags = h.originalPriceTV.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            h.originalPriceTV.text = category.old_price
            h.discountTV.text = category.discounted_price
            h.originalPriceTV.visibility = View.VISIBLE
            h.discountTV.visibility = View.VISIBLE
        }

        // The out-of-stock text is looked up by key in the activity's current language.
        h.txtOutOfStock.text = baseActivity.labelManager.getValueForKey("buyerapp_out_of_stock",baseActivity.languageCode)
        h.roorLL.setOnClickListener {
            ctx.startActivity(Intent(ctx, ProductDetailActivity::class.java).putExtra("productId", category.selprod_id))
        }

        h.removeIB.setOnClickListener {
            // The position captured at bind time is what the listener receives.
            favListner.onMarkFavoriteProduct(category.selprod_id, true, i)
        }

        // Uses the same test as the initial quantity: a positive cartItemQty means the item is
        // already in the cart, so the displayed quantity goes to onQtyUpdate; otherwise it goes to
        // addToCart.
        h.addtocartTV.setOnClickListener {
            (ctx as BaseActivity).shake(h.photoIV)
            if(category.cartItemQty == null || category.cartItemQty == ""){
                cartListner.addToCart(category.selprod_id, h.qtyTV.text.toString(),i)
            } else{
                if (category.cartItemQty?.toInt()!! > 0) {
                    cartListner.onQtyUpdate(category.selprod_id, h.qtyTV.text.toString(),i)
                } else{
                    cartListner.addToCart(category.selprod_id, h.qtyTV.text.toString(),i)
                }
            }
        }
        // The small buttons and their surrounding layouts run the same step, which widens the tap
        // target.
        h.minusTV.setOnClickListener {
            h.qtyTV.text = reduceQty(h, category)
        }
        h.plusTV.setOnClickListener {
            h.qtyTV.text = addQty(h, category)
        }
        h.minusLL.setOnClickListener {
            h.qtyTV.text = reduceQty(h, category)
        }
        h.plusLL.setOnClickListener {
            h.qtyTV.text = addQty(h, category)
        }
        // Status "1" shows the veg icon and "2" the non-veg icon; any other value hides the marker
        // but keeps its space.
        if (category.product_veg_status.contentEquals("1")) {
            h.vegIV.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_veg))
            h.vegIV.visibility = View.VISIBLE
        } else if (category.product_veg_status.contentEquals("2")) {
            h.vegIV.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_non_veg))
            h.vegIV.visibility = View.VISIBLE
        } else {
            h.vegIV.visibility = View.INVISIBLE
        }

    }

    /**
     * The placeholder is shown while the image loads and also when loading fails.
     */
    private fun bindImage(h: ViewHolder, image: String?) {
        Glide.with(ctx).load(image)
                .placeholder(R.drawable.no_image_placeholder)
                .error(R.drawable.no_image_placeholder)
                .into(h.photoIV)
    }

    /**
     * Looks up each child view once in the constructor so that binding does not search the view
     * tree again.
     */
    class ViewHolder : RecyclerView.ViewHolder {
        lateinit var photoIV: ImageView
        lateinit var prodCatTV: TextViewBold
        lateinit var removeIB: ImageButton
        lateinit var addtocartTV: ImageButton
        lateinit var optionNameTV: TextViewRegular
        lateinit var discountTV: TextViewBold
        lateinit var prodNameTV: TextViewRegular
        lateinit var priceTV: TextViewRegular
        lateinit var qtyTV: TextViewBold
        lateinit var txtOutOfStock: TextViewBold
        lateinit var minusTV: ImageButton
        lateinit var plusTV: ImageButton
        lateinit var minusLL: LinearLayout
        lateinit var plusLL: LinearLayout
        lateinit var roorLL: LinearLayout
        lateinit var originalPriceTV: TextViewRegular
        lateinit var outOfStockRL: RelativeLayout
        lateinit var vegIV: ImageView

        constructor(view: View) : super(view) {
            photoIV = view.findViewById(R.id.photoIV)
            prodCatTV = view.findViewById(R.id.prodCatTV)
            removeIB = view.findViewById(R.id.removeIB)
            addtocartTV = view.findViewById(R.id.addtocartTV)
            optionNameTV = view.findViewById(R.id.optionNameTV)
            discountTV = view.findViewById(R.id.discountTV)
            prodNameTV = view.findViewById(R.id.prodNameTV)
            priceTV = view.findViewById(R.id.priceTV)
            qtyTV = view.findViewById(R.id.qtyTV)
            txtOutOfStock = view.findViewById(R.id.txt_out_of_stock)
            minusTV = view.findViewById(R.id.minusTV)
            plusTV = view.findViewById(R.id.plusTV)
            minusLL = view.findViewById(R.id.minusLL)
            plusLL = view.findViewById(R.id.plusLL)
            roorLL = view.findViewById(R.id.rootLL)
            originalPriceTV = view.findViewById(R.id.originalPriceTV)
            outOfStockRL = view.findViewById(R.id.outOfStockRL)
            vegIV = view.findViewById(R.id.vegIV)
        }
    }

    /**
     * Parses the displayed quantity and lowers it only while it is above the minimum order
     * quantity; with a minimum of 2, 3 becomes 2 and 2 stays 2.
     */
    private fun reduceQty(h: ViewHolder, brand: FavoriteProduct.Data.Products): CharSequence? {
        var qtyCount = h.qtyTV.text.toString().toInt()
        if (qtyCount > brand.selprod_min_order_qty!!.toInt()) {
            qtyCount--
        }
        return qtyCount.toString()
    }

    /**
     * Raises the displayed quantity only while it is below selprod_stock; with a stock of 5, 4
     * becomes 5, and 5 stays 5 with a "no more stock" toast.
     */
    private fun addQty(h: ViewHolder, brand: FavoriteProduct.Data.Products): CharSequence? {
        var qtyCount = h.qtyTV.text.toString().toInt()
        if (qtyCount < brand.selprod_stock!!.toInt()) {
            qtyCount++

        } else {
            (ctx as BaseActivity).showToast(baseActivity.labelManager.getValueForKey("buyerapp_no_more_stock_available",baseActivity.languageCode))
        }

        return qtyCount.toString()
    }
}
