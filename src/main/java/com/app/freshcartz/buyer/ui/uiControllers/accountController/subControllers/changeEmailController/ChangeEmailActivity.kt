/*
 * Lets the buyer submit a new email address in one of two modes, chosen by the "change_email"
 * extra. onCreate reads the extras, wires three view-model streams and the click and text
 * listeners, then fills the labels from LabelManager in the stored language. Submit hands the
 * binding to ChangeEmailViewModel, whose loader stream shows progress and whose result streams
 * hide it. A success on loginResponse starts a logout through LogoutViewModel, and a successful
 * logout wipes the saved session and restarts at LoginActivity with the task cleared.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changeEmailController

import android.content.Intent
import android.os.Bundle
import android.text.Editable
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
import com.app.freshcartz.buyer.databinding.ActivityChangeEmailBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changePhoneNumberController.ChangePhoneProfileActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.logoutcontroller.LogoutViewModel
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.google.android.material.textfield.TextInputLayout

class ChangeEmailActivity : BaseActivity(), View.OnClickListener {

    var model: ChangeEmailViewModel? = null
    var binding: ActivityChangeEmailBinding? = null
    /**
     * Holds this activity once onCreate runs, so the observer lambdas and LabelManager can use it
     * with activity!!.
     */
    var activity: ChangeEmailActivity? = null
    var token: String? = null
    /**
     * Only picks the toolbar caption; it stays false when the "changeEmail" extra is absent.
     */
    var changeEmail = false
    lateinit var generic: LabelManager
    lateinit var logoutViewModel: LogoutViewModel
    /**
     * Picks the layout and which view-model call submit makes. The true default never survives,
     * because onCreate overwrites it with false when "change_email" is missing.
     */
    var changeEmailPhone: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_email)
        token = DataHolder.getInstance()!!.token
        changeEmailPhone = intent.getBooleanExtra("change_email",false)
        if (intent.hasExtra("changeEmail")) changeEmail = intent.getBooleanExtra("changeEmail", false)

        logoutViewModel = ViewModelProvider(this).get(LogoutViewModel::class.java)
        // In this mode the password field and back arrow are hidden and the add or update phone
        // link is shown, and submit goes through configureEmail instead of changeemail.
        if (changeEmailPhone){ //change email
            findViewById<TextInputLayout>(R.id.inputLayoutPassword).visibility = View.GONE
            findViewById<ImageView>(R.id.back).visibility = View.GONE
            findViewById<TextViewRegular>(R.id.txt_add_update_phone).visibility = View.VISIBLE
        }

        generic = LabelManager(activity!!)
        model = ViewModelProvider(this).get(ChangeEmailViewModel::class.java)
        // Outcome of the email request: success shows the message and closes the screen,
        // LOGIN_AGAIN sends the user to login, maintenance opens the maintenance screen, and any
        // other status only shows the message, so the user stays on the form.
        model!!.onChangeEmail()!!.observe(this, { register ->
            hideProgress()
            if (register.status == Constants.SUCCESS) {
                showToast(register.msg)
                finish()
            } else if(register.status == Constants.LOGIN_AGAIN){
                Utility.showToast(activity!!,register.msg)
                Utils.startLoginActivity(activity!!)
            }else if(register.status == Constants.SITE_UNDER_MAINTAINCE){
                Utils.showSiteUnderMaintainceActivity(this)
            }  else {
                showToast(register.msg)
            }
        })
        // Only a success is acted on here: it shows the message and calls logoutFromApp, whose
        // result arrives in the observer below. Any other status just hides progress.
        model!!.loginResponse.observe(this, { vm ->
            hideProgress()
            if (vm.status==Constants.SUCCESS){
                showToast(vm.msg)
                logoutViewModel.logoutFromApp() }
        })

        // On logout success, the saved token, name, email, phone and image are blanked and the
        // in-memory token is cleared before LoginActivity starts. CLEAR_TASK together with
        // NEW_TASK removes every activity in the task, so Back cannot return here.
        this.logoutViewModel.onLogoutUpdate()!!.observe(this,{
                currencyresponse ->
            if (currencyresponse!!.status==Constants.SUCCESS){
                val mPrefStore = PrefStore(this)
                mPrefStore.saveToken("")
                DataHolder.getInstance()!!.getStore(this).saveString("user_name","")
                DataHolder.getInstance()!!.getStore(this).saveString("user_email","")
                DataHolder.getInstance()!!.getStore(this).saveString("user_phone","")
                DataHolder.getInstance()!!.getStore(this).saveString("user_img","")
                DataHolder.getInstance()!!.token=""
                startActivity(Intent(activity, LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                activity!!.finish()
            }else if(currencyresponse.status == Constants.LOGIN_AGAIN){
                Utility.showToast(activity!!,currencyresponse.msg)
                Utils.startLoginActivity(activity!!)
            } else if(currencyresponse.status == Constants.SITE_UNDER_MAINTAINCE){
                Utils.showSiteUnderMaintainceActivity(this)
            }
            else{
                Utility.showToast(this, currencyresponse.msg)
            }
        })

        // Every loader emission shows progress and its value is ignored. Each result observer
        // above begins by hiding it again.
        model!!.loaderLiveData.observe(this, { s -> showProgress() })

        findViewById<ButtonMedium>(R.id.btnSend).setOnClickListener(this)
        findViewById<TextViewRegular>(R.id.txt_add_update_phone).setOnClickListener(this)
        // With changeEmail true the title uses the change caption key, otherwise the add key, both
        // looked up in the lang_code language.
        if(changeEmail) findViewById<TextView>(R.id.toolbar_text).text = generic.getValueForKey("app_buyer_caption_change_email", DataHolder.getInstance()!!.getStore(activity!!).getString("lang_code"))
        else findViewById<TextView>(R.id.toolbar_text).text = generic.getValueForKey("buyerapp_add_email", DataHolder.getInstance()!!.getStore(activity!!).getString("lang_code"))
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        // Each watcher is bound to its own field, and afterTextChanged uses that field's id to
        // pick the layout it marks.
        binding!!.etNewEmail.addTextChangedListener(GenericTextWatcher(binding!!.etNewEmail))
        binding!!.etConfirmEmail.addTextChangedListener(GenericTextWatcher(binding!!.etConfirmEmail))
        binding!!.etPassword.addTextChangedListener(GenericTextWatcher(binding!!.etPassword))

        setLabels()
    }

    /**
     * All five labels come from LabelManager in the stored lang_code. The password hint is set
     * even when that field is hidden.
     */
    private fun setLabels() {
        findViewById<TextInputLayout>(R.id.inputLayoutNewEmail).hint = generic.getValueForKey("buyerapp_new_eamil", DataHolder.getInstance()!!.getStore(activity!!).getString("lang_code"))
        findViewById<TextInputLayout>(R.id.inputLayoutConfirmEmail).hint = generic.getValueForKey("buyerapp_confirm_email", DataHolder.getInstance()!!.getStore(activity!!).getString("lang_code"))
        findViewById<TextInputLayout>(R.id.inputLayoutPassword).hint = generic.getValueForKey("buyerapp_current_password", DataHolder.getInstance()!!.getStore(activity!!).getString("lang_code"))
        findViewById<ButtonMedium>(R.id.btnSend).text = generic.getValueForKey("buyerapp_submit", DataHolder.getInstance()!!.getStore(activity!!).getString("lang_code"))
        findViewById<TextViewRegular>(R.id.txt_add_update_phone).text = generic.getValueForKey("buyerapp_add_phone", DataHolder.getInstance()!!.getStore(activity!!).getString("lang_code"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onClick(v: View?) {
            // A null view would throw here at v!!.
            when (v!!.id) {
                R.id.back -> {
                    onBackPressed()
                }

                R.id.txt_add_update_phone ->{
                    // Opens the phone screen with an empty country ISO and dial code, the stored
                    // phone and user id, and "ChangePhone" carrying this screen's mode flag.
                    startActivity(Intent(this, ChangePhoneProfileActivity::class.java).putExtra("updateno", true)
                        .putExtra("COUNTRY_ISO","").putExtra("COUNTRY_DIAL_CODE","")
                        .putExtra("ChangePhone",changeEmailPhone)
                        .putExtra("PHONE_NUMBER", DataHolder.getInstance()!!.getStore(this).getString("user_phone"))
                        .putExtra("USER_ID", DataHolder.getInstance()!!.getStore(this).getString("user_id")))
                }

                R.id.btnSend -> {

                    // Both calls get the same binding, labels and activity; only the mode flag
                    // decides which runs.
                    if (changeEmailPhone){
                        model!!.configureEmail(binding!!,generic,this)
                    }
                    else{
                        model!!.changeemail(binding!!, generic, this)
                    }
                }
            }
    }


    /**
     * One watcher class serves all three inputs. It tells them apart by the EditText passed at
     * construction, not by the Editable it receives.
     */
    inner class GenericTextWatcher(val view: EditText) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(editable: Editable) {
            val s = editable.toString()
            // An id other than the three fields does nothing.
            when (view.id) {
                R.id.etNewEmail -> validateEditText(
                    s,
                    findViewById<TextInputLayout>(R.id.inputLayoutNewEmail)
                )

                R.id.etConfirmEmail -> validateEditText(
                    s,
                    findViewById<TextInputLayout>(R.id.inputLayoutConfirmEmail)
                )

                R.id.etPassword -> validateEditText(
                    s,
                    findViewById<TextInputLayout>(R.id.inputLayoutPassword)
                )
            }
        }

        /**
         * TextUtils.isEmpty checks only length, so "a" or even a single space clears the error
         * with null, while deleting back to "" sets the error to an empty string instead of null.
         */
        private fun validateEditText(s: Any, inputLayoutaddress: TextInputLayout) {
            if (!TextUtils.isEmpty(s.toString())) {
                inputLayoutaddress.error = null
            } else {
                inputLayoutaddress.error = ""
            }
        }
    }
}
