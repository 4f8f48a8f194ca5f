/*
 * Builds the add-or-edit shipping address screen and sends the entered address to
 * AddAddressViewModel. When the "edit" extra is true, onCreate copies a ShippingAddressData record
 * into fields and views, then reverse-geocodes its coordinates for the map panel. Country, state
 * and city come from picker activities that return results under request codes 100, 101 and 102,
 * and the map pin comes back from ConfirmLocationOnMapActivity under code 103. All of these write
 * the shared fields country_id, state_id, cityId, latitude and longitude, which the save click
 * passes to the ViewModel. Setup order matters: intent extras are read first, then the stored
 * country overwrites country_id, and in edit mode setdata overwrites both.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.addaddressController

import android.content.Intent
import android.content.res.Resources
import android.location.Geocoder
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.ConfigurationCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityAddAdressBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController.CityActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController.CountryStateActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController.Data
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController.State
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController.StateActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.shippingaddressController.ShippingAddressData
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.material.textfield.TextInputLayout
import com.rilixtech.widget.countrycodepicker.Country
import com.rilixtech.widget.countrycodepicker.CountryCodePicker

import java.io.IOException
import java.util.Locale

/**
 * Acts as the click listener for every tappable view, and routes all picker and map results
 * through onActivityResult by request code.
 */
class AddAdressActivity : BaseActivity(), View.OnClickListener {

    /**
     * Record received under the "array" extra in edit mode; it is only read by setdata and logged.
     */
    var shippingAddressdata: ShippingAddressData? = null
    var activity: AddAdressActivity? = null
    var token: String? = null
    var activityAddAdressBinding: ActivityAddAdressBinding? = null
    var locale: Locale? = null
    var county_name: String? = null;
    var startPoint: LatLng? = null
    var model: AddAddressViewModel? = null
    var countryISOCode: String? = null
    /**
     * The four ids below are sent unchanged with the save, and 0 means nothing has been chosen
     * yet. The state picker will not open while country_id is 0, and the city picker will not open
     * while state_id is 0.
     */
    var country_id: Int = 0
    var state_id: Int = 0
    private var cityId: Int = 0
    private var ua_id: Int = 0
    /**
     * Read from the "position" extra, defaulting to 0 there, and put back unchanged into the
     * result intent after a successful save.
     */
    var pos: Int = -1
    var address: String? = null
    /**
     * Starts as the "edit" extra, and also becomes true once a map pin is confirmed (result 103).
     * After that, the location pin reopens the map at the current coordinates instead of searching
     * Places by country.
     */
    var add_edit: Boolean = false
    /**
     * The coordinates below are sent with the save. They are set by getIntentData, setdata or
     * result 103, and are written to startPoint before reverse geocoding in edit mode.
     */
    var latitude = 0.0
    var longitude = 0.0

    /**
     * Holds the "loc_pre_filled" flag returned by the map screen in result 103.
     */
    var locationPrefilled: Boolean = false
    lateinit var generic: LabelManager
    /**
     * Filled asynchronously by the Places place fetch in getLatitudeAndLongitude, and read there
     * to open the map.
     */
    var queriedLocation: LatLng? = null

    private var ua_is_default: Int = 0

    var country_name: String? = ""
    var state_name: String? = ""
    var useraddress: String? = ""
    var ua_phone_country_iso_code: String? = ""
    var username: String? = ""
    var useraddressone: String? = ""
    var useraddresstwo: String? = ""
    var defaultAddress: String = ""

    /**
     * Holds either the country text used as the Places query, or the first geocoded address line
     * that onPostExecute shows in addressTxt.
     */
    var finalAddress: String = ""

