/*
 * Shows a brand's products as RecyclerView rows, each with name, category, price, discount, veg
 * mark, image, favourite heart, an option spinner and a quantity stepper. onCreateViewHolder
 * inflates a row and ViewHolder looks its views up once. onBindViewHolder fills them from the
 * product at that position and attaches the click handlers. The stepper only changes the row's
 * quantity text, which the cart button then passes to CartListner. Option picks and favourite taps
 * are reported through OptionChangeListner and FavoriteListner. The Context must be a
 * BaseActivity, because binding casts it to get labels, toasts, alerts and animations.
 */
package com.app.freshcartz.buyer.ui.uiControllers.productsController.adapters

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
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.CartListner
import com.app.freshcartz.buyer.ui.interfaces.FavoriteListner
import com.app.freshcartz.buyer.ui.interfaces.NotifyAlertListner
import com.app.freshcartz.buyer.ui.interfaces.OptionChangeListner
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changeEmailController.ChangeEmailActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductsOfBrand
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide

/**
 * Favourite taps write the new flag back into the brands list, so a later rebind of that position
 * shows the updated heart.
 */
class ProductsOfBrandAdapter(
    private val ctx: Context,
    val brands: List<ProductsOfBrand.Data.Products>,
    private val cartListner: CartListner,
    private val favoriteListner: FavoriteListner,
    val optionChangeListner: OptionChangeListner,
    var labelManager: LabelManager

) :
    RecyclerView.Adapter<ProductsOfBrandAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(ctx).inflate(R.layout.list_item_product, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val products: ProductsOfBrand.Data.Products = brands.get(position)
        holder.prodCatTV.setText(Utils.convertHtmlTag(products.prodcat_name))
        holder.prodNameTV.setText(Utils.convertHtmlTag(products.product_name))

        // A product already in the cart shows its cart quantity, for example "3". A null, empty or
        // "0" cart quantity falls back to the minimum order quantity. A non-empty cart quantity
        // must parse as an integer, or toInt throws.
        if (products.cartItemQty != null && products.cartItemQty != "" && products.cartItemQty!!.toInt() > 0) {
            holder.qtyTV.text = products.cartItemQty
        } else {
            holder.qtyTV.text = products.selprod_min_order_qty
        }
        holder.priceTV.text = products.product_price
        holder.priceTV.setSelected(true)
        bindImage(holder, products.product_image)
        // Recycled rows may have been left INVISIBLE by an earlier product, so visibility is
        // restored before the status check. A status of "1" or "2" picks an icon, and any other
        // value hides it.
        holder.vegIV.visibility = View.VISIBLE
        if (products.product_veg_status.contentEquals("1")) {
            holder.vegIV.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    R.drawable.ic_veg
                )
            )
        } else if (products.product_veg_status.contentEquals("2")) {
            holder.vegIV.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    R.drawable.ic_non_veg
                )
            )
        } else {
            holder.vegIV.visibility = View.INVISIBLE
        }
        // The cast throws if the Context is not a BaseActivity. After it, ctx is smart-cast for
        // the rest of this method, which the later shake, bounce, showAlert and showToast calls
        // rely on.
        holder.txtOutOfStock.text = (ctx as BaseActivity).labelManager.getValueForKey(
            "buyerapp_out_of_stock",
            ctx.getLanguageCode()
        )

        // Only "0" counts as not a favourite; any other value shows the filled heart.
        if (products.is_favorite() == "0") {
            holder.heartIV.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    R.drawable.ic_icon_awesome_heart
                )
            )
        } else {
            holder.heartIV.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    R.drawable.heart_full
                )
            )
        }

        // The old price is GONE, so it frees its space, while the discount stays INVISIBLE and
        // keeps its slot. With a special price, the old price is drawn struck through next to the
        // discounted price.
        if (products.special_price_found == "0") {

            holder.originalPriceTV.visibility = View.GONE
            holder.discountTV.visibility = View.INVISIBLE
        } else {

            holder.originalPriceTV.visibility = View.VISIBLE
            holder.discountTV.visibility = View.VISIBLE
            holder.originalPriceTV.setText(products.old_price)
            holder.discountTV.setText(products.discounted_price)
            holder.originalPriceTV.paintFlags =
                holder.originalPriceTV.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // The spinner only reports option changes after the user has touched it
        holder.optionsSP.isClickable = false
        // Returning false leaves the touch to the spinner, so it still opens normally.
        holder.optionsSP.setOnTouchListener { v, event ->
            holder.optionsSP.isClickable = true
            false
        }
        // The listener is attached before setOptions calls setSelection, so the clickable flag
        // reset above decides whether that programmatic pick gets reported.
        holder.optionsSP.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                pos: Int,
                id: Long
            ) {
                if (holder.optionsSP.isClickable) {
                    // The option index from the spinner maps straight into products.options,
                    // because setOptions fills the spinner in that same order.
                    optionChangeListner.onOptionChange(position, products.options[pos].key.toString())
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        // INVISIBLE rather than GONE keeps rows with and without options at the same layout
        // height.
        if (!products.options.isEmpty()) {

            holder.optionsFL.visibility = View.VISIBLE
            setOptions(holder.optionsSP, products.selprod_id, products.options)
        } else {

            holder.optionsFL.visibility = View.INVISIBLE
        }
        holder.rootLL.setOnClickListener {
            ctx.startActivity(
                Intent(ctx, ProductDetailActivity::class.java)
                    .putExtra("productId", products.selprod_id)
            )
        }
        // Each stepper has two targets, the icon and its surrounding layout. Both run the same
        // helper and only rewrite the quantity text; nothing reaches the cart until the add button
        // is pressed.
        holder.minusTV.setOnClickListener {
            holder.qtyTV.text = reduceQty(holder, products)
        }

        holder.plusTV.setOnClickListener {
            holder.qtyTV.text = addQty(holder, products)
        }

        holder.minusLL.setOnClickListener {
            holder.qtyTV.text = reduceQty(holder, products)
        }

        holder.plusLL.setOnClickListener {
            holder.qtyTV.text = addQty(holder, products)
        }

        holder.addtocartTV.setOnClickListener {
            ctx.shake(holder.photoIV)
            // Rows already in the cart send a quantity update. Otherwise the item is added, using
            // selprod_id when there are no options, or the key of the option currently selected in
            // the spinner.
            if (products.cartItemQty != null && products.cartItemQty != "" && products.cartItemQty!!.toInt() > 0) {
                cartListner.onQtyUpdate(products.selprod_id, holder.qtyTV.text.toString(), position)

            } else {
                if (products.options.isEmpty()) {
                    cartListner.addToCart(
                        products.selprod_id,
                        holder.qtyTV.text.toString(), position
                    )
                } else {
                    cartListner.addToCart(
                        products.options[holder.optionsSP.selectedItemPosition].key.toString(),
                        holder.qtyTV.text.toString(),
                        position
                    )
                }

            }
        }
        holder.heartIV.setOnClickListener {
            // Not logged in gives a login toast. Logged in without a confirmed email or phone
            // shows an alert whose Yes opens ChangeEmailActivity with change_email set. Otherwise
            // the heart toggles locally and the listener is told.
            if (DataHolder.getInstance()!!.isLoggedIn()) {
                if (!DataHolder.getInstance()!!.getStore(ctx)
                        .getBooleanForFacebookSignUp("user_email_phone_available")
                ) {
                    ctx.showAlert(
                        ctx,
                        ctx.labelManager.getValueForKey(
                            "buyerapp_please_confirm_email",
                            DataHolder.getInstance()!!.getStore(ctx)
                                .getString("lang_code")
                        ),
                        ctx.labelManager,
                        true,
                        object : NotifyAlertListner {
                            override fun onYes() {
                                ctx.startActivity(
                                    Intent(
                                        ctx,
                                        ChangeEmailActivity::class.java
                                    )
                                        .putExtra("change_email", true)
                                )
                            }

                            override fun onNo() {

                            }

                        }, false
                    )
                } else {
                    if (DataHolder.getInstance()!!.isLoggedIn()) {
                        if (products.is_favorite().equals("0")) {
                            holder.heartIV.setImageDrawable(
                                ContextCompat.getDrawable(
                                    ctx,
                                    R.drawable.heart_full
                                )
                            )
                            // Writing through brands keeps the list in step with the icon, so
                            // recycling the row does not bring back the old state.
                            brands.get(position).set_favorite("1")
                            ctx.bounce(holder.heartIV)

                        } else {
                            holder.heartIV.setImageDrawable(
                                ContextCompat.getDrawable(
                                    ctx,
                                    R.drawable.ic_icon_awesome_heart
                                )
                            )
                            brands.get(position).set_favorite("0")
                            ctx.bounce(holder.heartIV)
                        }
                    }
                    // The listener gets the same arguments whether the product was just marked or
                    // unmarked.
                    favoriteListner.onMarkFavorite(products.selprod_id, true)
                }
            } else {
                ctx.showToast(
                    ctx.labelManager.getValueForKey(
                        "buyerapp_login_required",
                        ctx.getLanguageCode()
                    )
                )
            }
        }
    }

    /**
     * The same placeholder covers both loading and a failed load, so a row never keeps a previous
     * product's image from recycling.
     */
    private fun bindImage(holder: ViewHolder, image: String) {
        Glide.with(ctx).load(image).placeholder(R.drawable.no_image_placeholder)
            .error(R.drawable.no_image_placeholder)
            .into(holder.photoIV)
    }

    /**
     * Each view is looked up once when the holder is created and then reused on every bind of that
     * row.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var photoIV: ImageView
        lateinit var vegIV: ImageView
        lateinit var prodCatTV: TextViewBold
        lateinit var discountTV: TextViewBold
        lateinit var prodNameTV: TextViewRegular
        lateinit var priceTV: TextViewRegular
        lateinit var rootLL: LinearLayout
        lateinit var optionsFL: FrameLayout
        lateinit var optionsSP: Spinner
        lateinit var originalPriceTV: TextViewRegular
        lateinit var minusTV: ImageButton
        lateinit var plusTV: ImageButton
        lateinit var minusLL: LinearLayout
        lateinit var plusLL: LinearLayout
        lateinit var addtocartTV: ImageButton
        lateinit var qtyTV: TextViewBold
        lateinit var heartIV: ImageView
        lateinit var outOfStockRL: RelativeLayout
        lateinit var txtOutOfStock: TextViewBold

        init {
            photoIV = itemView.findViewById(R.id.photoIV)
            vegIV = itemView.findViewById(R.id.vegIV)
            prodCatTV = itemView.findViewById(R.id.prodCatTV)
            discountTV = itemView.findViewById(R.id.discountTV)
            prodNameTV = itemView.findViewById(R.id.prodNameTV)
            priceTV = itemView.findViewById(R.id.priceTV)
            rootLL = itemView.findViewById(R.id.rootLL)
            optionsFL = itemView.findViewById(R.id.optionsFL)
            optionsSP = itemView.findViewById(R.id.optionsSP)
            originalPriceTV = itemView.findViewById(R.id.originalPriceTV)
            minusTV = itemView.findViewById(R.id.minusTV)
            plusTV = itemView.findViewById(R.id.plusTV)
            minusLL = itemView.findViewById(R.id.minusLL)
            plusLL = itemView.findViewById(R.id.plusLL)
            addtocartTV = itemView.findViewById(R.id.addtocartTV)
            qtyTV = itemView.findViewById(R.id.qtyTV)
            heartIV = itemView.findViewById(R.id.heartIV)
            outOfStockRL = itemView.findViewById(R.id.outOfStockRL)
            txtOutOfStock = itemView.findViewById(R.id.txt_out_of_stock)

        }
    }

    /**
     * Fills the spinner with the option values in list order and selects the option whose key
     * equals prodId.
     */
    private fun setOptions(
        sp: Spinner,
        prodId: String,
        options: List<ProductsOfBrand.Data.Products.Option>
    ) {
        var i = 0
        val arr = arrayOfNulls<String>(options.size)
        // The array is sized to the option count, so every slot is filled in the same order as
        // options.
        for (option in options) arr[i++] = option.value
        val fillterTypeAdapter = ArrayAdapter(ctx, R.layout.spinner_textview, arr)
        fillterTypeAdapter.setDropDownViewResource(R.layout.spinner_textview_dropdown)
        sp.adapter = fillterTypeAdapter
        i = 0
        // If several keys match prodId, the last one wins. If none match, nothing is selected here
        // and the spinner keeps whatever selection the new adapter gave it.
        for (option in options) {
            if (option.key.toString().equals(prodId))
                sp.setSelection(i)
            i++
        }
    }

    /**
     * Lowers the shown quantity by one but never below the minimum order quantity. With min 2, a
     * shown 3 becomes 2 and a shown 2 stays 2. Both values must parse as integers.
     */
    private fun reduceQty(
        holder: ProductsOfBrandAdapter.ViewHolder,
        brand: ProductsOfBrand.Data.Products
    ): CharSequence {
        var qty = holder.qtyTV.text.toString().toInt()
        val minQty = brand.selprod_min_order_qty!!.toInt()
        if (qty > minQty) {
            qty--
        }
        return qty.toString()
    }

    /**
     * Raises the shown quantity by one up to selprod_stock. With stock 5, a shown 4 becomes 5,
     * while a shown 5 stays 5 and shows the no-more-stock toast instead.
     */
    private fun addQty(
        holder: ProductsOfBrandAdapter.ViewHolder,
        brand: ProductsOfBrand.Data.Products
    ): CharSequence {
        var qty = holder.qtyTV.text.toString().toInt()
        val maxQty = brand.selprod_stock!!.toInt()
        if (qty < maxQty) {
            qty++
        } else {
            (ctx as BaseActivity).showToast(
                labelManager.getValueForKey(
                    "buyerapp_no_more_stock_available",
                    DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")
                )
            )
        }
        return qty.toString()
    }
}
