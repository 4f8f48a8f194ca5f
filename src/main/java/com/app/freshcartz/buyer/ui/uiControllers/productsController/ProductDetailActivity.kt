/*
 * Shows one product's detail screen and lets the buyer set a quantity, add to or update the cart,
 * mark a favorite, switch variants and open related screens. onCreate reads the product id from
 * the intent, attaches LiveData observers on ProductsViewModel and requests the detail. Each
 * successful response flows through setProductDetail and the review, similar and recently viewed
 * list builders. Cart and favorite actions go through the view model, and their observers refetch
 * the detail without a spinner so the screen matches the server. Option prices for list rows come
 * straight from ProductRepository and are patched into the row objects in place, while the current
 * product id lives in shared companion state that onStart restores from screenProductId.
 */
package com.app.freshcartz.buyer.ui.uiControllers.productsController

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.View
import android.view.ViewTreeObserver
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.BannerClickInterface
import com.app.freshcartz.buyer.ui.interfaces.CartListner
import com.app.freshcartz.buyer.ui.interfaces.FavoriteListner
import com.app.freshcartz.buyer.ui.interfaces.MarkReviewListner
import com.app.freshcartz.buyer.ui.interfaces.NotifyAlertListner
import com.app.freshcartz.buyer.ui.interfaces.OptionChangeListner
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changeEmailController.ChangeEmailActivity
import com.app.freshcartz.buyer.ui.uiControllers.cartController.activity.cartActivity
import com.app.freshcartz.buyer.ui.uiControllers.cartController.model.AddToCartIteam
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter.SliderAdapterForInternalBanners
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter.SliderData
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.app.freshcartz.buyer.ui.uiControllers.productsController.adapters.ProductAddOnAdapter
import com.app.freshcartz.buyer.ui.uiControllers.productsController.adapters.ReviewAdapter
import com.app.freshcartz.buyer.ui.uiControllers.productsController.adapters.SimilarProductsAdapter
import com.app.freshcartz.buyer.ui.uiControllers.productsController.adapters.VolumeDiscountAdapter
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.OptionPrice
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductDetail
import com.app.freshcartz.buyer.ui.uiControllers.productsController.repository.ProductRepository
import com.app.freshcartz.buyer.ui.uiControllers.productsController.viewModel.ProductsViewModel
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.ProductShopTimingsActivity
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.ShopDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.activity.WishListTabActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.smarteist.autoimageslider.SliderView

import java.util.ArrayList
import java.util.HashMap
import java.util.regex.Matcher
import java.util.regex.Pattern

import org.json.JSONArray
import org.json.JSONException

import retrofit2.Response

/**
 * Serves as its own click listener and as the cart, favorite, review, option and banner callback
 * handed to its adapters, so adapter events arrive in the overrides further down.
 */
