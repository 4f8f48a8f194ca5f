/*
 * Lets a signed-in buyer add or change the phone number on their account by requesting an OTP and
 * handing off to a code-entry screen. onCreate reads the intent extras, sets the country picker
 * and picks one of three layouts: an editable new-number form, a locked old-number form, or a
 * contact-admin message. A click on the generate button calls ChangePhoneNumberViewModel.getOtp,
 * and the onGetOtp observer then opens EnterYourCodeScreenActivity with request code 100.
 * onActivityResult reads that screen's answer and either opens the dashboard, finishes, or resets
 * the form for a new number. userPhoneType and validateOtpType are shared state: onCreate sets
 * them, onActivityResult flips them, and they are sent with the OTP request and to the code
 * screen.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changePhoneNumberController

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityChangePhoneProfileBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.contactusController.ContactUsActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.google.android.material.textfield.TextInputLayout
import com.rilixtech.widget.countrycodepicker.CountryCodePicker

import java.util.Locale

/**
 * The activity is its own click listener, and onClick dispatches on the view id for the generate
 * button, the back arrow and the contact-admin text.
 */
class ChangePhoneProfileActivity : BaseActivity(), View.OnClickListener {

    var activity: Activity? = null
    var activitybinding: ActivityChangePhoneProfileBinding? = null
    var model: ChangePhoneNumberViewModel? = null
    var getotp: Boolean = false
    var token: String? = null

    private var userId: String? = ""
    private var phoneNumber: String? = ""

    /**
     * setdata copies this into the phone field when updateno is false.
     */
    var user_phone: String = ""
    /**
     * Set to "1" when the phone field starts empty (adding a number) and "0" when it is prefilled;
     * it is the last argument to getOtp.
     */
    var userPhoneType: String = ""
    var isEmailConfigured: Boolean = false
    var updateno: Boolean = false
    /**
     * Always holds the opposite of userPhoneType, and is sent to the code screen as
     * USER_VALIDATE_TYPE.
     */
    var validateOtpType: String = ""
    private var statusSms: String = "false"

    private var countryIso: String? = null
    private var countryDialCode: String? = null
    var changeNumberText: Boolean = false

    lateinit var generic: LabelManager
    private var changePhone: Boolean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.activity = this
        activitybinding =
            DataBindingUtil.setContentView(activity!!, R.layout.activity_change_phone_profile)

        // getBooleanExtra with a default never returns null, so the !! only unwraps the type.
        updateno = intent?.getBooleanExtra("updateno", false)!!
        phoneNumber = intent.getStringExtra("PHONE_NUMBER")
        // Callers must supply statusSms; with the !! a missing extra throws here.
        statusSms = intent?.getStringExtra("statusSms")!!
        userId = intent.getStringExtra("USER_ID")
        countryIso = intent?.getStringExtra("COUNTRY_ISO")
        countryDialCode = intent?.getStringExtra("COUNTRY_DIAL_CODE")
        changePhone = intent?.getBooleanExtra("ChangePhone", false)!!
        changeNumberText = intent?.getBooleanExtra("changeNumberText", false)!!
        generic = LabelManager(this)

        token = DataHolder.instance!!.token
        // An empty token opens LoginActivity on top, but onCreate keeps running the setup below.
        if (token == "")
            startActivity(Intent(this, LoginActivity::class.java))

        // Passed on to the code screen as IS_EMAIL_CONFIGURED.
        isEmailConfigured = updateno

        // Only an empty string falls back to the stored "country_iso_code"; a null COUNTRY_ISO
        // reaches the else branch, whose !! needs a value.
        if (countryIso == "") {

            findViewById<CountryCodePicker>(R.id.phone_code).setDefaultCountryUsingNameCodeAndApply(
                DataHolder.instance!!.getStore(this).getString("country_iso_code")
            )
            findViewById<CountryCodePicker>(R.id.phone_code).setDefaultCountryUsingNameCode(
                DataHolder.instance!!.getStore(this).getString("country_iso_code")
            )

        } else {

            // The extra is uppercased before it is applied, so "in" is applied as "IN".
            findViewById<CountryCodePicker>(R.id.phone_code).setDefaultCountryUsingNameCodeAndApply(
                countryIso!!.uppercase(Locale.getDefault())
            )
            findViewById<CountryCodePicker>(R.id.phone_code).setDefaultCountryUsingNameCode(
                countryIso!!.uppercase(
                    Locale.getDefault()
                )
            )

        }

