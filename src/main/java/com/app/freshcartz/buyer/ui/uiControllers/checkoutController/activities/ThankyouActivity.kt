/*
 * Shows the result screen after an order attempt, built only from the intent extras orderId,
 * amount, items and a boolean status. The status flag picks one of two presentations: a success
 * animation in accent colour with a view-order action, or a failure animation in red with a retry
 * action. Every text is localized through LabelManager with the lang_code read from the store.
 * Each button clears the whole task with finishAffinity before starting the next screen, so no
 * checkout screen stays underneath, and the system back key does nothing.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.viewModel.CheckoutViewModel
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderDetailActivity
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class ThankyouActivity : BaseActivity() {
    /**
     * getStringExtra returns null when an extra is missing, so these are nullable; string
     * concatenation and toString then show the text "null", for example "Order: null".
     */
    var orderId: String? = ""
    var amount: String? = ""
    var items: String? = ""
    private var model: CheckoutViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_thankyou)

        orderId = intent.getStringExtra("orderId")
        amount = intent.getStringExtra("amount")
        items = intent.getStringExtra("items")
        // A missing status extra defaults to false, so the failure layout is shown unless the
        // caller passes true.
        val status = intent.getBooleanExtra("status", false)

        // The stored "order_id" entry is removed as soon as this screen opens, whether the order
        // succeeded or failed.
        DataHolder.getInstance()!!.getStore(this).clear("order_id")

        findViewById<ImageView>(R.id.back).visibility = View.VISIBLE
        // The toolbar title follows the same status split as the body below; the lang_code is
        // re-read from the store for each label.
        if(status) {
            findViewById<TextView>(R.id.toolbar_text).text = LabelManager(this).getValueForKey("buyerapp_order_successfull", DataHolder.getInstance()!!.getStore(this)?.getString("lang_code"))
        }else{
            findViewById<TextView>(R.id.toolbar_text).text = LabelManager(this).getValueForKey("buyerapp_something_went_wrong_with_order", DataHolder.getInstance()!!.getStore(this)?.getString("lang_code"))
        }

        // Both branches set the same views (animation, action button, heading, subheading, order
        // number, price, items) and differ only in texts, colours and animation file, so any view
        // added to one branch must be added to the other.
        if (status) {
            findViewById<LottieAnimationView>(R.id.successLot).setAnimation("order_success.json")
            findViewById<LottieAnimationView>(R.id.successLot).playAnimation()
            findViewById<LottieAnimationView>(R.id.successLot).loop(false)
            findViewById<TextViewMedium>(R.id.navigatieBT).text = LabelManager(this).getValueForKey("buyerapp_view_order", DataHolder.getInstance()!!.getStore(this)?.getString("lang_code"))
            findViewById<TextViewMedium>(R.id.navigatieBT).setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
            findViewById<TextViewMedium>(R.id.headingTV).text = LabelManager(this).getValueForKey("buyerapp_thankyou_for_shopping_with_us", DataHolder.getInstance()!!.getStore(this)?.getString("lang_code"))
            findViewById<TextViewMedium>(R.id.headingTV).setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
            // Joined as the label, a space, the items text, ". ", then a second label; with items
            // "3" this gives "<you ordered> 3. <we will send confirmation>".
            findViewById<TextViewRegular>(R.id.subHeadingTV).text = LabelManager(this).getValueForKey("buyerapp_you_ordered", DataHolder.getInstance()!!.getStore(this)?.getString("lang_code"))+" "+items+". "+LabelManager(this).getValueForKey("buyerapp_we_will_send_confirmation", DataHolder.getInstance()!!.getStore(this)?.getString("lang_code"))

            findViewById<TextViewBold>(R.id.orderNumberTV).text = "Order: " + orderId
            findViewById<TextViewMedium>(R.id.priceTV).text = amount.toString()
            findViewById<TextViewBold>(R.id.itemsTV).text = items.toString()
        } else {
            findViewById<LottieAnimationView>(R.id.successLot).setAnimation("order_failed.json")
            findViewById<LottieAnimationView>(R.id.successLot).playAnimation()
            findViewById<LottieAnimationView>(R.id.successLot).loop(false)

            findViewById<TextViewMedium>(R.id.navigatieBT).text = LabelManager(this).getValueForKey("buyerapp_retry_payment", DataHolder.getInstance()!!.getStore(this)?.getString("lang_code"))
            findViewById<TextViewMedium>(R.id.navigatieBT).setTextColor(
                ContextCompat.getColor(this, R.color.red_rate2)
            )
            findViewById<TextViewMedium>(R.id.headingTV).text = LabelManager(this).getValueForKey("buyerapp_something_went_wrong_with_order", DataHolder.getInstance()!!.getStore(this)?.getString("lang_code"))

            // Same pattern as the success subheading, but it ends with the retry-in-24-hours label
            // instead of the confirmation label.
            findViewById<TextViewRegular>(R.id.subHeadingTV).text = LabelManager(this).getValueForKey("buyerapp_you_ordered", DataHolder.getInstance()!!.getStore(this)?.getString("lang_code")) + " " + items + ". " + LabelManager(this).getValueForKey("buyerapp_retry_in_24_hrs", DataHolder.getInstance()!!.getStore(this)?.getString("lang_code"))
            findViewById<TextViewMedium>(R.id.headingTV).setTextColor(ContextCompat.getColor(this, R.color.red_rate2))
            findViewById<TextViewBold>(R.id.orderNumberTV).text = "Order: " + orderId
            findViewById<TextViewMedium>(R.id.priceTV).text = amount.toString()
            findViewById<TextViewBold>(R.id.itemsTV).text = items.toString()
        }


        // On success the primary button opens the order detail screen with isNewOrderPlaced set
        // and this orderId. On failure it returns to the dashboard with cart=true.
        findViewById<TextViewMedium>(R.id.navigatieBT).setOnClickListener {
            if (status) {
                // finishAffinity runs before startActivity, so the new screen becomes the only one
                // left in the task.
                finishAffinity()

                startActivity(
                    Intent(this, OrderDetailActivity::class.java).putExtra("isNewOrderPlaced", true).putExtra("orderId", orderId).putExtra("shopId", "orderId").putExtra("OrderDate", "orderId")
                )
            } else {
                finishAffinity()
                 val intent = Intent(this, DashboardActivity::class.java)
                intent.putExtra("cart", true)
                startActivity(intent)
            }
        }

        // The toolbar back arrow always goes to the dashboard with cart=false, whatever the
        // status.
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finishAffinity()
            val intent = Intent(this, DashboardActivity::class.java)
            intent.putExtra("cart", false)
            startActivity(intent)
        }

        // The cart flag here is the opposite of status: true after a failure, false after a
        // success.
        findViewById<TextViewMedium>(R.id.continueShoppingTV).setOnClickListener {
            if (status) {
                finishAffinity()
                 val intent = Intent(this, DashboardActivity::class.java)
                intent.putExtra("cart", false)
                startActivity(intent)
            } else {
                finishAffinity()
                val intent = Intent(this, DashboardActivity::class.java)
                intent.putExtra("cart", true)
                startActivity(intent)
            }
        }

    }

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }

}
