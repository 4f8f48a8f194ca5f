/*
 * Shows the shops near a location in a RecyclerView, page by page, and switches the same
 * RecyclerView to a list of served cities when a search finds no shops. Location comes first from
 * the intent extras, then from the DataHolder store after LocationActivity returns, and every
 * fetch sends lat, lng, address, radius and page to ShopsViewModel. The shops observer clears
 * shopsList only when page is 1, so whether a response replaces or extends the list depends on
 * setting page before the fetch. The loading flag lets the scroll listener send one next-page
 * request at a time. A favourite tap stores the row position, and the favourite observer later
 * flips that row.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.FavoriteListner
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController.CityAdapter
import com.app.freshcartz.buyer.ui.uiControllers.locationController.LocationActivity
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.adapter.ShopCitiesAdapter
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.adapter.ShopsAdapter
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.Shop
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.viewmodel.ShopsViewModel
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.activity.WishListTabActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * Serves its own view clicks and the favourite callbacks, and passes itself to ShopsAdapter as
 * that adapter's third argument.
 */
class ShopListingActivity : BaseActivity(), View.OnClickListener, FavoriteListner {
    var model: ShopsViewModel? = null
    /**
     * The adapter is built on this same list, so rows are added and cleared here in place and the
     * adapter is then told that the data changed.
     */
    val shopsList = mutableListOf<Shop.Data.Shop>()
    private var adapter: ShopsAdapter? = null
    private var cityAdapter: CityAdapter? = null
    private var TOTAL_PAGES: Int = 0
    private lateinit var scrollListener: RecyclerView.OnScrollListener
    var layoutManager: LinearLayoutManager? = null
    var mIsLastPage: Boolean = false
    var total_record: Int = 0
    /**
     * These defaults are overwritten in onCreate by the intent extras and after a location pick by
     * the stored values; all four go with every fetch.
     */
    var lat: String? = ""
    var lng: String? = ""
    var address: String? = ""
    var radius: String? = ""
    /**
     * The server's count of all matching shops; the scroll listener compares it with the rows
     * already shown to decide whether another page exists.
     */
    var totalRecords: Int = 0
    /**
     * Pages start at 1, and page 1 makes the next shops response replace the list instead of
     * appending to it.
     */
    var page = 1
    val cityList = mutableListOf<Shop.Data.City>()
    /**
     * Stays -1 until a favourite tap stores the tapped row, which the favourite observer then
     * updates.
     */
    var position: Int = -1
    /**
     * True while the scroll listener may ask for a page; it turns false when a next page is
     * requested and true again when a shops response arrives.
     */
    var loading = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_near_by_shops)
        model = ViewModelProvider(this).get(ShopsViewModel::class.java)
        toolbarSetting()
        getIntentData(intent)
        setToolbarTitle()
        // The first request goes out before the observers are attached, but they are attached in
        // onCreate, before the activity is started, so the LiveData still delivers that response
        // to them.
        fetchShops()
        setObservers()
        setswipe_shop_shopListner()
        setScrollListener()
        clickListners()
    }

    private fun clickListners() {
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<TextView>(R.id.addressTV).setOnClickListener(this)
        findViewById<TextView>(R.id.reload).setOnClickListener(this)
        findViewById<ImageView>(R.id.wishListIV).setOnClickListener(this)
        findViewById<FrameLayout>(R.id.notiFL).setOnClickListener(this)
    }

    private fun setswipe_shop_shopListner() {
        findViewById<SwipeRefreshLayout>(R.id.swipe_shop).setOnRefreshListener {
            page = 1
            onRefresh()
        }
    }

    private fun setObservers() {
        model!!.onShopsUpdate()!!.observe(this) {
            findViewById<SwipeRefreshLayout>(R.id.swipe_shop).isRefreshing = false
            hideProgress()
            loading = true
            // Example: page 1 brings 10 shops and the list has 10; scrolling asks for page 2, and
            // its 10 shops are appended to make 20.
            if (page == 1) {
                shopsList.clear()
            }
            findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).stopShimmer()
            findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility = View.GONE
            // The status arrives as a string and is turned into an Int before it is compared with
            // the Constants codes.
            if (it.status.toInt() == Constants.SUCCESS) {
                findViewById<TextView>(R.id.notificationCountTV).text = it.data.notification_count
                totalRecords = it.total_records.toInt()
                shopsList.addAll(it.data.shops)
                TOTAL_PAGES = it.page.toInt()
                if (shopsList.isNotEmpty()) {
                    setShopsAdapter(shopsList)
                    findViewById<View>(R.id.nodataLay).visibility = View.GONE
                    findViewById<TextViewBold>(R.id.nolocTV).visibility = View.GONE
                } else {
                    // No shops here: show the served delivery cities instead
                    findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.reload).visibility = View.GONE
                    findViewById<TextViewBold>(R.id.nolocTV).visibility = View.VISIBLE
                    setLabels()
                    // Cities are appended here and cleared only in onRefresh.
                    cityList.addAll(it.data.cities)
                    setCityAdapter(cityList)
                }
            } else if (it.status.toInt() == Constants.LOGIN_AGAIN) {
                Utility.showToast(this, it.msg)
                Utils.startLoginActivity(this)
            } else if (it.status.toInt() == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                showToast(it.msg)
            }
        }
        // A model error only stops the refresh spinner and the progress and shows the message; the
        // rows already shown stay.
        model!!.onError()!!.observe(this) {
            findViewById<SwipeRefreshLayout>(R.id.swipe_shop).isRefreshing = false
            hideProgress()
            showToast(it.errorMsg)
        }

        // The server result is not read back. Instead the stored row's flag is flipped, "1" to "0"
        // or "0" to "1", so position must still point at the row that was tapped.
        model?.onFavouritesUnfavoritesShops()!!.observe(this) {
            findViewById<SwipeRefreshLayout>(R.id.swipe_shop).isRefreshing = false
            if (it.status == Constants.SUCCESS) {
                if (shopsList[position].shop_is_favorite == "1") {
                    shopsList[position].shop_is_favorite = "0"
                } else {
                    shopsList[position].shop_is_favorite = "1"
                }
                adapter?.notifyDataSetChanged()
                showSnackBar(it.msg)
            } else if (it.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(this, it.msg)
                Utils.startLoginActivity(this)
            }
        }
    }

    private fun setToolbarTitle() {
        findViewById<TextView>(R.id.toolbar_text).text =
            labelManager.getValueForKey("buyerapp_shop_near_you", languageCode)
        findViewById<TextView>(R.id.addressTV).text = address
    }

    /**
     * Only the request code selects this branch. The new location is read from the DataHolder
     * store, not from data, and page 1 makes the next response replace the list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.TAG_LOCATION) {
            findViewById<TextView>(R.id.addressTV).text =
                DataHolder.instance!!.getStore(this).getString("location_address")
            lat =
                DataHolder.instance!!.getStore(this).getString("location_laitude")
            lng =
                DataHolder.instance!!.getStore(this).getString("location_longitude")
            address =
                DataHolder.instance!!.getStore(this).getString("location_address")
            radius =
                DataHolder.instance!!.getStore(this).getString("location_radius")
            page = 1
            fetchShops()
        }
    }

    private fun toolbarSetting() {
        // Guests never see the wishlist or notification buttons, so only logged-in users can reach
        // those click paths.
        if (DataHolder.instance!!.isLoggedIn()) {
            findViewById<ImageView>(R.id.wishListIV).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.notiFL).visibility = View.VISIBLE
        }
    }

    private fun setLabels() {
        findViewById<ImageView>(R.id.nodataIV).setBackground(ContextCompat.getDrawable(this, R.drawable.no_image_placeholder))
        findViewById<TextViewMedium>(R.id.errorHading).text =
            labelManager.getValueForKey("buyerapp_no_shop_found", languageCode)
        findViewById<TextViewMedium>(R.id.tvErrorMessage).text =
            labelManager.getValueForKey("buyerapp_error_msg_detail", languageCode)
        findViewById<TextViewBold>(R.id.nolocTV).text = labelManager.getValueForKey("buyerapp_current_serving_lbl", languageCode)
    }

    /**
     * Offline, nothing is sent and the screen stays as it is.
     */
    private fun fetchShops() {
        if (isNetworkAvailable()) {
            showProgress()
            loading = true
            findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()
            model!!.fetchShops(lat!!, lng!!, address!!, radius!!, page.toString())
        }
    }

    private fun onRefresh() {
        if (isNetworkAvailable()) {
            findViewById<View>(R.id.nodataLay).visibility = View.GONE
            findViewById<SwipeRefreshLayout>(R.id.swipe_shop).visibility = View.VISIBLE
            findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility = View.VISIBLE
            // Both lists are cleared because the observer appends cities with addAll. Without
            // this, each refresh that finds no shops would list the cities again. The list on
            // screen is told at once, so it binds no row that is gone.
            shopsList.clear()
            cityList.clear()
            findViewById<RecyclerView>(R.id.shopsRV)?.adapter?.notifyDataSetChanged()
            page = 1
            model!!.fetchShops(lat!!, lng!!, address!!, radius!!, page.toString())
        } else {
            // Offline, the empty-state layout takes the place of the list, and the spinner is
            // stopped because no response will arrive to stop it.
            findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe_shop).visibility = View.GONE
            findViewById<SwipeRefreshLayout>(R.id.swipe_shop).isRefreshing = false
        }
    }

    private fun setShopsAdapter(list: List<Shop.Data.Shop>) {
        findViewById<TextView>(R.id.toolbar_text).text =
            labelManager.getValueForKey("buyerapp_shop_near_you", languageCode)
        // The adapter is created from shopsList, which this activity changes in place, and again
        // when the city list has taken the RecyclerView. Other responses only tell it that the
        // data changed.
        if (adapter == null || findViewById<RecyclerView>(R.id.shopsRV)?.adapter != adapter) {
            layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.shopsRV)?.layoutManager = layoutManager
            adapter = ShopsAdapter(this, list, this)
            findViewById<RecyclerView>(R.id.shopsRV)?.adapter = adapter
        } else
            adapter?.notifyDataSetChanged()
    }

    /**
     * Each call puts a new ShopCitiesAdapter on the RecyclerView, which displaces the shops
     * adapter; setShopsAdapter checks for this before it reuses its adapter.
     */
    private fun setCityAdapter(list: List<Shop.Data.City>) {
        findViewById<TextView>(R.id.toolbar_text).text =
            labelManager.getValueForKey("buyerapp_delivery_locations", languageCode)
        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.shopsRV)?.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.shopsRV)?.adapter = (ShopCitiesAdapter(this, list))
    }

    /**
     * getStringExtra gives null for any extra the caller did not put.
     */
    private fun getIntentData(intent: Intent?) {
        lat = intent?.getStringExtra("lat")
        lng = intent?.getStringExtra("lng")
        address = intent?.getStringExtra("address")
        radius = intent?.getStringExtra("radius")
    }

    /**
     * The address tap opens LocationActivity with TAG_LOCATION, and its return is handled in
     * onActivityResult.
     */
    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.reload -> {
                onRefresh()
            }
            R.id.back -> {
                onBackPressed()
            }
            R.id.notiFL -> {
                callNotificationScreen()
            }
            R.id.wishListIV -> {
                startActivity(
                    Intent(
                        this,
                        WishListTabActivity::class.java
                    ).putExtra("cart", false).putExtra("fav", true)
                )
            }
            R.id.addressTV -> {
                val intent = Intent(this, LocationActivity::class.java)
                startActivityForResult(intent, Constants.TAG_LOCATION)
            }
        }
    }

    private fun setScrollListener() {
        findViewById<RecyclerView>(R.id.shopsRV).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }

            // Requests the next page on a downward scroll while more records remain
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scroll steps of more than 100 pixels count, so small or upward
                // movements never ask for a page.
                if (dy > 100) {
                    // Example: 10 rows shown and totalRecords 25 means page 2 is requested, and
                    // loading stays false until the observer receives the response.
                    val totalItemCount = layoutManager?.itemCount!!
                    if (loading && totalItemCount < totalRecords) {
                        loading = false
                        page += 1
                        Log.v("Callll", "Last Item Wow !")
                        if (isNetworkAvailable()) {
                            showProgress()
                            model!!.fetchShops(
                                lat!!,
                                lng!!,
                                address!!,
                                radius!!,
                                page.toString()
                            )
                        }
                    }
                }
            }
        })
    }

    /**
     * Guests get a login message and no request is sent. Offline, nothing happens. The position is
     * stored before the request, so the favourite observer flips the tapped row, and an empty id
     * sends no request.
     */
    override fun onMarkFavoriteUnfavourite(id: String, position: Int) {
        if (!DataHolder.instance!!.isLoggedIn()) {
            val msg = labelManager.getValueForKey("buyerapp_login_required", languageCode)
            showToast(msg)
        } else if (isNetworkAvailable()) {
            this.position = position
            if (id.isNotEmpty()) {
                model?.addShopToFav(id)
            }
        }
    }
}
