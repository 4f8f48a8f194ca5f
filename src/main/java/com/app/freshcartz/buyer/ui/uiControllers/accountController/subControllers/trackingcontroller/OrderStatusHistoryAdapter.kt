/*
 * Binds a list of order status entries to rows that show each entry's status name and date, plus a
 * comment icon and a map icon. A row's comment icon opens a dialog that cannot be cancelled and
 * shows that entry's comment, and its single button closes it. Every row's map icon opens the
 * order map screen with the staff id and location given to the adapter, never anything from the
 * row itself.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.trackingcontroller

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderMapViewActivity
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import java.io.Serializable
import java.util.Objects

class OrderStatusHistoryAdapter(val ctx: Activity?, val location: Locations,val orderHistoryList: List<OrderStatusHistory>, val userId :  String, var labelManager: LabelManager):RecyclerView.Adapter<OrderStatusHistoryAdapter.ViewHolder>()
{
    /**
     * Finds the row's child views once, when the row is inflated, so each rebind only sets their
     * values.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var orderStatus: TextViewBold = itemView.findViewById(R.id.statusName)
        var orderTime: TextViewRegular = itemView.findViewById(R.id.statusTime)
        var commentShow: ImageView = itemView.findViewById(R.id.comment_detail)
        var imgMap: ImageView = itemView.findViewById(R.id.img_navigate)
        var view: View = itemView.findViewById(R.id.viewVertical)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
       return ViewHolder(
           LayoutInflater.from(ctx).inflate(R.layout.item_list_order_history,parent,false))
    }

    override fun getItemCount(): Int {
      return orderHistoryList.size
    }

    /**
     * Runs whenever a row is shown or reused, so both click listeners are set again for the
     * current position, and both visibility branches reset the icon rather than keeping the state
     * of a previous item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int)
    {

        /**
         * Order status and time are set to the recycler view
         */

        holder.orderStatus.text= orderHistoryList[position].status_name

        holder.orderTime.text = orderHistoryList[position].status_date
        // Only a non-empty status_comments makes the comment icon visible; otherwise it is hidden.
        if (orderHistoryList[position].status_comments != "")
        {
            holder.commentShow.visibility = View.VISIBLE
        }
        else
        {
            holder.commentShow.visibility = View.GONE
        }

        // Passes the adapter-wide userId under "staffId" and the location, cast to Serializable,
        // under "location"; the row position plays no part.
        holder.imgMap.setOnClickListener {
            ctx!!.startActivity(
                Intent(ctx, OrderMapViewActivity::class.java)
                    .putExtra("staffId", userId)
                    .putExtra("location", location as Serializable)
            )
        }
            // Reuses the shared alert layout: the title shows the stored app name, the scrollable
            // body shows this entry's comment, and the yes button is hidden, leaving one button.
            holder.commentShow.setOnClickListener {

            val builder = AlertDialog.Builder(ctx!!,R.style.MaterialThemeDialog)
            val view = ctx.layoutInflater.inflate(R.layout.alert_dialog_custom,null)
            builder.setView(view)
            val dialog = builder.create()
            dialog.show()
            // Because the dialog is not cancelable, back presses and outside touches do not close
            // it, so the remaining button is the only way to dismiss it.
            dialog.setCancelable(false)
            // A transparent window background lets the layout's own background show instead of the
            // default dialog frame.
            Objects.requireNonNull<Window>(dialog.window)!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            Utility.setAlertDialogStyle(ctx,dialog)

            view.findViewById<TextViewBold>(R.id.titleTV).text =
                DataHolder.getInstance()!!.getStore(ctx).getString("app_name")

            view.findViewById<TextViewRegular>(R.id.headingTV).movementMethod = ScrollingMovementMethod()
            view.findViewById<TextViewRegular>(R.id.headingTV).text = orderHistoryList[position].status_comments
            view.findViewById<TextViewRegular>(R.id.yesBT).visibility = View.GONE
            view.findViewById<TextViewRegular>(R.id.noBT).text = labelManager.getValueForKey("buyerapp_ok",DataHolder.getInstance()!!.getStore(ctx).getString("lang_code"))
            view.findViewById<TextViewRegular>(R.id.noBT).setOnClickListener {
                dialog.dismiss()
            }

        }
    }
}
