/*
 * Renders one card per shop in an order summary list and turns taps on each card into navigation
 * or view-model calls. Each bind fills localized labels through LabelManager, using the language
 * code from the DataHolder store, and shows or hides optional rows based on flags in the item's
 * shop_details. Reorder taps call SummaryViewModel.reOrderItems, and the result comes back through
 * LiveData observers tied to the hosting activity's lifecycle. The private isClicked flag links a
 * tap to the response it triggers. Several steps cast ctx to BaseActivity, so the adapter must be
 * created with a BaseActivity as its context.
 */
package com.app.freshcartz.buyer.ui.uiControllers.orderController.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.CancelOrderActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderTrackingActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.interfaces.OnCallDialed
import com.app.freshcartz.buyer.ui.uiControllers.orderController.model.OrderItem
import com.app.freshcartz.buyer.ui.uiControllers.orderController.viewModel.SummaryViewModel
import com.app.freshcartz.buyer.ui.uiControllers.partialPayment.PartialPaymentActivity
import com.app.freshcartz.buyer.ui.uiControllers.partialPayment.model.ParialPayment
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold
import com.bumptech.glide.Glide

/**
 * Every row reads from brands[position].shop_details. orderId and orderDateAdded are passed
 * unchanged to the launched screens. shippingOrderId only matters for whether it is empty.
 */
