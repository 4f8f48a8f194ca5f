/*
 * Runs the buyer's forgot-password screen, where a reset is requested by email or, when a stored
 * setting allows, by phone number. onCreate inflates the layout, fills every label from
 * LabelManager and subscribes to ForgotPwdModel's progress, response and error LiveData. A submit
 * click passes the binding and the forgotPwdWithPhone flag to the model. The response observer
 * reads that same flag again to choose between opening the code-entry screen and showing a message
 * dialog. Clicks on txtphone_no flip the flag, and the code reads it both at submit time and when
 * the response arrives.
 */
package com.app.freshcartz.buyer.ui.uiControllers.forgotPasswordController

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityForgotPasswordBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changePhoneNumberController.EnterYourCodeScreenActivity
import com.app.freshcartz.buyer.ui.uiControllers.forgotPasswordController.model.ForgotPasswordApiResponse
import com.app.freshcartz.buyer.ui.uiControllers.loginController.ForgotPwdModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.google.android.material.textfield.TextInputLayout
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import android.widget.ImageView

class ForgotPasswordActivity : BaseActivity(), View.OnClickListener {
    /**
     * Each of these getters calls findViewById on every access, so none of them can be used before
     * setContentView runs in onCreate.
     */
    private val back: ImageView get() = findViewById(R.id.back)
    private val cancel_BTN: TextView get() = findViewById(R.id.cancel_BTN)
    private val email: EditText get() = findViewById(R.id.email)
    private val inputLayoutEmail: TextInputLayout get() = findViewById(R.id.inputLayoutEmail)
    private val inputLayoutPhone: TextInputLayout get() = findViewById(R.id.inputLayoutPhone)
    private val phone: EditText get() = findViewById(R.id.phone)
    private val phone_code: CountryCodePicker get() = findViewById(R.id.phone_code)
    private val submit_BTN: TextView get() = findViewById(R.id.submit_BTN)
    private val txt_enter_email_reset: TextView get() = findViewById(R.id.txt_enter_email_reset)
    private val txt_forgot: TextView get() = findViewById(R.id.txt_forgot)
    private val txt_forgot_pwd: TextView get() = findViewById(R.id.txt_forgot_pwd)
    private val txtphone_no: TextView get() = findViewById(R.id.txtphone_no)

    /**
     * Assigned in onCreate, and dereferenced with !! everywhere after that.
     */
    var binding: ActivityForgotPasswordBinding? = null
    var model: ForgotPwdModel? = null
    /**
     * Assigned in onCreate before setLabels runs, because setLabels reads it straight away.
     */
    lateinit var generic: LabelManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView<ActivityForgotPasswordBinding>(this, R.layout.activity_forgot_password)

        model = ViewModelProvider(this).get(ForgotPwdModel::class.java)
        generic = LabelManager(this)
        setLabels()

        // Both calls read the same stored "country_iso_code" value, so the picker starts at the
        // store's country.
        phone_code.setDefaultCountryUsingNameCodeAndApply(
            DataHolder.getInstance()!!.getStore(this)
                .getString("country_iso_code")
        )

        phone_code.setDefaultCountryUsingNameCode(
            DataHolder.getInstance()!!.getStore(this)
                .getString("country_iso_code")
        )

        // The phone option link becomes visible only when the stored value is exactly the string
        // "true". Any other value leaves the visibility set by the layout.
        if (DataHolder.getInstance()!!.getStore(this)
                .getString("phone_forgot_enabled").equals("true")
        ) {
            binding!!.txtphoneNo.visibility = View.VISIBLE
        }

