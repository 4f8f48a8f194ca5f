/*
 * Shows the buyer's return requests as a paged list, with pull-to-refresh and loading of more
 * pages as the list is scrolled. The fragment asks an activity-scoped view model for a page. Its
 * response observer clears the list on page one, appends the new rows, and uses the reported total
 * to decide whether more pages remain. The `page` counter and the `loading` flag are shared by the
 * scroll listener, the refresh handler and both observers. The scroll listener clears `loading`
 * and increments `page` before it requests, and the error observer rolls that increment back. The
 * adapter is built once over the same mutable list, and after that it is only notified of changes.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.fragments

import android.content.Context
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
import com.app.freshcartz.buyer.databinding.FragmentReturnOrderRequestBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.uiControllers.orderController.adapters.OrderReturnRequestAdapter
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderListingReturnRequests
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderReturnRequestResponse
import com.app.freshcartz.buyer.ui.uiControllers.orderController.viewModel.OrderReturnRequestViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium

class ReturnRequestFragment : Fragment() {
    var binding: FragmentReturnOrderRequestBinding? = null
    lateinit var labelManager: LabelManager
    private lateinit var model: OrderReturnRequestViewModel
    /**
     * Total count reported by the last successful response, compared with the list size to decide
     * whether another page exists.
     */
    var total_record = 0
    /**
     * Page number, starting at 1, sent as the last argument of getReturnRequests; pull-to-refresh
     * resets it to 1.
     */
    var page = 1
    /**
     * Handed to the adapter by reference, so adding or clearing rows here and then calling
     * notifyDataSetChanged updates the list on screen.
     */
    val orderReturnRequestList: MutableList<OrderListingReturnRequests> = ArrayList()
    private var adapter: OrderReturnRequestAdapter? = null
    /**
     * True means another page may be requested. The scroll listener sets it false while a page is
     * in flight, and the response observer sets it true again only while fewer rows than
     * total_record are held.
     */
    var loading: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<FragmentReturnOrderRequestBinding>(
            inflater,
            R.layout.fragment_return_order_request, container, false
        )
        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so the view model and its live data outlive this view; the
        // observers below are tied to viewLifecycleOwner instead.
        model = ViewModelProvider(requireActivity()).get(
            OrderReturnRequestViewModel::class.java
        )
        labelManager = LabelManager(activity as Context?)

        // Offline on first load: show the no-data layout in place of the list and stop any refresh
        // spinner.
        if ((activity as BaseActivity).isNetworkAvailable()) {
            (activity as BaseActivity).showProgress()
            (activity as BaseActivity?)?.hideSoftKeyboard()
            requireView().findViewById<View>(R.id.nodataLay).visibility =
                View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).visibility =
                View.VISIBLE
            loading = true
            model.getReturnRequests("", "", "", "", "" + page)
        } else {
            requireView().findViewById<View>(R.id.nodataLay).visibility =
                View.VISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).visibility =
                View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing =
                false
        }

        // Pull-to-refresh restarts at page 1, so the response observer clears the old rows before
        // adding the new ones.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener {
            page = 1
            loading = true
            onRefresh()
        }
        setScrollListener()
        setLabels()
        model.onOrderRequestResponse()!!.observe(
            viewLifecycleOwner, { homeData: OrderReturnRequestResponse ->
                (activity as BaseActivity).hideProgress()
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)
                    .isRefreshing = false
                // Page 1 replaces the list; any later page appends to it.
                if (page == 1) {
                    orderReturnRequestList.clear()
                }
                if (homeData.status == Constants.SUCCESS) {
                    total_record = homeData.total_records
                    orderReturnRequestList.addAll(homeData.data)
                    // Example: with a total of 25 and 10 rows per page, 10 or 20 held gives true,
                    // and 25 held gives false, which stops further paging requests.
                    loading = orderReturnRequestList.size < total_record
                    setAdapter(orderReturnRequestList, labelManager)
                } else if (homeData.status == Constants.LOGIN_AGAIN) {
                    Utility.showToast(activity as Context?, homeData.msg)
                    Utils.startLoginActivity(activity as Context?)
                } else if (homeData.status == Constants.SITE_UNDER_MAINTAINCE) {
                    Utils.showSiteUnderMaintainceActivity(activity as Context?)
                } else {
                    (activity as BaseActivity).showToast(homeData.msg)
                }
            }
        )
        // If a scroll-triggered page was in flight (loading false, page above 1), undo its
        // increment so that the next scroll asks for the same page again.
        model.onError()!!.observe(viewLifecycleOwner) { err: OnError ->
            (activity as BaseActivity).hideProgress()
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
            if (!loading && page > 1) {
                loading = true
                page--
            }
            (activity as BaseActivity).showToast(err.errorMsg)
            (activity as BaseActivity?)?.hideSoftKeyboard()
        }
    }

    /**
     * Fills the empty-state message and the retry button with localized text for the store's
     * lang_code.
     */
    private fun setLabels() {
        (requireView().findViewById<View>(R.id.tvErrorMessage) as TextViewMedium).text =
            labelManager!!.getValueForKey(
                "buyerapp_no_return_request_found",
                DataHolder.getInstance()!!.getStore(activity as Context?).getString("lang_code")
            )
        (requireView().findViewById<View>(R.id.reload) as TextView).text = labelManager.getValueForKey(
            "buyerapp_caption_retry",
            DataHolder.getInstance()!!.getStore(activity as Context?).getString("lang_code")
        )
    }

    /**
     * Loads whatever page is current: page 1 after pull-to-refresh, or the next page after scroll
     * paging. Unlike the first load, the offline branch here leaves the swipe layout visible.
     */
    fun onRefresh() {
        if ((activity as BaseActivity).isNetworkAvailable()) {
            requireView().findViewById<View>(R.id.nodataLay).visibility =
                View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).visibility =
                View.VISIBLE
            model.getReturnRequests("", "", "", "", "" + page)
        } else {
            requireView().findViewById<View>(R.id.nodataLay).visibility =
                View.VISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).visibility =
                View.VISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing =
                false
        }
    }

    // Requests the next page when the list is scrolled down far enough
    private fun setScrollListener() {
        requireView().findViewById<RecyclerView>(R.id.rv_order_cancel_request)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only a downward scroll of more than 100 pixels in one callback triggers
                    // paging; the position of the last visible item is not checked.
                    if (dy > 100) {
                        val itemCount = requireView().findViewById<RecyclerView>(R.id.rv_order_cancel_request).layoutManager?.itemCount!!
                        // A page is requested only when paging is allowed, the item count does not
                        // exceed total_record, and the network is available.
                        if (loading && itemCount <= total_record && (activity as BaseActivity).isNetworkAvailable()) {
                            // Clearing the flag before the request stops later scroll events from
                            // firing duplicate requests until the response arrives.
                            loading = false
                            page++
                            if ((activity as BaseActivity).isNetworkAvailable()) {
                                onRefresh()
                            }
                        }
                    }
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the adapter makes setAdapter build a new one attached to the new RecyclerView
        // when the view is recreated.
        adapter = null
    }

    fun setAdapter(data: List<OrderListingReturnRequests>, labelManager: LabelManager) {
        // The first call with rows creates the adapter. A first call with no rows shows the
        // no-data layout and leaves the adapter null, so a later call tries again.
        if (adapter == null) {
            if (data.size > 0) {
                requireView().findViewById<RecyclerView>(R.id.rv_order_cancel_request).layoutManager =
                    LinearLayoutManager(activity as Context?, LinearLayoutManager.VERTICAL, false)
                adapter = OrderReturnRequestAdapter(
                    (activity ?: throw NullPointerException("null cannot be cast to non-null type android.content.Context")),
                    data, labelManager
                )
                requireView().findViewById<RecyclerView>(R.id.rv_order_cancel_request).adapter =
                    adapter
            } else {
                requireView().findViewById<View>(R.id.nodataLay).visibility =
                    View.VISIBLE
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).visibility =
                    View.GONE
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing =
                    false
            }
        } else {
            // The adapter already wraps orderReturnRequestList, which is the list the observer
            // passes in, so a change notification is enough to show the new rows.
            adapter?.notifyDataSetChanged()
        }
    }
}
