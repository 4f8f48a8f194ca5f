/*
 * Shows the reasons a buyer can pick to cancel an order or a single order item, and sends the
 * chosen reason to the server. onCreate reads the order details from the launching intent, asks
 * CancelOrderReasonsViewModel for the reasons, and fills a ReasonsAdapter when that LiveData
 * reports success. The adapter calls back through OnCancelOrder with the reason text and a list
 * position. The activity turns that position into a reason key and submits either a whole-order
 * request or a single-item request. A successful submit ends with result code 200 and an extra
 * that tells the caller which kind of cancellation ran.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityCancelOrderBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.OnCancelOrder
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.cancelreordercontroller.CancelOrderReasonsResponse
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.cancelreordercontroller.CancelOrderReasonsViewModel
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.cancelreordercontroller.Data
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.cancelreordercontroller.ReasonsAdapter
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold

import java.util.ArrayList

class CancelOrderActivity : BaseActivity() , OnCancelOrder {

    lateinit var activityCancelOrderBinding: ActivityCancelOrderBinding
    private lateinit var model: CancelOrderReasonsViewModel
    lateinit var activity: Activity
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Filled by getIntentData. ORDER_ID, SHOP_ID, op_id and screenType must be present, because
     * setReasonsAdapter and the submit calls unwrap them with !!.
     */
    private var orderId: String? = ""
    private var orderDate: String? = ""
    private var shopId: String? = ""
    private var op_id: String? = ""
    private var screenType: String? = ""
    /**
     * Handed to the adapter and set from the item_Cancellation extra, which defaults to false when
     * absent.
     */
    private var Single_Item_Cancellation = false
    var isSingleItem :Boolean? =null
    var isOrderCancalltion :Boolean? =null
    /**
     * Shared with the adapter, so a position from an adapter callback indexes this same list.
     */
    val reasonsList: MutableList<Data> = ArrayList()
    lateinit var generic: LabelManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        activityCancelOrderBinding = DataBindingUtil.setContentView(activity, R.layout.activity_cancel_order)
        generic = LabelManager(activity)
        // Labels come from LabelManager, looked up by the language code in the stored settings.
        findViewById<TextView>(R.id.toolbar_text).text = generic.getValueForKey("buyerapp_cancel_order",DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        setLabels()
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        // Must run before the product name line below, which reads orderId.
        getIntentData(intent)
        model = ViewModelProvider(this)[CancelOrderReasonsViewModel::class.java]
        // With no network, nothing is fetched and no progress is shown, so the list stays empty.
        if (isNetworkAvailable()) {
            showProgress()
            model.fetchReasons()
        }
        activityCancelOrderBinding.txtProductName.text = generic.getValueForKey("buyerapp_return_request_invoice_number",DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))+" "+orderId
        activityCancelOrderBinding.txtOrderDate.text = orderDate
        // LiveData gives its latest value to a newly active observer, so registering after
        // fetchReasons still gets the response.
        model.onFetchReasons()!!.observe(this, Observer<CancelOrderReasonsResponse> { response ->
            hideProgress()
            // The status arrives as text and is parsed with toInt, so it must be numeric.
            when (response.status.toInt()) {
                Constants.SUCCESS -> {
                    reasonsList.addAll(response.data)
                    setReasonsAdapter(reasonsList)
                }
                // Shows the server message and then sends the buyer to the login screen.
                Constants.LOGIN_AGAIN -> {
                    Utility.showToast(activity, response.msg)
                    Utils.startLoginActivity(activity)

                }
                Constants.SITE_UNDER_MAINTAINCE ->
                    Utils.showSiteUnderMaintainceActivity(this)
                else -> showToast(response.msg)
            }
        })

        model.onSubmiteasons()!!.observe(this, Observer<CommonData> { data ->
            hideProgress()
            when (data.status.toInt()) {
                Constants.SUCCESS -> {
                    showToast(data.msg)
                    val intent = Intent()
                    // The caller tells the two outcomes apart by this extra: "isOrderCancalltion"
                    // here, "isSingleItem" for a single-item cancel.
                    intent.putExtra("OrderCancellationType","isOrderCancalltion")
                    // Uses the literal code 200, not RESULT_OK, so the caller must check for 200.
                    setResult(200, intent)
                    finish()
                }
                else -> showToast(data.msg)
            }
        })

        model.onSinleItemSubmiteasons()!!.observe(this, Observer<CommonData> { data ->
            hideProgress()
            when (data.status.toInt()) {
                Constants.SUCCESS -> {
                    showToast(data.msg)
                    val intent = Intent()
                    intent.putExtra("OrderCancellationType","isSingleItem")
                    setResult(200, intent)
                    finish()
                }
                else -> showToast(data.msg)
            }
        })

        // Any request error hides the progress and shows the error text.
        model.onhomeError()!!.observe(this, Observer { err ->
            hideProgress()
            showToast(err.errorMsg)
        })
        // Although the view is named btnsubmit, it is labelled as a help button and opens the
        // stored FAQ link; it does not submit a reason.
        activityCancelOrderBinding.btnsubmit.setOnClickListener {
            openWebPage(DataHolder.getInstance()!!.getStore(activity).getString("faq_link"))
        }
    }

    private fun setLabels() {
        findViewById<TextViewSemiBold>(R.id.txt_order_cancel_title).text = generic.getValueForKey("buyerapp_order_reason_for_cancel",DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        findViewById<ButtonMedium>(R.id.btnsubmit).text = generic.getValueForKey("buyerapp_order_need_help",DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
    }
    fun openWebPage(url: String?) {
        val webpage: Uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        // resolveActivity returns null when no app can open the URI, and then the tap does
        // nothing.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            startActivity(intent)
        }
    }

    private fun setReasonsAdapter(reasonsList: List<Data>) {
        layoutManager = LinearLayoutManager(this)
        activityCancelOrderBinding.recyclerviewCancel.layoutManager = layoutManager
        // The adapter gets the view model and this activity as its callback, so a reason chosen in
        // the list comes back through OnCancelOrder or OnSingleitemCancellation.
        activityCancelOrderBinding.recyclerviewCancel.adapter = ReasonsAdapter(activity, reasonsList, model, orderId!!, shopId!! , Single_Item_Cancellation,op_id!!, screenType!!,generic, this)
    }

    private fun getIntentData(intent: Intent?) {
        orderId = intent!!.getStringExtra("ORDER_ID")
        orderDate = intent.getStringExtra("ORDER_DATE")
        shopId = intent.getStringExtra("SHOP_ID")
        op_id = intent.getStringExtra("op_id")
        screenType = intent.getStringExtra("screenType")
        Single_Item_Cancellation = intent.getBooleanExtra("item_Cancellation",false)
    }

    override fun OnCancelOrder(cancellationResion: String, position: Int) {
        if (isNetworkAvailable()) {
            showProgress()
            hideSoftKeyboard()
            // The key is turned into a string by prefixing "", so a key of 5 is sent as "5". The
            // request uses both shopId and orderId.
            model.submitReasons(""+reasonsList[position].key , cancellationResion,shopId!!,orderId!!)
        }
    }

    override fun OnSingleitemCancellation(cancellationResion: String, position: Int) {
        if (isNetworkAvailable()) {
            showProgress()
            hideSoftKeyboard()
            // A single-item request identifies the item only by op_id, not by shop or order id.
            model.submitSingleItemCancellationRequest(""+reasonsList[position].key , cancellationResion,op_id!!)
        }
    }
}
