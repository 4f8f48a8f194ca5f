/*
 * Shows a two-page rewards and offers screen with a tab strip, and can mark a notification as read
 * when one is passed in. onCreate binds the layout, sets a localized toolbar title, reads the
 * launch extras and wires the notification view model, then builds the pages through settabs and
 * setupViewPager. The label manager must exist before settabs runs, because page titles are looked
 * up through it with the stored language code. The tab index from the intent decides which page is
 * shown first.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityRewardsOffersBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationReadAllResponse
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationViewModel
import com.app.freshcartz.buyer.ui.uiControllers.orderController.adapters.ViewPagerAdapter
import com.app.freshcartz.buyer.utils.PrefStore

class RewardsOffersActivity : BaseActivity() {

    lateinit var activity: Activity
    lateinit var activityRewardsOffersBinding: ActivityRewardsOffersBinding
    private lateinit var generic: LabelManager
    private var whichTabToOpen: Int = 0
    private var notificationId = ""
    private lateinit var notificationViewModel: NotificationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        activityRewardsOffersBinding =
            DataBindingUtil.setContentView(activity, R.layout.activity_rewards_offers)
        generic = LabelManager(activity)
        findViewById<TextView>(R.id.toolbar_text).text = generic.getValueForKey(
            "buyerapp_profile_rewardsoffers",
            DataHolder.getInstance()!!.getStore(activity).getString("lang_code")
        )
        whichTabToOpen = intent.getIntExtra("DEFAULT_PAGE", 0)
        // A missing extra becomes an empty string, which skips the read request below.
        notificationId = intent.getStringExtra("notificationId") ?: ""
        notificationViewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        // The progress indicator shown here is hidden only in the observer below, when a response
        // arrives.
        if (!notificationId.equals("") && isNetworkAvailable()) {
            showProgress()
            notificationViewModel.readNotifications("1", notificationId)
        }
        // Registered whether or not a request was sent above; each emitted response hides the
        // progress indicator and overwrites the saved count.
        notificationViewModel.readNotifications!!.observe(this, Observer<NotificationReadAllResponse> { response ->
            hideProgress()
            PrefStore(this).saveString(
                "NotificationCount",
                response.data.notification_count
            )
        })
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        settabs()
        getThemeData()
    }

    fun settabs() {
        setupViewPager(activityRewardsOffersBinding.viewpager)
        activityRewardsOffersBinding.tabLayout.setupWithViewPager(activityRewardsOffersBinding.viewpager)
        // Read after setupWithViewPager has made one tab per adapter page, so with two pages the
        // limit is 2 and the pager keeps both fragments alive instead of recreating them on each
        // switch.
        activityRewardsOffersBinding.viewpager.offscreenPageLimit =
            activityRewardsOffersBinding.tabLayout.tabCount

        // An extra of 1 opens the second page; 0, a missing extra or any other value falls back to
        // the first.
        if (whichTabToOpen == 1) {
            activityRewardsOffersBinding.viewpager.currentItem = 1
        } else {
            activityRewardsOffersBinding.viewpager.currentItem = 0
        }
    }

    /**
     * Page order follows the addFragment calls: index 0 is OffersFragment and index 1 is
     * CouponsFragment, which is what whichTabToOpen selects between.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(
            OffersFragment(),
            generic.getValueForKey(
                "buyerapp_rewards_label_coupons",
                DataHolder.getInstance()!!.getStore(activity).getString("lang_code")
            )
        )
        adapter.addFragment(
            CouponsFragment(),
            generic.getValueForKey(
                "buyerapp_rewards_label_rewards",
                DataHolder.getInstance()!!.getStore(activity).getString("lang_code")
            )
        )
        viewPager.adapter = adapter
    }
}
