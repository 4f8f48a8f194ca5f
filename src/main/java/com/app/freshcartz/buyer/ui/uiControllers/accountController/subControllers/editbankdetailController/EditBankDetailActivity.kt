/*
 * Shows and edits the user's bank details. On create it reads the stored token, asks the view
 * model for the current details when a network is available, and fills five text fields from the
 * reply. Results, a loader signal and errors come back through LiveData observers, all registered
 * in onCreate before any click can start an update. Each field has a watcher that sets or clears
 * the error on its TextInputLayout as the text changes. Labels come from LabelManager, keyed by
 * the stored language code. The update button hands the work to the view model, and a successful
 * update closes the screen.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.editbankdetailController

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
import com.app.freshcartz.buyer.databinding.ActivityEditBankDetailBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium
import com.google.android.material.textfield.TextInputLayout

class EditBankDetailActivity : BaseActivity(), View.OnClickListener {

    var activitybinding: ActivityEditBankDetailBinding? = null
    var model: EditbankdetailViewModel? = null
    lateinit var generic : LabelManager

    var token: String ? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activitybinding = DataBindingUtil.setContentView(this,
            R.layout.activity_edit_bank_detail
        )

        token = DataHolder.getInstance()!!.token
        // An empty token starts the login screen, but this activity is not finished here, so the
        // rest of onCreate still runs.
        if(token==""){
            startActivity(Intent(this, LoginActivity::class.java))
        }
        model = ViewModelProvider(this).get(EditbankdetailViewModel::class.java)
        generic= LabelManager(this)
        // Progress is shown only when a fetch is actually started; offline, no request is made and
        // the fields stay empty.
        if (isNetworkAvailable) {
            showProgress()
            model!!.getBankdetail()
        }
        // Status is converted with toInt() before it is compared, unlike the update response whose
        // status is already an Int. SUCCESS copies the five bank fields into the form, LOGIN_AGAIN
        // shows the message and routes to login, SITE_UNDER_MAINTAINCE opens the maintenance
        // screen, and any other status only shows the message.
        model!!.onBankInfoData()!!.observe(this) {
            hideProgress()
            if (it.status.toInt() == Constants.SUCCESS) {
                activitybinding!!.edbankname.setText(it.data.ub_bank_name)
                activitybinding!!.edholdername.setText(it.data.ub_account_holder_name)
                activitybinding!!.edacno.setText(it.data.ub_account_number)
                activitybinding!!.edifscET.setText(it.data.ub_ifsc_swift_code)
                activitybinding!!.edbankaddress.setText(it.data.ub_bank_address)

            }
            else {
                if (it.status.toInt() == Constants.LOGIN_AGAIN) {
                    Utility.showToast(this, it.msg)
                    Utils.startLoginActivity(this)
                } else if (it.status.toInt() == Constants.SITE_UNDER_MAINTAINCE) {
                    Utils.showSiteUnderMaintainceActivity(this)
                } else {
                    showToast(it.msg)
                }
            }
        }
        // SUCCESS shows the server message and finishes the activity, returning to the previous
        // screen; the other statuses are handled the same way as for the fetch.
        model!!.oneditbankdetail()!!.observe(this) {
            hideProgress()
            if (it.status == Constants.SUCCESS) {
                showToast(it.msg)
                finish()
            } else {
                if (it.status == Constants.LOGIN_AGAIN) {
                    Utility.showToast(this, it.msg)
                    Utils.startLoginActivity(this)
                } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                    Utils.showSiteUnderMaintainceActivity(this)
                } else {
                    showToast(it.msg)
                }
            }
        }
        //progressbar observer
        model!!.loaderLiveData.observe(this) { showProgress() }
        //error live data
        model!!.oneditbankdetailError()!!.observe(this) {
            hideProgress()
            showToast(it.errorMsg)
        }

        val btnupdate:ButtonMedium = findViewById(R.id.btnupdate)
        btnupdate.setOnClickListener(this)
        val back: TextView = findViewById(R.id.toolbar_text)
        // The toolbar title is a label looked up for this screen in the stored language code.
        back.text= generic.getValueForKey("buyerapp_profile_change_bank_details", DataHolder.getInstance()!!.getStore(this).getString("lang_code"))
        val backi: ImageView = findViewById(R.id.back)
        backi.setOnClickListener(this)


        // Each field gets its own watcher bound to that EditText, so afterTextChanged can pick the
        // matching layout from the view id.
        activitybinding!!.edbankname.addTextChangedListener(
            GenericTextWatcher(
                activitybinding!!.edbankname
            )
        )
        activitybinding!!.edholdername.addTextChangedListener(
            GenericTextWatcher(
                activitybinding!!.edholdername
            )
        )
        activitybinding!!.edacno.addTextChangedListener(
            GenericTextWatcher(
                activitybinding!!.edacno
            )
        )
        activitybinding!!.edifscET.addTextChangedListener(
            GenericTextWatcher(
                activitybinding!!.edifscET
            )
        )
        activitybinding!!.edbankaddress.addTextChangedListener(
            GenericTextWatcher(
                activitybinding!!.edbankaddress
            )
        )
        setLabels()
    }


    /**
     * Sets the five field hints and the update button text from LabelManager, reading lang_code
     * from the store again for each lookup.
     */
    private fun setLabels() {
        val textinputbankname: TextInputLayout = findViewById(R.id.textinputbankname)
        textinputbankname.hint= generic.getValueForKey("buyerapp_withdraw_bank_name", DataHolder.getInstance()!!.getStore(this).getString("lang_code"))
        val textinputholdername: TextInputLayout = findViewById(R.id.textinputholdername)
        textinputholdername.hint= generic.getValueForKey("buyerapp_withdraw_account_holder_name", DataHolder.getInstance()!!.getStore(this).getString("lang_code"))

        val textinputaccountno: TextInputLayout = findViewById(R.id.textinputaccountno)
        textinputaccountno.hint= generic.getValueForKey("buyerapp_withdraw_account_no", DataHolder.getInstance()!!.getStore(this).getString("lang_code"))

        val textinputifsccode: TextInputLayout = findViewById(R.id.textinputifsccode)
        textinputifsccode.hint= generic.getValueForKey("buyerapp_withdraw_ifsccode", DataHolder.getInstance()!!.getStore(this).getString("lang_code"))

        val textinputbankaddress: TextInputLayout = findViewById(R.id.ipbankaddress)
        textinputbankaddress.hint= generic.getValueForKey("buyerapp_withdraw_bank_address", DataHolder.getInstance()!!.getStore(this).getString("lang_code"))

        val btnupdate: ButtonMedium = findViewById(R.id.btnupdate)
        btnupdate.text= generic.getValueForKey("buyerapp_update", DataHolder.getInstance()!!.getStore(this).getString("lang_code"))
    }

    /**
     * Declared inner so it can call the activity's findViewById to reach the TextInputLayout for
     * its field.
     */
    inner class GenericTextWatcher(val view: EditText) : TextWatcher {

        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

        override fun afterTextChanged(editable: Editable) {
            val value = editable.toString()
            // Each branch maps an EditText id to its layout, for example edacno to
            // textinputaccountno; ids not listed here are ignored.
            when (view.id) {
                R.id.edbankname -> {
                    validateEditText(
                        value,
                        findViewById<TextInputLayout>(R.id.textinputbankname)
                    )
                }
                R.id.edholdername -> {
                    validateEditText(
                        value,
                        findViewById<TextInputLayout>(R.id.textinputholdername)
                    )
                }

                R.id.edacno -> {
                    validateEditText(
                        value,
                        findViewById<TextInputLayout>(R.id.textinputaccountno)
                    )
                }
                R.id.edifscET -> {
                    validateEditText(
                        value,
                        findViewById<TextInputLayout>(R.id.textinputifsccode)
                    )
                }

                R.id.edbankaddress -> {
                    validateEditText(
                        value,
                        findViewById<TextInputLayout>(R.id.ipbankaddress)
                    )
                }
            }
        }

        /**
         * A field emptied to "" gets an empty-string error instead of a message. Any non-empty
         * text clears the error, even a single space, because TextUtils.isEmpty(" ") is false.
         */
        private fun validateEditText(value: Any, inputLayoutaddress: TextInputLayout) {
            if (!TextUtils.isEmpty(value.toString())) {
                inputLayoutaddress.error = null
            } else {
                inputLayoutaddress.error = ""
            }
        }
    }

    /**
     * The back icon calls onBackPressed. The update button passes the binding, the label manager
     * and this activity to the view model. Nothing here shows progress; that happens only when
     * loaderLiveData emits.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.back -> {
                onBackPressed()
            }
            R.id.btnupdate -> {
                model!!.editbankdetail(activitybinding,generic,this)
            }
        }
    }

    /**
     * Any selected menu item, including the toolbar home button, finishes the activity before the
     * default handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return super.onOptionsItemSelected(item)
    }
}
