/*
 * notificationList belongs to the caller and is only read here. Each bind reads the row's read
 * flag at that moment, so after the flag changes the row must be bound again (for example with
 * notifyItemChanged) before its bold style updates.
 */
package com.app.freshcartz.buyer.ui.uiControllers.notification

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.utils.Utils

/**
 * One row per notification; unread rows are shown in bold. A tap reports the row with its id and
 * read status.
 */
class NotificationAdapter(
    private val ctx: Context,
    val notificationList: List<Data>,
    labelManager: LabelManager,
    val listner: OnClickListItem
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(ctx).inflate(R.layout.item_notification, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return notificationList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notification = notificationList[position]
        holder.bodyTV.text = Utils.convertHtmlTag(notification.unotification_body)
        holder.dateTV.text = notification.unotification_date
        // Any value other than 1, including 0, gives bold. The style is chosen afresh on each
        // bind, so a recycled bold holder returns to normal.
        holder.bodyTV.typeface = Typeface.create(holder.bodyTV.typeface, if (notification.unotification_is_read == 1) Typeface.NORMAL else Typeface.BOLD)
        holder.itemView.setOnClickListener {
            // it.id is the id of the row view, not of the notification; position and read status
            // are the values captured at bind time.
            listner.onClickItem(it.id, position, notification.notification_id, notification.unotification_is_read)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bodyTV: TextView = itemView.findViewById(R.id.notificationTV)
        var dateTV: TextView = itemView.findViewById(R.id.dateTV)
    }
}
