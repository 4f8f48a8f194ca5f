/*
 * Shows one order's details in two swipeable tabs: a summary and an item list. The ids for the
 * order come from the launching intent. onCreate reads those extras first, then sets the localized
 * toolbar title, wires the back button, marks a notification read if one was passed, and builds
 * the tabs. The fragments read the order and shop ids back through the orderId and shopId getters.
 * When a launched screen returns with request code 200, its "OrderCancellationType" extra picks
 * which fragment reloads through callToFrag.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityOrderDetailBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationViewModel
import com.app.freshcartz.buyer.ui.uiControllers.orderController.adapters.ViewPagerAdapter
import com.app.freshcartz.buyer.ui.uiControllers.orderController.fragments.ItemFragment
import com.app.freshcartz.buyer.ui.uiControllers.orderController.fragments.SummaryFragment
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderDetailViewModel
import com.app.freshcartz.buyer.utils.PrefStore

class OrderDetailActivity : BaseActivity() {
    var activityorderdetailBinding: ActivityOrderDetailBinding? = null
    var model: OrderDetailViewModel? = null
    var activity: Activity? = null
    var isNewOrderPlaced: Boolean = false
    lateinit var generic: LabelManager
    private lateinit var notificationViewModel: NotificationViewModel
    private var notificationId: String? = ""
    var order_id: String? = ""

    var shop_id: String? = ""
    private var orderDate: String? = ""
    private var itemSelected = false
    var summmaryFargment: SummaryFragment? = null
    var itemFragment: ItemFragment? = null

    /**
     * Calling toString on a null order_id yields the text "null", so this getter never returns
     * null even when the intent lacked the extra; shopId and getOrderDate behave the same way.
     */
    val orderId : String
        get() {
            return order_id.toString()
        }

    val shopId : String
        get() {
            return shop_id.toString()
        }

    fun getOrderDate(): String {
        return orderDate.toString()
    }

    companion object {
        var isSingleItem: Boolean? = false
        var isAllOrder: Boolean? = false

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        activityorderdetailBinding = DataBindingUtil.setContentView(activity!!, R.layout.activity_order_detail)



        // This must run before the notification check and settabs, because both depend on
        // notificationId and itemSelected, which it fills in.
        getIntentData(intent)

        generic = LabelManager(activity)
        val text = findViewById<TextView>(R.id.toolbar_text)
        text.text =
            generic.getValueForKey(
                "buyerapp_order_details",
                DataHolder.getInstance()!!.getStore(activity)
                    .getString("lang_code")
            )
        val imageView: ImageView = findViewById(R.id.back)
        // The toolbar back button repeats the onBackPressed logic, so both paths leave the screen
        // the same way.
        imageView.setOnClickListener {
            if (isNewOrderPlaced) {
                // finishAffinity closes this activity and those below it in the task, so after a
                // new order the user lands on a fresh dashboard instead of returning to earlier
                // screens.
                finishAffinity()
                startActivity(
                    Intent(
                        this,
                        DashboardActivity::class.java
                    ).putExtra("cart", false)
                )
            } else {
                finish()
            }

        }
        model = ViewModelProvider(this).get(OrderDetailViewModel::class.java)
        notificationViewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        // The notification is marked read only when a non-empty id was passed and the network is
        // available; the progress shown here is hidden by the observer below.
        if (notificationId != null
            && notificationId != ""
            && isNetworkAvailable()
        ) {
            showProgress()
            notificationViewModel.readNotifications(
                "1",
                notificationId!!
            )
        }
        // The observer is registered even when no request was made. When a response arrives, it
        // stores the returned count under "NotificationCount".
        notificationViewModel.readNotifications!!.observe(this,
            { response ->
                hideProgress()
                val prefStore = PrefStore(this@OrderDetailActivity)
                prefStore.saveString("NotificationCount", response.data.notification_count)
            })
        settabs()


    }

    /**
     * Given "isSingleItem", this reloads the item fragment; given "isOrderCancalltion", it reloads
     * the summary. Any other value, including "null" from a missing extra, does nothing, and the
     * safe calls skip fragments not yet created.
     */
    fun callToFrag(type: String) {

        println("callToFrag")
        if (type.equals("isSingleItem")) {
            itemFragment?.apiCall(orderId,shopId)
        } else if (type.equals("isOrderCancalltion")) {
            summmaryFargment?.apiCall(orderId,shopId)
        }


    }

    fun settabs() {


        // Both fragments are created before setupViewPager, because it dereferences them with !!.
        summmaryFargment = SummaryFragment()
        itemFragment = ItemFragment()

        setupViewPager(activityorderdetailBinding!!.viewpager)

        activityorderdetailBinding!!.tabLayout.setupWithViewPager(activityorderdetailBinding!!.viewpager)
        // Setting the limit to the tab count (2) keeps both fragments alive, so switching tabs
        // does not recreate them.
        activityorderdetailBinding!!.viewpager.offscreenPageLimit =
            activityorderdetailBinding!!.tabLayout.tabCount

        showProgress()


        // itemSelected true opens index 1, the items tab; false opens index 0, the summary. These
        // indexes follow the addFragment order in setupViewPager.
        if (itemSelected) {

            activityorderdetailBinding!!.viewpager.setCurrentItem(1)
        } else {
            activityorderdetailBinding!!.viewpager.setCurrentItem(0)
        }


    }

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter =
            ViewPagerAdapter(
                supportFragmentManager
            )

        // Tab titles are looked up by label key for the stored language code. The summary is added
        // first, so it sits at index 0.
        adapter.addFragment(
            summmaryFargment!!,
            generic.getValueForKey(
                "buyerapp_order_summary_tab_title",
                DataHolder.getInstance()!!.getStore(activity).getString("lang_code")
            )
        )
        adapter.addFragment(
            itemFragment!!,
            generic.getValueForKey(
                "buyerapp_order_items_tab_title",
                DataHolder.getInstance()!!.getStore(activity).getString("lang_code")
            )
        )

        viewPager.adapter = adapter
    }

    /*Read order data from the launching intent*/
    private fun getIntentData(intent: Intent) {
        // getStringExtra returns null for a missing extra, replacing the empty-string defaults.
        order_id = intent.getStringExtra("orderId")
        shop_id = intent.getStringExtra("shopId")
        notificationId = intent.getStringExtra("notificationId")
        orderDate = intent.getStringExtra("OrderDate")
        itemSelected = intent.getBooleanExtra("ItemSelected", false)
        isNewOrderPlaced = intent.getBooleanExtra("isNewOrderPlaced", false)


    }

    override fun onBackPressed() {

        if(isNewOrderPlaced) {
            finishAffinity()
            startActivity(
                Intent(
                    this,
                    DashboardActivity::class.java
                ).putExtra("cart", false)
            )
        } else {
            finish()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results that carry data and use request code 200 are handled; resultCode is not
        // checked.
        if (data != null) {
            if (requestCode == 200) {

                val value = data.getStringExtra("OrderCancellationType")
                callToFrag(value.toString())

                println("OrderDetailActivity.onActivityResult" + requestCode + "ResultCode" + resultCode+"Data"+data)
            }
        }
    }
}
