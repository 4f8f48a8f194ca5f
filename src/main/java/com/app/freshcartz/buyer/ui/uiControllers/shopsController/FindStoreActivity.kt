/*
 * Lets the buyer choose a location and a search radius, then opens ShopListingActivity with
 * latitude, longitude, address and radius as extras. Location reaches the shared lat and lng
 * fields from three sources: values saved in the DataHolder store, LocationViewModel observers,
 * and places picked from the PlacesAdapter autocomplete list. The startType flag keeps
 * autocomplete off until the user touches the address field. On the search button, min and max
 * radius come from the store or from constants, the view model validates the form, and the chosen
 * values are saved back to the store before navigation.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityFindStoreBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.locationController.LocationViewModel
import com.app.freshcartz.buyer.ui.uiControllers.locationController.PlacesAdapter
import com.app.freshcartz.buyer.utils.Constants
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.textfield.TextInputLayout
import android.widget.ImageView
import android.widget.TextView

class FindStoreActivity : BaseActivity(), View.OnClickListener, PlacesAdapter.ClickListener {
    /**
     * Each of these getters calls findViewById on every access and caches nothing, so they work
     * only after setContentView has run in onCreate.
     */
    private val addressET: EditText get() = findViewById(R.id.addressET)
    private val back: ImageView get() = findViewById(R.id.back)
    private val inputLayoutRadius: TextInputLayout get() = findViewById(R.id.inputLayoutRadius)
    private val places_recycler_view: RecyclerView get() = findViewById(R.id.places_recycler_view)
    private val radiusET: EditText get() = findViewById(R.id.radiusET)
    private val searchBT: TextView get() = findViewById(R.id.searchBT)
    private val toolbar_text: TextView get() = findViewById(R.id.toolbar_text)

    private lateinit var activityFindingStoreBinding: ActivityFindStoreBinding
    var model: LocationViewModel? = null
    lateinit var generic : LabelManager
    /**
     * Coordinates are kept as strings. findShopsActivity navigates only when both are non-empty.
     */
    var lat: String? = null
    var lng: String? = null
    var myPlace: Place? = null
    var mAutoCompleteAdapter: PlacesAdapter? = null
    /**
     * Stays false until the first touch on addressField, and never resets after that. Until then
     * filterTextWatcher returns early, so text set in code, such as the stored or observed
     * address, does not start an autocomplete query.
     */
    private var startType = false
    var address : String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityFindingStoreBinding = DataBindingUtil.setContentView(this, R.layout.activity_find_store)
        // Must be created before initSearch, because PlacesAdapter is given this LabelManager.
        generic = LabelManager(applicationContext)

        // An empty stored radius falls back to Constants.DEFAULT_RADIUS. Otherwise the stored text
        // is shown as it is.
        if (DataHolder.getInstance()!!.getStore(this).getString("location_radius")!!.isEmpty()) radiusET.setText(Constants.DEFAULT_RADIUS.toString())
        else radiusET.setText(DataHolder.getInstance()!!.getStore(this).getString("location_radius"))

        model = ViewModelProvider(this)[LocationViewModel::class.java]

        initSearch()

        // LiveData delivers values only once the activity is started. Any value the view model
        // already holds therefore arrives after the stored location set below and replaces it.
        model!!.onGetLocation()!!.observe(this, {
            lat = it.latitude.toString()
            lng = it.longitude.toString()
        })

        // Only the address observer hides the progress indicator and writes into the address
        // field. The location observer updates lat and lng alone.
        model!!.onGetAddress()!!.observe(this, {
            hideProgress()
            address = it
            addressET.setText(address)
        })

        addressET.setText(DataHolder.getInstance()!!.getStore(this).getString("location_address"))
        lat = DataHolder.getInstance()!!.getStore(this).getString("location_laitude")
        lng = DataHolder.getInstance()!!.getStore(this).getString("location_longitude")

        back.setOnClickListener(this)
        searchBT.setOnClickListener(this)
        // Returning false lets the EditText still handle the touch normally, for focus and cursor
        // placement.
        addressET.setOnTouchListener { _, _ ->
            startType = true
            false
        }
        setLabels()
        addTextWatcherListener(radiusET)
    }

    /**
     * Reloads the radius on every resume, replacing anything typed before a pause. It also saves
     * the default when the store is empty, so later reads find a value.
     */
    override fun onResume() {
        super.onResume()

        if (DataHolder.getInstance()!!.getStore(this).getString("location_radius")!!.isEmpty()) {
            radiusET.setText(Constants.DEFAULT_RADIUS.toString())
            DataHolder.getInstance()!!.getStore(this).saveString("location_radius",Constants.DEFAULT_RADIUS.toString() )
        } else radiusET.setText(DataHolder.getInstance()!!.getStore(this).getString("location_radius"))
    }

    /**
     * The parameter shadows the radiusET property. The when block validates only when the watched
     * field is the radius field.
     */
    private fun addTextWatcherListener(radiusET: EditText?) {
        val radiusWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                when (radiusET!!.id) {
                    R.id.radiusET -> validateEditText(editable!!, inputLayoutRadius)
                }
            }
        }
        radiusET!!.addTextChangedListener(radiusWatcher)
    }


    /**
     * A null error clears the layout's error state. A blank field gets an empty, non-null error
     * instead.
     */
    internal fun validateEditText(s: Editable?, editText: TextInputLayout) {
        if (!TextUtils.isEmpty(s)) {
            editText.error = null
        } else {
            editText.error = ""
        }
    }

    /**
     * Each label is looked up by key together with the stored "lang_code", so the texts follow the
     * language saved in the store.
     */
    private fun setLabels() {

        toolbar_text.setText(
            generic.getValueForKey(
                "buyerapp_find_store",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )

        activityFindingStoreBinding.findStoreHeading.setText(
            generic.getValueForKey(
                "buyerapp_find_your_near_by_store",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )

        activityFindingStoreBinding.findStoreSubHeading.setText(
            generic.getValueForKey(
                "buyerapp_your_whole_city_in_minutes",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )

        activityFindingStoreBinding.addressET.hint = generic.getValueForKey(
            "buyerapp_enter_zip_code_or_address",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )

        activityFindingStoreBinding.inputLayoutRadius.hint = generic.getValueForKey(
            "buyerapp_enter_radius_in_km",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )

        activityFindingStoreBinding.searchBT.setText(
            generic.getValueForKey(
                "buyerapp_get_started",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )
    }


    override fun onClick(v: View?) {
        when (v!!.id) {
            back.id -> onBackPressed()

            searchBT.id -> {

                // Both limits start from constants and are replaced by stored values when those
                // are non-empty. An empty stored value is filled with the constant, so later
                // clicks read it from the store.
                var minRadius = Constants.DEFAULT_MIN_RADIUS
                var maxRadius = Constants.DEFAULT_MAX_RADIUS

                if (DataHolder.getInstance()!!.getStore(this).getString("location_min_radius")!!.isNotEmpty()) minRadius = DataHolder.getInstance()!!.getStore(this).getString("location_min_radius")!!.toInt()
                else DataHolder.getInstance()!!.getStore(this).saveString("location_min_radius", minRadius.toString() )

                if (DataHolder.getInstance()!!.getStore(this).getString("location_max_radius")!!.isNotEmpty()) maxRadius = DataHolder.getInstance()!!.getStore(this).getString("location_max_radius")!!.toInt()
                else DataHolder.getInstance()!!.getStore(this).saveString("location_max_radius", maxRadius.toString() )

                // The view model reads the fields through the binding and checks them against the
                // limits. Navigation happens only when it returns true.
                if (model!!.isValidCredentialForShops(
                        activityFindingStoreBinding,
                        minRadius,
                        maxRadius,
                        generic
                    )
                ) findShopsActivity()
            }
        }
    }

    private fun findShopsActivity() {
        // A blank radius becomes "100" for the extra, while any other value is trimmed. For
        // example, " 5 " is sent as "5".
        var radius = if (radiusET.text.toString().trim().isEmpty()) "100" else radiusET.text.toString().trim()

        // Both coordinates must be present. A location typed but never picked or observed leaves
        // them empty and shows the toast instead.
        if (!lat.isNullOrEmpty() && !lng.isNullOrEmpty()) {
            DataHolder.getInstance()!!.getStore(this).saveString("location_radius", radiusET.text.toString())
            DataHolder.getInstance()!!.getStore(this).saveString("location_laitude", lat)
            DataHolder.getInstance()!!.getStore(this).saveString("location_longitude", lng)
            DataHolder.getInstance()!!.getStore(this).saveString("location_address", addressET.text.toString().trim())
            startActivity(Intent(this@FindStoreActivity, ShopListingActivity::class.java)
                .putExtra("lat", lat).putExtra("lng", lng).putExtra("address", addressET.text.toString().trim()).putExtra("radius", radius))
        } else {
            showToast(generic.getValueForKey("buyerapp_please_select_location", DataHolder.getInstance()!!.getStore(this).getString("lang_code")))
        }
    }

    /**
     * Places is initialized with the key stored under "google_ley" when it is present and
     * non-empty, and with the literal fallback otherwise. This happens before the adapter is
     * built.
     */
    fun initSearch() {

        // Initialize the SDK

        if (DataHolder.getInstance()!!.getStore(this).getString("google_ley")!!.equals(null)==false){
            if (DataHolder.getInstance()!!.getStore(this).getString("google_ley")!!.equals("")==false){
                Places.initialize(this,DataHolder.getInstance()!!.getStore(this).getString("google_ley")!!)
            }else{
                Places.initialize(this, "google_ley")
            }
        }else{
            Places.initialize(this, "google_ley")
        }

        // This watcher is added here, after the stored address is set later in onCreate. It still
        // does nothing until startType is true.
        addressET.addTextChangedListener(filterTextWatcher)

        // Set up the adapter for RecyclerView
        mAutoCompleteAdapter = PlacesAdapter(this, generic)
        places_recycler_view.layoutManager = LinearLayoutManager(this)
        mAutoCompleteAdapter!!.setClickListener(this)
        places_recycler_view.adapter = mAutoCompleteAdapter
        mAutoCompleteAdapter!!.notifyDataSetChanged()
    }

    /**
     * A null place, or one without latLng, sets lat and lng to null. findShopsActivity then shows
     * the location toast.
     */
    override fun click(place: Place?) {
        myPlace = place
        lat = place?.latLng?.latitude?.toString()
        lng = myPlace?.latLng?.longitude?.toString()
        addressET.setText(if (place != null) place.address else null)
        // The setText above re-enters filterTextWatcher, which can make the list visible again.
        // Hiding it after that call ensures the list ends up hidden.
        places_recycler_view.setVisibility(View.GONE)
        hideSoftKeyboard()
    }

    /**
     * A property initializer, so it exists before onCreate calls initSearch to attach it.
     */
    private val filterTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable) {
            if (!startType) return
            // Non-empty text runs the adapter's filter and shows the list. Clearing the field
            // hides the list without filtering.
            if (s.toString() != "") {
                mAutoCompleteAdapter!!.filter.filter(s.toString())
                if (findViewById<RecyclerView>(R.id.places_recycler_view).getVisibility() == View.GONE) {
                    findViewById<RecyclerView>(R.id.places_recycler_view).setVisibility(View.VISIBLE)
                }
            } else {
                if (findViewById<RecyclerView>(R.id.places_recycler_view).getVisibility() == View.VISIBLE) {
                    findViewById<RecyclerView>(R.id.places_recycler_view).setVisibility(View.GONE)
                }
            }
        }
    }
}
