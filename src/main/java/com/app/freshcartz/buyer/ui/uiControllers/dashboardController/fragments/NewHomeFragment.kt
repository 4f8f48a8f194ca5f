/*
 * Drives the buyer home screen. HomeViewModel loads the dashboard collections and HomeNewAdapter
 * renders them in a RecyclerView, while a location line is filled from the DataHolder store. A
 * product search box shows auto-suggestions from a debounced search, and a pending-review dialog
 * is replayed from PrefStore. The adapter calls back into this fragment for cart changes and
 * banner tracking: addToCart and onQtyUpdate save position, productId and qty into fields, and the
 * cart observer later reads them to patch the matching record. Views and view models are created
 * in onCreateView, observers are attached in onViewCreated and onActivityCreated, and every
 * onResume with a network connection asks for the home data again.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.format.Formatter
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.FragmentNewHomeBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.BannerClickInterface
import com.app.freshcartz.buyer.ui.interfaces.CartListner
import com.app.freshcartz.buyer.ui.interfaces.NotifyAlertListner
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.CategoryActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter.HomeNewAdapter
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter.ProductSuggestAdapter
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.ProductSearch
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.viewModel.HomeViewModel
import com.app.freshcartz.buyer.ui.uiControllers.locationController.LocationActivity
import com.app.freshcartz.buyer.ui.uiControllers.locationController.LocationViewModel
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationScreenActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductsActivity
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.ShopListingActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Permissions
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.facebook.shimmer.ShimmerFrameLayout

import java.net.InetAddress
import java.net.NetworkInterface
import java.util.ArrayList
import java.util.Collections
import java.util.Objects

class NewHomeFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, CartListner,
    BannerClickInterface {

    /**
     * Device coordinates from the location observer. They are written here only when the store has
     * no saved latitude yet, and read back nowhere else in this class.
     */
    var lat: String? = null
    var lng: String? = null
    /**
     * Set by the address observer. It is then overwritten with whatever address the store holds,
     * so an address already saved takes precedence over a fresh lookup.
     */
    var address: String? = null

    private var homeAdapter: HomeNewAdapter? = null
    /**
     * Created in initSearch. Until then it is null, and the safe calls in afterTextChanged make
     * typing a no-op for the search.
     */
    var handler: Handler? = null
    var binding: FragmentNewHomeBinding? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this), so its LiveData outlives the view
     * but not the fragment.
     */
    private lateinit var model: HomeViewModel
    private var locationModel: LocationViewModel? = null
    private lateinit var base: BaseActivity
    /**
     * Message code that the handler recognises as "run the product search now"; it is removed and
     * re-sent on every text change.
     */
    private val triggerAutoComplete = 100
    /**
     * Debounce window in milliseconds. A search fires only after 300 ms pass with no further edit.
     */
    private val autoCompleteDelay: Long = 300
    private var autoSuggestAdapter: ProductSuggestAdapter? = null
    /**
     * Holds the latest search text. The handler reads the EditText directly rather than this
     * field.
     */
    var stringSearchWord: String = ""
    /**
     * Quantity parsed from the last addToCart or onQtyUpdate call. The cart observer writes it
     * into the matched record as a string.
     */
    private var qty: Int = 0
    /**
     * Pending reviews loaded from the PrefStore "review" key. The dialog always works on the head
     * of this list and removes it when skipped.
     */
    private var listGet: ArrayList<DashBoard.Data.PendingReview> = arrayListOf()
    /**
     * Backing list handed to ProductSuggestAdapter when it is created. The search observer clears
     * and refills this same list object instead of assigning a new one.
     */
    private var productsList: MutableList<ProductSearch.Data.ProductsItem> = ArrayList()


    /**
     * Asked for only on API 33 and above, through checkPermissions.
     */
    private var permissions = arrayOf(
        Manifest.permission.POST_NOTIFICATIONS
    )
    /**
     * Sent with banner click tracking. It stays empty when neither Wi-Fi nor mobile data reported
     * CONNECTED at view creation.
     */
    private var ipAddress = ""
    /**
     * Starts at -1, for which records.getOrNull(-1) returns null, so no record can match in the
     * cart observer before the first cart callback.
     */
    private var position = -1
    // The product id of that same call, which tells the collection the row at position is in.
    private var productId = ""
    /**
     * Collections from the last successful home response. The cart observer scans it to find the
     * row whose quantity changed.
     */
    private var collections = ArrayList<DashBoard.Data.Collection>()


    companion object {
        // Factory used by the host; it takes no arguments, so the fragment carries no Bundle
        // state.
        fun newInstance() = NewHomeFragment()
    }

    /**
     * Runs before any observer exists. It only prepares base, binding and the two view models, and
     * captures the IP address once, so a later change of network is not reflected in ipAddress.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The host must be a BaseActivity; labelManager, languageCode and the progress and toast
        // helpers used throughout come from it.
        base = activity as BaseActivity
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_home, container, false)
        model = ViewModelProvider(this).get(HomeViewModel::class.java)
        locationModel = ViewModelProvider(this).get(LocationViewModel::class.java)

        // Device IP address, sent along with banner click tracking
        val connMgr = requireActivity().applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Mobile state is read first but used only as the fallback when Wi-Fi is not connected.
        val mobile: NetworkInfo? = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
        val isMobileAvailable = mobile?.state == NetworkInfo.State.CONNECTED

        val mWifi: NetworkInfo? = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        // Wi-Fi wins when both are up. Its address comes from WifiManager; the mobile case walks
        // the network interfaces instead.
        if (mWifi?.state == NetworkInfo.State.CONNECTED) {
            val wm =
                requireActivity().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
            // formatIpAddress turns the packed IPv4 int into dotted form, for example 192.168.1.5.
            ipAddress =
                Formatter.formatIpAddress(wm.connectionInfo.ipAddress)

        } else if (isMobileAvailable) {

            // A null from getMobileIPAddress becomes an empty string, so ipAddress is never null.
            ipAddress = getMobileIPAddress() ?: ""

        }

        // Safe to unwrap here because DataBindingUtil.inflate has just assigned binding.
        return binding!!.root
    }

    /**
     * Returns the first non-loopback address of the first interface, in enumeration order, that
     * has one; this can be an IPv4 or IPv6 literal. It returns "" when no address qualifies or
     * when enumeration throws, and it never returns null in practice.
     */
    fun getMobileIPAddress(): String? {
        try {
            val interfaces: List<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs: List<InetAddress> = Collections.list(intf.getInetAddresses())
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        return addr.hostAddress
                    }
                }
            }
        } catch (ex: Exception) {
        }
        return ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept hidden until the home or location data shows that a saved address exists.
        requireView().findViewById<TextViewRegular>(R.id.txt_your_location).visibility = View.GONE

        // Observers are attached before anything can trigger model.home, so the first response
        // from onResume is caught.
        setObservers()
        // POST_NOTIFICATIONS exists as a runtime permission only from API 33, so older devices
        // skip the request.
        if (Build.VERSION.SDK_INT >= 33) {

            checkPermissions()
        }

        // The notification bell and its click-through are shown only to logged-in users; otherwise
        // notiFL keeps its layout visibility.
        if (DataHolder.getInstance()!!.isLoggedIn) {
            binding?.notiFL?.visibility = View.VISIBLE
            binding?.notiFL?.setOnClickListener {
                startActivity(Intent(activity, NotificationScreenActivity::class.java))
            }
        }
    }

    /**
     * Requests through the activity with request code 60. That result reaches the activity, not
     * this fragment's onRequestPermissionsResult, which handles only the location code.
     */
    private fun checkPermissions() {
        if (ActivityCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Permission is not granted
            ActivityCompat.requestPermissions(
                requireActivity(),
                permissions,
                60
            )
        }
    }

    /**
     * Wires three LiveData streams to the view lifecycle: the home payload, home errors and cart
     * updates. They stop delivering once the view is destroyed.
     */
    private fun setObservers() {
        //home
        model.getHome().observe(viewLifecycleOwner) {

            (activity as BaseActivity).hideProgress()
            // Stops the pull-to-refresh spinner for every response, including failures.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setRefreshing(false)

            if (it.status == Constants.SUCCESS) {
                // Kept for the cart observer, which edits these records and then redraws the
                // adapter built from them on the next line.
                collections = it.data.collections
                setAdapter(it.data.collections)
                // With no saved address, the location line shows default_country when one is
                // stored, or else the localized "please select location" prompt, and the "your
                // location" caption stays hidden.
                if (DataHolder.getInstance()!!.getStore(activity as Context)
                        .getString("location_address").equals("")
                ) {
                    requireView().findViewById<TextViewRegular>(R.id.locationTV).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextViewRegular>(R.id.txt_your_location).visibility =
                        View.GONE
                    if (DataHolder.getInstance()?.getStore(activity as Context)
                            ?.getString("default_country") != null && DataHolder.getInstance()!!
                            .getStore(activity as Context).getString("default_country") != ""
                    ) {
                        requireView().findViewById<TextViewRegular>(R.id.locationTV)
                            .setText(
                                DataHolder.getInstance()?.getStore(activity as Context)
                                    ?.getString("default_country")
                            )
                    } else {
                        requireView().findViewById<TextViewRegular>(R.id.locationTV)
                            .setText(
                                base.labelManager.getValueForKey(
                                    "buyerapp_please_select_location", base.languageCode
                                )
                            )
                    }
                } else {
                    // With a saved address, both the caption and the address line are shown.
                    requireView().findViewById<TextViewRegular>(R.id.txt_your_location).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextViewRegular>(R.id.locationTV).visibility =
                        View.VISIBLE
                    requireView().findViewById<TextViewRegular>(R.id.locationTV)
                        .setText(
                            DataHolder.getInstance()!!.getStore(activity as Context)
                                .getString("location_address")
                        )
                }
                // Cart totals are pushed into DataHolder before updateCartBadge runs at the end of
                // this branch, so the badge reflects this response.
                DataHolder.getInstance()?.cartCount = it.data.cart_total_items
                DataHolder.getInstance()?.setCartTotal(it.data.cart_net_amount)

                // Saved so that onResume can draw the bell badge from it; the badge is not redrawn
                // here.
                PrefStore(requireActivity()).saveString(
                    "NotificationCount",
                    it.data.notification_count
                )

                // A non-empty list from the server overwrites the stored one, which is then read
                // back so that listGet and PrefStore hold the same entries before the dialog
                // opens.
                if (it.data.pending_reviews.size > 0) {
                    PrefStore(requireActivity()).saveArrayList(
                        context, (it.data.pending_reviews),
                        "review"
                    )
                    listGet = PrefStore(requireActivity()).getArrayList(
                        requireActivity(),
                        "review"
                    )!!

                    // The dialog opens only when the fragment registered as HOME_FRAGMENT is
                    // visible, which keeps it off screen while another tab is in front.
                    var homeFragment =
                        requireActivity().supportFragmentManager.findFragmentByTag("HOME_FRAGMENT")
                    if ((homeFragment as NewHomeFragment).isVisible) {
                        reviewDialog()
                    }

                } else {
                    // With no new reviews, entries still stored from an earlier session are
                    // replayed. Any exception here, from the !! on the stored list or from the
                    // cast, is swallowed and no dialog appears.
                    try {

                        listGet =
                            PrefStore(requireActivity()).getArrayList(
                                requireActivity(),
                                "review"
                            )!!
                        if (listGet.size > 0) {

                            var homeFragment = requireActivity().supportFragmentManager.findFragmentByTag(
                                "MY_FRAGMENT"
                            )

                            if ((homeFragment as NewHomeFragment).isVisible) {

                                reviewDialog()
                            }
                        }
                    } catch (e: Exception) {
                    }

                }

                // A shopsAvailable value of exactly "0" means no store serves this location, so
                // the no-stores alert is shown; null or any other value skips it.
                if (it.data.shopsAvailable != null && it.data.shopsAvailable == "0") {
                    showAlert(requireActivity())
                }
                (activity as BaseActivity).updateCartBadge()
            } else if (it.status == Constants.LOGIN_AGAIN) {
                // The session is no longer valid, so the user gets the message and is sent to
                // login.
                Utility.showToast(activity as Context, it.msg)
                Utils.startLoginActivity(activity as Context)
            } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(activity as Context)
            } else {
                (activity as BaseActivity).showToast(it.msg)
            }

            (activity as BaseActivity).hideSoftKeyboard()
            // Hides the loading placeholder started by onResume or onActivityResult once a
            // response has been handled, whatever its status.
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)
                .stopShimmer();
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility =
                View.GONE
        }

        //on err
        model.onHomeError()!!.observe(viewLifecycleOwner) {
            (activity as BaseActivity).hideProgress()
            // The error path also stops the spinner, so a failed refresh does not leave it
            // running.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setRefreshing(false)

            (activity as BaseActivity).showToast(it.errorMsg)
            (activity as BaseActivity?)?.hideSoftKeyboard()
        }

        //cart addition
        model.onProductAdded()!!.observe(viewLifecycleOwner) {

            (activity as BaseActivity).hideProgress()
            if (it.status == Constants.SUCCESS) {
                (activity as BaseActivity).vibrate()

                // Stores the temporary cart user id from the response; later cart and home calls
                // read it back through getCartTempToken.
                PrefStore(requireActivity()).saveCartTempToken(it.data.tempCartUserId)
                DataHolder.getInstance()!!.cartCount = it.data.cart_total_items
                DataHolder.getInstance()!!.setCartTotal(it.data.cart_net_amount)
                Utility.showToast(requireContext(), it.msg)


                collections.forEach { it1 ->

                    // Only a collection of type 1 whose row at the saved position holds the saved
                    // product (or one of its options) takes the qty of the last addToCart or
                    // onQtyUpdate call.
                    if (it1.collection_type == 1 && it1.records.getOrNull(position)
                            ?.let { r -> r.selprod_id == productId || r.options.any { o -> o.key.toString() == productId } } == true) {
                        // Example: addToCart("42", "3", 5) leaves position 5, productId "42" and
                        // qty 3. Every type-1 collection whose record 5 has selprod_id "42", or an
                        // option keyed "42", gets cartItemQty "3".
                        it1.records[position].cartItemQty = qty.toString()
                    }
                }
                // Redraws every row, since the changed row's index in the outer list is not
                // tracked.
                homeAdapter?.notifyDataSetChanged()

                (activity as BaseActivity).updateCartBadge()
            } else if (it.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(requireContext(), it.msg)
                Utils.startLoginActivity(requireContext())
            } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(activity as Context)
            } else {
                Utility.showToast(requireContext(), it.msg)
            }
        }

    }

    /**
     * Order matters. The default label is set first, then the location lookup starts only if the
     * permission is already held, and then observers, search, click listeners and localized labels
     * are attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        requireView().findViewById<TextViewRegular>(R.id.locationTV).text = base.labelManager.getValueForKey(
                "buyerapp_please_add_your_location", base.languageCode)

        // Without the permission no lookup is made here. Permission results for the location
        // request code go to onRequestPermissionsResult.
        if (Permissions.checkLocationPermissions(activity as Context)) {
            locationModel!!.getLastLocation(activity as Context)
        }
        locationObservers()
        initSearch()


        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(this)
        requireView().findViewById<TextView>(R.id.reload).setOnClickListener(this)
        requireView().findViewById<AutoCompleteTextView>(R.id.search).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.findStoreTV).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.locTV).setOnClickListener(this)
        requireView().findViewById<TextViewRegular>(R.id.locationTV).setOnClickListener(this)

        setLabels()
    }

    /**
     * Listens for the device location, the reverse-geocoded address and the search results. The
     * first two write to the store only when it has no value yet.
     */
    private fun locationObservers() {

        locationModel!!.onGetLocation()!!.observe(viewLifecycleOwner) {

            // An existing stored latitude blocks the update, so a location picked in
            // LocationActivity is not replaced by the GPS fix.
            if (DataHolder.getInstance()!!.getStore(activity as Context)
                    .getString("location_laitude").isNullOrEmpty()
            ) {
                lat = it.latitude.toString()
                lng = it.longitude.toString()
                DataHolder.getInstance()!!.getStore(activity as Context)
                    .saveString("location_laitude", lat.toString())
                DataHolder.getInstance()!!.getStore(activity as Context)
                    .saveString("location_longitude", lng.toString())
            }
        }

        locationModel!!.onGetAddress()!!.observe(viewLifecycleOwner) {
            if (DataHolder.getInstance()!!.getStore(activity as Context)
                    .getString("location_address").isNullOrEmpty()
            ) {
                address = it
                DataHolder.getInstance()!!.getStore(activity as Context).saveString(
                    "location_address", it
                )
            }

            // Reads back whatever is stored, which is either the address just saved or an older
            // one that took precedence.
            address = DataHolder.getInstance()!!.getStore(activity as Context)
                .getString("location_address")

            // Empty address: the stored default_country is shown if non-empty, or else the "add
            // your location" prompt. The early return only skips the last line, which hides the
            // same caption anyway.
            if (address == null || address!!.length == 0) {
                if (DataHolder.getInstance()?.getStore(activity as Context)
                        ?.getString("default_country") != null && DataHolder.getInstance()!!
                        .getStore(activity as Context).getString("default_country") != ""
                ) {
                    requireView().findViewById<TextViewRegular>(R.id.locationTV).setText(
                        DataHolder.getInstance()?.getStore(activity as Context)
                            ?.getString("default_country")
                    )
                    requireView().findViewById<TextViewRegular>(R.id.txt_your_location).visibility =
                        View.GONE
                    return@observe
                } else {
                    requireView().findViewById<TextViewRegular>(R.id.locationTV).setText(
                        base.labelManager.getValueForKey(
                            "buyerapp_please_add_your_location", base.languageCode)

                    )

                }
            } else {
                requireView().findViewById<TextViewRegular>(R.id.locationTV).setText(address)
            }
            requireView().findViewById<TextViewRegular>(R.id.txt_your_location).visibility =
                View.GONE
        }


        // Search results replace the suggestion list in place and then notify the adapter; the
        // popup itself is managed by the AutoCompleteTextView.
        model.onSearch()!!.observe(viewLifecycleOwner) {

            (activity as BaseActivity).hideProgress()
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setRefreshing(false)
            if (it.status == Constants.SUCCESS) {
                productsList.clear()
                productsList.addAll(it.data.products)
                autoSuggestAdapter?.notifyDataSetChanged()
            } else if (it.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(activity as Context, it.msg)
                Utils.startLoginActivity(activity as Context)
            } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(activity as Context)
            } else {
                (activity as BaseActivity).showToast(it.msg)
            }
        }
    }

    /**
     * All captions come from labelManager for base.languageCode, so the screen follows the app's
     * chosen language rather than the device locale.
     */
    private fun setLabels() {
        binding!!.txtYourLocation.setText(
            base.labelManager.getValueForKey(
                "buyerapp_your_location", base.languageCode)

        )

        binding!!.search.hint = base.labelManager.getValueForKey(
            "buyerapp_search_products", base.languageCode)

        binding!!.findStoreTV.setText(
            base.labelManager.getValueForKey(
                "buyerapp_search_nearby_shops_for_your_location", base.languageCode)

        )

        binding!!.nodataLay.tvErrorMessage.setText(
            base.labelManager.getValueForKey(
                "buyerapp_caption_no_data_found", base.languageCode)

        )

        binding!!.nodataLay.reload.setText(
            base.labelManager.getValueForKey("buyerapp_caption_retry", base.languageCode)

        )

        binding!!.btnCategory.setText(
            base.labelManager.getValueForKey(
                "buyerapp_category_filter", base.languageCode)

        )
        // The category button shares onClick, which checks for a location before opening
        // CategoryActivity.
        requireView().findViewById<TextView>(R.id.btn_category).setOnClickListener(this)
    }

    /**
     * Uses Fragment.requestPermissions, so the result comes back to this fragment's
     * onRequestPermissionsResult under Permissions.LOCATION_PERMISSION.
     */
    private fun askLocationPermission() {
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            Permissions.LOCATION_PERMISSION
        )
    }

    /**
     * The adapter is built once and bound to the shared productsList; on a repeat call only a
     * redraw is requested. A threshold of 1 lets the dropdown open from the first character.
     */
    private fun initSearch() {

        if (autoSuggestAdapter == null) {
            autoSuggestAdapter = ProductSuggestAdapter(
                activity as Context,
                R.layout.layout_product_search,
                productsList
            )
            binding!!.search.setThreshold(1)
            binding!!.search.setAdapter(autoSuggestAdapter)
        } else {
            autoSuggestAdapter?.notifyDataSetChanged()
        }

        // A suggestion with product_available_qty "0" only shows an out-of-stock toast. Any other
        // opens ProductDetailActivity with its selprod_id. The box is cleared either way, and the
        // debounced search then skips because the text is empty.
        binding!!.search.setOnItemClickListener { adapterView, _, position, _ ->
            val item = adapterView!!.getItemAtPosition(position) as ProductSearch.Data.ProductsItem
            if (item.product_available_qty.equals("0")) {
                Utility.showToast(
                    context, base.labelManager.getValueForKey(
                        "buyerapp_no_more_stock_available", base.languageCode)

                )
                binding!!.search.setText("")
                return@setOnItemClickListener
            }
            binding!!.search.setText("")
            startActivity(
                Intent(activity as Context, ProductDetailActivity::class.java).putExtra(
                    "productId",
                    item.selprod_id
                )
            )
        }
        // The keyboard Done action searches only when the trimmed text has at least 3 characters;
        // shorter input shows an error toast. It returns true for Done so the event is consumed,
        // and false for every other action.
        binding!!.search.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding!!.search.text.toString().trim().length > 2) {
                    // The query is passed under the "brandName" key with empty brandId and catId
                    // extras.
                    startActivity(
                        Intent(activity as Context, ProductsActivity::class.java).putExtra(
                            "brandId", ""
                        ).putExtra(
                            "catId", ""
                        ).putExtra(
                            "brandName", binding!!.search.text.toString()
                        )
                    )
                    binding!!.search.setText("")
                } else {
                    Utility.showToast(
                        requireActivity(),
                        base.labelManager.getValueForKey(
                            "buyerapp_search_string_error",
                            base.languageCode
                        )
                    )
                }
                return@setOnEditorActionListener true
            }
            false
        }
        // The end icon checks the untrimmed length, so "  a" (3 characters) opens the product list
        // here but fails the Done check. Shorter input is ignored silently.
        requireView().findViewById<ImageView>(R.id.img_end_search).setOnClickListener {

            if (binding!!.search.text.toString().length > 2) {
                startActivity(
                    Intent(activity as Context, ProductsActivity::class.java).putExtra(
                        "brandId", ""
                    ).putExtra(
                        "catId", ""
                    ).putExtra(
                        "brandName", binding!!.search.text.toString()
                    )
                )
                binding!!.search.setText("")
            }
        }
        binding!!.search.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
                // Without a location the user is asked to set one and no search is scheduled.
                // Otherwise any pending search is cancelled and rescheduled, so typing "app"
                // quickly sends a single search 300 ms after the last key.
                override fun afterTextChanged(editable: Editable?) {
                    if (!(activity as BaseActivity).isLocationAvailable) {
                        askLocation()
                    } else {
                        stringSearchWord = editable.toString()
                        handler?.removeMessages(triggerAutoComplete)
                        handler?.sendEmptyMessageDelayed(
                            triggerAutoComplete,
                            autoCompleteDelay
                        )
                    }
                }
            }
        )
        // Debounced product search: fires once typing pauses for autoCompleteDelay
        handler = Handler(Looper.getMainLooper()) { msg: Message ->
            if (msg.what == triggerAutoComplete) {
                // Skips empty text, which is what clearing the box after a selection produces. The
                // query is sent with the stored latitude, longitude and address so results are
                // local.
                if (!TextUtils.isEmpty(binding!!.search.text)) {

                    model.searchProducts(
                        binding!!.search.text.toString(), DataHolder.getInstance()!!
                            .getStore(activity as Context).getString("location_laitude"),
                        DataHolder.getInstance()!!.getStore(activity as Context)
                            .getString("location_longitude"),
                        DataHolder.getInstance()!!.getStore(activity as Context)
                            .getString("location_address")
                    )
                }
            }

            // Returning false lets Handler.handleMessage run as well; the plain Handler does
            // nothing there.
            false
        }

    }

    /**
     * Shows the head of listGet in a rating dialog that an outside tap cannot close. Skip drops
     * that entry, saves the rest and opens the dialog again for the next one. Example: with 3
     * pending reviews, three skips walk through all of them and the third clears the "review" key.
     * Feedback opens the order instead.
     */
    @SuppressLint("SetTextI18n")
    private fun reviewDialog() {
        val builder: AlertDialog.Builder =
            AlertDialog.Builder(activity as Context, R.style.MaterialThemeDialog)

        val builderView: View =
            LayoutInflater.from(activity as Context).inflate(R.layout.layout_rating, null)
        builder.setView(builderView)
        val dialog = builder.create()
        // Only the Skip and Feedback actions close it, so each pending entry has to be dealt with
        // explicitly.
        dialog.setCanceledOnTouchOutside(false)

        dialog.show()

        val txtTitle = builderView.findViewById<TextView>(R.id.txt_title)
        val tVHeader = builderView.findViewById<TextView>(R.id.tvHeader)
        val ratingBar = builderView.findViewById<RatingBar>(R.id.product_rating_bar)
        ratingBar.isFocusable = false
        txtTitle.text = base.labelManager.getValueForKey(
            "buyerapp_shopdetails_reviews", base.languageCode)

        tVHeader.text = base.labelManager.getValueForKey(
            "buyerapp_review_popup_thanks", base.languageCode)

        val txtOrder = builderView.findViewById<TextView>(R.id.txt_order)
        val txtDelivered = builderView.findViewById<TextView>(R.id.txt_delivered)
        val txtPrice = builderView.findViewById<TextView>(R.id.txt_price)
        val txtCount = builderView.findViewById<TextView>(R.id.txt_count)

        // Every pass of this loop writes the fields of listGet[0], so the dialog shows the first
        // pending review; an empty list shows an error toast over blank fields.
        if (listGet.size > 0) {
            var i = 0
            while (i < listGet.size) {
                txtOrder.text = base.labelManager.getValueForKey("buyerapp_order", base.languageCode) + ":" + listGet[0].invoice_number
                txtDelivered.text = base.labelManager.getValueForKey("buyerapp_delivered_on", base.languageCode) + " " + listGet[0].delivery_date
                txtPrice.text = listGet[0].total_price
                txtCount.text = listGet[0].items_count
                ++i
            }
        } else {
            Utility.showToast(
                context,
                base.labelManager.getValueForKey("app_error_something_wrong", base.languageCode))

        }

        val txtSkip = builderView.findViewById<TextView>(R.id.txtSkip)
        val txtFeedback = builderView.findViewById<TextView>(R.id.txtFeedback)

        txtSkip.text = base.labelManager.getValueForKey("buyerapp_skip_review", base.languageCode)
        txtFeedback.text = base.labelManager.getValueForKey("buyerapp_give_feedback", base.languageCode)

        txtSkip.setOnClickListener {
            // An empty list just closes the dialog and clears the stored key.
            if (listGet.isEmpty()) {
                dialog.dismiss()
                PrefStore(requireActivity()).clearreview("review")
            } else {

                // Removes the head and persists the remainder, so a restart resumes from the next
                // review.
                listGet.remove(listGet[0])
                PrefStore(requireActivity()).saveArrayList(
                    activity as Context, listGet,
                    "review"
                )
                if (listGet.size == 0) {
                    PrefStore(requireActivity()).clearreview("review")
                }
                dialog.dismiss()
                if (listGet.size != 0) {
                    // Reopens for the next entry, which is how several pending reviews are shown
                    // one after another.
                    reviewDialog()
                }
            }
        }
        txtFeedback.setOnClickListener {

            // Feedback passes the head's order_id and the whole pending list to
            // OrderDetailActivity. The entry stays in listGet and in storage, so it can appear
            // again.
            startActivity(
                Intent(
                    activity as Context,
                    OrderDetailActivity::class.java
                ).putExtra("orderId", listGet[0].order_id)
                    .putExtra("OrderDate", "")
                    .putExtra("shopId", "")
                    .putExtra("ItemSelected", true)
                    .putParcelableArrayListExtra("AllList", listGet)
            );
            dialog.dismiss()
        }
    }

    /**
     * Builds a fresh adapter and layout manager on every successful home response, passing this
     * fragment three times as the adapter's callback arguments, so the list scrolls back to the
     * top on reload.
     */
    fun setAdapter(data: List<DashBoard.Data.Collection>) {

        requireView().findViewById<RecyclerView>(R.id.recyclerview).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.recyclerview).layoutManager = LinearLayoutManager(
            (activity as Context)
        )
        homeAdapter = HomeNewAdapter(
            this,
            data, base.labelManager, this, this
        )
        requireView().findViewById<RecyclerView>(R.id.recyclerview).adapter = homeAdapter

    }


    /**
     * Online: the no-data view is hidden, the old adapter is dropped and the home data is
     * requested again with the temporary cart token; the home observer builds the new adapter.
     * Offline: the no-data view replaces the list and the spinner stops.
     */
    override fun onRefresh() {
        if ((activity as BaseActivity).isNetworkAvailable) {
            requireView().findViewById<LinearLayout>(R.id.nodataLay).visibility = View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            homeAdapter =null

            val temp_user_id = PrefStore(activity as Context).getCartTempToken()!!
            model.home(temp_user_id)
        } else {
            requireView().findViewById<LinearLayout>(R.id.nodataLay).visibility = View.VISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setRefreshing(false)
        }
    }

    /**
     * The ids are looked up from the current view on each click and compared in order; the first
     * match wins. Actions that need a location prompt for one first instead of acting.
     */
    override fun onClick(p0: View?) {
        when (p0!!.id) {
            requireView().findViewById<TextView>(R.id.reload).id -> {
                onRefresh()
            }

            requireView().findViewById<TextView>(R.id.findStoreTV).id -> {
                if (!(activity as BaseActivity).isLocationAvailable) {
                    askLocation()
                } else {
                    searchShops()
                }
            }
            binding!!.search.id -> {
                binding!!.search.setCursorVisible(true)
            }
            // The pin icon and the address text both open the location picker without checking
            // whether a location exists.
            requireView().findViewById<ImageView>(R.id.locTV).id, requireView().findViewById<TextViewRegular>(
                R.id.locationTV
            ).id -> {
                startActivity(Intent(activity as Context, LocationActivity::class.java))
            }

            // This caption gets its click listener only in the denied branch of
            // onRequestPermissionsResult.
            requireView().findViewById<TextViewRegular>(R.id.txt_your_location).id -> {
                if (!(activity as BaseActivity).isLocationAvailable) {
                    askLocation()
                } else {
                    startActivity(Intent(activity as Context, LocationActivity::class.java))
                }
            }

            requireView().findViewById<TextView>(R.id.btn_category).id -> {
                if (!(activity as BaseActivity).isLocationAvailable) {
                    askLocation()
                } else {
                    startActivity(Intent(activity as Context, CategoryActivity::class.java))
                }
            }
        }
    }

    /**
     * Confirm opens LocationActivity and cancel does nothing, so the caller's action is not
     * retried after a location is chosen.
     */
    private fun askLocation() {

        (activity as BaseActivity).showAlert(
            requireActivity(),
            base.labelManager.getValueForKey("buyerapp_location_popup", base.languageCode),
            base.labelManager,
            true,
            object : NotifyAlertListner {
                override fun onYes() {
                    startActivity(
                        Intent(activity as Context, LocationActivity::class.java)
                    );
                }

                override fun onNo() {
                }
            },
            true
        )
    }

    /**
     * Passes the stored latitude, longitude, address and radius strings as they are; any of them
     * may be null or empty if no location was saved.
     */
    private fun searchShops() {
        startActivity(
            Intent(activity as Context, ShopListingActivity::class.java).putExtra(
                "lat", DataHolder.getInstance()!!.getStore(activity as Context)
                    .getString("location_laitude")
            )
                .putExtra(
                    "lng", DataHolder.getInstance()!!.getStore(activity as Context)
                        .getString("location_longitude")
                ).putExtra(
                    "address", DataHolder.getInstance()!!.getStore(activity as Context)
                        .getString("location_address")
                ).putExtra(
                    "radius", DataHolder.getInstance()!!.getStore(activity as Context)
                        .getString("location_radius")
                )
        );
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the location request code is handled. A grant starts the lookup that feeds
        // locationObservers; a denial hides the address line and makes the "your location" caption
        // clickable, which routes through askLocation.
        if (requestCode == Permissions.LOCATION_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                locationModel!!.getLastLocation(activity as Context)
            } else {
                requireView().findViewById<TextViewRegular>(R.id.locationTV).visibility =
                    View.GONE
                requireView().findViewById<TextViewRegular>(R.id.txt_your_location)
                    .setOnClickListener(this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // After the location picker returns, the new stored address is shown and the placeholder
        // is started. The home reload is delayed 1000 ms and skipped if the fragment has been
        // detached in the meantime, since requireActivity-style calls would then fail.
        if (requestCode == Constants.TAG_LOCATION) {

            requireView().findViewById<TextViewRegular>(R.id.txt_your_location).visibility =
                View.VISIBLE
            requireView().findViewById<TextViewRegular>(R.id.locationTV).visibility =
                View.VISIBLE
            requireView().findViewById<TextViewRegular>(R.id.locationTV)
                .setText(
                    DataHolder.getInstance()!!.getStore(activity as Context)
                        .getString("location_address")
                )
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility = View.VISIBLE
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()

            Handler(Looper.getMainLooper()).postDelayed({
                if (!isAdded) return@postDelayed
                val temp_user_id = PrefStore(activity as Context).getCartTempToken()!!
                model.home(temp_user_id)
            }, 1000)

        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume with a network connection refreshes the currency symbols from the store, the
        // address line and the home data, so returning from another screen reloads the dashboard.
        if ((activity as BaseActivity).isNetworkAvailable) {

            (activity as BaseActivity?)?.hideSoftKeyboard()
            DataHolder.getInstance()!!.setCurrencySymbolLeft(
                DataHolder.getInstance()!!.getStore(activity as Context).getString("currency_sym_left")
            )
            DataHolder.getInstance()!!.setCurrencySymbolRight(
                DataHolder.getInstance()!!.getStore(
                    activity as Context
                ).getString("currency_sym_right")
            )
            requireView().findViewById<TextViewRegular>(R.id.locationTV)
                .setText(
                    DataHolder.getInstance()!!.getStore(activity as Context)
                        .getString("location_address")
                )

            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).visibility = View.VISIBLE
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container).startShimmer()
            val temp_user_id = PrefStore(activity as Context).getCartTempToken()!!
            model.home(temp_user_id)
        }


        // Badge rules for the saved count: "150" shows "99+", "0" hides the badge, "7" shows "7",
        // and an empty string hides it.
        if (!PrefStore(requireActivity()).getString("NotificationCount")
                .equals("")
        ) {

            if (PrefStore(requireActivity()).getString("NotificationCount")!!.toInt() > 99) {
                binding?.notificationCountTV?.visibility = View.VISIBLE
                binding?.notificationCountTV?.setBackgroundResource(R.drawable.circle_shape)
                binding?.notificationCountTV?.setText("99+")
            } else {
                if (PrefStore(requireActivity()).getString("NotificationCount").equals("0")) {
                    binding?.notificationCountTV?.visibility = View.GONE
                } else {
                    binding?.notificationCountTV?.visibility = View.VISIBLE
                    binding?.notificationCountTV?.setBackgroundResource(R.drawable.circle_shape)
                    binding?.notificationCountTV?.setText(
                        PrefStore(
                            requireActivity()
                        ).getString("NotificationCount")
                    )
                }
            }
        } else {
            binding?.notificationCountTV?.visibility = View.GONE
        }
    }


    /**
     * A null position becomes 0. The fields are recorded even when no request is sent, which
     * happens when offline or when productId is empty.
     */
    override fun addToCart(productId: String, qty: String, position: Int?) {
        // Position, productId and qty are kept for the cart observer, which uses them to find the
        // record to update.
        this.position = position ?: 0
        this.productId = productId
        this.qty = qty.toInt()
        if ((activity as BaseActivity).isNetworkAvailable && productId.isNotEmpty()) {
            model.addToCart(
                productId,
                qty,
                PrefStore(requireActivity()).getCartTempToken()!!
            )
        }
    }

    override fun onQtyUpdate(productId: String, qty: String, position: Int?) {
        // Same bookkeeping as addToCart: position, productId and qty are kept for the cart observer.
        this.position = position ?: 0
        this.productId = productId
        this.qty = qty.toInt()
        // The same guard as addToCart, but it calls updateQty so an existing cart line is changed
        // instead of a new one being added.
        if ((activity as BaseActivity).isNetworkAvailable && productId.isNotEmpty()) {
            model.updateQty(
                productId,
                qty,
                PrefStore(requireActivity()).getCartTempToken()!!
            )
        }
    }

    /**
     * Left empty: the fragment takes no action for these adapter callbacks.
     */
    override fun onAddToWhilst(position: Int, productId: String, productKey: String) {

    }

    override fun onRemoveFromCart(position: Int, productId: String) {

    }

    /**
     * Runs the interface's default handling first, then reports the click with the banner id as a
     * string and the IP captured at view creation ("" when none was found).
     */
    override fun bannerTrackClick(type: DashBoard.Data.Collection.Record) {
        super.bannerTrackClick(type)
        model.bannerTrackApi(type.banner_id.toString(), ipAddress)

    }

    override fun bannerImpressionClick(type: DashBoard.Data.Collection.Record) {
        super.bannerImpressionClick(type)

        // Impressions are reported with the banner id alone, without the IP address.
        model.bannerImpressionApi(type.banner_id)


    }

    /**
     * Only the interface's default handling runs here.
     */
    override fun bannerClick(type: DashBoard.Data.Collection.Record) {
        super.bannerClick(type)


    }

    /**
     * Tells the user that no store serves their location. The dialog cannot be cancelled, and
     * yesBT is hidden, so the OK button is the only way out: it asks for a location or opens the
     * shop list, then dismisses. ctx must be a BaseActivity because the labels come from it.
     */
    private fun showAlert(ctx: Context) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(ctx, R.style.MaterialThemeDialog)

        val builderView: View = layoutInflater.inflate(R.layout.alert_dialog_custom, null)
        builder.setView(builderView)
        val dialog: androidx.appcompat.app.AlertDialog = builder.create()
        dialog.setCancelable(false)
        dialog.show()

        // A transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        Objects.requireNonNull(dialog.window)?.setBackgroundDrawable(
            ColorDrawable(
                Color.TRANSPARENT
            )
        );
       Utility.setAlertDialogStyle(ctx,dialog)

        builderView.findViewById<TextViewBold>(R.id.titleTV).text =
            DataHolder.getInstance()!!.getStore(requireActivity()).getString("app_name")
        builderView.findViewById<TextViewRegular>(R.id.headingTV).text =
            (ctx as BaseActivity).labelManager.getValueForKey(
                "buyerapp_no_stores_available", ctx.languageCode
            )
        builderView.findViewById<TextViewRegular>(R.id.noBT).text =
            ctx.labelManager.getValueForKey(
                "app_buyer_ok", ctx.languageCode
            )
        builderView.findViewById<TextViewRegular>(R.id.yesBT).visibility = View.GONE

        builderView.findViewById<TextViewRegular>(R.id.yesBT).setOnClickListener {
            dialog.dismiss()
        }
        builderView.findViewById<TextViewRegular>(R.id.noBT).setOnClickListener {
            if (!(activity as BaseActivity).isLocationAvailable) {
                askLocation()

            } else {

                searchShops()

            }
            dialog.dismiss()
        }

    }
}
