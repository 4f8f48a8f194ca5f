/*
 * Shows a product's reviews in a RecyclerView, with one list_item_reviews row for each
 * ProductReview.Data entry and the review fields shown as they are stored. onCreateViewHolder
 * inflates a row, and ViewHolder looks up its views once. onBindViewHolder then fills those views
 * for a position and connects the two vote labels to the MarkReviewListner passed in. No vote is
 * applied here: a tap only reports the review id and a "1" or "0" flag to the listener.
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
import com.app.freshcartz.buyer.ui.uiControllers.productsController.models.ProductReview
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

/**
 * The adapter reads brands only by position and size, so if the list changes, the caller must
 * notify the adapter or build a new one.
 */
class ProductAllReviewsAdapter(
    private val ctx: Context,
    val brands: List<ProductReview.Data>,
    val reviewListner: MarkReviewListner
) : RecyclerView.Adapter<ProductAllReviewsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(ctx).inflate(R.layout.list_item_reviews, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val brand = brands[position]
        holder.username.setText(brand.user_name)
        holder.descTV.setText(brand.spreview_description)
        holder.subject.setText(brand.spreview_title)
        // The rating is converted to a String first, because passing a number to setText would
        // make Android treat it as a string resource id.
        holder.rateBar.setText(brand.prod_rating.toString())
        holder.helpFullTV.setText(brand.helpful)
        holder.notHelpFullTV.setText(brand.notHelpful)
        holder.dateTV.setText(brand.spreview_posted_on)
        // Listeners are set again on every bind because holders are recycled. Each closure
        // captures the review at this position, so a tap reports that review's id: the helpful
        // label sends "1" and the not-helpful label below sends "0".
        holder.helpFullTV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                reviewListner.onMarkReview(brand.spreview_id.toString(), "1")
            }
        })

        holder.notHelpFullTV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                reviewListner.onMarkReview(brand.spreview_id.toString(), "0")
            }
        })

    }

    override fun getItemCount(): Int {
        return brands.size
    }


    /**
     * Row views are looked up once when the holder is created, so each bind only sets text and
     * listeners.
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