        // The observer compares the status as an Int against the Constants codes. Each branch
        // hides the progress indicator first, since showProgress is called for every progress
        // emission.
        model!!.onForgotPwd()!!.observe(this, Observer<ForgotPasswordApiResponse> {
            hideProgress()
            if (it.status.toInt() == Constants.SUCCESS) {
                // This reads the flag as it stands when the response arrives, not as it stood when
                // submit was clicked.
                if (forgotPwdWithPhone.isNotEmpty()) {

                    // Phone mode continues on the code-entry screen. The phone digits, dial code
                    // and ISO code come from the current picker and field values. The token and
                    // user_id come from the response, and the email-configured flag is always
                    // false.
                    startActivity(
                        Intent(this, EnterYourCodeScreenActivity::class.java)
                            .putExtra("SCREEN_TYPE", "FORGOT")
                            .putExtra("USER_PHONE", binding!!.phone.text.toString())
                            .putExtra("USER_PHONE_DIAL_CODE", binding!!.phoneCode.selectedCountryCodeWithPlus)
                            .putExtra("USER_PHONE_ISO_CODE", binding!!.phoneCode.selectedCountryNameCode)
                            .putExtra("FROM_WHERE", "Forgot")
                            .putExtra("TOKEN", it.data.token)
                            .putExtra("IS_EMAIL_CONFIGURED", false)
                            .putExtra("USER_VALIDATE_TYPE", "")
                            .putExtra("USER_ID", it.data.user_id)
                    )
                } else {
                    // In email mode a success only shows the server message. Pressing OK in that
                    // dialog closes this screen.
                    showDialog(this, it.msg)
                }
            } else if (it.status.toInt() == Constants.LOGIN_AGAIN) {
                // The toast is shown before the login screen is started, so the message appears
                // over the navigation.
                Utility.showToast(this, it.msg)
                Utils.startLoginActivity(this)
            } else if (it.status.toInt() == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                showToast(it.msg)
            }

        })

        // The emitted String is ignored. Any emission simply shows the progress indicator.
        model!!.progressDialogLiveData.observe(this, Observer<String> {
            showProgress()
        })

        // Network or model errors hide the progress indicator and show only the error text.
        model!!.onLoginError()!!.observe(this, Observer<OnError> {
            hideProgress()
            showToast(it.errorMsg)
        })


