/*
 * Shows the summary of one order inside OrderDetailActivity. onCreateView takes the order and shop
 * ids from the host activity and builds the LabelManager. onViewCreated gets the activity-scoped
 * SummaryViewModel, sets the translated titles, starts the request and observes its result and
 * error LiveData. A successful result fills the header texts and the address blocks, then builds
 * the cart-summary list and the order-items list. The order-items adapter calls back into
 * onCallDialed, which asks for CALL_PHONE when needed and retries the call from
 * onRequestPermissionsResult using the stored number.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.fragments

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.FragmentSummaryBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.adapters.CartSummaryAdapter
import com.app.freshcartz.buyer.ui.uiControllers.orderController.adapters.OrderSummaryAdapter
import com.app.freshcartz.buyer.ui.uiControllers.orderController.interfaces.OnCallDialed
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.CartSummary
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderDetailResponse
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderItem
import com.app.freshcartz.buyer.ui.uiControllers.orderController.viewModel.SummaryViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold

class SummaryFragment : Fragment(), OnCallDialed {
    /**
     * Set in onCreateView and read with !! everywhere else, so any use before the view is inflated
     * throws.
     */
    var binding: FragmentSummaryBinding? = null
    private lateinit var model: SummaryViewModel
    var orderId: String = ""
    var shopId: String = ""
    /**
     * Assigned only when a response has a shipping address; otherwise it keeps its last value,
     * which starts as empty, and is passed that way to OrderSummaryAdapter.
     */
    var shippingOrderId: String = ""
    /**
     * Assigned in the observer before setShopsAdapter runs, so the items adapter gets this
     * response's date.
     */
    var orderDateAdded: String=""
    var layoutManager: LinearLayoutManager? = null
    /**
     * Cleared and refilled on every successful result, so repeated results replace the items
     * rather than add to them.
     */
    val productList: MutableList<OrderItem> = ArrayList()
    lateinit var labelManager: LabelManager
    /**
     * Written by onCallDialed before any permission request, so onRequestPermissionsResult can
     * redial the same number.
     */
    private lateinit var callString: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_summary, container, false)
        // A null activity gives null here and makes the !! two lines down throw; a host of another
        // type makes the cast throw.
        val passed_orderId = (activity as OrderDetailActivity?)
        labelManager= LabelManager(passed_orderId)
        orderId = passed_orderId!!.orderId.toString()
        shopId = passed_orderId.shopId.toString()
        return binding!!.root
    }
    /**
     * Looks up three label keys in the language whose code is in the store. view!! means this may
     * run only after onCreateView has returned a view.
     */
    private fun setLabels() {
        view!!.findViewById<TextViewBold>(R.id.txt_shipping_address_title).setText(labelManager.getValueForKey(
            "buyerapp_delivery_address",DataHolder.instance!!.getStore(activity).getString("lang_code")
        ))
        view!!.findViewById<TextViewBold>(R.id.txt_order_summery_title).setText(labelManager.getValueForKey(
            "buyerapp_order_summary",DataHolder.instance!!.getStore(activity).getString("lang_code")
        ))
        view!!.findViewById<TextViewBold>(R.id.txt_total).setText(labelManager.getValueForKey(
            "buyerapp_total",DataHolder.instance!!.getStore(activity).getString("lang_code")
        ))
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so every fragment of this activity that asks for
        // SummaryViewModel shares this instance and its LiveData.
        model = ViewModelProvider(requireActivity() as ViewModelStoreOwner).get(SummaryViewModel::class.java)
        setLabels()
        // The request starts before the observers below are registered; LiveData hands its latest
        // value to an observer once it becomes active, so a result set in between is still
        // delivered.
        apiCall(orderId,shopId)

        /*
        * Observer for the order summary result
        */
        model.onsummaryUpdate()!!.observe(viewLifecycleOwner, Observer<OrderDetailResponse> { homeData ->
            (activity as BaseActivity).hideProgress()
            // Only this branch updates the screen; the login, maintenance and other branches leave
            // the previous content in place.
            if (homeData.status.equals(Constants.SUCCESS)) {
                binding!!.txtProductName.text = homeData.data.order_detail.order_id
                binding!!.txtOrderDate.text = homeData.data.order_detail.order_date_added
                orderDateAdded=homeData.data.order_detail.order_date_added
                binding!!.txtProductPrice.text = homeData.data.order_detail.order_total
                binding!!.txtitemcount.text = homeData.data.order_detail.order_total_items
                binding!!.txtTotalValue.text = homeData.data.order_net_amount
                // A missing shipping address hides its block and leaves shippingOrderId unchanged.
                if(homeData.data.shipping_address == null){
                    binding!!.layShippingAddress.visibility = View.GONE
                }else{
                    shippingOrderId= homeData.data.shipping_address.oua_order_id
                    binding!!.layShippingAddress.visibility = View.VISIBLE
                    binding!!.txtUserName.text = homeData.data.shipping_address.oua_name
                    if(homeData.data.shipping_address.oua_address2 != null){
                        // The two address lines are joined with one space, so "A" and "B" show as
                        // "A B"; a null second line shows the first alone.
                        binding!!.txtShippingAddress.text = homeData.data.shipping_address.oua_address1+" "+ homeData.data.shipping_address.oua_address2
                    }else{
                        binding!!.txtShippingAddress.text = homeData.data.shipping_address.oua_address1

                    }
                }

                if(homeData.data.billing_address == null){
                        binding!!.layBillingAddress.visibility = View.GONE
                }else{
                    binding!!.layBillingAddress.visibility = View.VISIBLE
                    binding!!.txtBillingUserName.text = homeData.data.billing_address.oua_name
                    if(homeData.data.billing_address.oua_address2 != null){
                        binding!!.txtBillingAddress.text = homeData.data.billing_address.oua_address1+" "+ homeData.data.billing_address.oua_address2
                    }else{
                        binding!!.txtBillingAddress.text = homeData.data.billing_address.oua_address1

                    }
                }
                // Runs after orderDateAdded and shippingOrderId are set above, so setShopsAdapter
                // builds its adapter from this response's values.
                setCartSummaryAdapter(homeData.data.cart_summary)
                 productList.clear()
                 productList.addAll(homeData.data.order_items)
                 setShopsAdapter(productList)
            } else if (homeData.status == Constants.LOGIN_AGAIN) {
                // The server message is shown before the login screen is opened.
                Utility.showToast(activity, homeData.msg)
                Utils.startLoginActivity(activity)
            } else if (homeData.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(activity)
            } else {
                (activity as BaseActivity).showToast(homeData.msg)
            }
        })

        /*
        * Observer for Error
        */
        model.onError()!!.observe(viewLifecycleOwner, Observer<OnError> { error ->
            (activity as BaseActivity).hideProgress()
            (activity as BaseActivity).showToast(error.errorMsg)
            (activity as BaseActivity?)?.hideSoftKeyboard()
        })
    }

    /*
    * Requests the order summary when the network is available
    */
    fun apiCall(orderID: String,shop_id: String) {
        // When the fragment is detached or the network is down the request is skipped with no
        // message, and no progress indicator is shown that would need hiding.
        if (activity != null && isAdded &&
            (requireActivity() as BaseActivity).isNetworkAvailable()) {
            (requireActivity() as BaseActivity).showProgress()
            (requireActivity() as BaseActivity).hideSoftKeyboard()
            println("Frgment   summaryapi call")
            model.summary(orderID,shop_id)
        }
    }

    /*
    * setting the adapter for the cart summary
    */
    private fun setCartSummaryAdapter(list: List<CartSummary>) {
        // Each call makes a new layout manager and overwrites the shared field, so after both
        // lists are built it holds the order-items one.
        layoutManager = LinearLayoutManager(context)
        // view!! throws if there is no view; the ?. only covers a layout without this
        // RecyclerView.
        view!!.findViewById<RecyclerView>(R.id.rv_list_order_summary)?.layoutManager = layoutManager
        view!!.findViewById<RecyclerView>(R.id.rv_list_order_summary)?.adapter = CartSummaryAdapter(requireContext(), list)
    }

    /*
        * setting the adapter for the ordered items
        */
    private fun setShopsAdapter(
        data: List<OrderItem>
    ) {
        layoutManager = LinearLayoutManager(context)
        view!!.findViewById<RecyclerView>(R.id.rv_order_summary)?.layoutManager = layoutManager
        // The adapter gets the ViewModel, the labels and this fragment as its OnCallDialed
        // callback, so call taps in a row end up in onCallDialed.
        view!!.findViewById<RecyclerView>(R.id.rv_order_summary)?.adapter =
            OrderSummaryAdapter(
                requireContext(),
                data,
                orderId, orderDateAdded,
                model, labelManager, this,shippingOrderId
            )
    }

    override fun onCallDialed(call: String) {
        callString = call
        if (ActivityCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Uses the fragment's own request, so the answer comes to onRequestPermissionsResult
            // here; the code 123 must match the check there.
            requestPermissions(
                arrayOf(android.Manifest.permission.CALL_PHONE),
                123
            )
        } else {
            // ACTION_CALL places the call directly, with no dialer step, using a URI such as
            // "tel:5551234" built from the given number.
            startActivity(Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:$call")))
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment reads the order and shop ids from its host activity
         * instead.
         */
        fun newInstance(
        ): SummaryFragment {
            return SummaryFragment()
        }
    }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 123){
            // grantResults is empty when the request is cancelled, and only one permission is
            // asked for, so only index 0 is checked. On grant, onCallDialed runs again with the
            // stored number, now passes the permission check and starts the call.
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                onCallDialed(callString)
            }else{
                Log.d("TAG","Call Permission Not Granted")
            }
        }
    }
}
