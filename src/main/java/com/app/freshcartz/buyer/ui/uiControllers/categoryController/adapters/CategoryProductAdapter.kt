/*
 * Binds a list of product entries to RecyclerView rows. Each row shows the name, category, price,
 * veg marker, favorite heart, an optional variant spinner and a quantity stepper. onBindViewHolder
 * fills a row from the item at its position and wires handlers that pass cart, favorite and option
 * actions to the three listeners, along with the row position. The quantity lives only in each
 * row's qtyTV text: the stepper helpers read and clamp it, and the add-to-cart handler sends it.
 * The context must be a BaseActivity, because binding casts it to one for labels and animations.
 */
package com.app.freshcartz.buyer.ui.uiControllers.categoryController.adapters

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.CartListner
import com.app.freshcartz.buyer.ui.interfaces.FavoriteListner
import com.app.freshcartz.buyer.ui.interfaces.OptionChangeListner
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.OptionsItem
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.ProductsItem
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductDetailActivity
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide

/**
 * brands is read by position, and the favorite handler writes is_favorite back into its elements,
 * so callers see toggles without a reload. base supplies the labels for the stock-limit toast.
 */
class CategoryProductAdapter(private val ctx: Context, val brands: List<ProductsItem>, val cartListner: CartListner, val favoriteListner: FavoriteListner, val optionChangeListner: OptionChangeListner, var base: BaseActivity) : RecyclerView.Adapter<CategoryProductAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryProductAdapter.ViewHolder {
        val v = LayoutInflater.from(ctx).inflate(R.layout.list_item_product, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    /**
     * Every listener is reassigned on each bind because holders are recycled. The lambdas capture
     * this bind's position and item, so a handler from an earlier bind must not survive.
     */
    override fun onBindViewHolder(holder: CategoryProductAdapter.ViewHolder, position: Int) {

        val item = brands[position]
        holder.prodCatTV.text = Utils.convertHtmlTag(item.prodcat_name!!)
        holder.prodNameTV.text = Utils.convertHtmlTag(item.product_name!!)

        // A positive cartItemQty wins; otherwise the minimum order quantity is shown. For example,
        // "3" shows 3, while "0" or an empty value shows selprod_min_order_qty, such as "1". A
        // non-numeric value makes toInt throw.
        if (item.cartItemQty != null && item.cartItemQty != "") {
            if (item.cartItemQty?.toInt()!! > 0) {
                holder.qtyTV.text = item.cartItemQty
            } else {
                holder.qtyTV.text = item.selprod_min_order_qty
            }
        } else {
            holder.qtyTV.text = item.selprod_min_order_qty
        }

        holder.priceTV.text = DataHolder.instance?.priceWithSymbol(item.product_price!!)
        holder.priceTV.isSelected = true
        bindImage(holder, item.product_image!!)

        // Status "1" shows the veg icon and "2" the non-veg icon. Any other value hides the marker
        // but keeps its space, because INVISIBLE is used rather than GONE.
        if (item.product_veg_status!!.equals("1")) {
            holder.vegIV.visibility = View.VISIBLE
            holder.vegIV.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_veg))
        } else if (item.product_veg_status!!.equals("2")) {
            holder.vegIV.visibility = View.VISIBLE
            holder.vegIV.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_non_veg))
        } else {
            holder.vegIV.visibility = View.INVISIBLE
        }

        // Only "0" shows the outline heart; any other value shows the filled heart.
        if (item.is_favorite!!.equals("0")) {
            holder.heartIV.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_icon_awesome_heart))
        } else {
            holder.heartIV.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.heart_full))
        }
        // The cast throws if ctx is not a BaseActivity. After it, ctx is smart-cast, which is what
        // lets the later shake and bounce calls on ctx compile.
        holder.txtOutOfStock.text = (ctx as BaseActivity).labelManager.getValueForKey("buyerapp_out_of_stock", ctx.languageCode)
        // The nullable equals sends a null flag to the else branch. That branch shows the old
        // price struck through, next to the discount text.
        if (item.special_price_found.equals("0")) {
            holder.originalPriceTV.visibility = View.GONE
            holder.discountTV.visibility = View.INVISIBLE
        } else {
            holder.originalPriceTV.visibility = View.VISIBLE
            holder.discountTV.visibility = View.VISIBLE
            holder.originalPriceTV.text = item.old_price
            holder.discountTV.text = item.discounted_price
            holder.originalPriceTV.paintFlags = holder.originalPriceTV.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // The spinner only becomes clickable after a touch, so programmatic selections don't report an option change
        holder.optionsSP.isClickable = false
        holder.optionsSP.setOnTouchListener { v, event ->
            holder.optionsSP.isClickable = true
            false
        }

        holder.optionsSP.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

            // pos indexes item.options directly, which works because setOptions fills the spinner
            // in list order.
            override fun onItemSelected(parent: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                if (holder.optionsSP.isClickable) {
                    // The listener receives the option's key, not its visible label.
                    optionChangeListner.onOptionChange(position, item.options?.get(pos)?.key.toString())
                }
                // The flag is reset after every selection so the next programmatic setSelection,
                // such as one from a rebind, stays silent.
                holder.optionsSP.isClickable = false
            }

        }


        // Pre-selects the option whose key equals this product's selprod_id.
        if (!item.options.isEmpty()) {
            holder.optionsFL.visibility = View.VISIBLE
            setOptions(holder.optionsSP, item.selprod_id!!, item.options)

        } else {
            holder.optionsFL.visibility = View.INVISIBLE

        }

        // Opens the detail screen with selprod_id passed as the "productId" extra.
        holder.photoIV.setOnClickListener {
            Intent(ctx, ProductDetailActivity::class.java).putExtra("productId", item.selprod_id).run {
                ctx.startActivity(this)
            }
        }

        // The icon buttons and their enclosing layouts share the same handlers, so a tap on either
        // changes the quantity equally. Only the shown text changes; nothing is sent until
        // add-to-cart.
        holder.minusTV.setOnClickListener {
            holder.qtyTV.text = reduceQty(holder, item)

        }

        holder.plusTV.setOnClickListener {
            holder.qtyTV.text = addQty(holder, item)

        }

        holder.minusLL.setOnClickListener {
            holder.qtyTV.text = reduceQty(holder, item)
        }

        holder.plusLL.setOnClickListener {
            holder.qtyTV.text = addQty(holder, item)
        }
        // An item already in the cart, with a quantity above 0, gets its quantity updated and the
        // handler returns early. Otherwise it is added by selprod_id, or by the key of the
        // selected spinner option when options exist.
        holder.addtocartTV.setOnClickListener {
            ctx.shake(holder.photoIV)
            if (item.cartItemQty != null && item.cartItemQty != "") {
                if (item.cartItemQty?.toInt()!! > 0) {
                    cartListner.onQtyUpdate(item.selprod_id!!, holder.qtyTV.text.toString(), position)
                    return@setOnClickListener
                }
            }
            if (item.options.isEmpty()) {
                cartListner.addToCart(item.selprod_id!!, holder.qtyTV.text.toString(), position)
            } else {
                cartListner.addToCart(item.options.get(holder.optionsSP.selectedItemPosition)?.key.toString(), holder.qtyTV.text.toString(), position)
            }
        }

        // The icon and the stored flag toggle only for a logged-in user. onMarkFavorite is still
        // called with true in every case.
        holder.heartIV.setOnClickListener {
            if (DataHolder.instance!!.isLoggedIn()) {
                if (item.is_favorite == "0") {
                    holder.heartIV.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.heart_full))
                    ctx.bounce(holder.heartIV)
                    brands[position].is_favorite = "1"
                } else {
                    holder.heartIV.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_icon_awesome_heart))
                    ctx.bounce(holder.heartIV)
                    brands[position].is_favorite = "0"
                }
            }
            favoriteListner.onMarkFavorite(item.selprod_id!!, true)


        }

    }

    private fun bindImage(holder: CategoryProductAdapter.ViewHolder, image: String) {
        Glide.with(ctx).load(image).placeholder(R.drawable.no_image_placeholder).error(R.drawable.no_image_placeholder).into(holder.photoIV)

    }

    /**
     * Labels are copied in list order, so spinner position i always maps to options[i].
     */
    fun setOptions(sp: Spinner, prodId: String, options: List<OptionsItem>) {
        var i = 0
        val arr = arrayOfNulls<String>(options.size)
        var j = 0
        for (op in options) {
            arr[j++] = op.value
        }
        val adapter = ArrayAdapter(ctx, R.layout.spinner_textview, arr)
        adapter.setDropDownViewResource(R.layout.spinner_textview_dropdown)
        sp.adapter = adapter

        // Every option whose key matches calls setSelection, so the last match wins. With no
        // match, the spinner stays at position 0. For example, keys [10, 12] with prodId "12"
        // select position 1.
        for (op in options) {
            if (op.key.toString() == prodId) {
                sp.setSelection(i)
            }
            i++
        }


    }

    /**
     * The quantity never drops below the minimum order quantity. With a minimum of 2, a shown 3
     * becomes 2, and a shown 2 stays 2. Unparseable text in qtyTV throws.
     */
    private fun reduceQty(holder: ViewHolder, item: ProductsItem): CharSequence? {
        var qty = holder.qtyTV.text.toString().toInt()
        if (qty > item.selprod_min_order_qty!!.toInt()) {
            qty--
        }
        return qty.toString()
    }

    /**
     * The quantity is capped at 50. For example, 49 becomes 50, while 50 shows the no-more-stock
     * toast and is returned unchanged.
     */
    private fun addQty(holder: ViewHolder, item: ProductsItem): CharSequence? {
        var qty = holder.qtyTV.text.toString().toInt()
        if (qty < 50) {

            qty += 1
        } else {
            (ctx as BaseActivity).showToast((base.labelManager.getValueForKey("buyerapp_no_more_stock_available", base.languageCode)))

        }
        return qty.toString()

    }

    /**
     * Looks up each row's views once when the holder is created, so binding does not search the
     * layout again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var photoIV: ImageView = itemView.findViewById<ImageView>(R.id.photoIV)
        var vegIV: ImageView = itemView.findViewById<ImageView>(R.id.vegIV)
        var prodCatTV: TextViewBold = itemView.findViewById<TextViewBold>(R.id.prodCatTV)
        var discountTV: TextViewBold = itemView.findViewById<TextViewBold>(R.id.discountTV)
        var prodNameTV: TextViewRegular = itemView.findViewById<TextViewRegular>(R.id.prodNameTV)
        var priceTV: TextViewRegular = itemView.findViewById<TextViewRegular>(R.id.priceTV)
        var rootLL: LinearLayout = itemView.findViewById<LinearLayout>(R.id.rootLL)
        var optionsFL: FrameLayout = itemView.findViewById<FrameLayout>(R.id.optionsFL)
        var optionsSP: Spinner = itemView.findViewById<Spinner>(R.id.optionsSP)
        var originalPriceTV: TextViewRegular = itemView.findViewById<TextViewRegular>(R.id.originalPriceTV)
        var minusTV: ImageButton = itemView.findViewById<ImageButton>(R.id.minusTV)
        var plusTV: ImageButton = itemView.findViewById<ImageButton>(R.id.plusTV)
        var minusLL: LinearLayout = itemView.findViewById<LinearLayout>(R.id.minusLL)
        var plusLL: LinearLayout = itemView.findViewById<LinearLayout>(R.id.plusLL)
        var addtocartTV: ImageButton = itemView.findViewById<ImageButton>(R.id.addtocartTV)
        var qtyTV: TextViewBold = itemView.findViewById<TextViewBold>(R.id.qtyTV)
        var heartIV: ImageView = itemView.findViewById<ImageView>(R.id.heartIV)
        var outOfStockRL: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.outOfStockRL)
        var txtOutOfStock: TextViewBold = itemView.findViewById<TextViewBold>(R.id.txt_out_of_stock)

    }

}
