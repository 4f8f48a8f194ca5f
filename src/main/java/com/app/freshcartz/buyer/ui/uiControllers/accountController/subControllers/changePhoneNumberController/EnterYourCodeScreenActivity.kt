/*
 * Collects a one-time code from the user, sends it to ChangePhoneNumberViewModel for checking, and
 * offers a resend by text or email once a 30-second countdown ends. onCreate reads intent extras
 * that pick the flow ("Account", "Register" or "Forgot" in FROM_WHERE), sizes the code boxes,
 * registers observers on the view model's LiveData results and then starts the timer. Clicks
 * trigger validate or resend calls, and the observers act on each reply's status by returning a
 * result, navigating, or showing a toast. The text watcher keeps userOtp current, and startTimer
 * owns countDownTimer until onDestroy cancels it.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changePhoneNumberController

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityOtpPhoneBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import android.widget.ImageView
import com.mukesh.OtpView
import android.widget.TextView

class EnterYourCodeScreenActivity : BaseActivity(), View.OnClickListener {
    /**
     * Each of these getters calls findViewById again on every access rather than holding the view.
     */
    private val back: ImageView get() = findViewById(R.id.back)
    private val btnValidate: TextView get() = findViewById(R.id.btnValidate)
    private val otp_view: OtpView get() = findViewById(R.id.otp_view)
    private val relative_email_otp: View get() = findViewById(R.id.relative_email_otp)
    private val toolbar_text: TextView get() = findViewById(R.id.toolbar_text)
    private val txt_code: TextView get() = findViewById(R.id.txt_code)
    private val txt_dummy: TextView get() = findViewById(R.id.txt_dummy)
    private val txt_email_otp: TextView get() = findViewById(R.id.txt_email_otp)
    private val txt_in_label: TextView get() = findViewById(R.id.txt_in_label)
    private val txt_resend: TextView get() = findViewById(R.id.txt_resend)
    private val txt_timer: TextView get() = findViewById(R.id.txt_timer)

    private lateinit var model: ChangePhoneNumberViewModel
    var activitybinding: ActivityOtpPhoneBinding? = null
    /**
     * Set to this in onCreate and used as the context for toasts and the login redirect.
     */
    var activity: Activity? = null
    /**
     * In the Account flow this value is parsed with toInt for validateOtp, so it must be numeric
     * there; the value "0" also keeps the email option hidden in startTimer.
     */
    private var userValidateOTP: String? = ""
    private var tokenForReset: String? = ""
    private var fromWhere: String? = ""
    private var userId: String? = ""
    private var userPh: String? = ""
    private var userPhDialCode: String? = ""
    private var userPhoneIsoCode: String? = ""
    /**
     * Starts empty, so pressing validate before typing shows the enter-code prompt instead of
     * making a call.
     */
    private var userOtp: String = ""
    /**
     * Read only so it can be passed back in the Account-flow result intent.
     */
    var isEmailConfigured: Boolean = false
    /**
     * Set to "1" by the email option and "0" by the resend option, and used only in the Account
     * flow.
     */
    var send_on_email: String = ""
    lateinit var generic: LabelManager
    var screen_type: String? = ""
    /**
     * At most one timer runs, because startTimer cancels the old one before replacing it.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        activitybinding = DataBindingUtil.setContentView(this, R.layout.activity_otp_phone)
        generic = LabelManager(this)
        model = ViewModelProvider(this).get(ChangePhoneNumberViewModel::class.java)
        // getStringExtra gives null for any missing key, so these fields can be null despite their
        // empty defaults.
        screen_type = intent.getStringExtra("SCREEN_TYPE")
        userPh = intent.getStringExtra("USER_PHONE")
        userId = intent.getStringExtra("USER_ID")
        userPhDialCode = intent.getStringExtra("USER_PHONE_DIAL_CODE")
        userPhoneIsoCode = intent.getStringExtra("USER_PHONE_ISO_CODE")
        fromWhere = intent.getStringExtra("FROM_WHERE")
        tokenForReset = intent.getStringExtra("TOKEN")
        isEmailConfigured = intent.getBooleanExtra("IS_EMAIL_CONFIGURED", false)
        userValidateOTP = intent.getStringExtra("USER_VALIDATE_TYPE")
        // The box count comes from the stored otp_length; a missing or non-numeric value throws
        // here and stops the screen from opening.
        otp_view.setItemCount(DataHolder.getInstance()!!.getStore(this).getString("otp_length")!!.toInt())
        otp_view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Copies the whole current text on every change, so userOtp always holds exactly
                // what the boxes show.
                userOtp = s.toString()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        // On success the phone, validate type, server message and email flag go into a result
        // intent, and finish returns RESULT_OK to the screen that started this one.
        model.validateOtpForAccount!!.observe(this) {
            hideProgress()
            if (it.getStatus() == Constants.SUCCESS) {
                //Successfully validated
                var intent = Intent()
                intent.putExtra("user_phone", userPh)
                intent.putExtra("user_validate_otp", userValidateOTP)
                intent.putExtra("update_msg", it.getMsg())
                intent.putExtra("isEmailConfigured", isEmailConfigured)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else if (it.getStatus() == Constants.LOGIN_AGAIN) {
                Utility.showToast(activity, it.getMsg());
                Utils.startLoginActivity(activity);
            } else if (it.getStatus() == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this);
            } else {
                Utility.showToast(activity, it.getMsg());
            }
        }
        // On success the screen closes; a "Register" flow restarts at login with the old task
        // cleared, a "Forgot" flow opens the password reset screen with the token and user id, and
        // any other flow simply closes.
        model.onValidateOtp()!!.observe(this) {
            hideProgress()
            if (it.getStatus() == Constants.SUCCESS) {
                //Successfully validated
                Utility.showToast(activity, it.getMsg());
                // finish only marks the activity to close, so the startActivity calls below still
                // run from it.
                finish();
                if (fromWhere.equals("Register")) {
                    startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
                } else if (fromWhere.equals("Forgot")) {
                    startActivity(Intent(this, ResetPasswordActivity::class.java).putExtra("TOKEN", tokenForReset).putExtra("USER_ID", userId))
                }
            } else if (it.getStatus() == Constants.LOGIN_AGAIN) {
                Utility.showToast(activity, it.getMsg());
                Utils.startLoginActivity(activity);
            } else if (it.getStatus() == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this);
            } else {
                Utility.showToast(activity, it.getMsg());
            }
        }

        // A successful resend restarts the countdown, which disables both resend options again for
        // 30 seconds.
        model.onResendOtp()!!.observe(this) {
            hideProgress()
            when (it.status) {
                Constants.SUCCESS -> {
                    //Success
                    showToast(it.msg)
                    startTimer()
                }
                Constants.LOGIN_AGAIN -> {
                    Utility.showToast(activity, it.msg);
                    Utils.startLoginActivity(activity);
                }
                Constants.SITE_UNDER_MAINTAINCE -> {
                    Utils.showSiteUnderMaintainceActivity(this);
                }
                else -> {
                    Utility.showToast(activity, it.msg)
                }
            }

        }
        model.onResendOtpAccount()!!.observe(this) {
            hideProgress()
            when (it.status) {
                Constants.SUCCESS -> {
                    //Success
                    showToast(it.msg)
                    startTimer()

                }
                Constants.LOGIN_AGAIN -> {
                    Utility.showToast(activity, it.msg);
                    Utils.startLoginActivity(activity);
                }
                Constants.SITE_UNDER_MAINTAINCE -> {
                    Utils.showSiteUnderMaintainceActivity(this);
                }
                else -> {
                    Utility.showToast(activity, it.msg)
                }
            }

        }
        // Every loader event shows progress, and each result observer above hides it when its
        // reply arrives.
        model.loaderLiveData.observe(this, Observer {
            showProgress()
        })
        setLables()
        back.setOnClickListener(this)
        txt_resend.setOnClickListener(this)
        btnValidate.setOnClickListener(this)
        txt_email_otp.setOnClickListener(this)
        startTimer()
    }

    /**
     * Ticks every 1000 ms for 30000 ms in total. While ticking, both resend options are grey and
     * unclickable, and on finish they turn primary-coloured and clickable again. Both callbacks
     * also recompute the email row: it shows only when userValidateOTP is not "0" and the stored
     * user_email is non-empty. A null userValidateOTP counts as not "0", because the nullable
     * equals returns false.
     */
    private fun startTimer() {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(30000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                txt_resend.setTextColor(resources.getColor(R.color.grey_text))
                txt_resend.isClickable = false
                if (!userValidateOTP.equals("0")) {
                    // The !! throws if the store has no user_email entry.
                    var user_email = DataHolder.getInstance()!!.getStore(this@EnterYourCodeScreenActivity).getString("user_email")!!;
                    if (user_email.isNotEmpty()) {
                        relative_email_otp.setVisibility(View.VISIBLE)
                    } else {
                        relative_email_otp.setVisibility(View.GONE)
                    }
                } else {
                    relative_email_otp.setVisibility(View.GONE)
                }
                txt_email_otp.setTextColor(resources.getColor(R.color.grey_text))
                txt_email_otp.isClickable = false
                // Whole seconds left, kept under 60; for example 29400 ms gives 29 and shows
                // "00:29", and 7900 ms gives 7 and is padded to "00:07".
                val seconds = (millisUntilFinished / 1000) % 60
                if (seconds < 10) {
                    txt_timer.text = "00:0$seconds"
                } else {
                    txt_timer.text = "00:$seconds"
                }
            }

            override fun onFinish() {
                txt_resend.setTextColor(resources.getColor(R.color.colorPrimary))
                txt_resend.isClickable = true
                if (!userValidateOTP.equals("0")) {
                    var user_email = DataHolder.getInstance()!!.getStore(this@EnterYourCodeScreenActivity).getString("user_email")!!;
                    if (user_email.isNotEmpty()) {
                        relative_email_otp.setVisibility(View.VISIBLE)
                    } else {
                        relative_email_otp.setVisibility(View.GONE)
                    }
                } else {
                    relative_email_otp.setVisibility(View.GONE)
                }
                txt_email_otp.setTextColor(resources.getColor(R.color.colorPrimary))
                txt_email_otp.isClickable = true
            }
        }.start()
    }

    /**
     * Each label is looked up again by key for the stored lang_code; the code prompt also has the
     * phone number appended after a space.
     */
    private fun setLables() {
        txt_dummy.setText(generic.getValueForKey("buyerapp_enter_your_code", DataHolder.getInstance()!!.getStore(this).getString("lang_code")))
        txt_code.setText(generic.getValueForKey("buyerapp_please_type_the_verification_code", DataHolder.getInstance()!!.getStore(this).getString("lang_code")) + " " + userPh)
        btnValidate.setText(generic.getValueForKey("buyerapp_validate_otp", DataHolder.getInstance()!!.getStore(this).getString("lang_code")))
        txt_resend.setText(generic.getValueForKey("buyerapp_resend", DataHolder.getInstance()!!.getStore(this).getString("lang_code")))
        txt_email_otp.setText(generic.getValueForKey("buyerapp_send_otp_on_email", DataHolder.getInstance()!!.getStore(this).getString("lang_code")))
        txt_in_label.setText(generic.getValueForKey("buyerapp_in", DataHolder.getInstance()!!.getStore(this).getString("lang_code")))
        toolbar_text.setText(generic.getValueForKey("buyerapp_validate_otp_toolbar", DataHolder.getInstance()!!.getStore(this).getString("lang_code")))
    }

    /**
     * Cancelling stops later ticks from updating views of a destroyed activity.
     */
    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                onBackPressed()
            }
            R.id.btnValidate -> {
                // The minimum is fixed at 4 characters and does not depend on the otp_length box
                // count; for example "123" is rejected and "1234" is sent.
                if (userOtp == "" || userOtp.length < 4) {
                    showToast(generic.getValueForKey("buyerapp_enter_your_code", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
                } else {
                    // The Account flow passes userValidateOTP as an Int, and every other flow
                    // passes userId; the !! and toInt throw on null or non-numeric input.
                    if (fromWhere.equals("Account")) {
                        model.validateOtp(activitybinding, generic, this, userValidateOTP!!.toInt(), userOtp)
                    } else {
                        model.validateOtpForSignUp(activitybinding, generic, this, userId!!.toInt(), userOtp)
                    }
                }
            }
            // In the Register and Forgot flows this option makes the same resendOTPForSignUp call
            // as the resend option, so the email channel is chosen separately only in the Account
            // flow.
            R.id.txt_email_otp -> {
                if (fromWhere.equals("Register")) {
                    model.resendOTPForSignUp(activitybinding, generic, this, userId!!)
                } else if (fromWhere.equals("Forgot")) {
                    model.resendOTPForSignUp(activitybinding, generic, this, userId!!)
                } else {
                    send_on_email = "1"
                    model.resendOTPForAccount(send_on_email)
                }
            }
            // Clickable only after the countdown ends, because each tick disables it.
            R.id.txt_resend -> {
                if (fromWhere.equals("Register")) {
                    model.resendOTPForSignUp(activitybinding, generic, this, userId!!)
                } else if (fromWhere.equals("Forgot")) {
                    model.resendOTPForSignUp(activitybinding, generic, this, userId!!)
                } else {
                    send_on_email = "0"
                    model.resendOTPForAccount(send_on_email)
                }
            }
        }
    }
}
