/*
 * Shows the buyer's message threads in a list that pages in more rows as the user scrolls down and
 * can be refreshed by swiping. onCreate checks the stored token, asks MessageViewModel for
 * messages, and observes its update and error streams. Each update stops the swipe spinner and
 * hides progress, then fills the list or reacts to the response status. page, loading and
 * totalRecord are shared by the update observer, the scroll listener and onRefresh: page 1 makes
 * the next response replace the list, loading gates further page requests, and totalRecord marks
 * when all rows are in.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityMessageListBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.messageController.MessageAdapter
import com.app.freshcartz.buyer.ui.uiControllers.messageController.MessageViewModel
import com.app.freshcartz.buyer.ui.uiControllers.messageController.MessagesList
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium

import java.util.ArrayList

class MessageActivity() : BaseActivity(), View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    var activity: MessageActivity? = null
    var layoutManager: LinearLayoutManager? = null
    private var messageAdapter: MessageAdapter? = null
    var messageBinding: ActivityMessageListBinding? = null
    var model: MessageViewModel? = null
    var token: String? = null
    /**
     * Total row count from the last successful response with rows; the scroll listener requests no
     * more pages once the loaded item count reaches it.
     */
    var totalRecord = 0
    /**
     * While it is 1 the next response replaces messageList instead of appending to it; onRefresh
     * resets it and the scroll listener increments it.
     */
    var page = 1
    /**
     * Gate for page requests from the scroll listener: cleared when one is sent and set back to
     * true when any update arrives.
     */
    var loading = true
    private val messageList: MutableList<MessagesList> = ArrayList()
    lateinit var generic: LabelManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        messageBinding = DataBindingUtil.setContentView(this, R.layout.activity_message_list)
        generic =
            LabelManager(this@MessageActivity)
        val dataHolder: DataHolder = DataHolder.getInstance()!!

        token = dataHolder.token
        // An empty token sends the user to the login screen and closes this screen.
        if (token == "") {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
            return
        }

        model = ViewModelProvider(this).get(MessageViewModel::class.java)
        if (isNetworkAvailable) {
            loading = true
            showProgress()
            model!!.msg()
        }
        model!!.onmsgUpdate()!!.observe(this) { msgresponse ->
            findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
            // A first-page response, from the initial load or a pull to refresh, drops earlier
            // rows before the new ones are added.
            if (page == 1) {
                messageList.clear()
            }
            hideProgress()
            loading = true
            if (msgresponse.status == Constants.SUCCESS) {
                if (msgresponse.data.threads.size > 0) {
                    totalRecord = msgresponse.total_records
                    messageList.addAll(msgresponse.data.threads)
                    // The adapter and layout manager are built only for the first response that
                    // has rows; later responses just notify the existing adapter that the list
                    // changed.
                    if (messageAdapter == null) {
                        setShopsAdapter(messageList)
                    } else {
                        messageAdapter!!.notifyDataSetChanged()
                    }
                } else {
                    // An empty thread list only shows the no-data layout; totalRecord keeps its
                    // previous value.
                    findViewById<View>(R.id.nodataLay).visibility = View.VISIBLE
                }

            } else if (msgresponse.status == Constants.LOGIN_AGAIN) {
                // The server no longer accepts the session, so its message is shown and the login
                // screen is started.
                run {
                    Utility.showToast(activity, msgresponse.msg)
                    Utils.startLoginActivity(activity)
                }
            } else if (msgresponse.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)
            } else {
                showToast(msgresponse.msg)
            }
        }
        // An error only hides progress and shows its message; page, loading and the list keep
        // their values.
        model!!.onError()!!.observe(this) { err ->
            hideProgress()
           showToast(err.errorMsg)
        }
        // Captions are looked up in LabelManager by key, using the language code kept in the
        // DataHolder store.
        findViewById<TextView>(R.id.toolbar_text).text= generic.getValueForKey("buyerapp_profile_message",DataHolder.getInstance()!!.getStore(activity).getString("lang_code"))
        findViewById<TextViewMedium>(R.id.tvErrorMessage).text= generic.getValueForKey("buyerapp_no_messages_found",DataHolder.getInstance()!!.getStore(this).getString("lang_code"))
        findViewById<TextView>(R.id.reload).text= generic.getValueForKey("buyerapp_caption_retry",DataHolder.getInstance()!!.getStore(this).getString("lang_code"))
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        setScrollListener()
        findViewById<SwipeRefreshLayout>(R.id.swipe).setOnRefreshListener(this)
    }

    /**
     * layoutManager is assigned only here, and the scroll listener reads its item count to decide
     * whether more pages exist.
     */
    private fun setShopsAdapter(data: List<MessagesList>) {
        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.msgreyclerview)?.layoutManager = layoutManager
        messageAdapter = MessageAdapter(this, data)
        findViewById<RecyclerView>(R.id.msgreyclerview)?.adapter = messageAdapter
    }

    /**
     * The toolbar home item closes the screen; every item is reported as handled because the
     * method always returns true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    // Requests the next page once scrolling down while fewer items than the total are loaded
    private fun setScrollListener() {
        findViewById<RecyclerView>(R.id.msgreyclerview).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    val totalItemCount = layoutManager?.itemCount!!
                    if (loading) {
                        if (totalItemCount < totalRecord) {
                            // Cleared before the request so later scroll events cannot send more
                            // page requests. It is set back to true when a response arrives.
                            // Example: totalRecord 45 with 20 rows loaded asks for page 2 once.
                            loading = false
                            page++
                            if (isNetworkAvailable) {
                                showProgress()
                                model!!.msg()
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        // Only the back button is wired to this listener, and it closes the screen.
        when (v!!.id) {
            R.id.back -> finish()
        }
    }

    /**
     * Pull to refresh goes back to page 1 and sets loading again, so the response replaces the
     * list and scrolling can request pages again; the update observer stops the spinner.
     */
    override fun onRefresh() {
        if (isNetworkAvailable) {
            loading = true
            showProgress()
            findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            page = 1
            model!!.msg()
        } else {
            // With no network the swipe layout stays visible and its spinner stopped, and no request
            // is sent.
            findViewById<SwipeRefreshLayout>(R.id.swipe).visibility = View.VISIBLE
            findViewById<SwipeRefreshLayout>(R.id.swipe).isRefreshing = false
        }
    }
}
