/*
 * Shows the user's cancel requests and return requests as two tabs, with the toolbar title and tab
 * titles looked up through LabelManager using the stored "lang_code". onCreate sets up the
 * binding, title and back button. If the screen was opened from a notification, it then asks
 * NotificationViewModel to mark that notification as read and saves the returned count in
 * PrefStore. Last, it builds the tabs. settabs and setupViewPager read both the binding and
 * generic, so they can only run after onCreate has assigned those two fields.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityOrderRequestBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationViewModel
import com.app.freshcartz.buyer.ui.uiControllers.orderController.adapters.ViewPagerAdapter
import com.app.freshcartz.buyer.ui.uiControllers.orderController.fragments.CancelFragmentRequest
import com.app.freshcartz.buyer.ui.uiControllers.orderController.fragments.ReturnRequestFragment
import com.app.freshcartz.buyer.utils.PrefStore

class OrderRequestActivity : BaseActivity() {

    /**
     * Set to this activity in onCreate; later calls pass it as the context with !!, so it must be
     * assigned before any of them run.
     */
    var activity: Activity? = null
    private lateinit var notificationViewModel: NotificationViewModel
    var activityOrderRequestBinding: ActivityOrderRequestBinding? = null
    lateinit var generic: LabelManager
    private var notificationId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        activityOrderRequestBinding = DataBindingUtil.setContentView(
            activity!!, R.layout.activity_order_request
        )
        generic = LabelManager(activity)

        findViewById<TextView>(R.id.toolbar_text).text = generic.getValueForKey(
            "buyerapp_profile_requests",
            DataHolder.getInstance()!!.getStore(activity).getString("lang_code")
        )
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }

        // The extra may be missing, which gives null; the read request below is skipped for null,
        // for an empty string and when the network is unavailable.
        notificationId = intent.getStringExtra("notificationId")
        notificationViewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        // Mark the notification that opened this screen as read
        if (notificationId != null && !notificationId.equals("") && isNetworkAvailable()) {
            showProgress()
            notificationViewModel.readNotifications("1", notificationId!!)
        }
        // Registered even when no read request was sent, so it only fires after a
        // readNotifications call; each reply stops the progress indicator and stores
        // notification_count under "NotificationCount".
        notificationViewModel.readNotifications!!.observe(this) { t ->
            hideProgress()
            val prefStore = PrefStore(this)
            prefStore.saveString(
                "NotificationCount", t.data.notification_count
            )
        }

        // Must follow the assignment of generic, because setupViewPager looks up both tab titles
        // through it.
        settabs()
    }

    fun settabs() {
        val viewPager = activityOrderRequestBinding!!.viewpager
        setupViewPager(viewPager)
        val tabLayout = activityOrderRequestBinding!!.tabLayout
        tabLayout.setupWithViewPager(activityOrderRequestBinding!!.viewpager)
        // The tab count is two here, one tab per page added in setupViewPager, so both fragments
        // stay alive while switching tabs instead of being recreated.
        activityOrderRequestBinding!!.viewpager.offscreenPageLimit =
            activityOrderRequestBinding!!.tabLayout.tabCount
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        // The order of addFragment calls fixes the tab order: cancel requests at index 0 and
        // return requests at index 1.
        adapter.addFragment(
            CancelFragmentRequest(), generic.getValueForKey(
                "buyerapp_cancel",
                DataHolder.getInstance()!!.getStore(activity).getString("lang_code")
            )
        )
        adapter.addFragment(
            ReturnRequestFragment(), generic.getValueForKey(
                "buyerapp_return",
                DataHolder.getInstance()!!.getStore(activity).getString("lang_code")
            )
        )
        viewPager.adapter = adapter
    }

}
