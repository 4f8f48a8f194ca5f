/*
 * Shows the buyer's order cancellation requests as a paged list with pull-to-refresh. When the
 * activity is created, the fragment takes a view model shared across its activity, requests page
 * 1, and observes two streams: responses, which clear the list on page 1 and append on later
 * pages, and errors, which undo a page advance. Scrolling down advances the page and calls
 * onRefresh, which asks the view model for that page, and the observer then passes the accumulated
 * orderRequestList to setAdapter. The fields page, total_record and loading hold the paging state
 * that these paths read and update.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.FragmentCancelOrderRequestBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.orderController.adapters.OrderCancelRequestAdapter
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderCancelReturnList
import com.app.freshcartz.buyer.ui.uiControllers.orderController.viewModel.OrderCancelRequestViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium

class CancelFragmentRequest : Fragment() {

    /**
     * Scoped to the activity, so this instance outlives the fragment's view and is shared with
     * anything else in the activity that requests the same type.
     */
    private lateinit var model: OrderCancelRequestViewModel
    var binding: FragmentCancelOrderRequestBinding? = null
    /**
     * Holds every page received since the last page-1 response; the observer clears it only when
     * page is 1.
     */
    val orderRequestList = mutableListOf<OrderCancelReturnList>()

    private var adapter: OrderCancelRequestAdapter? = null
    private var base: BaseActivity? = null
    /**
     * Total count reported by the last successful response; it stays 0 until one arrives.
     */
    var total_record = 0
    /**
     * One-based page number, sent as a string; pull-to-refresh resets it to 1 and each
     * scroll-triggered fetch raises it by one.
     */
    var page = 1
    /**
     * True means another page may be requested: the scroll listener fetches only while it is true
     * and clears it when it does. Example with a total of 25 and 10 items per page: after page 1
     * the list holds 10 < 25, so it stays true; after page 3 the list holds 25, so it becomes
     * false.
     */
    var loading = true
    lateinit var labelManager: LabelManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate<FragmentCancelOrderRequestBinding>(inflater, R.layout.fragment_cancel_order_request, container, false)
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        model = ViewModelProvider(requireActivity()).get(OrderCancelRequestViewModel::class.java)

        base = activity as BaseActivity
        labelManager= LabelManager(activity)
        // When offline at start-up, no request is sent and the no-data layout replaces the list.
        if (base!!.isNetworkAvailable()) {
            base!!.showProgress()
            base?.hideSoftKeyboard()
            view!!.findViewById<View>(R.id.nodataLay).visibility = View.GONE
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            loading = true
            // These are the same fixed arguments onRefresh uses; only the page number changes.
            model.getCancelRequest("", "-1", "", "", (page).toString())
        } else {
            view!!.findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.GONE
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
        }

        // Pull-to-refresh restarts at page 1, so the observer clears the accumulated list before
        // adding the new results.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener {
            page = 1
            loading = true
            onRefresh()
        }

        setScrollListener()
        setLabels()
        // Observed with the view's lifecycle, so the observer is removed when the view is
        // destroyed.
        model.onOrderRequestResponse()!!.observe(viewLifecycleOwner, { it ->
            (activity as BaseActivity?)!!.hideProgress()
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
            if (page == 1) {
                orderRequestList.clear()
            }

            when {
                Integer.valueOf(it.status) == Constants.SUCCESS -> {
                    total_record = it.total_records
                    orderRequestList.addAll(it.data)
                    // Paging stays allowed only while fewer items are held than the server total.
                    loading = orderRequestList.size < total_record
                    // The same list is passed each time; after the first non-empty load,
                    // setAdapter only notifies the adapter.
                    setAdapter(orderRequestList, labelManager)

                }
                Integer.valueOf(it.status) == Constants.LOGIN_AGAIN -> {
                    Utility.showToast(activity, it.msg)
                    Utils.startLoginActivity(activity)
                }
                Integer.valueOf(it.status) == Constants.SITE_UNDER_MAINTAINCE -> {
                    Utils.showSiteUnderMaintainceActivity(activity)
                }
                else -> {
                    (activity as BaseActivity?)!!.showToast(it.msg)
                }
            }
        })

        model.onError()!!.observe(viewLifecycleOwner, { t ->
            (activity as BaseActivity?)!!.hideProgress()
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
            // When loading is false and page is above 1, the last page advance is undone so the
            // next scroll asks for the same page again. Example: a failed page-2 request sets page
            // back to 1 and loading to true.
            if (!loading && page > 1) {
                loading = true
                page--
            }
            (activity as BaseActivity?)!!.showToast(t.errorMsg)
            (activity as BaseActivity?)?.hideSoftKeyboard()
        })


}

    private fun setLabels()
    {
        val textViewMedium = view!!.findViewById<TextViewMedium>(R.id.tvErrorMessage)
        // Both texts come from the label manager, keyed by the store's lang_code value.
        textViewMedium.setText(labelManager.getValueForKey("buyerapp_no_cancel_request_found", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
        val reload = view!!.findViewById<TextView>(R.id.reload)
        reload.setText(labelManager.getValueForKey("buyerapp_caption_retry", DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
    }

    /**
     * Requests the current page; callers set page and loading before calling.
     */
    fun onRefresh() {
        if ((activity as BaseActivity).isNetworkAvailable()) {
            view!!.findViewById<View>(R.id.nodataLay).visibility = View.GONE
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            model.getCancelRequest("", "-1", "", "", (page).toString())
        } else {
            view!!.findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
            // Unlike the offline branch at start-up, the swipe layout stays visible alongside the
            // no-data layout.
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
        }
    }

    private fun setScrollListener() {
        view!!.findViewById<RecyclerView>(R.id.rv_order_cancel_request).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Request the next page on a large downward scroll while more records remain
                if (dy > 100) {
                    val totalItemCount = view!!.findViewById<RecyclerView>(R.id.rv_order_cancel_request).getLayoutManager()?.getItemCount()!!

                    if (loading) {
                        // The item count in the layout manager is checked against the server
                        // total; together with the loading check, this stops requests once all
                        // records are held.
                        if (totalItemCount <= total_record) {
                            if ((activity as BaseActivity).isNetworkAvailable()) {
                                // The page is advanced and loading cleared before the request, so
                                // later scroll events send no second request until a response sets
                                // loading again.
                                page++
                                loading = false
                                onRefresh()
                            }
                        }
                    }
                }
            }
        })
    }

    fun setAdapter(data: List<OrderCancelReturnList>, labelManager: LabelManager) {
        // The adapter is built only once, from the first non-empty data; an empty first result
        // shows the no-data layout instead.
        if (adapter == null) {
            if (data.size > 0) {
                view!!.findViewById<RecyclerView>(R.id.rv_order_cancel_request).layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                adapter = OrderCancelRequestAdapter(activity!!, data,labelManager)
                view!!.findViewById<RecyclerView>(R.id.rv_order_cancel_request).adapter = adapter
            } else {
                view!!.findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
                view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.GONE
                view!!.findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
            }
        } else if (adapter != null) {
            // Later calls only refresh the existing adapter, which received orderRequestList when
            // it was created.
            adapter!!.notifyDataSetChanged()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared together with the view, so the next onActivityCreated builds a new adapter for
        // the new RecyclerView instead of only notifying the old one.
        adapter = null
    }

}
