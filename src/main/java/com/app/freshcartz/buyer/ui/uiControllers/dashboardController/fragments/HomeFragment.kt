/*
 * Home screen of the buyer dashboard: it loads dashboard data through HomeViewModel on every
 * resume and on pull-to-refresh, shows it with HomeAdapter, and offers product search with a
 * suggestion dropdown. Location lives in the DataHolder store under the location keys;
 * LocationViewModel fills them only while they are empty, and LocationActivity results refresh the
 * shown address. Typing is debounced through a Handler message, which then sends the keyword with
 * the stored latitude, longitude and address to searchProducts; the results go into productsList,
 * which the suggestion adapter shares. onCreateView must set base, binding and both view models
 * before onActivityCreated wires observers and listeners.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.HomeFragmentBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.NotifyAlertListner
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.CategoryActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter.HomeAdapter
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter.ProductSuggestAdapter
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.ProductSearch
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.viewModel.HomeViewModel
import com.app.freshcartz.buyer.ui.uiControllers.locationController.LocationActivity
import com.app.freshcartz.buyer.ui.uiControllers.locationController.LocationViewModel
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductsActivity
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.ShopListingActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Permissions
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class HomeFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Each of these getters looks the view up again on every access through requireView, so they
     * work only while the fragment has a view; reading one before onCreateView returns or after
     * the view is destroyed throws IllegalStateException.
     */
    private val btn_category: TextView get() = requireView().findViewById(R.id.btn_category)
    private val findStoreTV: TextView get() = requireView().findViewById(R.id.findStoreTV)
    private val img_end_search: ImageView get() = requireView().findViewById(R.id.img_end_search)
    private val locTV: ImageView get() = requireView().findViewById(R.id.locTV)
    private val locationTV: TextView get() = requireView().findViewById(R.id.locationTV)
    private val nodataLay: View get() = requireView().findViewById(R.id.nodataLay)
    private val recyclerview: RecyclerView get() = requireView().findViewById(R.id.recyclerview)
    private val reload: TextView get() = requireView().findViewById(R.id.reload)
    private val search: AutoCompleteTextView get() = requireView().findViewById(R.id.search)
    private val swipe: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipe)
    private val txt_your_location: TextView get() = requireView().findViewById(R.id.txt_your_location)
    private lateinit var model: HomeViewModel
    var binding: HomeFragmentBinding? = null
    private lateinit var base: BaseActivity
    var locationModel: LocationViewModel? = null
    /**
     * Message code the debounce Handler listens for; AUTO_COMPLETE_DELAY is the pause in
     * milliseconds before a search fires.
     */
    private val TRIGGER_AUTO_COMPLETE = 100
    private val AUTO_COMPLETE_DELAY: Long = 300
    var str_searchWord: String = ""
    var handler: Handler? = null
    var autoSuggestAdapter: ProductSuggestAdapter? = null
    var homeAdapter: HomeAdapter? = null
    /**
     * Pending reviews that reviewDialog reads and removes from the front; the whole list is passed
     * on to OrderDetailActivity.
     */
    var listGet = ArrayList<DashBoard.Data.PendingReview>()
    lateinit var thatsLayout: LinearLayout
    /**
     * The same list instance is handed to ProductSuggestAdapter, so search results must be changed
     * in place (clear and addAll) rather than by assigning a new list.
     */
    var productsList: MutableList<ProductSearch.Data.ProductsItem> = ArrayList()
    /**
     * lat, lng and address keep copies from the location observers; searches and shop listing read
     * the store instead.
     */
    var lat: String? = null
    var lng: String? = null
    var address: String? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Assumes the host activity is a BaseActivity; every later label lookup goes through base.
        base = activity as BaseActivity
        binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false)
        // Both view models are scoped to this fragment, so their LiveData lives as long as it
        // does.
        model = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        locationModel = ViewModelProvider(this).get(LocationViewModel::class.java)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound here so hideLayout can reach it; calling hideLayout before this line runs throws
        // because the field is lateinit.
        thatsLayout = view.findViewById(R.id.thatsLayout)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        txt_your_location.visibility = View.VISIBLE
        locationTV.text = base.getLabelManager().getValueForKey("buyerapp_please_add_your_location", base.getLanguageCode())
        // Only when DataHolder reports the location as missing: without permission it asks for it
        // (the answer comes to onRequestPermissionsResult), otherwise it asks LocationViewModel
        // for the last location. LiveData hands its latest value to an observer added later, so
        // registering the observers on the next line still catches the result.
        if (DataHolder.getInstance()!!.isLocationMissing(activity)) if (!Permissions.checkLocationPermissions(activity as Context)) askLocationPermission() else locationModel!!.getLastLocation(activity as Context)
        locationObservers()
        initSearch()
        swipe!!.setOnRefreshListener(this)
        reload.setOnClickListener(this)
        search!!.setOnClickListener(this)
        findStoreTV.setOnClickListener(this)
        locTV.setOnClickListener(this)
        locationTV.setOnClickListener(this)
        setLabels()

    }

    private fun locationObservers() {
        // Device coordinates are saved only while no latitude is stored, so a place picked earlier
        // in LocationActivity is not overwritten; with "12.9" already stored, a new fix is
        // ignored.
        locationModel!!.onGetLocation()!!.observe(viewLifecycleOwner, Observer { location: Location ->
            val lat = DataHolder.getInstance()!!.getStore(activity).getString("location_laitude")
            if (lat == null || lat.isEmpty()) {
                this.lat = location.latitude.toString()
                lng = location.longitude.toString()
                DataHolder.getInstance()!!.getStore(activity).saveString("location_laitude", this.lat.toString())
                DataHolder.getInstance()!!.getStore(activity).saveString("location_longitude", lng.toString())
            }
        })
        // The incoming address is saved only if none is stored; the label then shows the stored
        // address, which may differ from the one just received. The "your location" caption is
        // hidden once any address arrives.
        locationModel!!.onGetAddress()!!.observe(viewLifecycleOwner, Observer { address: String ->
            val add = DataHolder.getInstance()!!.getStore(activity).getString("location_address")
            if (add == null || add.isEmpty()) {
                this.address = address
                DataHolder.getInstance()!!.getStore(activity).saveString("location_address", address)
            }
            this.address = DataHolder.getInstance()!!.getStore(activity).getString("location_address")
            if (this.address.isNullOrEmpty()) {
                locationTV.text = base.getLabelManager().getValueForKey("buyerapp_please_add_your_location", base.getLanguageCode())
            } else {
                locationTV.text = this.address
            }
            txt_your_location.visibility = View.GONE
        })
        // Whatever the status, the progress and the refresh spinner are stopped first, then the
        // result is handled by status constant.
        model.onSearch()!!.observe(viewLifecycleOwner, Observer { products: ProductSearch ->
            val baseActivity = activity as BaseActivity
            baseActivity.hideProgress()
            swipe!!.isRefreshing = false
            if (products.status == Constants.SUCCESS) {
                // Clearing and refilling keeps the reference shared with autoSuggestAdapter valid
                // before it is notified.
                productsList.clear()
                productsList.addAll(products.data.products)
                autoSuggestAdapter?.notifyDataSetChanged()
            } else if (products.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(activity, products.msg)
                Utils.startLoginActivity(activity)
            }
            else if (products.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(activity)
            }
            else {
                (activity as BaseActivity).showToast(products.msg)
            }
        })
    }

    /**
     * Sets every caption through the binding from the label manager for the current language code,
     * and makes the category button clickable.
     */
    private fun setLabels() {
        binding!!.txtYourLocation.text = base.getLabelManager().getValueForKey("buyerapp_your_location", base.getLanguageCode())
        binding!!.search.hint = base.getLabelManager().getValueForKey("buyerapp_search_products", base.getLanguageCode())
        binding!!.findStoreTV.text = base.getLabelManager().getValueForKey("buyerapp_search_nearby_shops_for_your_location", base.getLanguageCode())
        binding!!.nodataLay.tvErrorMessage.text = base.getLabelManager().getValueForKey("buyerapp_caption_no_data_found", base.getLanguageCode())
        binding!!.nodataLay.reload.text = base.getLabelManager().getValueForKey("buyerapp_caption_retry", base.getLanguageCode())
        binding!!.btnCategory.text = base.getLabelManager().getValueForKey("buyerapp_category_filter", base.getLanguageCode())
        btn_category.setOnClickListener(this)
    }

    /**
     * Uses Permissions.LOCATION_PERMISSION as the request code so onRequestPermissionsResult can
     * tell this answer apart.
     */
    private fun askLocationPermission() {
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), Permissions.LOCATION_PERMISSION)
    }

    /**
     * Reuses an existing suggestion adapter, just notifying it, instead of making a second one
     * over the same list.
     */
    private fun initSearch() {
        if (autoSuggestAdapter == null) {
            autoSuggestAdapter = ProductSuggestAdapter(activity as Context, R.layout.layout_product_search, productsList)
        } else autoSuggestAdapter?.notifyDataSetChanged()
        // With a threshold of 1 the dropdown may appear after the first typed character.
        binding!!.search.threshold = 1
        binding!!.search.setAdapter(autoSuggestAdapter)
        binding!!.search.onItemClickListener = AdapterView.OnItemClickListener { adapterView: AdapterView<*>?, _: View?, i: Int, _: Long ->
            val selectedProduct = adapterView!!.getItemAtPosition(i) as ProductSearch.Data.ProductsItem
            // Quantity is compared as the text "0"; any other value, empty included, opens the
            // product detail. The field is cleared either way.
            if (selectedProduct.product_available_qty == "0") {
                Utility.showToast(context, base.getLabelManager().getValueForKey("buyerapp_no_more_stock_available", base.getLanguageCode()))
                binding!!.search.setText("")
            } else {
                binding!!.search.setText("")
                startActivity(Intent(activity, ProductDetailActivity::class.java)
                        .putExtra("productId", selectedProduct.selprod_id)
                )
            }
        }
        // On Done, text longer than 2 characters after trimming opens ProductsActivity with empty
        // brand and category ids and the text as "brandName"; "  ab " trims to "ab", length 2, so
        // nothing opens. Done is always consumed by returning true; other actions return false.
        binding!!.search.setOnEditorActionListener { _, keyCode, _ ->
            if (keyCode == EditorInfo.IME_ACTION_DONE) {
                if (binding!!.search.text.toString().trim().length > 2) {
                    startActivity(Intent(activity, ProductsActivity::class.java).putExtra("brandId", "").putExtra("catId", "")
                            .putExtra("brandName", binding!!.search.text.toString()))
                    binding!!.search.setText("")
                }
                return@setOnEditorActionListener true
            }
            false
        }
        // The end icon checks the untrimmed length, so "ab " (3 characters) does open
        // ProductsActivity.
        img_end_search.setOnClickListener {
            if (binding!!.search.getText().toString().length > 2) {
                startActivity(Intent(activity, ProductsActivity::class.java).putExtra("brandId", "").putExtra("catId", "")
                        .putExtra("brandName", binding!!.search.getText().toString()))
                binding!!.search.setText("")
            }
        }
        binding!!.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Without a location it shows the location prompt instead of searching. Otherwise it
            // removes any pending trigger and posts a new one 300 ms later, so only the last edit
            // of a burst searches: typing "app" at 100 ms intervals fires one search about 300 ms
            // after the final "p".
            override fun afterTextChanged(s: Editable?) {
                if (!(activity as BaseActivity).isLocationAvailable) askLocation() else {
                    str_searchWord = s.toString()
                    if (handler != null) handler!!.removeMessages(TRIGGER_AUTO_COMPLETE)
                    if (handler != null) handler!!.sendEmptyMessageDelayed(TRIGGER_AUTO_COMPLETE, AUTO_COMPLETE_DELAY)
                }
            }
        })
        // Runs the product search once typing has paused for AUTO_COMPLETE_DELAY
        handler = Handler { msg: Message ->
            if (msg.what == TRIGGER_AUTO_COMPLETE) {
                // Empty text is skipped, so clearing the field after a selection does not start a
                // search; coordinates and address are read from the store when the message fires,
                // not when typing began.
                if (!TextUtils.isEmpty(binding!!.search.text)) {
                    val keyword = binding!!.search.text.toString()
                    val lat = DataHolder.getInstance()!!.getStore(activity).getString("location_laitude")
                    val lng = DataHolder.getInstance()!!.getStore(activity).getString("location_longitude")
                    val address = DataHolder.getInstance()!!.getStore(activity).getString("location_address")
                    model.searchProducts(keyword, lat, lng, address)
                }
            }
            // Returning false leaves the message unhandled as far as the Handler is concerned; the
            // search has already been started.
            false
        }
    }

    /**
     * Shows the first pending review in a dialog that a touch outside cannot close; skipping
     * chains to the next entry by opening a new dialog.
     */
    private fun reviewDialog() {
        val builder = AlertDialog.Builder(activity, R.style.MaterialThemeDialog)
        val view: View = LayoutInflater.from(activity).inflate(R.layout.layout_rating, null)
        builder.setView(view)
        val dialog: AlertDialog = builder.create()
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val txtTitle = view.findViewById<View>(R.id.txt_title) as TextView
        val tvHeader = view.findViewById<View>(R.id.tvHeader) as TextView
        val ratingBar = view.findViewById<View>(R.id.product_rating_bar) as RatingBar
        ratingBar.isFocusable = false
        txtTitle.text = base.getLabelManager().getValueForKey("buyerapp_shopdetails_reviews", base.getLanguageCode())
        tvHeader.text = base.getLabelManager().getValueForKey("buyerapp_review_popup_thanks", base.getLanguageCode())
        val orderNo = view.findViewById<View>(R.id.txt_order_no) as TextView
        val tvDate = view.findViewById<View>(R.id.txt_delivered_date) as TextView
        val tvPrice = view.findViewById<View>(R.id.txt_price) as TextView
        val tvItems = view.findViewById<View>(R.id.txt_count) as TextView
        // Every field is filled from listGet[0]; with an empty list a generic error toast appears
        // but the dialog stays open.
        if (listGet.size > 0) {
            for (i in listGet.indices) {
                orderNo.text = base.getLabelManager().getValueForKey("buyerapp_order", base.getLanguageCode()) + ":" + listGet[0].invoice_number
                tvDate.text = base.getLabelManager().getValueForKey("buyerapp_delivered_on", base.getLanguageCode()) + ' ' + listGet[0].delivery_date
                tvPrice.text = listGet[0].total_price
                tvItems.text = listGet[0].items_count
            }
        } else {
            Utility.showToast(context, base.getLabelManager().getValueForKey("app_error_something_wrong", base.getLanguageCode()))
        }
        val txtSkip = view.findViewById<View>(R.id.txtSkip) as TextView
        val txtFeedback = view.findViewById<View>(R.id.txtFeedback) as TextView
        txtSkip.text = base.getLabelManager().getValueForKey("buyerapp_skip_review", base.getLanguageCode())
        txtFeedback.text = base.getLabelManager().getValueForKey("buyerapp_give_feedback", base.getLanguageCode())
        // Skip removes the head entry and clears the "review" preference once none remain;
        // otherwise the next dialog opens. With 3 pending, one skip leaves 2 and shows the next
        // one.
        txtSkip.setOnClickListener {
            if (listGet.isEmpty()) {
                dialog.dismiss()
                PrefStore(requireActivity()).clearreview("review")
            } else {
                listGet.remove(listGet[0])
                if (listGet.size == 0) PrefStore(requireActivity()).clearreview("review")
                dialog.dismiss()
                if (listGet.size != 0) reviewDialog()
            }
        }
        // Feedback opens OrderDetailActivity for the head order with the full list attached;
        // listGet itself is not shortened here.
        txtFeedback.setOnClickListener {
            startActivity(Intent(activity, OrderDetailActivity::class.java).putExtra("orderId", listGet[0].order_id)
                    .putExtra("OrderDate", "")
                    .putExtra("shopId", "")
                    .putExtra("ItemSelected", true)
                    .putParcelableArrayListExtra("AllList", listGet))
            dialog.dismiss()
        }
    }

    /**
     * Builds a new HomeAdapter on each call. data must hold at least one entry whose own data list
     * is non-empty, since BANNER_SIZE is taken from data[0].data[0]'s banner count; otherwise
     * indexing throws.
     */
    fun setAdapter(data: List<DashBoard.Data.Dashboard>) {
        recyclerview!!.visibility = View.VISIBLE
        recyclerview!!.layoutManager = LinearLayoutManager(activity)
        BANNER_SIZE = data[0].data[0].home_Page_After_First_Layout.banners.size
        homeAdapter = HomeAdapter(this, data, base.getLabelManager())
        recyclerview!!.adapter = homeAdapter
    }

    /**
     * Offline, it shows the no-data layout, hides the swipe container and stops its spinner.
     * Online, it reloads the home data with the cart temp token, which must not be null because of
     * the !! assertion.
     */
    override fun onRefresh() {
        val baseActivity = activity as BaseActivity
        if (baseActivity.isNetworkAvailable) {
            nodataLay.visibility = View.GONE
            swipe!!.visibility = View.VISIBLE
            homeAdapter = null
            val cartId = PrefStore(activity as Context).cartTempToken
            model.home(cartId!!)
        } else {
            nodataLay.visibility = View.VISIBLE
            swipe!!.visibility = View.GONE
            swipe!!.isRefreshing = false
        }
    }

    /**
     * Dispatches on the clicked view's id. txt_your_location only gets this listener after
     * location permission is denied.
     */
    override fun onClick(view: View?) {
        val i = view!!.id
        if (i == reload.id) {
            onRefresh()
        } else if (i == findStoreTV.id) {
            if (!(activity as BaseActivity).isLocationAvailable) askLocation() else searchShops()
        } else if (i == binding!!.search.id) {
            binding!!.search.isCursorVisible = true
        } else if (i == locTV.id) {
            // Both location views open LocationActivity for Constants.TAG_LOCATION, which
            // onActivityResult handles.
            startActivityForResult(Intent(activity, LocationActivity::class.java), Constants.TAG_LOCATION)
        } else if (i == locationTV.id) {
            startActivityForResult(Intent(activity, LocationActivity::class.java), Constants.TAG_LOCATION)
        } else if (i == txt_your_location.id) {
            if (!(activity as BaseActivity).isLocationAvailable) askLocation() else startActivityForResult(Intent(activity, LocationActivity::class.java), Constants.TAG_LOCATION)
        } else if (i == btn_category.id) {
            if (!(activity as BaseActivity).isLocationAvailable) askLocation() else startActivity(Intent(activity, CategoryActivity::class.java))
        }
    }

    /**
     * The alert's Yes opens LocationActivity for a result; No does nothing, so the blocked action
     * is simply dropped.
     */
    private fun askLocation() {
        (activity as BaseActivity?)!!.showAlert(requireActivity(), base.getLabelManager().getValueForKey("buyerapp_location_popup", base.getLanguageCode()),
                base.getLabelManager(), true, object : NotifyAlertListner {
            override fun onYes() {
                startActivityForResult(Intent(activity, LocationActivity::class.java), Constants.TAG_LOCATION)
            }

            override fun onNo() {}
        }, true)
    }

    /**
     * Passes the stored latitude, longitude, address and radius as strings, exactly as the store
     * returns them.
     */
    private fun searchShops() {
        startActivity(Intent(activity, ShopListingActivity::class.java)
                .putExtra("lat", DataHolder.getInstance()!!.getStore(activity).getString("location_laitude")).putExtra("lng", DataHolder.getInstance()!!.getStore(activity).getString("location_longitude"))
                .putExtra("address", DataHolder.getInstance()!!.getStore(activity).getString("location_address"))
                .putExtra("radius", DataHolder.getInstance()!!.getStore(activity).getString("location_radius")))
    }

    /**
     * When permission is denied, the address label is hidden and the caption becomes clickable, so
     * the user can still reach LocationActivity through onClick.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == Permissions.LOCATION_PERMISSION) if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) locationModel!!.getLastLocation(activity as Context) else {
            locationTV.visibility = View.GONE
            txt_your_location.setOnClickListener(this)
        }
    }

    fun hideLayout() {
        thatsLayout.visibility = View.GONE

    }

    /**
     * resultCode is not checked: after any return from LocationActivity the label shows whatever
     * address is stored, even if the user cancelled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == Constants.TAG_LOCATION) {
            locationTV.visibility = View.VISIBLE
            locationTV.text = DataHolder.getInstance()!!.getStore(activity).getString("location_address")
        }
    }

    /**
     * Runs on every resume, including the return from LocationActivity. Online, it refreshes the
     * currency symbols in DataHolder and the address label, then reloads the home data; offline it
     * does nothing.
     */
    override fun onResume() {
        super.onResume()
        val baseActivity = activity as BaseActivity
        if (baseActivity.isNetworkAvailable) {
            (activity as BaseActivity?)?.hideSoftKeyboard()
            DataHolder.getInstance()!!.currencySymbolLeft = DataHolder.getInstance()!!.getStore(activity).getString("currency_sym_left")
            DataHolder.getInstance()!!.currencySymbolRight = DataHolder.getInstance()!!.getStore(activity).getString("currency_sym_right")
            locationTV.text = DataHolder.getInstance()!!.getStore(activity).getString("location_address")
            val cartId = PrefStore(activity as Context).cartTempToken
            model.home(cartId!!)
        }
    }

    companion object {
        /**
         * Shared by all instances through the companion; holds the banner count from the latest
         * setAdapter call.
         */
        var BANNER_SIZE = 0
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
