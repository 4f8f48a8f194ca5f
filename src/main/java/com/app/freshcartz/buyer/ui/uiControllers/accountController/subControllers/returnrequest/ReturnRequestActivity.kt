/*
 * Loads the return reasons and the largest returnable quantity for one ordered product, then
 * builds a quantity spinner and a reason list from them. The chosen quantity lives in selectedQty
 * and is copied into RequestReturnAdapter each time the spinner changes, so the adapter submits
 * the current choice. The bottom button opens the stored help link instead of submitting, and the
 * photo controls are hidden.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.returnrequest

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityReturnRequestBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils

/**
 * Return request for one ordered product (extras OP_ID, ORDER_ID, min_qty and
 * opReturnRequestOnOpMinQty): the quantity is picked in the spinner, and the chosen reason is
 * submitted from its row in RequestReturnAdapter.
 */
class ReturnRequestActivity : BaseActivity() {

    lateinit var activityReturnRequestBinding: ActivityReturnRequestBinding
    private lateinit var model: ReturnRequestViewModel
    lateinit var generic: LabelManager
    private var adapter: RequestReturnAdapter? = null
    private var opId = ""
    private var orderId = ""
    /**
     * Lowest quantity offered in the spinner; stays 1 unless the extras ask for the minimum order
     * quantity.
     */
    private var minQty = 1
    /**
     * Empty until setQuantities runs; after that always one of the spinner's strings.
     */
    private var selectedQty = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityReturnRequestBinding = DataBindingUtil.setContentView(this, R.layout.activity_return_request)
        generic = LabelManager(this)
        val langCode = DataHolder.getInstance().getStore(this).getString("lang_code")
        findViewById<TextView>(R.id.toolbar_text).text = generic.getValueForKey("buyerapp_return_product", langCode)
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        activityReturnRequestBinding.qtytext.text = generic.getValueForKey("buyerapp_return_qtyy", langCode)
        activityReturnRequestBinding.txtOrderSummeryTitle.text = generic.getValueForKey("buyerapp_return_request_reason", langCode)
        activityReturnRequestBinding.btnsubmit.text = generic.getValueForKey("buyerapp_order_need_help", langCode)
        activityReturnRequestBinding.addPhoto.visibility = View.GONE
        activityReturnRequestBinding.image.visibility = View.GONE

        opId = intent.getStringExtra("OP_ID") ?: ""
        orderId = intent.getStringExtra("ORDER_ID") ?: ""
        // When the setting asks for it, a return covers at least the product's minimum order
        // quantity; otherwise it starts at one.
        if (intent.getStringExtra("opReturnRequestOnOpMinQty") == "1") {
            // A missing or non-numeric min_qty falls back to 1.
            minQty = intent.getStringExtra("min_qty")?.toIntOrNull() ?: 1
        }

        model = ViewModelProvider(this)[ReturnRequestViewModel::class.java]
        // Offline, no reasons are fetched, so the spinner and the list stay empty.
        if (isNetworkAvailable()) {
            showProgress()
            model.fetchRequestReasons(opId)
        }
        model.onFetchReasons()!!.observe(this, Observer<ReturnRequestResponse> { response ->
            hideProgress()
            when (response.status) {
                Constants.SUCCESS -> {
                    // Quantities are set before the adapter is made, so the adapter starts with
                    // quantities[0] rather than an empty selectedQty.
                    setQuantities(response.max_qty)
                    setReasonsAdapter(response.reasons)
                }
                Constants.LOGIN_AGAIN -> {
                    Utility.showToast(this, response.msg)
                    Utils.startLoginActivity(this)
                }
                Constants.SITE_UNDER_MAINTAINCE -> Utils.showSiteUnderMaintainceActivity(this)
                else -> showToast(response.msg)
            }
        })

        activityReturnRequestBinding.btnsubmit.setOnClickListener {
            // The button opens the faq_link stored in preferences in whatever app handles the
            // link.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(DataHolder.getInstance().getStore(this).getString("faq_link")))
            // Skips the launch when no app handles the link, which would otherwise throw
            // ActivityNotFoundException.
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    }

    private fun setQuantities(maxQty: Int) {
        // For minQty 3 and maxQty 5 the list is 3, 4, 5; for maxQty 2, maxOf raises the end to 3
        // and the list is just 3, so it is never empty and quantities[0] is safe.
        val quantities = (minQty..maxOf(minQty, maxQty)).map { it.toString() }
        selectedQty = quantities[0]
        val spinnerAdapter = ArrayAdapter(this, R.layout.spinner_textview, quantities)
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_textview_dropdown)
        activityReturnRequestBinding.qtyspinner.adapter = spinnerAdapter
        activityReturnRequestBinding.qtyspinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Also fires for the initial selection once the spinner is laid out; adapter is null
            // only before setReasonsAdapter has run.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                selectedQty = quantities[pos]
                adapter?.selectedqty = selectedQty
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun setReasonsAdapter(reasons: List<Reason>) {
        activityReturnRequestBinding.recyclerviewCancel.layoutManager = LinearLayoutManager(this)
        adapter = RequestReturnAdapter(this, reasons, model, opId, selectedQty, generic, orderId)
        activityReturnRequestBinding.recyclerviewCancel.adapter = adapter
    }
}
