/*
 * Runs the buyer login screen: it binds the layout to a LoginViewModel, then observes the model's
 * LiveData streams for login, phone verification, email-resend and language-update results. It
 * sends the user on to the dashboard, the verification code screen or an error dialog depending on
 * each response's status and errorcode. A successful login first writes the token and profile
 * fields to PrefStore and the DataHolder store, then calls sendToken and starts the dashboard. The
 * signInWithPhone flag switches the form between username/email and phone entry, and the signin
 * click passes it to the model. Every observer is registered in onCreate before any click listener
 * is attached.
 */
package com.app.freshcartz.buyer.ui.uiControllers.loginController

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityLoginBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changePhoneNumberController.EnterYourCodeScreenActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.contactusController.ContactUsActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController.SetLanguageViewModel
import com.app.freshcartz.buyer.ui.uiControllers.forgotPasswordController.ForgotPasswordActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.socialLoginController.SocialSigninActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.viewModel.LoginViewModel
import com.app.freshcartz.buyer.ui.uiControllers.registerController.RegisterActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.google.android.material.textfield.TextInputLayout

import java.util.Objects
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import android.widget.ImageView
import android.widget.TextView

/**
 * The activity also serves as the click listener for every button on the form, and onClick
 * dispatches on the view id.
 */
