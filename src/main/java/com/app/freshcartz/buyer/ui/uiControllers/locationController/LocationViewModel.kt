/*
 * Backs the location and find-store screens. It validates the address and radius fields, finds the
 * device position, turns that position into a readable address, and sends a chosen location to the
 * checkout repository. Results flow out through MutableLiveData fields that the screens observe
 * through the getter functions. Finding a position starts at getLastLocation, which falls back to
 * a one-off fresh fix when no cached location exists. Only the cached path goes on to look up an
 * address. locationSetup reports separately through locationUpdateResource and locationError.
 */
package com.app.freshcartz.buyer.ui.uiControllers.locationController

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityFindStoreBinding
import com.app.freshcartz.buyer.databinding.ActivityLocationBinding
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.repository.CheckoutRepository
import com.app.freshcartz.buyer.utils.Constants
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import java.io.IOException
import java.util.Locale
import retrofit2.Response

class LocationViewModel(ctx: Application) : AndroidViewModel(ctx) {

    /**
     * The application context is used for system services and the geocoder, so this long-lived
     * object keeps no Activity reference.
     */
    private val context: Context = ctx.applicationContext
    var apiResponse = MutableLiveData<CommonData>()
    var error = MutableLiveData<OnError>()
    /**
     * Set both from the cached last location and from the one-off fresh fix.
     */
    var locationUpdate = MutableLiveData<Location>()
    /**
     * Filled only by getAddressFromLocation after a reverse geocode returns a result.
     */
    var addressUpdate = MutableLiveData<String>()
    /**
     * Assigned each time getLastLocation or requestNewLocationData runs. Reading it before either
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var mFusedLocationClient: FusedLocationProviderClient


    // location section starts here
    fun onLocationUpdate(): LiveData<CommonData> {
        return apiResponse
    }

    fun onError(): LiveData<OnError> {
        return error
    }

    fun onGetLocation(): LiveData<Location> {
        return locationUpdate
    }

    fun onGetAddress(): LiveData<String> {
        return addressUpdate
    }


    /**
     * Checks run in order: address present, radius present, radius not below the minimum, radius
     * not above the maximum. The method stops at the first failure, so only one error shows at a
     * time, and each check that passes clears its error. Example: with minRadius 1, maxRadius 50
     * and radius "60", the first three checks pass and the last fails with the greater-than label
     * plus " 50 KM". The bounds are inclusive, so 1 and 50 both pass.
     */
    fun isValidCredential(binding: ActivityLocationBinding, minRadius: Int,
                          maxRadius: Int, labelManager: LabelManager): Boolean {
        if (binding.addressET.text.toString().trim().isEmpty()) {
            binding.addressTIL.error = labelManager.getValueForKey(
                "buyerapp_app_error_field_required",
                DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code")
            )
            return false
        } else {
            binding.addressTIL.error = null
        }

        if (binding.radiusET.text.toString().trim().isEmpty()) {
            binding.inputLayoutRadius.error = labelManager.getValueForKey(
                "buyerapp_app_error_field_required",
                DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code")
            )
            return false
        }else{
            binding.inputLayoutRadius.error = null
        }

        // The radius is expected to be a whole number here, because toInt throws
        // NumberFormatException on any other text.
        if (binding.radiusET.text.toString()?.toInt()!! < minRadius && binding.radiusET.text.toString().trim().isNotEmpty()) {
            binding.inputLayoutRadius.error = labelManager.getValueForKey(
                "buyerapp_enter_radius_less_than_msg",
                DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code")
            ) + " " + minRadius + " KM"
            return false
        }else{
            binding.inputLayoutRadius.error = null
        }

        if (binding.radiusET.text.toString()?.toInt()!! > maxRadius && binding.radiusET.text.toString().trim().isNotEmpty()) {
            binding.inputLayoutRadius.error = labelManager.getValueForKey(
                "buyerapp_enter_radius_greater_than_msg",
                DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code")
            ) + " " + maxRadius + " KM"
            return false
        } else{
            binding.inputLayoutRadius.error = null
        }
        return true
    }

    /**
     * Uses the same order of checks as isValidCredential, but for the find-store layout. Each
     * failing field also takes focus, and the address error is set on the EditText itself. The
     * range messages end with the bound alone, without a unit.
     */
    fun isValidCredentialForShops(binding: ActivityFindStoreBinding, minRadius: Int,
                                  maxRadius: Int, labelManager: LabelManager): Boolean {
        if (binding.addressET.text.toString().trim().isEmpty()) {
            binding.addressET.requestFocus()
            binding.addressET.error = labelManager.getValueForKey(
                "buyerapp_enter_zip_code_or_address",
                DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code")
            )
            return false
        } else {
            // A filled address hides the separate txtError view instead of clearing an EditText
            // error.
            binding.txtError.visibility = View.GONE
        }

        if (binding.radiusET.text.toString().trim().isEmpty()) {

            binding.radiusET.requestFocus()
            binding.inputLayoutRadius.error = labelManager.getValueForKey(
                "buyerapp_enter_radius",
                DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code")
            )
            return false
        } else {
            binding. inputLayoutRadius.error = null
        }

        if (binding.radiusET.text.toString().toInt() < minRadius) {
            binding.radiusET.requestFocus()
            binding. inputLayoutRadius.error = labelManager.getValueForKey(
                "buyerapp_enter_radius_less_than_msg",
                DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code")
            ) + " " + minRadius
            return false
        } else {
           binding. inputLayoutRadius.error = null
        }

        if (binding.radiusET.text.toString().toInt() > maxRadius) {
            binding.radiusET.requestFocus()
            binding. inputLayoutRadius.error = labelManager.getValueForKey(
                "buyerapp_enter_radius_greater_than_msg",
                DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code")
            ) + " " + maxRadius
            return false
        } else {
            binding. inputLayoutRadius.error = null
        }
        return true
    }

