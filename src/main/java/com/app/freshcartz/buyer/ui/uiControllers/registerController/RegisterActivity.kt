/*
 * Runs the buyer registration screen: it localizes every label, adapts the form to store flags,
 * and sends the form to RegisterViewModel when Sign Up is tapped. onCreate wires LiveData
 * observers so a progress event shows the spinner and a register result hides it and routes to the
 * code-entry screen, the login screen, or a toast. The signUpWithPhone field is shared state: the
 * phone/email toggle in onClick sets it, register receives it, and the result observer reads it to
 * decide whether phone verification follows. Terms and privacy links, social sign-in and the phone
 * toggle appear or respond only when the matching store values allow.
 */
package com.app.freshcartz.buyer.ui.uiControllers.registerController

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityRegisterBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changePhoneNumberController.EnterYourCodeScreenActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.socialLoginController.SocialSigninActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.rilixtech.widget.countrycodepicker.CountryCodePicker

class RegisterActivity : BaseActivity(), View.OnClickListener {

    /**
     * Nullable but assigned in onCreate before any observer or click listener can use it, so the
     * later !! calls rely on onCreate having run.
     */
    var model: RegisterViewModel? = null
    private lateinit var binding: ActivityRegisterBinding
    /**
     * Must be assigned before setLabels and before any click, since both look up every displayed
     * string through it.
     */
    lateinit var generic: LabelManager
    /**
     * Holds "1" while the form is in phone mode and "" in email mode. It is passed to register and
     * also checked when the result arrives, so switching modes after submitting changes where a
     * success routes.
     */
    var signUpWithPhone = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@RegisterActivity, R.layout.activity_register)
        // The binding is created first so the model can be attached to it; register later reads
        // the typed values through this same binding.
        model = ViewModelProvider(this)[RegisterViewModel::class.java]
        binding.registerModel = model
        val mContext: Context = this
        generic = LabelManager(mContext)

        setLabels()

        // Any emission shows the progress dialog, whatever its value; the register result and
        // error observers are what hide it again.
        model!!.progressDialogLiveData.observe(this, {
            showProgress()
        })

        // The phone toggle is made visible only when the stored flag is exactly "true"; otherwise
        // its visibility stays as the layout defines it.
        if(DataHolder.getInstance()!!.getStore(mContext).getString("phone_signup_enabled").equals("true")) {
            findViewById<TextViewMedium>(R.id.txtphone_no).visibility = View.VISIBLE
        }
        // The stored ISO code is used both to apply the picker's current country and to set its
        // default country.
        findViewById<CountryCodePicker>(R.id.phone_code).setDefaultCountryUsingNameCodeAndApply(
            DataHolder.getInstance()!!.getStore(mContext).getString("country_iso_code")
        )
        findViewById<CountryCodePicker>(R.id.phone_code).setDefaultCountryUsingNameCode(DataHolder.getInstance()!!.getStore(mContext).getString("country_iso_code"))
        // Each register result hides the progress dialog first, then branches on its status.
        model!!.onRegister()!!.observe(this, {
            hideProgress()
            if (it.status == Constants.SUCCESS) {
                Utility.showToast(mContext, it.msg)
                // Verification is only triggered for phone sign-ups: with isVerificationRequired
                // "1" and signUpWithPhone "1" the code screen opens, but the same "1" in email
                // mode (signUpWithPhone "") falls through to the login screen.
                if (it.data.isVerificationRequired == "1" && signUpWithPhone == "1") {
                    // The code screen receives the typed number, the picker's "+" dial code and
                    // ISO code, the new user id, and fixed REGISTER/Register markers with an empty
                    // token and validate type.
                    startActivity(
                        Intent(
                            mContext,
                            EnterYourCodeScreenActivity::class.java
                        ).putExtra("SCREEN_TYPE", "REGISTER").putExtra(
                            "USER_PHONE",
                            binding.phone.text.toString()
                        )
                            .putExtra(
                                "USER_PHONE_DIAL_CODE",
                                binding.phoneCode.selectedCountryCodeWithPlus
                            )
                            .putExtra(
                                "USER_PHONE_ISO_CODE",
                                binding.phoneCode.selectedCountryNameCode
                            ).putExtra("FROM_WHERE", "Register").putExtra(
                                "TOKEN",
                                ""
                            ).putExtra("USER_VALIDATE_TYPE", "")
                            .putExtra("IS_EMAIL_CONFIGURED", false)
                            .putExtra("USER_ID", it.data.userId)
                    )
                } else {
                    Utils.startLoginActivity(mContext)
                }
            } else if (it.status == Constants.LOGIN_AGAIN){
                Utility.showToast(mContext, it.msg)
                Utils.startLoginActivity(mContext)
            } else {
                // Any other status only shows the message, leaving the form filled so the user can
                // correct it.
                showToast (it.msg)
            }
        })
        // An error event only hides the progress dialog; no message is shown from this observer.
        model!!.onRegisterError()!!.observe(this, {
            hideProgress()
        })
        findViewById<TextViewMedium>(R.id.signin).setOnClickListener(this)
        findViewById<ButtonMedium>(R.id.btnSignUp).setOnClickListener(this)
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<TextViewMedium>(R.id.txtphone_no).setOnClickListener(this)
        findViewById<ButtonMedium>(R.id.social_signin).setOnClickListener(this)
        addTextWatcherListener(findViewById<EditText>(R.id.name))
        addTextWatcherListener(findViewById<EditText>(R.id.userName))
        addTextWatcherListener(findViewById<EditText>(R.id.email))
        addTextWatcherListener(findViewById<TextInputEditText>(R.id.password))
        addTextWatcherListener(findViewById<EditText>(R.id.phone))
        addTextWatcherListener(findViewById<TextInputEditText>(R.id.confirmpassword))
        // Terms and privacy texts get a click listener only when their stored link is non-empty,
        // so with no link configured a tap does nothing.
        if (DataHolder.getInstance()!!.getStore(mContext).getString("terms_link")
                .isNullOrEmpty() == false) {
            findViewById<TextView>(R.id.txt_terms_of_service).setOnClickListener(this)
        }
        if (DataHolder.getInstance()!!.getStore(mContext).getString("privacy_link")
                .isNullOrEmpty() == false
        ) {
            findViewById<TextView>(R.id.txt_privacy_policy).setOnClickListener(this)
        }
        // Social sign-in is hidden only when all three provider flags equal "0"; for example
        // Google "1" with Apple and Facebook "0" keeps the button visible.
        if (DataHolder.getInstance()!!.getStore(mContext)
                .getString("google_ley_enabled_disabled") == "0"
            && DataHolder.getInstance()!!.getStore(mContext)
                .getString("apple_plugin_id_enabled_disabled") == "0"
            && DataHolder.getInstance()!!.getStore(mContext)
                .getString("facebook_id_enabled_disabled") == "0"
        ) {
            findViewById<ButtonMedium>(R.id.social_signin).visibility = View.GONE
        }
    }

    /**
     * Attaches one watcher per field. After each edit the watcher matches the field's id to its
     * TextInputLayout and re-runs the empty check on that layout only.
     */
    private fun addTextWatcherListener(edname: EditText) {
        edname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (edname.id == R.id.name) {
                    validateEditText(s!!, findViewById<TextInputLayout>(R.id.inputLayoutName))
                }
                if (edname.id == R.id.userName) {
                    validateEditText(s!!, findViewById<TextInputLayout>(R.id.inputLayoutUserName))
                }
                if (edname.id == R.id.email) {
                    validateEditText(s!!, findViewById<TextInputLayout>(R.id.inputLayoutEmail))
                }
                if (edname.id == R.id.phone) {
                    // Editing the phone field also asks for focus on that field before validating
                    // it.
                    findViewById<EditText>(R.id.phone).requestFocus()
                    validateEditText(s!!, findViewById<TextInputLayout>(R.id.inputLayoutPhone))
                }
                if (edname.id == R.id.password) {
                    validateEditText(s!!, findViewById<TextInputLayout>(R.id.inputLayoutPassword))
                }
                if (edname.id == R.id.confirmpassword) {
                    validateEditText(
                        s!!,
                        findViewById<TextInputLayout>(R.id.inputLayoutConfirmPassword)
                    )
                }
            }
        })
    }

    /**
     * Non-empty text clears the layout's error; empty text sets a non-null empty error, which
     * marks the field as in error with no message text.
     */
    fun validateEditText(s: Editable, inputLayout: TextInputLayout) {
        if (!TextUtils.isEmpty(s)) {
            inputLayout.error = null
        } else {
            inputLayout.error = ""
        }
    }

    /**
     * Every label is resolved by key against the stored lang_code, which is read again for each
     * lookup. cbAgreeTV and txt_bysigning_in use the same key, so they show the same text.
     */
    private fun setLabels() {
        findViewById<TextViewBold>(R.id.top_title).text =
            generic.getValueForKey(
                "buyerapp_register_create_account",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        findViewById<TextInputLayout>(R.id.inputLayoutName).hint = generic.getValueForKey(
            "buyerapp_register_labelname",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        findViewById<TextInputLayout>(R.id.inputLayoutUserName).hint = generic.getValueForKey(
            "buyerapp_register_username",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        findViewById<TextInputLayout>(R.id.inputLayoutEmail).hint =
            generic.getValueForKey(
                "buyerapp_register_email",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        findViewById<TextInputLayout>(R.id.inputLayoutPassword).hint =
            generic.getValueForKey(
                "buyerapp_register_password",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        findViewById<TextView>(R.id.txt_password_notes).text =
            generic.getValueForKey(
                "buyerapp_password_note",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        findViewById<TextInputLayout>(R.id.inputLayoutConfirmPassword).hint =
            generic.getValueForKey(
                "buyerapp_register_confirm_password",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        findViewById<TextView>(R.id.cbAgreeTV).text = generic.getValueForKey(
            "buyerapp_register_agree_terms_and_policy",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        findViewById<TextView>(R.id.txt_subscribe).text =
            generic.getValueForKey(
                "buyerapp_register_caption_newsletter_text",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        findViewById<ButtonMedium>(R.id.btnSignUp).text =
            generic.getValueForKey(
                "buyerapp_register_signup",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        findViewById<ButtonMedium>(R.id.social_signin).text =
            generic.getValueForKey(
                "buyerapp_register_sign_with_social",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        findViewById<TextViewRegular>(R.id.txt_already_have_account).text =
            generic.getValueForKey(
                "buyerapp_register_alerady_have_account",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        findViewById<TextViewMedium>(R.id.signin).text =
            generic.getValueForKey(
                "buyerapp_signin_signin_with_email",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        findViewById<TextView>(R.id.txt_bysigning_in).text =
            generic.getValueForKey(
                "buyerapp_register_agree_terms_and_policy",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        findViewById<TextView>(R.id.txt_terms_of_service).text =
            generic.getValueForKey(
                "buyerapp_social_terms",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        findViewById<TextView>(R.id.txt_privacy_policy).text =
            generic.getValueForKey(
                "buyerapp_social_privacy",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        findViewById<TextView>(R.id.txt_and).text =
            generic.getValueForKey(
                "buyerapp_and",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        // The toggle starts with the "use phone instead" text, which matches the initial email
        // mode where signUpWithPhone is "".
        findViewById<TextViewMedium>(R.id.txtphone_no).text =
            generic.getValueForKey(
                "buyerapp_use_phone_instead",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.back -> {
                onBackPressed()
            }
            R.id.btnSignUp -> {
                // Registration is only sent when isNetworkAvailable returns true; the binding,
                // label manager and current mode go to the model together.
                if (isNetworkAvailable()) {
                    model!!.register(binding, generic, signUpWithPhone)
                }
            }
            R.id.signin -> {
                // The login screen replaces this one, so pressing back from it does not return to
                // registration.
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            }
            R.id.social_signin -> {
                // Social sign-in opens on top without finishing, so back returns to this form.
                startActivity(Intent(this, SocialSigninActivity::class.java))
            }
            R.id.txt_terms_of_service -> {
                try {
                    // A missing link becomes "" through the elvis operator. The terms page opens
                    // inside the app in WebViewTwoActivity, titled with the link's own localized
                    // text.
                    val url: String? =
                        DataHolder.getInstance()!!.getStore(this).getString("terms_link")
                    val builder = Uri.parse(url?: "")
                    val intentBuilder =
                        Intent(this, WebViewTwoActivity::class.java).putExtra("URL_LINK", builder.toString())
                            .putExtra("TITLE", findViewById<TextView>(R.id.txt_terms_of_service).text.toString())
                    startActivity(intentBuilder)
                } catch (e: ActivityNotFoundException) {
                    Utility.logD("Exception: " + e.localizedMessage)
                    // Reached only if the target activity cannot be resolved; the user sees a
                    // toast and stays on this screen.
                    Utility.showToast(this, "App not found")
                }
            }
            R.id.txt_privacy_policy -> {
                try {
                    val url: String? =
                        DataHolder.getInstance()!!.getStore(this).getString("privacy_link")
                    val builder = Uri.parse(url?: "")
                    // Unlike terms, the privacy link opens as an ACTION_VIEW intent in a new task.
                    val intentBuilder =
                        Intent(
                            Intent.ACTION_VIEW,
                            builder
                        )
                    intentBuilder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The intent is limited to the Chrome package, so on a device without Chrome
                    // it throws ActivityNotFoundException and the catch below shows "App not
                    // found" and does not fall back to another browser.
                    intentBuilder.setPackage("com.android.chrome")
                    startActivity(intentBuilder)
                } catch (e: ActivityNotFoundException) {
                    Utility.logD("Exception: " + e.localizedMessage)
                    Utility.showToast(this, "App not found")
                }
            }
            R.id.txtphone_no -> {
                // Toggles between phone and email sign-up
                if (signUpWithPhone.isEmpty() || signUpWithPhone != "1") {
                    signUpWithPhone = "1"
                    binding.phoneLay.visibility = View.VISIBLE
                    binding.linearNewsletter.visibility = View.GONE
                    binding.inputLayoutEmail.visibility = View.GONE
                    binding.txtphoneNo.text =
                        generic.getValueForKey(
                            "buyerapp_use_email_instead",
                            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
                        )
                } else {
                    signUpWithPhone = ""
                    binding.phoneLay.visibility = View.GONE
                    binding.linearNewsletter.visibility = View.VISIBLE
                    binding.inputLayoutEmail.visibility = View.VISIBLE
                    binding.txtphoneNo.text =
                        generic.getValueForKey(
                            "buyerapp_use_phone_instead",
                            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
                        )
                }
            }

        }
    }
}
