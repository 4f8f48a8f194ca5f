/*
 * Backs the login screen: it holds the form's email and password as LiveData, prefills them from
 * stored credentials, and runs the configuration, update-check, label-download, login and
 * verification requests. Each request goes through a repository singleton with a ResponseHandler
 * callback, and the callback writes the result into a MutableLiveData that the activity observes
 * through the getter methods. Most failures go into one shared loginError LiveData, with a tag
 * naming the operation. Login runs in order: validate the fields on the binding, signal progress,
 * choose phone or username mode, make sure a push token is stored (fetching one and re-entering
 * login if not), then send the request. Because the callbacks assign .value, which LiveData only
 * allows on the main thread, the repositories and Firebase must deliver results there.
 */
package com.app.freshcartz.buyer.ui.uiControllers.loginController.viewModel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.data.forceupdate.VersionInfo
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.data.network.Repository
import com.app.freshcartz.buyer.databinding.ActivityLoginBinding
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.interfaces.ResponseHandler
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.AppConfig
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.DownloadLabelFileResponse
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.Login
import com.app.freshcartz.buyer.ui.uiControllers.loginController.repository.LoginRepository
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import org.json.JSONObject
import retrofit2.Response
import java.util.Locale
import javax.inject.Inject

/**
 * Built by injection with the Application; only its application context is kept, so the view model
 * never holds an activity.
 */
class LoginViewModel @Inject constructor(ctx: Application) : AndroidViewModel(ctx) {
    /**
     * Used only as the log tag when fetching the Firebase instance ID fails.
     */
    val TAG = "Login view model"
    /**
     * Holds the username in username mode; in phone mode login overwrites it with the typed phone
     * number, and either way it is sent as the login identifier.
     */
    var email: MutableLiveData<String> = MutableLiveData()
    var password: MutableLiveData<String> = MutableLiveData()
    var loginResponse: MutableLiveData<Login> = MutableLiveData()
    var config: MutableLiveData<AppConfig> = MutableLiveData()
    var downloadFileResponse: MutableLiveData<DownloadLabelFileResponse> = MutableLiveData()
    /**
     * Shared error sink for most requests; the first OnError argument says which operation failed,
     * though most failures here use TAG_LOGIN.
     */
    var loginError: MutableLiveData<OnError> = MutableLiveData()
    /**
     * Application context outlives the activity, so it is used for preference reads that may run
     * after the screen is gone.
     */
    private val context: Context = ctx.applicationContext
    var proceedVerifyResponse: MutableLiveData<CommonData> = MutableLiveData()
    var emailVerifyResponse: MutableLiveData<CommonData> = MutableLiveData()
    /**
     * Set to Constants.PROGRESS_DIALOG when login, phone verification or email resend starts, so
     * the activity can show a progress dialog.
     */
    var progressDialogLiveData: MutableLiveData<String> = MutableLiveData()
    /**
     * In phone mode this is "<code with plus>-<lowercased country ISO>"; for example a picker
     * returning "+44" and "GB" gives "+44-gb". It is an empty string in username mode.
     */
    var phone_code: String = ""
    var user_country_iso: String = ""

    var versionInfo: MutableLiveData<VersionInfo> = MutableLiveData()

    /**
     * Reads remembered credentials from the store at construction; only non-empty values are
     * copied into the LiveData, so an empty stored value leaves the field's value null.
     */
    init {
        var username: String =
            DataHolder.getInstance()!!.getStore(context).getString(Constants.USERNAME).toString()
        var password: String =
            DataHolder.getInstance()!!.getStore(context).getString(Constants.PASSWORD).toString()

        // here set remember me
        if (username == "" || username.isNullOrEmpty()) {
            // nothing remembered, leave empty

        } else {
            // set remember me data
            this.email.value = username

        }

        // Same rule for the password: a blank stored value leaves the password LiveData unset.
        if (password == "" || password.isNullOrEmpty()) {
            // nothing remembered, leave empty

        } else {
            // set remember me data
            this.password.value = password

        }

    }