class ProductDetailActivity : BaseActivity(), View.OnClickListener, MarkReviewListner,
    CartListner, FavoriteListner, OptionChangeListner, BannerClickInterface {
    /**
     * Created in onCreate before any observer is attached or any request is sent; every detail,
     * cart, favorite and quantity call goes through it.
     */
    var model: ProductsViewModel? = null
    /**
     * Replaced on each successful detail response. Click handlers and navigation read the product,
     * buy_together, other_sellers and shop_availabilities from it.
     */
    var productData: ProductDetail.Data? = null
    /**
     * Built on the first non-empty response and then reused, so later responses only refill the
     * backing list and notify.
     */
    private var recentProdsAdapter:SimilarProductsAdapter? =null
    private var similarProdsAdapter:SimilarProductsAdapter? =null
    /**
     * Handed by reference to similarProdsAdapter. It is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the current rows.
     */
    var similarProdsList = mutableListOf<ProductDetail.Data.SimilarProduct>()
    /**
     * Same in-place sharing as similarProdsList, but with recentProdsAdapter; fetchOptionPrice
     * patches rows of this list when a recently viewed row changes option.
     */
    var recentlyViewProdsList = mutableListOf<ProductDetail.Data.SimilarProduct>()
    var shopAvailabilityList:MutableList<ProductDetail.Data.DeliverySlot> =ArrayList()
    var sellerProdId: String? = ""
    /**
     * This instance's own copy of the product id. It changes whenever this screen switches to
     * another option, so onStart can put it back into the shared companion productId.
     */
    private var screenProductId: String? = ""

    lateinit var generic: LabelManager

    /**
     * Companion fields are shared by every instance of this activity. Opening another product
     * screen on top of this one replaces productId for the screen underneath; onStart sets it
     * back to this screen's product.
     */
    companion object{
        var productId: String? = ""
        var favClicked = false
        /**
         * Holds the is_favorite() value of the product last shown, as written by setProductDetail
         * and onStart.
         */
        var isFav=""
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_detail)

        findViewById<TextView>(R.id.toolbar_text).text = ""
        // The locale is applied from the stored lang_code before any label is read, so
        // LabelManager lookups and resources use the selected language.
        MyApplication.setLocale(applicationContext, DataHolder.getInstance()!!.getStore(applicationContext).getString("lang_code")!!)

        findViewById<FrameLayout>(R.id.cartLL).visibility = View.VISIBLE
        // The notification bell and the wishlist icon are shown only to logged-in users; the cart
        // icon is shown to everyone.
        if (DataHolder.getInstance()!!.isLoggedIn) {
            findViewById<FrameLayout>(R.id.notiFL).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.wishListIV).visibility = View.VISIBLE
        }

        generic= LabelManager(this)
        // The id comes from the launching intent and is written to both the shared companion field
        // and this screen's own copy.
        productId = intent!!.getStringExtra("productId")
        screenProductId = productId
        model = ViewModelProvider(this).get(ProductsViewModel::class.java)
        println("Id----------1" + productId)
        // First detail request, with the progress spinner; its answer is delivered to the
        // onfetchProductDetail observer registered below.
        fetchWroductDetail(productId!!, true)
        setLabels()

        findViewById<FrameLayout>(R.id.notiFL).setOnClickListener {
            callNotificationScreen()
        }
        model!!.onfetchProductDetail()!!.observe(this, Observer<ProductDetail> {

            hideProgress()
            // The server status arrives as a string and is parsed to an integer before it is
            // compared with the Constants codes; every observer in this class does the same.
            if (Integer.valueOf(it.status).equals(Constants.SUCCESS)) {
                 // The product is stored as recently viewed only after the server accepts it, and
                 // that stored list is sent back on every later detail request.
                 PrefStore(this).setRecentProduct(productId!!)
                 productData = it.data
                setProductDetail(productData!!)
                // The review divider lines, header, list and "view all" link are hidden or shown
                // together, so the section never shows partly.
                if (it.data.reviews.isEmpty()){
                    //Review Hide
                    findViewById<TextViewBold>(R.id.viewAllReview).visibility = View.GONE
                    findViewById<View>(R.id.reviewView).visibility = View.GONE
                    findViewById<View>(R.id.reviewView1).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.reviewHeader).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.reviewsRV).visibility = View.GONE

                }else{
                    findViewById<TextViewBold>(R.id.viewAllReview).visibility = View.VISIBLE
                    findViewById<View>(R.id.reviewView).visibility = View.VISIBLE
                    findViewById<View>(R.id.reviewView1).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.reviewHeader).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.reviewsRV).visibility = View.VISIBLE
                    //Show Reviews
                    setReviewsAdapter(it.data.reviews)
                }

                // With no similar products, the heading and its separator line are hidden and the
                // adapter is not touched.
                if (it.data.similar_products.isEmpty()) {
                    findViewById<TextViewBold>(R.id.mostPopularLBLTV).visibility = View.GONE
                    findViewById<View>(R.id.lineSimilarProds).visibility = View.GONE
                }else{
                    setSimilarProductsAdapter(it.data.similar_products)
                }

                // The recently viewed heading is hidden when the list is empty; otherwise the
                // shared list is refilled through setRecentProductsAdapter.
                if (it.data.recently_reviewed.isEmpty()){
                    findViewById<TextViewBold>(R.id.recentProdsLBLTV).visibility = View.GONE
                }else{
                    setRecentProductsAdapter(it.data.recently_reviewed)
                }

                sellerProdId = it.data.product.product_id


                // The count from the server overwrites whatever onResume placed in the badge from
                // PrefStore.
                findViewById<TextView>(R.id.notificationCountTV).text = it.data.notification_count
                updateCart()

            }
            else if (Integer.valueOf(it.status).equals(Constants.LOGIN_AGAIN)) {
                Utility.showToast(this, it.msg)
                Utils.startLoginActivity(this)
            }else if (Integer.valueOf(it.status).equals(Constants.SITE_UNDER_MAINTAINCE)) {
                Utils.showSiteUnderMaintainceActivity(this)
            }else {
                // Any status other than success, login-again or maintenance closes the screen and
                // then shows the server message.
                finish()
                showToast(it.msg)
            }

        })
        // Add-to-cart and quantity-update responses both arrive here.
        model!!.onProductAdded()!!.observe(this, Observer<AddToCartIteam> {

            hideProgress()
            if (Integer.valueOf(it.status).equals(Constants.SUCCESS)) {
                vibrate()
                // The temporary cart token from the server is stored and then read back by every
                // later addToCart and updateQty call.
                PrefStore(this).saveCartTempToken(it.data.tempCartUserId)
                showToast(it.msg)
                // The cart totals are kept in DataHolder, where updateCart reads them to draw the
                // badge.
                DataHolder.getInstance()!!.cartCount = it.data.cart_total_items
                DataHolder.getInstance()!!.cartTotal = it.data.cart_net_amount
                // Refetch without a spinner so cartItemQty, and with it the quantity field and the
                // add or update label, reflect the new cart state.
                fetchWroductDetail(productId!!, false)
                updateCart()

            }  else if (Integer.valueOf(it.status).equals(Constants.LOGIN_AGAIN)) {
                Utility.showToast(this, it.msg)
                Utils.startLoginActivity(this)
            }else if (Integer.valueOf(it.status).equals(Constants.SITE_UNDER_MAINTAINCE)) {
                Utils.showSiteUnderMaintainceActivity(this)
            }else {
                showToast(it.msg)
            }
        })

        // After a favorite toggle the detail is fetched again silently, so the heart icon and
        // isFav follow the server value, not a local flip.
        model!!.onMarkFavorite()!!.observe(this, Observer<CommonData> {

            hideProgress()
            if (Integer.valueOf(it.status).equals(Constants.SUCCESS)) {
                fetchWroductDetail(productId!!, false)
                showSnackBar(it.msg)
            } else if (Integer.valueOf(it.status).equals(Constants.LOGIN_AGAIN)) {
                Utility.showToast(this, it.msg)
                Utils.startLoginActivity(this)
            }else if (Integer.valueOf(it.status).equals(Constants.SITE_UNDER_MAINTAINCE)) {
                Utils.showSiteUnderMaintainceActivity(this)
            }else {
                showToast(it.msg)
            }
        })
        // Network or parse errors from any view model call end up here; the spinner is always
        // hidden before the message is shown.
        model!!.onError()!!.observe(this, Observer<OnError> {
            hideProgress()
            showToast(it.errorMsg)
        })

        // Every tappable control routes to onClick, which tells them apart by view id.
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<TextViewBold>(R.id.addtocartTV).setOnClickListener(this)
        findViewById<ImageView>(R.id.wishListIV).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.minusLL).setOnClickListener(this)
        findViewById<ImageButton>(R.id.minusIB).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.plusLL).setOnClickListener(this)
        findViewById<ImageButton>(R.id.plusIB).setOnClickListener(this)
        findViewById<TextViewBold>(R.id.shopAvalTV).setOnClickListener(this)
        findViewById<TextViewBold>(R.id.askQuesTV).setOnClickListener(this)
        findViewById<TextViewRegular>(R.id.returnPolicyTV).setOnClickListener(this)
        findViewById<TextViewBold>(R.id.viewAllReview).setOnClickListener(this)
        findViewById<TextViewBold>(R.id.moreSellersTV).setOnClickListener(this)
        findViewById<ImageView>(R.id.cartIV).setOnClickListener(this)
        findViewById<ImageView>(R.id.heartIV).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.shopRL).setOnClickListener(this)
        findViewById<ImageView>(R.id.shareIV).setOnClickListener(this)
        findViewById<TextViewMedium>(R.id.btnMoreInfo).setOnClickListener(this)
        fetchWroductDetail(productId!!, true)


    }

    /**
     * Fills the static captions from LabelManager, each looked up by key and the stored lang_code.
     */
    private fun setLabels(){
        findViewById<TextViewBold>(R.id.askQuesTV).text =generic.getValueForKey("buyerapp_product_ask_question", DataHolder.getInstance()!!.getStore(this).getString(
            "lang_code"))
        findViewById<TextViewBold>(R.id.shopAvalTV).text =generic.getValueForKey("buyerapp_product_shop_availability", DataHolder.getInstance()!!.getStore(this).getString(
            "lang_code"))
        findViewById<TextViewBold>(R.id.moreSellersTV).text =generic.getValueForKey("buyerapp_product_other_sellers", DataHolder.getInstance()!!.getStore(this).getString(
            "lang_code"))
        findViewById<TextViewBold>(R.id.descLblTV).text =generic.getValueForKey("buyerapp_product_description", DataHolder.getInstance()!!.getStore(this).getString(
            "lang_code"))
        findViewById<TextViewRegular>(R.id.returnPolicyTV).text =generic.getValueForKey("buyerapp_product_return_policy", DataHolder.getInstance()!!.getStore(this).getString(
            "lang_code"))
        findViewById<TextViewBold>(R.id.viewAllReview).text =generic.getValueForKey("buyerapp_view_all", DataHolder.getInstance()!!.getStore(this).getString(
            "lang_code"))

        findViewById<TextViewBold>(R.id.mostPopularLBLTV).text =generic.getValueForKey("buyerapp_product_detail_similar_products", DataHolder.getInstance()!!.getStore(this).getString(
            "lang_code"))
        findViewById<TextViewBold>(R.id.recentProdsLBLTV).text =generic.getValueForKey("buyerapp_product_detail_recently_viewed", DataHolder.getInstance()!!.getStore(this).getString(
            "lang_code"))
    }

    /**
     * A new ReviewAdapter is created on every call, with this activity as the review-marking
     * listener; it is not reused like the product adapters.
     */
    private fun setReviewsAdapter(reviews: List<ProductDetail.Data.Review>) {
        val linearLayoutManager = LinearLayoutManager(this);
        findViewById<RecyclerView>(R.id.reviewsRV)?.setLayoutManager(linearLayoutManager)
        findViewById<RecyclerView>(R.id.reviewsRV)?.setAdapter(
            ReviewAdapter(
                this,
                reviews,
                this
            )
        );
        // Each call reaches this point again, so the divider is added only when the list has none,
        // to avoid stacking a divider per refresh.
        if (findViewById<RecyclerView>(R.id.reviewsRV)?.itemDecorationCount == 0) {
            findViewById<RecyclerView>(R.id.reviewsRV)?.addItemDecoration(
                DividerItemDecoration(
                    findViewById<RecyclerView>(R.id.reviewsRV).getContext(),
                    linearLayoutManager.orientation
                )
            )
        }
    }

    /**
     * The final listener argument is this activity, so option changes in a similar-products row
     * reach onOptionChange and patch similarProdsList.
     */
    private fun setSimilarProductsAdapter(reviews: List<ProductDetail.Data.SimilarProduct>) {
        similarProdsList.clear()
        similarProdsList.addAll(reviews)
        // The layout manager, adapter and divider are set up once; later calls only notify because
        // the adapter already holds similarProdsList.
        if (similarProdsAdapter == null) {
            val linearLayoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
            findViewById<RecyclerView>(R.id.popularProductsRV)?.setLayoutManager(linearLayoutManager)
            similarProdsAdapter = SimilarProductsAdapter(
                this,
                similarProdsList,
                this,
                this,
                this
            )
            findViewById<RecyclerView>(R.id.popularProductsRV)?.setAdapter(similarProdsAdapter);
            findViewById<RecyclerView>(R.id.popularProductsRV)?.addItemDecoration(
                DividerItemDecoration(
                    findViewById<RecyclerView>(R.id.reviewsRV).getContext(),
                    linearLayoutManager.orientation
                )
            )
        } else {
            similarProdsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * The recent-products adapter is built once and holds recentlyViewProdsList. Later calls
     * refill that list in place.
     */
    private fun setRecentProductsAdapter(reviews: List<ProductDetail.Data.SimilarProduct>) {
        recentlyViewProdsList.clear()
        recentlyViewProdsList.addAll(reviews)
        if (recentProdsAdapter == null) {

            val linearLayoutManager = LinearLayoutManager(this,RecyclerView.HORIZONTAL,false);
            findViewById<RecyclerView>(R.id.recentProductsRV)?.setLayoutManager(linearLayoutManager)
            recentProdsAdapter = SimilarProductsAdapter(
                this,
                recentlyViewProdsList,
                this,
                this,
                object : OptionChangeListner {
                    // Routes option changes from recently viewed rows to recentlyViewProdsList, so
                    // the price patch lands in that list, not in similarProdsList.
                    override fun onOptionChange(pos: Int, optionId: String) =
                        fetchOptionPrice(pos, optionId, recentlyViewProdsList)
                }
            )
            findViewById<RecyclerView>(R.id.recentProductsRV)?.setAdapter(recentProdsAdapter);
            findViewById<RecyclerView>(R.id.recentProductsRV)?.addItemDecoration(
                DividerItemDecoration(
                    findViewById<RecyclerView>(R.id.reviewsRV).getContext(),
                    linearLayoutManager.orientation
                )
            )
        }else{
            recentProdsAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Draws every product field from one detail response. It can run many times on one screen,
     * after an option switch, a cart change or a favorite change.
     */
    private fun setProductDetail(data: ProductDetail.Data) {


        findViewById<TextViewMedium>(R.id.prodNameTV).text = Utils.convertHtmlTag(data.product.product_name)
        findViewById<TextViewMedium>(R.id.priceTV).text = data.product.product_price
        findViewById<TextViewMedium>(R.id.priceTV).isSelected=true


        // No cart quantity means null, empty or a value of 0 or below. Then the minimum order
        // quantity is shown with the "add to cart" label; for cartItemQty "3" the field shows 3
        // and the button reads "update cart".
        if ((data.product.cartItemQty == null || data.product.cartItemQty == "" || data.product.cartItemQty?.toInt()!!<=0)){
            findViewById<TextViewBold>(R.id.qtyTV).text = data.product.selprod_min_order_qty
            findViewById<TextViewBold>(R.id.addtocartTV).text =generic.getValueForKey("buyerapp_product_add_to_cart", DataHolder.getInstance()!!.getStore(this).getString(
                "lang_code"))
        }else{
            findViewById<TextViewBold>(R.id.qtyTV).text = data.product.cartItemQty
            findViewById<TextViewBold>(R.id.addtocartTV).text =generic.getValueForKey("buyerapp_product_update_cart", DataHolder.getInstance()!!.getStore(this).getString(
                "lang_code"))
        }


        // The "other sellers" link appears only for a non-null, non-empty other_sellers list.
        if (data.other_sellers != null) {
            if (data.other_sellers.size > 0) {
                findViewById<TextViewBold>(R.id.moreSellersTV).visibility = View.VISIBLE
            } else {
                findViewById<TextViewBold>(R.id.moreSellersTV).visibility = View.GONE
            }
        } else {
            findViewById<TextViewBold>(R.id.moreSellersTV).visibility = View.GONE
        }

        // A special_price_found of "0" hides the old price and the discount; any other value shows
        // both.
        if (data.product.special_price_found == "0") {
            findViewById<TextViewMedium>(R.id.originalPriceTV).visibility = View.GONE
            findViewById<TextViewMedium>(R.id.discountTV).visibility = View.GONE
        } else {
            // The strike-through flag is OR-ed into the existing paint flags so the other flags
            // the view already has are kept.
            findViewById<TextViewMedium>(R.id.originalPriceTV).paintFlags = findViewById<TextViewMedium>(
                R.id.originalPriceTV
            ).getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG
            findViewById<TextViewMedium>(R.id.originalPriceTV).text = data.product.old_price
            findViewById<TextViewMedium>(R.id.discountTV).text =
                data.product.discounted_price + " "
            findViewById<TextViewMedium>(R.id.originalPriceTV).visibility = View.VISIBLE
            findViewById<TextViewMedium>(R.id.discountTV).visibility = View.VISIBLE
        }


        // An empty free_shipping text hides the shipping line; otherwise the text is shown as
        // given.
        if (data.product.free_shipping.length==0){
            findViewById<TextViewRegular>(R.id.shippingTitleTV).visibility = View.GONE
        }else{
            findViewById<TextViewRegular>(R.id.shippingTitleTV).visibility = View.VISIBLE
            findViewById<TextViewRegular>(R.id.shippingTitleTV).text = data.product.free_shipping
        }

        isFav= data.product.is_favorite()
        // A value of "0" draws the outline heart; any other value draws the filled heart.
        if (data.product.is_favorite() == "0"){
            findViewById<ImageView>(R.id.heartIV).setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_icon_awesome_heart));
        }else{
            findViewById<ImageView>(R.id.heartIV).setImageDrawable(ContextCompat.getDrawable(this,R.drawable.heart_full));

        }
        // Veg status "1" and "2" choose the two markers; any other value makes the icon INVISIBLE,
        // which keeps its layout space.
        if (data.product.product_veg_status=="1"){
            findViewById<ImageView>(R.id.vegIV).setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_veg));
            findViewById<ImageView>(R.id.vegIV).visibility = View.VISIBLE
        }else if (data.product.product_veg_status=="2"){
            findViewById<ImageView>(R.id.vegIV).setImageDrawable(ContextCompat.getDrawable(this,R.drawable.ic_non_veg));
            findViewById<ImageView>(R.id.vegIV).visibility = View.VISIBLE
        }else{
            findViewById<ImageView>(R.id.vegIV).visibility = View.INVISIBLE
        }

        // The locale is set again before the description HTML is rendered.
        MyApplication.setLocale(applicationContext, DataHolder.getInstance()!!.getStore(applicationContext).getString(
            "lang_code")!!)
        // A description consisting only of "\r\n" counts as empty, the same as a zero-length one.
        if (data.product.product_description.length > 0 && data.product.product_description != "\r\n") {

            findViewById<TextView>(R.id.mWebView).visibility = View.VISIBLE
            findViewById<TextViewBold>(R.id.descLblTV).visibility = View.VISIBLE
            findViewById<View>(R.id.descView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.mWebView).text = Html.fromHtml(data.product.product_description)
            findViewById<TextViewRegular>(R.id.descTV).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.mWebView).visibility = View.GONE
            findViewById<TextViewRegular>(R.id.descTV).visibility = View.GONE
            findViewById<TextViewBold>(R.id.descLblTV).visibility = View.GONE
            findViewById<View>(R.id.descView).visibility = View.GONE
            // descTV gets the "not available" text but stays hidden in both branches.
            findViewById<TextViewRegular>(R.id.descTV).text =generic.getValueForKey("buyerapp_desc_not_available", DataHolder.getInstance()!!.getStore(this).getString(
                "lang_code"))

        }

        // Line counts exist only after layout, so the check waits for the next global layout pass.
        // Over 6 lines it clamps the text to 6 lines and shows the "more" button that moreLess
        // toggles.
        findViewById<TextView>(R.id.mWebView).viewTreeObserver.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //MoreButton
                if ((findViewById<TextView>(R.id.mWebView).lineCount)>6) {
                    findViewById<TextViewMedium>(R.id.btnMoreInfo).text = generic.getValueForKey("buyerapp_more","")
                    findViewById<TextViewMedium>(R.id.btnMoreInfo).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.mWebView).maxLines=6
                }else{
                    findViewById<TextViewMedium>(R.id.btnMoreInfo).visibility = View.GONE
                }
                // The listener removes itself after its first run; each setProductDetail call
                // registers a new one, so the check is repeated after every refresh.
                findViewById<TextView>(R.id.mWebView).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })


        findViewById<TextViewBold>(R.id.shopNameTV).text = Utils.convertHtmlTag(data.product.shop_name)
        // The rating is shown as a whole number.
        findViewById<TextViewBold>(R.id.rateTV).text = data.product.product_rating.toInt().toString()
        findViewById<TextViewRegular>(R.id.reviewCountTV).text =
            data.product.product_review_count + " " + generic.getValueForKey("buyerapp_product_reviews", DataHolder.getInstance()!!.getStore(this).getString(
            "lang_code"))
        findViewById<TextViewRegular>(R.id.cityTV).text = data.product.shop_address_identifier

        // Glide shows the placeholder while the logo loads and the same image if loading fails.
        Glide.with(this).load(data.product.shop_logo).placeholder(R.drawable.no_image_placeholder).error(R.drawable.no_image_placeholder).into(findViewById<ImageView>(R.id.shopIV))

        // setProductOptions hides the pack label itself, so the label is made visible here only
        // after that call returns.
        if (!data.product.options.isEmpty()) {
            setProductOptions(data.product.options)
            findViewById<FrameLayout>(R.id.optionsFL).visibility = View.VISIBLE
            findViewById<TextViewBold>(R.id.packLBLTV).visibility = View.VISIBLE
        }else{
            findViewById<FrameLayout>(R.id.optionsFL).visibility = View.GONE
            findViewById<TextViewBold>(R.id.packLBLTV).visibility = View.GONE
        }

        addSliderImages(data.product.product_images,data.product.product_image,data.product.product_youtube_video)

        // A new add-on adapter is set on every refresh; the same buy_together list is later read
        // by makeAddons when the cart is changed.
        if (!data.buy_together.isEmpty()) {
            findViewById<TextViewRegular>(R.id.productAddOnsTV).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.productAddOnsRV).visibility = View.VISIBLE
            val adapter=ProductAddOnAdapter(data.buy_together)
            findViewById<RecyclerView>(R.id.productAddOnsRV).adapter= adapter
        }else{
            findViewById<TextViewRegular>(R.id.productAddOnsTV).visibility = View.GONE
            findViewById<RecyclerView>(R.id.productAddOnsRV).visibility = View.GONE
        }
        // The volume discount section follows the same pattern: a new adapter when rows exist, or
        // the whole section hidden.
        if (!data.volumeDiscountRows.isEmpty()){
            findViewById<TextViewRegular>(R.id.volumeDiscountTv).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.volumeDiscountRV).visibility = View.VISIBLE
            val volAdapter = VolumeDiscountAdapter(data.volumeDiscountRows)
            findViewById<RecyclerView>(R.id.volumeDiscountRV).adapter = volAdapter
        }else{
            findViewById<TextViewRegular>(R.id.volumeDiscountTv).visibility = View.GONE
            findViewById<RecyclerView>(R.id.volumeDiscountRV).visibility = View.GONE
        }
    }

    /**
     * Builds the add-on form fields for cart calls from the selected buy-together items. Each
     * entry maps the key "addons[<selprod_id>]" to that item's minimum order quantity.
     */
    private fun makeAddons(array:List<ProductDetail.Data.BuyTogether>):HashMap<String,Any>{
        val jsonString = HashMap<String,Any>()
        for (i in array.indices) {
            if (array[i].isSelected) {
                try {
                    // An add-on is sent only while its minimum order quantity is below its stock.
                    // With selprod_id "55", minimum 1 and stock 10 the map gets "addons[55]" =
                    // "1"; with minimum 5 and stock 5 it is left out.
                    if (array[i].selprod_min_order_qty.toInt() < array[i].selprod_stock.toInt()) {
                        jsonString["addons[" + array[i].selprod_id + "]"] =
                            array[i].selprod_min_order_qty
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        println("jsonString: $jsonString")
        return jsonString
    }

    /**
     * Reused for every refresh and cleared at the start of addSliderImages, so slides never pile
     * up across responses.
     */
    var slideList: ArrayList<SliderData>? = ArrayList<SliderData>()
    /**
     * Builds the gallery: one slide per product image, then an optional video slide last. The
     * single productImage is used only when there are no images and no video URL.
     */
    private fun addSliderImages(productImages: List<ProductDetail.Data.Product.Images>, productImage: String,url:String?) {
        slideList?.clear()
        for (images in productImages) {
            val data = SliderData("", images.product_image, "")
            slideList?.add(data)
        }
        // With no gallery images and a video, only the video slide is shown, and productImage is
        // not added.
        if (productImages.isEmpty()) {
          if (url==null||url=="") {
              val data = SliderData("", productImage, "")
              slideList?.add(data)
          }
            }
        // The video slide uses YouTube's thumbnail URL for the extracted id and also carries the
        // raw URL and the id.
        if (url!=null&&url!=""){
            val data = SliderData("", "https://img.youtube.com/vi/${getYouTubeId(url)}/0.jpg", "",url,getYouTubeId(url))
            slideList?.add(data)
        }

        // With exactly one slide, for example no images plus one video, auto-cycling is stopped.
        val isDisable = slideList?.size == 1;

        if (isDisable){
            findViewById<SliderView>(R.id.slider)?.stopAutoCycle()
        }
        val adapter = SliderAdapterForInternalBanners(this, slideList!!,this, emptyList(), "productDetails")
        findViewById<SliderView>(R.id.slider)?.autoCycleDirection = SliderView.LAYOUT_DIRECTION_LTR
        findViewById<SliderView>(R.id.slider)?.sliderAdapter = adapter
        // Infinite scrolling is turned off, so the slider stops at the first and last slide.
        findViewById<SliderView>(R.id.slider)?.isInfiniteAdapterEnabled=false
    }
    /**
     * Pulls the video id out of a YouTube link. It returns the literal "error" when nothing
     * matches, and that value then goes into the thumbnail URL.
     */
    private fun getYouTubeId (youTubeUrl: String): String? {
        val pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*"
        val compiledPattern: Pattern = Pattern.compile(pattern)
        val matcher: Matcher = compiledPattern.matcher(youTubeUrl)
        return if (matcher.find()) {
            matcher.group()
        } else "error"
    }



    /**
     * Fills the variant picker. Option keys are product ids and values are the labels the buyer
     * sees; the option whose key equals the current productId is shown as the selection.
     */
    private fun setProductOptions(options: List<ProductDetail.Data.Product.Options>) {
        findViewById<TextViewBold>(R.id.packLBLTV).visibility = View.GONE
        val list = java.util.ArrayList<String>()
        for ( i in options.indices){
            list.add(options[i].value)
            if (options[i].key ==productId){
                findViewById<TextView>(R.id.optionText).text = options[i].value
            }
        }
        // The popup lists only the value strings, so a tap is mapped back to its option by
        // comparing values.
        val arrayAdapter =
            ArrayAdapter<String>(this, R.layout.spinner_textview_dropdown, R.id.itemTV,list)
        val listPopupWindow:ListPopupWindow?
        listPopupWindow = ListPopupWindow(this)
        listPopupWindow.anchorView = findViewById<FrameLayout>(R.id.optionsFL)
        listPopupWindow.setAdapter(arrayAdapter);
        // If two options share a value, a tap matches both, each one starts a fetch, and productId
        // ends up with the last match.
        listPopupWindow.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, p1: View?, pos: Int, p3: Long) {
                for ( i in options.indices){
                    if (options[i].value ==list[pos]){
                        findViewById<TextView>(R.id.optionText).text = options[i].value
                        // Switching options changes the screen's product, both the shared and the
                        // per-screen id, and reloads the whole detail with a spinner.
                        productId = options[i].key
                        screenProductId = productId
                        fetchWroductDetail(options[i].key,true)

                    }
                }

                listPopupWindow.dismiss()

            }
        })
        // Each refresh creates a new popup and replaces this click listener, so a tap always opens
        // the popup built from the latest options.
        findViewById<FrameLayout>(R.id.optionsFL).setOnClickListener {
            listPopupWindow.show()
        }

    }

    /**
     * Does nothing when offline, including no spinner. load decides whether the progress spinner
     * is shown; silent refreshes pass false.
     */
    private fun fetchWroductDetail(product_id: String, load: Boolean) {
        println("Id----------2" + product_id)
        if (isNetworkAvailable()) {
            if (load)
                showProgress()
            // The recently viewed ids stored in PrefStore are sent with every detail request,
            // which is how the server fills recently_reviewed.
            model!!.fetchProductDetail(product_id, PrefStore(this).recentelyViewedProds.toTypedArray() )

        }
    }

    /**
     * The view id is compared with each control's id, so the first matching branch runs; the
     * LinearLayout and ImageButton versions of plus and minus share the same logic.
     */
    override fun onClick(p0: View?) {
        when (p0!!.id) {
            findViewById<ImageView>(R.id.back).id -> {
                onBackPressed()
            }

            findViewById<TextViewBold>(R.id.addtocartTV).id -> {
                // Uses the same no-cart-quantity test as setProductDetail: a product not in the
                // cart is added with the quantity shown, and one already in the cart has its
                // quantity updated.
                if ((productData?.product?.cartItemQty == null || productData?.product?.cartItemQty == "" || productData?.product?.cartItemQty?.toInt()!!<=0)){
                    showProgress()
                    model!!.addToCart(
                        productId.toString(),
                        findViewById<TextViewBold>(R.id.qtyTV).text.toString(),
                        makeAddons(productData?.buy_together!!),
                        PrefStore(this).cartTempToken!!
                    )

                }else{
                    showProgress()
                    // The position argument is 0 because the update concerns this screen's
                    // product, not an adapter row.
                    onQtyUpdate(productId!!,findViewById<TextViewBold>(R.id.qtyTV).text.toString() , 0)
                }

            }

            findViewById<ImageView>(R.id.cartIV).id -> {
                navigateTocart()
            }

            findViewById<ImageView>(R.id.wishListIV).id -> {
                navigateToWishlist()
            }
            findViewById<ImageView>(R.id.heartIV).id -> {
                favClicked = true
                markFavorite()
            }

            findViewById<LinearLayout>(R.id.minusLL).id->{
                // The view model works out the new quantity from the current text and the product
                // data, and the result is written straight back into the field.
                findViewById<TextViewBold>(R.id.qtyTV).text=model!!.reduceQty(findViewById<TextViewBold>(R.id.qtyTV).text.toString(),productData!!)
            }

            findViewById<LinearLayout>(R.id.plusLL).id->{
                findViewById<TextViewBold>(R.id.qtyTV).text=model!!.addQty(findViewById<TextViewBold>(R.id.qtyTV).text.toString(),productData!!)
            }
            findViewById<ImageButton>(R.id.minusIB).id->{
                findViewById<TextViewBold>(R.id.qtyTV).text=model!!.reduceQty(findViewById<TextViewBold>(R.id.qtyTV).text.toString(),productData!!)
            }

            findViewById<ImageButton>(R.id.plusIB).id->{
                findViewById<TextViewBold>(R.id.qtyTV).text=model!!.addQty(findViewById<TextViewBold>(R.id.qtyTV).text.toString(),productData!!)

            }

            findViewById<TextViewBold>(R.id.askQuesTV).id -> {
                askQuestion()
            }

            findViewById<TextViewBold>(R.id.viewAllReview).id -> {
                viewAllReviewSCreen()
            }
            findViewById<TextViewBold>(R.id.shopAvalTV).id -> {
                navigateToShopTiming()
            }
            findViewById<TextViewRegular>(R.id.returnPolicyTV).id -> {
                returnPolicy()
            }
            findViewById<TextViewBold>(R.id.moreSellersTV).id -> {
                navigateToMoreSeller()
            }
            findViewById<RelativeLayout>(R.id.shopRL).id -> {
                navigateToshopDetail()
            }

            findViewById<ImageView>(R.id.shareIV).id -> {
                shareProduct()
            }
            findViewById<TextViewMedium>(R.id.btnMoreInfo).id -> {
                moreLess()
            }
        }
    }

    /**
     * The current button text is compared with the "more" label to decide the state: "more"
     * expands to unlimited lines, anything else collapses back to 6.
     */
    private fun moreLess() {
        if (findViewById<TextViewMedium>(R.id.btnMoreInfo).text.toString() == generic.getValueForKey("buyerapp_more", "")){
            findViewById<TextViewMedium>(R.id.btnMoreInfo).text =  generic.getValueForKey("buyerapp_less", "")
            findViewById<TextView>(R.id.mWebView).maxLines= Int.MAX_VALUE
        }else{
            findViewById<TextViewMedium>(R.id.btnMoreInfo).text =  generic.getValueForKey("buyerapp_more", "")
            findViewById<TextView>(R.id.mWebView).maxLines=6
        }
    }

    private fun shareProduct() {
        share(productData?.product?.product_url!!)
    }

    private fun navigateToshopDetail() {
        startActivity(
            Intent(this, ShopDetailActivity::class.java).putExtra(
                "shopId",
                productData?.product?.shop_id
            ).putExtra("shopName", productData?.product?.shop_name)
                .putExtra("isNavigateToContact", false)
                .putExtra("isNavigateToReviews", false)
        )
    }
    /**
     * One Bundle is shared by the navigation methods below. Extras written by one navigation stay
     * in it, so a later intent also carries the keys from earlier ones.
     */
    private val bundle=Bundle()

    /**
     * Exposes the shared navigation bundle, including any keys left over from earlier navigations.
     */
    fun getBundle(): Bundle {
        return bundle;
    }
    private fun navigateToMoreSeller() {
        val gson = Gson()
        val intent = Intent(this, MoreSellersActivity::class.java)
        intent.putExtra("ProductData",gson.toJson(productData?.product))
        // other_sellers is cast to an ArrayList of Parcelable so it can go into the bundle; the
        // product itself travels as a Gson JSON string.
        bundle.putParcelableArrayList("OtherSellerInfoList",productData?.other_sellers as ArrayList<out Parcelable>?)
        intent.putExtras(bundle)
        startActivity(intent)

    }

    /**
     * The shop timings screen gets the shop id, a view-only flag, a localized title and this
     * product's shop availability slots.
     */
    private fun navigateToShopTiming() {
        val intent = Intent(this,ProductShopTimingsActivity::class.java)
        bundle.putString("shopId",productData?.product?.shop_id)
        bundle.putBoolean("viewOnly",true)
        bundle.putString("title",generic.getValueForKey("buyerapp_product_shop_availability", DataHolder.getInstance()!!.getStore(this).getString(
            "lang_code")))
        bundle.putParcelableArrayList("DeliverySlots",productData?.shop_availabilities as ArrayList<out Parcelable>?)
        intent.putExtras(bundle);
        startActivity(intent)
    }

    private fun viewAllReviewSCreen() {
        startActivity(
            Intent(this, ProductReviewsActivity::class.java).putExtra(
                "productName",
                productData?.product?.product_name
            )
                .putExtra("productId", productId)
        )
    }

    private fun askQuestion() {
        startActivity(
            Intent(this, ShopDetailActivity::class.java).putExtra(
                "shopId",
                productData?.product?.shop_id
            )
                .putExtra("shopName", productData?.product!!.shop_name)
                .putExtra("isNavigateToContact", true)
                .putExtra("isNavigateToReview", false)
        )
    }

    private fun returnPolicy() {
        startActivity(
            Intent(this, ShopDetailActivity::class.java).putExtra(
                "shopId",
                productData?.product?.shop_id
            )
                .putExtra("shopName", productData?.product!!.shop_name)
                .putExtra("isNavigateToContact", false)
                .putExtra("isNavigateToReview", false)
                .putExtra("isNavigateToPOlicy", true)
        )
    }

    private fun navigateToWishlist() {
        startActivity(
            Intent(this, WishListTabActivity::class.java).putExtra(
                "cart",
                false
            ).putExtra("fav", true)
        )
    }

    /**
     * Request code 1000 ties this launch to onActivityResult, which reloads the detail when the
     * cart screen returns.
     */
    private fun navigateTocart() {
        startActivityForResult(
            Intent(this, cartActivity::class.java).putExtra(
                "cart",
                true
            ).putExtra("prodList", true), 1000
        )
    }

    /**
     * Toggling a favorite needs a logged-in user whose email or phone is on record. Otherwise the
     * user is asked to confirm an email, which opens ChangeEmailActivity, or shown a
     * login-required message.
     */
    private fun markFavorite() {
        if (DataHolder.getInstance()!!.isLoggedIn) {
            if (!DataHolder.getInstance()!!.getStore(this)
                    .getBooleanForFacebookSignUp("user_email_phone_available")!!
            ) {
                showAlert(this,labelManager.getValueForKey("buyerapp_please_confirm_email", DataHolder.getInstance()!!.getStore(this).getString(
                    "lang_code")), labelManager,true,object:NotifyAlertListner{
                    override fun onYes() {
                        startActivity(Intent(this@ProductDetailActivity, ChangeEmailActivity::class.java).putExtra("change_email",true))
                    }

                    override fun onNo() {
                    }
                }, false)

            }else {
                if (isNetworkAvailable()) {
                    showProgress()
                    // The spinner is already showing when this check runs, and the request is sent
                    // only for a non-empty product id.
                    if (productId!!.length > 0) {
                        model!!.addToFav(productId!!)
                    }
                }

            }
        } else {
            showToast(generic.getValueForKey("buyerapp_login_required", DataHolder.getInstance()!!.getStore(this).getString(
                "lang_code")))
        }
    }

    /**
     * Called from product adapters with their own product id and add-ons, unlike the add-to-cart
     * button, which builds add-ons from this screen's buy_together.
     */
    override fun addToCart(
        productId: String,
        qty: String,
        addons: JSONArray,
        position: Int?
    ) {
        if (isNetworkAvailable()) {
            showProgress()
            if (productId.length > 0) {
                model!!.addToCart(productId, qty, addons, PrefStore(this).cartTempToken!!)
            }
        }
    }

    /**
     * Add-ons are always taken from this screen's product, whichever product id the caller passes.
     */
    override fun onQtyUpdate(
        productId: String,
        qty: String,
        position: Int?
    ) {
        if (isNetworkAvailable()) {
            showProgress()
            if (productId.length > 0) {
                model!!.updateQty(
                    productId, qty,PrefStore(this).cartTempToken!!, makeAddons(productData?.buy_together!!)
                )
            }
        }
    }

    /**
     * Marking a review helpful or not needs a login; otherwise only a message is shown.
     */
    override fun onMarkReview(
        id: String,
        isHelpFull: String
    ) {
        if (!DataHolder.getInstance()!!.isLoggedIn) {
            showToast(generic.getValueForKey("buyerapp_login_required", DataHolder.getInstance()!!.getStore(this).getString(
                "lang_code")))
        }else {
            if (isNetworkAvailable()) {
                showProgress()
                if (id.length > 0) {
                    model!!.markReview(id, isHelpFull)
                }
            }
        }
    }

    override fun onMarkFavorite(
        id: String,
        isMark: Boolean
    ) {

    }
    /**
     * Changes this screen's product to prodId and writes the returned prices into the main price
     * views, without reloading the rest of the detail.
     */
    private fun fetchOptionPrice(prodId: String) {
        if (isNetworkAvailable()) {
            showProgress()
            productId = prodId
            screenProductId = productId
            ProductRepository.getInstance()!!.getOptionPrice(
                Constants.TAG_MORE_SELLERS,
                prodId,
                object :
                    ResponseHandler {
                    override fun onSuccess(tag: Int, response: Response<*>) {
                        hideProgress()
                        val price = response.body() as OptionPrice

                        if (price.status == Constants.SUCCESS) {

                            findViewById<TextViewMedium>(R.id.priceTV).text =
                                price.data.productPrice
                            findViewById<TextViewMedium>(R.id.originalPriceTV).text =
                                price.data.oldPrice
                            findViewById<TextViewMedium>(R.id.discountTV).text =
                                price.data.discountedPrice

                        } else {
                            showToast(price.msg)
                        }

                    }

                    override fun onFailur(t: Exception?) {}
                })
        }
    }

    override fun onOptionChange(
        pos: Int,
        optionId: String
    ) {
        // Forwards to the row-patching overload, which defaults to similarProdsList; recently
        // viewed rows use their own listener instead.
        fetchOptionPrice(pos,optionId)
    }
    /**
     * pos is the row index in rows: similarProdsList, or recentlyViewProdsList for a recently
     * viewed row. The row's selprod_id is switched before the price arrives, and its prices are
     * replaced on success.
     */
    private fun fetchOptionPrice(pos: Int,prodId: String, rows: MutableList<ProductDetail.Data.SimilarProduct> = similarProdsList) {
        if (isNetworkAvailable()) {
            showProgress()
            if (rows.size>0){
                rows[pos].selprod_id = prodId
            }
            ProductRepository.getInstance()!!.getOptionPrice(
                Constants.TAG_MORE_SELLERS,
                prodId,
                object :
                    ResponseHandler {
                    override fun onSuccess(tag: Int, response: Response<*>) {
                        hideProgress()
                        val price = response.body() as OptionPrice

                        if (Integer.valueOf(price.status).equals(Constants.SUCCESS)) {
                            // After the prices are patched, the adapter that owns rows is picked
                            // by reference identity, so only the list that changed is redrawn.
                            if (rows.size>0) {
                                rows[pos].product_price = price.data.productPrice
                                rows[pos].old_price = price.data.oldPrice
                                rows[pos].discounted_price = price.data.discountedPrice
                                rows[pos].special_price_found =
                                    price.data.specialPriceFound.toString()
                                (if (rows === similarProdsList) similarProdsAdapter else recentProdsAdapter)?.notifyDataSetChanged()
                            }
                        } else  if (Integer.valueOf(price.status).equals(Constants.SITE_UNDER_MAINTAINCE)) {
                            Utils.showSiteUnderMaintainceActivity(this@ProductDetailActivity)
                        }else {
                            showToast(price.msg)
                        }

                    }

                    // A failed lookup only hides the spinner. The row keeps the new selprod_id set
                    // before the request, along with its old prices.
                    override fun onFailur(t: Exception?) { hideProgress() }
                })
        }
    }

    /**
     * Another product screen opened on top may have overwritten the shared productId and isFav.
     * Both are set back to this screen's values before it becomes visible again.
     */
    override fun onStart() {
        productId = screenProductId
        productData?.let { isFav = it.product.is_favorite() }
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        // The badge is hidden for an empty or "0" count, shows "99+" above 99, and otherwise shows
        // the stored text; for "120" it reads "99+" and for "7" it reads "7".
        if (!PrefStore(this).getString("NotificationCount").equals("")) {
            if (PrefStore(this).getString("NotificationCount")!!.toInt() > 99) {
                findViewById<TextView>(R.id.notificationCountTV).visibility = View.VISIBLE
                findViewById<TextView>(R.id.notificationCountTV)?.setBackgroundResource(R.drawable.circle_shape)
                findViewById<TextView>(R.id.notificationCountTV).text = "99+"
            } else if (PrefStore(this).getString("NotificationCount") .equals("0")){
                findViewById<TextView>(R.id.notificationCountTV).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.notificationCountTV).visibility = View.VISIBLE
                findViewById<TextView>(R.id.notificationCountTV)?.setBackgroundResource(R.drawable.circle_shape)
                findViewById<TextView>(R.id.notificationCountTV).text = PrefStore(this).getString("NotificationCount")
            }
        }else{
            findViewById<TextView>(R.id.notificationCountTV).visibility = View.GONE
        }
        // The cart badge is redrawn on every resume, so changes made on other screens show when
        // returning here.
        updateCart()
    }

    /**
     * The first character of the stored cart count decides visibility: a leading "0" hides the
     * badge. Otherwise the first two characters are shown, so "12" shows "12" and "150" shows
     * "15".
     */
    private fun updateCart() {
        if (DataHolder.getInstance()!!.cartCount.subSequence(0,1).trim().toString() == "0"){
            findViewById<TextView>(R.id.cartCountTV)?.visibility= View.INVISIBLE
        }else{
            findViewById<TextView>(R.id.cartCountTV)?.visibility= View.VISIBLE
            findViewById<TextView>(R.id.cartCountTV)?.text= DataHolder.getInstance()!!.cartCount.take(2).trim().toString()
        }
    }

    override fun bannerClick(type: DashBoard.Data.Collection.Record) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the cart screen launched with code 1000 triggers a reload with the spinner, so
        // quantity and button state follow cart edits made there.
        if (requestCode == 1000) {
            fetchWroductDetail(productId!!, true)
        }
    }

    /**
     * This overload, without add-ons, does nothing on this screen; add-to-cart from adapters goes
     * through the overload that takes a JSONArray.
     */
    override fun addToCart(
        productId: String,
        qty: String,
        position: Int?
    ) {
    }

    override fun onAddToWhilst(
        position: Int,
        productId: String,
        productKey: String
    ) {
    }

    override fun onRemoveFromCart(
        position: Int,
        productId: String
    ) {
    }
}
