/*
 * Shows one message conversation and lets the buyer reply, in one of two modes: a regular thread
 * when a thread id is passed, or the messages of an order-return request when the thread id is
 * empty and the return request id is used instead. Pages of messages are fetched through
 * MessageDeatilViewModel, and LiveData observers set up in onCreate append each page to the
 * matching list and rebind the shared RecyclerView. The fields page, loading and total_record are
 * shared by the scroll listener, the observers and resetPaging. A scroll asks for the next page
 * and blocks further requests until a response opens paging again or a failure rolls the page
 * back. A successful send or a pull-to-refresh restarts from page 1, which makes the observer
 * clear the list before adding.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityMessageDetailBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils

class MessageDetailActivity : BaseActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {
    /**
     * Holds this same instance; the toast and login helpers take it as their activity argument.
     */
    var activity: MessageDetailActivity? = null

    lateinit var generic: LabelManager
    /**
     * Replaced on every rebind by the adapter setters, and the scroll listener reads its item
     * counts from whichever instance is current.
     */
    var layoutManager  :LinearLayoutManager? = null
    var msgdetailbinding: ActivityMessageDetailBinding? = null
    var model: MessageDeatilViewModel? = null

    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0
    var pastVisiblesItems: Int = 0
    /**
     * Server-side message count for the active mode; the scroll listener stops asking for pages
     * once the loaded item count reaches it.
     */
    var total_record: Int = 0
    private var refreshLayout = false

    /**
     * Set from each order-return page, and it decides whether the chat box is shown.
     */
    private var getCanWithdrawRequest: Boolean? = false
    var message_Id: String? = ""

    private var orrequest_id: String? = null
    /**
     * Pages of regular thread messages build up here; the order-return list below is filled
     * instead when the thread id is empty.
     */
    val messagedetailList: MutableList<MessageDetailData> = ArrayList()
    val messagedetailListForOrdersReturns:MutableList<Message> = ArrayList()

    /**
     * True when a new page may be requested. The scroll listener sets it false when it asks for a
     * page, and a successful response or resetPaging sets it back, so at most one scroll-triggered
     * page request is outstanding.
     */
    private var loading: Boolean = true
    /**
     * 1-based number of the last requested page, reset to 1 after a send or refresh.
     */
    var page: Int = 1

    var threadId: String? = ""
    private var notificationId: String? = ""
    private lateinit var notificationViewModel: NotificationViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this

        msgdetailbinding = DataBindingUtil.setContentView(this, R.layout.activity_message_detail)
        generic = LabelManager(this)
        threadId = intent.getStringExtra("threadId")
        message_Id = intent.getStringExtra("messageId")
        orrequest_id = intent?.getStringExtra("orrequest_id") ?: ""

        model = ViewModelProvider(this).get(MessageDeatilViewModel::class.java)
        notificationId = intent.getStringExtra("notificationId")
        notificationViewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        // The notification is marked read only when an id was passed and the network is up; the
        // observer then stores the returned count under NotificationCount in PrefStore.
        if (notificationId != null && notificationId  != ""  && isNetworkAvailable()) {
            showProgress()
            notificationViewModel.readNotifications("1", notificationId!!)
        }
        val readNotifications = notificationViewModel.getReadNotifications()!!
        readNotifications.observe(this, Observer {
            hideProgress()
            PrefStore(this).saveString("NotificationCount", it.data.notification_count)
        })

        msgdetailbinding!!.swipe.setOnRefreshListener(this)
        // Page 1 is requested before the observers below are attached. LiveData hands its latest
        // value to an observer when it becomes active, so a response that arrives first is not
        // lost.
        getAllSendReturnMessages(page,true)
        var mSendReturnmessageListener = model!!.onMsgRequestReturnResponse()!!
        mSendReturnmessageListener.observe(this, Observer {
            hideProgress()
            if (it.status == Constants.SUCCESS) {
                loading = true
                // Page 1 replaces the list and later pages append. After a refresh or send, page
                // is 1, so stale rows are dropped before the fresh page is added.
                if (page == 1) {
                    messagedetailListForOrdersReturns.clear()
                }
                findViewById<SwipeRefreshLayout>(R.id.swipe).setRefreshing(false)
                getCanWithdrawRequest = it.data.canWithdrawRequest
                // The input row is shown only while the response reports that the request can be
                // withdrawn.
                if(getCanWithdrawRequest as Boolean){
                    msgdetailbinding!!.lvChatbox.visibility = View.VISIBLE
                }else{
                    msgdetailbinding!!.lvChatbox.visibility = View.GONE
                }
                // For return messages total_records arrives as a string and is parsed, while the
                // thread branch below receives it as an Int.
                total_record = Integer.parseInt(it.total_records)
                messagedetailListForOrdersReturns.addAll(it.data.messages)

                setOrderReturnMessagesAdapter(messagedetailListForOrdersReturns)
            } else if (it.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(activity, it.msg)
                Utils.startLoginActivity(activity)
            } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                // A failed page rolls the page counter back, so the same page is asked for again
                // on the next scroll.
                resetPaging()
                showToast(it.msg)
            }
        })

        var mMessageListener = model!!.onmsgdetailUpdate()!!

        mMessageListener.observe(this, Observer {
            hideProgress()
            if (it.status == Constants.SUCCESS) {
                if (page == 1) {
                    messagedetailList.clear()
                }
                loading = true
                findViewById<SwipeRefreshLayout>(R.id.swipe).setRefreshing(false)
                total_record = it.total_records
                messagedetailList.addAll(it.data.messages)
                setMessagesAdapter(messagedetailList)
            } else if (it.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(activity, it.msg)
                Utils.startLoginActivity(activity)
            } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                resetPaging()
                showToast(it.msg)

            }
        })
        // Errors from either fetch undo the pending page the same way as a failed status.
        var mErrorListener = model!!.onError()!!
        mErrorListener.observe(this, Observer {
            hideProgress()
            resetPaging()
            showToast(it.errorMsg)
        })
        var mMsgSendListener = model!!.msgsendResponse
        mMsgSendListener.observe(this, Observer {
            hideProgress()
            if (it.status == Constants.SUCCESS) {
                // After a successful send, page 1 of the thread is fetched again so the new
                // message shows; because page is 1, the observer clears the list first.
                page = 1
                msgdetailbinding!!.edchatbox.setText("")
                if (isNetworkAvailable()) {
                    model!!.fetchMessageDetail(threadId!!, page)
                }
            } else if (it.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(activity, it.msg)
                Utils.startLoginActivity(activity)
            } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                showToast(it.msg)

            }
        })

        var mReturnMsgSendListener = model!!.msgReplyResponse
        mReturnMsgSendListener.observe(this, Observer {
            hideProgress()
            if (it.status == Constants.SUCCESS) {
                page = 1
                msgdetailbinding!!.edchatbox.setText("")
                if (isNetworkAvailable()) {
                    // The reply path refetches the return request's messages rather than the
                    // thread.
                    model!!.fetchOrderReturnsMessage(orrequest_id!!, page)
                }
            } else if (it.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(activity, it.msg)
                Utils.startLoginActivity(activity)
            } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                showToast(it.msg)
            }
        })
        model!!.progressDialogLiveData.observe(this, Observer {

        })
        findViewById<ImageView>(R.id.btnSend).setOnClickListener(this)
        setScrollListener()
        // The toolbar title and the input hint come from LabelManager, looked up with the language
        // code saved in the DataHolder store.
        findViewById<TextView>(R.id.toolbar_text).setText(generic.getValueForKey("buyerapp_profile_message",DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))

        findViewById<EditText>(R.id.edchatbox).setHint(generic.getValueForKey("buyerapp_message_enter_message",DataHolder.getInstance()!!.getStore(activity).getString("lang_code")))
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
    }

    /**
     * A new layout manager and a new adapter are made on every response. The old manager's scroll
     * state is carried over only for pages after the first, so appending a page keeps the user's
     * position while page 1 starts at the top. For example, at page 3 the state saved from the
     * page-2 manager is restored onto the new one.
     */
    private fun setOrderReturnMessagesAdapter(messagedetailListForOrdersReturns: List<Message>) {
        val savedState = layoutManager?.onSaveInstanceState()
        layoutManager = LinearLayoutManager(this)
        if (page > 1) layoutManager!!.onRestoreInstanceState(savedState)
        findViewById<RecyclerView>(R.id.rv_message_list)?.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv_message_list)?.adapter = ReturnMessagesDetailAdapter(this, messagedetailListForOrdersReturns)
    }

    /**
     * Same rebinding as above, for regular thread messages with MessageDetailAdapter.
     */
    private fun setMessagesAdapter(messagedetailList: List<MessageDetailData>) {
        val savedState = layoutManager?.onSaveInstanceState()
        layoutManager = LinearLayoutManager(this)
        if (page > 1) layoutManager!!.onRestoreInstanceState(savedState)
        findViewById<RecyclerView>(R.id.rv_message_list)?.layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv_message_list)?.adapter = MessageDetailAdapter(this, messagedetailList)
    }

    /**
     * Send picks its route by the return request id. A null or empty id sends a thread message
     * built from the binding with threadId and message_Id. Any other id sends a reply carrying the
     * trimmed input text. Results come back through msgsendResponse or msgReplyResponse, observed
     * in onCreate.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.back -> {
                finish()
            }
            R.id.btnSend -> {
               if(orrequest_id.isNullOrEmpty()){
                   model!!.sendmessage(msgdetailbinding, threadId ?: "", message_Id ?: "", generic, this)
               }else{
                   model!!.sendReplyMessage(msgdetailbinding,orrequest_id!!,findViewById<EditText>(R.id.edchatbox).text.toString().trim(),generic,this)
               }
            }
        }
    }

    /**
     * Routes a page request by mode: an empty thread id means order-return messages for
     * orrequest_id, and anything else means the thread. Nothing is requested when offline. Scroll
     * and refresh pass showLoader false, so only the first load shows the progress dialog.
     */
    private fun getAllSendReturnMessages(pageNo: Int, showLoader: Boolean){
        if(threadId!!.isEmpty()){
            if (isNetworkAvailable()) {
                if (showLoader) {
                    showProgress()
                }
                model!!.fetchOrderReturnsMessage(orrequest_id!!, pageNo)
            }
        }else{
            if (isNetworkAvailable()) {
                if (showLoader) {
                      showProgress()
                }
                model!!.fetchMessageDetail(threadId!!, pageNo)
            }
        }

    }

    /**
     * Acts only while a scroll-triggered request is pending, that is while loading is false. For
     * example, a failed request for page 3 leaves page at 2 and loading true, so the next downward
     * scroll asks for page 3 again; page never drops below 1.
     */
    private fun resetPaging() {
        if (!loading) {
            loading = true
            if (page > 1) page--
        }
    }

    private fun setScrollListener() {
        findViewById<RecyclerView>(R.id.rv_message_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls count, at any position in the list. For example, with
                // total_record 25 and 10 rows loaded, 10 < 25, so page 2 is requested.
                if (dy > 0) {
                    visibleItemCount = layoutManager!!.childCount
                    totalItemCount = layoutManager!!.itemCount
                    pastVisiblesItems = layoutManager!!.findFirstVisibleItemPosition()
                    if (loading) {
                        if (totalItemCount < total_record) {
                            loading = false
                            // The counter is raised before the request, and resetPaging lowers it
                            // again if the request fails. Until the response arrives, loading
                            // stays false and further scrolls request nothing.
                            page++
                            getAllSendReturnMessages(page,false)

                        }
                    }
                }
            }
        })
    }

    /**
     * Restarts paging from page 1 without the progress dialog; the success observer stops the
     * swipe spinner when the page arrives.
     */
    override fun onRefresh() {
        if (isNetworkAvailable()) {
            findViewById<SwipeRefreshLayout>(R.id.swipe).setVisibility(View.VISIBLE)
            refreshLayout = true
            page = 1
            // Both lists are cleared because only one of them is in use, and this code does not
            // track which. The list on screen is told at once, so it binds no row that is gone.
            messagedetailListForOrdersReturns.clear()
            messagedetailList.clear()
            findViewById<RecyclerView>(R.id.rv_message_list)?.adapter?.notifyDataSetChanged()
            getAllSendReturnMessages(page,false)
        } else {
            // When offline, the refresh layout stays visible and its spinner is stopped, so the
            // gesture does not stay pending.
            findViewById<SwipeRefreshLayout>(R.id.swipe).setVisibility(View.VISIBLE)
            findViewById<SwipeRefreshLayout>(R.id.swipe).setRefreshing(false)
        }
    }

}