    /**
     * Requests app configuration for the given location and address; the result is observed
     * through onGetConfigurationRecievedData.
     */
    fun getConfiguration(lat: String, long: String, address: String) {


        val repository = LoginRepository.getInstance()

        repository!!.getConfiguration(
            Constants.TAG_CONFIG,
            lat,
            long,
            address,
            object : ResponseHandler {
                override fun onSuccess(taskId: Int, response: Response<*>) {

                    // Posted before the status check, so observers receive the configuration even
                    // when its status is not success.
                    config.value = response.body() as AppConfig

                    // Only a success status copies date format, currency code and language code
                    // into the DataHolder singleton, where other code reads them.
                    if ((config.value as AppConfig).status.equals(Constants.SUCCESS)) {
                        DataHolder.getInstance()?.dateFormat = (config.value as AppConfig).data.date_format
                        DataHolder.getInstance()?.currencyCode = (config.value as AppConfig).data.currency.currency_code
                        DataHolder.getInstance()?.languageCode = (config.value as AppConfig).data.language_code
                        // Persists the server's app session id under Constants.RANDOM_ID.
                        DataHolder.getInstance()?.getStore(MyApplication.instances)?.saveString(
                            Constants.RANDOM_ID,
                            (config.value as AppConfig).data.app_session_id
                        )
                    } else {
                        // A non-success configuration status clears the token held in DataHolder.
                        DataHolder.getInstance()!!.token = ""

                    }
                }

                // Message format is "error code " + tag + " " + message; a null exception or
                // message shows as the text "null".
                override fun onFailur(t: Exception?) {
                    loginError.value = OnError(
                        Constants.TAG_LOGIN,
                        "error code " + Constants.TAG_LOGIN + " " + t?.message
                    )
                }
            })
    }

    /**
     * Fetches version information and posts it for onGetForceUpdate observers; failures carry the
     * force-update tag, unlike the other calls.
     */
    fun checkForUpdate() {
        LoginRepository.getInstance()!!.checkForUpdate(
            Constants.TAG_FORCE_UPDATE_VERSION,
            context,
            object : ResponseHandler {
                override fun onSuccess(taskId: Int, response: Response<*>) {
                    versionInfo.value = response.body() as VersionInfo
                }

                override fun onFailur(t: Exception?) {
                    loginError.value = OnError(
                        Constants.TAG_FORCE_UPDATE_VERSION,
                        "error code " + Constants.TAG_FORCE_UPDATE_VERSION + " " + t?.message
                    )
                }
            })
    }

    /**
     * Returns the mutable field typed as LiveData so observers cannot write to it.
     */
    fun onGetConfigurationRecievedData(): LiveData<AppConfig> {
        return config
    }

    fun onGetForceUpdate(): LiveData<VersionInfo> {
        return versionInfo
    }

