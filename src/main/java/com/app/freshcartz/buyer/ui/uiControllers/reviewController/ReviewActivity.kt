/*
 * Collects a buyer's review of one ordered product, made of a title, a description and four star
 * ratings (product, shipping, stock availability and package quality), and sends it through
 * ReviewViewModel. onCreate reads the order-product id, name, image and pending-review list from
 * the launching intent and wires the submit button to submit. submit checks the fields in a fixed
 * order and then calls submitReview, which starts the request and, on the first submit, observes
 * the view model's result and error LiveData. A successful result drops a pending review, saves
 * the shortened list with PrefStore under "review" and opens the dashboard. Other statuses go to
 * login or a maintenance screen, or close this screen.
 */
package com.app.freshcartz.buyer.ui.uiControllers.reviewController

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.databinding.ActivityRatingBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.app.freshcartz.buyer.ui.uiControllers.reviewController.viewModel.ReviewViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.bumptech.glide.Glide

class ReviewActivity : BaseActivity() {
    /**
     * Nullable but set in onCreate, and setLabels and submit dereference it with !!, so they must
     * run only after setContentView.
     */
    var activityRatingBinding: ActivityRatingBinding? = null
    lateinit var model: ReviewViewModel
    var product_name: String? = null
    var product_image: String? = null
    /**
     * Parsed from the "op_id" string extra and sent back as a string in submitReview.
     */
    var op_id = 0
    var isReview: Boolean? = null
    /**
     * Holds the caller's pending reviews, read from the "AllList" extra, or null if that extra is
     * absent.
     */
    var list_pending_review: ArrayList<DashBoard.Data.PendingReview>? = null
    var postion: Int? = null