        // setdata runs before the statusSms branch below, so that branch's settings on the phone
        // field win wherever both touch it.
        this.setdata()
        if (!changeNumberText)
            findViewById<TextView>(R.id.toolbar_text).text = generic.getValueForKey(
                "buyerapp_add_phone",
                DataHolder.instance!!.getStore(this).getString("lang_code")
            )
        else
            findViewById<TextView>(R.id.toolbar_text).text = generic.getValueForKey(
                "buyerapp_profile_change_phone_number",
                DataHolder.instance!!.getStore(this).getString("lang_code")
            )

        findViewById<ImageView>(R.id.back).setOnClickListener(this)

        setLables()
        // Three cases: phoneNumber "" with statusSms "true" gives an editable new-number form, a
        // number with "true" gives a locked old-number form, and any other statusSms shows the
        // contact-admin message. A null phoneNumber is not "" and falls into the else branch.
        if (phoneNumber == "" && statusSms == "true") {
            findViewById<TextViewRegular>(R.id.txt_new_old).text =
                generic.getValueForKey(
                    "buyerapp_new_phone_number",
                    DataHolder.instance!!.getStore(this).getString("lang_code")
                )
            findViewById<ButtonMedium>(R.id.btnGenerate).text = generic.getValueForKey(
                "buyerapp_get_otp",
                DataHolder.instance!!.getStore(this).getString("lang_code")
            )
            findViewById<CountryCodePicker>(R.id.phone_code).isClickable = true
            findViewById<EditText>(R.id.phone).isEnabled = true
            // These picker defaults (for example "+91" and "IN") are kept in the fields, while
            // onClick reads the picker again at click time.
            countryDialCode = findViewById<CountryCodePicker>(R.id.phone_code).selectedCountryCodeWithPlus
            countryIso = findViewById<CountryCodePicker>(R.id.phone_code).selectedCountryNameCode
        } else {
            if (statusSms == "true") {
                findViewById<TextViewRegular>(R.id.txt_new_old).text =
                    generic.getValueForKey(
                        "buyerapp_old_phone_number",
                        DataHolder.instance!!.getStore(this).getString("lang_code")
                    )
                // Prefilling the field here makes the check after the ViewModel lookup choose
                // userPhoneType "0".
                activitybinding!!.phone.setText(phoneNumber)
                findViewById<CountryCodePicker>(R.id.phone_code).isClickable = false
                findViewById<CountryCodePicker>(R.id.phone_code).setTextColor(
                    resources.getColor(R.color.quantum_black_hint_text)
                )
                findViewById<EditText>(R.id.phone).setTextColor(resources.getColor(R.color.quantum_black_hint_text))
                findViewById<EditText>(R.id.phone).isEnabled = false
                findViewById<TextViewRegular>(R.id.txtContactToAdmin).visibility = View.GONE
                activitybinding!!.phone.visibility = View.VISIBLE
                activitybinding!!.view.visibility = View.VISIBLE
                findViewById<CountryCodePicker>(R.id.phone_code).visibility = View.VISIBLE
                findViewById<ButtonMedium>(R.id.btnGenerate).visibility = View.VISIBLE
            } else {
                findViewById<TextViewRegular>(R.id.txt_new_old).text = generic.getValueForKey(
                    "buyerapp_current_phone_number",
                    DataHolder.instance!!.getStore(this).getString("lang_code")
                ) + ": " + phoneNumber
                findViewById<TextViewRegular>(R.id.txt_new_old).setTextColor(resources.getColor(R.color.black))
                findViewById<TextViewRegular>(R.id.txtContactToAdmin).setTextColor(resources.getColor(R.color.black))
                findViewById<TextViewRegular>(R.id.txtContactToAdmin).visibility = View.VISIBLE

                var getValueAdmin = generic.getValueForKey(
                    "BUYERAPP_OTP_DISABLED_CONTACT_TO_ADMIN_TO_CHANGE_YOUR_PHONE_NUMBER_rplCONTACTUSLINKrpl",
                    DataHolder.instance!!.getStore(this).getString("lang_code")
                )
                // The localized link text is wrapped in a font tag so Html.fromHtml colours it.
                var getText = "<font color='#87CEEB'>" + generic.getValueForKey(
                    "BUYERAPP_CONTACT_ADMIN_TO_CHANGE_NUMBER",
                    DataHolder.instance!!.getStore(this).getString("lang_code")
                ) + "</font>"
                // The placeholder is swapped for a highlighted "contact admin" link text
                getValueAdmin = getValueAdmin.replace("rplCONTACTUSLINKrpl", getText)

                // Html.fromHtml turns the font tag into coloured spans; tapping this text opens
                // ContactUsActivity through onClick.
                findViewById<TextViewRegular>(R.id.txtContactToAdmin).setText(
                    Html.fromHtml(getValueAdmin),
                    TextView.BufferType.SPANNABLE
                )
                // Hides the whole input row and the button, so the message is the only way
                // forward.
                activitybinding!!.phone.visibility = View.GONE
                activitybinding!!.view.visibility = View.GONE
                findViewById<CountryCodePicker>(R.id.phone_code).visibility = View.GONE
                findViewById<ButtonMedium>(R.id.btnGenerate).visibility = View.GONE
            }

        }

