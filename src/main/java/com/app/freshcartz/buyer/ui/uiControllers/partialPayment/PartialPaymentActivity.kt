/*
 * Runs the payment step for an order and shop taken from the launching intent: it asks the shared
 * checkout view model for a payment summary, then shows the wallet balance, the net payable amount
 * and a list of payment methods. Ticking the wallet box fetches the summary again with the wallet
 * flag set. Picking a method in the adapter calls back into onMarkFavorite, which clears every
 * selection and marks the chosen one. Confirming sends the order, shop, wallet flag and chosen
 * method id. A successful reply opens PaymentActivity, filled from both that reply and the last
 * stored summary, so a summary must have loaded before methods are picked or a payment is
 * confirmed.
 */
package com.app.freshcartz.buyer.ui.uiControllers.partialPayment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityPartialPaymentBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.FavoriteListner
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.activities.PaymentActivity
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.ConfirmOrder
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.viewModel.CheckoutViewModel
import com.app.freshcartz.buyer.ui.uiControllers.partialPayment.adapter.PartialPaymentAdapter
import com.app.freshcartz.buyer.ui.uiControllers.partialPayment.model.ParialPayment
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold

class PartialPaymentActivity : BaseActivity(),
    FavoriteListner,
    View.OnClickListener,
    SwipeRefreshLayout.OnRefreshListener {
    // set Variables
    private lateinit var model: CheckoutViewModel
    var activityPartialPaymentBinding: ActivityPartialPaymentBinding? = null
    private lateinit var payAdapter: PartialPaymentAdapter
    private lateinit var paymentDetail: ParialPayment
    /**
     * Id of the chosen payment method; "0" means none is chosen.
     */
    private var selectedPayMethodId = "0"
    /**
     * Wallet flag sent to both the summary and the confirm requests: "1" when the wallet box was
     * ticked at the last fetch, otherwise "0".
     */
    private var is_wallet = "0"
    /**
     * Comes from the intent first, then is replaced by the order id in each successful summary, so
     * later requests use the server's value.
     */
    private var orderId = ""
    private var shopId = ""
    /**
     * Holds either "Wallet" or "OtherPaymentMathod", set by the fetch, reset and redirect steps.
     */
    private var selectedPayMethod = ""

    // Method Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityPartialPaymentBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_partial_payment
        ) as ActivityPartialPaymentBinding
        model = ViewModelProvider(this).get(CheckoutViewModel::class.java)
        // Must run before the fetch so that orderId and shopId are filled in for the first
        // request.
        getIntentData(intent)
        fetchPaymentSummary()
        // Registering after the request still delivers its result, since LiveData passes its
        // current value to a newly active observer.
        setObservers()
        setLabels()
        findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(this)
        findViewById<ImageView>(R.id.back).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextViewBold>(R.id.confirmTV).setOnClickListener {
            showProgress()
            // With the wallet ticked and no method picked, the method id sent is "0".
            model.confirmPartialOrder(orderId, shopId, is_wallet, selectedPayMethodId)

        }
        findViewById<CheckBox>(R.id.walletCB).setOnClickListener {
            // The box's new state decides the wallet flag of this fetch; the reply then sets the
            // box again from is_wallet_selected.
            fetchPaymentSummary()
        }
    }


    /**
     * Wraps the observer so that it sees only the first value. It observes forever, with no
     * lifecycle owner, and removes itself on that first change before forwarding the value.
     */
    fun <T> observeOnce(liveData: LiveData<T>, observer: Observer<T>) {
        liveData.observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                liveData.removeObserver(this) // Remove observer after first update
                observer.onChanged(value)
            }
        })
    }

    override fun onClick(v: View?) {
    }

    /**
     * The id is the method's position in payment_methods, as text. Every selection is cleared
     * first, so at most one method stays marked. Confirm is enabled when a method is marked or the
     * wallet box is ticked. For example, id "2" with isMark true marks payment_methods[2] and
     * stores its pmethod_id, while isMark false leaves nothing marked and the id "0".
     * paymentDetail is lateinit, so a successful fetch has to come before this call.
     */
    override fun onMarkFavorite(id: String, isMark: Boolean) {
        resetPayMethods()
        if (isMark) {
            findViewById<TextViewBold>(R.id.confirmTV).setBackgroundResource(R.drawable.btn_orange)
            findViewById<TextViewBold>(R.id.confirmTV).isClickable = true
            findViewById<TextViewBold>(R.id.confirmTV).isEnabled = true
        } else if (findViewById<CheckBox>(R.id.walletCB).isChecked) {
            findViewById<TextViewBold>(R.id.confirmTV).setBackgroundResource(R.drawable.btn_orange)
            findViewById<TextViewBold>(R.id.confirmTV).isClickable = true
            findViewById<TextViewBold>(R.id.confirmTV).isEnabled = true
        } else {
            findViewById<TextViewBold>(R.id.confirmTV).setBackgroundResource(R.drawable.btn_orange_disable)
            findViewById<TextViewBold>(R.id.confirmTV).isClickable = false
            findViewById<TextViewBold>(R.id.confirmTV).isEnabled = false
        }
        paymentDetail.data.payment_methods.get(id.toInt()).isSelected = isMark
        if (isMark) {
            selectedPayMethodId = (paymentDetail.data.payment_methods.get(id.toInt())).pmethod_id
        } else {
            selectedPayMethodId = "0"
        }
        payAdapter.notifyDataSetChanged()
    }


    /**
     * When offline, the swipe layout stays visible and its spinner stopped, and nothing is fetched.
     */
    override fun onRefresh() {
        if (isNetworkAvailable()) {
            showProgress()
            hideSoftKeyboard()
            findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            fetchPaymentSummary()
        } else {
            findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
        }
    }

