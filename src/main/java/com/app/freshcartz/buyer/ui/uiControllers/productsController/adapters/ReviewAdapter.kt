/*
 * Shows the reviews carried inside a ProductDetail response, using the same list_item_reviews row
 * and the same vote wiring as the full reviews list. Before display, onBindViewHolder passes the
 * user name, title, description and both vote labels through Utils.convertHtmlTag. The rating and
 * posting date are set without that step. A tap on a vote label calls
 * MarkReviewListner.onMarkReview with the review id as stored and "1" or "0", so the caller
 * decides what the vote does.
 */
package com.app.freshcartz.buyer.ui.uiControllers.productsController.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.interfaces.MarkReviewListner
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductDetail
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class ReviewAdapter(
    private val ctx: Context,
    val brands: List<ProductDetail.Data.Review>,
    val reviewListner: MarkReviewListner
) : RecyclerView.Adapter<ReviewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(ctx).inflate(R.layout.list_item_reviews, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val brand = brands[position]
        // Only these user-facing strings go through Utils.convertHtmlTag; spreview_posted_on below
        // is set as it is stored.
        holder.username.setText(Utils.convertHtmlTag(brand.user_name))
        holder.descTV.setText(Utils.convertHtmlTag(brand.spreview_description))
        holder.subject.setText(Utils.convertHtmlTag(brand.spreview_title))
        // toString keeps setText on its text overload; a bare number would be looked up as a
        // string resource id instead.
        holder.rateBar.setText(brand.prod_rating.toString())
        holder.helpFullTV.setText(Utils.convertHtmlTag(brand.helpful))
        holder.notHelpFullTV.setText(Utils.convertHtmlTag( brand.notHelpful))
        holder.dateTV.setText(brand.spreview_posted_on)

        // Rebinding a recycled holder replaces the previous listener, so a tap always reports the
        // review now bound at this position. spreview_id is passed without any conversion.
        holder.helpFullTV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                reviewListner.onMarkReview(brand.spreview_id, "1")
            }
        })

        holder.notHelpFullTV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                reviewListner.onMarkReview(brand.spreview_id, "0")
            }
        })

    }

    override fun getItemCount(): Int {
        return brands.size
    }


    /**
     * Views are found once per holder, not on every bind.
     */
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
}