class LoginActivity : BaseActivity(), View.OnClickListener {
    /**
     * Each of these getters calls findViewById on every access and caches nothing, so they only
     * return views after setContentView has run in onCreate.
     */
    private val back: ImageView get() = findViewById(R.id.back)
    private val forgot_password: TextView get() = findViewById(R.id.forgot_password)
    private val inputLayoutPassword: TextInputLayout get() = findViewById(R.id.inputLayoutPassword)
    private val inputLayoutPhone: TextInputLayout get() = findViewById(R.id.inputLayoutPhone)
    private val inputLayoutUserName: TextInputLayout get() = findViewById(R.id.inputLayoutUserName)
    private val orView: View get() = findViewById(R.id.orView)
    private val password: EditText get() = findViewById(R.id.password)
    private val phone: EditText get() = findViewById(R.id.phone)
    private val phone_code: CountryCodePicker get() = findViewById(R.id.phone_code)
    private val signin: TextView get() = findViewById(R.id.signin)
    private val signin_with_email_txt: TextView get() = findViewById(R.id.signin_with_email_txt)
    private val signup: TextView get() = findViewById(R.id.signup)
    private val social_signin: TextView get() = findViewById(R.id.social_signin)
    private val text_or: TextView get() = findViewById(R.id.text_or)
    private val txt_dont_have_account: TextView get() = findViewById(R.id.txt_dont_have_account)
    private val txtphone_no: TextView get() = findViewById(R.id.txtphone_no)
    private val userName: EditText get() = findViewById(R.id.userName)
    /**
     * These are assigned in onCreate. Later code dereferences them with !!, so they must not be
     * used before onCreate has run.
     */
    var model: LoginViewModel? = null
    var binding: ActivityLoginBinding? = null
    var model_set_language: SetLanguageViewModel? = null
    /**
     * An empty string means username/email mode and "1" means phone mode. The txtphone_no click
     * flips it, and model.login receives it as given.
     */
    var signInWithPhone = ""
    var initial_language_id: String? = null
    /**
     * This holds the user id from an E000002/E000003 login failure. When proceedVerifyResponse
     * succeeds, it is passed on as the USER_ID extra.
     */
    var userID: String=""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DataBindingUtil sets the content view here, so the findViewById getters and setLabels
        // work only after this call.
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_login
        )
        model = ViewModelProvider(this).get(LoginViewModel::class.java)
        // Putting the model on the binding lets layout expressions reach it. The model also reads
        // the form through the binding when login is called.
        binding!!.loginViewModel = model

        initial_language_id = DataHolder.instance!!.getStore(this).getString("lang_id");
        model_set_language = ViewModelProviders.of(this).get(
            SetLanguageViewModel::class.java
        )
        // Labels are filled in before the toggle check below, so the phone toggle starts with the
        // "use phone instead" text, which matches the initial empty signInWithPhone.
        setLabels()
        PrefStore(this).saveToken("")

        // The country picker's default comes from the stored ISO country code. The same key is
        // applied twice, once with "AndApply" and once without.
        phone_code.setDefaultCountryUsingNameCodeAndApply(DataHolder.instance!!.getStore(this).getString("country_iso_code"))

        phone_code.setDefaultCountryUsingNameCode(
                DataHolder.instance!!.getStore(this).getString(
                        "country_iso_code"
                )
        )

        // The phone-login toggle is only made visible when the stored flag is exactly the string
        // "true". Any other value leaves its layout visibility unchanged.
        if (DataHolder.instance!!.getStore(this).getString("phone_login_enabled")
                        .equals("true")
        ) {
            binding!!.txtphoneNo.visibility = View.VISIBLE

        }


        //Getting Token
         DataHolder.instance?.setToken(PrefStore(this).token)

        // Results of model.login arrive here. Status is a string parsed with Integer.valueOf and
        // compared to the Constants codes, and every branch first hides the progress spinner.
        model!!.onLogin()!!.observe(this, { loginResponse->
            hideProgress()
            if (Integer.valueOf(loginResponse!!.status).equals(Constants.SUCCESS)) {
                try {
                    // The toast is wrapped in try so that a failure to show the message does not
                    // stop the session data below from being saved.
                    showToast(loginResponse.msg)
                } catch (e:Exception) {
                    println("Exception"+e.message)
                }

                // The token is saved to PrefStore, then read back into MyApplication.token and
                // DataHolder and also copied into Constants.appToken, so all of these hold the
                // same value.
                PrefStore(this).saveToken(loginResponse!!.data.token)
                MyApplication.token = PrefStore(this).token
                DataHolder.instance?.setToken(PrefStore(this).token)
                DataHolder.instance!!.getStore(this)
                        .saveString("user_img", loginResponse!!.data.userImage)
                DataHolder.instance!!.getStore(this)
                        .saveString("user_name", loginResponse!!.data.userName)
                DataHolder.instance!!.getStore(this)
                        .saveString("user_phone", loginResponse!!.data.phone)
                DataHolder.instance!!.getStore(this).saveString("user_dob", loginResponse!!.data.dob)
                DataHolder.instance!!.getStore(this)
                        .saveString("user_email", loginResponse!!.data.email)
                DataHolder.instance!!.getStore(this)
                        .saveString("user_country_id", loginResponse!!.data.userCountryId)
                DataHolder.instance!!.getStore(this)
                        .saveString("user_state_id", loginResponse!!.data.userSateId)
                DataHolder.instance!!.getStore(this)
                        .saveString("user_country", loginResponse!!.data.userCountry)
                DataHolder.instance!!.getStore(this)
                        .saveString("user_state", loginResponse!!.data.userState)
                DataHolder.instance!!.getStore(this)
                        .saveString("user_city", loginResponse!!.data.userCity)
                DataHolder.instance!!.getStore(this)
                        .saveString("user_id", loginResponse!!.data.userId)
                DataHolder.instance!!.getStore(this)
                        .saveString("user_language_id",loginResponse!!.data.user_language_id)

                Constants.appToken = loginResponse!!.data.token

                // The email/phone availability flag is stored as a boolean through
                // saveBooleanForFacebookSignUp, unlike the string fields above.
                DataHolder.instance!!.getStore(this@LoginActivity)
                        .saveBooleanForFacebookSignUp("user_email_phone_available",loginResponse!!.data.isUserEmailPhoneAvailable)
                // sendToken runs only after the new token has been stored everywhere above.
                model!!.sendToken()

                // For a login made as a guest user, the cart temp token is cleared and
                // startDashboardActivity receives true; otherwise it receives false.
                if (PrefStore(this@LoginActivity).isLoginByGuestUser) {
                    PrefStore(this).saveCartTempToken("")
                    startDashboardActivity(true)
                } else {
                    startDashboardActivity(false)
                }


            } else if (Integer.valueOf(loginResponse!!.status).equals(Constants.LOGIN_AGAIN)) {
                Utility.showToast(this,loginResponse.msg)
                Utils.startLoginActivity(this)
            } else if (Integer.valueOf(loginResponse!!.status).equals(Constants.SITE_UNDER_MAINTAINCE)) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                // Failure handling depends on errorcode. If it is null or empty, msg is shown.
                // E000002 and E000003 show the error description, remember the user id and open
                // showLoginDialog. E000008 opens the email verification dialog. Any other code
                // shows nothing beyond hiding progress.
                if(loginResponse.errorcode==null||loginResponse.errorcode.isEmpty()){
                    showToast(loginResponse.msg)
                }else if(loginResponse.errorcode== "E000002"||loginResponse.errorcode== "E000003")
                {
                    showToast(loginResponse.error.error_detail.description)
                    userID=loginResponse.data.userId

                    showLoginDialog(loginResponse.errorcode,loginResponse.error.error_detail.description,loginResponse.data.userId)
                }else if(loginResponse.errorcode=="E000008")
                {
                    showEmailVerificationDialog(loginResponse.error.error_detail.description,loginResponse.data.email)
                }
            }
        })


        // Any emission on this stream shows the spinner. The result observers below and above are
        // what hide it again.
        model!!.progressDialogLiveData!!.observe(
            this,
            androidx.lifecycle.Observer {
                showProgress()
            })


        // This receives the result of proceedToVerifyPhoneAPI, which is started from the E000002
        // dialog.
        model!!.proceedVerifyResponse.observe(this
        )
        { commonDataResponse ->
            hideProgress()
            if (Integer.valueOf(commonDataResponse.status).equals(Constants.SUCCESS)) {
                // On success, the code entry screen opens with the phone number taken from the
                // form, the picker's dial code with "+", the picker's ISO code, and the userID
                // kept from the earlier failed login.
                startActivity(Intent(this,
                        EnterYourCodeScreenActivity::class.java).putExtra("SCREEN_TYPE", "LOGIN")
                    .putExtra("USER_PHONE", binding!!.phone.text.toString())
                        .putExtra(
                                "USER_PHONE_DIAL_CODE",
                                binding!!.phoneCode.selectedCountryCodeWithPlus
                        )
                        .putExtra(
                                "USER_PHONE_ISO_CODE",
                            binding!!.phoneCode.selectedCountryNameCode
                        )
                        .putExtra("FROM_WHERE", "Register")
                        .putExtra("TOKEN","")
                        .putExtra("IS_EMAIL_CONFIGURED",false)
                        .putExtra("USER_VALIDATE_TYPE","")
                        .putExtra("USER_ID",userID)
                )

            } else if (Integer.valueOf(commonDataResponse.status).equals(Constants.LOGIN_AGAIN)) {
                Utility.showToast(this, commonDataResponse.msg)
                Utils.startLoginActivity(this)
            } else  if (Integer.valueOf(commonDataResponse.status).equals(Constants.SITE_UNDER_MAINTAINCE))
                Utils.showSiteUnderMaintainceActivity(this)
            else {
                Utility.showToast(this, commonDataResponse.msg)
            }

        }
        // The login error stream only hides the spinner and shows no message.
        model!!.onLoginError()!!.observe(this,
            androidx.lifecycle.Observer {
                hideProgress()
            })

       // The resend-email result always shows its msg, whatever the status.
       model?.emailVerifyResponse?.observe(this,
            androidx.lifecycle.Observer {
               commonDataResponse->
               hideProgress()

               showToast(commonDataResponse.msg)
            })

        // Language update results are only acted on when they are not SUCCESS. A success only
        // hides progress.
        model_set_language!!.onlanguageUpdate()!!.observe(this,
            androidx.lifecycle.Observer { languageUpdateresponse ->

                hideProgress()
                if (!Integer.valueOf(languageUpdateresponse.status).equals(Constants.SUCCESS)) {
                    if (Integer.valueOf(languageUpdateresponse!!.status)
                            .equals(Constants.LOGIN_AGAIN)
                    ) {
                        Utility.showToast(this, languageUpdateresponse!!.msg)
                        Utils.startLoginActivity(this)
                    } else if (Integer.valueOf(languageUpdateresponse.status)
                            .equals(Constants.SITE_UNDER_MAINTAINCE)
                    ) {
                        Utils.showSiteUnderMaintainceActivity(this)
                    } else
                        Utility.showToast(this, languageUpdateresponse.msg)

                }

            })
        signup.setOnClickListener(this)
        forgot_password.setOnClickListener(this)
        social_signin.setOnClickListener(this)
        signin.setOnClickListener(this)
        back.setOnClickListener(this)
        txtphone_no.setOnClickListener(this)
        // All three fields share one watcher setup, and each watcher clears or sets its own
        // layout's error as the text changes.
        addTextWatcherListener(userName)
        addTextWatcherListener(phone)
        addTextWatcherListener(password)

        // hide the social sign-in option when every social provider is disabled
        if (DataHolder.instance!!.getStore(this).getString("google_ley_enabled_disabled") == "0"
                && DataHolder.instance!!.getStore(this).getString("apple_plugin_id_enabled_disabled") == "0"
                && DataHolder.instance!!.getStore(this).getString("facebook_id_enabled_disabled") == "0") {
            // The "or" divider is hidden together with the social button, so no separator is left
            // without a second option.
            social_signin.visibility = View.GONE
            orView.visibility = View.GONE
        }
    }

    /**
     * The custom dialog shows the server's description with a single proceed button. On click,
     * E000002 calls proceedToVerifyPhoneAPI, whose result reaches the proceedVerifyResponse
     * observer. E000003 opens the contact page instead. Any other code just closes the dialog.
     */
    fun showLoginDialog(
        errorcode:String,
        description: String,
        userId: String
    ) {
        val builder = AlertDialog.Builder(this, R.style.MaterialThemeDialog)
        val dialogView = layoutInflater.inflate(R.layout.alert_dialog_custom, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()
        // The dialog window background is made transparent, so only the inflated layout's own
        // background is drawn.
        Objects.requireNonNull(dialog.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        Utility.setAlertDialogStyle(this, dialog)
        dialogView.findViewById<TextViewBold>(R.id.titleTV).text =
            DataHolder.instance!!.getStore(this).getString("app_name")
        dialogView.findViewById<TextViewRegular>(R.id.headingTV).text = description
        // The custom layout is shared with showEmailVerificationDialog, which sets yesBT visible
        // again. Here it is hidden so proceed is the only action.
        dialogView.findViewById<TextViewRegular>(R.id.yesBT).visibility=View.GONE
        dialogView.findViewById<TextViewRegular>(R.id.noBT).text =
            getLabelManager().getValueForKey(
                "buyerapp_proceed",
                DataHolder.instance!!.getStore(this).getString("lang_code")
            )

        dialogView.findViewById<TextViewRegular>(R.id.noBT).setOnClickListener(View.OnClickListener {
            if(errorcode=="E000002")
            {
                model!!.proceedToVerifyPhoneAPI(this,userId)
            }
            else if(errorcode=="E000003")
            {
                startActivity(Intent(this,ContactUsActivity::class.java))
            }
            dialog.dismiss()
        })


    }

    /**
     * The heading here comes from a label key, not from the passed description. The button labeled
     * "no" only closes the dialog, and proceed calls resendEmailVerificationAPI with the returned
     * email. The resend result is shown by the emailVerifyResponse observer.
     */
    private fun showEmailVerificationDialog(screen_detail: String,email:String) {
        val builder = AlertDialog.Builder(this, R.style.MaterialThemeDialog)
        val dialogView = layoutInflater.inflate(R.layout.alert_dialog_custom, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        dialog.show()
        Objects.requireNonNull(dialog.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        Utility.setAlertDialogStyle(this, dialog)
        dialogView.findViewById<TextViewBold>(R.id.titleTV).text =
                DataHolder.instance!!.getStore(this).getString("app_name")
        dialogView.findViewById<TextViewRegular>(R.id.headingTV).text =
                getLabelManager().getValueForKey("buyerapp_your_email_is_not_verified",DataHolder.instance!!.getStore(this@LoginActivity).getString("lang_code"))
        dialogView.findViewById<TextViewRegular>(R.id.yesBT).visibility=View.VISIBLE
        dialogView.findViewById<TextViewRegular>(R.id.yesBT).text=getLabelManager().getValueForKey( "buyerapp_no",
            (DataHolder.instance!!.getStore(this).getString("lang_code")) )

        dialogView.findViewById<TextViewRegular>(R.id.noBT).text =
                getLabelManager().getValueForKey(
                        "buyerapp_proceed",
                        DataHolder.instance!!.getStore(this).getString("lang_code")
                )


        dialogView.findViewById<TextViewRegular>(R.id.noBT).setOnClickListener(View.OnClickListener {
           model?.resendEmailVerificationAPI(email)
            dialog.dismiss()
        })

        dialogView.findViewById<TextViewRegular>(R.id.yesBT).setOnClickListener(View.OnClickListener {

            dialog.dismiss()
        })
    }
    /**
     * Only afterTextChanged acts. It matches the watched field's id to pick the TextInputLayout
     * that should show or clear the error.
     */
    private fun addTextWatcherListener(edname: EditText) {
        edname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (edname.id == R.id.userName) {
                    userName.requestFocus()
                    // The Editable passed in is assumed non-null here.
                    validateEditText(s!!, inputLayoutUserName)
                }
                if (edname.id == R.id.phone) {
                    phone.requestFocus()
                    validateEditText(s!!, inputLayoutPhone)
                }
                if (edname.id == R.id.password) {
                    password.requestFocus()
                    validateEditText(s!!, inputLayoutPassword)
                }
            }
        })
    }

    /**
     * Non-empty text clears the layout's error with null, and empty text sets it to an empty
     * string.
     */
    internal fun validateEditText(s: Editable, inputLayout: TextInputLayout) {
        if (!TextUtils.isEmpty(s)) {
            inputLayout.error = null
        } else {
            inputLayout.error = ""
        }
    }

    /**
     * Each text is looked up by key for the current language code. The heading and the sign-in
     * button share the same key.
     */
    private fun setLabels() {
        signin_with_email_txt.text =
            getLabelManager().getValueForKey("buyerapp_signin_signin", getLanguageCode())
        inputLayoutUserName.hint =
            getLabelManager().getValueForKey("buyerapp_signin_username_email", getLanguageCode())
        inputLayoutPassword.hint =
            getLabelManager().getValueForKey("buyerapp_signin_password", getLanguageCode())
        signin.text = getLabelManager().getValueForKey("buyerapp_signin_signin", getLanguageCode())
        text_or.text = getLabelManager().getValueForKey("buyerapp_signin_or", getLanguageCode())
        social_signin.text =
                getLabelManager().getValueForKey("buyerappapp_signin_signinwithsocial", getLanguageCode())
        forgot_password.text =
            getLabelManager().getValueForKey("buyerapp_signin_forgotpwd", getLanguageCode())
        txt_dont_have_account.text =
                getLabelManager().getValueForKey("buyerappapp_signin_donthaveaccount", getLanguageCode())
        signup.text = getLabelManager().getValueForKey("buyerapp_signin_signup", getLanguageCode())
        txtphone_no.text =
            getLabelManager().getValueForKey("buyerapp_use_phone_instead", getLanguageCode())
    }

    /**
     * The click target is assumed non-null, and ids not listed below are ignored.
     */
    override fun onClick(v: View?) {

        when (v!!.id) {
            R.id.back -> {
                onBackPressed()
            }
            R.id.signup -> {
                startActivity(Intent(this, RegisterActivity::class.java))
            }
            R.id.forgot_password -> {
                startActivity(Intent(this, ForgotPasswordActivity::class.java))
            }
            R.id.social_signin -> {
                startActivity(Intent(this, SocialSigninActivity::class.java))
            }

            R.id.signin -> {
                // Without a network connection the click does nothing in this method.
                if (isNetworkAvailable()) {
                    // The model reads the field values from the binding itself, and
                    // signInWithPhone tells it which mode the form is in.
                    model!!.login(binding!!, getLabelManager(), signInWithPhone)
                }
            }

            R.id.txtphone_no -> {
                // If the flag is "1", the form goes back to username/email mode; any other value
                // switches it to phone mode.
                if (signInWithPhone.isNotEmpty() && signInWithPhone == "1") {
                    //login with email
                    signInWithPhone = ""
                    // The phone row is hidden and the username field shown, and the toggle label
                    // is set to offer the other mode.
                    binding!!.phoneLay.visibility = View.GONE
                    binding!!.userName.requestFocus()
                    binding!!.inputLayoutUserName.visibility = View.VISIBLE
                    binding!!.txtphoneNo.text =
                            getLabelManager().getValueForKey(
                                    "buyerapp_use_phone_instead",
                                    getLanguageCode()
                            )
                } else {
                    //login with phone
                    signInWithPhone = "1"
                    // The phone row is shown and the username field hidden. Focus moves to phone,
                    // so the watchers apply to the field the user now sees.
                    binding!!.phoneLay.visibility = View.VISIBLE
                    binding!!.inputLayoutUserName.visibility = View.GONE
                    binding!!.phone.requestFocus()
                    binding!!.txtphoneNo.text =
                            getLabelManager().getValueForKey(
                                    "buyerapp_use_email_instead",
                                    getLanguageCode()
                            )
                }
            }
        }
    }
}