// Custom Method
    private fun redirectToPay(data: ConfirmOrder) {
        // Both branches open PaymentActivity with the same extras. The URL, token and order id
        // come from the confirm reply, and the amount, item count and cart-keeping flags come from
        // the last summary. When sendToWeb is not "1", the server message is shown first.
        selectedPayMethod = "OtherPaymentMathod"
        val sendToWeb = data.data.sendToWeb
        if (sendToWeb == "1") {
            startActivity(
                Intent(
                    this,
                    PaymentActivity::class.java
                ).putExtra("paymentType", selectedPayMethod)
                    .putExtra("payUrl", data.data.payment_url)
                    .putExtra("tempToken", data.data.ttkn)
                    .putExtra("orderId", data.data.order_id)
                    .putExtra("amount", paymentDetail.data.order_net_amount)
                    .putExtra(
                        "items",
                        paymentDetail.data.cart_total_items
                    )
                    .putExtra(
                        "isMaintainCartOnPaymentCancel",
                        paymentDetail.data.maintain_cart_on_payment_cancel
                    )
                    .putExtra(
                        "isMaintainCartOnPaymentFailure",
                        paymentDetail.data.maintain_cart_on_payment_failure
                    )
            )
        } else {
            showToast(data.msg)
            startActivity(
                Intent(
                    this,
                    PaymentActivity::class.java
                ).putExtra("paymentType", selectedPayMethod)
                    .putExtra("payUrl", data.data.payment_url)
                    .putExtra("tempToken", data.data.ttkn)
                    .putExtra("orderId", data.data.order_id)
                    .putExtra("amount", paymentDetail.data.order_net_amount)
                    .putExtra(
                        "items",
                        paymentDetail.data.cart_total_items
                    )
                    .putExtra(
                        "isMaintainCartOnPaymentCancel",
                        paymentDetail.data.maintain_cart_on_payment_cancel
                    )
                    .putExtra(
                        "isMaintainCartOnPaymentFailure",
                        paymentDetail.data.maintain_cart_on_payment_failure
                    )
            )
        }
    }

    private fun setLabels() {
        // The toolbar title uses languageCode; the other labels read the language from the
        // "lang_code" entry in the DataHolder store.
        val labelManager = labelManager
        findViewById<TextView>(R.id.toolbar_text).text =
            getLabelManager().getValueForKey("buyerapp_payment_method", languageCode)
        findViewById<TextViewBold>(R.id.walletLblTV).text = labelManager.getValueForKey(
            "buyerapp_checkout_wallet_balance",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        findViewById<TextViewBold>(R.id.payMethodLBL).text = labelManager.getValueForKey(
            "buyerapp_checkout_payment_method",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        findViewById<TextViewBold>(R.id.confirmTV).text = labelManager.getValueForKey(
            "buyerapp_checkout_confirm_payment",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
        findViewById<TextViewBold>(R.id.confirmTV).text = labelManager.getValueForKey(
            "buyerapp_checkout_confirm_payment",
            DataHolder.getInstance()!!.getStore(this).getString("lang_code")
        )
    }

    /**
     * The box's checked state comes from the server here, not from the user's last tap.
     */
    private fun setWalletInfo(data: ParialPayment.Data) {
        orderId = data.order_id
        findViewById<TextViewBold>(R.id.total_paymentTV).text = data.order_net_amount
        findViewById<TextViewBold>(R.id.walletAmountTV).text = data.wallet_credits
        findViewById<CheckBox>(R.id.walletCB).isChecked = data.is_wallet_selected


        findViewById<TextViewBold>(R.id.payCardAmountTV).text =
            getLabelManager().getValueForKey(
                "buyerapp_checkout_net_payables",
                languageCode
            ) + ": " + data.amount_payable


        // The wallet card is hidden only when is_wallet_available is exactly "0"; any other value
        // shows it.
        if (data.is_wallet_available.equals("0")) {
            findViewById<CardView>(R.id.walletCard).visibility = View.GONE
        } else {
            findViewById<CardView>(R.id.walletCard).visibility = View.VISIBLE
        }
    }


    /**
     * Does nothing when offline. When the wallet box is ticked, confirm is enabled at once, since
     * the wallet alone can pay. Otherwise confirm stays off until a method is picked through
     * onMarkFavorite.
     */
    private fun fetchPaymentSummary() {
        if (isNetworkAvailable()) {
            showProgress()
            hideSoftKeyboard()
            val isChecked: Boolean = findViewById<CheckBox>(R.id.walletCB).isChecked()
            if (isChecked) {
                selectedPayMethod = "Wallet"
                findViewById<TextViewBold>(R.id.confirmTV).setBackgroundResource(R.drawable.btn_orange)
                findViewById<TextViewBold>(R.id.confirmTV).isClickable = true
                findViewById<TextViewBold>(R.id.confirmTV).isEnabled = true
                is_wallet = "1"
                model.partialPayments(orderId, shopId, is_wallet)
            } else {
                selectedPayMethod = "OtherPaymentMathod"
                findViewById<TextViewBold>(R.id.confirmTV).setBackgroundResource(R.drawable.btn_orange_disable)
                findViewById<TextViewBold>(R.id.confirmTV).isClickable = false
                is_wallet = "0"
                model.partialPayments(orderId, shopId, is_wallet)
            }
        }
    }

    private fun getIntentData(intent: Intent?) {
        // A missing extra gives null, and Kotlin's toString on null yields the text "null", which
        // is then stored as the id.
        orderId = intent?.getStringExtra("ORDER_ID").toString()
        shopId = intent?.getStringExtra("SHOP_ID").toString()
    }

    /**
     * Keeps "Wallet" mode when it is set and otherwise forces the other-method mode. It then
     * clears isSelected on every method by index and drops the chosen id back to "0".
     */
    private fun resetPayMethods() {
        selectedPayMethodId = "0"
        if (selectedPayMethod == "Wallet") {
        } else {
            selectedPayMethod = "OtherPaymentMathod"
        }
        var i = 0
        for (method in paymentDetail.data.payment_methods) {
            paymentDetail.data.payment_methods.get(i).isSelected = false
            i++
        }
    }

    /**
     * Builds a new adapter on each successful fetch, from the current summary's method list, with
     * this activity as its selection listener.
     */
    private fun setPayMethodsAdapter() {
        val mLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.payMethodsRV)?.setLayoutManager(mLayoutManager)
        payAdapter = PartialPaymentAdapter(
            this,
            paymentDetail.data.payment_methods,
            this
        )
        findViewById<RecyclerView>(R.id.payMethodsRV)?.setAdapter(payAdapter)
    }

    private fun setObservers() {
        // Success, login-again and maintenance statuses reach the detailed branches; any other
        // status just shows the message and hides progress.
        model.onPartialOrder()!!.observe(this, Observer {
            if (it.status == Constants.SUCCESS || it.status == Constants.LOGIN_AGAIN || it.status == Constants.SITE_UNDER_MAINTAINCE) {
                hideProgress()
                if (it.status == Constants.SUCCESS) {
                    redirectToPay(it)
                } else if (it.status == Constants.LOGIN_AGAIN) {
                    Utility.showToast(this, it.msg)
                    Utils.startLoginActivity(this)
                } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                    Utils.showSiteUnderMaintainceActivity(this)
                } else
                    showToast(it.msg)
                hideSoftKeyboard()
            } else {
                showToast(it.msg)
                hideProgress()
            }
        })

        // The swipe spinner and progress stop for every status. On SUCCESS, the summary is stored
        // for the other methods and its order id is saved to the store. Wallet info is filled in,
        // the methods card is shown only when the list has entries, and all selections are
        // cleared. On FAILURE, the message is shown and the screen closes.
        model.onFetchPartialPayment()?.observe(this, Observer { paymentDetail ->
            findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
            hideProgress()
            if (paymentDetail.status == Constants.SUCCESS) {
                findViewById<TextViewBold>(R.id.walletLblTV).visibility = View.VISIBLE
                findViewById<TextViewBold>(R.id.payMethodLBL).visibility = View.VISIBLE
                this.paymentDetail = paymentDetail
                DataHolder.getInstance()!!.getStore(this)
                    .saveString("order_id", this.paymentDetail.data.order_id)
                setWalletInfo(paymentDetail.data)
                if (paymentDetail.data.payment_methods.size > 0) {
                    setPayMethodsAdapter()
                    findViewById<CardView>(R.id.payMethdosCard).visibility = View.VISIBLE
                } else {
                    findViewById<CardView>(R.id.payMethdosCard).visibility = View.GONE
                }
                resetPayMethods()
            } else if (paymentDetail.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(this, paymentDetail.msg)
                Utils.startLoginActivity(this)
            } else if (paymentDetail.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else if (paymentDetail.status == Constants.FAILURE) {
                Utility.showToast(this, paymentDetail.msg)
                finish()
            } else
                showToast(paymentDetail.msg)
            hideSoftKeyboard()
        })
    }

    private fun confirmOrder() {

    }
}
