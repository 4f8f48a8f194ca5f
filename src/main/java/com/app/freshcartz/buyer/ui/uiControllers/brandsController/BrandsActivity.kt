/*
 * Shows a searchable three-column grid of brands loaded through BrandsViewModel, plus toolbar
 * shortcuts to notifications, wishlist and cart. onCreate first sets the labels from LabelManager
 * using the stored "lang_code". It then starts the fetch and observes the view model's result and
 * error streams. A successful result replaces brandsList and copies it into brandsListFiltred,
 * which is the list object the adapter holds. The search callbacks and the close button refill
 * brandsListFiltred in place from brandsList, so after the first bind only notifyDataSetChanged is
 * needed; pull-to-refresh reruns the fetch and onResume updates the cart badge.
 */
package com.app.freshcartz.buyer.ui.uiControllers.brandsController

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.brandsController.adapter.BrandAdapter
import com.app.freshcartz.buyer.ui.uiControllers.brandsController.model.Brand
import com.app.freshcartz.buyer.ui.uiControllers.brandsController.viewModel.BrandsViewModel
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.ItemDecorationProduct
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium

class BrandsActivity : BaseActivity(), View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {

    /**
     * Full result of the last successful fetch; the search filters read from it but never change
     * it.
     */
    var brandsList: MutableList<Brand.Data.Brand> = ArrayList()
    /**
     * Holds the brands currently shown and is the same object passed to the adapter, so it is
     * always cleared and refilled, never reassigned.
     */
    var brandsListFiltred: MutableList<Brand.Data.Brand> = ArrayList()
    /**
     * Stays null until setBrandsAdapter first receives a non-empty list.
     */
    private var adapter: BrandAdapter? = null
    var model: BrandsViewModel? = null
    private lateinit var closeButton: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brands)
        findViewById<FrameLayout>(R.id.notiFL).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.wishListIV).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.cartLL).visibility = View.VISIBLE

        val labelManager = LabelManager(this)
        findViewById<FrameLayout>(R.id.notiFL).setOnClickListener { callNotificationScreen() }
        findViewById<TextView>(R.id.toolbar_text).text = labelManager.getValueForKey("buyerapp_brands_all",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code"))
        findViewById<View>(R.id.nodataLay).findViewById<TextViewMedium>(R.id.tvErrorMessage).text = labelManager.getValueForKey("buyerapp_caption_no_data_found",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code"))
        findViewById<View>(R.id.nodataLay).findViewById<TextView>(R.id.reload).text = labelManager.getValueForKey("buyerapp_caption_retry",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code"))
        findViewById<SearchView>(R.id.searchSV).queryHint = labelManager.getValueForKey("buyerapp_search_brand",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code"))

        model = ViewModelProvider(this).get(BrandsViewModel::class.java)
        fetchBrands()
        // Whatever the status, each response stops the pull-to-refresh spinner and hides the
        // progress indicator before it is handled.
        model!!.onFetchBrands()!!.observe(this) { it ->
            findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
            hideProgress()
            when (it.status) {
                Constants.SUCCESS -> {
                    // Both lists are cleared before refilling so a refresh does not duplicate
                    // brands; the shown list is reset to the full list even if the search field
                    // still holds text.
                    brandsList.clear()
                    brandsListFiltred.clear()
                    brandsList.addAll(it.data.brands)
                    brandsListFiltred.addAll(brandsList)
                    setBrandsAdapter(brandsListFiltred)
                    // The same response carries the unread notification count shown on the toolbar
                    // badge.
                    findViewById<TextView>(R.id.notificationCountTV).text = it.data.notification_count
                    hideSoftKeyboard()
                }

                // On LOGIN_AGAIN the server message is shown and the user is sent to the login
                // screen.
                Constants.LOGIN_AGAIN -> {
                    Utility.showToast(this, it.msg)
                    Utils.startLoginActivity(this)
                }

                Constants.SITE_UNDER_MAINTAINCE -> {
                    Utils.showSiteUnderMaintainceActivity(this)
                }

                else -> {
                    this@BrandsActivity.showToast(it.msg)
                }
            }
        }

        // Request failures arrive on a separate stream and only hide the progress indicator and
        // show the error text.
        model!!.onError()!!.observe(this) {
            hideProgress()
            this.showToast(it.errorMsg)
        }

        // Expands the search field and then drops its focus, so it appears open without raising
        // the keyboard on launch.
        findViewById<SearchView>(R.id.searchSV)?.onActionViewExpanded()
        findViewById<SearchView>(R.id.searchSV)?.isIconified =
            false
        findViewById<SearchView>(R.id.searchSV)?.clearFocus()
        // search_close_btn is the close icon inside the SearchView; onClick matches it by
        // R.id.search_close_btn.
        closeButton =
            findViewById<SearchView>(R.id.searchSV)?.findViewById(R.id.search_close_btn) as ImageView
        closeButton.setOnClickListener(this)
        findViewById<SearchView>(R.id.searchSV)?.setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            // Filters by the SearchView's current query rather than submittedQuery; returning
            // false leaves the SearchView's default submit handling in place.
            override fun onQueryTextSubmit(submittedQuery: String?): Boolean {
                brandsListFiltred.clear()
                if (findViewById<SearchView>(R.id.searchSV).query.isEmpty()) {
                    brandsListFiltred.addAll(brandsList)
                    setBrandsAdapter(brandsListFiltred)
                    hideSoftKeyboard()
                } else if (findViewById<SearchView>(R.id.searchSV).query.isNotEmpty()) {
                    // Case-insensitive substring match, e.g. the query "ap" keeps both "Apple" and
                    // "Snapple".
                    brandsListFiltred.addAll(brandsList.filter { it.brand_name.contains((findViewById<SearchView>(R.id.searchSV)).query.toString(), true) })
                    setBrandsAdapter(brandsListFiltred)
                }
                hideSoftKeyboard()
                return false
            }

            // Runs on every text change, including the empty string set by the close button, and
            // returns true to mark the change handled.
            override fun onQueryTextChange(newText: String?): Boolean {
                brandsListFiltred.clear()
                if (newText!!.isEmpty()) {
                    brandsListFiltred.addAll(brandsList)
                    setBrandsAdapter(brandsListFiltred)
                    hideSoftKeyboard()
                } else if (newText.isNotEmpty()) {
                    // If nothing matches, setBrandsAdapter receives an empty list and shows the
                    // no-data layout instead of the grid.
                    brandsListFiltred.addAll(brandsList.filter { it.brand_name.contains(newText, true) })
                    setBrandsAdapter(brandsListFiltred)
                }
                return true
            }

        })
        // Touching the list dismisses the keyboard without consuming the event
        findViewById<RecyclerView>(R.id.brandRV)?.setOnTouchListener(View.OnTouchListener { v, event ->
            hideSoftKeyboard()
            return@OnTouchListener false
        })

        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<ImageView>(R.id.wishListIV).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.cartLL).setOnClickListener(this)

        findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(this)

    }

    override fun onResume() {
        super.onResume()
        // An empty count or a count of "0" hides the badge; otherwise only its first two
        // characters are shown, so "7" shows "7" and "125" shows "12".
        if (DataHolder.getInstance()?.cartCount!!.isEmpty()) {
            findViewById<TextView>(R.id.cartCountTV)?.visibility =
                View.GONE
        } else if (DataHolder.getInstance()?.cartCount.toString().take(2).trim() == "0") {
            findViewById<TextView>(R.id.cartCountTV)?.visibility =
                View.GONE
        } else {
            findViewById<TextView>(R.id.cartCountTV)?.visibility =
                View.VISIBLE
            findViewById<TextView>(R.id.cartCountTV)?.text =
                DataHolder.getInstance()?.cartCount.toString().take(2)
        }
    }


    /**
     * Offline, the no-data layout is shown and the grid hidden while the swipe layout stays
     * visible, so the user can pull to retry.
     */
    private fun fetchBrands() {
        if (isNetworkAvailable()) {
            showProgress()
            model!!.fetchBrands()
        } else {
            findViewById<View>(R.id.nodataLay).visibility =
                View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe).visibility =
                View.VISIBLE
            findViewById<RecyclerView>(R.id.brandRV).visibility =
                View.GONE
        }
    }

    /**
     * Toggles between the grid and the no-data layout by whether data is empty.
     */
    private fun setBrandsAdapter(data: MutableList<Brand.Data.Brand>) {
        if (data.isNotEmpty()) {
            findViewById<View>(R.id.nodataLay).visibility =
                View.GONE
            findViewById<RecyclerView>(R.id.brandRV).visibility =
                View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe).visibility =
                View.VISIBLE

            // The layout manager, adapter and item decoration are set up only on the first
            // non-empty list, so spacing decorations are not stacked on later calls; later calls
            // just notify, since data is the same list object the adapter was built with.
            if (adapter == null) {
                // Three columns, matching the 3 passed to ItemDecorationProduct below.
                val manager = GridLayoutManager(this, 3)
                findViewById<RecyclerView>(R.id.brandRV)?.layoutManager = manager
                adapter = BrandAdapter(this, data)
                findViewById<RecyclerView>(R.id.brandRV)?.adapter = adapter
                findViewById<RecyclerView>(R.id.brandRV)?.addItemDecoration(
                    ItemDecorationProduct(
                        20,
                        3
                    )
                )
            } else {
                adapter?.notifyDataSetChanged()
            }
        } else {
            // An empty list hides both the grid and the swipe layout and shows the no-data layout.
            findViewById<View>(R.id.nodataLay).visibility =
                View.VISIBLE
            findViewById<RecyclerView>(R.id.brandRV).visibility =
                View.GONE
            findViewById<SwipeRefreshLayout>(R.id.swipe).visibility =
                View.GONE
        }

    }

    /**
     * Dispatches on the clicked view's id, comparing it with the ids of the toolbar views looked
     * up here.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            findViewById<ImageView>(R.id.back).id -> {
                onBackPressed()
            }
            // The cart and wishlist shortcuts both open DashboardActivity; extras "cart" and
            // "prodList" or "cart" false and "fav" select which part it shows.
            findViewById<FrameLayout>(R.id.cartLL).id -> {
                startActivity(
                    Intent(this, DashboardActivity::class.java).putExtra("cart", true)
                        .putExtra("prodList", true)
                )
            }
            findViewById<ImageView>(R.id.wishListIV).id -> {
                startActivity(
                    Intent(this, DashboardActivity::class.java).putExtra("cart", false)
                        .putExtra("fav", true)
                )
            }
            R.id.search_close_btn -> {
                findViewById<SearchView>(R.id.searchSV)?.requestFocus()
                // Clearing the query without submitting still fires onQueryTextChange with empty
                // text, which restores the full brand list.
                findViewById<SearchView>(R.id.searchSV)?.setQuery("", false)
                hideSoftKeyboard()
            }
        }
    }

    /**
     * Pull-to-refresh handler: online it refetches and keeps the swipe layout visible.
     */
    override fun onRefresh() {
        if (isNetworkAvailable()) {
            showProgress()
            findViewById<SwipeRefreshLayout>(R.id.swipe).visibility =
                View.VISIBLE
            model!!.fetchBrands()
        } else {
            // Offline, it shows the no-data layout, hides the grid and swipe layout, and stops the
            // spinner here because no response will arrive to stop it.
            findViewById<View>(R.id.nodataLay).visibility =
                View.VISIBLE
            findViewById<RecyclerView>(R.id.brandRV).visibility =
                View.GONE
            findViewById<SwipeRefreshLayout>(R.id.swipe).visibility =
                View.GONE
            findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false

        }
    }

}