        // The ViewModel is fetched after the layout is settled and before the observers that use
        // it are attached.
        this.model = ViewModelProvider(this)[ChangePhoneNumberViewModel::class.java]

        // This reads the field after the branches above, so a prefilled old number gives "0"/"1"
        // and an empty field gives "1"/"0".
        if (activitybinding!!.phone.text.isNullOrEmpty()) {
            userPhoneType = "1"
            validateOtpType = "0"
        } else {
            userPhoneType = "0"
            validateOtpType = "1"
        }
        // When changeNumberText is false the label is hidden, even though its text was set above.
        if (!changeNumberText)
            findViewById<TextViewRegular>(R.id.txt_new_old).visibility = View.GONE

        activitybinding!!.phone.addTextChangedListener(
            GenericTextWatcher(
                activitybinding!!.phone
            )
        )

        // hideProgress runs for every response, before the status is checked, so the loader from
        // loaderLiveData is always cleared.
        model!!.onGetOtp()!!.observe(this) { register ->
            hideProgress()
            // On success the code screen opens with request code 100, which onActivityResult
            // matches.
            if (register.status == Constants.SUCCESS) {
                showToast(register.msg)
                // USER_PHONE carries the raw field text, and the dial code and ISO code are sent
                // separately from the picker.
                startActivityForResult(
                    Intent(this, EnterYourCodeScreenActivity::class.java)
                        .putExtra(
                            "USER_PHONE",
                            activitybinding!!.phone.text.toString()
                        )
                        .putExtra(
                            "USER_PHONE_DIAL_CODE",
                            findViewById<CountryCodePicker>(R.id.phone_code).selectedCountryCodeWithPlus
                        )
                        .putExtra(
                            "USER_PHONE_ISO_CODE",
                            findViewById<CountryCodePicker>(R.id.phone_code).selectedCountryNameCode
                        )
                        .putExtra("FROM_WHERE", "Account")
                        .putExtra(
                            "IS_EMAIL_CONFIGURED",
                            isEmailConfigured
                        )
                        .putExtra(
                            "TOKEN",
                            ""
                        )
                        .putExtra(
                            "USER_VALIDATE_TYPE",
                            validateOtpType
                        )
                        .putExtra("USER_ID", userId), 100
                )
                // The number typed is saved to the store under "user_phone" after the code screen
                // is launched.
                DataHolder.instance!!.getStore(this).saveString(
                    "user_phone",
                    activitybinding!!.phone.text.toString()
                )
            } else if (register.status == Constants.LOGIN_AGAIN) {
                // LOGIN_AGAIN shows the message and sends the user to the login screen.
                Utility.showToast(this.activity, register.msg)
                Utils.startLoginActivity(this.activity)
            } else if (register.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                showToast(register.msg)
            }
        }

        // Every loader emission shows the progress view, and the onGetOtp observer hides it again.
        model!!.loaderLiveData.observe(this) {
            showProgress()
        }

