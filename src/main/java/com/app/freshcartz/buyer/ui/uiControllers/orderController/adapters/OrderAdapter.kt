/*
 * Binds a list of order summaries into RecyclerView rows, and lets each row open that order's
 * detail screen or send a reorder request. Row text comes from the order fields and from labels
 * looked up by key in the lang_code held in the DataHolder store. A reorder tap records its row
 * position and sets a flag, then calls the view model's reorder method. The one observer,
 * registered on the first bind, hides the progress for each result and, on a success after a tap,
 * passes the recorded position to the selection listener. The hosting context must be a
 * BaseActivity, since it is cast to one for the network check, progress, keyboard and observing.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderListResponse
import com.app.freshcartz.buyer.ui.uiControllers.orderController.viewModel.OrderViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold

/**
 * The order list is read-only here, so item count and row positions follow it directly; the
 * listener is told only about reorder successes.
 */
class OrderAdapter(
    private val ctx: Context,
    val ordersListing: List<OrderListResponse.Data.Order>,
    var model: OrderViewModel,
    var labelManager: LabelManager,
    val listner: itemSelectionListner
) : RecyclerView.Adapter<OrderAdapter.ViewHolder>() {
    // Set when reorder is tapped so a successful result is forwarded to the listener only once
    private var isClicked = false
    // Row position of the most recent reorder tap
    private var clickedPosition = -1
    // The result observer is registered only once for the adapter
    private var observersRegistered = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderAdapter.ViewHolder
    {
        // Inflates item_list_order without attaching it to parent, because RecyclerView adds the
        // row itself.
        val view = LayoutInflater.from(ctx)
            .inflate(R.layout.item_list_order, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int
    {
        return ordersListing.size
    }

    override fun onBindViewHolder(holder: OrderAdapter.ViewHolder, position: Int)
    {
        val order = ordersListing[position]
        // The label for the invoice-number key is fetched in the stored lang_code, and
        // formatted_order_id is appended straight after it with no separator added here.
        holder.txt_order_id.text =
            labelManager.getValueForKey(
                "buyerapp_return_request_invoice_number",
                DataHolder.instance!!.getStore(ctx).getString("lang_code")
            ) + order.formatted_order_id

        holder.txt_order_date.text = order.order_date_added
        holder.txt_product_price.text = order.order_net_amount
        holder.txt_procduct_count.text = order.items_count
        holder.txt_product_status.text = order.orderstatus_name
        // Every branch, else included, sets black_text_pure, so the status text colour is the same
        // whatever orderstatus_name holds.
        when (order.orderstatus_name)
        {
            Constants.PAYMENT_PENDING, Constants.IN_PROCESS -> holder.txt_product_status.setTextColor(
                ctx.resources.getColor(
                    com.app.freshcartz.buyer.R.color.black_text_pure
                )
            )
            Constants.COD -> holder.txt_product_status.setTextColor(
                ctx.resources.getColor(
                    com.app.freshcartz.buyer.R.color.black_text_pure
                )
            )
            Constants.CANCELLED -> holder.txt_product_status.setTextColor(
                ctx.resources.getColor(
                    com.app.freshcartz.buyer.R.color.black_text_pure
                )
            )
            else -> holder.txt_product_status.setTextColor(ctx.resources.getColor(com.app.freshcartz.buyer.R.color.black_text_pure))
        }

        // Tapping the card opens OrderDetailActivity with the order id, date and shop id under the
        // extra keys orderId, OrderDate and shopId. The viewOrder text below starts an identical
        // intent.
        holder.rootView.setOnClickListener {
            ctx.startActivity(
                Intent(ctx, OrderDetailActivity::class.java)
                    .putExtra("orderId", order.order_id)
                    .putExtra("OrderDate", order.order_date_added)
                    .putExtra("shopId", order.shop_id)
            )
        }

        holder.viewOrder.setOnClickListener {
            ctx.startActivity(
                Intent(ctx, OrderDetailActivity::class.java)
                    .putExtra("orderId", order.order_id)
                    .putExtra("OrderDate", order.order_date_added)
                    .putExtra("shopId", order.shop_id)
            )
        }

        // The reorder caption is looked up the same way as the invoice label, in the stored
        // lang_code.
        holder.reorderTxt.text = labelManager.getValueForKey(
            "buyerapp_myorder_reorder", DataHolder.instance!!.getStore(ctx).getString(
                "lang_code"
            )
        )

        // position is captured when this row is bound, so clickedPosition holds this row's
        // bind-time index.
        holder.reorderRelative.setOnClickListener { view ->
            isClicked = true
            clickedPosition = position
            // The request is sent only when BaseActivity reports a network; otherwise the tap only
            // sets the flag and the position.
            if ((ctx as BaseActivity).isNetworkAvailable)
            {
                ctx.showProgress()
                (ctx as BaseActivity?)?.hideSoftKeyboard()
                // The request carries this row's order_id and shop_id, and its answer arrives
                // through the onReorderItems observer rather than here.
                model.reOrderItems(ordersListing[position].order_id, ordersListing[position].shop_id)
            }
        }

        // The first bind registers one observer on the LiveData, owned by the activity. The
        // shared isClicked flag lets a success call the listener only after a tap, so one tap
        // gives one callback.
        if (!observersRegistered)
        {
        observersRegistered = true
        // The activity is the lifecycle owner, so this observer stays active for as long as the
        // activity's lifecycle allows. Progress is hidden for every result, including statuses
        // that match no branch.
        model.onReorderItems()!!.observe(ctx as BaseActivity, { it ->
            ctx.hideProgress()
            when
            {
                // status is converted with toInt and compared with Constants.SUCCESS; a success
                // with no tap pending does nothing.
                it.status.toInt().equals(Constants.SUCCESS) ->
                {
                    if (isClicked)
                    {
                        // The position is the one recorded when the reorder row was tapped.
                        listner.onItemSelection(clickedPosition, "", -1)
                        isClicked = false
                    }

                }
                // A maintenance status opens the maintenance screen whether or not a tap is
                // pending.
                it.status.toInt().equals(Constants.SITE_UNDER_MAINTAINCE) -> Utils.showSiteUnderMaintainceActivity(
                    ctx
                )
            }
        })
        // A failed reorder reaches the activity's onError observer, which hides the progress and
        // shows the toast once.
        }
    }

    /**
     * Every row view is looked up once in init, so binding only sets text and listeners on these
     * stored references.
     */
    class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
    {
        var txt_order_id: TextViewBold
        var txt_order_date: TextViewRegular
        var txt_product_status: TextViewRegular
        var txt_product_price: TextViewBold
        var txt_procduct_count: TextViewRegular
        var viewOrder: TextViewRegular
        var reorderRelative: RelativeLayout
        var reorderTxt: TextViewSemiBold
        var rootView: CardView

        init
        {
            txt_order_id = itemView.findViewById(R.id.txt_order_id)
            txt_order_date = itemView.findViewById(R.id.txt_order_date)
            txt_product_status = itemView.findViewById(R.id.txt_product_status)
            txt_product_price = itemView.findViewById(R.id.txt_product_price)
            txt_procduct_count = itemView.findViewById(R.id.txt_procduct_count)
            viewOrder = itemView.findViewById(R.id.viewOrder)
            reorderRelative = itemView.findViewById(R.id.relative_reorder)
            reorderTxt = itemView.findViewById(R.id.reorder)
            rootView = itemView.findViewById(R.id.root)
        }
    }
}
