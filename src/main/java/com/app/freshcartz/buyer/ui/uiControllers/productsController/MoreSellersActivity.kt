/*
 * Shows one product with the other sellers that offer it, and lets the buyer pick a seller, set a
 * quantity and put it in the cart. The product arrives as JSON and the seller list as parcelables
 * in the launching intent. onCreate fills the header, builds the list and preselects the first
 * seller through onMoreSelection, which is also the adapter's row callback. That selection sets
 * the seller id, seller object and quantity that the plus, minus and add-to-cart buttons later
 * read. Cart requests go through ProductsViewModel, whose add-to-cart result updates the stored
 * cart token, the shared cart count and the badge.
 */
package com.app.freshcartz.buyer.ui.uiControllers.productsController

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.ui.uiControllers.cartController.model.AddToCartIteam
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.adapters.MoreSellersAdapter
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductDetail.Data.OtherSellerInfo
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductDetail.Data.Product
import com.app.freshcartz.buyer.ui.uiControllers.productsController.viewModel.ProductsViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import org.json.JSONArray
import java.util.HashMap

class MoreSellersActivity : BaseActivity(), itemSelectionListner, View.OnClickListener {


    /**
     * Index of the selected seller; stays -1 until onMoreSelection runs, and the add-to-cart
     * observer reads it on success.
     */
    private var position: Int = -1
    private lateinit var selledId: String
    private lateinit var adapter: MoreSellersAdapter
    private lateinit var selectedSeller: OtherSellerInfo
    var productId: String = ""
    var model: ProductsViewModel? = null
    private var moreSellersList: ArrayList<OtherSellerInfo>? = null
    private var qty: Int = 0
    /**
     * Quantity this seller already has in the cart, as text; a positive value makes the
     * add-to-cart button send an update instead of a new add.
     */
    private  var cartItemQty: String?=null
    var productData: Product?=null
    lateinit var generic: LabelManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_sellers)

        // Cleared here and later set to the product name by setSellerInfo.
        findViewById<TextView>(R.id.toolbar_text).text=""
        findViewById<FrameLayout>(R.id.cartLL).visibility=View.VISIBLE
        generic =
            LabelManager(this)


        // The extras are required: the product comes as a Gson-decoded JSON string and the sellers
        // as a parcelable list.
        val extra = intent.extras!!
        val prodData: String? = intent.getStringExtra("ProductData")
        productData = Gson().fromJson(prodData, Product::class.java)
        moreSellersList = extra.getParcelableArrayList<OtherSellerInfo>("OtherSellerInfoList") as ArrayList<OtherSellerInfo>

        // For a non-empty list the shimmer placeholder is stopped and hidden, and the list and
        // product header are filled.
        if (moreSellersList==null || moreSellersList?.size!=0) {
            findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).stopShimmer()
            findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility = View.GONE
            setSellersAdapter(moreSellersList)
            setSellerInfo(productData!!)

        }
        // Preselects the first seller so that selledId and selectedSeller, both lateinit, are set
        // before any button tap reads them; the adapter must already exist because onMoreSelection
        // refreshes it.
        if (moreSellersList==null || moreSellersList?.size!=0) {
            onMoreSelection(0,"",-1,false)
        }


        model = ViewModelProvider(this).get(ProductsViewModel::class.java)




        // Handles add-to-cart replies: on success it keeps the temporary cart token, stores the
        // new count, and records the shown quantity on the selected seller so later taps send
        // updates.
        model!!.onProductAdded()!!.observe(this, Observer<AddToCartIteam> {
            hideProgress()
            if (it.status == Constants.SUCCESS) {
                showToast(it.msg)
                vibrate()
                PrefStore(this).saveCartTempToken(it.data.tempCartUserId)
                DataHolder.getInstance()!!.cartCount = it.data.cart_total_items
                findViewById<TextView>(
                    R.id.cartCountTV
                ).text = it.data.cart_total_items.take(2)
                moreSellersList?.get(position)!!.cartItemQty =  findViewById<TextViewRegular>(R.id.qtyTV).text.toString()

                cartItemQty =  findViewById<TextViewRegular>(R.id.qtyTV).text.toString()
               adapter.notifyDataSetChanged()
                updateCart()
            } else if (it.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(this, it.msg)
                Utils.startLoginActivity(this)
            } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)

            } else {
                showToast(it.msg)
            }
        })

        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<TextViewBold>(R.id.addtocartTV).setOnClickListener(this)
        findViewById<ImageButton>(R.id.minusIB).setOnClickListener(this)
        findViewById<ImageButton>(R.id.plusIB).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.cartLL).setOnClickListener(this)
        // The button label is looked up by key for the language code kept in the shared store.
        findViewById<TextViewBold>(R.id.addtocartTV).setText(generic.getValueForKey("buyerapp_product_add_to_cart",DataHolder.getInstance()!!.getStore(this).getString("lang_code")))


    }

    /**
     * Fills the product header; Glide shows the placeholder while loading and on error.
     */
    fun setSellerInfo(get: Product){
        Glide.with(this)
                .load(get.product_image)
               .placeholder(R.drawable.no_image_placeholder)
                .error(R.drawable.no_image_placeholder)
                .into(findViewById<ImageView>(R.id.prodImageIV))


        findViewById<TextViewRegular>(R.id.prodNameTV).text = get.product_name
        findViewById<TextView>(R.id.toolbar_text).text = get.product_name
        findViewById<TextViewBold>(R.id.priceTV).text = get.product_price
        findViewById<TextViewRegular>(R.id.prodShopTV).text = get.shop_name

        // A special price flag of "1" shows the old price struck through next to the discounted
        // price; any other value hides both.
        if (get.special_price_found =="1"){
            findViewById<TextViewBold>(R.id.oldPriceTV).visibility = View.VISIBLE
            findViewById<TextViewBold>(R.id.discountTV).visibility = View.VISIBLE
            findViewById<TextViewBold>(R.id.oldPriceTV).text = get.old_price
            findViewById<TextViewBold>(R.id.discountTV).text = get.discounted_price
            findViewById<TextViewBold>(R.id.oldPriceTV).setPaintFlags(findViewById<TextViewBold>(R.id.oldPriceTV).getPaintFlags() or  Paint.STRIKE_THRU_TEXT_FLAG)
        }else{
            findViewById<TextViewBold>(R.id.oldPriceTV).visibility = View.GONE
            findViewById<TextViewBold>(R.id.discountTV).visibility = View.GONE

        }
    }

    /**
     * The activity is passed as both context and listener, so tapping a row calls back into
     * onMoreSelection.
     */
    private fun setSellersAdapter(reviews: ArrayList<OtherSellerInfo>?) {
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.sellersRV)?.layoutManager = layoutManager
        adapter = MoreSellersAdapter(
            this,
            reviews,
            this
        )
        findViewById<RecyclerView>(R.id.sellersRV)?.adapter = adapter

    }


    override fun onItemSelection(pos: Int, shopId: String, addressId: Int) {
    }

    /**
     * Clears every seller's selected flag, marks the one at pos and redraws the list. The quantity
     * field then shows the seller's cart quantity if it is a positive number, otherwise the
     * minimum order quantity: cartItemQty "3" shows 3, while null or "0" with a minimum of "2"
     * shows 2.
     */
    override fun onMoreSelection(pos: Int, shopId: String, unUsed: Int, isCLick: Boolean) {
        position = pos
        for (o in moreSellersList!!) {
            o.selected = false
        }

        moreSellersList?.get(pos)!!.selected = true
        adapter.notifyDataSetChanged()
        selectedSeller = moreSellersList!!.get(pos)
        selledId = moreSellersList!!.get(pos).selprod_id

        cartItemQty = moreSellersList!!.get(pos).cartItemQty
        if (cartItemQty!= null && cartItemQty!="" && cartItemQty!!.toInt()>0){
            findViewById<TextViewRegular>(R.id.qtyTV).text = cartItemQty
        }else{
            findViewById<TextViewRegular>(R.id.qtyTV).text = moreSellersList!!.get(pos).selprod_min_order_qty

        }


    }

    /**
     * Buttons are told apart by comparing the clicked view's id with the ids of the views in the
     * layout.
     */
    override fun onClick(p0: View) {
        if (p0.id==findViewById<ImageView>(R.id.back).id){
            onBackPressed()
        }
        else if (p0.id==findViewById<TextViewBold>(R.id.addtocartTV).id){
            // an item already in the cart is updated, otherwise it is added
            if (cartItemQty!= null && cartItemQty!="" && cartItemQty!!.toInt()>0){
                updateqty(selledId,findViewById<TextViewRegular>(R.id.qtyTV).text.toString())
            }else{
                addToCart(selledId,findViewById<TextViewRegular>(R.id.qtyTV).text.toString())
            }


        }
        else if (p0.id==findViewById<ImageButton>(R.id.minusIB).id){
            findViewById<TextViewRegular>(R.id.qtyTV).text=reduceQty(findViewById<TextViewRegular>(R.id.qtyTV).text.toString(),selectedSeller)
        }
        else if (p0.id==findViewById<ImageButton>(R.id.plusIB).id){
            findViewById<TextViewRegular>(R.id.qtyTV).text=addQty(findViewById<TextViewRegular>(R.id.qtyTV).text.toString(),selectedSeller)
        }
        else if (p0.id==findViewById<FrameLayout>(R.id.cartLL).id){
            // Opens the dashboard with flags asking it to show the cart.
            startActivity(Intent(this,DashboardActivity::class.java).putExtra("cart",true).putExtra("prodList",true))
        }


    }

    /**
     * Sends the selected seller's product id with the shown quantity, an empty options array and
     * the stored temporary cart token; nothing is sent without a network connection.
     */
    fun addToCart(productId: String,qty: String) {

        if (isNetworkAvailable()) {
            showProgress()
            if (productId.length>0) {
                model!!.addToCart(
                    productId, qty,
                    JSONArray(),
                    PrefStore(this).getCartTempToken()!!
                )
            }
        }
    }
    /**
     * Same checks as addToCart, but sends a quantity update with an empty form map.
     */
    fun updateqty(productId: String,qty: String) {

        if (isNetworkAvailable()) {
            showProgress()
            val formData: HashMap<String, Any> = HashMap()
            if (productId.length>0) {
                model!!.updateQty(productId, qty, PrefStore(this).getCartTempToken()!!, formData)
            }
        }
    }

    /**
     * Lowers the quantity by one only while it is above the seller's minimum order quantity: with
     * a minimum of 2, 3 becomes 2 and 2 stays 2.
     */
    fun reduceQty(currentQtyy: String,product: OtherSellerInfo):CharSequence {
        var currentQty:Int=currentQtyy.toInt()
        if (currentQty>product.selprod_min_order_qty.toInt()){
            currentQty -=1
        }
        return  currentQty.toString()
    }

    /**
     * Raises the quantity by one up to a cap of 50: 49 becomes 50 and 50 stays 50.
     */
    fun addQty(currentQtyy: String,product: OtherSellerInfo):CharSequence {
        var currentQty:Int=currentQtyy.toInt()
            if (currentQty<50){
                currentQty +=1
            }
        return  currentQty.toString()
    }

    /**
     * Refreshes the badge on return, since the cart may have changed on another screen.
     */
    override fun onResume() {
        super.onResume()
        updateCart()
    }
    /**
     * Hides the badge when the shared count starts with "0" and shows at most its first two
     * characters otherwise, so "0" is hidden and "15" shows as 15.
     */
    fun updateCart(){
        if (DataHolder.getInstance()!!.cartCount.subSequence(0,1).toString().trim().equals("0")){
            findViewById<TextView>(R.id.cartCountTV)?.visibility = View.INVISIBLE

        }else{
            findViewById<TextView>(R.id.cartCountTV)?.visibility = View.VISIBLE

        }
        findViewById<TextView>(R.id.cartCountTV).text = DataHolder.getInstance()!!.cartCount.take(2).toString().trim()

    }
}