        findViewById<ButtonMedium>(R.id.btnGenerate).setOnClickListener(this)
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<TextViewRegular>(R.id.txtContactToAdmin).setOnClickListener(this)
    }

    /**
     * Sets the phone field hint and the button text from the label store for the current
     * "lang_code".
     */
    private fun setLables() {
        findViewById<TextInputLayout>(R.id.inputLayoutPhone).hint =
            generic.getValueForKey(
                "buyerapp_contact_us_phone_number",
                DataHolder.instance!!.getStore(this).getString("lang_code")
            )
        findViewById<ButtonMedium>(R.id.btnGenerate).text = generic.getValueForKey(
            "buyerapp_get_otp",
            DataHolder.instance!!.getStore(this).getString("lang_code")
        )
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the answer from the code screen (request 100) with RESULT_OK is handled; any other
        // result is ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // The result intent must be present, because a null data gives null, and casting null
            // to Boolean throws.
            val isEmailConfiguredTemp = data?.getBooleanExtra("isEmailConfigured", false) as Boolean
            if (isEmailConfiguredTemp) {
                // A guest user's cart temp token is cleared first, and then the dashboard is
                // opened with true; other users get false.
                if (PrefStore(this.activity!!).isLoginByGuestUser) {
                    PrefStore(this.activity!!).saveCartTempToken("")
                    startDashboardActivity(true)
                } else {
                    startDashboardActivity(false)
                }
            } else {
                // In this branch the result must carry all three string extras, or the casts
                // throw.
                val user_phone_validate_otp = data?.getStringExtra("user_validate_otp") as String
                val user_phone_temp = data?.getStringExtra("user_phone") as String
                val updateMsg = data?.getStringExtra("update_msg") as String
                // "0" locks the returned number in as the current one, switches the types to
                // "0"/"1", shows update_msg and finishes. Any other value clears the field for a
                // new number and switches the types to "1"/"0".
                if (user_phone_validate_otp == "0") {
                    activitybinding!!.phone.setText(user_phone_temp)
                    activitybinding!!.phone.isEnabled = false
                    findViewById<CountryCodePicker>(R.id.phone_code).isClickable = false
                    findViewById<TextViewRegular>(R.id.txt_new_old).text = generic.getValueForKey(
                        "buyerapp_old_phone_number",
                        DataHolder.instance!!.getStore(this).getString("lang_code")
                    )
                    userPhoneType = "0"
                    validateOtpType = "1"
                    Utility.showToast(this.activity, updateMsg)
                    finish()
                } else {
                    activitybinding!!.phone.setText("")
                    activitybinding!!.phone.isEnabled = true
                    activitybinding!!.phone.requestFocus()
                    findViewById<CountryCodePicker>(R.id.phone_code).isClickable = true
                    findViewById<TextViewRegular>(R.id.txt_new_old).visibility = View.VISIBLE
                    findViewById<TextViewRegular>(R.id.txt_new_old).text =
                        generic.getValueForKey(
                            "buyerapp_new_phone_number",
                            DataHolder.instance!!.getStore(this)
                                .getString("lang_code")
                        )
                    userPhoneType = "1"
                    validateOtpType = "0"
                }
            }
        }
    }

    /**
     * Any options item, such as the home arrow, simply finishes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Both branches enable the phone field and picker and hide pinView and verifyLay. They differ
     * only in that the first fills in user_phone and the second sets the new-number instruction
     * text.
     */
    fun setdata() {
        if (!updateno) {
            activitybinding!!.phone.isEnabled = true
            activitybinding!!.phoneCode.isClickable = true
            activitybinding!!.phone.setText(user_phone)
            activitybinding!!.pinView.visibility = View.GONE
            activitybinding!!.verifyLay.visibility = View.GONE

        } else {

            activitybinding!!.phone.isEnabled = true
            activitybinding!!.phoneCode.isClickable = true
            activitybinding!!.pinView.visibility = View.GONE
            activitybinding!!.verifyLay.visibility = View.GONE
            activitybinding!!.txtverification.setText(R.string.app_buyer_please_enter_your_new_phone_number_a_verification_code_will_be_sent_to_the_new_number)
        }
    }

    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.btnGenerate -> {

                // An OTP is requested only when the stored "twilio_enabled" equals "1"; otherwise
                // a contact-admin toast is shown.
                if (DataHolder.instance!!.getStore(this).getString("twilio_enabled") == "1") {

                    // The country argument joins the dial code and the name code with "-", for
                    // example "+91-IN". It is followed by the name code "IN" alone and by the
                    // current userPhoneType.
                    model!!.getOtp(
                        activitybinding, generic, this,
                        findViewById<CountryCodePicker>(R.id.phone_code).selectedCountryCodeWithPlus!! + "-" + findViewById<CountryCodePicker>(
                            R.id.phone_code
                        ).selectedCountryNameCode!!,
                        findViewById<CountryCodePicker>(R.id.phone_code).selectedCountryNameCode!!, userPhoneType
                    )
                } else {
                    val getValueAdmin = generic.getValueForKey(
                        "BUYERAPP_CONTACT_ADMIN_TO_CHANGE_NUMBER",
                        DataHolder.instance!!.getStore(this.activity!!)
                            .getString("lang_code")
                    )
                    showToast(getValueAdmin)
                }

            }
            R.id.back -> {
                onBackPressed()
            }

            R.id.txtContactToAdmin -> {
                this.startActivity(Intent(this, ContactUsActivity::class.java))
            }
        }
    }

    /**
     * Watches the phone field and updates the error state on inputLayoutPhone as the user types.
     */
    inner class GenericTextWatcher(val view: EditText) : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            // Dispatches on the watched view's id, and only the phone field has a case.
            when (view.id) {
                R.id.phone ->
                    validateEditText(text, activitybinding!!.inputLayoutPhone)
            }
        }

        /**
         * Non-empty text sets the error to null, which clears it; empty text sets an empty error
         * string instead of clearing it.
         */
        private fun validateEditText(text: Any, inputLayoutaddress: TextInputLayout) {
            if (!TextUtils.isEmpty(text.toString())) {
                inputLayoutaddress.error = null
            } else {
                inputLayoutaddress.error = ""
            }
        }
    }

}
