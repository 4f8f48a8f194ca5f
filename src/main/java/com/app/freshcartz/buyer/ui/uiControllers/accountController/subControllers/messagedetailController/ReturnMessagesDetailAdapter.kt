/*
 * Shows return-request messages as chat bubbles in a RecyclerView. onCreateViewHolder inflates
 * list_item_detail_chat, and each holder keeps both its left and right bubble views.
 * onBindViewHolder picks one side for each message by comparing its sender id with the stored
 * user_id, then fills in that side's text and time.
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
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class ReturnMessagesDetailAdapter(private val ctx: Context, val messagesList: List<Message>)  :RecyclerView.Adapter<ReturnMessagesDetailAdapter.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var txtReceiverMsg : TextViewRegular = itemView.findViewById(R.id.txt_reciever_msg)
        var txtSender : TextViewRegular = itemView.findViewById(R.id.txt_sent_body)
        var txtSenderTime : TextView = itemView.findViewById(R.id.txt_sent_time)
        var leftChat : ConstraintLayout = itemView.findViewById(R.id.cl_left)
        var rightChat : ConstraintLayout = itemView.findViewById(R.id.cl_right)
        var txtRecieverTime : TextView = itemView.findViewById(R.id.txt_reciever_time)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(ctx).inflate(R.layout.list_item_detail_chat, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return messagesList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = messagesList.get(position)
        // Messages sent by the signed-in user are shown on the right
        if (message.orrmsg_from_user_id.toString() == DataHolder.instance!!.getStore(ctx).getString("user_id")){
            // Each branch sets the visibility of both sides because holders are reused. A row last
            // shown on the left would otherwise keep its left bubble.
            holder.rightChat.visibility = View.VISIBLE
            holder.leftChat.visibility = View.GONE
            holder.txtSender.text = message.orrmsg_msg
            holder.txtSenderTime.text = message.orrmsg_date
        }else{
            holder.rightChat.visibility = View.GONE
            holder.leftChat.visibility = View.VISIBLE
            holder.txtReceiverMsg.text = message.orrmsg_msg
            holder.txtRecieverTime.text = message.orrmsg_date
        }
    }
}
