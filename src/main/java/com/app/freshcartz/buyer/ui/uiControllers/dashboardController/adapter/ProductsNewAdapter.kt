/*
 * Turns dashboard product records into list rows showing name, price, an optional struck-through
 * old price, a veg marker, an image and a quantity stepper, and sends row actions out to
 * listeners. onBindViewHolder fills a recycled ViewHolder from the record at its position and
 * wires every click handler. The stepper only rewrites the quantity text, and the add-to-cart
 * button reads that text back to call either onQtyUpdate or addToCart on CartListner. Variant
 * options fill a Spinner through setOptions, and only selections the user touched reach
 * OptionChangeListner. The context must be a BaseActivity, because the click handlers cast it.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter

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
import android.widget.Spinner
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.CartListner
import com.app.freshcartz.buyer.ui.interfaces.OptionChangeListner
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.OptionsItem
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductDetailActivity
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.bumptech.glide.Glide

class ProductsNewAdapter(private val ctx: Context,
                         val products: List<DashBoard.Data.Collection.Record>,
                         val cartListner: CartListner,
                         var labelManager: LabelManager,
                         val optionChangeListner: OptionChangeListner)
    : RecyclerView.Adapter<ProductsNewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(ctx).inflate(R.layout.items_new_product, parent, false))
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val record = products[position]
        holder.prodNameTV.text = record.product_name
        holder.priceTV.text = record.product_price

        // A record already in the cart starts at its cart quantity, otherwise at the minimum order
        // quantity; e.g. cartItemQty "3" shows 3, while null, "" or "0" shows
        // selprod_min_order_qty. toInt throws on non-numeric text.
        if(record.cartItemQty!= null && record.cartItemQty!=""  && record.cartItemQty?.toInt()!! > 0){
            holder.qtyTv.text =  record.cartItemQty
        }else{
            holder.qtyTv.text = record.selprod_min_order_qty
        }

        // Only the exact string "0" hides both special-price views; any other value, null
        // included, shows old_price struck through next to discounted_price.
        if (record.special_price_found == "0"){
            holder.newPrice.visibility = View.GONE
            holder.discountedPrice.visibility = View.GONE
        } else {
            holder.newPrice.visibility = View.VISIBLE
            holder.discountedPrice.visibility = View.VISIBLE
            // The strike flag is only ever added, never cleared, on recycled views, but the view
            // is hidden whenever no special price applies.
            holder.newPrice.paintFlags = holder.newPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.newPrice.text = record.old_price
            holder.discountedPrice.text = record.discounted_price + " "
        }

        bindBrand(holder, record.product_image)

        // "1" selects the veg icon and "2" the non-veg icon; anything else uses INVISIBLE so the
        // icon keeps its layout space. The !! throws if the status is null.
        when {
            record.product_veg_status!!.contentEquals("1") -> {
                holder.vegIV.visibility = View.VISIBLE
                holder.vegIV.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_veg))
            }
            record.product_veg_status.contentEquals("2") -> {
                holder.vegIV.visibility = View.VISIBLE
                holder.vegIV.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_non_veg))
            }
            else -> {
                holder.vegIV.visibility = View.INVISIBLE
            }
        }

        // Opening the detail screen with selprod_id depends on the activity's isLocation flag;
        // without it the tap does nothing.
        holder.itemView.setOnClickListener{
            if ((ctx as BaseActivity).isLocation) {
                ctx.startActivity(Intent(ctx, ProductDetailActivity::class.java).putExtra(
                    "productId", record.selprod_id))
            }
        }

        // The layout and the button on each side run the same handler, so either target works. The
        // new value lives only in qtyTv and is not written back to the record.
        holder.minusLL.setOnClickListener { holder.qtyTv.text = reduceQty(holder, record) }
        holder.minusTV.setOnClickListener { holder.qtyTv.text = reduceQty(holder, record) }
        holder.plusLL.setOnClickListener { holder.qtyTv.text = addQty(holder, record) }
        holder.plusTV.setOnClickListener { holder.qtyTv.text = addQty(holder, record) }
        // A product already in the cart gets a quantity update; otherwise it is added. When
        // options exist, the key of the selected spinner entry is sent in place of selprod_id.
        holder.addtocartTV.setOnClickListener{
            (ctx as BaseActivity).shake(holder.logoIV)
            if(record.cartItemQty!= null && record.cartItemQty!=""  && record.cartItemQty?.toInt()!! > 0){
                cartListner.onQtyUpdate(record.selprod_id, holder.qtyTv.text.toString(), position)
            }else{
                if (record.options.isEmpty())
                    cartListner.addToCart(record.selprod_id, holder.qtyTv.text.toString(), position)
                else
                    cartListner.addToCart(record.options[holder.optionsSP.selectedItemPosition].key.toString(), holder.qtyTv.text.toString(), position)
            }
        }

        // The spinner only becomes clickable on touch, so programmatic selections don't trigger an option change
        holder.optionsSP.isClickable = false
        // Returning false lets the spinner still handle the touch and open its dropdown.
        holder.optionsSP.setOnTouchListener {_, _ ->
            holder.optionsSP.isClickable = true
            false
        }

        // onItemSelected also fires for setSelection calls, so the clickable flag separates user
        // picks from programmatic ones. The flag is reset after each call so one touch yields at
        // most one option change. position is captured when the row is bound.
        holder.optionsSP.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                if (holder.optionsSP.isClickable){
                    optionChangeListner.onOptionChange(position, record.options[pos].key.toString())
                }
                holder.optionsSP.isClickable = false
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // INVISIBLE rather than GONE keeps row heights aligned whether or not options exist.
        if (record.options.isNotEmpty()) {
            holder.optionsFL.visibility = View.VISIBLE
            setOptions(holder.optionsSP, record.selprod_id, record.options)
        } else
            holder.optionsFL.visibility = View.INVISIBLE

    }

    /**
     * The placeholder is shown while the image loads, and the same drawable is shown if loading
     * fails.
     */
    private fun bindBrand(holder: ViewHolder, image: String?) {
        Glide.with(ctx)
            .load(image)
            .placeholder(R.drawable.no_image_placeholder)
            .error(R.drawable.no_image_placeholder)
            .into(holder.logoIV)
    }

    /**
     * Option values become the spinner labels in list order, then the entry whose key string
     * equals prodId is selected; e.g. keys [10, 12] with prodId "12" selects index 1. If nothing
     * matches, the adapter's default first entry stays; if several match, the last one wins.
     */
    private fun setOptions(sp: Spinner, prodId: String?, options: List<OptionsItem>) {
        val ss: Array<String?> = arrayOfNulls(options.size)
        var i  = 0
        for (os in options) {
            ss[i++] = os.value
        }
        val spinnerArrayAdapter: ArrayAdapter<String?> =
            ArrayAdapter(ctx, R.layout.spinner_textview, ss)
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_textview_dropdown)
        sp.adapter = spinnerArrayAdapter
        i = 0
        for (os in options) {
            if (os.key.toString() == prodId) sp.setSelection(i)
            i++
        }
    }

    /**
     * Looks up each child view once per inflated row so binding does not repeat findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var logoIV: ImageView = itemView.findViewById(R.id.shopIV)
        var vegIV: ImageView = itemView.findViewById(R.id.vegIV)
        var prodNameTV: TextView = itemView.findViewById(R.id.prodNameTV)
        var priceTV: TextView = itemView.findViewById<TextViewBold>(R.id.priceTV)
        var qtyTv: TextView = itemView.findViewById<TextViewBold>(R.id.qtyTV)
        var newPrice: TextView = itemView.findViewById<TextViewBold>(R.id.newPrice)
        var discountedPrice: TextView = itemView.findViewById<TextViewBold>(R.id.discountedPrice)
        var optionsSP: Spinner = itemView.findViewById(R.id.optionsSP)
        var plusLL: LinearLayout = itemView.findViewById(R.id.plusLL)
        var minusLL: LinearLayout = itemView.findViewById(R.id.minusLL)
        var addtocartTV: ImageButton = itemView.findViewById(R.id.addtocartTV)
        var minusTV: ImageButton = itemView.findViewById(R.id.minusTV)
        var plusTV: ImageButton = itemView.findViewById(R.id.plusTV)
        var optionsFL: FrameLayout = itemView.findViewById(R.id.optionsFL)
    }

    /**
     * Parses the shown quantity and lowers it only while it is above the minimum order quantity;
     * with a minimum of 2, a shown 5 becomes 4 and a shown 2 stays 2.
     */
    private fun reduceQty(holder: ViewHolder, brand: DashBoard.Data.Collection.Record): CharSequence {
        var qty: Int = holder.qtyTv.text.toString().toInt()

        if (qty > brand.selprod_min_order_qty.toInt())
            --qty
        return qty.toString()
    }

    /**
     * The upper bound is fixed at 50: 49 becomes 50, while 50 stays 50 and shows a localized toast
     * using the store's lang_code.
     */
    private fun addQty(holder: ViewHolder, brand: DashBoard.Data.Collection.Record): CharSequence {
        var qty: Int = holder.qtyTv.text.toString().toInt()
        if (qty < 50) {
            ++qty
        } else {
            (ctx as BaseActivity).showToast(labelManager.getValueForKey(
                "buyerapp_no_more_stock_available",
                DataHolder.instance!!.getStore(ctx).getString("lang_code")))
        }
        return qty.toString()
    }
}