    /**
     * Asks for the label file for a language, passing the stored file time, and saves the returned
     * labels locally.
     */
    fun getFileDownLoadURL(id: String, languageCode: String, fileTime: String) {
        val repository = Repository.getInstance()

        repository!!.getDownloadLangURL(
            id,
            languageCode,
            fileTime,
            Constants.TAG_CONFIG,
            object : ResponseHandler {
                override fun onSuccess(taskId: Int, response: Response<*>) {

                    // The raw response is posted whether or not the HTTP call succeeded or the
                    // labels are later saved.
                    downloadFileResponse.value = response.body() as DownloadLabelFileResponse

                    if (response.isSuccessful) {
                        // Covers JSON parsing and saving, so a malformed labels string becomes a
                        // loginError instead of a crash.
                        try {
                            val fileResponse = response.body() as DownloadLabelFileResponse
                            // labels arrives as a JSON string and is parsed into a JSONObject
                            // here.
                            if (fileResponse.data.labels != null) {
                                val jsonObject = JSONObject(fileResponse.data.labels)
                                // A labels object containing a "status" key is not saved; in that
                                // case the stored timestamp is also left unchanged.
                                if (!jsonObject.has("status")) {
                                    val labelManager = LabelManager(getApplication())
                                    labelManager.saveData(
                                        getApplication(),
                                        jsonObject,
                                        languageCode
                                    )

                                    // The timestamp is saved only after the labels are saved, so
                                    // the stored "time_stamp" belongs to the labels actually on
                                    // disk.
                                    DataHolder.getInstance()!!.getStore(
                                        getApplication()
                                    ).saveString(
                                        "time_stamp",
                                        fileResponse.data.timestamp
                                    )
                                }

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            loginError.value = OnError(
                                Constants.TAG_LOGIN,
                                "error code " + Constants.TAG_LOGIN + " " + e.message
                            )
                        }
                    }
                }

                override fun onFailur(t: Exception?) {
                    loginError.value = OnError(
                        Constants.TAG_LOGIN,
                        "error code " + Constants.TAG_LOGIN + " " + t?.message
                    )
                }
            })
    }

    fun onFileDownloadList(): LiveData<DownloadLabelFileResponse> {
        return downloadFileResponse
    }

    /**
     * Starts a login from the binding's fields; signInWithPhone "1" selects phone mode and any
     * other value selects username mode.
     */
    fun login(
        binding: ActivityLoginBinding,
        labelManager: LabelManager,
        signInWithPhone: String
    ) {


        // Validation writes its own field errors and focus onto the binding, so this method just
        // stops.
        if (!isValidCredential(binding, labelManager, signInWithPhone))
            return

        // Set before the token check, so the dialog covers both the token fetch and the login
        // request.
        progressDialogLiveData.value = Constants.PROGRESS_DIALOG


        if (signInWithPhone.equals("1")) {
            email.value = binding.phone.text.toString()
            phone_code = binding.phoneCode.getSelectedCountryCodeWithPlus()
            // Replaces the value assigned just above with the code plus the lowercased country
            // ISO.
            phone_code = binding.phoneCode.getSelectedCountryCodeWithPlus() + "-" + binding.phoneCode.getSelectedCountryNameCode().lowercase(
                Locale.getDefault()
            )
            // The country ISO is kept here with its case unchanged, unlike the lowercased part of
            // phone_code.
            user_country_iso = binding.phoneCode.getSelectedCountryNameCode()
        } else {
            // Cleared so values from an earlier phone-mode attempt are not sent with a username
            // login.
            phone_code = ""
            user_country_iso = ""

        }


        val tokenValue = PrefStore(getApplication()).prefToken

        // without a stored push token, fetch one first; getToken calls login again
        if (tokenValue!!.isEmpty() || tokenValue.isNullOrEmpty()) {
            // getToken saves the fetched token and calls login again; that second pass repeats
            // validation and mode selection and then takes the request branch.
            getToken(binding, labelManager, signInWithPhone)
        } else {
            val repository = LoginRepository.getInstance()

            // Sends the identifier (username or phone), password, phone code, country ISO, push
            // token and cart temp token; the result is posted for onLogin observers.
            repository!!.login(
                Constants.TAG_LOGIN,
                email.value,
                password.value,
                phone_code,
                user_country_iso,
                PrefStore(getApplication()).prefToken!!,
                PrefStore(context).cartTempToken!!,
                object : ResponseHandler {
                    override fun onSuccess(taskId: Int, response: Response<*>) {
                        loginResponse.value = response.body() as Login
                    }

                    override fun onFailur(t: Exception?) {
                        loginError.value = OnError(
                            Constants.TAG_LOGIN,
                            "error code " + Constants.TAG_LOGIN + " " + t?.message
                        )
                    }
                })
        }


    }

    fun onLogin(): LiveData<Login> {
        return loginResponse
    }

    fun onLoginError(): LiveData<OnError> {
        return loginError
    }


    /**
     * Fetches the Firebase instance ID asynchronously; the listener is given no executor, so the
     * Tasks API runs it on the main thread, where setting LiveData values is allowed.
     */
    fun getToken(
        binding: ActivityLoginBinding,
        labelManager: LabelManager,
        signInWithPhone: String
    ) {
        var token = ""

        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener { task ->

                if (!task.isSuccessful) {
                    Log.w(TAG, "getInstanceId failed", task.exception)
                    loginError.value = OnError(
                        Constants.TAG_LOGIN,
                        "error code " + Constants.TAG_LOGIN + " " + task.exception?.message
                    )
                    // On failure the error is reported and login is not retried.
                    return@OnCompleteListener
                }
                token = task.result?.token as String

                // Saved before re-entering login so its token check now sees a non-empty value.
                PrefStore(getApplication()).savePrefToken(token)

                login(
                    binding, labelManager, signInWithPhone
                )
            })
    }

