/*
 * Hosts the buyer's main screen, where a bottom navigation bar swaps the explore, saved, account
 * and cart fragments. onCreate copies the stored token into DataHolder, applies the stored
 * language and retitles the menu items, then reads intent extras to choose the first tab. The tab
 * is opened either by setting selectedItemId, which makes the bar call the selection listener that
 * loads the fragment, or directly for home. A set of flags records which tab's fragment is loaded,
 * so that tapping the current tab again does nothing. A badge view is added to the fourth item,
 * and back presses ask before closing the app.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityDashboardBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.NotifyAlertListner
import com.app.freshcartz.buyer.ui.uiControllers.accountController.AccountFragment
import com.app.freshcartz.buyer.ui.uiControllers.cartController.CartFragment
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.fragments.NewHomeFragment
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.fragments.WishlistShopsTabsFragment
import com.app.freshcartz.buyer.utils.PrefStore
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

class DashboardActivity : BaseActivity() {

    /**
     * Assigned in onCreate; most methods dereference it with !!, so they work only after
     * setContentView has run.
     */
    var activityDashboardBinding: ActivityDashboardBinding? = null
    /**
     * The flags on this and the next two lines hold what the intent asked for; accountSelected and
     * cartselected are distinct from accountsSelected and cartSelected, which track the loaded
     * tab.
     */
    private var accountSelected = false
    private var cartselected = false
    private var reviewSet = false
    private var exploreSelected = false
    private var accountsSelected = false
    private var cartSelected = false
    private var notificationBadge: View? = null

    /**
     * Passed on to CartFragment.newInstance whenever the cart tab is loaded.
     */
    private var navigateFromProdListing = false
    /**
     * When true and the cart is opened from the intent, loadCart hides the navigation bar.
     */
    private var backBtnFromProdListing = false

    private var notificationSelected= false
    private var favouritesSelected = false
    private var favSelectedFromListing: Boolean = false
    var context: Context? = null


    @SuppressLint("WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBar?.hide()
        // Runs before any fragment is loaded, so fragments can read the token from DataHolder.
        DataHolder.instance?.setToken(PrefStore(this).getToken())
        activityDashboardBinding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard)
        context = this

        // Registered before the load methods run, because they rely on it to load the fragment
        // when they set selectedItemId.
        activityDashboardBinding!!.navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)

        // The !! throws if no language code has been stored.
        val lang_code = DataHolder.instance!!.getStore(applicationContext).getString("lang_code")
        setLangRecreate(this,lang_code!!)
        // Runs after the language is applied, so the titles use the active language code.
        setLanguageLabel()

        cartselected = intent.getBooleanExtra("cart", false)
        reviewSet = intent.getBooleanExtra("review", false)
        accountSelected = intent.getBooleanExtra("account_tab_active", false)
        favSelectedFromListing= intent.getBooleanExtra("fav", false)
        navigateFromProdListing= intent.getBooleanExtra("prodList", false)
        backBtnFromProdListing= intent.getBooleanExtra("backbtn", false)

        // The first matching extra wins, in this order: account, cart, fav, review, then home; for
        // example cart=true with fav=true opens the cart, and review=true also opens the account
        // tab.
        if (accountSelected!!)
            loadAccount()
        else if (cartselected)
            loadCart()
        else if (favSelectedFromListing!!)
            loadFavorite()
        else if(reviewSet)
            loadAccount()
        else {
            // This path sets no selectedItemId, so it loads home and sets its flag itself.
            loadHomeFragment(NewHomeFragment())
            setDefaultValuesSelected(true, false, false, false,false)
        }
        addBadgeView()
    }

    /**
     * Marks exactly the one tab whose arguments are true as loaded; every call here passes false
     * for notification.
     */
    private fun setDefaultValuesSelected(home: Boolean, saved: Boolean, account: Boolean, cart: Boolean, notification: Boolean)
    {
        exploreSelected = home
        favouritesSelected = saved
        accountsSelected = account
        cartSelected = cart
        notificationSelected = notification
    }


    /**
     * Indexes 0 to 3 must match the menu order explore, saved, account, cart; reordering the menu
     * resource would mislabel the items.
     */
    private fun setLanguageLabel() {
        activityDashboardBinding!!.navigation.menu.getItem(0).title = getLabelManager().getValueForKey("buyerapp_home_explore",getLanguageCode())
        activityDashboardBinding!!.navigation.menu.getItem(1).title = getLabelManager().getValueForKey("buyerapp_home_saved",getLanguageCode())
        activityDashboardBinding!!.navigation.menu.getItem(2).title = getLabelManager().getValueForKey("buyerapp_home_account",getLanguageCode())
        activityDashboardBinding!!.navigation.menu.getItem(3).title = getLabelManager().getValueForKey("buyerapp_home_cart",getLanguageCode())
    }



    private fun loadCart() {

        activityDashboardBinding!!.navigation.selectedItemId=R.id.cart
        // The bar is hidden only on this path, when the cart is opened from the intent with
        // backbtn set.
        if(backBtnFromProdListing)
            activityDashboardBinding!!.navigation.visibility=View.GONE

    }

    private fun loadAccount() {
        activityDashboardBinding!!.navigation.selectedItemId=R.id.account
    }

    private fun loadFavorite() {

        activityDashboardBinding!!.navigation.selectedItemId=R.id.fav
    }

    /**
     * Back never leaves the screen directly: onYes calls finishAffinity to close this task's
     * activities, and onNo leaves everything as it was.
     */
    override fun onBackPressed() {
        showAlert(this,getLabelManager().getValueForKey("buyerapp_want_to_exit_app",getLanguageCode()),
            getLabelManager(),true,object :NotifyAlertListner{
                override fun onYes() {
                    finishAffinity()
                }

                override fun onNo() {
                }
            },false
        )


    }
    /**
     * Each known item returns true, so the bar shows it as selected, but the fragment is only
     * rebuilt when the flag for that tab is false; tapping cart while on cart returns true and
     * loads nothing.
     */
    private val mOnNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener { item ->
        when (item.itemId) {

            R.id.home -> {
                if(!exploreSelected) {
                    loadHomeFragment(NewHomeFragment())
                    setDefaultValuesSelected(true,false,false,false,false)
                }
                true
            }

            R.id.fav -> {
                if(!favouritesSelected) {
                    loadFragment(WishlistShopsTabsFragment())
                    setDefaultValuesSelected(false, true, false, false,false)
                }
                true
            }

            R.id.account -> {
                if(!accountsSelected) {
                    loadFragment(AccountFragment())
                    setDefaultValuesSelected(false, false, true, false,false)
                }
                true
            }

            R.id.cart -> {
                if(!cartSelected) {
                    loadFragment(CartFragment.newInstance(navigateFromProdListing))
                    setDefaultValuesSelected(false, false, false, true,false)
                }
                true
            }

            else -> false
        }
    }

    /**
     * Uses the bar's view layout: child 0 must be the menu view and its child 3 the cart item, or
     * the casts throw.
     */
    private fun addBadgeView() {

        val bottomNavigationMenuView = activityDashboardBinding!!.navigation.getChildAt(0) as BottomNavigationMenuView
        val view = bottomNavigationMenuView.getChildAt(3)
        val itemView = view as BottomNavigationItemView
        // Inflated with attachToRoot false and then added to the item view, so it sits on top of
        // the cart icon.
        notificationBadge = LayoutInflater.from(this)
            .inflate(R.layout.bottom_count_badg, bottomNavigationMenuView, false)

        itemView.addView(notificationBadge)
    }

    /**
     * Runs on every resume, not only on creation, so the badge is updated each time the screen
     * returns.
     */
    override fun onResume() {
        super.onResume()
        updateCartBadge()

    }
}