    var activity: Activity? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this@ReviewActivity
        model = ViewModelProvider(this)[ReviewViewModel::class.java]
        // The binding has to exist before setLabels runs, because setLabels writes into its views.
        activityRatingBinding = DataBindingUtil.setContentView(activity!!, R.layout.activity_rating)
        setLabels()
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
        // Integer.parseInt throws NumberFormatException if the extra is missing or not a whole
        // number, so a caller must pass a numeric string such as "12".
        op_id = Integer.parseInt(intent.getStringExtra("op_id"))
        product_name = intent.getStringExtra("product_name")
        product_image = intent.getStringExtra("product_image")
        // Falls back to 0 when the intent carries no "position" extra.
        postion = intent.getIntExtra("position", 0)
        list_pending_review = intent.getParcelableArrayListExtra("AllList")
        activityRatingBinding!!.name.text = product_name
        activityRatingBinding?.img?.let {
            // Glide shows the placeholder while the image loads and the same drawable if the load
            // fails.
            Glide.with(this)
                .load(product_image).placeholder(R.drawable.no_image_placeholder)
                .error(R.drawable.no_image_placeholder)
                .into(it)
        }
        activityRatingBinding!!.btnSubmit.setOnClickListener { submit() }
    }

    /**
     * These are fields so that submitReview can read the ratings that submit just stored, without
     * taking them as parameters.
     */
    private val rating_list_product = ArrayList<String>()
    private val rating_list_shipping = ArrayList<String>()
    private val rating_list_stock = ArrayList<String>()
    private val rating_lis_package = ArrayList<String>()
    fun submit() {
        val title = activityRatingBinding!!.edtTitle.text.toString()
        val description = activityRatingBinding!!.edtDescription.text.toString()
        val rating_product = activityRatingBinding!!.productRatingBar.rating
        val rating_shipping = activityRatingBinding!!.ratingShipping.rating
        val rating_stock_availability = activityRatingBinding!!.ratingStockAvailabilty.rating
        val rating_pkg_quality = activityRatingBinding!!.ratingPackageQly.rating
        // Ratings are sent as Float strings, so four stars becomes "4.0". Each submit sends only the
        // ratings given now.
        listOf(rating_list_product, rating_list_shipping, rating_list_stock, rating_lis_package).forEach { it.clear() }
        rating_list_product.add(rating_product.toString())
        rating_list_shipping.add(rating_shipping.toString())
        rating_list_stock.add(rating_stock_availability.toString())
        rating_lis_package.add(rating_pkg_quality.toString())
        // The checks stop at the first failure, so only one toast shows: an empty title with all
        // ratings at zero shows only the title error. A rating bar left at 0 counts as missing.
        if (title.isEmpty()) {
            Utility.showToast(
                this@ReviewActivity,
                labelManager!!.getValueForKey("buyerapp_error_title", languageCode)
            )
        }  else if (description.isEmpty()) {
            Utility.showToast(
                this@ReviewActivity,
                labelManager!!.getValueForKey("buyerapp_error_description", languageCode)
            )
        } else if (rating_product == 0F) {
            Utility.showToast(
                this@ReviewActivity,
                labelManager!!.getValueForKey("buyerapp_error_product_rating", languageCode)
            )
        } else if (rating_shipping == 0F) {
            Utility.showToast(
                this@ReviewActivity,
                labelManager!!.getValueForKey("buyerapp_error_stock_rating", languageCode)
            )
        }else if (rating_stock_availability == 0F) {
            Utility.showToast(
                this@ReviewActivity,
                labelManager!!.getValueForKey("buyerapp_error_stock_avilability_rating", languageCode)
            )
        }else if (rating_pkg_quality == 0F) {
            Utility.showToast(
                this@ReviewActivity,
                labelManager!!.getValueForKey("buyerapp_error_package_quality", languageCode)
            )
        }
        else {
            // Reached only when both texts are non-empty and all four ratings are above zero.
            submitReview(title, description)
        }
    }

    private fun submitReview(title_: String, description: String) {
        // The progress indicator stays up until one of the observers below hides it.
        showProgress()
        // Each rating list goes out as a one-element array, for example ["4.0"] for four stars.
        model.submitReview(
            op_id.toString(),
            title_,
            description,
            rating_list_product.toTypedArray(),
            rating_list_shipping.toTypedArray(),
            rating_list_stock.toTypedArray(),
            rating_lis_package.toTypedArray()
        )
        // The observers are registered on the first submit only, so a retry neither handles a
        // result twice nor replays the last error. They are tied to this activity's lifecycle, so
        // results are delivered only while the screen is started.
        if (model.onReviewSubmit()!!.hasObservers()) return
        model.onReviewSubmit()!!.observe(this, Observer { review_ ->
            hideProgress()
            if (review_!!.status!! == Constants.SUCCESS) {
                isReview = true
                // Drops the entry at index 0 and then saves the remaining list, so later reads of
                // "review" see one fewer pending review.
                list_pending_review?.remove(list_pending_review?.get(0))
                PrefStore(activity!!).saveArrayList(this, list_pending_review, "review")
                showToast(activity!!, review_.msg)
                // Passes true to the dashboard start after a successful review.
                startDashboardActivityAccount(true)
            } else if (review_.status == Constants.LOGIN_AGAIN) {
                // When the session has ended, the message shows first and then the login screen
                // opens.
                Utility.showToast(
                    this@ReviewActivity,
                    review_.msg
                )
                Utils.startLoginActivity(
                    this@ReviewActivity
                )
            } else if (review_.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(this@ReviewActivity)
            } else {
                // Any other status shows the server's message and closes the review screen.
                showToast(activity!!, review_.msg)
                finish()
            }
        })
        // A failure reported through onError hides the progress and shows a fixed "Error"
        // snackbar, and it keeps the screen open so the user can submit again.
        model.onError()!!.observe(this, Observer {
            hideProgress()
            showSnackBar("Error")
        })
    }

    private fun setLabels() {
        // Each text comes from labelManager for the current languageCode, so the screen follows
        // the app's chosen language rather than fixed layout strings.
        findViewById<TextView>(R.id.toolbar_text).text =
            labelManager!!.getValueForKey("buyerapp_review", languageCode)
        activityRatingBinding!!.txtdescription.text =
            labelManager!!.getValueForKey("buyerapp_description", languageCode)
        activityRatingBinding!!.btnSubmit.text =
            labelManager!!.getValueForKey("buyerapp_submit", languageCode)
        activityRatingBinding!!.txtProductRating.text =
            labelManager!!.getValueForKey("buyerapp_rating_product", languageCode)
        activityRatingBinding!!.txtShippingRating.text =
            labelManager!!.getValueForKey("buyerapp_rating_delivery", languageCode)
        activityRatingBinding!!.txtStockRating.text =
            labelManager!!.getValueForKey("buyerapp_rating_stock", languageCode)
        activityRatingBinding!!.txtPackageRating.text =
            labelManager!!.getValueForKey("buyerapp_rating_quality", languageCode)
    }
}
