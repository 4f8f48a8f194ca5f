/*
 * Renders a list of products as RecyclerView rows. Each row shows the product's name, category,
 * price, an optional struck-through old price with a discount, a veg marker, a favorite heart and
 * a quantity stepper. Binding a row wires its taps back out through the cart, favorite and option
 * listeners given to the constructor. The adapter itself only changes the shown quantity text and
 * the `is_favorite` field of list items. The context must be a BaseActivity, because binding casts
 * it to reach labels, the language code, animations, alerts and toasts.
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
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.CategoryProducts
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide

/**
 * Rows are read from `brands` by adapter position, and the favorite toggle writes `is_favorite`
 * back into that same list. The listeners receive the position together with the product or option
 * id, so the owner can update the right item.
 */
class CategoryProductsAdapter(
    private val ctx: Context,
    val brands: List<CategoryProducts.Data.Product>,
    val cartListner: CartListner,
    val favoriteListner: FavoriteListner,
    val optionChangeListner: OptionChangeListner,
    var labelManager: LabelManager
) : RecyclerView.Adapter<CategoryProductsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(ctx)
            .inflate(R.layout.list_item_product, parent, false)

        return ViewHolder(view)
    }

    /**
     * Looks up every child view once per inflated row, so recycled rows rebind without searching
     * the view tree again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var photoIV: ImageView = itemView.findViewById(R.id.photoIV)
        var vegIV: ImageView = itemView.findViewById(R.id.vegIV)
        var prodCatTV: TextViewBold = itemView.findViewById(R.id.prodCatTV)
        var discountTV: TextViewBold = itemView.findViewById(R.id.discountTV)
        var prodNameTV: TextViewRegular = itemView.findViewById(R.id.prodNameTV)
        var priceTV: TextViewRegular = itemView.findViewById(R.id.priceTV)
        var rootLL: LinearLayout = itemView.findViewById(R.id.rootLL)
        var optionsFL: FrameLayout = itemView.findViewById(R.id.optionsFL)
        var optionsSP: Spinner = itemView.findViewById(R.id.optionsSP)
        var originalPriceTV: TextViewRegular = itemView.findViewById(R.id.originalPriceTV)
        var minusTV: ImageButton = itemView.findViewById(R.id.minusTV)
        var plusTV: ImageButton = itemView.findViewById(R.id.plusTV)
        var minusLL: LinearLayout = itemView.findViewById(R.id.minusLL)
        var plusLL: LinearLayout = itemView.findViewById(R.id.plusLL)
        var addtocartTV: ImageButton = itemView.findViewById(R.id.addtocartTV)
        var qtyTV: TextViewBold = itemView.findViewById(R.id.qtyTV)
        var heartIV: ImageView = itemView.findViewById(R.id.heartIV)
        var outOfStockRL: RelativeLayout = itemView.findViewById(R.id.outOfStockRL)
        var txtOutOfStock: TextViewBold = itemView.findViewById(R.id.txt_out_of_stock)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val brand = brands[position]

        holder.prodCatTV.text = Utils.convertHtmlTag(brand.prodcat_name)
        holder.prodNameTV.text = Utils.convertHtmlTag(brand.product_name)

        // Shows the cart quantity when the product is already in the cart, otherwise the minimum
        // order quantity. For example, cartItemQty "3" shows 3, while "" or "0" shows
        // selprod_min_order_qty. A non-numeric cartItemQty makes toInt throw.
        if (brand.cartItemQty != null && brand.cartItemQty != "" && brand.cartItemQty.toInt() > 0)
            holder.qtyTV.text = brand.cartItemQty
        else
            holder.qtyTV.text = brand.selprod_min_order_qty

        holder.priceTV.text = brand.product_price
        holder.priceTV.isSelected = true

        bindImage(holder, brand.product_image)
        // Status "1" shows the veg icon and "2" the non-veg icon. Any other value hides the icon
        // with INVISIBLE, so the row layout keeps its space.
        if (brand.product_veg_status.contentEquals("1")) {
            holder.vegIV.visibility = View.VISIBLE
            holder.vegIV.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_veg))
        } else if (brand.product_veg_status.contentEquals("2")) {
            holder.vegIV.visibility = View.VISIBLE
            holder.vegIV.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_non_veg))
        } else {
            holder.vegIV.visibility = View.INVISIBLE
        }

        // Only "0" shows the outline heart; any other value shows the filled one.
        if (brand.`is_favorite`.contentEquals("0"))
            holder.heartIV.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    R.drawable.ic_icon_awesome_heart
                )
            )
        else
            holder.heartIV.setImageDrawable(
                ContextCompat.getDrawable(
                    ctx,
                    R.drawable.heart_full
                )
            )

        // This cast throws unless the adapter was built with a BaseActivity. Because `ctx` is a
        // private val, the cast also smart-casts it, which lets later calls such as shake, bounce,
        // showAlert and languageCode reach BaseActivity members.
        holder.txtOutOfStock.text = (ctx as BaseActivity).labelManager.getValueForKey(
            "buyerapp_out_of_stock",
            ctx.languageCode
        )


        // With no special price, the old price is removed from layout (GONE) while the discount
        // only turns INVISIBLE. Otherwise the old price is drawn with a strike-through beside the
        // discount text.
        if (brand.special_price_found.equals("0")) {
            holder.originalPriceTV.visibility = View.GONE
            holder.discountTV.visibility = View.INVISIBLE
        } else {
            holder.originalPriceTV.visibility = View.VISIBLE
            holder.discountTV.visibility = View.VISIBLE
            holder.originalPriceTV.text = brand.old_price
            holder.discountTV.text = brand.discounted_price
            holder.originalPriceTV.paintFlags =
                holder.originalPriceTV.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        // isClickable serves as a "user touched" flag. A touch sets it, onItemSelected forwards
        // the change only while it is set and then clears it. This way, selections made in code,
        // such as setSelection inside setOptions during binding, do not call onOptionChange. The
        // touch listener returns false so the spinner still handles the touch itself.
        holder.optionsSP.isClickable = false
        holder.optionsSP.setOnTouchListener { v, event ->
            holder.optionsSP.isClickable = true
            false
        }
        holder.optionsSP.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                pos: Int,
                id: Long
            ) {
                if (holder.optionsSP.isClickable()) {    // <-- check if spinner is clicked


                    // Sends the row position captured at bind time and the key of the picked
                    // option.
                    optionChangeListner.onOptionChange(
                        position,
                        brand.options.get(pos).key.toString()
                    )
                }
                holder.optionsSP.isClickable = false
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }


        }
        // The option spinner is shown and filled only when the product has options. Otherwise it
        // turns INVISIBLE, keeping its space.
        if (!brand.options.isEmpty()) {
            holder.optionsFL.visibility = View.VISIBLE
            this.setOptions(holder.optionsSP, brand.selprod_id, brand.options)
        } else {
            holder.optionsFL.visibility = View.INVISIBLE
        }
        // Tapping the row opens the product detail screen, passing selprod_id as "productId".
        holder.rootLL.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ctx.startActivity(
                    Intent(ctx, ProductDetailActivity::class.java)
                        .putExtra("productId", brand.selprod_id)
                )
            }
        })
        // The buttons and their surrounding layouts run the same steps, which widens the tap area.
        // Quantity changes stay local to the row until the add-to-cart button sends them.
        holder.minusTV.setOnClickListener {
            holder.qtyTV.setText(reduceQty(holder, brand))
        }

        holder.plusTV.setOnClickListener {
            holder.qtyTV.setText(addQty(holder, brand))
        }

        holder.minusLL.setOnClickListener {
            holder.qtyTV.setText(reduceQty(holder, brand))
        }

        holder.plusLL.setOnClickListener {
            holder.qtyTV.setText(addQty(holder, brand))
        }

        // Picks the cart call in this order. A product already in the cart gets a quantity update
        // with the shown value. A product without options is added by selprod_id. Otherwise the
        // product is added by the key of the spinner's current option, so the chosen variant is
        // what reaches the cart.
        holder.addtocartTV.setOnClickListener {
            ctx.shake(holder.photoIV)
            if (brand.cartItemQty != null && brand.cartItemQty != "" && brand.cartItemQty.toInt() > 0)
                cartListner.onQtyUpdate(
                    brand.selprod_id,
                    holder.qtyTV.text.toString(),
                    position
                )
            else if (brand.options.isEmpty()) {
                cartListner.addToCart(
                    brand.selprod_id,
                    holder.qtyTV.text.toString(),
                    position
                )
            } else {
                cartListner.addToCart(
                    brand.options[holder.optionsSP.selectedItemPosition].key.toString(),
                    holder.qtyTV.text.toString(),
                    position
                )
            }
        }

        // A guest only gets a "login required" toast. A logged-in user whose store flag
        // "user_email_phone_available" is false is asked to confirm an email, and answering yes
        // opens ChangeEmailActivity with change_email set. Otherwise the heart flips locally, and
        // onMarkFavorite is called with true in both directions.
        holder.heartIV.setOnClickListener {
            if (DataHolder.getInstance()!!.isLoggedIn) {
                if (!DataHolder.getInstance()!!.getStore(ctx)
                        .getBooleanForFacebookSignUp("user_email_phone_available")
                ) {
                    ctx.showAlert(
                        ctx, (ctx).labelManager.getValueForKey(
                            "buyerapp_please_confirm_email",
                            DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")
                        ), (ctx).labelManager, true,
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
                        }, false
                    )
                } else {
                    if (DataHolder.getInstance()!!.isLoggedIn) {
                        if (brand.`is_favorite`.equals("0")) {
                            holder.heartIV.setImageDrawable(
                                ContextCompat.getDrawable(
                                    ctx,
                                    R.drawable.heart_full
                                )
                            )
                            // Written into the list so that rebinding this position shows the new
                            // heart state.
                            brands[position].`is_favorite` = "1"
                            ctx.bounce(holder.heartIV)
                        } else {
                            holder.heartIV.setImageDrawable(
                                ContextCompat.getDrawable(
                                    ctx,
                                    R.drawable.ic_icon_awesome_heart
                                )
                            )
                            brands[position].`is_favorite` = "0"
                            ctx.bounce(holder.heartIV)
                        }

                    }

                    favoriteListner.onMarkFavorite(brand.selprod_id, true)
                }


            } else {
                ctx.showToast(
                    ctx.labelManager.getValueForKey(
                        "buyerapp_login_required",
                        ctx.languageCode
                    )
                )
            }
        }

    }

    /**
     * The placeholder shows while the image loads and stays if loading fails.
     */
    private fun bindImage(holder: ViewHolder, image: String?) {
        Glide
            .with(ctx)
            .load(image)
            .placeholder(R.drawable.no_image_placeholder)
            .error(R.drawable.no_image_placeholder)
            .into(holder.photoIV)
    }

    /**
     * Copies the option values, in order, into the spinner's labels, then selects the option whose
     * key string equals prodId. For example, keys [11, 12] with prodId "12" select index 1. If no
     * key matches, the spinner stays on its default first item; if several match, the last one
     * wins.
     */
    fun setOptions(
        sp: Spinner,
        prodId: String,
        options: List<CategoryProducts.Data.Product.Option>
    ) {
        var index = 0
        val ss = arrayOfNulls<String>(options.size)
        for (`object` in options) {
            ss[index] = `object`.value
            index++
        }
        val adapter = ArrayAdapter<String>(ctx, R.layout.spinner_textview, ss)
        adapter.setDropDownViewResource(R.layout.spinner_textview_dropdown)
        sp.adapter = adapter

        index = 0
        for (`object` in options) {
            if (`object`.key.toString().equals(prodId))
                sp.setSelection(index)
            index++
        }
    }

    /**
     * Lowers the shown quantity by one but never below the minimum order quantity. With a minimum
     * of 2, a shown 3 becomes 2 and a shown 2 stays 2. parseInt throws if either text is not a
     * whole number.
     */
    private fun reduceQty(holder: ViewHolder, brand: CategoryProducts.Data.Product): CharSequence {
        var qty = Integer.parseInt(holder.qtyTV.text.toString())
        if (qty > Integer.parseInt(brand.selprod_min_order_qty))
            qty = qty - 1
        return qty.toString()
    }

    /**
     * Raises the shown quantity by one up to a fixed cap of 50. At 50, it shows a "no more stock"
     * toast and returns 50 unchanged. The label comes from the constructor's labelManager rather
     * than the activity's.
     */
    private fun addQty(holder: ViewHolder, brand: CategoryProducts.Data.Product): CharSequence {
        var qty = Integer.parseInt(holder.qtyTV.text.toString())
        if (qty < 50)
            qty = qty + 1
        else
            (ctx as BaseActivity).showToast(
                labelManager.getValueForKey(
                    "buyerapp_no_more_stock_available",
                    DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")
                )
            )
        return qty.toString()
    }

}
