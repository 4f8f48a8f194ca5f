/*
 * Shows the new-password form with texts looked up through LabelManager in the stored language,
 * and sends the reset through ChangePhoneNumberViewModel when submitted online. The outcome
 * arrives through three LiveData streams: a loader stream that shows progress, a result stream
 * that hides it, shows the server message and on success moves to login, and an error stream that
 * hides progress and shows the error text.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changePhoneNumberController

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityResetPwdBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.utils.Constants

/**
 * Sets a new password after the reset code was validated. Needs the "TOKEN" and "USER_ID" extras
 * of the forgot-password flow; on success the login screen opens on a cleared task.
 */
class ResetPasswordActivity : BaseActivity() {

    lateinit var binding: ActivityResetPwdBinding
    private lateinit var model: ChangePhoneNumberViewModel
    lateinit var generic: LabelManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reset_pwd)
        generic = LabelManager(this)
        model = ViewModelProvider(this)[ChangePhoneNumberViewModel::class.java]
        // A missing extra becomes an empty string and is still sent with the reset request.
        val userId = intent.getStringExtra("USER_ID") ?: ""
        val token = intent.getStringExtra("TOKEN") ?: ""
        val langCode = DataHolder.getInstance().getStore(this).getString("lang_code")
        findViewById<TextView>(R.id.toolbar_text).text = generic.getValueForKey("buyerapp_forgotpwd_forgetpwd", langCode)
        binding.txtDummy.text = generic.getValueForKey("buyerapp_forgotpwd_heading", langCode)
        binding.txtHeader.text = generic.getValueForKey("buyerapp_forgotpwd_recover_pwd_reset_label", langCode)
        binding.inputLayoutPassword.hint = generic.getValueForKey("buyerapp_new_password", langCode)
        binding.inputLayoutConfirmPassword.hint = generic.getValueForKey("buyerapp_confirm_password", langCode)
        binding.txtPasswordNotes.text = generic.getValueForKey("buyerapp_password_note", langCode)
        binding.btnResetPwd.text = generic.getValueForKey("buyerapp_forgot_submit", langCode)
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }

        binding.btnResetPwd.setOnClickListener {
            hideSoftKeyboard()
            // Offline, no request is made.
            if (isNetworkAvailable()) {
                // The view model gets the binding and the label manager rather than the typed
                // passwords.
                model.callResetPasswordAPI(binding, generic, this, userId, token)
            }
        }
        model.loaderLiveData.observe(this, Observer { showProgress() })
        model.onResetPwd().observe(this, Observer {
            hideProgress()
            showToast(it.msg)
            // status arrives as text and is parsed with toInt, so it must be numeric for this
            // check to run.
            if (it.status.toInt() == Constants.SUCCESS) {
                // CLEAR_TASK together with NEW_TASK drops the whole existing back stack, so Back
                // from the login screen cannot return to the reset flow.
                startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
                finish()
            }
        })
        // Also hides the progress that the loader stream showed.
        model.changeupdateprofileError.observe(this, Observer {
            hideProgress()
            showToast(it.errorMsg)
        })
    }
}
