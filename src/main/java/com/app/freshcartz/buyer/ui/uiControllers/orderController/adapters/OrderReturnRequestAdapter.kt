/*
 * Binds a list of return requests into rows of the same layout the cancellation adapter uses, one
 * row per entry of brands. onCreateViewHolder inflates a row, and the ViewHolder caches its child
 * views. onBindViewHolder fills them from the entry at the position, takes labels from
 * labelManager in the store's lang_code, and loads the product image with Glide. Tapping anywhere
 * on the row opens ReturnRequestDetailActivity for that request.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.adapters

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
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.returnrequest.ReturnRequestDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderListingReturnRequests
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide

class OrderReturnRequestAdapter(
    private val ctx: Context,
    val brands: List<OrderListingReturnRequests>,
    var labelManager: LabelManager
) :
    RecyclerView.Adapter<OrderReturnRequestAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(ctx)
        val styleView: View = inflater.inflate(R.layout.item_cancel_order_request, parent, false)
        return ViewHolder(styleView)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val requests = brands[position]
        // The layout is shared and holders are recycled, so the photo, name, date, right-side
        // block and order number are switched on here. Comment and quantity are switched off
        // further down. Status keeps whatever visibility the layout gives it.
        holder.reason.setVisibility(View.VISIBLE)
        holder.photoIV.setVisibility(View.VISIBLE)
        holder.productName.setVisibility(View.VISIBLE)
        holder.orderDate.setVisibility(View.VISIBLE)
        holder.right_lay.setVisibility(View.VISIBLE)
        holder.orderNumber.setVisibility(View.VISIBLE)
        // DataHolder.instance!! throws if no holder exists. Every label is looked up again on each
        // bind.
        holder.status.setText(labelManager.getValueForKey(
            "buyerapp_return_request_status", DataHolder.instance!!.getStore(
                ctx
            ).getString("lang_code")
        ) + " : " + requests.return_request_status)

        holder.productName.setText(requests.product_name)
        // The invoice-number label is followed directly by order_id, with no " : " separator,
        // unlike the status, date and reason lines.
        holder.orderNumber.setText(
            labelManager.getValueForKey(
                "buyerapp_return_request_invoice_number", DataHolder.instance!!.getStore(
                    ctx
                ).getString("lang_code")
            ) + requests.order_id
        )
        holder.orderDate.setText(
            labelManager.getValueForKey(
                "buyerapp_return_request_order_on", DataHolder.instance!!.getStore(
                    ctx
                ).getString("lang_code")
            ) + " : " + requests.order_date_added
        )
        holder.reason.setText(
            labelManager.getValueForKey(
                "buyerapp_return_request_reason", DataHolder.instance!!.getStore(
                    ctx
                ).getString("lang_code")
            ) + " : " + requests.orreason_title
        )
        holder.comment.setVisibility(View.GONE)
        // Glide loads into the recycled ImageView and clears any earlier request on it. The
        // placeholder shows while the image loads, and the same drawable replaces a failed load.
        Glide.with(ctx).load(requests.product_image)
            .placeholder(R.drawable.no_image_placeholder).error(
                R.drawable.no_image_placeholder
            )
            .into(holder.photoIV)
        holder.quantity.setVisibility(View.GONE)
        // The listener sits on the whole row rather than on lay_cancel_item. Writing "" +
        // orrequest_id turns the id into a String, so a null id would be sent as the text null.
        holder.itemView.setOnClickListener {
            ctx.startActivity(
                Intent(
                    ctx,
                    ReturnRequestDetailActivity::class.java
                ).putExtra("request_id", "" + requests.orrequest_id)
            )
        }
    }

    /**
     * Caches the row's views once per holder. The layout's order_id and lay_cancel_item views are
     * never looked up, so this adapter leaves them as inflated.
     */
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var photoIV: ImageView
        var comment: TextViewRegular
        var reason: TextViewRegular
        var status: TextViewRegular
        var productName: TextViewBold
        var quantity: TextViewRegular
        var orderDate: TextViewRegular
        var orderNumber: TextViewBold
        var right_lay: LinearLayout

        init {
            photoIV = itemView.findViewById(R.id.image)
            comment = itemView.findViewById(R.id.comment)
            reason = itemView.findViewById(R.id.reason)
            status = itemView.findViewById<TextViewRegular>(R.id.status)
            productName = itemView.findViewById<TextViewBold>(R.id.product_name)
            quantity = itemView.findViewById<TextViewRegular>(R.id.quantity)
            orderDate = itemView.findViewById<TextViewRegular>(R.id.order_date)
            orderNumber = itemView.findViewById<TextViewBold>(R.id.order_no)
            right_lay = itemView.findViewById<LinearLayout>(R.id.right_lay)
        }
    }

}
