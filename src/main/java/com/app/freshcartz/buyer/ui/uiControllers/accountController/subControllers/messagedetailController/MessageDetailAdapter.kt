/*
 * Shows a message thread as chat bubbles in a RecyclerView. Each row inflates one layout that
 * holds both a left and a right bubble, and binding keeps only one of them visible. The choice
 * depends on whether the message's sender id matches the "user_id" string in the DataHolder store.
 * The list of messages is fixed when the adapter is built.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class MessageDetailAdapter(private val ctx: Context, val brands: List<MessageDetailData>) : RecyclerView.Adapter<MessageDetailAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(ctx).inflate(R.layout.list_item_detail_chat, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = brands.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = brands[position]
        // Messages sent by the logged-in user go on the right, all others on the left
        if (data.message_from_user_id.toString() == DataHolder.getInstance()!!.getStore(ctx).getString("user_id")) {
            // Both bubbles get their visibility set on every bind because holders are recycled.
            // Without this, a row reused from the other side could show both bubbles.
            holder.rightChat.visibility = View.VISIBLE
            holder.leftChat.visibility = View.GONE
            holder.txtSender.text = Utils.convertHtmlTag(data.message_text)
            holder.txtSenderTime.text=data.message_date
        } else {
            holder.rightChat.visibility = View.GONE
            holder.leftChat.visibility = View.VISIBLE
            holder.txtReceiverMsg.text = Utils.convertHtmlTag(data.message_text)
            holder.txtRecieverTime.text=data.message_date
        }

    }

    /**
     * Looks up each view once per holder. txt_sent_body and txt_sent_time use the same ids as
     * txtSender and txtSenderTime, so they point to the same views.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtReceiverMsg: TextViewRegular = itemView.findViewById(R.id.txt_reciever_msg)
        var txtSender: TextViewRegular = itemView.findViewById(R.id.txt_sent_body)
        var txtSenderTime: TextView = itemView.findViewById(R.id.txt_sent_time)
        var leftChat: ConstraintLayout = itemView.findViewById(R.id.cl_left)
        var rightChat: ConstraintLayout = itemView.findViewById(R.id.cl_right)
        var txtRecieverTime: TextView = itemView.findViewById(R.id.txt_reciever_time)
        var txt_sent_body: TextViewRegular = itemView.findViewById(R.id.txt_sent_body)
        var txt_sent_time: TextView = itemView.findViewById(R.id.txt_sent_time)


    }
}
