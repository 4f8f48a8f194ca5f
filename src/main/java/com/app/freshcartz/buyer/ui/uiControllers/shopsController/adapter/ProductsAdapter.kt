/*
 * Shows a shop's products as RecyclerView rows, binding the name, category, price, discount, veg
 * marker, favourite heart and option spinner, and passing taps to the cart, favourite and option
 * listeners. Rows come from filterableList, which starts as brands and is replaced by the Filter's
 * publishResults. Each row keeps its working quantity in the qtyTV text: the minus and plus
 * handlers read and rewrite that text, and add-to-cart sends it to cartListner. Favourite taps
 * change the product's is_favorite in place before notifying favListner. ctx must be a
 * BaseActivity, because binding casts it to one.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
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
import com.app.freshcartz.buyer.ui.interfaces.NotifyAlertListner
import com.app.freshcartz.buyer.ui.interfaces.OptionChangeListner
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changeEmailController.ChangeEmailActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.Product
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide

import java.util.Locale

/**
 * brands is the unfiltered source list and is never modified here. base supplies labelManager and
 * languageCode for the toasts and alerts, while ctx is used for inflation, drawables and starting
 * activities.
 */
class ProductsAdapter(
    private val ctx: Context,
    val brands: List<Product.Data.Product>,
    val cartListner: CartListner,
    val favListner: FavoriteListner,
    val optionChangeListner: OptionChangeListner,
    var base: BaseActivity
) :
    RecyclerView.Adapter<ProductsAdapter.ViewHolder>(), Filterable {

    /**
     * Starts as the same list object as brands, so every product shows until a filter result
     * replaces it.
     */
    var filterableList: List<Product.Data.Product> = brands

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(ctx).inflate(R.layout.list_item_product, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return filterableList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click handlers below capture this brand and this position as they are at bind time.
        val brand = filterableList[position]
        holder.prodCatTV.text = Utils.convertHtmlTag(filterableList[position].prodcat_name)
        holder.prodNameTV.text = Utils.convertHtmlTag(filterableList[position].product_name)
        holder.priceTV.text = brand.product_price
        holder.priceTV.isSelected = true
        // Shows the cart quantity when it is above zero, otherwise the minimum order quantity. For
        // example, cartItemQty "3" shows 3, while "0", "" or null shows selprod_min_order_qty. A
        // non-numeric cartItemQty makes toInt throw.
        if (filterableList[position].cartItemQty != null && filterableList[position].cartItemQty != "") {
            if (filterableList[position].cartItemQty?.toInt()!! > 0) {
                holder.qtyTV.text = filterableList[position].cartItemQty
            } else {
                holder.qtyTV.text = filterableList[position].selprod_min_order_qty
            }
        } else {
            holder.qtyTV.text = filterableList[position].selprod_min_order_qty
        }

        bindImage(holder, filterableList[position].product_image)
        holder.vegIV.visibility = View.VISIBLE
        // Status "1" shows the veg icon and "2" the non-veg icon. Any other value hides the icon
        // with INVISIBLE, so the row keeps its layout space.
        if (filterableList[position].product_veg_status.contentEquals("1")) {
            holder.vegIV.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_veg))
        } else if (filterableList[position].product_veg_status.contentEquals("2")) {
            holder.vegIV.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_non_veg))
        } else {
            holder.vegIV.visibility = View.INVISIBLE
        }
        // Only "0" shows the outline heart; any other value shows the full heart.
        if (filterableList[position].is_favorite.contentEquals("0")) {
            holder.heartIV.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    R.drawable.ic_icon_awesome_heart
                )
            )
        } else {
            holder.heartIV.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.heart_full))
        }

        // After this cast, Kotlin smart-casts the private val ctx to BaseActivity for the rest of
        // the method, which is what allows the later shake, showAlert, bounce and showToast calls
        // on ctx.
        holder.txtOutOfStock.text = (ctx as BaseActivity).labelManager.getValueForKey(
            "buyerapp_out_of_stock",
            ctx.languageCode
        )

        // Only "0" hides the old price and discount. Any other value shows both, with the old
        // price struck through. Or-ing in the strike flag is idempotent, so rebinding a recycled
        // view does not stack it.
        if (filterableList[position].special_price_found == "0") {
            holder.originalPriceTV.visibility = View.GONE
            holder.discountTV.visibility = View.INVISIBLE
        } else {
            holder.originalPriceTV.paintFlags =
                holder.originalPriceTV.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.originalPriceTV.visibility = View.VISIBLE
            holder.discountTV.visibility = View.VISIBLE
            holder.originalPriceTV.text = filterableList[position].old_price
            holder.discountTV.text = filterableList[position].discounted_price
        }

        // The spinner only becomes clickable once touched, so programmatic selections don't report option changes
        holder.optionsSP.isClickable = false
        // Returning false lets the spinner go on handling the touch normally, so it still opens
        // its dropdown.
        holder.optionsSP.setOnTouchListener(View.OnTouchListener { v, event ->
            holder.optionsSP.isClickable = true
            false
        })
        holder.optionsSP.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // Reports the bound row position and the key of the picked option, not its display
                // label.
                if (holder.optionsSP.isClickable)
                    optionChangeListner.onOptionChange(
                        position,
                        brand.options[pos].key.toString()
                    )
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
        // INVISIBLE rather than GONE keeps rows with and without options the same height.
        if (filterableList[position].options.size > 0) {
            holder.optionsFL.visibility = View.VISIBLE
            setOptions(
                holder.optionsSP,
                filterableList[position].selprod_id,
                filterableList[position].options
            )
        } else {
            holder.optionsFL.visibility = View.INVISIBLE
        }
        // Opens the product detail screen, passing selprod_id under the extra key "productId".
        holder.rootLL.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ctx.startActivity(
                    Intent(
                        ctx,
                        ProductDetailActivity::class.java
                    ).putExtra("productId", brand.selprod_id)
                )
            }

        })
        // Minus and plus each have two tap targets, the button and its surrounding layout, and
        // both run the same handler.
        holder.minusTV.setOnClickListener {
            holder.qtyTV.text = reduceQty(holder, brand)
        }
        holder.plusTV.setOnClickListener {
            holder.qtyTV.text = addQty(holder, brand)
        }
        holder.minusLL.setOnClickListener {
            holder.qtyTV.text = reduceQty(holder, brand)
        }
        holder.plusLL.setOnClickListener {
            holder.qtyTV.text = addQty(holder, brand)
        }
        // A product that is already in the cart (cartItemQty above zero) gets a quantity update
        // with the shown quantity, and the handler returns early. Otherwise it is added to the
        // cart by its selprod_id, or by the key of the selected option when it has options.
        holder.addtocartTV.setOnClickListener {
            ctx.shake(holder.photoIV)
            if (brand.cartItemQty != null && brand.cartItemQty != "") {
                if (brand.cartItemQty?.toInt()!! > 0) {
                    cartListner.onQtyUpdate(
                        brand.selprod_id,
                        holder.qtyTV.text.toString(),
                        position
                    )
                    return@setOnClickListener
                }
            }
            if (brand.options.isEmpty()) {
                cartListner.addToCart(
                    brand!!.selprod_id,
                    holder.qtyTV.text.toString(),
                    position
                )
            } else {
                // The spinner position indexes options directly, because setOptions builds the
                // spinner entries in the same order as options.
                cartListner.addToCart(
                    brand.options[holder.optionsSP.selectedItemPosition]!!.key.toString(),
                    holder.qtyTV.text.toString(),
                    position
                )
            }
        }
        holder.heartIV.setOnClickListener {

            // Favouriting requires a logged-in user. A logged-in user whose stored
            // "user_email_phone_available" flag is false is first asked to confirm an email, and
            // the heart is not toggled.
            if (DataHolder.getInstance()!!.isLoggedIn) {
                if (!DataHolder.getInstance()!!
                        .getStore(ctx).getBooleanForFacebookSignUp("user_email_phone_available")
                ) {
                    // Answering yes opens ChangeEmailActivity with change_email set to true;
                    // answering no does nothing.
                    ctx.showAlert(
                        ctx,
                        base.labelManager.getValueForKey(
                            "buyerapp_please_confirm_email",
                            DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")
                        ),
                        base.labelManager,
                        true,
                        object : NotifyAlertListner {

                            override fun onYes() {

                                ctx.startActivity(
                                    Intent(
                                        ctx,
                                        ChangeEmailActivity::class.java
                                    ).putExtra("change_email", true)
                                )
                            }

                            override fun onNo() {
                            }

                        },
                        false
                    )
                } else {
                    // Updates the icon and the model's is_favorite before calling the listener. A
                    // later rebind of this row then shows the new state without reloading data.
                    if (brand.is_favorite.contentEquals("0")) {
                        holder.heartIV.setImageDrawable(
                            ContextCompat.getDrawable(
                                ctx,
                                R.drawable.heart_full
                            )
                        )
                        ctx.bounce(holder.heartIV)
                        brand.is_favorite = "1"
                        favListner.onMarkFavorite(brand.selprod_id, true)
                    } else {
                        holder.heartIV.setImageDrawable(
                            ContextCompat.getDrawable(
                                ctx,
                                R.drawable.ic_icon_awesome_heart
                            )
                        )
                        ctx.bounce(holder.heartIV)
                        brand.is_favorite = "0"
                        favListner.onMarkFavorite(brand.selprod_id, false)
                    }
                }
            } else {
                // A logged-out user only gets a toast, and no favourite state changes.
                ctx.showToast(
                    base.labelManager.getValueForKey(
                        "buyerapp_login_required",
                        base.languageCode
                    )
                )
            }
        }
    }

    /**
     * Parses the current quantity from the view text and lowers it only while it is above the
     * minimum order. For example, with a minimum of 2, a shown value of 3 becomes 2, and a shown 2
     * stays 2. The result is a string written back into qtyTV.
     */
    private fun reduceQty(holder: ViewHolder, brand: Product.Data.Product): CharSequence {
        var qty = holder.qtyTV.text.toString().toInt()
        if (qty > brand!!.selprod_min_order_qty!!.toInt())
            qty--
        return qty.toString()
    }

    /**
     * Raises the quantity only while it is below product_available_qty; at the limit it keeps the
     * value and shows a toast. For example, with 5 available, a shown 4 becomes 5, and a shown 5
     * stays 5 and triggers the toast.
     */
    private fun addQty(holder: ViewHolder, brand: Product.Data.Product): CharSequence {
        var qty = holder.qtyTV.text.toString().toInt()
        if (qty < brand!!.product_available_qty!!)
            qty++
        else
            (ctx as BaseActivity).showToast(
                base.labelManager.getValueForKey(
                    "buyerapp_no_more_stock_available",
                    base.languageCode
                )
            )

        return qty.toString()
    }

    /**
     * The same placeholder drawable is used while the image loads and when the load fails.
     */
    private fun bindImage(holder: ViewHolder, image: String?) {
        Glide.with(ctx).load(image)
            .placeholder(R.drawable.no_image_placeholder).error(R.drawable.no_image_placeholder)
            .into(holder.photoIV)
    }

    /**
     * Fills the spinner with each option's value as its label, in list order. It then selects the
     * option whose key equals prodId. For example, with keys [10, 11] and prodId "11", position 1
     * is selected. If several keys match, the last one wins. If none match, the adapter's default
     * first entry stays selected.
     */
    private fun setOptions(
        sp: Spinner,
        prodId: String,
        options: List<Product.Data.Product.Option>
    ) {
        // i fills the label array and p counts positions in the selection loop, so both follow the
        // order of options.
        var o = arrayOfNulls<String>(options.size)
        var i = 0
        var p = 0
        for (opt in options) {
            o[i] = opt.value
            i++
        }
        val adp = ArrayAdapter(ctx, R.layout.spinner_textview, o)
        adp.setDropDownViewResource(R.layout.spinner_textview_dropdown)
        sp.adapter = adp
        for (opt in options) {
            if (opt.key.toString() == prodId)
                sp.setSelection(p)
            p++
        }
    }

    /**
     * Builds a new Filter on every call. Android runs performFiltering on a worker thread and
     * publishResults on the main thread.
     */
    override fun getFilter(): Filter {

        return object : Filter() {
            /**
             * An empty query restores the full brands list. Otherwise a row matches when its
             * product name contains the query ignoring case, or its category name contains the
             * query exactly as typed (case-sensitive). filterableList is only assigned in
             * publishResults, on the main thread.
             */
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val charString = charSequence.toString()
                val resultList: List<Product.Data.Product>
                if (charString.length == 0) {
                    resultList = brands
                } else {
                    val filteredList = ArrayList<Product.Data.Product>()

                    for (row in brands) {
                        // For example, the query "app" matches the product name "Apple". The
                        // category "Fruits" matches "Fru" but not "fru". A null product_name
                        // throws because of the !!.
                        if ((row.product_name!!.lowercase(Locale.getDefault())
                                .contains(
                                    charString
                                        .lowercase(Locale.getDefault())
                                ) || row.prodcat_name.contains(
                                charSequence
                            ))
                        ) {
                            filteredList.add(row)
                        }
                    }

                    resultList = filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence?,
                filterResults: FilterResults
            ) {
                // The cast trusts that values holds the list built in performFiltering.
                // notifyDataSetChanged rebinds every row, so positions captured in earlier binds
                // are replaced.
                filterableList = filterResults.values as List<Product.Data.Product>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Looks up every row view once when the row is inflated. Each cast throws if list_item_product
     * declares a view with a different type under that id.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var photoIV = itemView.findViewById(R.id.photoIV) as ImageView
        var vegIV = itemView.findViewById(R.id.vegIV) as ImageView
        var prodCatTV = itemView.findViewById(R.id.prodCatTV) as TextViewBold
        var minusTV = itemView.findViewById(R.id.minusTV) as ImageButton
        var plusTV = itemView.findViewById(R.id.plusTV) as ImageButton
        var minusLL = itemView.findViewById(R.id.minusLL) as LinearLayout
        var plusLL = itemView.findViewById(R.id.plusLL) as LinearLayout
        var addtocartTV = itemView.findViewById(R.id.addtocartTV) as ImageButton
        var heartIV = itemView.findViewById(R.id.heartIV) as ImageView
        var qtyTV = itemView.findViewById(R.id.qtyTV) as TextViewBold
        var discountTV = itemView.findViewById(R.id.discountTV) as TextViewBold
        var prodNameTV = itemView.findViewById(R.id.prodNameTV) as TextViewRegular
        var priceTV = itemView.findViewById(R.id.priceTV) as TextViewRegular
        var rootLL = itemView.findViewById(R.id.rootLL) as LinearLayout
        var optionsFL = itemView.findViewById(R.id.optionsFL) as FrameLayout
        var optionsSP = itemView.findViewById(R.id.optionsSP) as Spinner
        var outOfStockRL = itemView.findViewById(R.id.outOfStockRL) as RelativeLayout
        var originalPriceTV = itemView.findViewById(R.id.originalPriceTV) as TextViewRegular
        var txtOutOfStock = itemView.findViewById(R.id.txt_out_of_stock) as TextViewBold
    }
}
