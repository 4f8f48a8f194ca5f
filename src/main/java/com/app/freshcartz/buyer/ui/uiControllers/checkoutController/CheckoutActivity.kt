/*
 * Runs a three-step checkout inside a ViewPager that the user cannot swipe. On create it fills
 * localized step labels, gets CheckoutViewModel, requests checkout details and observes the
 * response. Only a successful response saves the detail in DataHolder and builds the three
 * fragments, so the pager stays empty until then. Selecting page 1 or 2 tells that fragment to
 * refresh its data. Back navigation steps back one page at a time and finishes the activity from
 * the first page.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.NotifyAlertListner
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changeEmailController.ChangeEmailActivity
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.adapter.PagerAdapter
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.fragments.DeliveryAddressFragment
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.fragments.PaymentFragment
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.fragments.ShippingFragment
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.viewModel.CheckoutViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import android.widget.ImageView
import com.badoualy.stepperindicator.StepperIndicator
import android.widget.TextView

class CheckoutActivity : BaseActivity() {
    /**
     * Each getter calls findViewById again on every access rather than caching the view.
     */
    private val back: ImageView get() = findViewById(R.id.back)
    private val pager: ViewPager get() = findViewById(R.id.pager)
    private val stepper_indicator: StepperIndicator get() = findViewById(R.id.stepper_indicator)
    private val toolbar_text: TextView get() = findViewById(R.id.toolbar_text)
    /**
     * Replaced in setPager; its indexes 0 to 2 must match the pager positions that onPageSelected
     * casts.
     */
    private var fragments = java.util.ArrayList<Fragment>()
    private val empty = arrayOfNulls<String>(3)
    private lateinit var model: CheckoutViewModel
    var PICK_ADDRESS=false
    var initial_language_id: String? = null
    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout)
        setLabels()
        model = ViewModelProvider(this).get(CheckoutViewModel::class.java)
        // No adapter is set yet, so currentItem is 0 and only PICK_ADDRESS decides whether details
        // are fetched.
        if (pager.currentItem == 0 && !PICK_ADDRESS) {
            fetchCheckoutDetail()
        }

        initial_language_id = DataHolder.getInstance()!!.getStore(this).getString("lang_id")
        val observer = model.onFetchCheckoutDetail()!!
        // The progress indicator is hidden for every status. Statuses are checked in order:
        // success, login again, maintenance, then every other failure.
        observer.observe(this) {
            hideProgress()
            if (it.status == Constants.SUCCESS) {
                DataHolder.getInstance()!!.setCheckOutDetail(it)
                setPager()
            } else if (it.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(this, it.msg)
                Utils.startLoginActivity(this)
            } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this)

            }
            else if (DataHolder.getInstance()!!.getStore(this).getBooleanForFacebookSignUp("user_email_phone_available")){
                showToast(it.msg)
            }else
                showAlert(this, getLabelManager().getValueForKey("buyerapp_email_not_configured", DataHolder.getInstance()!!.getStore(this).getString("lang_code")), getLabelManager(), true, object : NotifyAlertListner {
                    override fun onYes() {
                        startActivity(Intent(this@CheckoutActivity, ChangeEmailActivity::class.java).putExtra("change_email", true))
                    }

                    override fun onNo() {

                    }
                }, false)
        }

        // Swiping is disabled; steps change only through the stepper and back navigation
        pager.setOnTouchListener { v, event -> true }

        stepper_indicator.setLabels(empty)

        back.setOnClickListener { onBackPressed() }
        if (pager != null) {
            pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                // Positions follow the order used in setPager: 1 is DeliveryAddressFragment and 2
                // is PaymentFragment. Page 0 needs no refresh here.
                override fun onPageSelected(position: Int) {
                    when(position){
                        1 ->{
                            val deliveryFrag = fragments[position] as DeliveryAddressFragment
                            println("onPageSelected"+ShippingFragment.addressDetail?.data?.billing_address?.size )
                            deliveryFrag.setData()
                        }
                        2->{
                            val paymentFragment = fragments[position] as PaymentFragment
                            paymentFragment.setData()
                        }
                    }
                    println("position$position")
                }
            })
        }

    }

    private fun setLabels() {
        toolbar_text.text = getLabelManager().getValueForKey("buyerapp_checkout", getLanguageCode())
        empty[0] = getLabelManager().getValueForKey("buyerapp_checkout_heading_slots", getLanguageCode())
        empty[1] = getLabelManager().getValueForKey("buyerapp_checkout_heading_address", getLanguageCode())
        empty[2] = getLabelManager().getValueForKey("buyerapp_checkout_payment", getLanguageCode())
    }

    private fun setPager() {
        fragments = ArrayList<Fragment>()
        fragments.add(ShippingFragment.newInstance())
        fragments.add(DeliveryAddressFragment.newInstance())
        fragments.add(PaymentFragment.newInstance())
        // The adapter receives the list built just above, so it must be filled before this call.
        pager.setAdapter(PagerAdapter(supportFragmentManager, fragments))
        stepper_indicator.setViewPager(pager, false)
        // Keeps one page on each side of the current page alive while it is offscreen.
        pager.setOffscreenPageLimit(1)
        // Tapping a step can only move backward. For example, from step 2 a tap on 0 jumps there,
        // while from step 1 a tap on 2 does nothing.
        stepper_indicator.addOnStepClickListener { step -> if (pager.currentItem > step) pager.setCurrentItem(step, true) }
    }

    private fun fetchCheckoutDetail() {
        // Without a network nothing is requested and no progress is shown, so the pager is never
        // built.
        if (isNetworkAvailable()) {
            showProgress()
            model.fetchCheckoutDetail()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onBackPressed() {
        // Goes back one page and clears the chosen payment method, which also happens when moving
        // from page 1 to 0.
        if (pager.currentItem > 0) {
            pager.setCurrentItem(pager.currentItem - 1)
            PaymentFragment.selectedPayMethod = ""
        } else {
            // Only on the first page does back leave checkout; close then calls finish.
            super.onBackPressed()
            close()
        }
    }

    private fun close() {
        finish()

    }


}
