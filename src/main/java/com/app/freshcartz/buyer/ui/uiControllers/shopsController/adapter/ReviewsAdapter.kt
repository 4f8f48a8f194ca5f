/*
 * Displays a shop's reviews in a RecyclerView, one inflated list_item_reviews row per
 * ShopReviews.Data entry in brands. Binding copies the reviewer name, title, HTML-converted
 * description, rating, helpful counts and posting date into the row. Taps on the helpful and
 * not-helpful labels pass two checks read from the DataHolder singleton: a logged-out user gets a
 * toast, and a logged-in user whose user_email_phone_available flag is false gets an alert
 * offering ChangeEmailActivity. Only when both checks pass is the vote handed to
 * markReviewListner.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.MarkReviewListner
import com.app.freshcartz.buyer.ui.interfaces.NotifyAlertListner
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changeEmailController.ChangeEmailActivity
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.ShopReviews
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

/**
 * ctx must be a BaseActivity, because both click handlers cast it to reach showAlert, showToast
 * and labelManager; any other Context throws on the first tap.
 */
class ReviewsAdapter(
    private val ctx: Context,
    val brands: List<ShopReviews.Data>,
    val markReviewListner: MarkReviewListner
) :

    RecyclerView.Adapter<ReviewsAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var username: TextViewBold = itemView.findViewById(R.id.usernameTV)
        var subject: TextViewBold = itemView.findViewById(R.id.subjectTV)
        var rateBar: TextViewRegular = itemView.findViewById(R.id.rateBar)
        var descTV: TextViewRegular = itemView.findViewById(R.id.descTV)
        var helpFullTV: TextViewRegular = itemView.findViewById(R.id.helpFullTV)
        var notHelpFullTV: TextViewRegular = itemView.findViewById(R.id.notHelpFullTV)
        var dateTV: TextViewRegular = itemView.findViewById(R.id.dateTV)
        var rateStarIV: ImageView = itemView.findViewById(R.id.rateStarIV)
        var rateLL: LinearLayout = itemView.findViewById(R.id.rateLL)

    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
     * layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(ctx).inflate(R.layout.list_item_reviews, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    /**
     * Listeners are set again on every bind, so a recycled holder always votes for the review now
     * at its position, not the one it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = brands[position]
        holder.username.setText(data.user_name)

        // The description goes through Utils.convertHtmlTag rather than being set as the raw
        // stored text.
        holder.descTV.setText(Utils.convertHtmlTag(data.spreview_description))
        holder.subject.setText(data.spreview_title)
        holder.rateBar.setText(data.shop_rating.toString())
        holder.helpFullTV.setText(data.helpful)
        holder.notHelpFullTV.setText(data.notHelpful)
        holder.dateTV.setText(data.spreview_posted_on)

        holder.helpFullTV.setOnClickListener {
            // Login is checked at tap time, not bind time, so a login made while the list is open
            // takes effect without rebinding.
            if (DataHolder.getInstance()!!.isLoggedIn()) {
                // The alert text is looked up with the lang_code held in DataHolder's store, while
                // the logged-out toast uses ctx.languageCode.
                if (!DataHolder.getInstance()!!.getStore(ctx)
                        .getBooleanForFacebookSignUp("user_email_phone_available")
                ) {
                    (ctx as BaseActivity).showAlert(
                        ctx, ctx.labelManager.getValueForKey(
                            "buyerapp_please_confirm_email",
                            DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")
                        ), ctx.labelManager,true, object : NotifyAlertListner {
                            // Confirming opens ChangeEmailActivity with change_email set to true;
                            // declining closes the alert and sends no vote.
                            override fun onYes() {
                                ctx.startActivity(Intent(ctx, ChangeEmailActivity::class.java).putExtra("change_email", true))                            }

                            override fun onNo() {
                            }
                        },false
                    )
                } else {
                    // A helpful vote is sent as "1" with the review id converted to a string; the
                    // not-helpful handler sends "0" for the same id.
                    markReviewListner.onMarkReview(data.spreview_id.toString(), "1")
                }
            } else
                (ctx as BaseActivity).showToast(ctx.labelManager.getValueForKey("buyerapp_login_required",ctx.languageCode))
        }

        // Same checks as the helpful label; only the vote value passed on differs.
        holder.notHelpFullTV.setOnClickListener {
            if (DataHolder.getInstance()!!.isLoggedIn()) {
                if (!DataHolder.getInstance()!!.getStore(ctx)
                        .getBooleanForFacebookSignUp("user_email_phone_available")
                ) {
                    (ctx as BaseActivity).showAlert(
                        ctx, ctx.labelManager.getValueForKey(
                            "buyerapp_please_confirm_email", DataHolder.getInstance()!!.getStore(
                                ctx).getString("lang_code")
                        ), ctx.labelManager,true, object : NotifyAlertListner {
                            override fun onYes() {
                                ctx.startActivity(Intent(ctx, ChangeEmailActivity::class.java).putExtra("change_email", true))                            }

                            override fun onNo() {
                            }
                        },false
                    )
                } else {
                    markReviewListner.onMarkReview(data.spreview_id.toString(), "0")
                }
            } else
                (ctx as BaseActivity).showToast(ctx.labelManager.getValueForKey("buyerapp_login_required",ctx.languageCode))
        }

    }


}
