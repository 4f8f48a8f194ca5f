package com.app.freshcartz.buyer.ui.uiControllers

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.forceupdate.AppUpdateDialogListener
import com.app.freshcartz.buyer.data.forceupdate.VersionInfoData
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.data.network.Repository
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController.LanguageResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController.LanguageViewModel
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.FetchProfileResponse
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.locationController.LocationViewModel
import com.app.freshcartz.buyer.ui.uiControllers.loginController.SkipLoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.AppConfig
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.DownloadLabelFileResponse
import com.app.freshcartz.buyer.ui.uiControllers.loginController.viewModel.LoginViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.observeOnce
import com.app.freshcartz.buyer.utils.Permissions
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.facebook.FacebookSdk
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.iid.FirebaseInstanceId

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

import retrofit2.Response

class SplashActivity : BaseActivity(), AppUpdateDialogListener {
    //    costruct variable
    val SPLASH_TIME_OUT :Long= 2000
    /**
     * Drives the force-update, configuration and label-file requests, whose LiveData results are
     * observed in onCreate; it is assigned there, so every later !! use assumes onCreate has run.
     */
    var model: LoginViewModel? = null
    /**
     * Looks up localized strings by key and lang_code for the toasts, dialogs and snackbar;
     * lateinit, so it must not be read before onCreate assigns it.
     */
    lateinit var generic: LabelManager
    /**
     * Supplies the last known location, the resolved address and errors through the three LiveData
     * observed in onCreate.
     */
    var modelLocation: LocationViewModel? = null
    /**
     * Address most recently delivered by the address observer, assigned only while no location has
     * been saved yet.
     */
    var address: String? = null
    var adminAddress: String? = null
    /**
     * Latitude and longitude of the latest fix as strings, in the form written to the store and
     * later sent to getConfiguration; they stay null until the first location result.
     */
    var lat: String? = null
    var lng: String? = null
    /**
     * Last Location object received from the location observer.
     */
    var location: Location? = null
    /**
     * Play in-app update client created in onCreate; the ?. calls elsewhere make each update call
     * a no-op while it is null.
     */
    private var appUpdateManager: AppUpdateManager? = null

    /**
     * Request code for the immediate update flow started in startImmediateUpdateFlow;
     * onActivityResult uses it to tell that flow's result apart from any other.
     */
    private val APP_UPDATE_REQ_CODE = 123

    /**
     * Assigned once in onCreate and registered and unregistered by the same reference, which the
     * unregister call needs in order to remove it.
     */
    private var installStateUpdatedListener: InstallStateUpdatedListener? = null
    /**
     * Cached by validateAppVersion so that a cancelled update flow can show the version dialog
     * again without another request.
     */
    private var versionInfo : VersionInfoData? = null
    /**
     * Guard for requestUpdateCheckOnce; it lives in this instance only, so a recreated activity
     * checks again.
     */
    private var updateCheckRequested = false
    /**
     * Coroutines launched here run on the main thread, so the network check and the calls made
     * from them happen on the UI thread.
     */
    private val activityScope = CoroutineScope(Dispatchers.Main)