    /**
     * Returns false after writing a required-field error. trim() means whitespace-only input
     * counts as blank, so "   " fails the same as "".
     */
    private fun isValidCredential(
        binding: ActivityLoginBinding,
        labelManager: LabelManager,
        signIn_Phone: String
    ): Boolean {
        if (signIn_Phone.equals("1")) {
            // When both fields are blank, both errors are shown; focus is requested on phone and
            // then password, so password ends up focused.
            if (binding.phone.text.toString()
                    .trim().isEmpty() && binding.password.text.toString().trim().isEmpty()
            ) {
                binding.phone.requestFocus()
                binding.password.requestFocus()

                // Error text is looked up by label key in the language stored under "lang_code".
                binding.inputLayoutPhone.error =
                    labelManager.getValueForKey(
                        "buyerapp_app_error_field_required",
                        DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code")
                    )
                binding.inputLayoutPassword.error =
                    labelManager.getValueForKey(
                        "buyerapp_app_error_field_required",
                        DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code")
                    )
                return false
            } else {
                // Clears errors left from a previous attempt before the single-field checks.
                binding.inputLayoutPhone.error = null
                binding.inputLayoutPassword.error = null
                // Past the both-blank case at most one field is blank, so at most one of the next
                // two checks can fail.
                if (binding.phone.text.toString().trim().isEmpty()) {
                    binding.phone.requestFocus()
                    binding.inputLayoutPhone.error =
                        labelManager.getValueForKey(
                            "buyerapp_app_error_field_required",
                            DataHolder.getInstance()!!.getStore(getApplication())
                                .getString("lang_code")
                        )
                    return false
                } else {
                    binding.inputLayoutPhone.error = null
                }

                if (binding.password.text.toString().trim().isEmpty()) {
                    binding.password.requestFocus()
                    binding.inputLayoutPassword.error =
                        labelManager.getValueForKey(
                            "buyerapp_app_error_field_required",
                            DataHolder.getInstance()!!.getStore(getApplication())
                                .getString("lang_code")
                        )
                    return false
                } else {
                    binding.inputLayoutPassword.error = null
                }
                return true
            }
        } else {
            // Username mode works like the phone branch but uses the userName field and its
            // layout.
            if (binding.userName.text.toString()
                    .trim().isEmpty() && binding.password.text.toString().trim().isEmpty()
            ) {
                binding.userName.requestFocus()
                binding.password.requestFocus()

                binding.inputLayoutUserName.error =
                    labelManager.getValueForKey(
                        "buyerapp_app_error_field_required",
                        DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code")
                    )
                binding.inputLayoutPassword.error =
                    labelManager.getValueForKey(
                        "buyerapp_app_error_field_required",
                        DataHolder.getInstance()!!.getStore(getApplication()).getString("lang_code")
                    )
                return false
            } else {
                binding.inputLayoutPassword.error = null
                binding.inputLayoutUserName.error = null
                // Password is checked before username here; since at most one is blank by now, the
                // order does not change which error appears.
                if (binding.password.text.toString().trim().isEmpty()) {
                    binding.password.requestFocus()
                    binding.inputLayoutPassword.error =
                        labelManager.getValueForKey(
                            "buyerapp_app_error_field_required",
                            DataHolder.getInstance()!!.getStore(getApplication())
                                .getString("lang_code")
                        )
                    return false
                } else {
                    binding.inputLayoutPassword.error = null
                }

                if (binding.userName.text.toString().trim().isEmpty()) {
                    binding.userName.requestFocus()
                    binding.inputLayoutUserName.error =
                        labelManager.getValueForKey(
                            "buyerapp_app_error_field_required",
                            DataHolder.getInstance()!!.getStore(getApplication())
                                .getString("lang_code")
                        )
                    return false
                } else {

                    binding.inputLayoutUserName.error = null
                }
                return true
            }
        }

    }

    /**
     * Registers the stored push token with device type, task id 2 and no response handler, so
     * neither result nor failure reaches any LiveData.
     */
    fun sendToken() {
        Repository.getInstance()!!.sendToken(
            2,
            PrefStore(getApplication()).prefToken,
            Constants.DEVICE_TYPE.toString(),
            null
        )
    }


    /**
     * Asks for a sign-up OTP to be resent for user_id and posts the CommonData result to
     * proceedVerifyResponse; the request is tagged TAG_CHANGE_EMAIL.
     */
    fun proceedToVerifyPhoneAPI(context: Context, user_id: String) {
        progressDialogLiveData.value = Constants.PROGRESS_DIALOG
        val repository = Repository.getInstance()
        repository!!.resendOTPForSignUp(
            Constants.TAG_CHANGE_EMAIL,
            user_id, object : ResponseHandler {
                override fun onSuccess(taskId: Int, response: Response<*>) {
                    System.out.println("successfull register")
                    proceedVerifyResponse.value = response.body() as CommonData
                }

                // Failures are reported under TAG_LOGIN, the same tag used by login itself.
                override fun onFailur(t: Exception?) {
                    loginError.value = OnError(
                        Constants.TAG_LOGIN,
                        "error code " + Constants.TAG_LOGIN + " " + t?.message
                    )
                }
            })

    }

    /**
     * Requests a new verification email for userEmail and posts the CommonData result to
     * emailVerifyResponse.
     */
    fun resendEmailVerificationAPI(userEmail: String) {
        progressDialogLiveData.value = Constants.PROGRESS_DIALOG
        val repository = Repository.getInstance()
        repository!!.resendVerificationEmail(
            Constants.TAG_EMAIL_VERIFICATION,
            userEmail, object : ResponseHandler {
                override fun onSuccess(taskId: Int, response: Response<*>) {
                    System.out.println("successfull register")
                    emailVerifyResponse.value = response.body() as CommonData
                }

                // Reported under TAG_LOGIN, so observers cannot tell this failure from a login
                // failure by the tag alone.
                override fun onFailur(t: Exception?) {

                    loginError.value = OnError(
                        Constants.TAG_LOGIN,
                        "error code " + Constants.TAG_LOGIN + " " + t?.message
                    )
                }
            })

    }
}