        // All four clickable views share onClick, which dispatches on the view id.
        submit_BTN.setOnClickListener(this)
        cancel_BTN.setOnClickListener(this)
        addTextWatcherListener(email)
        addTextWatcherListener(phone)
        txtphone_no.setOnClickListener(this)
        back.setOnClickListener(this)
    }

    /**
     * A null or empty message falls back to Utility's generic error dialog. The context is cast to
     * Activity to reach its layoutInflater, so callers must pass an Activity. The message is
     * rendered as HTML.
     */
    fun showDialog(context: Context, msg: String?) {
        if (msg.isNullOrEmpty()) {
            Utility.showErrorDialog(context)
            return
        }
        val builderSingle: AlertDialog.Builder = AlertDialog.Builder(context)
        val titleView = (context as Activity).layoutInflater.inflate(
            R.layout.layout_alert_dialog_title,
            null
        ) as TextView
        titleView.text = context.getString(R.string.buyerapp_message)
        builderSingle.setCustomTitle(titleView)
        builderSingle.setMessage(Html.fromHtml(msg))
        // The dialog cannot be cancelled, so OK is the only way out, and OK finishes this activity
        // before closing the dialog.
        builderSingle.setCancelable(false)
        builderSingle.setPositiveButton(context.getString(R.string.app_buyer_ok)) { dialog, _ ->
            finish()
            dialog.cancel()
        }
        Utility.setAlertDialogStyle(context, builderSingle.show())

    }

    /**
     * Only afterTextChanged does any work. It checks the watched EditText's id to pick which
     * validation to run.
     */
    private fun addTextWatcherListener(edname: EditText) {
        edname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (edname.id == R.id.email) {
                    val inputLayout = findViewById<TextInputLayout>(R.id.inputLayoutEmail)
                    // For the email field the error is set on the surrounding TextInputLayout,
                    // looked up again on every text change.
                    validateEditText(s!!, inputLayout)
                }

                if (edname.id == R.id.phone) {
                    // For the phone field the error sits on the EditText itself, since the phone
                    // field has no TextInputLayout passed here.
                    val inputLayout = findViewById<EditText>(R.id.phone)
                    validateEditTexts(s!!, inputLayout)
                }
            }
        })

    }

    /**
     * This only ever clears the error when text is present. Empty text leaves any existing error
     * in place.
     */
    fun validateEditTexts(s: Editable, inputLayout: EditText) {
        if (!TextUtils.isEmpty(s)) {
            inputLayout?.error = null
        }
    }

    /**
     * Both branches write the error: null when text is present, and an empty string when the field
     * is empty.
     */
    fun validateEditText(s: Editable, inputLayout: TextInputLayout) {
        if (!TextUtils.isEmpty(s)) {
            inputLayout?.error = null
        } else {
            inputLayout?.error = ""
        }
    }

    // Non-empty while the password is reset by phone number instead of email
    var forgotPwdWithPhone = ""
    /**
     * The view argument is force-unwrapped, so this relies on Android always passing the clicked
     * view.
     */
    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.submit_BTN -> {
                if (isNetworkAvailable()) {
                   // Nothing is sent without a network connection. The model receives the whole
                   // binding to read the fields, plus the flag that tells it whether this is a
                   // phone or an email reset.
                   model!!.forgotPassword(binding!!, generic,forgotPwdWithPhone)
                }
            }
            R.id.txtphone_no -> {
                // The flag works as a toggle. It holds Constants.one as a string in phone mode and
                // is empty in email mode.
                if (forgotPwdWithPhone != null && !forgotPwdWithPhone.isNullOrEmpty() &&
                    forgotPwdWithPhone.equals(Constants.one.toString())
                ) {

                    // This switches back to email mode. It hides the phone row, shows the email
                    // field and restores the same labels that setLabels sets at start-up.
                    forgotPwdWithPhone = ""
                    binding!!.phoneLay.visibility = View.GONE
                    inputLayoutEmail.visibility = View.VISIBLE
                    txt_enter_email_reset.text =
                        generic.getValueForKey(
                            "buyerapp_forgotpwd_enter_email_reset_label",
                            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
                        )
                    txtphone_no.text = getLabelManager().getValueForKey(
                        "buyerapp_use_phone_instead",
                        getLanguageCode()
                    )

                } else {
                    // This switches to phone mode, showing the phone row and offering an "email
                    // instead" link in place of the phone one.
                    forgotPwdWithPhone = Constants.one.toString()
                    binding!!.phoneLay.visibility = View.VISIBLE
                    inputLayoutEmail.visibility = View.GONE
                    txt_enter_email_reset.text =
                        generic.getValueForKey(
                            "buyerapp_forgotpwd_recover_pwd_reset_label",
                            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
                        )
                    txtphone_no.text = getLabelManager().getValueForKey(
                        "buyerapp_use_email_instead",
                        getLanguageCode()
                    )
                }


            }
            // Cancel and the back arrow both just go back, so any reset request that is still
            // pending is dropped from this screen.
            R.id.cancel_BTN -> {
                onBackPressed()
            }

            R.id.back -> {
                onBackPressed()
            }
        }
    }

    /**
     * This sets the initial labels, which match email mode. Most labels use the stored "lang_code"
     * with generic. The phone link and phone hint use BaseActivity's getLabelManager and
     * getLanguageCode instead.
     */
    private fun setLabels() {
        txt_forgot_pwd.text = generic.getValueForKey(
            "buyerapp_forgotpwd_forgetpwd",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        txt_forgot.text = generic.getValueForKey(
            "buyerapp_forgotpwd_heading",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        txt_enter_email_reset.text = generic.getValueForKey(
            "buyerapp_forgotpwd_enter_email_reset_label",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        inputLayoutEmail.hint = generic.getValueForKey(
            "buyerapp_signin_username_email",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        cancel_BTN.text = generic.getValueForKey(
            "buyerapp_forgot_cancel",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        submit_BTN.text = generic.getValueForKey(
            "buyerapp_forgot_submit",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        txtphone_no.text = getLabelManager().getValueForKey(
            "buyerapp_use_phone_instead",
            getLanguageCode()
        )
        inputLayoutPhone.hint = getLabelManager().getValueForKey(
            "buyerapp_phone_number",
            getLanguageCode()
        )
    }
}
