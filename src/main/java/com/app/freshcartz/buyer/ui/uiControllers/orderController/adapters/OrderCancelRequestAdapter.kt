/*
 * Binds a list of order cancellation requests into rows of a layout shared with return requests,
 * one row per entry of brands. onCreateViewHolder inflates a row, and the ViewHolder looks up its
 * child views once. onBindViewHolder fills those cached views from the entry at the given
 * position. Each label comes from labelManager, using the language code read from the DataHolder
 * store. Tapping a row's lay_cancel_item opens CancellationDetailsActivity with that request's id.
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
import com.app.freshcartz.buyer.ui.uiControllers.orderController.CancellationDetailsActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderCancelReturnList
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class OrderCancelRequestAdapter(
    private val ctx: Context,
    val brands: List<OrderCancelReturnList>, var labelManager: LabelManager
) :
    RecyclerView.Adapter<OrderCancelRequestAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(ctx)
        // Inflating with attachToRoot false lets RecyclerView add the row itself, while the parent
        // still supplies the layout params.
        val styleView: View = inflater.inflate(R.layout.item_cancel_order_request, parent, false)
        return ViewHolder(styleView)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val list = brands[position]
        // Visibility is set again on every bind because holders are recycled between rows. The
        // layout is shared with return requests, so the photo, product name, date and right-side
        // block are hidden here, which leaves a text-only row.
        holder.comment.setVisibility(View.VISIBLE)
        holder.reason.setVisibility(View.VISIBLE)
        holder.photoIV.setVisibility(View.GONE)
        holder.productName.setVisibility(View.GONE)
        holder.orderDate.setVisibility(View.GONE)
        holder.right_lay.setVisibility(View.GONE)
        // DataHolder.instance!! throws if no holder exists. The label is fetched on every bind and
        // reads as the label, then " : ", then ocrequest_status.
        holder.status.setText(labelManager.getValueForKey(
            "buyerapp_return_request_status", DataHolder.instance!!.getStore(
                ctx
            ).getString("lang_code")
        ) + " : " + list.ocrequest_status)

        holder.orderId.setVisibility(View.VISIBLE)
        // A null or empty invoice number hides the order-number line. Otherwise the label is
        // joined straight to the number with no " : " separator, unlike the other lines.
        if (list.op_invoice_number == null || list.op_invoice_number == "") {
            holder.orderNumber.setVisibility(View.GONE)
        } else {
            holder.orderNumber.setVisibility(View.VISIBLE)
            holder.orderNumber.setText(labelManager.getValueForKey(
                "buyerapp_return_request_invoice_number", DataHolder.instance!!.getStore(
                    ctx
                ).getString("lang_code")
            ) + list.op_invoice_number)
        }
        // The orderId view is made visible above whatever order_id holds.
        holder.orderId.setText(list.order_id)
        holder.reason.setText(labelManager.getValueForKey(
            "buyerapp_return_request_reason", DataHolder.instance!!.getStore(
                ctx
            ).getString("lang_code")
        ) + " : " + list.ocreason_title)
        // The message is trimmed, so whitespace around the request text does not show after the
        // separator.
        holder.comment.setText(labelManager.getValueForKey(
            "buyerapp_return_request_comment", DataHolder.instance!!.getStore(
                ctx
            ).getString("lang_code")
        ) + " : " + list.ocrequest_message.trim())
        holder.quantity.setVisibility(View.GONE)
        // The listener is replaced on every bind, so a recycled row always opens the request it
        // currently shows. The id goes as a String under request_id.
        holder.lay_cancel_item.setOnClickListener {
            ctx.startActivity(
                Intent(ctx, CancellationDetailsActivity::class.java).putExtra(
                    "request_id",
                    list.ocrequest_id.toString()
                )
            )
        }
    }

    /**
     * Looks up the row's child views once at creation, so binds avoid repeated findViewById calls.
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
        var orderId: TextViewBold
        var right_lay: LinearLayout
        var lay_cancel_item: LinearLayout

        init {
            photoIV = itemView.findViewById(R.id.image)
            comment = itemView.findViewById(R.id.comment)
            reason = itemView.findViewById(R.id.reason)
            status = itemView.findViewById<TextViewRegular>(R.id.status)
            productName = itemView.findViewById<TextViewBold>(R.id.product_name)
            quantity = itemView.findViewById<TextViewRegular>(R.id.quantity)
            orderDate = itemView.findViewById<TextViewRegular>(R.id.order_date)
            orderNumber = itemView.findViewById<TextViewBold>(R.id.order_no)
            orderId = itemView.findViewById<TextViewBold>(R.id.order_id)
            right_lay = itemView.findViewById<LinearLayout>(R.id.right_lay)
            lay_cancel_item = itemView.findViewById<LinearLayout>(R.id.lay_cancel_item)
        }
    }

}
