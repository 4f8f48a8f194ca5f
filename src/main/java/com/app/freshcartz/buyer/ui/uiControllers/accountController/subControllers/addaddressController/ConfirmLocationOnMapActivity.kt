/*
 * Lets the buyer pick a point on a Google map and returns that point's address line and
 * coordinates to the activity that started this screen. The point can come from dragging the map,
 * from tapping a Places autocomplete suggestion, or from a location delivered by the
 * LocationViewModel. The starting coordinates and the prefilled text come from the launching
 * intent, and onMapReady centres the camera on those coordinates. A camera-idle event stores the
 * map centre in latitude, longitude and startPoint, then reverse-geocodes it on a background task
 * into finalAddress, which is shown in the address field. The done button returns the result only
 * once finalAddress is non-empty.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.addaddressController

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityConfirmLocationBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.locationController.LocationViewModel
import com.app.freshcartz.buyer.ui.uiControllers.locationController.PlacesAdapter
import com.app.freshcartz.buyer.utils.Permissions
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place

import java.io.IOException
import java.util.Locale

/**
 * Serves as its own click listener, map-ready callback and suggestion-click listener, so all of
 * those callbacks read and write the fields below.
 */
class ConfirmLocationOnMapActivity : BaseActivity(), View.OnClickListener, OnMapReadyCallback, PlacesAdapter.ClickListener {
    private lateinit var confirmLocationBinding: ActivityConfirmLocationBinding
    private var mMap: GoogleMap? = null
    private lateinit var mapFragment: SupportMapFragment
    /**
     * True from a suggestion pick until the next camera-idle event, which clears it instead of
     * replacing the picked coordinates; while true, filterTextWatcher ignores text changes.
     */
    private var autoCompleteClicked = false
    /**
     * Point that setLocation geocodes; doInBackground dereferences it with !!, so it must be set
     * before setLocation runs.
     */
    var startPoint: LatLng? =null
    lateinit var mMapDefaultAddress: String
    /**
     * Set true only where location permission has just been checked or granted; onMapReady turns
     * on the my-location layer only when it is true.
     */
    private var permissionDenied = false
    private var latitude:String? = null
    private var longitude:String? = null
    /**
     * Becomes true when the address field is touched and is reset to false before each geocoded
     * setText, so text written by the code does not open the suggestion list.
     */
    private var startType = false
    private var locationData: String?=null
    var addresses: List<Address>? = null
    var myPlace: Place? = null
     var address:String = ""
    /**
     * First address line of the latest successful lookup; a lookup with no match or an IOException
     * leaves the previous value, and while it is empty the done button refuses to finish.
     */
    var finalAddress:String = ""
    private var locationModel: LocationViewModel? = null
    var geocoder: Geocoder? = null
    var mAutoCompleteAdapter: PlacesAdapter? = null
    lateinit var generic: LabelManager
    var activity: Activity? = null
    /**
     * Passed from the "loc_pre_filled" extra to the result without change.
     */
    private var locationPrefilled:Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        confirmLocationBinding = DataBindingUtil.setContentView(activity!!,R.layout.activity_confirm_location) as ActivityConfirmLocationBinding
        // Runs before the address field gets its text and before the map is requested, both of
        // which read the values it stores.
        getIntentData(intent)
        locationModel = ViewModelProvider(this).get(LocationViewModel::class.java)
        // Must be set before initSearch, because the PlacesAdapter is built with it.
        generic = LabelManager(this)
        // Labels are looked up by key for the language code held in the stored settings.
        findViewById<TextView>(R.id.toolbar_text).text =  generic.getValueForKey("buyerapp_location",DataHolder.getInstance()!!.getStore(this).getString("lang_code"))
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.ic_current_location).setOnClickListener(this)
        findViewById<ButtonMedium>(R.id.btn_confirm).text =  generic.getValueForKey("buyerapp_done",DataHolder.getInstance()!!.getStore(this).getString("lang_code"))
        findViewById<ButtonMedium>(R.id.btn_confirm).setOnClickListener(this)
        mapFragment = supportFragmentManager.findFragmentById(R.id.mMap) as SupportMapFragment
        // Attaches filterTextWatcher before the prefilled text is set; that setText is ignored by
        // the watcher because startType is still false.
        initSearch()
        findViewById<AppCompatEditText>(R.id.addressET).hint =  generic.getValueForKey("buyerapp_enter_zip_code_or_address",DataHolder.getInstance()!!.getStore(this).getString("lang_code"))
        findViewById<AppCompatEditText>(R.id.addressET).setText(locationData)
        // Returning false lets the field still handle the touch normally (focus, cursor) after the
        // flag is set.
        findViewById<AppCompatEditText>(R.id.addressET).setOnTouchListener { v, event ->
            startType = true
            false
        }
        // Clearing the text also hides the suggestion list through the empty-text branch of
        // filterTextWatcher once typing has started.
        findViewById<AppCompatImageView>(R.id.img_close).setOnClickListener {
            findViewById<AppCompatEditText>(R.id.addressET).setText("")
            findViewById<AppCompatImageView>(R.id.img_close).visibility = View.GONE
        }
        addTextWatcherListener(findViewById<AppCompatEditText>(R.id.addressET))
        Utils.changeDrawbleSolidColor(this, findViewById<RelativeLayout>(R.id.relative_circle), R.color.white_text)
        // The observer is registered before the map is requested, and each location it receives
        // requests the map again.
        locationObservers()
        mapFragment.getMapAsync(this)
    }

    private fun addTextWatcherListener(edname: EditText) {
        edname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The close icon is shown only while the field holds text.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if(s.isNotEmpty()){
                    findViewById<AppCompatImageView>(R.id.img_close).visibility = View.VISIBLE
                }else{
                    findViewById<AppCompatImageView>(R.id.img_close).visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun locationObservers() {
        // Each emitted location replaces the stored coordinates and asks for the map again, so
        // onMapReady re-centres the camera there and installs a fresh idle listener.
        locationModel?.onGetLocation()!!.observe(this, { location ->
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
            mapFragment.getMapAsync(this)
        })

    }

    /**
     * Expects a non-null intent (see the !! below); if "latitude" or "longitude" is missing, the
     * field stays null until a location is observed.
     */
    private fun getIntentData(intent: Intent?) {
        latitude = intent?.getStringExtra("latitude")
        longitude = intent?.getStringExtra("longitude")
        locationPrefilled = intent!!.getBooleanExtra("loc_pre_filled",false)
        locationData = intent.getStringExtra("loc_data")
        Log.v("final confirm longitude", longitude.toString())
        Log.v("final confirm latitude", latitude.toString())
    }

    //자동완성
    private fun initSearch() {
        val lKey = DataHolder.getInstance()!!.getStore(this).getString("google_ley")!!
        if (!lKey.equals(null)) {
            val lVal = DataHolder.getInstance()!!.getStore(this).getString("google_ley")!!
            // A non-empty stored key is passed to Places.initialize; an empty one falls back to
            // the fixed literal in the else branch.
            if (lVal != "") {
                Places.initialize(this, DataHolder.getInstance()!!.getStore(this).getString("google_ley")!!);
            } else {
                Places.initialize(this, "google_ley");
            }
        } else {
            Places.initialize(this, "google_ley");
        }

        findViewById<AppCompatEditText>(R.id.addressET).addTextChangedListener(filterTextWatcher)

        // Taps on suggestions come back through click() because of the listener set below.
        mAutoCompleteAdapter = PlacesAdapter(this,generic)

        findViewById<RecyclerView>(R.id.places_recycler_view).setLayoutManager(LinearLayoutManager(this))
        mAutoCompleteAdapter!!.setClickListener(this)
        findViewById<RecyclerView>(R.id.places_recycler_view).setAdapter(mAutoCompleteAdapter)
        mAutoCompleteAdapter!!.notifyDataSetChanged()
    }

    //지도 다시 위치한곳으로 위치 조정
    override fun click(place: Place?) {
        // The chosen place must carry a latLng, since the !! calls below throw otherwise.
        this.myPlace = place

        latitude = place?.latLng?.latitude!!.toString()
        longitude = place!!.latLng?.longitude!!.toString()

        // Hides the suggestion list and the keyboard once a place is chosen.
        findViewById<RecyclerView>(R.id.places_recycler_view).visibility = View.GONE

        hideSoftKeyboard()

        autoCompleteClicked = true
        LatLng(latitude!!.toDouble(), longitude!!.toDouble())
        // With no map yet, the picked coordinates are applied by onMapReady and geocoded by its
        // idle event. The flag turns on the my-location layer there only when permission is held.
        if (mMap == null) {
            autoCompleteClicked = false
            permissionDenied = Permissions.checkLocationPermissions(activity as Context)
            mapFragment.getMapAsync(this)
        } else {
            // With a map present, the picked point is geocoded at once; startType is cleared so
            // that the address text written afterwards does not reopen suggestions.
            startPoint = LatLng(latitude!!.toDouble(), longitude!!.toDouble())
            startType = false
            setLocation()

            // autoCompleteClicked is still true here, so the idle event after this move clears the
            // flag instead of geocoding the centre again.
            mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(startPoint, 16F))
            mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
            mMap!!.setIndoorEnabled(false)
            mMap!!.getUiSettings().setZoomControlsEnabled(true)

        }
    }

    //주소 자동완성을 위한 왕복
    private val filterTextWatcher: TextWatcher = object : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Skips text written by the code (startType false) and changes made while a suggestion
            // pick is still pending.
            if (!startType || autoCompleteClicked) {
                return
            }
            if (s.toString() != "") {

                // Non-empty text is sent to the adapter's filter, and the list is made visible.
                mAutoCompleteAdapter!!.filter.filter(s.toString())
                if (findViewById<RecyclerView>(R.id.places_recycler_view).visibility === View.GONE) {
                    findViewById<RecyclerView>(R.id.places_recycler_view).visibility = View.VISIBLE
                }
            } else {

                if (findViewById<RecyclerView>(R.id.places_recycler_view).visibility === View.VISIBLE) {
                    findViewById<RecyclerView>(R.id.places_recycler_view).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only the LOCATION_PERMISSION request is handled; a grant asks for the last location, whose
     * value reaches the screen through locationObservers.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != Permissions.LOCATION_PERMISSION) {
            return
        }
        // An empty grantResults array, as from a cancelled request, is treated as not granted.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            locationModel!!.getLastLocation(activity as Context)
            permissionDenied = true
        }
    }

    private fun askLocationPermission() {
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), Permissions.LOCATION_PERMISSION)
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap?) {
        mMap = googleMap
        mapFragment.getView()
        // For example, latitude "12.97" and longitude "77.59" centre the camera on LatLng(12.97,
        // 77.59) at zoom 16.
        val lng = LatLng(latitude!!.toDouble(), longitude!!.toDouble())
        mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(lng, 16F))
        mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
        mMap!!.setIndoorEnabled(false)
        mMap!!.getUiSettings().setZoomControlsEnabled(true)
        // The my-location layer is turned on but its built-in button stays hidden; recentring goes
        // through the ic_current_location view.
        if (permissionDenied) {
            mMap!!.getUiSettings().isMyLocationButtonEnabled = false
            mMap!!.setMyLocationEnabled(true)
        }

        // Each time the camera settles, the map centre becomes the selected point unless a
        // suggestion pick has just moved the camera.
        mMap!!.setOnCameraIdleListener{
            Log.e("methoddd","cameraidle")
          if (!autoCompleteClicked){
            val latLng = mMap!!.cameraPosition.target
            latitude = latLng.latitude.toString()
            longitude = latLng.longitude.toString()
            startPoint = LatLng(latLng.latitude,latLng.longitude)
            Log.e("center", "latloing " + latLng.latitude)
              startType = false

              setLocation()
              Log.e("center", "latloing " + latLng.latitude)
          }else{
                // Consumes the flag, so only the one idle event that follows a pick is skipped.
                autoCompleteClicked = false
          }

      }
    }

    /**
     * Geocoding runs in doInBackground, off the main thread, and onPostExecute writes finalAddress
     * into the field on the main thread; the catch covers only failures that occur while starting
     * the task.
     */
    private fun setLocation() {
        try {
            object : AsyncTask<Any?, Any?, Any?>() {
                protected override fun onPreExecute() {
                    super.onPreExecute()
                }
                protected override fun doInBackground(vararg p0: Any?): Any? {

                    // startPoint is read when the background step runs, not when setLocation is
                    // called.
                    getAddressNew(startPoint!!.latitude, startPoint!!.longitude)

                    return ""
                }

                protected override fun onPostExecute(result: Any?) {
                    Log.e("Under Set Location:: ", "" + result)
                    // When the lookup found nothing, this writes the previous finalAddress back
                    // into the field.
                    findViewById<AppCompatEditText>(R.id.addressET).setText(finalAddress)

                }
            }.execute()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reverse-geocodes with the default locale and asks for at most one result; (0.0, 0.0) is
     * skipped without a lookup, and an IOException is printed while finalAddress is left
     * unchanged.
     */
    fun getAddressNew(lat: Double, lng: Double): String? {
        System.out.println("lat = [" + lat + "], lng = [" + lng + "]")
        var address: Address? = null
        val geocoder = Geocoder(this, Locale.getDefault())
        if (lat == 0.0 && lng == 0.0) {
        } else {
            try {
                Log.e("idleee", "here $lat,$lng")
                // A null result is mapped to an empty list, so the size check below still works.
                val addresses = geocoder.getFromLocation(lat, lng, 1) ?: emptyList()
                Log.e("idleee", "here " + addresses.size)
                System.out.println("addresses.size() = " + addresses.size)
                // For example, a single match stores addresses[0].getAddressLine(0) in
                // finalAddress.
                if (addresses.size > 0) {
                    address = addresses[0]

                    val streetAddress = """
                            
                            ${address.getAddressLine(0)}
                            ${address.countryName}
                            ${address.countryCode}
                            ${address.adminArea}
                            ${address.postalCode}
                            ${address.subAdminArea}
                            ${address.locality}
                            ${address.subThoroughfare}
                            """.trimIndent()

                    finalAddress = address.getAddressLine(0)
                    System.out.println("startLocAddress address = $address.getAddressLine(0)")
                    System.out.println("startLocName address = $ obj.getAddressLine(0)")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return this.address
    }

    override fun onClick(v: View?) {

        // v must be non-null; the branch is chosen by view id.
        when (v!!.id) {
            R.id.back -> {
                finish();
            }
            R.id.btn_confirm -> {
                // On success the result carries the "data", "latitude", "longitude" and
                // "loc_pre_filled" extras with RESULT_OK; with an empty address a toast is shown
                // and the screen stays open.
                if(finalAddress != ""){
                    Log.e("address", address.toString())
                    val returnIntent = Intent()
                    returnIntent.putExtra("data", finalAddress)
                    returnIntent.putExtra("latitude", latitude)
                    returnIntent.putExtra("longitude", longitude)
                    returnIntent.putExtra("loc_pre_filled",locationPrefilled)
                    Log.v("final submit longitude", longitude.toString())
                    Log.v("final submit latitude", latitude.toString())
                    setResult(RESULT_OK, returnIntent)
                    finish()
                }else{
                    showToast(getString(R.string.location_not_found))
                }

            }
            R.id.ic_current_location -> {
                // When isLocationMissing is true, permission is checked first and requested if
                // absent, and the grant callback then fetches the location. Otherwise the location
                // is fetched directly, and the observer, map refresh and idle geocode update the
                // address.
                if (DataHolder.getInstance()!!.isLocationMissing(activity)) {
                    if (!Permissions.checkLocationPermissions(activity as Context)) {
                        askLocationPermission()
                    } else {
                        locationModel!!.getLastLocation(activity as Context)
                        permissionDenied = true
                    }
                } else {
                    locationModel!!.getLastLocation(activity as Context)
                    permissionDenied = true
                }

            }
        }
    }
}