class OrderSummaryAdapter(
    val ctx: Context,
    val brands: List<OrderItem>,
    var orderId: String,
    var orderDateAdded: String,
    var model: SummaryViewModel,
    var labelManager: LabelManager,
    val onCallDialed: OnCallDialed,
    val shippingOrderId: String
) :
    RecyclerView.Adapter<OrderSummaryAdapter.ViewHolder>() {
    /**
     * Set when a reorder tap sends a request and cleared once the success response has opened the
     * dashboard. A success response that arrives while it is false does not navigate.
     */
    private var isClicked: Boolean = false

    /** Set once the view-model observers below have been registered for this adapter. */
    private var observersRegistered: Boolean = false

    /**
     * Looks up every child view once per inflated row so rebinding a recycled row does not search
     * the hierarchy again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var txt_product_name: TextViewSemiBold = itemView.findViewById(R.id.txt_product_name)
        var txt_product_order: TextViewBold = itemView.findViewById(R.id.txt_product_order)
        var order_address: TextViewRegular = itemView.findViewById(R.id.order_address)
        var txt_phone_no: TextViewSemiBold =itemView.findViewById(R.id.phone)
        var txt_shop_price: TextViewBold =itemView.findViewById(R.id.txt_product_price)
        var txt_procduct_count: TextViewRegular =itemView.findViewById(R.id.txt_procduct_count)
        var txt_amendment: TextViewBold =itemView.findViewById(R.id.txt_amendment)
        var status: TextViewSemiBold = itemView.findViewById(R.id.txt_order_status)
        var txt_partial: TextViewSemiBold =itemView.findViewById(R.id.txt_partial)
        var txtCancelOrder: TextViewSemiBold =itemView.findViewById(R.id.txtCancelOrder)
        var cancelOrder: RelativeLayout = itemView.findViewById(R.id.relative_cancel)
        var reorderTxt: TextViewSemiBold = itemView.findViewById(R.id.reorder)
        var reorderRelative: RelativeLayout = itemView.findViewById(R.id.relative_reorder)
        var rootView: CardView = itemView.findViewById(R.id.cardView)
        var image: ImageView = itemView.findViewById(R.id.image)
        var img_right_arrow: ImageView = itemView.findViewById<AppCompatImageView>(R.id.img_right_arrow)
        var viewSeprator: View = itemView.findViewById(R.id.view_separator_one)
        var bottomView: View = itemView.findViewById(R.id.bottom_view)
        var view_separator_two: View = itemView.findViewById(R.id.view_separator_two)
        var relative_partial_payment: View=itemView.findViewById<RelativeLayout>(R.id.relative_partial_payment)
        var summaryRL: View=itemView.findViewById<RelativeLayout>(R.id.summaryRL)
    }


    /**
     * attachToRoot is false because RecyclerView attaches the row itself; true would add it to
     * parent twice.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(ctx).inflate(R.layout.item_list_order_summary, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    /**
     * Every visibility below is set in both branches because a recycled row keeps the state left
     * by the item it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.reorderTxt.text = labelManager.getValueForKey(
            "buyerapp_myorder_reorder",
            DataHolder.instance!!.getStore(ctx).getString(
                "lang_code"
            )
        )
        holder.txtCancelOrder.text = labelManager.getValueForKey(
            "buyerapp_order_cancel",
            DataHolder.instance!!.getStore(ctx).getString(
                "lang_code"
            )
        )

        holder.txt_amendment.text = labelManager.getValueForKey(
            "buyerapp_order_amendments_in_process",
            DataHolder.instance!!.getStore(ctx).getString(
                "lang_code"
            )
        )
        holder.txt_product_name.text = brands[position].shop_details.name
        // The character class removes every '#' from the joined label and order id. For example, a
        // label "Invoice #" plus id "42" becomes "Invoice 42".
        val regex = Regex("[#]")
        holder.txt_product_order.text = (regex.replace(
             labelManager.getValueForKey(
                "buyerapp_return_request_invoice_number",
                DataHolder.instance!!.getStore(ctx).getString(
                    "lang_code"
                )
            ) +
                    brands[position].shop_details.shop_order_id, "")
            )
        holder.order_address.text = (brands[position].shop_details.state_name + ", " +
                brands[position].shop_details.country_name)

         // This condition (payment history available and a non-empty shippingOrderId) also guards
         // the status and summaryRL taps, so the arrow appears exactly when those taps open
         // tracking.
         if (brands[position].shop_details.payment_history_available &&
             shippingOrderId.isNotEmpty()
        ) {
            holder.img_right_arrow.visibility = View.VISIBLE
        } else {
            holder.img_right_arrow.visibility = View.GONE
        }

        holder.txt_shop_price.text=brands[position].shop_details.order_total
        holder.txt_product_name.text=brands[position].shop_details.name
        holder.txt_procduct_count.text=brands[position].shop_details.order_items
        // The amendment banner appears only when the string equals "true" exactly. Null, empty,
        // "false" or any other text hides it.
        if(brands[position].shop_details.amendements_in_progress!=null &&
            brands[position].shop_details.amendements_in_progress.length!=0) {
            if (brands[position].shop_details.amendements_in_progress.equals("true")) {
                holder.txt_amendment.visibility = View.VISIBLE
                holder.txt_amendment.text = labelManager.getValueForKey(
                    "buyerapp_order_amendments_in_process",
                    DataHolder.instance!!.getStore(ctx).getString(
                        "lang_code"
                    )
                )
            } else {
                holder.txt_amendment.visibility = View.GONE
            }
        }else{
            holder.txt_amendment.visibility = View.GONE
        }

        // The separator and the pay-now row are shown or hidden together. As with amendments, only
        // the exact string "true" shows them.
        if(brands[position].shop_details.show_payment_option!=null &&
            brands[position].shop_details.show_payment_option.length!=0) {
            if (brands[position].shop_details.show_payment_option.equals("true")) {
                holder.view_separator_two.visibility = View.VISIBLE
                holder.relative_partial_payment.visibility = View.VISIBLE
                holder.txt_partial.text = labelManager.getValueForKey(
                    "buyerapp_pay_now",
                    DataHolder.instance!!.getStore(ctx).getString(
                        "lang_code"
                    )
                )
            } else {
                holder.view_separator_two.visibility = View.GONE
                holder.relative_partial_payment.visibility = View.GONE
            }
        }else{
            holder.view_separator_two.visibility = View.GONE
            holder.relative_partial_payment.visibility = View.GONE
        }

        holder.status.text = (brands[position].shop_details.status)
        // The tap is ignored unless the same condition that shows the arrow holds.
        holder.status.setOnClickListener {
            if (brands[position].shop_details.payment_history_available &&
                shippingOrderId.isNotEmpty()
            ) {
                ctx.startActivity(Intent(ctx, OrderTrackingActivity::class.java)
                    .putExtra("SHOP_ID", brands[position].shop_details.shop_id)
                    .putExtra("ORDER_ID", orderId)
                    )

            }


        }

        // The placeholder shows while the logo loads and also replaces it when loading fails.
        Glide.with(ctx).load(brands[position].shop_details.shop_logo).placeholder(
            R.drawable.no_image_placeholder).error(
            R.drawable.no_image_placeholder).into(holder.image)

        // The last row hides its bottom divider so none is drawn under the list's final card.
        if (position == itemCount - 1) {
            holder.bottomView.visibility = View.GONE
        } else {
            holder.bottomView.visibility = View.VISIBLE
        }

        // The cancel button and its separator follow can_cancel_order together, so a hidden button
        // leaves no stray line.
        if (brands[position].shop_details.can_cancel_order) {
            holder.cancelOrder.visibility = View.VISIBLE
            holder.viewSeprator.visibility = View.VISIBLE
        } else {
            holder.cancelOrder.visibility = View.GONE
            holder.viewSeprator.visibility = View.GONE
        }
        // The phone row is hidden only for an empty string. Any other value, even blank spaces,
        // keeps it visible.
        if(brands[position].shop_details.op_shop_owner_phone.equals(""))
            holder.txt_phone_no.visibility = View.GONE
        else
            holder.txt_phone_no.visibility = View.VISIBLE

        holder.summaryRL.setOnClickListener {
            if (brands[position].shop_details.payment_history_available &&
                shippingOrderId.isNotEmpty()
                ) {
                ctx.startActivity(Intent(ctx, OrderTrackingActivity::class.java)
                    .putExtra("SHOP_ID", brands[position].shop_details.shop_id)
                    .putExtra("ORDER_ID", orderId))
            }

        }

        // Opens the payment screen directly for this shop and order, without calling the view
        // model first.
        holder.relative_partial_payment.setOnClickListener {
            ctx.startActivity(Intent(ctx as BaseActivity, PartialPaymentActivity::class.java)
                .putExtra("SHOP_ID", brands[position].shop_details.shop_id)
                .putExtra("ORDER_ID", orderId))
        }

        // Hands the number to the OnCallDialed callback; this adapter does not start the dial
        // itself.
        holder.txt_phone_no.setOnClickListener {

            onCallDialed.onCallDialed(brands[position].shop_details.op_shop_owner_phone)

        }

        // When no network is available the tap does nothing. Otherwise the progress indicator
        // stays up until the reorder or error observer hides it.
        holder.reorderRelative.setOnClickListener {
            val baseActivity: BaseActivity = ctx as BaseActivity
            if (baseActivity.isNetworkAvailable()) {
                isClicked = true
                baseActivity.showProgress()
                baseActivity.hideSoftKeyboard()
                model.reOrderItems(
                    orderId,
                    brands[position].shop_details.shop_id
                )
            }
        }

        // Request code 200 lets the host activity's result handler recognise that the cancel
        // screen closed. The op_id is taken from the first product of this shop.
        holder.cancelOrder.setOnClickListener {
            val intent = Intent(ctx, CancelOrderActivity::class.java)
                .putExtra("ORDER_ID", orderId)
                .putExtra("ORDER_DATE", orderDateAdded)
                .putExtra("SHOP_ID", brands[position].shop_details.shop_id)
                .putExtra(
                    "item_Cancellation",
                    brands[position].shop_details.can_cancel_order
                )
                .putExtra("screenType", "orderSummaryAdapter")
                .putExtra("op_id", brands[position].products[0].op_id)
            ActivityCompat.startActivityForResult(ctx as BaseActivity, intent, 200, null)
        }
        // onBindViewHolder runs for every row, but this flag registers the three observers once
        // per adapter instance. Without it, each bind would add another observer, and every
        // response would hide progress and toast or navigate repeatedly.
        if (!observersRegistered) {
        observersRegistered = true
        model.reorderResponse.observe(ctx as BaseActivity as LifecycleOwner, { commonData ->
            ctx.hideProgress()
            // The status string is parsed to an integer before comparing. On success the dashboard
            // opens on the cart only if this adapter's reorder tap started the request. The
            // maintenance code opens the maintenance screen whatever the flag is.
            if (Integer.valueOf(commonData.status) == Constants.SUCCESS) {
                if (isClicked) {
                    ctx.startActivity(Intent(ctx, DashboardActivity::class.java)
                        .putExtra("cart", true)
                        .putExtra("cart", true).putExtra("prodList", true))
                    isClicked = false
                }

            } else if (Integer.valueOf(commonData.status) == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(ctx)

            }

        })

        // Any view-model error hides the progress started by a reorder tap and shows the message
        // as a toast.
        model.onError()!!
            .observe(ctx as LifecycleOwner, { onError: OnError ->
                ctx.hideProgress()
                ctx.showToast(onError.errorMsg)

            })


        // A success response here opens PartialPaymentActivity with no extras. The maintenance
        // status opens the maintenance screen the same way as for reorder.
        model.partialResponse.observe(ctx as LifecycleOwner, { response: ParialPayment ->
            ctx.hideProgress()

            if (Integer.valueOf(response.status) == Constants.SUCCESS) {
                ctx.startActivity(Intent(ctx, PartialPaymentActivity::class.java))

            } else if (Integer.valueOf(response.status) == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(ctx)

            }

        })

        }

    }
}
