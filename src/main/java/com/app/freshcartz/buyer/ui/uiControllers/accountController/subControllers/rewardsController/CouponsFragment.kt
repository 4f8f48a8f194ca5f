/*
 * Shows the user's reward points as a paged list backed by an activity-scoped RewardViewModel.
 * Requests go out on first load, on pull-to-refresh, and when scrolling down finds fewer items
 * than the reported total. Every result arrives through one LiveData observer. That observer
 * clears the list when page is 1, appends each page to rewardList, rebuilds the adapter, and shows
 * or hides the header and no-data views. The scroll listener, onRefresh and the observer share the
 * page and loading fields, and the scroll listener reads the layout manager that setShopsAdapter
 * creates.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.FragmentRewardsAndOffersBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium

class CouponsFragment : Fragment(), SwipeRefreshLayout.OnRefreshListener {

    var token: String? = null
    var binding: FragmentRewardsAndOffersBinding? = null
    lateinit var model: RewardViewModel
    /**
     * Record count from the last non-empty success; the scroll listener asks for more while fewer
     * items than this are loaded.
     */
    var total_record = 0
    /**
     * Page 1 makes the next response replace the list instead of adding to it; onRefresh resets it
     * to 1 and the scroll listener increments it.
     */
    var page = 1
    /**
     * Gates the scroll listener so one next-page request is started; set true on the first load,
     * on refresh and when a response arrives.
     */
    var loading: Boolean = true
    /**
     * Created in setShopsAdapter, so it stays null until the first non-empty page arrives; the
     * scroll listener reads it.
     */
    var layoutManager: LinearLayoutManager? = null
    /**
     * Holds the entries of every loaded page; the same list is passed to each new adapter.
     */
    val rewardList: MutableList<RewardPoint> = ArrayList()
    private lateinit var labelManager: LabelManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rewards_and_offers, container, false)
        token = DataHolder.getInstance()!!.token
        // With no token the login screen is started, but the view is still inflated and returned.
        if (token == "") {
            startActivity(
                Intent(activity as Context, LoginActivity::class.java)
            )
        }

        return binding!!.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs before the observers are attached and needs the view that onCreateView already
        // returned.
        setScrollListener()

        labelManager= LabelManager(activity as Context)

        // Scoped to the host activity, so the model and its LiveData outlive this fragment's view.
        model = ViewModelProvider(requireActivity()).get(RewardViewModel::class.java)
        if ((activity as BaseActivity).isNetworkAvailable()) {
            loading = true
            (activity as BaseActivity).showProgress()
            // First-page request; the observer below handles its result and hides the progress
            // shown here.
            model.reward("","","")

        }
        var productList : LiveData<RewardsResponse> = model.onrewardUpdate()!!
        productList.observe(viewLifecycleOwner, Observer<RewardsResponse> { rewardresponse ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setRefreshing(false)

            // On page 1 (first load or refresh) the old entries are dropped before the new page is
            // added.
            if (page==1){
                rewardList.clear()
                requireView().findViewById<RecyclerView>(R.id.recyclerview_rewards)?.adapter?.notifyDataSetChanged()
            }
            // Turns the scroll listener back on after any response, whether it succeeded or not.
            loading = true
            (activity as BaseActivity).hideProgress()

            if (rewardresponse.status == Constants.SUCCESS) {
                // An empty page shows the no-data layout and, when the total is zero or less, also
                // hides the header and the points text.
                if (rewardresponse.data.reward_points.size==0) {

                    if (rewardresponse.data.total_reward_points<=0){
                        binding!!.header.visibility = View.GONE
                        binding!!.txtPoints.visibility = View.GONE
                    }
                    requireView().findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
                }else  if (rewardresponse.data.reward_points.size > 0) {
                    if (rewardresponse.data.total_reward_points>0){
                        binding!!.header.visibility = View.VISIBLE
                        // The header is the localized label, then " :", then the total; a total of
                        // 120 ends the text with " :120".
                        binding!!.header.text = labelManager.getValueForKey("buyerapp_rewards_total_points",DataHolder.getInstance()!!.getStore(activity as Context).getString("lang_code")) +" :" +  rewardresponse.data.total_reward_points
                        binding!!.txtPoints.text = rewardresponse.data.total_reward_points.toString()
                    }else{
                        binding!!.header.visibility = View.GONE
                        binding!!.txtPoints.visibility = View.GONE
                    }

                    // Example: total_records 25 with 10 entries loaded lets the next downward
                    // scroll ask for another page.
                    total_record = rewardresponse.total_records
                    rewardList.addAll(rewardresponse.data.reward_points)
                    // Each page puts a new adapter and layout manager over the whole accumulated
                    // list.
                    setShopsAdapter(rewardList)
                    requireView().findViewById<View>(R.id.nodataLay).visibility = View.GONE
                } else {
                    requireView().findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
                }
            } else {
                // LOGIN_AGAIN shows the message and then opens login, maintenance opens its own
                // screen, and any other status only shows the message.
                if (rewardresponse.status == Constants.LOGIN_AGAIN) {
                    Utility.showToast(
                        activity as Context,
                        rewardresponse.msg
                    )
                    Utils.startLoginActivity(activity as Context)
                } else if (rewardresponse.status == Constants.SITE_UNDER_MAINTAINCE) {
                    Utils.showSiteUnderMaintainceActivity(activity as Context)
                } else {
                    (activity as BaseActivity).showToast(rewardresponse.msg)
                }
            }
        })
        // Request failures only stop the refresh, hide the progress and show the error text; the
        // list is left as is.
        model.onError()!!.observe(viewLifecycleOwner, Observer<OnError> { err ->
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setRefreshing(false)
            (activity as BaseActivity).hideProgress()
            (activity as BaseActivity).showToast(err.errorMsg)
        })

        // The empty-state and retry captions come from LabelManager, using the stored lang_code.
        requireView().findViewById<TextViewMedium>(R.id.tvErrorMessage).text= labelManager.getValueForKey("buyerapp_no_reward_points_found", DataHolder.getInstance()!!.getStore(activity as Context).getString("lang_code"))
        requireView().findViewById<TextView>(R.id.reload).text= labelManager.getValueForKey("buyerapp_caption_retry", DataHolder.getInstance()!!.getStore(activity as Context).getString("lang_code"))

        val swiper: SwipeRefreshLayout = requireView().findViewById(R.id.swipe)
        // Pulling down calls onRefresh on this fragment.
        swiper.setOnRefreshListener(this)
    }

    /**
     * Called after each non-empty successful response.
     */
    private fun setShopsAdapter(data :MutableList<RewardPoint>){
        layoutManager = LinearLayoutManager(activity as Context)
        requireView().findViewById<RecyclerView>(R.id.recyclerview_rewards)?.layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.recyclerview_rewards)?.adapter = activity?.let { it1 ->
            RewardsAdapter(
                it1, data,
                labelManager
            )
        }
    }
    private fun setScrollListener() {
        requireView().findViewById<RecyclerView>(R.id.recyclerview_rewards).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only scrolling down can start paging.
                if (dy > 0) {
                    val totalItemCount = layoutManager!!.getItemCount()

                    // Request the next page once the loaded items fall short of the total
                    if (loading) {
                        if (totalItemCount < total_record && (activity as BaseActivity).isNetworkAvailable()) {
                            // Cleared before the request so that later scroll events cannot start
                            // a second one until the observer sets it back to true.
                            loading = false
                           // Moving past 1 makes the observer add the next results to the list
                           // instead of clearing it.
                           page++
                            if ((activity as BaseActivity).isNetworkAvailable()) {
                                (activity as BaseActivity).showProgress()
                                model.reward("","","")
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onRefresh() {
        if ((activity as BaseActivity).isNetworkAvailable()) {
            loading = true
            // Resetting to page 1 makes the observer clear rewardList before it adds the fresh
            // results.
            page = 1
            (activity as BaseActivity).showProgress()
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setVisibility(View.VISIBLE)
            model.reward("","","")
        } else {
            // Offline refresh keeps the swipe layout visible so it can be pulled again.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setVisibility(View.VISIBLE)
            // The spinner is stopped here because no request, and so no observer call, will
            // follow.
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe).setRefreshing(false)
        }
    }

}
