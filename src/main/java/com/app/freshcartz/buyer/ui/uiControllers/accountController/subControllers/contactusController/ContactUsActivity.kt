/*
 * Shows a contact-us form with name, email, phone and message fields, labelled through
 * LabelManager for the stored language code, and submits it through ContactUsViewModel when the
 * send button is tapped. Two LiveData streams from the view model drive the screen: the error
 * stream switches the progress indicator, and the result stream maps the server status to a
 * snackbar followed by closing, a re-login, the maintenance screen, or a toast. Text watchers on
 * each field set or clear the matching layout's error while the user types.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.contactusController

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityContactUsBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

class ContactUsActivity : BaseActivity(), View.OnClickListener {
    var activity: ContactUsActivity? = null
    var contactusbinding: ActivityContactUsBinding? = null
    var token: String? = null
    var model: ContactUsViewModel? = null
    /**
     * Set in onCreate before setLabels and the title lookup use it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var generic: LabelManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this@ContactUsActivity
        contactusbinding = DataBindingUtil.setContentView(this, R.layout.activity_contact_us)
        generic = LabelManager(activity!!)
        token =  DataHolder.getInstance()!!.getToken()
        model = ViewModelProvider(this as ViewModelStoreOwner).get(ContactUsViewModel::class.java)
        model!!.oncontactus().observe(this as LifecycleOwner, Observer<CommonData?> {
            // Hiding progress first means every result, whatever its status, clears the spinner
            // started by the empty-message error emission.
            hideProgress()
            // Status checks run in order: SUCCESS shows a snackbar and then closes the screen,
            // LOGIN_AGAIN sends the user to login, maintenance opens its own screen, and any other
            // status just shows the message as a toast.
            if (it!!.status.equals(Constants.SUCCESS)) {
               showSnackbar(it.msg)
            } else if (it.status.equals(Constants.LOGIN_AGAIN)) {
                Utility.showToast(activity!!, it.msg)
                Utils.startLoginActivity(activity!!)
            }
            else if (it.status.equals(Constants.SITE_UNDER_MAINTAINCE)) {
                Utils.showSiteUnderMaintainceActivity(this@ContactUsActivity)
            } else {
                showToast(it.msg)
            }
        })
        // The empty-message emission posted before the request shows progress; a failure hides it.
        model!!.oncontactusError().observe(this as LifecycleOwner) { if (it.errorMsg.isEmpty()) showProgress() else hideProgress() }
        (findViewById<View>(R.id.toolbar_text) as TextView).text = generic.getValueForKey("buyerapp_profile_contactus",  DataHolder.getInstance()!!.getStore(activity!!).getString("lang_code"))
        (findViewById<View>(R.id.back) as ImageView).setOnClickListener(this)
        (findViewById<View>(R.id.btnsend) as ButtonMedium).setOnClickListener(this)
        (findViewById<View>(R.id.edname) as EditText).addTextWatcherListener()
        (findViewById<View>(R.id.edemail) as EditText).addTextWatcherListener()
        (findViewById<View>(R.id.edmessage) as EditText).addTextWatcherListener()
        (findViewById<View>(R.id.edphone) as EditText).addTextWatcherListener()
        // Runs after the binding exists, because every hint is written through contactusbinding.
        setLabels() ;
    }

    private fun setLabels() {
        contactusbinding!!.inputLayoutName.hint = generic.getValueForKey("buyerapp_register_labelname",  DataHolder.getInstance()!!.getStore(activity!!).getString("lang_code"))
        contactusbinding!!.inputLayoutEmail.hint = generic.getValueForKey("buyerapp_register_email",  DataHolder.getInstance()!!.getStore(activity!!).getString("lang_code"))
        contactusbinding!!.inputLayoutPhone.hint = generic.getValueForKey("buyerapp_contact_us_phone_number",  DataHolder.getInstance()!!.getStore(activity!!).getString("lang_code"))
        contactusbinding!!.edmessage.hint= generic.getValueForKey("buyerapp_contact_us_message",  DataHolder.getInstance()!!.getStore(activity!!).getString("lang_code"))
        contactusbinding!!.btnsend.text= generic.getValueForKey("buyerapp_forgot_submit",  DataHolder.getInstance()!!.getStore(activity!!).getString("lang_code"))
    }

    // Clears or sets the error of the matching input layout as the field's text changes
    private fun EditText.addTextWatcherListener() {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Inside the TextWatcher, id resolves to the receiving EditText, so each field
                // validates only its own TextInputLayout; for example, typing in edphone updates
                // inputLayoutPhone.
                if (id == R.id.edname) {
                    validateEditText(s, this@ContactUsActivity.findViewById(R.id.inputLayoutName))
                }
                if (id == R.id.edemail) {
                    validateEditText(s, this@ContactUsActivity.findViewById(R.id.inputLayoutEmail))
                }
                if (id == R.id.edphone) {
                    validateEditText(s, this@ContactUsActivity.findViewById(R.id.inputLayoutPhone))
                }
                if (id == R.id.edmessage) {
                    validateEditText(s, this@ContactUsActivity.findViewById(R.id.inputLayoutMessage))
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
    }

    /**
     * TextUtils.isEmpty treats both null and zero-length text as empty, so deleting the last
     * character takes the else branch.
     */
    internal fun validateEditText(s: Editable?, editText: TextInputLayout) {
        if (!TextUtils.isEmpty(s)) {
            editText.error = null
        } else {
            editText.error = ""
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finish()
            // Reading the fields, validating them and building the request are all handed to the
            // view model, which gets the binding, the label manager and this activity.
            R.id.btnsend -> model!!.contactus(contactusbinding!!,generic,this@ContactUsActivity)
        }
    }

    fun showSnackbar(msg : String){
        // The snackbar is attached to the coordinate_contact CoordinatorLayout, so that view must
        // exist in activity_contact_us.
        val coordinate = findViewById<View>(R.id.coordinate_contact) as CoordinatorLayout
        val snackbar : Snackbar = Snackbar.make(coordinate, msg, Snackbar.LENGTH_LONG)
        snackbar.show()
        // A no-argument Handler posts to the current thread's looper, here the main thread, so the
        // activity finishes 2000 ms after the snackbar appears, whatever its LENGTH_LONG duration.
        Handler().postDelayed({
            finish()
        }, 2000)
    }

}
