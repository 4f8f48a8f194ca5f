/*
 * Runs the change-password screen. It fills the toolbar, hints, button and note from LabelManager
 * in the stored language, adds live empty-field checks to the three password inputs, and hands the
 * submit click to ChangePasswordViewModel. The view model reports back through three LiveData
 * streams that this activity observes: a loader signal that shows progress, a CommonData result
 * whose status picks between a toast, a return to login or the maintenance screen, and an OnError
 * whose message is shown. Both result observers hide progress, so a request that shows the loader
 * hides it on either path.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changepasswordController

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityChangePasswordBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium
import com.google.android.material.textfield.TextInputLayout

class ChangePasswordActivity : BaseActivity(), View.OnClickListener {
    var model: ChangePasswordViewModel? = null
    var token: String? = null
    private var binding: ActivityChangePasswordBinding? = null

    lateinit var generic: LabelManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_password)
        generic = LabelManager(this)
        token = DataHolder.getInstance()!!.token
        // Only an empty token sends the user to LoginActivity; a null token does not equal the
        // empty string. In either case the setup below still runs, because the activity is not
        // finished here.
        if (token == "") {
            startActivity(Intent(this, LoginActivity::class.java))
        }

        // Each label lookup reads lang_code from the DataHolder store at that moment, so the text
        // follows the language saved when the screen is created.
        findViewById<TextView>(R.id.toolbar_text).setText(
            generic.getValueForKey(
                "buyerapp_profile_change_pwd",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }

        // ViewModelProvider scopes the model to this activity, so its LiveData outlive a
        // configuration change, and a new observer is handed the latest value again.
        model = ViewModelProvider(this).get(ChangePasswordViewModel::class.java)
        model!!.onChangePassword()!!.observe(this, Observer {
            hideProgress()
            // SUCCESS and LOGIN_AGAIN both send the user back to login after a toast, and
            // SITE_UNDER_MAINTAINCE opens its screen without a toast. Any other status only shows
            // the server message.
            if (it.status == Constants.SUCCESS) {
                showToast(it.msg)
                Utils.startLoginActivity(this)
            } else if (it.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(this, it.msg)
                Utils.startLoginActivity(this)
            } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                showToast(it.msg)
            }
        })
        model!!.onChangePasswordError()!!.observe(this, Observer {
            hideProgress()
            showToast(it.errorMsg)
        })
        // The posted string is ignored: every emission shows progress, including a repeat of the
        // same value.
        model!!.loaderLiveData.observe(this, Observer {
            showProgress()
        })

        // Only btnSend is routed to onClick; the back image has its own lambda that finishes the
        // activity.
        findViewById<ButtonMedium>(R.id.btnSend).setOnClickListener(this)
        binding!!.etCurrentPassword.addTextChangedListener(
            GenericTextWatcher(
                binding!!.etCurrentPassword
            )
        )
        binding!!.etNewPassword.addTextChangedListener(GenericTextWatcher(binding!!.etNewPassword))
        binding!!.etConfirmPassword.addTextChangedListener(
            GenericTextWatcher(
                binding!!.etConfirmPassword
            )
        )
        setLabels()
    }

    private fun setLabels() {
        findViewById<TextInputLayout>(R.id.inputLayoutCurrentPassword).setHint(
            generic.getValueForKey(
                "buyerapp_current_password",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )
        findViewById<TextInputLayout>(R.id.inputLayoutNewPassword).setHint(
            generic.getValueForKey(
                "buyerapp_new_password",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )
        findViewById<TextInputLayout>(R.id.inputLayoutConfirmPassword).setHint(
            generic.getValueForKey(
                "buyerapp_confirm_password",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )
        findViewById<ButtonMedium>(R.id.btnSend).setText(
            generic.getValueForKey(
                "buyerapp_submit",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )
        findViewById<TextView>(R.id.txt_password_notes).setText(
            generic.getValueForKey(
                "buyerapp_password_note",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onClick(p0: View?) {
        when (p0!!.id) {
            // The live binding is passed so the view model can read the fields and write errors
            // onto the input layouts itself.
            R.id.btnSend ->
                model!!.changepassword(binding, generic, this)

            R.id.back ->
                onBackPressed()
        }

    }

    /**
     * Each watcher is bound to one EditText, and afterTextChanged maps that view's id to its
     * TextInputLayout. A new field needs its own case there.
     */
    inner class GenericTextWatcher(v: EditText) : TextWatcher {
        val view: EditText

        init {
            this.view = v
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(editable: Editable) {
            val text = editable.toString()
            when (view.getId()) {

                R.id.etCurrentPassword -> validateEditText(
                    text,
                    findViewById<TextInputLayout>(R.id.inputLayoutCurrentPassword)
                )
                R.id.etNewPassword -> validateEditText(
                    text,
                    findViewById<TextInputLayout>(R.id.inputLayoutNewPassword)
                )
                R.id.etConfirmPassword -> validateEditText(
                    text,
                    findViewById<TextInputLayout>(R.id.inputLayoutConfirmPassword)
                )
            }
        }

        /**
         * Any non-empty text clears the layout's error with null, so a message left by the view
         * model's validation goes away as soon as the user types. Empty text sets the error to the
         * empty string instead of a localized message.
         */
        private fun validateEditText(s: Any, inputLayout: TextInputLayout) {
            if (TextUtils.isEmpty((s).toString())) {
                inputLayout.error = ""
            } else {
                inputLayout.error = null
            }


        }
    }
}
