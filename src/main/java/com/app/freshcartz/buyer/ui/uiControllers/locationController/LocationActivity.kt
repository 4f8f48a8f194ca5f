/*
 * Lets the buyer choose a location and a search radius, either from the device's last known
 * position or from typed place suggestions, then saves them and sends them to the server. On
 * create it reads the saved coordinates, address and radius from DataHolder's store, localises the
 * labels through LabelManager, starts Places and the suggestion list, and subscribes to the
 * LocationViewModel streams. A GPS tap calls getLastLocation; the onGetLocation observer stores
 * the coordinates, and the onGetAddress observer fills the address field, validates and submits
 * through locationSetup. The change button validates and submits directly. The lat, lng and
 * address fields are the state shared by the suggestion click, the GPS observers and both submit
 * paths.
 */
package com.app.freshcartz.buyer.ui.uiControllers.locationController

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityLocationBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Permissions
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.material.textfield.TextInputLayout

/**
 * Implements PlacesAdapter.ClickListener so that a tapped suggestion row reaches click, and
 * View.OnClickListener for the back, GPS and change buttons.
 */
class LocationActivity : BaseActivity(),View.OnClickListener,PlacesAdapter.ClickListener {
    private lateinit var activityLocationBinding: ActivityLocationBinding
    /**
     * The current choice that both submit paths send: loaded from the store in onCreate, then
     * replaced by a suggestion click or by a GPS fix and its address.
     */
    var address: String? = null
    var lat: String? = null
    var lng: String? = null
    var model: LocationViewModel? = null
    lateinit var generic: LabelManager
    var mAutoCompleteAdapter: PlacesAdapter? = null
    // Set once the user touches the address field, so only typed text triggers place suggestions
    private var startType: Boolean = false
    var myPlace: Place? = null
    /**
     * Last fix delivered by the view model; its latitude and longitude become lat and lng.
     */
    var location: Location? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityLocationBinding = DataBindingUtil.setContentView(this, R.layout.activity_location)
        generic = LabelManager(this)
        // Each label is looked up by key in the language given by the store's lang_code.
        findViewById<TextView>(R.id.toolbar_text).setText(
            generic.getValueForKey("buyerapp_location",DataHolder.getInstance()!!.getStore(this)!!.getString("lang_code")))
        // Prefills the radius with the last radius the user saved.
        findViewById<EditText>(R.id.radiusET).setText(DataHolder.getInstance()!!.getStore(this)!!.getString("location_radius"))
        lat = DataHolder.getInstance()!!.getStore(this)!!.getString("location_laitude")
        lng = DataHolder.getInstance()!!.getStore(this)!!.getString("location_longitude")
        address = DataHolder.getInstance()!!.getStore(this)!!.getString("location_address")
        setLabels()
        initSearch()
        // The provider keeps this view model across configuration changes, and each observer below
        // is tied to this activity's lifecycle.
        model = ViewModelProvider(this).get(LocationViewModel::class.java)
        // Hides the progress first, then branches on the server status: SUCCESS closes the screen,
        // LOGIN_AGAIN sends the user to login, SITE_UNDER_MAINTAINCE opens the maintenance screen,
        // and any other status only shows the message.
        model!!.onLocationUpdate()!!.observe(this, {
            hideProgress()
            if (it.status.equals(Constants.SUCCESS)) {
                showToast(it.msg)
                finish()
            } else if (it.status.equals(Constants.LOGIN_AGAIN)) {
                Utility.showToast(this, it.msg)
                Utils.startLoginActivity(this)
            }
            else if (it.status.equals(Constants.SITE_UNDER_MAINTAINCE)) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                showToast(it.msg)
            }
        })
        // The coordinates are written to the store as soon as a fix arrives, before any
        // validation, so they stay saved even if the user then leaves without submitting.
        model!!.onGetLocation()!!.observe(this, {
            location = it
            lat = location!!.latitude.toString()
            lng = location!!.longitude.toString()
            DataHolder.getInstance()!!.getStore(this)?.saveString("location_laitude", lat)
            DataHolder.getInstance()!!.getStore(this)?.saveString("location_longitude", lng)
        })
        // An empty address shows default_country in the field when one is stored, but the address
        // field itself stays empty, and that empty value is what gets saved and sent.
        model!!.onGetAddress()!!.observe(this, {
            hideProgress()
            address = it
            if(it.isEmpty()){
                var country= DataHolder.getInstance()?.getStore(this)?.getString("default_country")
                if (country!=null&&DataHolder.getInstance()!!.getStore(this)?.getString("default_country")!="") {
                    findViewById<EditText>(R.id.addressET).setText(DataHolder.getInstance()?.getStore(this)?.getString("default_country"))
                }
            }else{
                findViewById<EditText>(R.id.addressET).setText(address)
            }
            // Both the minimum and maximum radius must be stored as numbers: a missing value
            // throws at the !! operator, and a non-numeric one throws in toInt.
            if (model!!.isValidCredential(activityLocationBinding,DataHolder.getInstance()!!.getStore(this)!!.getString("location_min_radius")!!.toInt(),DataHolder.getInstance()!!.getStore(this)!!.getString("location_max_radius")!!.toInt(),generic)) {
            DataHolder.getInstance()!!.getStore(this)?.saveString("location_laitude", lat.toString())
            DataHolder.getInstance()!!.getStore(this)?.saveString("location_longitude", lng.toString())
            DataHolder.getInstance()!!.getStore(this)?.saveString("location_address", address.toString())
            // The radius is saved as typed, while the value sent to the server is trimmed.
            DataHolder.getInstance()!!.getStore(this)?.saveString("location_radius",findViewById<EditText>(R.id.radiusET).text.toString())
            showProgress()
            model?.locationSetup(lat.toString(), lng.toString(), address.toString(), findViewById<EditText>(R.id.radiusET).text.toString().trim())
            }
        })
        model!!.onError()!!.observe(this, {
            showToast(it.errorMsg)
        })


        // Returns Constants.TAG_LOCATION with an empty Intent so that the calling screen can react
        // to the change, then closes.
        model?.onLocationChangeUpdate()?.observe(this, {
            hideProgress()
            setResult(Constants.TAG_LOCATION, Intent())
            finish()
        })
        // Fills the address field from the saved address, or from default_country when none is
        // saved. startType is still false at this point, so filterTextWatcher ignores this text.
        // The validation watchers are added only afterwards, so this text is not validated either.
        val check=DataHolder.getInstance()!!.getStore(this)!!.getString("location_address")
        if (check!=null && DataHolder.getInstance()!!.getStore(this)!!.getString("location_address") != "") {
            findViewById<EditText>(R.id.addressET).setText( DataHolder.getInstance()!!.getStore(this)!!.getString("location_address"))
        }
        else{
            findViewById<EditText>(R.id.addressET).setText(
                DataHolder.getInstance()!!.getStore(this)!!.getString("default_country") ?: "")

        }
        val edt=findViewById<EditText>(R.id.addressET)
        addTextWatcherListener(edt)

        val edr=findViewById<EditText>(R.id.radiusET)
        addTextWatcherListener(edr)

        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<ImageView>(R.id.getLocIV).setOnClickListener(this)
        findViewById<ButtonMedium>(R.id.changeBT).setOnClickListener(this)
        // Returning false leaves the touch unconsumed, so the field still takes focus and moves
        // its cursor.
        findViewById<EditText>(R.id.addressET).setOnTouchListener { _, _ ->
            startType = true
            false
        }


    }


    /**
     * Applies the localised headings, hints and button text to the views through the binding.
     */
    private fun setLabels() {
        activityLocationBinding.locationHeading.setText(generic.getValueForKey("buyerapp_your_location",DataHolder.getInstance()!!.getStore(this)!!.getString("lang_code")))
        activityLocationBinding.locationSubHeading.setText(generic.getValueForKey("buyerapp_use_gps",DataHolder.getInstance()!!.getStore(this)!!.getString("lang_code")))
        activityLocationBinding.enterLocationHeading.setText(generic.getValueForKey("buyerapp_or_enter_your_location",DataHolder.getInstance()!!.getStore(this)!!.getString("lang_code")))
        activityLocationBinding.addressTIL.setHint(generic.getValueForKey("buyerapp_enter_zip_code_or_address",DataHolder.getInstance()!!.getStore(this)!!.getString("lang_code")))
        activityLocationBinding.inputLayoutRadius.setHint(generic.getValueForKey("buyerapp_enter_radius_in_km",DataHolder.getInstance()!!.getStore(this)!!.getString("lang_code")))
        activityLocationBinding.changeBT.setText(generic.getValueForKey("buyerapp_change_location",DataHolder.getInstance()!!.getStore(this)!!.getString("lang_code")))
    }

    /**
     * Matches the clicked view's id against the ids of the three views looked up from the layout.
     */
    override fun onClick(v: View?) {
        when(v!!.id){
            findViewById<ImageView>(R.id.back).id->{
                onBackPressed()
            }
            // Without permission this only asks for it, and the fix is fetched in
            // onRequestPermissionsResult. With permission, startType is reset so that the address
            // written by the GPS path does not open the suggestion list.
            findViewById<ImageView>(R.id.getLocIV).id->{
                if (!Permissions.checkLocationPermissions(this)) {
                    Permissions.requestPermissions(this)
                }else{
                    startType = false
                    model!!.getLastLocation(this)
                }
            }
            // The same validate, save and submit sequence that the onGetAddress observer runs
            // after a GPS fix.
            findViewById<ButtonMedium>(R.id.changeBT).id->{
                if (model!!.isValidCredential(activityLocationBinding,DataHolder.getInstance()!!.getStore(this)!!.getString("location_min_radius")!!.toInt(),DataHolder.getInstance()!!.getStore(this)!!.getString("location_max_radius")!!.toInt(),generic)) {
                    DataHolder.getInstance()!!.getStore(this)?.saveString("location_laitude", lat.toString())
                    DataHolder.getInstance()!!.getStore(this)?.saveString("location_longitude", lng.toString())
                    DataHolder.getInstance()!!.getStore(this)?.saveString("location_address", address.toString())
                    DataHolder.getInstance()!!.getStore(this)?.saveString("location_radius",findViewById<EditText>(R.id.radiusET).text.toString())
                    showProgress()
                    model?.locationSetup(lat.toString(),
                        lng.toString(),
                        address.toString(),
                        findViewById<EditText>(R.id.radiusET).text.toString().trim())
                }
            }
        }

    }

    /**
     * Only Permissions.LOCATION_PERMISSION is handled. A grant of the first permission fetches the
     * last location at once.
     */
    override fun onRequestPermissionsResult(requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            Permissions.LOCATION_PERMISSION -> {
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    model!!.getLastLocation(this)
                } else {
                    // When the platform will not show a rationale for the first permission,
                    // typically after the user has blocked further prompts, a dialog offers the
                    // app settings page instead of asking again.
                    if (permissions.isNotEmpty() && !shouldShowRequestPermissionRationale(permissions[0])) {
                        val alert = AlertDialog.Builder(this)
                        alert.setTitle("Enable Permissions")
                        alert.setMessage("Go to settings to add permissions manually")
                            .setCancelable(true)
                            .setPositiveButton("SETTINGS",
                                DialogInterface.OnClickListener { dialog, id ->
                                    var intent =
                                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                    // The package URI opens the details page for this app; the
                                    // settings screen is started with request code 1000.
                                    val uri = Uri.fromParts("package", packageName, null)
                                    intent.data = uri
                                    startActivityForResult(intent, 1000)
                                })
                        val dialog = alert.create()
                        dialog.show()
                    }
                }
            }

        }
    }

    /**
     * Places is initialised before the adapter is created and suggestions are requested.
     * filterTextWatcher is a property set at construction, so it already exists when onCreate
     * calls this.
     */
    private fun initSearch() {
        // Falls back to the key name when no API key is stored
        if (!DataHolder.getInstance()!!.getStore(this)!!.getString("google_ley")!!.equals(null)&&DataHolder.getInstance()!!.getStore(this)!!.getString("google_ley")!! != "") {
            Places.initialize(this, DataHolder.getInstance()!!.getStore(this)!!.getString("google_ley")!!)
        } else
            Places.initialize(this, "google_ley")
        findViewById<EditText>(R.id.addressET).addTextChangedListener(filterTextWatcher)
        mAutoCompleteAdapter = PlacesAdapter(this,generic)
        findViewById<RecyclerView>(R.id.places_recycler_view).layoutManager = LinearLayoutManager(this)
        mAutoCompleteAdapter!!.setClickListener(this)
        findViewById<RecyclerView>(R.id.places_recycler_view).adapter = mAutoCompleteAdapter
        mAutoCompleteAdapter!!.notifyDataSetChanged()
    }

    /**
     * Throws when the place has no latLng, because of the !! operators. Setting the field's text
     * fires filterTextWatcher while startType is true, which filters again and makes the list
     * visible, so the list must be hidden after setText and not before.
     */
    override fun click(place: Place?) {
        myPlace = place
        lat = place?.latLng?.latitude!!.toString()
        lng = place!!.latLng?.longitude!!.toString()
        address = place.address
        findViewById<EditText>(R.id.addressET).setText(place.address)
        findViewById<RecyclerView>(R.id.places_recycler_view).visibility = View.GONE
        hideSoftKeyboard()
    }

    /**
     * Once the user has touched the address field, non-empty text filters the suggestions and
     * shows the list, and empty text hides it. Changing visibility only when it differs avoids
     * redundant layout passes.
     */
    private val filterTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (!startType)

                return
            if (s.toString() != "") {
                mAutoCompleteAdapter!!.filter.filter(s.toString())
                if (findViewById<RecyclerView>(R.id.places_recycler_view).visibility == View.GONE) {
                    findViewById<RecyclerView>(R.id.places_recycler_view).visibility =
                        View.VISIBLE
                }
            } else {
                if (findViewById<RecyclerView>(R.id.places_recycler_view).visibility == View.VISIBLE) {
                    findViewById<RecyclerView>(R.id.places_recycler_view).visibility = View.GONE
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }


    /**
     * Adds one watcher per field, which picks the matching TextInputLayout by the field's id, so
     * any other field gets a watcher that does nothing.
     */
    private fun addTextWatcherListener(edname: EditText) {
        edname.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (edname.id==R.id.addressET) {
                    validateEditText(s!!, findViewById<TextInputLayout>(R.id.addressTIL))
                }
                if (edname.id==R.id.radiusET) {
                    validateEditText(s!!, findViewById<TextInputLayout>(R.id.inputLayoutRadius))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }


    /**
     * Clears the layout's error as soon as the field holds any text, and sets it again when the
     * field is emptied.
     */
    fun validateEditText(s: Editable, inputLayout: TextInputLayout) {
        if (!TextUtils.isEmpty(s)) {
            inputLayout.error = null
        } else {
            inputLayout.error = ""
        }
    }
}
