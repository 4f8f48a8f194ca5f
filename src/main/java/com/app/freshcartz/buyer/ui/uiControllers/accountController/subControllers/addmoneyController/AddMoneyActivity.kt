/*
 * Shows the wallet top-up screen, where the user either taps a preset amount tag or types an
 * amount, and the add-money button hands the binding to AddMoneyViewModel. Results come back
 * through LiveData observers registered in onCreate after the binding and model exist. A progress
 * emission shows a spinner. A success opens WebViewActivity with the returned order id and
 * temporary token. A login-again status sends the user to login, a maintenance status opens the
 * maintenance screen, and anything else shows a toast. All visible labels come from LabelManager,
 * keyed by the stored language code.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.addmoneyController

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
import co.lujun.androidtagview.TagView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityAddMoneyBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class AddMoneyActivity : BaseActivity(), View.OnClickListener {
    var model: AddMoneyViewModel? = null
    var addmoneybinding: ActivityAddMoneyBinding? = null
    var activity: AddMoneyActivity? = null
    lateinit var generic: LabelManager
    /**
     * Preset amounts are formatted with the default currency symbol when the activity object is
     * constructed, so DataHolder.instance must already exist at that point.
     */
    val amountarray: MutableList<String> =  mutableListOf(DataHolder.instance!!.getDefaultCurrencyWithSymbol("100"), DataHolder.instance!!.getDefaultCurrencyWithSymbol("200"), DataHolder.instance!!.getDefaultCurrencyWithSymbol("500"), DataHolder.instance!!.getDefaultCurrencyWithSymbol("1000"), DataHolder.instance!!.getDefaultCurrencyWithSymbol("1500"), DataHolder.instance!!.getDefaultCurrencyWithSymbol("2000"))
    /**
     * Holds the amount last copied from a tapped tag; typing in the field does not update it.
     */
    var selected_amount: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        addmoneybinding = DataBindingUtil.setContentView(this, R.layout.activity_add_money)
        model = ViewModelProvider(this).get(AddMoneyViewModel::class.java)
        // Current wallet balance is supplied by the launching screen under "walletamount"; if the
        // extra is missing, the field gets null text.
        addmoneybinding!!.walletAmount.setText(intent!!.getStringExtra("walletamount"))
        addmoneybinding!!.tags.setTags(amountarray)
        generic = LabelManager(activity)
        setLabels()
        try{
            addmoneybinding!!.tags.setOnTagClickListener(object : TagView.OnTagClickListener {
                override fun onTagLongClick(position: Int, text: String) {

                }
                override fun onTagClick(position: Int, text: String) {
                    addmoneybinding!!.tags.selectTagView(position)
                    // Keeps only letters, digits and spaces, so a label such as "$1,000" becomes
                    // "1000" before it fills the field.
                    val amount = text.replace("[^A-Za-z0-9 ]".toRegex(), "")
                    addmoneybinding!!.amount.setText(amount)
                    // Reads back the same field the line above filled, so selected_amount equals
                    // the stripped tag text.
                    selected_amount = findViewById<EditText>(R.id.amount).text.toString()
                    // Places the cursor after the filled-in amount so further typing appends to
                    // it.
                    addmoneybinding!!.amount.setSelection(findViewById<EditText>(R.id.amount).text.toString().length)
                }

                override fun onSelectedTagDrag(position: Int, text: String) {

                }
                override fun onTagCrossClick(position: Int) {

                }
            })
        }catch (e: Exception){

        }



        addmoneybinding!!.amount.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Re-checks the field on every edit so the error state follows whether it is
                // empty.
                validateEditText(s!!)
            }
        })

        // A success response starts the payment web page, passing it the order id, the temporary
        // token and a localized title.
        model!!.onaddmoney()!!.observe(this, Observer { register: AddMoneyResponse ->
            hideProgress()
            if (register.status.equals(Constants.SUCCESS)) {
               startActivity(Intent(activity, WebViewActivity::class.java).putExtra("ORDER_ID", register.data.order_id).putExtra("TEMP_TOKEN", register.data.temp_token).putExtra("TITLE", generic.getValueForKey("buyerapp_wallet_add_money", DataHolder.instance!!.getStore(activity).getString("lang_code"))))
            } else if (register.status.equals(Constants.LOGIN_AGAIN)) {
                // The server message is shown first, then the login screen is started.
                Utility.showToast(activity, register.msg)
                Utils.startLoginActivity(activity)
            } else if (register.status.equals(Constants.SITE_UNDER_MAINTAINCE)) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                showToast(register.msg)
            }
        })
        model!!.onaddmoneyError()!!.observe(this,
            Observer { err: OnError ->
                hideProgress()
                showToast(err.errorMsg)
            })
        // Every emission shows progress whatever its value; only the response and error observers
        // hide it.
        model!!.progressDialogLiveData.observe(this,
            Observer { show: String? ->

                showProgress()
            })

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        findViewById<ButtonMedium>(R.id.add_money).setOnClickListener(this)
    }

    /**
     * Each text is looked up by key for the language code held in the DataHolder store, so the
     * screen follows the user's chosen language.
     */
    private fun setLabels() {
        findViewById<TextView>(R.id.toolbar_text).setText(generic.getValueForKey("buyerapp_wallet_add_money", DataHolder.instance!!.getStore(activity).getString("lang_code")))
        findViewById<TextViewBold>(R.id.moneyInWallet).setText(generic.getValueForKey("buyerapp_wallet_money_in_wallet", DataHolder.instance!!.getStore(activity).getString("lang_code")))
        findViewById<TextViewRegular>(R.id.wallet_balance).setText(generic.getValueForKey("buyerapp_wallet_wallet_bal", DataHolder.instance!!.getStore(activity).getString("lang_code")))
        findViewById<ButtonMedium>(R.id.add_money).setText(generic.getValueForKey("buyerapp_wallet_add_money", DataHolder.instance!!.getStore(activity).getString("lang_code")))
        findViewById<TextViewBold>(R.id.txt_please_note).setText(generic.getValueForKey("buyerapp_please_note", DataHolder.instance!!.getStore(activity).getString("lang_code")))
        findViewById<TextViewRegular>(R.id.txt_add_money_note).setText(generic.getValueForKey("buyerapp_add_money_note", DataHolder.instance!!.getStore(activity).getString("lang_code")))
    }

    private fun validateEditText(s: Editable) {
       // Non-empty text clears the error with null; empty text passes an empty string instead.
       if (!TextUtils.isEmpty(s)) {
           addmoneybinding!!.inputLayoutamount.setError(null)
       } else {
           addmoneybinding!!.inputLayoutamount.setError("")
       }
    }

    override fun onClick(view: View?) {
       when (view!!.id) {
            R.id.add_money -> {

                // The view model receives the whole binding, the label manager and this activity,
                // and reads the amount from them itself; its result arrives through the observers
                // set up in onCreate.
                model!!.addmoney(addmoneybinding, generic, this)
            }
        }
    }

}