    /**
     * Handles the result of the location permission request made from onCreate. When granted, the
     * last location is fetched and its observer later starts the update check. When denied or
     * dismissed, where an empty grantResults array counts as denied, the update check runs
     * directly if a network is connected. That path bypasses requestUpdateCheckOnce, so
     * updateCheckRequested stays false.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Permissions.LOCATION_PERMISSION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                modelLocation!!.getLastLocation(this)
            }
            else {
                activityScope.launch {
                    if (Utility.isNetworkConnected(this@SplashActivity)) {
                        model!!.checkForUpdate()
                    }
                }

            }
        }
    }


    /**
     * Sets up every view model and observer before any result can arrive; LiveData observers bound
     * to this lifecycle receive values only while the activity is at least started. Location and
     * permission handling come first so that the update check, the first link of the chain, can
     * start as early as possible.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // ViewModelProvider scopes all three view models to this activity, so they survive a
        // configuration change while the fields here are reassigned.
        model = ViewModelProvider(this)[LoginViewModel::class.java]
        model_language = ViewModelProvider(this)[LanguageViewModel::class.java]
        modelLocation = ViewModelProvider(this)[LocationViewModel::class.java]
        generic = LabelManager(this)
        // Copies the saved auth token into the shared DataHolder before any request is made; this
        // is skipped when no DataHolder instance exists.
        if (DataHolder.getInstance() != null)
            DataHolder.getInstance()!!.setToken(PrefStore(this).token)
        // Stays true until a successful configuration response sets it to false in the config
        // observer.
        Constants.SPLASH_CLEAR_HEADERS = true
        // Fetches the Firebase instance ID token asynchronously; on failure the callback returns
        // early and the previously saved token is kept.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }

                // Get new Instance ID token
                val token = task.result?.token as String

                PrefStore(application).savePrefToken(token)
            })

        // Created here so that onResume, which runs next, can register the listener and query
        // update info.
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)

        // DOWNLOADED offers the install snackbar, and INSTALLED unregisters this listener.
        // Pending, downloading and installing states are only logged; every other status opens
        // the Play Store.
        installStateUpdatedListener =
            InstallStateUpdatedListener { state ->
                println("statee = [$state]")
                if (state.installStatus() == InstallStatus.DOWNLOADED) {
                    //CHECK THIS if AppUpdateType.FLEXIBLE, otherwise you can skip
                    popupSnackBarForCompleteUpdate()
                } else if (state.installStatus() == InstallStatus.INSTALLED) {
                    removeInstallStateUpdateListener()
                } else if (state.installStatus() != InstallStatus.PENDING && state.installStatus() != InstallStatus.DOWNLOADING
                    && state.installStatus() != InstallStatus.INSTALLING) {
                    Utility.launchPlayStore(this)
                }
            }

        // Without permission, the system dialog is shown and its result arrives in
        // onRequestPermissionsResult; with permission, the last location is requested at once.
        if (!Permissions.checkLocationPermissions(this)) {
            Permissions.requestPermissions(this)
        } else {
            modelLocation!!.getLastLocation(this)
        }

        // Every location result stores lat and lng in memory and starts the update check when a
        // network is available and no check has been started yet.
        modelLocation!!.onGetLocation()!!.observe(this, { location ->
            this.location = location

            // Stored as decimal strings from Double.toString, for example 12.5 and 77.25, which is
            // the form later saved and sent.
            lat = location.latitude.toString()
            lng = location.longitude.toString()
            // The locationFlag key is empty or the text null until the address observer saves a
            // location. Only in that state is the fresh fix written over the stored coordinates,
            // so a saved location is kept on later launches.
            if (DataHolder.getInstance()!!.getStore(this@SplashActivity).getString(Constants.locationFlag)==""||
                DataHolder.getInstance()!!.getStore(this@SplashActivity).getString(Constants.locationFlag)=="null") {
                DataHolder.getInstance()!!.getStore(this@SplashActivity)
                    .saveString("location_laitude", lat)
                DataHolder.getInstance()!!.getStore(this@SplashActivity)
                    .saveString("location_longitude", lng)
            }
            Log.d("lati","${lat}")
            Log.d("long", "${lng}")
            if(Utility.isNetworkConnected(this@SplashActivity)) {
                requestUpdateCheckOnce()
            }

        })

//        getAddress
        modelLocation!!.onGetAddress()!!.observe(this, { address ->
            hideProgress()
            // Persists the location only the first time. locationFlag is set to the latitude
            // string, so a fix of 12.5 stores 12.5 there, and every later address skips this
            // branch and is only logged.
            if(DataHolder.getInstance()!!.getStore(this@SplashActivity).getString(Constants.locationFlag) == "" ||
                DataHolder.getInstance()!!.getStore(this@SplashActivity).getString(Constants.locationFlag)=="null"){

                this.address = address

                DataHolder.getInstance()!!.getStore(this@SplashActivity)
                    .saveString(Constants.locationFlag, "$lat")
                DataHolder.getInstance()!!.getStore(this@SplashActivity)
                    .saveString("location_laitude","$lat")
                DataHolder.getInstance()!!.getStore(this@SplashActivity)
                    .saveString("location_longitude","$lng")
                DataHolder.getInstance()!!.getStore(this@SplashActivity)
                    .saveString("location_address","${this.address}")
                Log.d("lati","${lat}")
                Log.d("long","${lng}")
                Log.d("address", "${address}")
            }
            else{
                Log.d("lati","${lat}")
                Log.d("long","${lng}")
                Log.d("address", "${address}")

            }

        })

//        observe error
        modelLocation!!.onError()!!.observe(this, { err ->

            showToast(err.errorMsg)
        })


        // With the permission already granted, the update check is started here or after the
        // location arrives, whichever comes first.
        if (Permissions.checkLocationPermissions(this)) {
            // Dispatchers.Main dispatches this block after onCreate returns, so it runs after all
            // observers above are registered.
            activityScope.launch {
                if (Utility.isNetworkConnected(this@SplashActivity)) {
                    requestUpdateCheckOnce()
                }
            }
        }



        // Runs only for a logged-in user. It fetches the language list and then the profile,
        // nested so that languageList is filled before the profile's language id is looked up in
        // it. Failures of either request are ignored, and the splash chain continues on its own.
        activityScope.launch {
            if (DataHolder.getInstance()!!.isLoggedIn){
                Repository.getInstance()!!.language(
                    Constants.TAG_LANGUAGE,
                    object : ResponseHandler {
                        override fun onSuccess(tag: Int, response: Response<*>) {
                            val response = response.body() as LanguageResponse
                            if (response.languages != null) {
                                // A null languages field leaves the previous languageList in
                                // place.
                                languageList = response.languages!!
                            }

                            Repository.getInstance()!!.fetchProfile(
                                Constants.TAG_EDIT_PROFILE,
                                object : ResponseHandler {
                                    override fun onSuccess(tag: Int, response: Response<*>) {
                                        val response = response.body() as FetchProfileResponse
                                        // status is parsed as an Int here but compared as text in
                                        // the other branches; a non-numeric status throws
                                        // NumberFormatException from toInt.
                                        if (response.status.toInt() == Constants.SUCCESS) {

                                            if (response.data.user_language_id.length > 0) {
                                                // Example: with stored lang_id 1 and profile
                                                // language 2, this saves 2, sets it in DataHolder,
                                                // finds the entry whose language_id is 2, saves its
                                                // code and downloads that label file. When no entry
                                                // matches, lang_id changes but lang_code and the
                                                // labels stay as they were.
                                                if (DataHolder.getInstance()!!.getStore(applicationContext).getString("lang_id")!=response.data.user_language_id) {

                                                    val langID=response.data.user_language_id
                                                    DataHolder.getInstance()!!.getStore(applicationContext).saveString(
                                                        "lang_id", langID)
                                                    DataHolder.getInstance()?.setLanguageId(langID)
                                                    // Linear search that stops at the first entry whose
                                                    // language_id equals langID as an Int;
                                                    // langID.toInt() throws NumberFormatException for a
                                                    // non-numeric id, and nothing here catches it.
                                                    for (i in 0..languageList.size - 1) {
                                                        if (languageList.get(i).language_id==(langID.toInt())) {
                                                            val langCode=languageList.get(i).language_code
                                                            DataHolder.getInstance()!!.getStore(applicationContext).saveString(
                                                                "lang_code", langCode)
                                                            callFileDownloadAPI(langCode)

                                                            break

                                                        }
                                                    }
                                                }

                                            }


                                        } else if (response.status.equals(Constants.LOGIN_AGAIN)) {
                                            Utils.startLoginActivity(applicationContext)
                                        } else if (response.status.equals(Constants.SITE_UNDER_MAINTAINCE)) {
                                            Utils.showSiteUnderMaintainceActivity(applicationContext)
                                        }

                                    }

                                    override fun onFailur(t: Exception?) {

                                    }
                                })
                        }

                        override fun onFailur(t: Exception?) {}
                    })
            }
        }



        // Runs for each configuration result requested by proceedToApp. On success it settles
        // language and currency, stores the server settings under string keys and then requests
        // the label file. Login-again and maintenance statuses leave the splash chain instead.
        model!!.onGetConfigurationRecievedData().observe(this, { config: AppConfig ->
            if (config.status == Constants.SUCCESS) {
                Constants.SPLASH_CLEAR_HEADERS = false

                // Keep the stored language when one was chosen before, otherwise take the configured one
                if (DataHolder.getInstance()!!.getStore(this).getBoolean("arabic_lang_set")) {
                    // There are three cases. With arabic_lang_set true and a non-empty stored
                    // lang_code, a missing lang_id is filled from the configuration, while an
                    // existing one is pushed into DataHolder together with the stored currency_id.
                    // In every other case, the configured language id and code overwrite the
                    // stored ones. The !! requires lang_code to be non-null whenever
                    // arabic_lang_set is true.
                    if (DataHolder.getInstance()!!.getStore(this).getString("lang_code")!!.length > 0) {
                        if (DataHolder.getInstance()!!.getStore(this).getString("lang_id").isNullOrEmpty()) {
                            DataHolder.getInstance()!!.getStore(this)
                                .saveString("lang_id", config.data.language.toString())
                            DataHolder.getInstance()!!.getStore(this)
                                .saveString("lang_code", config.data.language_code)
                        } else {
                            DataHolder.getInstance()?.setLanguageId(
                                DataHolder.getInstance()!!.getStore(this).getString("lang_id"))
                            DataHolder.getInstance()?.setCurrencyId(
                                DataHolder.getInstance()!!.getStore(this).getString("currency_id").toString())
                        }
                    } else {
                        DataHolder.getInstance()!!.getStore(this)
                            .saveString("lang_id", config.data.language.toString())
                        DataHolder.getInstance()!!.getStore(this)
                            .saveString("lang_code", config.data.language_code)
                    }
                } else {
                    DataHolder.getInstance()!!.getStore(this)
                        .saveString("lang_id", config.data.language.toString())
                    DataHolder.getInstance()!!.getStore(this)
                        .saveString("lang_code", config.data.language_code)
                }

                // With currency_lang_set false the stored currency_id is applied; with it true the
                // configured currency id is applied.
                if (!DataHolder.getInstance()!!.getStore(this).getBoolean("currency_lang_set")) {
                    DataHolder.getInstance()?.setCurrencyId(
                        DataHolder.getInstance()!!.getStore(this).getString("currency_id").toString())
                } else {
                    DataHolder.getInstance()?.setCurrencyId(config.data.currency.currency_id.toString())
                }

                // Each value below overwrites whatever an earlier launch stored under the same
                // key.
                DataHolder.getInstance()!!.getStore(this).saveString("app_name", config.data.site_name)
                DataHolder.getInstance()!!.getStore(this).saveString("twilio_enabled", config.data.twilio_enabled)
                DataHolder.getInstance()!!.getStore(this).saveString("date_format", config.data.date_format)
                DataHolder.getInstance()!!.getStore(this)
                    .saveString("currency_code", config.data.currency.currency_code)
                DataHolder.getInstance()!!.getStore(this).saveString("location_min_radius", config.data.min_radius)
                DataHolder.getInstance()!!.getStore(this).saveString("location_max_radius", config.data.max_radius)
                DataHolder.getInstance()!!.getStore(this)
                    .saveString("currency_sym_left", config.data.currency.currency_symbol_left)
                DataHolder.getInstance()!!.getStore(this)
                    .saveString("currency_sym_right", config.data.currency.currency_symbol_right)
                DataHolder.getInstance()!!.getStore(this)
                    .saveString("currency_sym_left", config.data.currency.currency_symbol_left)
                DataHolder.getInstance()!!.getStore(this)
                    .saveString("currency_sym_right", config.data.currency.currency_symbol_right)
                DataHolder.getInstance()!!.getStore(this).saveString("country_iso_code", config.data.country_iso_code)
                DataHolder.getInstance()!!.getStore(this)
                    .saveString("phone_login_enabled", config.data.phone_login_enabled)
                DataHolder.getInstance()!!.getStore(this).saveString("phone_forgot_enabled", config.data.can_send_sms)
                DataHolder.getInstance()!!.getStore(this)
                    .saveString("phone_signup_enabled", config.data.phone_signup_enabled)
                DataHolder.getInstance()!!.getStore(this).saveString("otp_length", config.data.otp_length)
                DataHolder.getInstance()!!.getStore(this).saveString("country_name", config.data.country_name)
                DataHolder.getInstance()!!.getStore(this).saveString("country_id", config.data.country_id)
                DataHolder.getInstance()!!.getStore(this).saveString("faq_link", config.data.cms_pages.faq)
                DataHolder.getInstance()!!.getStore(this).saveString("facebook_id", config.data.facebook_keys.app_id)
                DataHolder.getInstance()!!.getStore(this).saveString("google_ley", config.data.google_keys.ios_api_key)
                // The upload limit, like the default currency values further down, is held in
                // DataHolder rather than written to the store.
                DataHolder.getInstance()?.setMaxUploadLimit(config.data.maxUploadLimit)
                DataHolder.getInstance()!!.getStore(this)
                    .saveString("apple_plugin_id", config.data.plugins.apple_signin.client_id)
                DataHolder.getInstance()!!.getStore(this)
                    .saveString("facebook_id_enabled_disabled", config.data.facebook_signin_enabled)
                DataHolder.getInstance()!!.getStore(this)
                    .saveBoolean("group_favorite_products_by_shop", config.data.group_favorite_products_by_shop)
                DataHolder.getInstance()!!.getStore(this)
                    .saveString("google_ley_enabled_disabled", config.data.google_signin_enabled)
                DataHolder.getInstance()!!.getStore(this)
                    .saveString("apple_plugin_id_enabled_disabled", config.data.apple_signin_enabled)
                DataHolder.getInstance()!!.getStore(this)
                    .saveString("privacy_link", config.data.cms_pages.privacy_policy)
                DataHolder.getInstance()!!.getStore(this)
                    .saveString("terms_link", config.data.cms_pages.terms_conditions)
                DataHolder.getInstance()!!.getStore(this)
                    .saveString("phone_min_length", config.data.validations.phone_min_length)
                DataHolder.getInstance()!!.getStore(this)
                    .saveString("phone_max_length", config.data.validations.phone_max_length)
                DataHolder.getInstance()!!.getStore(this)
                    .saveString(Constants.USERNAME, config.data.login_auto_fill.username)
                DataHolder.getInstance()!!.getStore(this)
                    .saveString(Constants.PASSWORD, config.data.login_auto_fill.password)
                DataHolder.getInstance()?.setDefCurrencySymbolLeft(config.data.currency.currency_symbol_left)
                DataHolder.getInstance()?.setDefCurrencySymbolRight(config.data.currency.currency_symbol_right)
                DataHolder.getInstance()?.setDefaultCurrencyId(config.data.currency.currency_id.toString())
                DataHolder.getInstance()!!.getStore(this).saveString("location_radius", config.data.radius)
                // default_country is written only for a non-empty city name, so an empty one keeps
                // the earlier value.
                if (config.data.admin_default_city_name != null && config.data.admin_default_city_name != "") {
                    DataHolder.getInstance()!!.getStore(this)
                        .saveString("default_country", config.data.admin_default_city_name)
                }

                // The !! calls require the store to return non-null for both time_stamp and
                // lang_code here.
                val timeStamp: String =
                    DataHolder.getInstance()!!.getStore(this).getString("time_stamp")!!
                val loc: String =
                    DataHolder.getInstance()!!.getStore(this).getString("lang_code")!!

                // An empty stored timestamp is sent as 0; for example, an empty value sends 0,
                // while 12345 is sent as is.
                var stampValue= if (timeStamp.equals("", ignoreCase = true)) {
                    "0"
                } else {
                    timeStamp
                }
                // Its result is delivered to the onFileDownloadList observer below, the step that
                // leaves this screen.
                model!!.getFileDownLoadURL(DataHolder.getInstance()!!.getStore(this).getString("lang_id")!!, loc,stampValue)


                // The Facebook SDK gets the id just saved under facebook_id; an empty app id
                // leaves the SDK setting untouched.
                if (config.data.facebook_keys.app_id.length > 0) {
                    val facebook_id: String? = DataHolder.getInstance()?.getStore(this)?.getString("facebook_id")
                    FacebookSdk.setApplicationId(facebook_id.toString())
                }


                // The locale follows the configured language_code, even when the stored lang_code
                // was kept above.
                MyApplication.setLocale(this,config.data.language_code)



            } else if (config.status.equals(Constants.LOGIN_AGAIN)) {
                showToast(config.msg)
                Utils.startLoginActivity(this)
            } else if (config.status.equals(Constants.SITE_UNDER_MAINTAINCE)) {
                Utils.showSiteUnderMaintainceActivity(this)
            }
        })

        // Final step of the chain, registered through observeOnce. Whatever the label response
        // holds, it applies the stored lang_code, opens the login-skip screen for a logged-out
        // user or the dashboard otherwise, and finishes this activity so that Back does not return
        // to it.
        observeOnce(model!!.onFileDownloadList()!!, this, Observer<DownloadLabelFileResponse> {
            // setLangRecreate receives the stored lang_code, which the config observer wrote
            // before requesting this file.
            setLangRecreate(this, DataHolder.getInstance()!!.getStore(this).getString("lang_code")!!)
            val i: Intent
            if (!DataHolder.getInstance()!!.isLoggedIn) {
                i = Intent(this, SkipLoginActivity::class.java)
            } else {
                i = Intent(this, DashboardActivity::class.java)
            }

            startActivity(i)
            finish()
        })


        // Handles the result of checkForUpdate. Success goes to validateAppVersion, any other
        // status goes straight to proceedToApp, and a null result shows the localized error dialog
        // and stops the chain.
        model!!.onGetForceUpdate().observe(this, {
            if (it != null) {
                if (it.status == Constants.SUCCESS) validateAppVersion(it.data)
                else proceedToApp()
            } else Utility.showDialog(
                this,
                generic.getValueForKey("buyerapp_error_something_wrong", DataHolder.getInstance()!!.getStore(this).getString("lang_code"))
            )

        })
    }


    /**
     * Downloads the label file for the stored lang_id and lang_code with timestamp 0, apart from
     * the splash chain; in this class it is called only after the profile language changes. The
     * request uses the stored values, while languageCode names the language the labels are saved
     * under. On a parsed response it applies the locale and opens the dashboard.
     */
    internal fun callFileDownloadAPI(languageCode: String) {
        Repository.getInstance()!!.getDownloadLangURL(
            DataHolder.getInstance()!!.getStore(this).getString("lang_id")!!,
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")!!,
            "0",
            Constants.TAG_CONFIG,
            object : ResponseHandler {
                override fun onSuccess(tag: Int, response: Response<*>) {
                    val downloadResponse: DownloadLabelFileResponse =
                        response.body() as DownloadLabelFileResponse
                    if (response.isSuccessful) {
                        try {
                            val labelResponse: DownloadLabelFileResponse =
                                response.body() as DownloadLabelFileResponse
                            if (labelResponse.data.labels != null) {
                                // JSONObject throws JSONException if labels is not valid JSON; the
                                // catch below prints it, and nothing further happens.
                                val data: JSONObject = JSONObject(labelResponse.data.labels)

                                // A labels object containing a status key is not saved and
                                // time_stamp is left as is, but the locale and dashboard steps
                                // below still run.
                                if (!data.has("status")) {
                                    val generic = LabelManager(application)
                                    generic.saveData(application, data, languageCode)
                                    DataHolder.getInstance()!!.getStore(application)
                                        .saveString("time_stamp", labelResponse.data.timestamp)
                                }

                                // The locale comes from the stored lang_code, which the profile
                                // path saved just before calling this method.
                                com.app.freshcartz.buyer.MyApplication.setLocale(
                                    applicationContext,
                                    DataHolder.getInstance()!!.getStore(applicationContext)
                                        .getString("lang_code")!!
                                )
                                // A guest session gets its cart temp token cleared before the
                                // dashboard opens with true; any other session opens it with
                                // false.
                                if(PrefStore(applicationContext).isLoginByGuestUser()){
                                    PrefStore(applicationContext).saveCartTempToken("")
                                    startDashboardActivity(true)
                                }else{
                                    startDashboardActivity(false)
                                }

                            }
                        } catch (e: Exception) {

                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailur(t: Exception?) {

                }
            })
    }


    /**
     * Handles the Update button of the version dialog by opening the Play Store; nothing here
     * calls proceedToApp, so the splash chain stays where it is.
     */
    override fun onUpdateClick(dialog: DialogInterface?) {
        Utility.launchPlayStore(this)
    }

    /**
     * Skip is offered only for a non-critical version. Dismissing the dialog, which must be
     * non-null here, continues to the configuration request.
     */
    override fun onSkipClick(dialog: DialogInterface?) {
        dialog!!.dismiss()
        proceedToApp()
    }

    /**
     * Second link of the chain, reached from the version check, a skipped update or an update flow
     * result. Without a saved location (locationFlag empty or the text null), the configuration is
     * requested with three empty strings. Otherwise the stored latitude, longitude and address are
     * sent, and the !! calls require all three to be present. Without a network, only a localized
     * toast is shown and nothing retries.
     */
    private fun proceedToApp(){
        if (isNetworkAvailable()) {
                if(DataHolder.getInstance()!!.getStore(this).getString(Constants.locationFlag)==""||
                    DataHolder.getInstance()!!.getStore(this).getString(Constants.locationFlag)=="null")
                model?.getConfiguration("", "", "")
                else{
                    model!!.getConfiguration(
                        DataHolder.getInstance()!!.getStore(this).getString("location_laitude")!!,
                        DataHolder.getInstance()!!.getStore(this).getString("location_longitude")!!,
                        DataHolder.getInstance()!!.getStore(this).getString("location_address")!!
                    )
                }

        } else {
            showToast(
                generic.getValueForKey(
                    "buyerapp_error_internet_connection",
                    DataHolder.getInstance()!!.getStore(this).getString("lang_code")
                )
            )
        }
    }

    private fun checkImmediateUpdate() {
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        // Checks that the platform will allow the specified type of update.
        appUpdateInfoTask!!.addOnSuccessListener { appUpdateInfo: AppUpdateInfo? ->
            if (appUpdateInfo!!.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
            ) {
                startImmediateUpdateFlow(appUpdateInfo)
            } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED){
                //CHECK THIS if AppUpdateType.FLEXIBLE, otherwise you can skip
                popupSnackBarForCompleteUpdate()
            } else {
                Utility.launchPlayStore(this)
            }
        }

    }

    /**
     * Starts the full-screen immediate update, whose result returns to onActivityResult under
     * APP_UPDATE_REQ_CODE. A SendIntentException is only printed, so the chain then does not
     * advance.
     */
    private fun startImmediateUpdateFlow(appUpdateInfo: AppUpdateInfo) {
//        allow the user to choose what the update process should look like based on the current state of the app
        try {

            appUpdateManager?.startUpdateFlowForResult(
                appUpdateInfo!!,
                AppUpdateType.IMMEDIATE,
                this,
                APP_UPDATE_REQ_CODE
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }
    /**
     * Runs after onCreate and on every return to the foreground. It registers the install-state
     * listener that onStop removes. When Play reports an immediate update already in progress, it
     * restarts that flow with request code 400 rather than APP_UPDATE_REQ_CODE, so that result
     * takes the else branch of onActivityResult and calls proceedToApp.
     */
    override fun onResume() {
        super.onResume()
        println("onResumeplay consoleeeeeeeee")
        appUpdateManager?.registerListener(installStateUpdatedListener!!)
        appUpdateManager?.appUpdateInfo?.addOnSuccessListener {
            if (it?.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {

                appUpdateManager?.startUpdateFlowForResult(
                    it,
                    AppUpdateType.IMMEDIATE,
                    this, 400
                )
            }
        }
    }

    /**
     * For the update flow, RESULT_OK continues to the configuration. RESULT_CANCELED re-runs
     * validateAppVersion on the cached data, which shows the dialog again while the server version
     * is still higher, or asks for a new check when nothing is cached and a network is connected.
     * Any other result code for that request does nothing. Every other request code, including 400
     * from onResume, goes straight to proceedToApp.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        println("requestCode = [$requestCode], resultCode = [$resultCode], data = [$data]")
        if (requestCode == APP_UPDATE_REQ_CODE){
            when (resultCode) {
                Activity.RESULT_OK -> {
                    proceedToApp()
                }
                Activity.RESULT_CANCELED -> {
                    if (versionInfo != null) validateAppVersion(versionInfo!!)
                    else if (Utility.isNetworkConnected(this))
                        model!!.checkForUpdate()
                }
            }
        }else proceedToApp()
    }

    /**
     * Called when the install state is DOWNLOADED. The snackbar stays until the user acts, and its
     * install action calls completeUpdate to install the downloaded update. The cast requires the
     * snackbar view's layout params to be FrameLayout.LayoutParams, otherwise ClassCastException
     * is thrown; margin_48dp is added as bottom padding inside the snackbar view.
     */
    fun popupSnackBarForCompleteUpdate() {
        val snackbar = Snackbar.make(
            findViewById<View>(android.R.id.content),
            generic.getValueForKey("buyerapp_new_app_message", DataHolder.getInstance()!!.getStore(this).getString("lang_code")),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(generic.getValueForKey("buyerapp_install", DataHolder.getInstance()!!.getStore(this).getString(
            "lang_code"))) { appUpdateManager?.completeUpdate() }
        snackbar.setActionTextColor(getResources().getColor(R.color.altColorPrimary))
        val snackbarView = snackbar.view
        val params = snackbarView.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.BOTTOM
        snackbarView.setPadding(
            0,
            0,
            0,
            resources.getDimension(R.dimen.margin_48dp).toInt()
        )
        snackbarView.layoutParams = params
        snackbar.show()
    }
    /**
     * Caches the data so a cancelled update can show this dialog again. An empty version proceeds.
     * Otherwise appVersion must parse as an Int, and only values above the installed version code
     * show the dialog. For example, "2.0" throws NumberFormatException, which the catch
     * turns into proceeding. Skip is offered only when isVersionCritical is false.
     */
    private fun validateAppVersion(data: VersionInfoData) {
        // compare code
        try {
            versionInfo = data
            if (TextUtils.isEmpty(data.appVersion)) proceedToApp()
            else {
                // Example: with appVersion 12 and an installed versionCode of 10, the dialog
                // appears; with 10 or 9, the chain proceeds.
                if (data.appVersion?.toInt()!! > packageManager.getPackageInfo(packageName, 0).versionCode)
                Utility.appUpdateAlertDialog(generic, this, !data.isVersionCritical(), data.versionFeatures,this)
                else proceedToApp()
            }
        } catch (e: Exception) {
            proceedToApp()
        }

    }
    /**
     * Unregister the listener when the application is stopped
     */
    override fun onStop() {
        // The listener is registered in onResume, so install-state updates resume when the user
        // returns.
        super.onStop()
        removeInstallStateUpdateListener()
    }

    /**
     * The flag is set before the request, so a second caller in the same instance returns at once,
     * whether or not the first check has answered.
     */
    private fun requestUpdateCheckOnce() {
        if (updateCheckRequested) return
        updateCheckRequested = true
        model!!.checkForUpdate()
    }

    /**
     * Method to unregister the InstallStateUpdated listener previously registered
     */
    private fun removeInstallStateUpdateListener() {
        // The !! requires onCreate to have assigned the listener; this is reached both from onStop
        // and from the listener itself on INSTALLED.
        appUpdateManager?.unregisterListener(installStateUpdatedListener!!)
    }
}
