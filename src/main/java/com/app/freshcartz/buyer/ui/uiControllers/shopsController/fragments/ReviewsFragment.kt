/*
 * Shows a shop's reviews in a list, loaded through ShopsViewModel, and lets the user mark a review
 * as helpful. onCreate reads the shop id from the arguments. onActivityCreated creates the view
 * model, starts the first fetch and observes two LiveData results: fetched reviews go to
 * setReviewsAdapter, and a mark result triggers a quiet refetch. Both observers handle status
 * codes the same way: success is applied, LOGIN_AGAIN opens the login screen, maintenance opens
 * the maintenance screen, and anything else shows a toast. The reload button and pull-to-refresh
 * both request the same shop, sort key and page again.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.MarkReviewListner
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.adapter.ReviewsAdapter
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.ShopReviews
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.viewmodel.ShopsViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium

import kotlin.jvm.JvmStatic

/**
 * Argument key under which newInstance stores the shop id and onCreate reads it back.
 */
private const val ARG_PARAM1 = "shopId"
private const val ARG_PARAM2 = "param2"

/**
 * A [Fragment] that lists the reviews of a shop.
 *
 */
class ReviewsFragment : Fragment(), View.OnClickListener, MarkReviewListner,
    SwipeRefreshLayout.OnRefreshListener {


    /**
     * Set from the arguments in onCreate. fetchReviews and onRefresh dereference it with !!, so
     * the fragment must be created with a shopId argument, as newInstance does.
     */
    private var shopId: String? = null
    private var param2: String? = null

    /**
     * Page number sent to fetchShopReviews as a string, so 1 is sent as "1".
     */
    var PAGE: Int = 1

    /**
     * Sort key passed unchanged to every fetchShopReviews call in this fragment.
     */
    var SORT_bY: String = "most_recent"

    private lateinit var model: ShopsViewModel
    lateinit var labelManager: LabelManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            shopId = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_reviews, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The view model is scoped to this fragment, so its results reach only the observers
        // registered below.
        model = ViewModelProviders.of(this).get(ShopsViewModel::class.java)
        labelManager = LabelManager(activity)
        // model must already be assigned here because fetchReviews calls it.
        fetchReviews(true)

        // Each reply first stops the pull-to-refresh spinner and hides the progress dialog, so no
        // status branch leaves either one showing.
        model.onFetchReviews()!!.observe(viewLifecycleOwner, Observer<ShopReviews> { product ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
            (activity as BaseActivity).hideProgress()
            when (product.status) {
                Constants.SUCCESS -> setReviewsAdapter(product.data)
                // The session was rejected, so the server message is shown before the login screen
                // opens.
                Constants.LOGIN_AGAIN -> {
                    Utility.showToast(activity, product.msg)
                    Utils.startLoginActivity(activity)
                }
                Constants.SITE_UNDER_MAINTAINCE -> Utils.showSiteUnderMaintainceActivity(activity)
                else -> (activity as BaseActivity).showToast(product.msg)
            }
        })
        model.onMarkReviews()!!.observe(viewLifecycleOwner, Observer<CommonData> { reviewMark ->
            (activity as BaseActivity).hideProgress()
            when (reviewMark.status) {
                Constants.SUCCESS -> {
                    (activity as BaseActivity).showToast(reviewMark.msg)
                    // Passing false reloads the list without the progress dialog, so the helpful
                    // marks shown match the server after a successful mark.
                    fetchReviews(false)
                }
                Constants.LOGIN_AGAIN -> {
                    Utility.showToast(activity, reviewMark.msg)
                    Utils.startLoginActivity(activity)
                }
                Constants.SITE_UNDER_MAINTAINCE -> Utils.showSiteUnderMaintainceActivity(activity)
                else -> (activity as BaseActivity).showToast(reviewMark.msg)
            }

        })
        // The reload button and the swipe gesture share this fragment as their listener, and
        // onClick tells the button apart by its id.
        requireView().findViewById<TextView>(R.id.reload).setOnClickListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe)
            .setOnRefreshListener(this)
        setLabels()


    }

    /**
     * Both captions are looked up in the language whose code is held in the DataHolder store.
     */
    private fun setLabels() {
        requireView().findViewById<TextViewMedium>(R.id.tvErrorMessage)
            .text = labelManager.getValueForKey(
            "buyerapp_caption_no_data_found",
            com.app.freshcartz.buyer.data.network.DataHolder.instance!!.getStore(activity).getString("lang_code")
        )
        requireView().findViewById<TextView>(R.id.reload).text =
            labelManager.getValueForKey(
                "buyerapp_caption_retry",
                com.app.freshcartz.buyer.data.network.DataHolder.instance!!.getStore(activity).getString("lang_code")
            )

    }

    /**
     * showloader controls only the progress dialog, because a pull-to-refresh already shows the
     * swipe layout's own spinner. When offline, the list is hidden and the no-data layout is
     * shown, with its errorHading title hidden, so the reload button offers a retry.
     */
    private fun fetchReviews(showloader: Boolean) {
        if ((activity as BaseActivity).isNetworkAvailable()) {
            if (showloader)
                (activity as BaseActivity).showProgress()
            (activity as BaseActivity?)?.hideSoftKeyboard()
            // Clears any earlier empty or offline state before the request, since those branches
            // hide the list.
            requireView().findViewById<View>(R.id.nodataLay).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.reviewsRV).visibility = View.VISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            model.fetchShopReviews(shopId!!, SORT_bY, PAGE.toString())
        } else {
            requireView().findViewById<TextViewMedium>(R.id.errorHading).visibility = View.GONE
            requireView().findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.reviewsRV).visibility = View.GONE
        }
    }

    /**
     * A new adapter is built for each reply, so the list is replaced rather than appended to.
     */
    private fun setReviewsAdapter(data: List<ShopReviews.Data>) {
        if (data.size > 0) {
            val linearLayoutManager =
                LinearLayoutManager(activity)
            requireView().findViewById<RecyclerView>(R.id.reviewsRV)
                ?.setLayoutManager(
                    linearLayoutManager
                )
            requireView().findViewById<RecyclerView>(R.id.reviewsRV)
                ?.setAdapter(ReviewsAdapter(activity as Context, data, this))
            // This guard keeps a single divider. Without it, each refresh would add one more
            // decoration and the dividers would stack.
            if (requireView().findViewById<RecyclerView>(R.id.reviewsRV).itemDecorationCount == 0)
            requireView().findViewById<RecyclerView>(R.id.reviewsRV)
                ?.addItemDecoration(
                    DividerItemDecoration(
                        requireView().findViewById<RecyclerView>(R.id.reviewsRV).context,
                        linearLayoutManager.orientation
                    )
                )
        } else {
            // When the reply holds no reviews, the no-data layout takes the list's place.
            requireView().findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.reviewsRV).visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Only the reload button is handled here, and it fetches with the progress dialog
            // shown.
            requireView().findViewById<TextView>(R.id.reload).id -> fetchReviews(true)
        }
    }

    /**
     * Called through MarkReviewListner by ReviewsAdapter with the review id and the helpful flag.
     */
    override fun onMarkReview(id: String, isHelpFull: String) {
        // A guest user gets a localized login-required toast and no request is sent.
        if (!com.app.freshcartz.buyer.data.network.DataHolder.instance!!.isLoggedIn) {
            val message = labelManager.getValueForKey(
                "buyerapp_login_required",
                DataHolder.instance!!.getStore(activity).getString("lang_code")
            )
            (activity as BaseActivity).showToast(message)
            return
        }
        if ((activity as BaseActivity).isNetworkAvailable()) {
            (activity as BaseActivity).showProgress()
            // An empty id sends no request.
            if (id.isNotEmpty())
                model.markReview(id, isHelpFull)
        }
    }

    /**
     * Works like fetchReviews(true), but when offline it also hides the swipe layout and stops its
     * spinner itself, because no reply will arrive to do that.
     */
    override fun onRefresh() {
        //pullTorefresh Function
        if ((activity as BaseActivity).isNetworkAvailable()) {
            (activity as BaseActivity).showProgress()
            (activity as BaseActivity?)?.hideSoftKeyboard()
            requireView().findViewById<View>(R.id.nodataLay).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.reviewsRV).visibility = View.VISIBLE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).visibility =
                View.VISIBLE
            model.fetchShopReviews(shopId!!, SORT_bY, PAGE.toString())
        } else {
            requireView().findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.reviewsRV).visibility = View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.GONE
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Id of the shop whose reviews are shown.
         * @param param2 Stored under the "param2" argument.
         * @return A new instance of fragment ReviewsFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ReviewsFragment().apply {
                // Both values are stored as string arguments, and onCreate reads each one back
                // under the same key.
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
