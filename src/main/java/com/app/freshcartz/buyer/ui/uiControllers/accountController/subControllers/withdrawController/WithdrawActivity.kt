/*
 * Lets a buyer ask to withdraw their wallet balance to a bank account. onCreate shows the amount
 * passed in the intent and sets translated labels. If the network is available, it also asks
 * EditbankdetailViewModel for the saved bank details and fills the form with them. Results from
 * both view models arrive as LiveData and are routed by a numeric status: success, log in again,
 * site under maintenance, or a toast. Submitting hands the binding and labels to
 * WithdrawViewModel, and a successful withdrawal closes the screen with RESULT_OK.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.withdrawController

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityWithdrawBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.editbankdetailController.EditbankdetailViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.google.android.material.textfield.TextInputLayout

class WithdrawActivity : BaseActivity(), View.OnClickListener {
    /**
     * These getters call findViewById on every read instead of caching the view, so they only work
     * after setContentView in onCreate has inflated the layout.
     */
    private val accountHolderName: EditText get() = findViewById(R.id.accountHolderName)
    private val accountNo: EditText get() = findViewById(R.id.accountNo)
    private val amount: EditText get() = findViewById(R.id.amount)
    private val bankname: EditText get() = findViewById(R.id.bankname)
    private val IfscCode: EditText get() = findViewById(R.id.IfscCode)
    private val inputLayoutAccountNo: TextInputLayout get() = findViewById(R.id.inputLayoutAccountNo)
    private val inputLayoutBankname: TextInputLayout get() = findViewById(R.id.inputLayoutBankname)
    private val inputLayoutHolderName: TextInputLayout get() = findViewById(R.id.inputLayoutHolderName)
    private val inputLayoutIfscCode: TextInputLayout get() = findViewById(R.id.inputLayoutIfscCode)
    private val inputLayoutamount: TextInputLayout get() = findViewById(R.id.inputLayoutamount)
    /**
     * Set to this in onCreate and used as the context for the withdraw result's login handling.
     */
    var activity: WithdrawActivity? = null
    var walletBinding: ActivityWithdrawBinding? = null
    var model: WithdrawViewModel? = null
    var editWithdrawDetail: EditbankdetailViewModel? = null
    /**
     * Must be assigned before setLabels runs and before submit is tapped, since both read it;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var generic: LabelManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this@WithdrawActivity
        walletBinding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw)
        model = ViewModelProvider(this).get(WithdrawViewModel::class.java)
        editWithdrawDetail=ViewModelProvider(this).get(EditbankdetailViewModel::class.java)
        // The balance text comes from the "walletamount" extra; when the extra is missing,
        // getStringExtra returns null and the field shows nothing.
        walletBinding!!.walletAmount.text=intent.getStringExtra("walletamount")
        generic = LabelManager(this)
        setLabels()
        // Without a network the bank-details request is never sent and no progress is shown, so
        // the user fills the form by hand.
        if (isNetworkAvailable) {
            showProgress()
            editWithdrawDetail!!.getBankdetail()
        }
        // Observers are registered after the request starts, which still works because LiveData
        // hands the latest value to an observer once the activity becomes active. Status arrives
        // as text and goes through toInt, so it must hold digits.
        editWithdrawDetail!!.onBankInfoData()!!.observe(this, Observer {
            hideProgress()
            // On success, five saved bank fields are copied into the form, including bankAddress,
            // which has no empty-field watcher.
            if (it.status!!.toInt() == Constants.SUCCESS) {
                walletBinding!!.bankname.setText(it.data!!.ub_bank_name)
                walletBinding!!.accountHolderName.setText(it.data!!.ub_account_holder_name)
                walletBinding!!.accountNo.setText(it.data!!.ub_account_number)
                walletBinding!!.IfscCode.setText(it.data!!.ub_ifsc_swift_code)
                walletBinding!!.bankAddress.setText(it.data!!.ub_bank_address)
            } else if (it.status!!.toInt() == Constants.LOGIN_AGAIN) {
                Utility.showToast(this, it.msg)
                Utils.startLoginActivity(this)
            } else if (it.status!!.toInt() == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                showToast(it.msg!!)
            }
        })
        // For a withdraw request, only success ends this screen; every other status leaves the
        // form open so the user can retry.
        model!!.onWithdraw()!!.observe(this, Observer {
            hideProgress()
            if (it.status!!.toInt() == Constants.SUCCESS) {
                // The launching activity receives RESULT_OK with an empty Intent, so no data
                // travels back.
                setResult(Activity.RESULT_OK, Intent())
                finish()
            } else if (it.status!!.toInt() == Constants.LOGIN_AGAIN) {
                Utility.showToast(activity, it.msg)
                Utils.startLoginActivity(activity)
            } else if (it.status!!.toInt() == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                showToast(it.msg!!)
            }
        })
        // Failures reported separately from status responses only hide the progress indicator and
        // show the error text.
        model!!.onWithdrawError()!!.observe(this, Observer {
            hideProgress()
            showToast(it?.errorMsg)
        })
        // Any value emitted here shows the progress indicator, whatever it holds; hiding it is
        // left to the result and error observers.
        model!!.progressDialogLiveData.observe(this, Observer {
            showProgress()
        })
        val cart = findViewById<View>(R.id.back) as ImageView
        cart.setOnClickListener(this)
        val submit_request = findViewById<View>(R.id.submit_request) as ButtonMedium
        submit_request.setOnClickListener(this)
        // Watchers go on the five fields the form needs; bankAddress and otherInfo get none, so
        // they are never flagged.
        addTextWatcherListener(amount)
        addTextWatcherListener(bankname)
        addTextWatcherListener(accountNo)
        addTextWatcherListener(accountHolderName)
        addTextWatcherListener(IfscCode)
    }

    // Marks the field's input layout with an error while the field is empty
    private fun addTextWatcherListener(edname: EditText) {
        edname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Each watcher belongs to one field, so exactly one of these id checks matches.
                // For example, deleting the last digit in accountNo leaves s empty and sets an
                // error on inputLayoutAccountNo.
                if (edname.id == R.id.amount) {
                    validateEditText(s!!, inputLayoutamount)
                }
                if (edname.id == R.id.bankname) {
                    validateEditText(s!!, inputLayoutBankname)
                }
                if (edname.id == R.id.accountHolderName) {
                    validateEditText(s!!, inputLayoutHolderName)
                }
                if (edname.id == R.id.IfscCode) {
                    validateEditText(s!!, inputLayoutIfscCode)
                }
                if (edname.id == R.id.accountNo) {
                    validateEditText(s!!, inputLayoutAccountNo)
                }
            }
        })

    }

    /**
     * Any text, even a single space, clears the error by setting it to null. Empty text sets the
     * error to an empty string, so the layout gets no message text.
     */
    internal fun validateEditText(s: Editable, inputLayout: TextInputLayout) {
        if (!TextUtils.isEmpty(s)) {
            inputLayout.error = null
        } else {
            inputLayout.error = ""
        }
    }

    /**
     * The clicked view is assumed non-null. Submit passes the binding, labels and this activity to
     * the view model, which reads the form from there; this method does no checking of its own.
     */
    override fun onClick(p0: View?) {
        when (p0!!.id) {
            R.id.back -> onBackPressed()
            R.id.submit_request -> model!!.Withdraw(walletBinding, generic, this)
        }
    }

    /**
     * Each label is looked up in LabelManager by key, using the language code from DataHolder's
     * store. The store is read again for every label.
     */
    private fun setLabels() {

        findViewById<TextView>(R.id.toolbar_text).text = generic.getValueForKey(
            "buyerapp_wallet_withdraw",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        findViewById<TextViewRegular>(R.id.txtwalletbalance).text = generic.getValueForKey(
            "buyerapp_wallet_wallet_bal",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        findViewById<TextInputLayout>(R.id.inputLayoutamount).hint = generic.getValueForKey(
            "buyerapp_withdraw_amount",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        findViewById<TextInputLayout>(R.id.inputLayoutBankname).hint = generic.getValueForKey(
            "buyerapp_withdraw_bank_name",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        findViewById<TextInputLayout>(R.id.inputLayoutHolderName).hint =
            generic.getValueForKey(
                "buyerapp_withdraw_account_holder_name",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        findViewById<TextInputLayout>(R.id.inputLayoutAccountNo).hint = generic.getValueForKey(
            "buyerapp_withdraw_account_no",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        findViewById<TextInputLayout>(R.id.inputLayoutIfscCode).hint = generic.getValueForKey(
            "buyerapp_withdraw_ifsccode",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        findViewById<EditText>(R.id.bankAddress).hint = generic.getValueForKey(
            "buyerapp_withdraw_bank_address",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        findViewById<EditText>(R.id.otherInfo).hint = generic.getValueForKey(
            "buyerapp_withdraw_other_info",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        // The submit button reuses the "buyerapp_forgot_submit" key rather than a
        // withdraw-specific one.
        findViewById<ButtonMedium>(R.id.submit_request).text = generic.getValueForKey(
            "buyerapp_forgot_submit",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
    }

}
