/*
 * Shows tracking for one order: it reads ORDER_ID and SHOP_ID from the intent, asks
 * OrderTrckingViewModel for tracking data, and fills in the delivery contact details and a
 * status-history list from the reply. The fetch runs once in onCreate and again on each swipe
 * refresh. Results and errors come back through observers registered once in onCreate, and both
 * observers stop the progress and refresh indicators. Tapping the phone number places a call; if
 * CALL_PHONE is not yet granted, it asks for the permission first and retries from
 * onRequestPermissionsResult under request code 123. All labels come from LabelManager, keyed by
 * the stored language code.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController

import android.Manifest.permission
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityNewOrderTrackingBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.trackingcontroller.Locations
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.trackingcontroller.OrderStatusHistory
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.trackingcontroller.OrderStatusHistoryAdapter
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.trackingcontroller.OrderTrckingViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class OrderTrackingActivity : BaseActivity(), SwipeRefreshLayout.OnRefreshListener {

    var activityOrderTrackingBinding: ActivityNewOrderTrackingBinding? = null
    lateinit var layoutManager: LinearLayoutManager
    var activity: Activity? = null
    private lateinit var model: OrderTrckingViewModel
    private var shopId:String? = ""
    private var orderId:String? = ""
    /**
     * One list reused across replies: each successful reply clears and refills it, so a refresh
     * replaces the history instead of appending to it.
     */
    val orderStatusHistory: MutableList<OrderStatusHistory> = ArrayList()
    lateinit var generic: LabelManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        generic= LabelManager(activity)
        activityOrderTrackingBinding =
            DataBindingUtil.setContentView(activity!!, R.layout.activity_new_order_tracking)

        // Must run before the fetch below, which dereferences both ids with !!, so the intent has
        // to carry ORDER_ID and SHOP_ID.
        getIntentData(intent)

        findViewById<TextView>(R.id.toolbar_text).text = generic.getValueForKey("buyerapp_order_history",
            DataHolder.getInstance()!!.getStore(activity).getString(Constants.LANGUAGE_CODE)
        )
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        setLabels()

        model = ViewModelProvider(this).get(OrderTrckingViewModel::class.java)

        // When offline, no request is sent and no progress is shown; the screen keeps only its
        // static labels until a refresh succeeds.
        var networkAvailable = isNetworkAvailable()
        if (networkAvailable) {
            showProgress()
            model.fetchOrderTracking(orderId!!,shopId!!)
        }

        // Fires for every reply, including those started by onRefresh, so the progress dialog and
        // the swipe indicator are cleared each time.
        model.onOrderTracking()!!.observe(this) { response ->
            hideProgress()
            findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
            if (response.status == Constants.SUCCESS) {
                // An is_user_seller value of "1" labels the contact row with the shop-name label;
                // any other value uses the delivery label.
                if(response.data.user_details.is_user_seller.equals("1")){
                    findViewById<TextViewBold>(R.id.txt_shop_deliveryname).text = generic.getValueForKey("buyerapp_shop_name",
                        DataHolder.getInstance()!!.getStore(activity).getString(Constants.LANGUAGE_CODE)
                    )+" : "
                } else {
                    findViewById<TextViewBold>(R.id.txt_shop_deliveryname).text = generic.getValueForKey("buyerapp_delivery_boi",
                        DataHolder.getInstance()!!.getStore(activity).getString(Constants.LANGUAGE_CODE)
                    )+" : "
                }
                findViewById<TextViewRegular>(R.id.txt_utype).text =
                    response.data.user_details.user_name

                findViewById<TextViewRegular>(R.id.txt_mobile_value).text =
                    response.data.user_details.user_phone
                // user_id must parse as an integer. For "42" the delivery block becomes visible;
                // for "0" it keeps whatever visibility the layout gives it.
                if (Integer.parseInt(response.data.user_details.user_id) != 0) {
                    findViewById<RelativeLayout>(R.id.relative_delivery).visibility = View.VISIBLE
                }

                // The number is read from the view at tap time, so the call goes to whatever the
                // latest reply wrote there.
                findViewById<TextViewRegular>(R.id.txt_mobile_value).setOnClickListener {
                    onCall(
                        findViewById<TextViewRegular>(R.id.txt_mobile_value).text.toString()
                    )
                }

                orderStatusHistory.clear()
                orderStatusHistory.addAll(response.data.order_status_history)
                // The list is rebuilt only when the history is non-empty; an empty history leaves
                // any earlier adapter on screen.
                if (orderStatusHistory.size > 0)
                    setOrderStatusAdapter(response.data.locations,orderStatusHistory,response.data.user_details.user_id)
                // With exactly one status entry, a note block with an explanatory description is
                // shown under the history.
                if(orderStatusHistory.size == 1){
                    findViewById<LinearLayout>(R.id.linear_dummy).visibility = View.VISIBLE
                    findViewById<TextViewBold>(R.id.txt_please_note).text = generic.getValueForKey("buyerapp_please_note",
                        DataHolder.getInstance()!!.getStore(activity).getString(Constants.LANGUAGE_CODE)
                    )
                    findViewById<TextViewRegular>(R.id.txt_order_desc).text = generic.getValueForKey("buyerapp_order_status_history_descr",
                        DataHolder.getInstance()!!.getStore(activity).getString(Constants.LANGUAGE_CODE)
                    )
                }
            } else if (response.status == Constants.LOGIN_AGAIN) {
                // LOGIN_AGAIN shows the server message and then opens the login screen; the
                // maintenance status opens its own screen; any other status only shows the
                // message.
                Utility.showToast(activity, response.msg)
                Utils.startLoginActivity(activity)
            } else if (response.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                showToast(response.msg)
            }
        }

        // Errors also stop both indicators, so neither the progress dialog nor the swipe spinner
        // stays on screen after a failed fetch.
        model.onError()!!.observe(this
        ) { err ->
            hideProgress()
            findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
            showToast(err.errorMsg)
        }

        findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(this)
    }

    private fun setLabels(){
        findViewById<TextViewBold>(R.id.txt_delivery_details).text = generic.getValueForKey("buyerapp_delivery_details",
            DataHolder.getInstance()!!.getStore(activity).getString(Constants.LANGUAGE_CODE)
        )
        findViewById<TextViewBold>(R.id.txt_mobile_no).text = generic.getValueForKey("buyerapp_mobile_no",
            DataHolder.getInstance()!!.getStore(activity).getString(Constants.LANGUAGE_CODE)
        ) +" : "
        findViewById<TextViewBold>(R.id.txt_order_summery_title).text = generic.getValueForKey("buyerapp_order_history",
            DataHolder.getInstance()!!.getStore(activity).getString(Constants.LANGUAGE_CODE)
        )
    }


    /**
     * Without the permission, this asks for it and returns; once the user grants it,
     * onRequestPermissionsResult calls this again. ACTION_CALL dials the number directly instead
     * of opening the dialer.
     */
    private fun onCall(number: String) {
        if (ContextCompat.checkSelfPermission(
                this,
                permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(permission.CALL_PHONE),
                123
            )
        } else {
            startActivity(Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:$number")))
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>, grantResults: IntArray
    ) {
        // 123 matches the request code used in onCall; a denied or empty result is only logged,
        // and no call is made.
        if (requestCode == 123) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                onCall(findViewById<TextViewRegular>(R.id.txt_mobile_value).text.toString())
            } else {
                Log.d("TAG", "Call Permission Not Granted")
            }
        }
    }

    /**
     * Each successful reply builds a new layout manager and adapter from the locations, the
     * history and the contact's user id, instead of updating an existing adapter.
     */
    private fun setOrderStatusAdapter(
        location: Locations,
        data: List<OrderStatusHistory>,
        userId: String
    ) {
        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_track_order_summary)?.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv_track_order_summary)?.
            adapter =
            OrderStatusHistoryAdapter(activity,location,data,userId,generic)
    }

    private fun getIntentData(intent: Intent?) {
        orderId = intent?.getStringExtra("ORDER_ID")
        shopId = intent?.getStringExtra("SHOP_ID")
    }

    /**
     * Online, this refetches and the observers stop the spinner when the reply or error arrives;
     * offline, it stops the spinner right away.
     */
    override fun onRefresh() {
        if (isNetworkAvailable()) {
            showProgress()
            findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            model.fetchOrderTracking(orderId!!,shopId!!)
        } else {
            findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
        }
    }
}
