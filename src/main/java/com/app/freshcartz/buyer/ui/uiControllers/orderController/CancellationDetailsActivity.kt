/*
 * Shows the details of one cancellation request for a buyer. onCreate reads the request id from
 * the launching intent, sets the localized labels, and asks CancellationDetailsViewModel to fetch
 * the details when a network is available. It then observes two LiveData streams from the view
 * model. A success response fills the header fields and the item list, or shows an empty layout;
 * other statuses lead to login, a maintenance screen or a toast. The error stream ends the
 * progress indicator and shows the message.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityCancellationDetailsBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.uiControllers.orderController.adapters.CancellationDetialItemAdapter
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.CancellationDetailsRespons
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.RequestDetail
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.RequestItem
import com.app.freshcartz.buyer.ui.uiControllers.orderController.viewModel.CancellationDetailsViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class CancellationDetailsActivity : BaseActivity() , View.OnClickListener {
    lateinit var activity: Activity
    var model: CancellationDetailsViewModel? = null
    var total_record:Int = 0
    var page = 1
    var loading = true
    lateinit var layoutManager: LinearLayoutManager



    lateinit var activitycancellationDetails: ActivityCancellationDetailsBinding
    /**
     * Holds the items handed to the adapter; the observer appends to it with addAll instead of
     * replacing it.
     */
    val productList: MutableList<RequestItem> = ArrayList()
    lateinit var generic:LabelManager
    var request_id: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        activitycancellationDetails = DataBindingUtil.setContentView(
            activity,
            R.layout.activity_cancellation_details
        )
        generic = LabelManager(activity)

        // Must run before the request at the network check, because request_id is only filled in
        // here.
        getIntentData(intent)

        // The toolbar title, like every label in setLabels, is looked up by key for the language
        // code kept in the DataHolder store.
        findViewById<TextView>(R.id.toolbar_text).setText(
            generic.getValueForKey(
                "buyerapp_cancellation_details",
                DataHolder.getInstance()!!.getStore(activity).getString("lang_code")
            )
        )
        setLabels()

        findViewById<ImageView>(R.id.back).setOnClickListener(this)

        model = ViewModelProvider(this).get(CancellationDetailsViewModel::class.java)

        // Without a network no request is made and no progress is shown, so the screen keeps only
        // its static labels.
        if (isNetworkAvailable()) {
            loading = true
            showProgress()
            model!!.getCancellationDetails(request_id!!)
        }

        // Observer
        model!!.onCancellation()!!.observe(this, Observer<CancellationDetailsRespons> { countryresponse ->
            hideProgress()
            // Progress is hidden for every response before branching; status "1" is the only
            // status that fills the screen.
            if (countryresponse.status.equals("1")) {

                // An empty item list shows nodataLay1 and hides the RecyclerView, so header fields
                // such as order id stay unfilled.
                if (countryresponse.data.request_items.size > 0) {
                    findViewById<View>(R.id.nodataLay1).visibility = View.GONE
                    findViewById<RecyclerView>(R.id.rv_product_list).visibility = View.VISIBLE

                    productList.addAll(countryresponse.data.request_items)
                    setAdapter(countryresponse.data.request_detail,productList)
                } else {
                   findViewById<View>(R.id.nodataLay1).visibility = View.VISIBLE
                    findViewById<RecyclerView>(R.id.rv_product_list).visibility = View.GONE
                }
            }else if(countryresponse!!.status.equals(Constants.LOGIN_AGAIN)){
                // A LOGIN_AGAIN status shows the server message first and then opens the login
                // screen.
                Utility.showToast(activity, countryresponse!!.msg)
                Utils.startLoginActivity(activity)
            }else if(countryresponse!!.status.equals(Constants.SITE_UNDER_MAINTAINCE)){
               // A SITE_UNDER_MAINTAINCE status sends the user to the maintenance screen without a
               // toast.
               Utils.showSiteUnderMaintainceActivity(this)
            }else{
                // Any other status shows the server's msg as a toast and changes no views.
                showToast(countryresponse.msg)
            }
        })
        // Errors from the view model end the progress indicator and show errorMsg, whatever the
        // request state.
        model!!.onError()!!.observe(this, Observer<OnError> { onError ->
            hideProgress()
            showToast(onError.errorMsg)
        })
    }

    /**
     * Reads the "request_id" extra into request_id and prints it to standard output.
     */
    private fun getIntentData(intent: Intent?) {
       request_id = intent!!.getStringExtra("request_id")
        val str = "request_id" + request_id
        println(str)
    }


    /**
     * Each value is prefixed with ":" to sit beside its label, so order id 1234 appears as
     * ":1234". Only user_comment is trimmed. Each call builds a new LinearLayoutManager and a new
     * CancellationDetialItemAdapter over the list it receives.
     */
    private fun setAdapter(request_detail: RequestDetail, request_items: List<RequestItem>) {

        findViewById<TextViewBold>(R.id.order_id).setText(":"+request_detail.order_id)
        findViewById<TextViewRegular>(R.id.user_name).setText(":" + request_detail.buyer_name)
        findViewById<TextViewRegular>(R.id.msg).setText(":" + request_detail.user_comment.trim())
        findViewById<TextViewRegular>(R.id.reason).setText(":" + request_detail.request_reason)
        findViewById<TextViewRegular>(R.id.refund_amt).setText(":" + request_detail.refund_amount)
        findViewById<TextViewRegular>(R.id.status).setText( ":" +request_detail.request_status)

        //set Adapter
        layoutManager = LinearLayoutManager(activity)
        findViewById<RecyclerView>(R.id.rv_product_list)?.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv_product_list)?.adapter = CancellationDetialItemAdapter(activity, request_items)

    }


    /**
     * Each label is a separate getValueForKey call, and each call reads the language code from the
     * store again.
     */
    private fun setLabels() {
        findViewById<TextViewBold>(R.id.txt_order_id).setText(generic.getValueForKey(
            "buyerapp_order_id",
            DataHolder.getInstance()!!.getStore(activity)
                .getString("lang_code")
        ))
        findViewById<TextViewBold>(R.id.txt_user_name).setText(generic.getValueForKey(
            "buyerapp_user_name",
            DataHolder.getInstance()!!.getStore(activity)
                .getString("lang_code")
        ))
        findViewById<TextViewRegular>(R.id.txt_msg).setText(generic.getValueForKey(
            "app_message",
            DataHolder.getInstance()!!.getStore(activity)
                .getString("lang_code")
        ))
        findViewById<TextViewRegular>(R.id.txt_resion).setText(generic.getValueForKey(
            "buyerapp_return_request_reason",
            DataHolder.getInstance()!!.getStore(activity)
                .getString("lang_code")
        ))
        findViewById<TextViewRegular>(R.id.txt_refund_amt).setText(generic.getValueForKey(
            "buyerapp_refund_amount",
            DataHolder.getInstance()!!.getStore(activity)
                .getString("lang_code")
        ))
        findViewById<TextViewRegular>(R.id.txt_status).setText(generic.getValueForKey(
            "buyerapp_return_status",
            DataHolder.getInstance()!!.getStore(activity)
                .getString("lang_code")
        ))
        findViewById<TextViewBold>(R.id.txt_product_list).setText(generic.getValueForKey(
            "buyerapp_product_list",
            DataHolder.getInstance()!!.getStore(activity)
                .getString("lang_code")
        ))
    }

    /**
     * Only the back view is handled, and it closes the activity with finish; clicks on other views
     * do nothing.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.back -> {
            finish()
            }

        }
    }
}