    /**
     * Reads intent extras before anything else, so the stored country_id set a few steps later
     * replaces the intent's "countryId", and setdata replaces it again in edit mode. Observers are
     * registered before click listeners, so a save result always has a handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        activityAddAdressBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_add_adress)
        getIntentData(intent)

        // An empty token starts LoginActivity, but onCreate does not return and the rest of setup
        // still runs.
        token = DataHolder.instance!!.token
        if (token == "") {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        generic = LabelManager(activity)


        countryISOCode = resources.configuration.locale.country
        locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
        resources.configuration.locale.country
        // The device country code is uppercased with the default locale and kept in county_name,
        // e.g. "in" becomes "IN".
        val citycode = Utility.getDeviceCountryCode(this)

        county_name = "" + citycode.uppercase(Locale.getDefault())
        findViewById<EditText>(R.id.txtcountry).setText(DataHolder.instance!!.getStore(activity).getString("country_name"))

        // The stored value is parsed with toInt, so a missing or non-numeric "country_id" throws
        // during onCreate.
        country_id = DataHolder.instance!!.getStore(activity).getString("country_id")!!.toInt()

        add_edit = intent.getBooleanExtra("edit", false)
        pos = intent.getIntExtra("position", 0)

        if (add_edit) {
            findViewById<TextView>(R.id.toolbar_text).text = generic.getValueForKey("buyerapp_edit_address", DataHolder.instance!!.getStore(activity).getString("lang_code"))
            activityAddAdressBinding!!.btnSave.text = generic.getValueForKey("buyerapp_update", DataHolder.instance!!.getStore(activity).getString("lang_code"))
            // In edit mode the extra must be a ShippingAddressData, otherwise the cast throws.
            // setdata fills latitude and longitude first, so startPoint below uses the record's
            // coordinates.
            shippingAddressdata = intent.getSerializableExtra("array") as ShippingAddressData
            Utility.logD(shippingAddressdata.toString())
            setdata(shippingAddressdata!!)
            findViewById<ButtonMedium>(R.id.btn_confirm).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.linear_map).visibility = View.VISIBLE
            startPoint = LatLng(latitude, longitude)
            getAddressFromLatLong()

        } else {
            activityAddAdressBinding!!.btnSave.text = generic.getValueForKey("buyerapp_save", DataHolder.instance!!.getStore(activity).getString("lang_code"))
            findViewById<TextView>(R.id.toolbar_text).text = generic.getValueForKey("buyerapp_add_address", DataHolder.instance!!.getStore(activity).getString("lang_code"))
            findViewById<ButtonMedium>(R.id.btn_confirm).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.linear_map).visibility = View.GONE
        }
        // Runs after the mode-specific title and button text are set; it only touches hints and
        // the confirm button.
        setLabels()
        // In add mode ua_phone_country_iso_code is still "" here, because getIntentData does not
        // set it; only setdata gives it a record value.
        findViewById<CountryCodePicker>(R.id.phone_code).setDefaultCountryUsingNameCodeAndApply(ua_phone_country_iso_code)

        findViewById<CountryCodePicker>(R.id.phone_code).setOnCountryChangeListener(object : CountryCodePicker.OnCountryChangeListener {
            override fun onCountrySelected(selectedCountry: Country?) {
                ua_phone_country_iso_code = selectedCountry?.iso
            }
        })

        model = ViewModelProvider(this).get(AddAddressViewModel::class.java)

        // Save outcome: the numeric status is compared with the Constants codes. Success returns
        // RESULT_OK with the original position and closes the screen. LOGIN_AGAIN shows the
        // message and goes to login, and any other unlisted status just shows the message.
        model!!.onaddaddress()!!.observe(this, Observer<CommonData> { add_address ->
            hideProgress()
            if (Integer.valueOf(add_address.status).equals(Constants.SUCCESS)) {
                val returnIntent = Intent()
                returnIntent.putExtra("position", pos)
                setResult(RESULT_OK, returnIntent)
                finish()
            } else if (Integer.valueOf(add_address.status).equals(Constants.LOGIN_AGAIN)) {
                Utility.showToast(activity, add_address.msg)
                Utils.startLoginActivity(activity)
            } else if (Integer.valueOf(add_address.status).equals(Constants.SITE_UNDER_MAINTAINCE)) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                showToast(add_address.msg)
            }
        })

        // An empty errorMsg shows the progress indicator and a non-empty one hides it, so this
        // stream also signals that a request has started.
        model!!.onaddaddressError()!!.observe(this, Observer<OnError> {
            if (it.errorMsg.isEmpty()) showProgress() else hideProgress()
        })

        // A looked-up address string replaces the first address line and is kept in the address
        // field, which getAddressNew returns.
        model!!.onGetAddress()!!.observe(this, Observer { result ->
            hideProgress()
            address = result
            findViewById<EditText>(R.id.edaddresslineone).setText(address)
        })

        // Shows every error message as a toast; any exception from showing it is printed instead
        // of propagating.
        model!!.onError()!!.observe(this, Observer { err ->
            try {
                showToast(err.errorMsg)
            } catch (e: Exception) {
                println("ex" + e.stackTrace)
            }
        })

        findViewById<EditText>(R.id.txtcountry).setOnClickListener(this)
        findViewById<EditText>(R.id.txtstate).setOnClickListener(this)
        findViewById<EditText>(R.id.txtcity).setOnClickListener(this)
        findViewById<ButtonMedium>(R.id.btn_confirm).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.location_pin).setOnClickListener(this)
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<ButtonMedium>(R.id.btn_save).setOnClickListener(this)


        // The phone field is registered twice, so each change to it runs two watchers and
        // validates twice.
        addTextWatcherListener(findViewById(R.id.edname))
        addTextWatcherListener(findViewById(R.id.edaddress))
        addTextWatcherListener(findViewById(R.id.edaddresslineone))
        addTextWatcherListener(findViewById(R.id.edphone))
        addTextWatcherListener(findViewById(R.id.edpostalcode))
        addTextWatcherListener(findViewById(R.id.edphone))

    }

    /**
     * Runs getAddressNew off the main thread, then shows finalAddress in addressTxt on the main
     * thread once it finishes. startPoint must be set first, or the background step throws on
     * startPoint!!. The logged result is always the "" returned by doInBackground.
     */
    fun getAddressFromLatLong() {
        try {

            object : AsyncTask<Any?, Any?, Any?>() {
                override fun doInBackground(vararg objects: Any?): Any {
                    getAddressNew(startPoint!!.latitude, startPoint!!.longitude)
                    return ""
                }

                override fun onPostExecute(result: Any?) {
                    Log.e("Under Set Location:: ", "" + result)
                    findViewById<TextViewBold>(R.id.addressTxt).setText(finalAddress)
                }
            }.execute()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Reverse-geocodes one coordinate pair with the default locale. Only the first address line of
     * the first match is stored, in finalAddress. The return value is the address field, which the
     * onGetAddress observer sets, not the geocoded text.
     */
    fun getAddressNew(lat: Double, lng: Double): String? {
        println("lat = [" + lat + "], lng = [" + lng + "]")
        val geocoder = Geocoder(this, Locale.getDefault())
        // Geocoding is skipped only when both values are 0.0; for example (0.0, 72.8) is still
        // looked up.
        if (lat != 0.0 || lng != 0.0) {
            try {
                Log.e("idleee", "here " + lat + "," + lng)
                // Asks for at most one result. An empty list, or none where no geocoder service
                // answers, leaves finalAddress as it was.
                val addresses = geocoder.getFromLocation(lat, lng, 1) ?: emptyList()
                Log.e("idleee", "here " + addresses.size)
                println("addresses.size() = " + addresses.size)
                if (addresses.size > 0) {
                    val obj = addresses[0]
                    var add: String = obj.getAddressLine(0)
                    add =
                            """
                            $add
                            ${obj.countryName}
                            """.trimIndent()
                    add =
                            """
                            $add
                            ${obj.countryCode}
                            """.trimIndent()
                    add =
                            """
                            $add
                            ${obj.adminArea}
                            """.trimIndent()
                    add =
                            """
                            $add
                            ${obj.postalCode}
                            """.trimIndent()
                    add =
                            """
                            $add
                            ${obj.subAdminArea}
                            """.trimIndent()
                    add =
                            """
                            $add
                            ${obj.locality}
                            """.trimIndent()
                    add =
                            """
                            $add
                            ${obj.subThoroughfare}
                            """.trimIndent()

                    // Written on the background thread and read afterwards in onPostExecute, which
                    // shows it in addressTxt.
                    finalAddress = obj.getAddressLine(0)
                    println("startLocAddress address = " + obj + ".getAddressLine(0)")
                    println("startLocName address = $ obj.getAddressLine(0)" + "")
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return address
    }


    /**
     * Each hint is looked up through LabelManager with the stored "lang_code", so labels follow
     * the language saved in the store rather than the device locale.
     */
    private fun setLabels() {
        findViewById<TextInputLayout>(R.id.inputLayoutaddress).hint = generic.getValueForKey("buyerapp_address_type", DataHolder.instance!!.getStore(activity).getString("lang_code"))
        findViewById<TextInputLayout>(R.id.inputLayoutname).hint = generic.getValueForKey("buyerapp_register_labelname", DataHolder.instance!!.getStore(activity).getString("lang_code"))
        findViewById<EditText>(R.id.txtcountry).hint = generic.getValueForKey("buyerapp_address_country", DataHolder.instance!!.getStore(activity).getString("lang_code"))
        findViewById<TextInputLayout>(R.id.inputLayouttxtstate).hint = generic.getValueForKey("buyerapp_address_state", DataHolder.instance!!.getStore(activity).getString("lang_code"))
        findViewById<TextInputLayout>(R.id.inputLayouttxtcity).hint = generic.getValueForKey("buyerapp_address_city", DataHolder.instance!!.getStore(activity).getString("lang_code"))
        findViewById<TextInputLayout>(R.id.inputLayoutpostalcode).hint = generic.getValueForKey("buyerapp_address_postalcode", DataHolder.instance!!.getStore(activity).getString("lang_code"))
        findViewById<ButtonMedium>(R.id.btn_confirm).text = generic.getValueForKey("buyerapp_pin_location", DataHolder.instance!!.getStore(activity).getString("lang_code"))
        findViewById<TextInputLayout>(R.id.inputLayoutaddressLineOne).hint = generic.getValueForKey("buyerapp_address_one", DataHolder.instance!!.getStore(activity).getString("lang_code"))
        findViewById<TextInputLayout>(R.id.inputLayoutaddressLineTwo).hint = generic.getValueForKey("buyerapp_address_line_two", DataHolder.instance!!.getStore(activity).getString("lang_code"))


    }

    /**
     * One watcher per field. After each edit it matches the field's id to its TextInputLayout and
     * marks that layout empty or filled. Fields whose id matches no branch are left unvalidated.
     */
    private fun addTextWatcherListener(edname: EditText) {
        edname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (edname.id == R.id.edaddress) {
                    validateEditText(s!!, findViewById(R.id.inputLayoutaddress))
                }

                if (edname.id == R.id.edname) {
                    validateEditText(s!!, findViewById(R.id.inputLayoutname))
                }

                if (edname.id == R.id.txtstate) {
                    validateEditText(s!!, findViewById(R.id.inputLayouttxtstate))
                }

                if (edname.id == R.id.txtcity) {
                    validateEditText(s!!, findViewById(R.id.inputLayouttxtcity))
                }

                if (edname.id == R.id.edaddresslineone) {
                    validateEditText(s!!, findViewById(R.id.inputLayoutaddressLineOne))
                }

                if (edname.id == R.id.edphone) {
                    // The phone field requests focus for itself on every change before it is
                    // validated.
                    findViewById<EditText>(R.id.edphone).requestFocus()
                    validateEditText(s!!, findViewById(R.id.inputLayoutPhone))
                }

                if (edname.id == R.id.edpostalcode) {
                    validateEditText(s!!, findViewById(R.id.inputLayoutpostalcode))
                }


            }

        })
    }

    /**
     * Text that is not empty clears the layout's error with null. Empty text assigns an empty
     * error message instead.
     */
    fun validateEditText(s: Editable, editText: TextInputLayout) {
        if (!TextUtils.isEmpty(s)) {
            editText.error = null
        } else {
            editText.error = ""
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_confirm -> {
                // Without a stored location, look up the selected country via Places first
                if (DataHolder.instance!!.getStore(activity).getString("location_laitude").equals("") && DataHolder.instance!!.getStore(activity).getString("location_longitude").equals("")) {
                    finalAddress = findViewById<EditText>(R.id.txtcountry).text.toString()
                    getLatitudeAndLongitude(finalAddress)
                } else {
                    // Opens the map at the stored coordinates, passing the edit flag and the
                    // currently shown address text; its result comes back as 103.
                    startActivityForResult(Intent(activity, ConfirmLocationOnMapActivity::class.java).putExtra("latitude", "" + DataHolder.instance!!.getStore(activity).getString("location_laitude")).putExtra("loc_pre_filled", add_edit).putExtra("loc_data", findViewById<TextViewBold>(R.id.addressTxt).text.toString()).putExtra("longitude", "" + DataHolder.instance!!.getStore(activity).getString("location_longitude")), 103)
                }
            }

            R.id.back -> {
                finish()
            }
            R.id.btn_save -> {
                // Passes the whole binding, so the ViewModel reads the text fields itself. The
                // picked ids and coordinates are passed as they stand, even when still 0. A null
                // phone ISO code is sent as "".
                model!!.addaddress(
                        activityAddAdressBinding,
                        country_id,
                        state_id,
                        cityId,
                        ua_id,
                        findViewById<CountryCodePicker>(R.id.phone_code).getSelectedCountryCodeWithPlus(),
                        latitude,
                        longitude,
                        generic,
                        ua_phone_country_iso_code ?: "")
            }

            R.id.location_pin -> {
                // Once editing, or after a pin has been confirmed, the map reopens at the current
                // latitude and longitude with the shown address.
                if (add_edit) {
                    startActivityForResult(Intent(this, ConfirmLocationOnMapActivity::class.java).putExtra("latitude", "" + latitude).putExtra("loc_pre_filled", add_edit).putExtra("loc_data", findViewById<TextViewBold>(R.id.addressTxt).text.toString()).putExtra("longitude", "" + longitude), 103)
                } else {
                    finalAddress = findViewById<EditText>(R.id.txtcountry).text.toString()
                    getLatitudeAndLongitude(finalAddress)
                }
            }

            // The country picker receives the current text fields as extras and returns the chosen
            // country under request code 100.
            R.id.txtcountry -> startActivityForResult(
                    Intent(this, CountryStateActivity::class.java)
                            .putExtra("useraddress", findViewById<EditText>(R.id.edaddress).text.toString())
                            .putExtra("username", findViewById<EditText>(R.id.edname).text.toString())
                            .putExtra("useraddressone", findViewById<EditText>(R.id.edaddresslineone).text.toString())
                            .putExtra("useraddresstwo", findViewById<EditText>(R.id.edaddresslinetwo).text.toString())
                    , 100)


            R.id.txtstate -> {
                Log.d("State", "relative_state")
                // A state list needs a chosen country; without one, a localized prompt is shown
                // instead.
                if (country_id != 0) {
                    startActivityForResult(
                            Intent(this, StateActivity::class.java)
                                    .putExtra("countryId", country_id.toString())
                                    .putExtra("countryName", country_name)
                                    .putExtra("useraddress", findViewById<EditText>(R.id.edaddress).text.toString())
                                    .putExtra("username", findViewById<EditText>(R.id.edname).text.toString())
                                    .putExtra("useraddressone", findViewById<EditText>(R.id.edaddresslineone).text.toString())
                                    .putExtra("useraddresstwo", findViewById<EditText>(R.id.edaddresslinetwo).text.toString())
                            , 101)
                } else {
                    val toast =
                            generic.getValueForKey("buyerapp_address_select_a_country", DataHolder.instance!!.getStore(activity).getString("lang_code"))
                    showToast(toast)
                }
            }

            R.id.txtcity -> {
                Log.d("City", "relative_city")
                if (state_id != 0) {
                    // The city picker receives state_id under the "countryId" key, and returns the
                    // chosen city under request code 102.
                    startActivityForResult(
                            Intent(this, CityActivity::class.java)
                                    .putExtra("countryId", state_id.toString())
                                    .putExtra("countryName", country_name)
                                    .putExtra("useraddress", findViewById<EditText>(R.id.edaddress).text.toString())
                                    .putExtra("username", findViewById<EditText>(R.id.edname).text.toString())
                                    .putExtra("useraddressone", findViewById<EditText>(R.id.edaddresslineone).text.toString())
                                    .putExtra("useraddresstwo", findViewById<EditText>(R.id.edaddresslinetwo).text.toString())
                            , 102)
                } else {
                    val toast = generic.getValueForKey("buyerapp_address_select_a_state", DataHolder.instance!!.getStore(activity).getString("lang_code"))
                    showToast(toast)
                }
            }

        }
    }


    /**
     * Initializes Places with the stored "google_ley" value and asks for GEOCODE autocomplete
     * predictions for the given text. It then fetches the first prediction's coordinates and opens
     * the map with request code 103. Both lookups are asynchronous, so the returned
     * queriedLocation is whatever an earlier lookup left there, or null on the first call.
     */
    private fun getLatitudeAndLongitude(finalAddress: String): LatLng? {
        if (!DataHolder.instance!!.getStore(this).getString("google_ley")!!.equals(null)) {
            if (!DataHolder.instance!!.getStore(this).getString("google_ley")!!.equals("")) {
                Places.initialize(this, DataHolder.instance!!.getStore(this).getString("google_ley")!!)
            } else {
                Places.initialize(this, "google_ley")
            }
        } else {
            Places.initialize(this, "google_ley")
        }
        val placesClient = Places.createClient(this)

        val token = AutocompleteSessionToken.newInstance()

        val request =
                FindAutocompletePredictionsRequest.builder()
                        .setTypeFilter(TypeFilter.GEOCODE)
                        .setQuery(finalAddress)
                        .build()

        placesClient.findAutocompletePredictions(request).addOnSuccessListener { response ->
            for (prediction in response.autocompletePredictions) {
                mResult.append(" ").append(prediction.getFullText(null).toString() + "\n")
                Log.i("TAG", prediction.placeId)
                Log.i("FragmentActivity.TAG", prediction.getPrimaryText(null).toString())
            }

            // With no predictions nothing else happens, and the user gets no message or map.
            if (response.autocompletePredictions.size > 0) {
                val placeId = response.autocompletePredictions[0].placeId

// Specify the fields to return.
                val placeFields: List<Place.Field> = listOf(Place.Field.ID, Place.Field.NAME,
                        Place.Field.LAT_LNG)

// Construct a request object, passing the place ID and fields array.
                val requestnew = FetchPlaceRequest.newInstance(placeId, placeFields)

                // place.latLng!! throws if the fetched place has no coordinates. The map is opened
                // without the "loc_pre_filled" and "loc_data" extras that the other map launches
                // send.
                placesClient.fetchPlace(requestnew).addOnSuccessListener { response ->
                    val place = response.place
                    Log.i("this", "Place found: ${place.name}")

                    queriedLocation = place.latLng!!
                    Log.v("Latitude is", "" + queriedLocation!!.latitude)
                    Log.v("Longitude is", "" + queriedLocation!!.longitude)
                    val lati = queriedLocation!!.latitude
                    val longi = queriedLocation!!.longitude
                    startActivityForResult(Intent(activity, ConfirmLocationOnMapActivity::class.java).putExtra("latitude", "" + queriedLocation!!.latitude).putExtra("longitude", "" + queriedLocation!!.longitude), 103)

                }.addOnFailureListener { exception: Exception ->
                    if (exception is ApiException) {
                        Log.e("TAG", "Place not found: ${exception.message}")
                        val statusCode = exception.statusCode
                        TODO("Handle error with given status code")
                    }
                }.addOnFailureListener { exception: Exception ->
                    if (exception is ApiException) {
                        Log.e("FragmentActivity.TAG", "Place not found: ${exception.statusCode}")
                    }
                }
            }
        }
        return queriedLocation
    }

    /**
     * Keeps appending prediction texts across every lookup made while this activity lives.
     */
    private var mResult = java.lang.StringBuilder()
    /**
     * Results that are not RESULT_OK are ignored for every request code, so cancelling a picker
     * keeps the earlier selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // A city result sets cityId and the city text, and clears the city field's error.
            102 -> if (resultCode == RESULT_OK) {
                val result: Data? = data?.getParcelableExtra("data")
                cityId = result!!.id
                activityAddAdressBinding!!.txtcity.setText(result.name)
                activityAddAdressBinding!!.inputLayouttxtcity.error = null
            }

            // A state result sets state_id and blanks the city text; cityId keeps its earlier
            // value until a new city is picked.
            101 -> if (resultCode == RESULT_OK) {
                val result: State? = data?.getParcelableExtra("data")
                state_id = result!!.id
                activityAddAdressBinding!!.txtstate.setText(result.name)
                activityAddAdressBinding!!.txtcity.setText("")
                activityAddAdressBinding!!.inputLayouttxtstate.error = null
            }

            // A country result sets country_id and blanks the state and city text; state_id and
            // cityId are not reset here.
            100 -> if (resultCode == RESULT_OK) {
                val result: com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController.Country? = data?.getParcelableExtra("data")
                country_id = result!!.id
                activityAddAdressBinding!!.txtcountry.setText(result.name)
                activityAddAdressBinding!!.txtstate.setText("")
                activityAddAdressBinding!!.txtcity.setText("")
            }

            103 -> if (resultCode == RESULT_OK) {
                val api = data.let { it?.getStringExtra("data") }
                latitude = data?.getStringExtra("latitude")!!.toDouble()
                longitude = data.getStringExtra("longitude")!!.toDouble()
                locationPrefilled = data.getBooleanExtra("loc_pre_filled", false)
                findViewById<ButtonMedium>(R.id.btn_confirm).visibility = View.GONE
                findViewById<RelativeLayout>(R.id.linear_map).visibility = View.VISIBLE
                findViewById<TextViewBold>(R.id.addressTxt).setText(api)
                add_edit = true
                Log.v("final on act longitude", "" + longitude)
                Log.v("final on act latitude", "" + latitude)

            }
        }
    }

    private fun setdata(addressesItem: ShippingAddressData) {
        country_id = addressesItem.ua_country_id
        state_id = addressesItem.ua_state_id
        cityId = addressesItem.ua_city_id
        ua_id = addressesItem.ua_id
        ua_phone_country_iso_code = addressesItem.ua_phone_country_iso_code
        ua_is_default = addressesItem.ua_is_default
        latitude = addressesItem.ua_latitude.toDouble()
        longitude = addressesItem.ua_longitude.toDouble()
        activityAddAdressBinding!!.edaddress.setText(addressesItem.ua_identifier)
        activityAddAdressBinding!!.edname.setText(addressesItem.ua_name)
        activityAddAdressBinding!!.edphone.setText(addressesItem.ua_phone)
        activityAddAdressBinding!!.txtcity.setText(addressesItem.city_name)
        activityAddAdressBinding!!.txtstate.setText(addressesItem.state_name)
        activityAddAdressBinding!!.edpostalcode.setText(addressesItem.ua_zip)
        activityAddAdressBinding!!.txtcountry.setText(addressesItem.country_name)
        activityAddAdressBinding!!.edaddresslineone.setText(addressesItem.ua_address1)
        activityAddAdressBinding!!.edaddresslinetwo.setText(addressesItem.ua_address2)
    }

    /**
     * Reads the picker-related extras, with 0 or 0.0 when absent and possibly null strings.
     * onCreate calls this first, so later assignments to country_id, latitude and longitude take
     * priority over these values.
     */
    private fun getIntentData(intent: Intent?) {
        country_id = intent!!.getIntExtra("countryId", 0)
        country_name = intent.getStringExtra("countryName")
        state_id = intent.getIntExtra("stateId", 0)
        state_name = intent.getStringExtra("stateName")
        useraddress = intent.getStringExtra("useraddress")
        username = intent.getStringExtra("username")
        useraddressone = intent.getStringExtra("useraddressone")
        useraddresstwo = intent.getStringExtra("useraddresstwo")
        latitude = intent.getDoubleExtra("ua_latitude", 0.0)
        longitude = intent.getDoubleExtra("ua_longitude", 0.0)
    }
}
