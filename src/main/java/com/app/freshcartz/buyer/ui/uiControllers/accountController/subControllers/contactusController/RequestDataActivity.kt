/*
 * Shows a screen where the user requests their data. It prefills name and email from the
 * DataHolder store, localizes labels through LabelManager, and on send passes the whole layout
 * binding to ContactUsViewModel.requestData. It observes the view model's result LiveData to hide
 * progress and act on the reply status, and its error LiveData to show a toast. A link opens the
 * stored privacy URL in Chrome.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.contactusController

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityRequestDataBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class RequestDataActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding:ActivityRequestDataBinding
    var token: String? = null
    var model: ContactUsViewModel? = null
    lateinit var generic: LabelManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_request_data)
        generic = LabelManager(this@RequestDataActivity)
        token = DataHolder.instance!!.token
        // The view model is scoped to this activity, so it and its retained LiveData values
        // survive configuration changes.
        model = ViewModelProvider(this).get(ContactUsViewModel::class.java)
        val title = findViewById<TextView>(R.id.toolbar_text)
        title.text = generic.getValueForKey("buyerapp_profile_requestData", DataHolder.instance!!.getStore(this@RequestDataActivity).getString("lang_code"))
        val edname = findViewById<EditText>(R.id.edname)
        // Null checks let layouts without these views still load; the link and policy texts below
        // are guarded the same way.
        if (edname != null) {
            edname.setText(DataHolder.instance!!.getStore(this@RequestDataActivity).getString("user_name"))
        }
        val edemail = findViewById<EditText>(R.id.edemail)
        if (edemail != null) {
            edemail.setText(DataHolder.instance!!.getStore(this@RequestDataActivity).getString("user_email"))
        }
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<TextViewRegular>(R.id.click_here).setOnClickListener(this)
        findViewById<ButtonMedium>(R.id.btnsend).setOnClickListener(this)
        if (findViewById<TextViewRegular>(R.id.click_here) != null) {
            findViewById<TextViewRegular>(R.id.click_here).text =
                generic.getValueForKey(
                    "buyerapp_click_here",
                    DataHolder.instance!!.getStore(this@RequestDataActivity).getString("lang_code")
                )
        }
        if (findViewById<TextViewRegular>(R.id.read_policies) != null) {
            findViewById<TextViewRegular>(R.id.read_policies).text =
                generic.getValueForKey(
                    "buyerapp_agree_privacy_policy",
                    DataHolder.instance!!.getStore(this@RequestDataActivity).getString("lang_code")
                )
        }
        // LiveData keeps its last value, so after a recreation this observer receives the previous
        // reply again and repeats its branch. SUCCESS toasts and closes, LOGIN_AGAIN toasts and
        // opens login, maintenance opens its screen, and any other status only toasts.
        this.model!!.onRequestUpdate().observe(this, androidx.lifecycle.Observer { data ->
            hideProgress()
            if (data.status.equals(Constants.SUCCESS)) {
                Utility.showToast(this@RequestDataActivity, data.msg)
                finish()
            } else if (data.status.equals(Constants.LOGIN_AGAIN)) {
                Utility.showToast(this@RequestDataActivity, data.msg)
                Utils.startLoginActivity(this@RequestDataActivity)
            } else if (data.status.equals(Constants.SITE_UNDER_MAINTAINCE)) {
                Utils.showSiteUnderMaintainceActivity(this@RequestDataActivity)
            } else {
                showToast(data.msg)
            }
        })
        model!!.onError().observe(this, androidx.lifecycle.Observer { onError ->
            hideProgress()
            Utility.showToast(this@RequestDataActivity, onError.errorMsg)
        })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.back -> {
                finish()
            }
            R.id.btnsend -> {

                // Only the message is checked, on untrimmed text, so whitespace-only input passes;
                // name and email are sent as they are.
                if (binding.edmessage.text.length == 0) {
                    Utility.showToast(
                        this@RequestDataActivity,
                        getString(R.string.buyerapp_message_enter_message)
                    )
                } else {
                    // Without a network nothing happens: no progress, no toast and no request.
                    if (isNetworkAvailable) {
                        showProgress()
                        model?.requestData(binding)
                    }
                }
            }
            R.id.click_here -> {
                try {
                    val url =
                        DataHolder.instance!!.getStore(this@RequestDataActivity).getString("privacy_link")
                    // A missing link becomes an empty Uri rather than a null argument to parse.
                    val uri = Uri.parse(url ?: "")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Restricts the intent to Chrome; if it is not installed, startActivity throws
                    // ActivityNotFoundException, which the catch below turns into a toast.
                    intent.setPackage("com.android.chrome")
                    startActivity(intent)
                } catch (e: ActivityNotFoundException
                ) {
                    Utility.logD("Exception: ${e.localizedMessage}")
                    Utility.showToast(this@RequestDataActivity, "App not found")
                }
            }
        }
    }
}
