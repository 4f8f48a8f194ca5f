/*
 * Shows one shop's page. ShopsViewModel fetches the shop using the id from the launching intent,
 * and its success callback fills the header, the banner slider and the tab state. Four tabs
 * (products, reviews, contact, policy) each swap a fragment into R.id.frameLayout, and intent
 * flags can jump straight to contact, reviews or policy once the data arrives. A listener on the
 * collapsing app bar records whether it is collapsed, which decides when the inline search field
 * appears. Cart and notification badges are refreshed from DataHolder and PrefStore on every
 * resume, and leaving the screen clears the global product filters held in MyApplication.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.BannerClickInterface
import com.app.freshcartz.buyer.ui.interfaces.NotifyAlertListner
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changeEmailController.ChangeEmailActivity
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.CheckoutActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter.SliderAdapterForInternalBanners
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter.SliderData
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductsActivity
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.fragments.ContactShopFragment
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.fragments.ProductsFragment
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.fragments.ReviewsFragment
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.fragments.ShopPolicyFragment
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.ShopDetail
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.viewmodel.ShopsViewModel
import com.app.freshcartz.buyer.utils.AppBarStateChangeListener
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.smarteist.autoimageslider.SliderView
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

class ShopDetailActivity : BaseActivity(), View.OnClickListener, BannerClickInterface {
    /**
     * Each of these view properties is a getter, so every access runs findViewById again rather
     * than reading a cached reference; they are only valid after setContentView in onCreate.
     */
    private val app_bar_layout: AppBarLayout get() = findViewById(R.id.app_bar_layout)
    private val back: ImageView get() = findViewById(R.id.back)
    private val cartCountTV: TextView get() = findViewById(R.id.cartCountTV)
    private val cartLL: FrameLayout get() = findViewById(R.id.cartLL)
    private val cartLayouts: View get() = findViewById(R.id.cartLayouts)
    private val filterTV: View get() = findViewById(R.id.filterTV)
    private val img_close: ImageView get() = findViewById(R.id.img_close)
    private val logoIV: ImageView get() = findViewById(R.id.logoIV)
    private val notiFL: FrameLayout get() = findViewById(R.id.notiFL)
    private val notificationCountTV: TextView get() = findViewById(R.id.notificationCountTV)
    private val proceedPayTV: TextView get() = findViewById(R.id.proceedPayTV)
    private val ratingTV: TextView get() = findViewById(R.id.ratingTV)
    private val search: TextView get() = findViewById(R.id.search)
    private val searchV: AutoCompleteTextView get() = findViewById(R.id.searchV)
    private val shopBannerTop: ImageView get() = findViewById(R.id.shopBannerTop)
    private val slider: SliderView get() = findViewById(R.id.slider)
    private val sortLL: View get() = findViewById(R.id.sortLL)
    private val tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
    private val timing: TextView get() = findViewById(R.id.timing)
    private val toolbar_text: TextView get() = findViewById(R.id.toolbar_text)
    private val totalCountTV: TextView get() = findViewById(R.id.totalCountTV)
    private val total_paymentTV: TextView get() = findViewById(R.id.total_paymentTV)
    private val wishListIV: ImageView get() = findViewById(R.id.wishListIV)

    /**
     * Created in onCreate and read again in onResume, so onResume depends on onCreate having
     * assigned it first.
     */
    lateinit var model: ShopsViewModel
    var shopId: String? = ""
    var shopName: String? = ""
    /**
     * Written only by the app bar listener, and read by the products tab to decide whether the
     * inline search field should be visible.
     */
    private var isCollapsed = false
    /**
     * These three flags come from the intent and are consumed by tabNavigation once shop data
     * arrives; the contact and reviews flags also keep the inline search field hidden when the bar
     * collapses.
     */
    var isNavigateToContact = false
    var isNavigateToReviews = false
    var isNavigateToPolicy = false
    /**
     * Null until the first successful fetch; the policy tab reads its policy from here.
     */
    var shopDetailData: ShopDetail.Data? = null
    /**
     * Reused across calls; addSliderImages clears it before refilling, so a second response does
     * not duplicate banners.
     */
    var slideList: ArrayList<SliderData> = ArrayList<SliderData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop_detail)

        shopId = intent.getStringExtra("shopId")
        shopName = intent.getStringExtra("shopName")
        isNavigateToContact = intent.getBooleanExtra("isNavigateToContact", false)!!
        isNavigateToReviews = intent.getBooleanExtra("isNavigateToReviews", false)
        isNavigateToPolicy = intent.getBooleanExtra("isNavigateToPOlicy", false)
        // Filters are reset before any fragment is created, so the products tab starts unfiltered.
        DataHolder.resetFilters()
        initSetting()
        setLabels()
        model = ViewModelProviders.of(this).get(ShopsViewModel::class.java)
        // With no network, no request is sent and no progress is shown, so the observers below
        // never fire and the tabs keep their default products view.
        if (isNetworkAvailable()) {
            showProgress()
            model.fetchShopDetail(shopId!!)
        }

        // LiveData delivers results only while this activity is started, which is after
        // setTabIcons has added all four tabs, so the tab indexes used below exist.
        model.onFetchShopDetail().observe(this, androidx.lifecycle.Observer {
            hideProgress()
            if (it.status.toInt() == Constants.SUCCESS) {
                shopDetailData = it.data
                // Tab navigation runs before the empty-policy check, so a policy request is
                // handled while the fourth tab still exists.
                tabNavigation()

                // Hide the policy tab when the shop has no policy text at all
                if (shopDetailData?.policy?.shop_refund_policy.isNullOrEmpty() && shopDetailData?.policy?.shop_delivery_policy.isNullOrEmpty() &&
                    shopDetailData?.policy?.shop_payment_policy.isNullOrEmpty() && shopDetailData?.policy?.shop_additional_info.isNullOrEmpty() &&
                    shopDetailData?.policy?.shop_seller_info.isNullOrEmpty()
                ) {
                    // Index 3 is the policy tab, because setTabIcons adds the tabs in the order
                    // products, reviews, contact, policy.
                    tabLayout.removeTabAt(3)
                }
                // Runs after the tab handling and overwrites the toolbar title from the intent
                // with the server's shop name.
                setShopDetail(it.data)
            } else if (it.status.equals(Constants.LOGIN_AGAIN)) {
                Utility.showToast(this, it.msg)
                Utils.startLoginActivity(this)
            } else if (it.status.equals(Constants.SITE_UNDER_MAINTAINCE)) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                showToast(it.msg)
            }
        })
        // Network or parsing failures arrive here rather than in the fetch observer, so the
        // progress indicator must also be hidden here.
        model.onError().observe(this, androidx.lifecycle.Observer {
            hideProgress()
            showToast(it.errorMsg)
        })
        app_bar_layout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
                when (state) {
                    State.EXPANDED -> {
                        isCollapsed = false
                    }
                    State.COLLAPSED -> {
                        // The search field is revealed only when the bar collapses while the
                        // screen was not opened directly on the contact or reviews tab.
                        isCollapsed = true
                        if (!isNavigateToContact && !isNavigateToReviews) {
                            searchV.visibility = View.VISIBLE
                        }
                    }
                    else -> {
                    }
                }
            }
        })
        // Collapsing the bar fires the COLLAPSED state above, which makes the search field visible
        // before it takes focus.
        search.setOnClickListener {
            app_bar_layout.setExpanded(false)
            searchV.requestFocus()
        }
        // Registered before setTabIcons adds the tabs. Adding the first tab to an empty TabLayout
        // selects it, so this callback then runs for position 0 and loads the products fragment on
        // the first screen.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                var fragment: Fragment? = null
                when (tab!!.position) {
                    // Products is the only tab that shows the sort bar, and it restores the search
                    // field only if the bar is already collapsed.
                    0 -> {
                        if (isCollapsed) {
                            searchV.visibility = View.VISIBLE
                        }
                        sortLL.visibility = View.VISIBLE
                        fragment = ProductsFragment.newInstance(shopId!!, "")
                    }
                    1 -> {
                        sortLL.visibility = View.GONE
                        fragment = ReviewsFragment.newInstance(shopId!!, "")
                    }
                    2 -> {
                        sortLL.visibility = View.GONE
                        fragment = ContactShopFragment.newInstance(shopId!!, shopName!!)
                    }
                    3 -> {
                        // If no shop data has arrived yet, the method returns before the
                        // transaction, so the current fragment stays in place.
                        val policy = shopDetailData?.policy ?: return
                        sortLL.visibility = View.GONE
                        fragment = ShopPolicyFragment.newInstance(shopId!!, policy)
                    }
                }
                // Every selection replaces the single container under the tag "detail", so only
                // one tab fragment is attached at a time.
                val ft = supportFragmentManager.beginTransaction()
                ft!!.replace(R.id.frameLayout, fragment!!, "detail")
                ft.commit()
            }
        })
        setTabIcons()
        filterTV.setOnClickListener(this)
        back.setOnClickListener(this)
        timing.setOnClickListener(this)
        cartLL.setOnClickListener(this)
        wishListIV.setOnClickListener(this)
        notiFL.setOnClickListener(this)
        proceedPayTV.setOnClickListener {
            checkLoginStatus()
        }
    }

    /**
     * Checkout requires a login and a confirmed email or phone. A logged-in user whose
     * "user_email_phone_available" flag is false gets a confirmation alert whose yes action opens
     * ChangeEmailActivity with change_email=true. A logged-in user with the flag set goes to
     * CheckoutActivity. A user who is not logged in sees a localized toast and is sent to
     * LoginActivity.
     */
    private fun checkLoginStatus() {
        if (DataHolder.instance.isLoggedIn) {
            if (!DataHolder.instance.getStore(this@ShopDetailActivity)
                    .getBooleanForFacebookSignUp("user_email_phone_available")
            ) {
                showAlert(this@ShopDetailActivity, labelManager.getValueForKey("buyerapp_please_confirm_email", DataHolder.instance.getStore(this@ShopDetailActivity).getString("lang_code")), labelManager, true, object : NotifyAlertListner {
                    override fun onYes() {
                        startActivity(
                            Intent(
                                this@ShopDetailActivity,
                                ChangeEmailActivity::class.java
                            ).putExtra("change_email",true)
                        )
                    }

                    override fun onNo() {
                    }
                }, false)
            } else {
                if (DataHolder.instance.isLoggedIn) {
                    startActivity(Intent(this@ShopDetailActivity, CheckoutActivity::class.java))
                } else {
                    val intent = Intent(this@ShopDetailActivity, LoginActivity::class.java)
                    startActivity(intent)
                }
            }
        } else {
            showToast(labelManager.getValueForKey("buyerapp_login_required", DataHolder.instance.getStore(this@ShopDetailActivity).getString("lang_code")))
            val intent = Intent(this@ShopDetailActivity, LoginActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The cart icon is always shown, while the wishlist and notification icons appear only for
     * logged-in users. The toolbar shows the intent's shop name until the server name replaces it.
     */
    private fun initSetting() {
        cartLL.visibility = View.VISIBLE
        if (DataHolder.instance.isLoggedIn) {
            wishListIV.visibility = View.VISIBLE
            notiFL.visibility = View.VISIBLE
        }
        toolbar_text.text = Utils.convertHtmlTag(shopName!!)
        img_close.visibility = View.GONE
    }

    /**
     * All visible texts come from labelManager for the current language code; the same search
     * label is used for the collapsed button and for the field hint.
     */
    private fun setLabels() {
        timing.text = labelManager.getValueForKey("buyerapp_shop_timings", languageCode)
        search.text = labelManager.getValueForKey("buyerapp_search_products", languageCode)
        searchV.setHint(labelManager.getValueForKey("buyerapp_search_products", languageCode))
        proceedPayTV.text = labelManager.getValueForKey("buyerapp_checkout", languageCode)
    }

    /**
     * Contact takes priority over reviews, and reviews over policy. Each branch collapses the app
     * bar, selects the matching tab so the tab strip shows it, hides the sort bar and commits that
     * tab's fragment.
     */
    private fun tabNavigation() {
        if (isNavigateToContact) {
            app_bar_layout.setExpanded(false)
            val tab = tabLayout.getTabAt(2)
            tab!!.select()
            sortLL.visibility = View.GONE
            val ft = supportFragmentManager.beginTransaction()
            ft!!.replace(R.id.frameLayout, ContactShopFragment.newInstance(shopId!!, shopName!!))
            ft.commit()
        } else if (isNavigateToReviews) {
            app_bar_layout.setExpanded(false)
            val tab = tabLayout.getTabAt(1)
            tab!!.select()
            sortLL.visibility = View.GONE
            val ft = supportFragmentManager.beginTransaction()
            ft!!.replace(R.id.frameLayout, ReviewsFragment.newInstance(shopId!!, ""))
            ft.commit()
        } else if (isNavigateToPolicy) {
            app_bar_layout.setExpanded(false)
            val tab = tabLayout.getTabAt(3)
            tab!!.select()
            sortLL.visibility = View.GONE
            val ft = supportFragmentManager.beginTransaction()
            ft!!.replace(
                R.id.frameLayout,
                ShopPolicyFragment.newInstance(shopId!!, shopDetailData!!.policy)
            )
            ft.commit()
        }
    }

    /**
     * Logo and banner both fall back to the same placeholder drawable, both while loading and on a
     * load error.
     */
    private fun setShopDetail(shop: ShopDetail.Data?) {
        toolbar_text.text = shop!!.shop.shop_name
        ratingTV.text = shop.shop.shop_rating
        Glide.with(this)
            .load(shop.shop.shop_logo)
            .placeholder(R.drawable.no_image_placeholder)
            .error(R.drawable.no_image_placeholder)
            .into(logoIV)
        Glide.with(this)
            .load(shop.shop.shop_background_image)
            .placeholder(R.drawable.no_image_placeholder)
            .error(R.drawable.no_image_placeholder)
            .into(shopBannerTop)
        addSliderImages(shop)
    }

    /**
     * One SliderData is built per shop banner, carrying its image, type (as a string), URL and id.
     * The slider is hidden when there are none. With exactly one banner, auto-cycling stops so a
     * single image does not keep scrolling to itself. The adapter is given an empty brand list and
     * the "shopDetails" tag, and infinite scrolling is off with a 3-second interval.
     */
    private fun addSliderImages(data: ShopDetail.Data) {
        val s = data.toString()
        System.out.println(s)
        slideList.clear()
        if (data.shop_banners.isEmpty()) {
            slider?.setVisibility(View.GONE)
        }else{
            slider?.setVisibility(View.VISIBLE)
        }
        for (i in 0 until data.shop_banners.size) {
            val image = data.shop_banners[i].banner_image

            val banType = data.shop_banners[i].banner_type.toString()
            val banUrl = data.shop_banners[i].banner_url
            val banId = data.shop_banners[i].banner_id
            val sliderData = SliderData("",image,"",null,null,banType,banUrl,banId)
            slideList.add(sliderData)
        }
        if(data.shop_banners.size == 1){
            slider?.stopAutoCycle()
        }

        var brandData: List<DashBoard.Data.Collection.Record> = emptyList()
        val sliderBanners = SliderAdapterForInternalBanners(this, slideList, this, brandData, "shopDetails")
        slider?.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_RIGHT)
        slider?.setSliderAdapter(sliderBanners)
        slider?.setInfiniteAdapterEnabled(false)
        slider?.setScrollTimeInSec(3)
    }

    /**
     * Tab positions 0 to 3 defined here are the indexes that onTabSelected, tabNavigation and the
     * policy removal rely on.
     */
    private fun setTabIcons() {
        tabLayout.addTab(tabLayout.newTab().setText(labelManager.getValueForKey("buyerapp_shopdetails_products", languageCode)))
        tabLayout.addTab(tabLayout.newTab().setText(labelManager.getValueForKey("buyerapp_shopdetails_reviews", languageCode)))
        tabLayout.addTab(tabLayout.newTab().setText(labelManager.getValueForKey("buyerapp_shopdetails_contact", languageCode)))
        tabLayout.addTab(tabLayout.newTab().setText(labelManager.getValueForKey("buyerapp_shopdetails_policy", languageCode)))
    }

    /**
     * Any menu item returns true, but only the home button clears the shared filter values and
     * closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            MyApplication.catArray = ArrayList<String>()
            MyApplication.brandArray = ArrayList<String>()
            MyApplication.priceMin = ""
            MyApplication.priceMax = ""
            MyApplication.shortType = ""
            MyApplication.keyword = ""
            finish()
        }
        return true
    }

    /**
     * Clicks are matched against the ids of the bound views. The cart opens DashboardActivity in
     * cart mode with a back button, and the wishlist opens it in favourites mode with cart set to
     * false.
     */
    override fun onClick(v: View) {
        val id = v.id
        when (id) {
            cartLL.id -> {
                startActivity(
                    Intent(this, DashboardActivity::class.java).putExtra(
                        "cart",
                        true
                    ).putExtra("prodList", true).putExtra("backbtn", true)
                )
            }
            timing.id -> {
                deliveryTimingActivity()
            }
            wishListIV.id -> {
                startActivity(Intent(this, DashboardActivity::class.java).putExtra("fav", true).putExtra("cart", false))
            }
            notiFL.id -> {
                callNotificationScreen()
            }
            back.id -> {
                onBackPressed()
            }
        }
    }

    /**
     * The timings screen is opened read-only, for this shop id, with the localized title passed
     * along.
     */
    private fun deliveryTimingActivity() {
        startActivity(
            Intent(this, ProductShopTimingsActivity::class.java).putExtra("shopId", shopId).putExtra("viewOnly", true).putExtra("title", labelManager.getValueForKey("buyerapp_shop_timings", languageCode))
        )
        Log.e("Title122","TITLE122"+labelManager.getValueForKey("buyerapp_shop_timings",
            languageCode))
    }

    override fun onResume() {
        super.onResume()
        updateCart()
        // Observers of the products LiveData registered with this activity as owner are removed on
        // each resume, before the badges are refreshed.
        model.onFetchProducts().removeObservers(this)
        // The stored count is a string. An empty value or "0" hides the badge, a value above 99
        // shows "99+", and anything else is shown as stored; for example "150" shows "99+" and "7"
        // shows "7".
        if (PrefStore(this).getString("NotificationCount") != "") {
            if (PrefStore(this).getString("NotificationCount")!!.toInt() > 99) {
                notificationCountTV!!.visibility = View.VISIBLE
                if (notificationCountTV != null) {
                    notificationCountTV.setBackgroundResource(R.drawable.circle_shape)
                }
                notificationCountTV!!.text = "99+"
            } else if (PrefStore(this).getString("NotificationCount") == "0") {
                notificationCountTV!!.visibility = View.GONE
            } else {
                notificationCountTV!!.visibility = View.VISIBLE
                if (notificationCountTV != null) {
                    notificationCountTV.setBackgroundResource(R.drawable.circle_shape)
                }
                notificationCountTV!!.text = PrefStore(this).getString("NotificationCount")
            }
        } else {
            notificationCountTV!!.visibility = View.GONE
        }
    }

    /**
     * The badge reads only the first two characters of cartCount, trimmed. For example "0 items"
     * becomes "0", which hides the badge and the cart layout, and "12 items" becomes "12". The
     * full cartCount string and cartTotal go to the checkout bar. Nothing is updated when
     * cartCount is empty.
     */
    fun updateCart() {
        if (DataHolder.instance.cartCount != "") {
            if (DataHolder.instance.cartCount.subSequence(0, 2).toString().trim()
                    .equals("0")
            ) {
                cartCountTV.visibility = View.INVISIBLE
                cartLayouts.visibility = View.INVISIBLE
            } else {
                cartCountTV.visibility = View.VISIBLE
                cartLayouts.visibility = View.VISIBLE
            }
            if (cartCountTV != null) {
                cartCountTV.setBackgroundResource(R.drawable.circle_shape)
            }
            if (cartCountTV != null) {
                cartCountTV.setText(
                    DataHolder.instance.cartCount.subSequence(0, 2).toString().trim()
                )
            }
            if (total_paymentTV != null) {
                total_paymentTV.setText(DataHolder.instance.cartTotal)
            }
            if (totalCountTV != null) {
                totalCountTV.setText(DataHolder.instance.cartCount)
            }
        }
    }

    override fun onBackPressed() {
        // The filter reset runs after super.onBackPressed, but finishing is not immediate, so
        // these assignments still run before the screen closes.
        super.onBackPressed()
        MyApplication.catArray = ArrayList<String>()
        MyApplication.brandArray = ArrayList<String>()
        MyApplication.priceMin = ""
        MyApplication.priceMax = ""
        MyApplication.shortType = ""
        MyApplication.keyword = ""
    }

    /**
     * Routes a tapped banner by banner_url_type. External URLs open only if some installed app can
     * handle ACTION_VIEW. A shop banner reopens this screen with an empty name and both navigation
     * flags false. Category and brand banners open ProductsActivity with the other id left blank,
     * and product banners open ProductDetailActivity. The remaining listed types do nothing.
     */
    override fun bannerClick(type: DashBoard.Data.Collection.Record) {
        val bannerUrlType = type.banner_url_type
            if (bannerUrlType == Constants.URL_TYPE_EXTERNAL) {
                val webpage = Uri.parse(type.banner_url)
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                }
            } else if (bannerUrlType == Constants.URL_TYPE_SHOP) {
                startActivity(Intent(this, ShopDetailActivity::class.java).putExtra("shopId",type.banner_record_id).putExtra("shopName","").putExtra("isNavigateToContact",false).putExtra("isNavigateToReviews",false))
            } else if (bannerUrlType == Constants.URL_TYPE_CATEGORY) {
                startActivity(Intent(this, ProductsActivity::class.java).putExtra("catId",type.banner_record_id).putExtra("brandId","").putExtra("brandName",""))
            } else if (bannerUrlType == Constants.URL_TYPE_PRODUCT) {
                startActivity(Intent(this, ProductDetailActivity::class.java).putExtra("productId",type.banner_record_id))
            } else if (bannerUrlType == Constants.URL_TYPE_BRAND) {
                startActivity(Intent(this, ProductsActivity::class.java).putExtra("brandId",type.banner_record_id.toString()).putExtra("brandName","").putExtra("catId",""))
            } else if (bannerUrlType == Constants.URL_TYPE_CONTACT_US) {
            } else if (bannerUrlType == Constants.URL_TYPE_SIGN_IN) {
            } else if (bannerUrlType == Constants.URL_TYPE_REGISTER) {
            } else if (bannerUrlType == Constants.URL_TYPE_COLLECTION) {

            } else if (bannerUrlType == Constants.URL_TYPE_CMS) {

        }
    }

}
