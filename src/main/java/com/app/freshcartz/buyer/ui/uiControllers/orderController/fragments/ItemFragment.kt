/*
 * Shows the items of one order in a list. It takes the order id, date and shop id from the hosting
 * OrderDetailActivity, and the item data from a SummaryViewModel shared with that activity.
 * onCreateView copies the intent's pending-review list, drops its first entry and saves the rest
 * through PrefStore. onViewCreated gets the view model and observes its summary and error streams.
 * apiCall starts a summary request, so it needs onViewCreated to have run first, because model is
 * a lateinit set there.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.databinding.FragmentItemBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.adapters.ItemAdapter
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderDetailResponse
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderItem
import com.app.freshcartz.buyer.ui.uiControllers.orderController.viewModel.SummaryViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils

/**
 * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class ItemFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var model: SummaryViewModel
    lateinit var labelManager: LabelManager
    var layoutManager: LinearLayoutManager? = null
    var binding: FragmentItemBinding?=null
    var order_id: String =""
    var order_date: String =""
    var shop_id: String =""
    var list_pending_review: ArrayList<DashBoard.Data.PendingReview>? =null
    val itemList: MutableList<OrderItem> = ArrayList()
    /**
     * Value from the latest successful response that is passed to ItemAdapter; setItemAdapter
     * turns null into an empty string.
     */
    var opReturnRequestOnOpMinQt:String?=""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_item,
            container, false)
        // A host that is not an OrderDetailActivity throws ClassCastException here, and a null
        // activity makes the !! below throw.
        val context=activity as OrderDetailActivity?
        labelManager = LabelManager(context)
        order_id = context!!.orderId.toString()
        order_date = context.getOrderDate()
        // A missing extra leaves list_pending_review null; otherwise the items are wrapped in a
        // new ArrayList, so the removal below works on this fragment's own list.
        list_pending_review = context.intent.getParcelableArrayListExtra<DashBoard.Data.PendingReview>("AllList")?.let { ArrayList(it) }

        // The first pending review is dropped before the rest is stored
        if (!list_pending_review.isNullOrEmpty()) {
            list_pending_review!!.remove(list_pending_review!![0])
        }

        val prefStore = PrefStore(context)
        // The trimmed list, or null when the intent had none, is handed to PrefStore under the key
        // "review".
        prefStore.saveArrayList(context, list_pending_review, "review")
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to requireActivity gives the activity's own SummaryViewModel, so a summary
        // request made through it by any caller also reaches this observer.
        model = ViewModelProvider(requireActivity()).get(SummaryViewModel::class.java)
        order_id = (activity as OrderDetailActivity).orderId.toString()
        // shop_id is only set here, not in onCreateView.
        shop_id = (activity as OrderDetailActivity).shopId.toString()
        println("Frgment   Item")
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed. Every
        // response, whatever its status, first empties itemList.
        model.onsummaryUpdate()!!.observe(viewLifecycleOwner) { homeData: OrderDetailResponse ->
            (activity as BaseActivity?)!!.hideProgress()
            itemList.clear()
            // SUCCESS fills the list; LOGIN_AGAIN shows the message and opens login;
            // SITE_UNDER_MAINTAINCE opens the maintenance screen; any other status only shows the
            // message.
            if (Integer.valueOf(homeData.status).equals(Constants.SUCCESS)) {
                itemList.addAll(homeData.data.order_items)
                // Stored before setItemAdapter because the new adapter reads it.
                opReturnRequestOnOpMinQt=homeData.data.opReturnRequestOnOpMinQty
                setItemAdapter(itemList)
            } else if (Integer.valueOf(homeData.status).equals(Constants.LOGIN_AGAIN)) {
                Utility.showToast(activity as Context?,homeData.msg)
                Utils.startLoginActivity(activity as Context?)
            } else if (Integer.valueOf(homeData.status).equals(Constants.SITE_UNDER_MAINTAINCE)) {
                Utils.showSiteUnderMaintainceActivity(activity as Context?)
            } else {
                (activity as BaseActivity?)!!.showToast(homeData.msg)
            }
        }
        // Hides the progress that apiCall showed and reports the error message.
        model.onError()!!.observe(viewLifecycleOwner) { err: OnError ->
            (activity as BaseActivity?)!!.hideProgress()
            (activity as BaseActivity?)!!.showToast(err.errorMsg)
            (activity as BaseActivity?)?.hideSoftKeyboard()
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment ItemFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String): ItemFragment {
            val fragment = ItemFragment()
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Each successful response builds a fresh LinearLayoutManager and ItemAdapter instead of
     * updating the old ones.
     */
    private fun setItemAdapter(data: List<OrderItem>) {
        layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_order_summary)?.setLayoutManager(layoutManager)
        requireView().findViewById<RecyclerView>(R.id.rv_order_summary)
            ?.setAdapter(ItemAdapter(requireContext(), data, labelManager, order_id, order_date,opReturnRequestOnOpMinQt ?:""))
    }

    /**
     * Shows progress and requests the summary only when the network is available; offline calls do
     * nothing visible. The progress is hidden by whichever observer receives the result.
     */
    fun apiCall(orderID: String,shopId:String) {
        if (activity != null && isAdded) {
            println("Frgment   Item2")
        }
        if ((requireActivity() as BaseActivity).isNetworkAvailable()) {
            (requireActivity() as BaseActivity).showProgress()
            (requireActivity() as BaseActivity?)?.hideSoftKeyboard()
            model.summary(orderID,shopId)


        }
    }
}