    /**
     * True when either the GPS or the network provider is switched on.
     */
    private fun isLocationEnable(): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /**
     * ctx must be an Activity, because it is cast to one for the completion listener. When
     * location is on, a cached fix is published and reverse-geocoded, and a null cached fix
     * triggers requestNewLocationData instead. When both providers are off, the system location
     * settings screen opens and nothing is published. The caller is expected to hold location
     * permission, since the lint check is suppressed.
     */
    @SuppressLint("MissingPermission")
    fun getLastLocation(ctx: Context) {
        if (isLocationEnable()) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            mFusedLocationClient.lastLocation
                .addOnCompleteListener((ctx) as Activity) { task ->
                    val location = task.result
                    if (location == null) {
                        requestNewLocationData(ctx)
                    } else {
                        locationUpdate.value = location
                        getAddressFromLocation(location.latitude, location.longitude)
                    }
                }
        } else {
            println("Turn on location")
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            ctx.startActivity(intent)
        }
    }

    /**
     * Asks for a single high-accuracy fix with no wait between updates. The result arrives in
     * mLocationCallback, which publishes the location but looks up no address. Updates are
     * delivered on the calling thread's Looper, and if that thread has none, no request is made.
     */
    @SuppressLint("MissingPermission")
    private fun requestNewLocationData(ctx: Context) {

        // Initializing LocationRequest
        // object with appropriate methods
        val mLocationRequest = LocationRequest()
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        mLocationRequest.interval = 0
        mLocationRequest.fastestInterval = 0
        // A numUpdates of 1 makes the client stop after the first fix, so this code never removes
        // the updates itself.
        mLocationRequest.numUpdates = 1

        // setting LocationRequest
        // on FusedLocationClient
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(ctx)
        Looper.myLooper()?.let {
            mFusedLocationClient.requestLocationUpdates(
                mLocationRequest, mLocationCallback, it
            )
        }

    }

    /**
     * Created along with the view model, so every fresh-fix request reuses this same callback
     * object.
     */
    private val mLocationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            val mLastLocation: Location = locationResult.lastLocation
            locationUpdate.value = mLastLocation
        }
    }

    /**
     * Reverse-geocodes one result in the default locale. A non-empty first address line is used
     * whole. If that line equals the empty string, the text is built as locality (or subLocality
     * when locality is empty), then postal code, then country, for example "locality, postal code,
     * country". No result or an IOException leaves addressUpdate unchanged.
     */
    private fun getAddressFromLocation(lat: Double, lng: Double) {
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            // A null list from the geocoder is treated as no results.
            val addressList = geocoder.getFromLocation(lat, lng, 1) ?: emptyList()
            if (addressList.size > 0) {
                val address = addressList[0]
                val sb = StringBuilder()

                if (address.getAddressLine(0).equals("")) {
                    if (!address.getLocality().equals("")) {
                        sb.append(address.getLocality()).append(", ")
                    } else {
                        sb.append(address.subLocality).append(", ")
                    }
                    sb.append(address.postalCode).append(", ")
                    sb.append(address.countryName)
                } else {
                    sb.append(address.getAddressLine(0))
                }
                addressUpdate.value = sb.toString()
            }
        } catch (e: IOException) {

        }
    }

    /**
     * Sends the chosen point and radius to the checkout repository, tagged with
     * Constants.tagLocation. On success the body is cast to CommonData and posted to
     * locationUpdateResource. On failure an OnError reading "error code <tag> <message>" is posted
     * to locationError.
     */
    fun locationSetup(lat: String?, lng: String?, address: String?, radius: String?) {
        CheckoutRepository.getInstance()!!.setLocationUpdate(
            Constants.tagLocation,
            lat,
            lng,
            address,
            radius, object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {

                    locationUpdateResource.value = response.body() as CommonData
                }

                override fun onFailur(t: Exception?) {
                    locationError.value = OnError(
                        Constants.tagLocation,
                        "error code " + Constants.tagLocation + " " + t?.message
                    )
                }
            })

    }

    /**
     * These fields are initialized in declaration order at construction, so they exist before any
     * callback from locationSetup can run.
     */
    var locationUpdateResource = MutableLiveData<CommonData>()
    var locationError = MutableLiveData<OnError>()


    /**
     * Observed for the result of locationSetup. Failures arrive separately in locationError, which
     * is read directly because it has no getter.
     */
    fun onLocationChangeUpdate(): LiveData<CommonData> {
        return locationUpdateResource
    }

}
