/*
 * Shows the details of one return request. It reads request_id and an optional notificationId from
 * the launching intent, loads the request through ReturnRequestDetalViewModel and fills the
 * data-bound layout with the vendor's return address and the request fields. When a notificationId
 * is present, NotificationViewModel marks it read and the returned notification count is saved to
 * PrefStore. A withdraw action is offered only when the server allows it; a successful withdraw
 * reloads the detail so the screen shows the new state. Every result arrives through a LiveData
 * observer registered in onCreate, and each of these observers hides the progress indicator shown
 * before its call.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.returnrequest

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityReturnRequestDetailBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.NotifyAlertListner
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController.MessageDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationReadAllResponse
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationViewModel
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.VendorReturnAddress
import com.app.freshcartz.buyer.ui.uiControllers.orderController.viewModel.ReturnRequestDetalViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class ReturnRequestDetailActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set to this at the start of onCreate. It serves as the Context for LabelManager, the
     * DataHolder store and intents, so the many activity!! uses later in the class depend on that
     * assignment coming first.
     */
    var activity: Activity? = null
    lateinit var generic: LabelManager
    private lateinit var model: ReturnRequestDetalViewModel
    private var request_id: String? = ""
    private var notificationId: String? = ""
    private lateinit var notificationViewModel: NotificationViewModel

    /**
     * Updated from each successful detail response. The withdraw button's visibility is set
     * straight from the response, not from this field.
     */
    private var canWithdrawRequest: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this@ReturnRequestDetailActivity
        generic = LabelManager(activity)
        // Must run before setLabels and the findViewById calls, because they look up views in this
        // inflated layout.
        activityReturnRequestBinding = DataBindingUtil.setContentView(activity!!,R.layout.activity_return_request_detail)
        // The toolbar title comes from a label key, resolved in the language stored under
        // lang_code.
        findViewById<TextView>(R.id.toolbar_text).setText(generic.getValueForKey("buyerapp_return_request_details", DataHolder.instance!!.getStore(activity!!).getString("lang_code")))
        setLabels()


        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        activityReturnRequestBinding.btnMessages.setOnClickListener(this)
        activityReturnRequestBinding.btnWithdrawRequest.setOnClickListener(this)

        request_id = intent.getStringExtra("request_id")
        notificationId = intent.getStringExtra("notificationId")

        model = ViewModelProvider(this@ReturnRequestDetailActivity).get(ReturnRequestDetalViewModel::class.java)
        notificationViewModel = ViewModelProvider(this@ReturnRequestDetailActivity).get(NotificationViewModel::class.java)
        // Kotlin's infix and evaluates both sides without short-circuiting. If the extra is
        // missing, notificationId is null, equals("") is false, and the result is false and true,
        // which is false, so no read call is made.
        if ((notificationId != null) and !notificationId.equals("")) {
            // When offline, nothing is sent and no progress indicator appears.
            if (isNetworkAvailable) {
                showProgress()
                notificationViewModel.readNotifications("1", notificationId!!)
            }
        }
        // Registered whether or not a read request was sent. It fires only when readNotifications
        // posts a response.
        notificationViewModel.getReadNotifications()!!
                .observe(this@ReturnRequestDetailActivity, Observer<NotificationReadAllResponse>() { response ->
                    hideProgress()
                    // Stores the server's unread notification count under the key
                    // NotificationCount.
                    PrefStore(this@ReturnRequestDetailActivity).saveString("NotificationCount", response.data.notification_count)
                })

        // The detail load runs alongside any notification read started above, and each reply's
        // observer calls hideProgress.
        if (isNetworkAvailable) {
            showProgress()
            model.getReturnRequestDetail(request_id.toString())
        }

        // On success the detail is fetched again instead of the views being changed locally. Any
        // status other than success or maintenance shows no message.
        model.onWithdrawRequestResponse()!!.observe(this@ReturnRequestDetailActivity, Observer { commonData ->
            hideProgress()
            if (commonData.getStatus() == Constants.SUCCESS) {
                if (isNetworkAvailable) {
                    showProgress()
                    model.getReturnRequestDetail(request_id.toString())
                }
            } else if (commonData.getStatus() == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this@ReturnRequestDetailActivity)
            }
        })

        // Handles every detail response: both the first load and the reload after a withdraw.
        model.onOrderRequestResponse()!!.observe(this@ReturnRequestDetailActivity,  Observer { response ->
            hideProgress()
            if (response.status == Constants.SUCCESS) {
                setVendorAddress(response.data.vendor_return_address)
                var requestDetail=response.data.return_request_detail
                // Copies the server's flag into the field before the views are filled.
                canWithdrawRequest=requestDetail.canWithdrawRequest
                activityReturnRequestBinding.tvId.text=requestDetail.id
                // The product name is passed through a StringBuilder and then set as plain text.
                var productName=StringBuilder()
                productName.append(requestDetail.product_name)
                activityReturnRequestBinding.tvSkuVal.text=requestDetail.product_sku
                activityReturnRequestBinding.tvBrandVal.text=requestDetail.brand
                activityReturnRequestBinding.tvModelVal.text=requestDetail.product_model
                activityReturnRequestBinding.tvProduct.text=productName.toString()
                activityReturnRequestBinding.tvQty.text=requestDetail.return_qty
                // A request with an empty reason hides the whole reason row instead of showing a
                // blank value.
                if(requestDetail.request_reason.length==0)
                {
                    activityReturnRequestBinding.llReason.visibility=View.GONE
                }
                else
                {
                    activityReturnRequestBinding.llReason.visibility=View.VISIBLE
                    activityReturnRequestBinding.tvReason.text=requestDetail.request_reason
                }
                activityReturnRequestBinding.tvDate.text=requestDetail.request_date
                activityReturnRequestBinding.tvStatus.text=requestDetail.request_status
                activityReturnRequestBinding.tvAmount.text=requestDetail.request_amount
                activityReturnRequestBinding.tvRequestType.text=requestDetail.request_type
                // The withdraw button is shown only while the server reports the request as
                // withdrawable, so it disappears after the reload that follows a successful
                // withdraw.
                if (requestDetail.canWithdrawRequest) {
                    activityReturnRequestBinding.btnWithdrawRequest.visibility=View.VISIBLE
                }else {
                    activityReturnRequestBinding.btnWithdrawRequest.visibility=View.GONE
                }

            } else if (response.status == Constants.LOGIN_AGAIN) {
                // A session that needs a fresh login shows the server message and then opens the
                // login screen.
                Utility.showToast(activity, response.msg)
                Utils.startLoginActivity((activity)!!)
            } else if (response.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this@ReturnRequestDetailActivity)
            } else {
                showToast(response.msg)
            }

        })

        // Network or parse errors from the detail view model clear the progress indicator and show
        // the error text.
        model.onError()!!.observe(this@ReturnRequestDetailActivity, Observer{err ->
            hideProgress()
            showToast(err.errorMsg)
        })
    }

    /**
     * Asks for confirmation before withdrawing. Yes shows progress and sends the withdraw call,
     * whose result goes to the observer registered in onCreate; No does nothing.
     */
    private fun withdrawRequestConfirmation() {
        showAlert(this@ReturnRequestDetailActivity, getLabelManager().getValueForKey("buyerapp_want_to_withdraw", DataHolder.instance!!.getStore(this@ReturnRequestDetailActivity).getString("lang_code")), getLabelManager(), true, object : NotifyAlertListner {
            override fun onYes() {
                showProgress()
                // request_id!! throws if the activity was started without a request_id extra.
                model.getWithDrawRequest(request_id!!)
            }

            override fun onNo() {
            }
        }, false)
    }


    /**
     * Declared here but assigned in onCreate, before any method that reads it.
     */
    private lateinit var activityReturnRequestBinding: ActivityReturnRequestDetailBinding
    /**
     * Fills the fixed captions with localised text. Each caption reads lang_code from the store
     * again and looks up its own label key.
     */
    private fun setLabels() {
        findViewById<TextViewMedium>(R.id.txtaddress).setText(generic.getValueForKey("buyerapp_return_vendor_address", DataHolder.instance!!.getStore(activity!!).getString("lang_code")))
        findViewById<TextViewMedium>(R.id.txtorderdetails).setText(generic.getValueForKey("buyerapp_return_order_details", DataHolder.instance!!.getStore(activity!!).getString("lang_code")))
        findViewById<TextViewRegular>(R.id.txtid).setText(generic.getValueForKey("buyerapp_return_id", DataHolder.instance!!.getStore(activity!!).getString("lang_code")))
        findViewById<TextViewRegular>(R.id.txtdate).setText(generic.getValueForKey("buyerapp_return_date", DataHolder.instance!!.getStore(activity!!).getString("lang_code")))
        findViewById<TextViewRegular>(R.id.txtproduct).setText(generic.getValueForKey("buyerapp_return_product", DataHolder.instance!!.getStore(activity!!).getString("lang_code")))
        findViewById<TextViewRegular>(R.id.txtSku).setText(generic.getValueForKey("buyerapp_caption_sku", DataHolder.instance!!.getStore(activity!!).getString("lang_code")))
        findViewById<TextViewRegular>(R.id.txt_brand).setText(generic.getValueForKey("buyerapp_caption_brand", DataHolder.instance!!.getStore(activity!!).getString("lang_code")))
        findViewById<TextViewRegular>(R.id.txt_model).setText(generic.getValueForKey("buyerapp_caption_model", DataHolder.instance!!.getStore(activity!!).getString("lang_code")))
        findViewById<TextViewRegular>(R.id.txtreason).setText(generic.getValueForKey("buyerapp_return_reason", DataHolder.instance!!.getStore(activity!!).getString("lang_code")))
        findViewById<TextViewRegular>(R.id.txtrquesttype).setText(generic.getValueForKey("buyerapp_return_request_type", DataHolder.instance!!.getStore(activity!!).getString("lang_code")))
        findViewById<TextViewRegular>(R.id.txtamount).setText(generic.getValueForKey("buyerapp_withdraw_amount", DataHolder.instance!!.getStore(activity!!).getString("lang_code")))
        findViewById<TextViewRegular>(R.id.txtstatus).setText(generic.getValueForKey("buyerapp_return_status", DataHolder.instance!!.getStore(activity!!).getString("lang_code")))
        findViewById<ButtonMedium>(R.id.btnWithdrawRequest).setText(generic.getValueForKey("buyerapp_return_withdraw", DataHolder.instance!!.getStore(activity!!).getString("lang_code")))
        findViewById<TextViewMedium>(R.id.btnMessages).setText(generic.getValueForKey("buyerapp_profile_message", DataHolder.instance!!.getStore(activity!!).getString("lang_code")))
        findViewById<TextViewRegular>(R.id.txtqty).setText(generic.getValueForKey("buyerapp_return_qtyy", DataHolder.instance!!.getStore(activity!!).getString("lang_code")))
    }

    /**
     * Builds the multi-line address text from its fields and puts the vendor name in its own view.
     */
    private fun setVendorAddress(vendor_return_address: VendorReturnAddress) {
        activityReturnRequestBinding.tvAddressName.text=vendor_return_address.name
        var addressBuilder=StringBuilder()
        addressBuilder.append(vendor_return_address.address_line_1+"\n")
        // With city "Pune" and state "MH" the line reads "Pune, MH"; with an empty city it is just
        // "MH", with no leading comma.
        if (vendor_return_address.city.length>0)
            addressBuilder.append(vendor_return_address.city+", "+vendor_return_address.state+"\n")
        else
            addressBuilder.append(vendor_return_address.state+"\n")
        addressBuilder.append(vendor_return_address.country+"\n")
        // The zip and phone lines each start with a localised caption, so the result reads like
        // "<caption> : 411001".
        addressBuilder.append(generic.getValueForKey("buyerapp_hint_zip", DataHolder.instance!!.getStore(activity!!).getString("lang_code"))+" : "+vendor_return_address.zip+"\n")
        addressBuilder.append(generic.getValueForKey("buyerapp_hint_phone", DataHolder.instance!!.getStore(activity!!).getString("lang_code"))+" : "+vendor_return_address.phone)
        activityReturnRequestBinding.tvAddress.text=addressBuilder.toString()


    }

    /**
     * Routes taps from the messages and withdraw buttons. The back arrow has its own listener in
     * onCreate.
     */
    override fun onClick(p0: View?) {
        when(p0!!.id) {
            R.id.btnMessages -> {
                // Opens the message screen with empty threadId and messageId and passes this
                // request's id under the key orrequest_id.
                startActivity(Intent(activity, MessageDetailActivity::class.java).putExtra("threadId", "").putExtra("messageId", "").putExtra("orrequest_id", request_id))
            }
            R.id.btnWithdrawRequest -> {
                // When offline the tap is ignored, and no dialog or message is shown.
                if (isNetworkAvailable) {
                    withdrawRequestConfirmation()
                }
            }
        }
    }
}
