/*
 * Shows a list of message threads in a RecyclerView, one card per MessagesList item, with sender
 * name, optional thread type, last message text, start date and a profile image loaded through
 * Glide. The view holder looks up each view once, and binding only fills those cached views.
 * Tapping a card opens MessageDetailActivity with the item's thread and message ids.
 */
package com.app.freshcartz.buyer.ui.uiControllers.messageController

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController.MessageDetailActivity
import com.app.freshcartz.buyer.utils.CircleImageView
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.bumptech.glide.Glide

@Suppress("IMPLICIT_CAST_TO_ANY")
class MessageAdapter(private val ctx: Context, val brands: List<MessagesList>) :
    RecyclerView.Adapter<MessageAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent with attachToRoot false gives the row its layout params, and leaves
        // attaching the row to the RecyclerView.
        val view =
            LayoutInflater.from(ctx).inflate(R.layout.list_item_chat, parent, false)
        return ViewHolder(
            view
        )
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val list = brands[position]
        holder.txtnamechat.text = list.message_from_name
        // Both branches set visibility because holders are recycled: without the GONE branch, a
        // row with no thread type could still show the previous item's type. GONE also removes the
        // line's space.
        if (list.thread_type != null && list.thread_type != "") {
            holder.txtnamerchat.text = list.thread_type
            holder.txtnamerchat.visibility = View.VISIBLE
        } else {
            holder.txtnamerchat.visibility = View.GONE
        }
        holder.txtlastmsgonechat.text = list.message_text
        holder.txtdatechat.text = list.thread_start_date
        // The same placeholder image shows while the image loads and when the load fails, so a
        // card never shows a blank image.
        Glide.with(ctx).load(list.message_from_image)
            .placeholder(R.drawable.no_image_placeholder).error(R.drawable.no_image_placeholder)
            .into(holder.imgprofilechat)
        // The listener is set again on every bind, so a reused holder opens the thread it now
        // shows.
        holder.rootView.setOnClickListener {
            ctx.startActivity(
                Intent(ctx, MessageDetailActivity::class.java)
                    .putExtra("threadId", list.thread_id)
                    .putExtra("messageId", list.message_id)
            )
        }
    }

    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var txtnamechat: TextViewBold = itemView.findViewById(R.id.txtnamechat)
        var txtnamerchat: TextViewRegular = itemView.findViewById(R.id.txtnamerchat)
        var txtlastmsgonechat: TextViewRegular = itemView.findViewById(R.id.txtlastmsgonechat)
        var txtdatechat: TextViewRegular = itemView.findViewById(R.id.txtdatechat)
        var imgprofilechat: ImageView = itemView.findViewById<CircleImageView>(R.id.imgprofilechat)
        /**
         * The as cast throws ClassCastException if cv_root is not a CardView.
         */
        var rootView = itemView.findViewById(R.id.cv_root) as CardView
    }
}
