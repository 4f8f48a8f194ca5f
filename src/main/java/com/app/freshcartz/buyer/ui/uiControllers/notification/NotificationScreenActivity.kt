/*
 * Shows the buyer's notifications as a paged list, marks one or all of them read, and opens the
 * screen that matches a tapped notification's type. Each listing request goes through
 * NotificationViewModel.fetchNotifications, and the getAllNotifications observer fills
 * notificationList and rebuilds the adapter. The scroll listener asks for the next page, and
 * swipe-to-refresh and "read all" reload from page 1. Tapping an unread item calls
 * readNotifications, whose observer marks the row read and then redirects. These paths share page,
 * loading, pos, total_record and notificationList, so a change to one path can affect the others.
 */
package com.app.freshcartz.buyer.ui.uiControllers.notification

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityNotificationBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController.RewardsOffersActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.walletController.WalletActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderRequestActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium

/**
 * Acts as the adapter's OnClickListItem for row taps and as the refresh listener of the swipe
 * layout.
 */
class NotificationScreenActivity : BaseActivity(),OnClickListItem,
    SwipeRefreshLayout.OnRefreshListener {
    private lateinit var model : NotificationViewModel
    private lateinit var activityNotificationBinding: ActivityNotificationBinding
    lateinit var generic: LabelManager
    /**
     * Replaced with a new instance each time setMyNotificationAdapter runs.
     */
    var layoutManager: LinearLayoutManager?=null
    /**
     * Index of the last tapped row, set in onClickItem before the read request. The read observer
     * and redirectNotifications both index notificationList with it.
     */
    var pos=0
    /**
     * Taken from the latest non-empty page response and compared with the list size to decide
     * whether more pages exist. It stays 0 until the first non-empty page, so scrolling requests
     * nothing before then.
     */
    var total_record=0
    /**
     * 1-based page number, sent to the view model as a string.
     */
    var page=1
    /**
     * Gate for scroll paging: while false, reaching the bottom starts no new request.
     */
    var loading = true

    /**
     * Holds all pages loaded so far. The same instance is handed to the adapter, so local edits
     * such as the read flag show up after a notify.
     */
    val notificationList: MutableList<com.app.freshcartz.buyer.ui.uiControllers.notification.Data> =
        mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityNotificationBinding = DataBindingUtil.setContentView<ActivityNotificationBinding>(
            this,
            R.layout.activity_notification
        )
        generic= LabelManager(this@NotificationScreenActivity)
        // Every label lookup reads the "lang_code" string from the DataHolder store and passes it
        // to LabelManager.
        findViewById<TextView>(R.id.toolbar_text).text =  generic.getValueForKey("buyerapp_notifications",DataHolder.getInstance()!!.getStore(this).getString("lang_code"))

        model=ViewModelProvider(this).get(NotificationViewModel::class.java)
        // The first page is requested only when online. Offline, no request is made and no
        // progress is shown.
        if (this.isNetworkAvailable()){
            loading=true
            showProgress()
            model.fetchNotifications("1",page.toString(),Constants.NOTIFICATION_LISTING)
        }
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(this)
        findViewById<TextView>(R.id.txt_read_all_noti).text = generic.getValueForKey("buyerapp_read_all",DataHolder.getInstance()!!.getStore(this).getString("lang_code"))
        findViewById<TextView>(R.id.txt_read_all_noti).setOnClickListener {
            if (this.isNetworkAvailable()){
                loading=true
                showProgress()
                model.readAllNotifications()
            }

        }
        // Handles the "read all" response. Success is checked here by string equality with "1",
        // while the other observers parse the status as an Int.
        model.readAllNotifications!!.observe(this) {
            hideProgress()
            if (it.status.contentEquals("1")){
                // The saved count is updated first, then the listing is requested again from
                // page 1.
                PrefStore(this).saveString("NotificationCount",it.data.notification_count)
                if (this.isNetworkAvailable()){
                    loading=true
                    showProgress()
                    page=1
                    model.fetchNotifications("1",page.toString(),Constants.NOTIFICATION_LISTING)
                }
            }else if (it.status.toInt() == Constants.LOGIN_AGAIN) {
                Utility.showToast(this@NotificationScreenActivity, it?.msg)
                Utils.startLoginActivity(this@NotificationScreenActivity)
            } else if (it.status.toInt() == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else{
                this.showToast(it?.msg)
            }
        }
        // Handles every listing response. It always hides progress, re-enables paging and stops
        // the refresh spinner, even on error statuses.
        model.getAllNotifications().observe(this){
            hideProgress()
            loading=true
            findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing=false
            if (it.status.toInt()==Constants.SUCCESS){
                // An empty page 1 shows the no-data layout, and an empty later page hides it.
                if(it.data.size == 0){
                    if (page == 1){
                        findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE

                    }else{
                        findViewById<View>(R.id.nodataLay).visibility = View.GONE
                    }
                }else{
                    findViewById<TextView>(R.id.txt_read_all_noti).visibility = View.VISIBLE
                    // Example: page 1 returns 10 items with total_records 25. The list size 10 is
                    // below 25, so reaching the bottom can request page 2.
                    total_record=it.total_records
                    if (page==1){
                        // Page 1 replaces the list rather than appending to it, so a refresh or a
                        // "read all" reload does not duplicate rows.
                        notificationList.clear()
                    }
                    notificationList.addAll(it.data)
                    // A new adapter and layout manager are attached for each page, wrapping the
                    // same growing list.
                    setMyNotificationAdapter(notificationList)
                    findViewById<View>(R.id.nodataLay).visibility = View.GONE
                }
            }else if (it.status.toInt() == Constants.LOGIN_AGAIN) {
                Utility.showToast(this@NotificationScreenActivity, it?.msg)
                Utils.startLoginActivity(this@NotificationScreenActivity)
            } else if (it.status.toInt() == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else{
                this.showToast(it?.msg)
            }
        }
        // Handles the single-read response. The saved count is updated, the row at pos is flagged
        // read locally and redrawn, and only then does the screen redirect.
        model.readNotifications!!.observe(this){it->
            hideProgress()
            if(it.status.toInt()==Constants.SUCCESS){
                PrefStore(this).saveString("NotificationCount",it.data.notification_count)
                notificationList[pos].unotification_is_read=1
                findViewById<RecyclerView>(R.id.recyclerview)?.adapter!!.notifyDataSetChanged()
                redirectNotifications()
            }else if (it.status.toInt() == Constants.LOGIN_AGAIN) {
                Utility.showToast(this@NotificationScreenActivity, it?.msg)
                Utils.startLoginActivity(this@NotificationScreenActivity)
            } else if (it.status.toInt() == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else{
                this.showToast(it?.msg)
            }
        }
        // Registered once here. Later pages are driven only by scrolling.
        setScrollListener()
        findViewById<TextViewMedium>(R.id.tvErrorMessage).text=generic.getValueForKey("buyerapp_caption_no_data_found",
            DataHolder.getInstance()!!.getStore(this).getString(
                "lang_code"
            ))
        findViewById<TextView>(R.id.reload).text=generic.getValueForKey("buyerapp_caption_retry",
            DataHolder.getInstance()!!.getStore(this).getString(
                "lang_code"
            ))
    }

    /**
     * Maps the tapped notification's type string to a destination screen, passing its record and
     * sub-record ids as extras. A type matching none of the branches opens nothing.
     */
    private fun redirectNotifications() {
        if (notificationList[pos].unotification_type=="BUYER_ORDER_STATUS" || notificationList[pos].unotification_type=="ORDER_CANCELLED"  ||
            notificationList[pos].unotification_type=="ORDER_PAYMENT_STATUS" || notificationList[pos].unotification_type=="BUYER_ORDER"){
            // A null sub-record id is sent as an empty shopId.
            val i_orderdetail=Intent(this, OrderDetailActivity::class.java)
                .putExtra("orderId",notificationList[pos].unotification_record_id)
                .putExtra("shopId",notificationList[pos].unotification_sub_record_id?:"")
            startActivity(i_orderdetail)
        }
        else if (notificationList[pos].unotification_type=="ORDER_CANCELLATION_REQUEST" || notificationList[pos].unotification_type=="CANCELLATION_REQUEST_STATUS" ||
            notificationList[pos].unotification_type=="ORDER_ITEM_CANCELLED" || notificationList[pos].unotification_type=="ORDER_ITEM_CANCELLATION_REQUESTED"){
            // The cancellation-related types open the request list without any extras.
            val i_orderrequest=Intent(this, OrderRequestActivity::class.java)
            startActivity(i_orderrequest)
        }else if (notificationList[pos].unotification_type=="TXN" || notificationList[pos].unotification_type=="FUNDS_WITHDRAWAL_REQUEST_CHANGED"){
            val i_orderrequest=Intent(this, WalletActivity::class.java)
            startActivity(i_orderrequest)
        }else if (notificationList[pos].unotification_type=="REWARD_POINTS"){
            val i_rewardPoints=Intent(this, RewardsOffersActivity::class.java)
                .putExtra("DEFAULT_PAGE",1)
            startActivity(i_rewardPoints)

        }else if (notificationList[pos].unotification_type=="BUYER_RETURN_REQUEST"){
            val i_returnRequestDetail=Intent(this,com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.returnrequest.ReturnRequestDetailActivity::class.java)
                .putExtra("request_id", "${notificationList[pos].unotification_record_id}")
            startActivity(i_returnRequestDetail)
        }else if (notificationList[pos].unotification_type=="MESSAGE"){
            // This assigns the activity's own intent property, so getIntent() on this screen
            // returns the message intent afterwards. CLEAR_TOP removes activities above an
            // existing MessageDetailActivity in the task.
            intent=
                Intent(this,com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController.MessageDetailActivity::class.java)
                    .putExtra("threadId", notificationList[pos].unotification_record_id)
                    .putExtra("messageId",notificationList[pos].unotification_sub_record_id)
            intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP
                )
            startActivity(intent)
        }else if(notificationList[pos].unotification_type=="BUYER_REVIEW"){
            // Opens the same order detail screen as the order types, with ItemSelected set to true
            // and an empty OrderDate.
            intent=
                Intent(this,OrderDetailActivity::class.java)
                    .putExtra("orderId", notificationList[pos].unotification_record_id)
                    .putExtra("OrderDate", "")
                    .putExtra("shopId", notificationList[pos].unotification_sub_record_id?:"")
                    .putExtra("ItemSelected",true)

            startActivity(intent)

        }else if (notificationList[pos].unotification_type=="MESSAGE_RETURN_REQUEST"){
            // Return-request messages pass empty thread and message ids and identify the
            // conversation only by orrequest_id.
            intent=
                Intent(this,com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController.MessageDetailActivity::class.java)
                    .putExtra("threadId","")
                    .putExtra("messageId","")
                    .putExtra("orrequest_id",notificationList[pos].unotification_record_id)
            startActivity(intent)


        }


    }

    // Loads the next page once the scroll view reaches its bottom
    private fun setScrollListener() {
        findViewById<NestedScrollView>(R.id.scroll).viewTreeObserver
            .addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
                override fun onScrollChanged() {
                    // The scroll view's last child is measured to find where the content ends.
                    val view: View =
                        findViewById<NestedScrollView>(R.id.scroll).getChildAt(findViewById<NestedScrollView>(R.id.scroll).childCount - 1) as View

                    // diff is the distance between the content bottom and the visible bottom.
                    // Example: a child bottom of 2000, a view height of 800 and scrollY 1200 give
                    // 0, meaning the end has been reached.
                    val diff: Int =
                        view.bottom - (findViewById<NestedScrollView>(R.id.scroll).height + findViewById<NestedScrollView>(
                            R.id.scroll
                        )
                            .scrollY)

                    // Only an exact match with the bottom triggers paging. A non-zero diff does
                    // nothing.
                    if (diff == 0) {
                        if (loading && notificationList.size<total_record) {
                            // The flag is cleared before the page number moves so further scroll
                            // events cannot start a second request. It is set back when the page
                            // response arrives; offline, it stays false and the page stays
                            // incremented until another call sets it true.
                            loading = false
                            ++page
                            if (this@NotificationScreenActivity.isNetworkAvailable()) {
                                showProgress()
                                model.fetchNotifications(
                                    "1",
                                    page.toString(),
                                    Constants.NOTIFICATION_LISTING
                                )
                            }
                        }
                    }
                }
            })
    }


    /**
     * Parameter shadows the field but receives that same list from the observer.
     */
    private fun setMyNotificationAdapter(notificationList: MutableList<com.app.freshcartz.buyer.ui.uiControllers.notification.Data>) {

        layoutManager= LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerview)?.layoutManager=layoutManager
        findViewById<RecyclerView>(R.id.recyclerview)?.adapter=NotificationAdapter(this,notificationList,generic,this)
    }

    /**
     * An item already read redirects at once without a network call. An unread item needs a
     * connection, and the read observer then redirects. Offline, tapping an unread item does
     * nothing.
     */
    override fun onClickItem(
        viewId: Int,
        position: Int,
        notificationId: String,
        notificationReadStatus: Int
    ) {
        // pos must be set before either path, because both read the row through it.
        pos=position
        if (notificationReadStatus==1){
            redirectNotifications()
        }else if (this.isNetworkAvailable()){
            loading=true
            showProgress()
            model.readNotifications("1",notificationId)
        }
    }

    /**
     * Resets page to 1 so that the listing observer clears the list before adding the fresh
     * results.
     */
    override fun onRefresh() {
        if (isNetworkAvailable()) {
            loading=true
            showProgress()
            findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            page=1
            model.fetchNotifications("1",page.toString(),Constants.NOTIFICATION_LISTING)
        } else {
            // Offline, the refresh layout stays visible and its spinner is stopped because no
            // response will arrive to stop it.
            findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
        }
    }
}
