/*
 * Shows a horizontal list of similar products as cards. Each card has a category, name, price,
 * image, veg marker, discount, options spinner, favorite heart and a quantity stepper with
 * add-to-cart. onBindViewHolder fills a ViewHolder from the product at that position and wires
 * listeners that pass cart, favorite and option events to the three listeners given to the
 * constructor. The chosen quantity lives only in the qtyTV text: reduceQty and addQty read and
 * rewrite it, and the add-to-cart handler reads it again. The spinner's clickable flag is shared
 * state between its touch listener and its selection listener.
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
import com.app.freshcartz.buyer.ui.interfaces.CartListner
import com.app.freshcartz.buyer.ui.interfaces.FavoriteListner
import com.app.freshcartz.buyer.ui.interfaces.OptionChangeListner
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductDetail
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide

/**
 * The item's position in brands is the position reported to every listener. The heart handler
 * changes is_favorite on items of this list in place.
 */
class SimilarProductsAdapter(private val ctx: Context, val brands: List<ProductDetail.Data.SimilarProduct>
                             , val cartListner: CartListner
                             , val favoriteListner: FavoriteListner
                             , val optionChangeListner: OptionChangeListner
) : RecyclerView.Adapter<SimilarProductsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimilarProductsAdapter.ViewHolder {
        val itemView =
            LayoutInflater.from(ctx).inflate(R.layout.list_item_product, parent, false)
        // Replaces the params that inflate took from the parent, so each card is as wide and tall
        // as its own content.
        itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = brands[position]
        holder.prodCatTV.text = Utils.convertHtmlTag(product.prodcat_name)
        holder.prodNameTV.text = Utils.convertHtmlTag(product.product_name)

        // The stepper starts at the cart quantity when it is a positive number; otherwise it
        // starts at the minimum order quantity. For example, "3" shows 3, while null, "" or "0"
        // shows a minimum such as "2". Text that is not a number makes parseInt throw.
        if (product.cartItemQty!=null) {
            if (product.cartItemQty!=""&& Integer.parseInt(product.cartItemQty)>0) {
                holder.qtyTV.text = product.cartItemQty
            } else {
                holder.qtyTV.text = product.selprod_min_order_qty
            }
        } else {
            holder.qtyTV.text = product.selprod_min_order_qty
        }
        holder.prodNameTV.maxLines = 1
        // If DataHolder.getInstance() returns null, the safe call sets the price text to null.
        holder.priceTV.text = DataHolder.getInstance()?.priceWithSymbol(product.product_price)
        holder.priceTV.isSelected = true
        bindImage(holder, product.product_image)
        holder.vegIV.visibility = View.VISIBLE
        // A status of "1" shows the veg icon and "2" shows the non-veg icon. Any other value hides
        // the icon with INVISIBLE, so its space in the layout is kept.
        when {
            product.product_veg_status.contentEquals("1") -> holder.vegIV.setImageDrawable(
                    ContextCompat.getDrawable(ctx, R.drawable.ic_veg))
            product.product_veg_status.contentEquals("2") -> holder.vegIV.setImageDrawable(
                    ContextCompat.getDrawable(ctx, R.drawable.ic_non_veg))
            else -> holder.vegIV.visibility = View.INVISIBLE
        }
        holder.heartIV.visibility = View.GONE
        // The drawable is chosen even though the heart was just hidden: "0" gives the outline
        // heart and anything else the full heart.
        if (product.is_favorite.contentEquals("0")) {
            holder.heartIV.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_icon_awesome_heart))
        } else {
            holder.heartIV.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.heart_full))
        }

        // This cast throws ClassCastException unless the adapter was created with a BaseActivity
        // as its context.
        holder.txtOutOfStock.text = (ctx as BaseActivity).labelManager.getValueForKey("buyerapp_out_of_stock",ctx.languageCode)

        // When no special price is found, the original price takes no space and the discount keeps
        // its space but is not shown. Otherwise the old price is drawn with a strike-through
        // beside the discounted price.
        if (product.special_price_found.equals("0")) {
            holder.originalPriceTV.visibility = View.GONE
            holder.discountTV.visibility = View.INVISIBLE
        } else {
            holder.originalPriceTV.visibility = View.VISIBLE
            holder.discountTV.visibility = View.VISIBLE
            holder.originalPriceTV.text = product.old_price
            holder.discountTV.text = product.discounted_price
            holder.originalPriceTV.paintFlags =  holder.originalPriceTV.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // Only user touches mark the spinner clickable, so programmatic selection does not report an option change
        holder.optionsSP.setClickable(false);
        holder.optionsSP.setOnTouchListener { v, event ->
            holder.optionsSP.setClickable(true);
            // Returning false lets the spinner still handle the touch and open its dropdown.
            false
        }

        holder.optionsSP.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                // The option key sent is the one at the selected index. The position is the
                // adapter position captured when this row was bound.
                if(holder.optionsSP.isClickable){
                    optionChangeListner.onOptionChange(position,product.options.get(pos).key.toString())
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        // setOptions also preselects the option whose key matches this product. That selection is
        // not reported, because the spinner is still not clickable at this point.
        if (!product.options.isEmpty()) {
            holder.optionsFL.visibility = View.VISIBLE
            setOptions(holder.optionsSP, product.selprod_id, product.options)
        } else {
            holder.optionsFL.visibility = View.GONE
        }
        // Tapping the image opens ProductDetailActivity with this product's selprod_id as the
        // "productId" extra.
        holder.photoIV.setOnClickListener(View.OnClickListener {
            ctx.startActivity(
                    Intent(ctx, ProductDetailActivity::class.java)
                            .putExtra("productId", product.selprod_id)
            )
        })
        // The buttons and the layouts around them step the quantity the same way, so either is a
        // valid tap target.
        holder.minusTV.setOnClickListener(View.OnClickListener {
            holder.qtyTV.text = reduceQty(holder, product)
        })
        holder.plusTV.setOnClickListener(View.OnClickListener {
            holder.qtyTV.text = addQty(holder, product)
        })
        holder.minusLL.setOnClickListener(View.OnClickListener {
            holder.qtyTV.text = reduceQty(holder, product)
        })
        holder.plusLL.setOnClickListener(View.OnClickListener {
            holder.qtyTV.text = addQty(holder, product)
        })

        // If the product is already in the cart (a positive cartItemQty), the shown quantity
        // becomes a quantity update. Otherwise it is added to the cart: a product without options
        // is added under its selprod_id, and one with options under the selected option's key. For
        // example, with options keyed 101 and 102 and the second one selected, addToCart receives
        // "102".
        holder.addtocartTV.setOnClickListener(View.OnClickListener {
            ctx.shake(holder.photoIV)
            if (product.cartItemQty!=null) {
                if (product.cartItemQty!=""&& Integer.parseInt(product.cartItemQty)>0) {
                    cartListner.onQtyUpdate(product.selprod_id, holder.qtyTV.text.toString(), position)
                } else {
                    if (product.options.isEmpty())
                        cartListner.addToCart(product.selprod_id, holder.qtyTV.text.toString(),position)
                    else {
                        // The selected spinner index points into options because setOptions builds
                        // the spinner entries in the same order.
                        val option = product.options.get(holder.optionsSP.selectedItemPosition)
                        cartListner.addToCart(option.key.toString(), holder.qtyTV.text.toString(),position)
                    }
                }
            } else {
                if (product.options.isEmpty())
                    cartListner.addToCart(product.selprod_id, holder.qtyTV.text.toString(),position)
                else {
                    val option = product.options.get(holder.optionsSP.selectedItemPosition)
                    cartListner.addToCart(option.key.toString(), holder.qtyTV.text.toString(),position)
                }
            }

        })
        // The icon and the stored is_favorite flag toggle only for a logged-in user. Writing the
        // flag back into brands makes a later rebind show the new state. onMarkFavorite is called
        // with true whether or not the user is logged in.
        holder.heartIV.setOnClickListener(View.OnClickListener {
            if (DataHolder.getInstance()!!.isLoggedIn) {
                if (product.is_favorite.equals("0")) {
                    holder.heartIV.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.heart_full))
                    brands[position].is_favorite = "1"
                } else {
                    holder.heartIV.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_icon_awesome_heart))
                    brands[position].is_favorite = "0"
                }
            }
            favoriteListner.onMarkFavorite(product.selprod_id,true)
        })
    }

    /**
     * Glide shows the placeholder while loading and also when the load fails, which covers a null
     * image.
     */
    private fun bindImage(holder: ViewHolder, image: String?) {
        Glide.with(ctx).load(image)
                .placeholder(R.drawable.no_image_placeholder)
                .error(R.drawable.no_image_placeholder).into(holder.photoIV)
    }

    /**
     * Looks up every child view once, when the holder is created, so rebinding a recycled row does
     * not search the view tree again.
     */
    public class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var photoIV: ImageView
        var vegIV: ImageView
        var prodCatTV: TextViewBold
        var discountTV: TextViewBold
        var prodNameTV: TextViewRegular
        var priceTV: TextViewRegular
        var rootLL: LinearLayout
        var optionsFL: FrameLayout
        var optionsSP: Spinner
        var originalPriceTV: TextViewRegular
        var minusTV: ImageButton
        var plusTV: ImageButton
        var minusLL: LinearLayout
        var plusLL: LinearLayout
        var addtocartTV: ImageButton
        var qtyTV: TextViewBold
        var heartIV:ImageView
        var outOfStockRL: RelativeLayout
        var txtOutOfStock: TextViewBold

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
     * Builds the spinner entries from each option's value and selects the option whose key equals
     * prodId. If no key matches, the spinner stays at position 0; if several match, the last one
     * wins. For example, keys [101, 102] with prodId "102" select index 1.
     */
    fun setOptions(sp: Spinner, prodId: String, options: List<ProductDetail.Data.Product.Options>) {
        val fruits = arrayOfNulls<String>(options.size)
        // The adapter is created before the array is filled. This works because ArrayAdapter wraps
        // the array with Arrays.asList, which is backed by the array, so the values written below
        // appear in the adapter.
        val spinnerArrayAdapter = ArrayAdapter(ctx, R.layout.spinner_textview, fruits)
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_textview_dropdown)
        var i = 0
        for (item in options) {
            fruits[i] = item.value
            i++
        }
        sp.adapter = spinnerArrayAdapter
        i = 0
        for (option in options) {
            if (option.key.toString().equals(prodId))
                sp.setSelection(i)
            i++
        }
    }

    /**
     * Lowers the shown quantity by one, but never below the minimum order quantity. With a minimum
     * of 2, a 3 becomes 2 and a 2 stays 2. Text that is not a number makes parseInt throw.
     */
    private fun reduceQty(holder: SimilarProductsAdapter.ViewHolder, brand: ProductDetail.Data.SimilarProduct): CharSequence {
        var qty = Integer.parseInt(holder.qtyTV.text.toString())
        val minQty = Integer.parseInt(brand.selprod_min_order_qty)
        if (qty > minQty) {
            --qty
        }
        return qty.toString()
    }

    private fun addQty(holder: SimilarProductsAdapter.ViewHolder, brand: ProductDetail.Data.SimilarProduct): CharSequence {
        var qty = Integer.parseInt(holder.qtyTV.text.toString())
        // The increment applies while qty is at most 50, so the highest reachable value is 51: 50
        // becomes 51, and 51 stays 51.
        if (qty <= 50) {
            ++qty
        }
        return qty.toString()
    }
}
