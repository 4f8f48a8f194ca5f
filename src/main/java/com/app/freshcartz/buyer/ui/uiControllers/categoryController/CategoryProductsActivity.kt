/*
 * Shows a category's products, either as one embedded fragment for a last-child category or as
 * tabs paged by a ViewPager. onCreate reads the intent extras, creates the view model and then
 * calls Init, which picks the path. On the tab path, Init fetches the category list with the
 * stored location, and the observer either builds the tabs or shows the no-data layout, and it
 * also handles login-expired and maintenance statuses. onResume refreshes the cart summary from
 * DataHolder, and onClick sends taps to back, checkout, cart or wishlist.
 */
package com.app.freshcartz.buyer.ui.uiControllers.categoryController

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.NotifyAlertListner
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changeEmailController.ChangeEmailActivity
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.adapters.CategoryProductPagerAdapter
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.CategoriesItem
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.Data
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.ResponseCategoryProducts
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.viewModel.CategorProductViewModel
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.CheckoutActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.google.android.material.tabs.TabLayout
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager

class CategoryProductsActivity : BaseActivity(), View.OnClickListener {
    /**
     * Each view property calls findViewById on every read, so none may be read before
     * setContentView in onCreate.
     */
    private val back: ImageView get() = findViewById(R.id.back)
    private val cartLL: FrameLayout get() = findViewById(R.id.cartLL)
    private val cartLayout: View get() = findViewById(R.id.cartLayout)
    private val container: View get() = findViewById(R.id.container)
    private val nodataIV: ImageView get() = findViewById(R.id.nodataIV)
    private val nodataLay: View get() = findViewById(R.id.nodataLay)
    private val notiFL: FrameLayout get() = findViewById(R.id.notiFL)
    private val notificationCountTV: TextView get() = findViewById(R.id.notificationCountTV)
    private val proceedPayTV: TextView get() = findViewById(R.id.proceedPayTV)
    private val tabLayout_cat: TabLayout get() = findViewById(R.id.tabLayout_cat)
    private val toolbar_text: TextView get() = findViewById(R.id.toolbar_text)
    private val tvErrorMessage: TextView get() = findViewById(R.id.tvErrorMessage)
    private val viewpager: ViewPager get() = findViewById(R.id.viewpager)
    private val wishListIV: ImageView get() = findViewById(R.id.wishListIV)
    /**
     * Filled from the "catgeory_id" extra, and callers must use that exact key. It is later
     * unwrapped with !!, so a missing extra throws in Init or createTab.
     */
    var category_id: String? = ""
    lateinit var model: CategorProductViewModel
    lateinit var arrayList_product: ArrayList<CategoriesItem>
    private lateinit var adapter: CategoryProductPagerAdapter
    lateinit var generic: LabelManager
    /**
     * Both lists are empty and cannot change, so fetchCategoryProducts always receives empty brand
     * and category arrays.
     */
    private val brandArray: List<String> = arrayListOf()
    private val catArray: List<String> = arrayListOf()
    /**
     * True means the category has no sub-categories, so a single fragment is shown instead of
     * tabs.
     */
    var is_last_child = false
    var prodcat_id: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_products)
        generic = LabelManager(this)
        cartLL.visibility = View.VISIBLE
        // Wishlist and notification icons appear only for a logged-in user; otherwise they keep
        // the layout's own visibility.
        if (DataHolder.instance!!.isLoggedIn()) {
            wishListIV.visibility = View.VISIBLE
            notiFL.visibility = View.VISIBLE
        }
        toolbar_text.text =
            LabelManager(this@CategoryProductsActivity).getValueForKey(
                "buyerapp_category_filter",
                DataHolder.instance!!.getStore(this).getString("lang_code")
            )
        // All extras are read before Init, because Init branches on is_last_child and passes these
        // ids on.
        category_id = intent.getStringExtra("catgeory_id")
        is_last_child = intent.getBooleanExtra("is_last_child", false)
        prodcat_id = intent.getStringExtra("prodcat_id")
        // The model must be assigned before Init, which calls fetchCategoryProducts and observes
        // its LiveData.
        model = ViewModelProvider(this).get(CategorProductViewModel::class.java);
        Init()
        setLabels()
        notiFL.setOnClickListener {
            callNotificationScreen()
        }
    }

    private fun setLabels() {
        nodataIV.setBackground(ContextCompat.getDrawable(this, R.drawable.no_image_placeholder));
        tvErrorMessage.text = generic.getValueForKey(
            "buyerapp_caption_no_data",
            DataHolder.instance!!.getStore(this).getString("lang_code")
        )
    }

    private fun Init() {
        arrayList_product = arrayListOf<CategoriesItem>()
        // The progress indicator is hidden by either the category observer or the error observer.
        showProgress()
        val product = Observer<ResponseCategoryProducts> { it ->
            hideProgress()
            // Statuses are checked in order: success, then login-again (the status is parsed with
            // toInt for this check), then maintenance, and anything else shows the message as a
            // toast.
            if (it.status!!.equals(Constants.SUCCESS)) {
                // A null or empty category list switches to the no-data layout and hides the
                // container.
                if (it.data!!.categories != null && it.data.categories.size > 0) {
                    createTab(it.data)
                } else {
                    nodataLay.visibility = View.VISIBLE
                    container.visibility = View.GONE

                }

                // The notification badge is updated on every success, whether or not categories
                // came back.
                notificationCountTV.text = it.data.notification_count

            } else if (it.status.toInt().equals(Constants.LOGIN_AGAIN)) {

                // An expired session shows the server message and then sends the user to login.
                Utility.showToast(this, it.msg)
                Utils.startLoginActivity(this@CategoryProductsActivity)
            } else if (it.status.equals(Constants.SITE_UNDER_MAINTAINCE)) {
                Utils.showSiteUnderMaintainceActivity(this@CategoryProductsActivity)
            } else {
                showToast(this, it.msg)
            }
        }
        // Only the tab path fills add; the leaf path leaves it empty.
        var add = ""
        if(is_last_child)
        {
            tabLayout_cat.visibility=View.GONE
            viewpager.visibility=View.GONE
            container.visibility=View.VISIBLE
            // The leaf path fetches nothing here: tabs and pager are hidden, and the fragment gets
            // both ids in the container.
            loadFragment(CategoryProductFragment.newInstance(prodcat_id!!, category_id!!))

        }
        else {
             add =
                DataHolder.instance!!.getStore(this).getString("location_address").toString()
            val lat =
                DataHolder.instance!!.getStore(this).getString("location_laitude").toString()
            val lang =
                DataHolder.instance!!.getStore(this).getString("location_longitude").toString()
            tabLayout_cat.visibility=View.VISIBLE
            viewpager.visibility=View.VISIBLE
            container.visibility=View.GONE
            // Positional arguments: category id, latitude, longitude, address, then empty strings
            // and empty arrays for the unused filters, and "1" as the last value.
            model.fetchCategoryProducts(
                category_id!!,
                lat,
                lang,
                add,
                "",
                "",
                brandArray.toTypedArray(),
                catArray.toTypedArray(),
                "",
                "","1"
            )
        }

        // onCategory is null-safe, so a null LiveData means no observer at all. onError uses !!,
        // so a null there throws.
        model.onCategory()?.observe(this, product)
        // Errors only hide the progress indicator; no message is shown.
        model.onError()!!.observe(this, Observer {
            hideProgress()
        })
        // All four click targets go to onClick, which tells them apart by view id.
        back.setOnClickListener(this)
        wishListIV.setOnClickListener(this)
        cartLL.setOnClickListener(this)
        proceedPayTV.text = generic.getValueForKey(
            "buyerapp_checkout",
            DataHolder.instance!!.getStore(this).getString("lang_code")
        )
        proceedPayTV.setOnClickListener(this)

    }

    private fun createTab(data: Data) {
        // Any exception while building tabs is printed and swallowed, which leaves the screen
        // without tabs instead of crashing.
        try {
            // Child 0 of the TabLayout holds the tab views. Each tab view already present gets
            // weight 0, 12-pixel side margins and width 10.
            val tabStrip: ViewGroup =
                tabLayout_cat.getChildAt(0) as ViewGroup
            for (i in 0 until tabStrip.childCount) {
                val tabView = tabStrip.getChildAt(i)
                val layoutParams =
                    (tabView.layoutParams as LinearLayout.LayoutParams)
                layoutParams.weight = 0F

                layoutParams.marginEnd = 12
                layoutParams.marginStart = 12
                layoutParams.width = 10
                tabLayout_cat.requestLayout()
            }
            if (data.categories.size > 0) {

                for (i in 0 until data.categories.size) {

                    // Tabs are added in list order, so tab i matches adapter page i.
                    tabLayout_cat.addTab(tabLayout_cat.newTab().setText(decode(data.categories.get(i).prodcat_name)));
                }
            }

            adapter = CategoryProductPagerAdapter(
                supportFragmentManager,
                data.categories, category_id!!
            )

            viewpager.adapter = adapter

            // The limit equals the category count, so every page stays alive; for example, 6
            // categories keep all 6 fragments in memory.
            viewpager.offscreenPageLimit = data.categories.size
            // Pager swipes move the tab selection through this listener, and tab taps move the
            // pager through the listener below, so the two stay in step.
            viewpager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout_cat))
            tabLayout_cat.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {

                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    viewpager.currentItem = tab.position
                    // The shared filters in DataHolder are cleared on every tab switch, so one
                    // category's filters do not carry into the next.
                    DataHolder.resetFilters()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only "&amp;" is replaced; other entities stay as they are.
     */
    private fun decode(url: String): String {

        // Only "&amp;" is unescaped: "Fruits &amp; Veg" becomes "Fruits & Veg". Other entities
        // stay as sent.
        return url.replace("&amp;", "&")

    }

    override fun onResume() {
        super.onResume()
        // The cart summary is refreshed every time the screen returns, for example after the cart
        // is changed in DashboardActivity.
        updateCart()
    }

    private fun updateCart() {
        // An empty cart-count string skips the whole update and leaves the views as they were.
        if (DataHolder.instance!!.getCartCount().length > 0) {
            val cartCount = findViewById<View>(R.id.cartCountTV) as TextView?
            if (cartCount != null) cartCount.text =
                DataHolder.instance!!.getCartCount().subSequence(0, 2)
                    .toString().trim()

            val total_payment = findViewById<View>(R.id.total_paymentTV) as TextViewBold?
            if (total_payment != null) total_payment.text = DataHolder.instance!!.getCartTotal()
            val itemListCount = findViewById<View>(R.id.totalCountTV) as TextViewRegular?
            if (itemListCount != null) itemListCount.text = DataHolder.instance!!.getCartCount()

            // The cart bar is hidden only when the trimmed badge text is exactly "0".
            if (cartCount?.text!!.equals("0")) {
                val cartLayout = findViewById<View>(R.id.cartLayout)
                if (cartLayout != null) cartLayout.visibility = View.GONE

            } else {
                val cartLayout = findViewById<View>(R.id.cartLayout)
                if (cartLayout != null) cartLayout.visibility = View.VISIBLE

            }

        }
    }

    override fun onClick(v: View?) {
        // v is assumed non-null, and each branch compares its id with one of the registered views.
        if (v!!.id == back.id) {
            finish()
        } else if (v.id == proceedPayTV.id) {
            checkLoginStatus()
        } else if (v.id == cartLL.id) {
            // Cart and wishlist both open DashboardActivity; the extras (cart/prodList or
            // cart=false/fav) choose which section it shows.
            startActivity(
                Intent(
                    this@CategoryProductsActivity,
                    DashboardActivity::class.java
                ).putExtra("cart", true).putExtra("prodList", true)
            )
        } else if (v.id == wishListIV.id) {
            startActivity(
                Intent(
                    this@CategoryProductsActivity,
                    DashboardActivity::class.java
                ).putExtra("cart", false).putExtra("fav", true)
            )
        }
    }

    /**
     * A logged-in user without a confirmed email or phone is asked to confirm it first; otherwise
     * the user goes to checkout. A logged-out user is sent to login with a toast.
     */
    private fun checkLoginStatus() {
        if (DataHolder.instance!!.isLoggedIn()) {
            // A false flag for "user_email_phone_available" triggers the confirmation alert.
            if (!DataHolder.instance!!.getStore(this).getBooleanForFacebookSignUp("user_email_phone_available")) {
                showAlert(
                    this,
                    labelManager.getValueForKey(
                        "buyerapp_please_confirm_email",
                        DataHolder.instance!!.getStore(this).getString("lang_code")
                    ),
                    labelManager,
                    true,
                    object : NotifyAlertListner {
                        // Yes opens ChangeEmailActivity in change-email mode, and No just closes
                        // the alert.
                        override fun onYes() {
                            startActivity(
                                Intent(
                                    this@CategoryProductsActivity,
                                    ChangeEmailActivity::class.java
                                ).putExtra("change_email", true)
                            )
                        }

                        override fun onNo() {

                        }

                    }, false
                )
            } else {
                if (DataHolder.instance!!.isLoggedIn()) {
                    startActivity(Intent(this, CheckoutActivity::class.java))
                } else {
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }
        } else {
            // The login-required text is looked up in the current language before the toast is
            // shown.
            val errorMsg: String = labelManager.getValueForKey(
                "buyerapp_login_required",
                DataHolder.instance!!.getStore(this).getString("lang_code")
            )
            showToast(errorMsg)
            startActivity(Intent(this, LoginActivity::class.java))
        }
    }

}
