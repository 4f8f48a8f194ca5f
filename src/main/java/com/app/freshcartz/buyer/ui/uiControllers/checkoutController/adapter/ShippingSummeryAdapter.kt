/*
 * Renders one checkout row per shop in checkout.data.items_list, showing the logo, name, location,
 * a date label, a cash-on-delivery notice and an optional self-pickup checkbox. Pickup choices are
 * written straight into the shared CheckoutDetail items (isChecked and self_pickup), and then
 * DeliverySlotListner is notified. Taps on the date go to itemSelectionListner. All label text
 * comes from baseAct's labelManager in its current languageCode.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.interfaces.DeliverySlotListner
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.CheckoutDetail
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.checkBoxColor
import com.app.freshcartz.buyer.utils.typeface.CheckBoxBold
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.bumptech.glide.Glide

class ShippingSummeryAdapter(
    val ctx: Context,
    val checkout: CheckoutDetail,
    val type: Int,
    val itemSelectionListner: itemSelectionListner,
    val deliverySlotListner: DeliverySlotListner,
    base: BaseActivity
) : RecyclerView.Adapter<ShippingSummeryAdapter.ViewHolder>() {
    var baseAct: BaseActivity = base
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(ctx).inflate(R.layout.list_item_shipping_summary, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return checkout.data.items_list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val items = checkout.data.items_list[position]
        holder.shopNameTV.text = Utils.convertHtmlTag(items.shop_name)
        holder.address.text = items.shop_state + ", " + items.shop_country

        // Only the exact string "0" hides the pickup controls, and any other value shows them.
        if (items.is_self_pickup_enabled == "0") {
            holder.pickupCB.visibility = View.GONE
            holder.line_space.visibility = View.GONE
        } else {
            holder.pickupCB.visibility = View.VISIBLE
            holder.line_space.visibility = View.VISIBLE
            // Clearing the listener first stops a recycled row's old listener from firing on the
            // next line, which would write into the previous row's item and call onSelfPickUp by
            // mistake.
            holder.pickupCB.setOnCheckedChangeListener(null)
            holder.pickupCB.isChecked = items.self_pickup == "1"
        }
        // The placeholder shows while the logo loads and stays if the load fails.
        Glide.with(ctx).load(items.shop_logo).placeholder(R.drawable.no_image_placeholder)
            .error(R.drawable.no_image_placeholder).into(holder.shopIV)

        // Without a chosen date, show a pickup or delivery placeholder label
        if (items.pickup_or_delivery_date.length == 0) {
            // Only the exact value "true" picks the pickup label, and anything else falls back to
            // the delivery label.
            if (checkout.data.items_list[position].isChecked.equals("true")) {
                holder.dateTV.text =
                    baseAct.labelManager.getValueForKey("buyerapp_pickup_date", baseAct.languageCode)
            } else {
                holder.dateTV.text = baseAct.labelManager.getValueForKey(
                    "buyerapp_delivery_date",
                    baseAct.languageCode
                )
            }
        } else {
            holder.dateTV.text = items.pickup_or_delivery_date
        }
        holder.dateTV.setOnClickListener {
            // Reports the bind-time position and this shop's shop_id, with the third argument
            // fixed at -1.
            itemSelectionListner.onItemSelection(position, items.shop_id, -1)

        }

        // The notice stays hidden only when COD is active for the checkout, the shop's minimum COD
        // limit is above zero, and is_cod_available is "1". For example, a limit of 0 with both
        // flags "1" still shows it. A limit whose text is not numeric makes toFloat() throw
        // NumberFormatException.
        if (checkout.data.isCODActive.equals("1") &&
            items.shop_owner_min_cod_limit.toString().toFloat() > 0
            && items.is_cod_available.equals("1")
        ) {
            holder.txtCodeLabel.visibility = View.GONE
        } else {
            holder.txtCodeLabel.visibility = View.VISIBLE
            holder.txtCodeLabel.text =
                baseAct.labelManager.getValueForKey("buyerapp_cod_unavailable", baseAct.languageCode)
        }
        holder.pickupCB.text =
            baseAct.labelManager.getValueForKey("buyerapp_checkout_self_pickup", baseAct.languageCode)

        // Attached after the checked state is restored, so it fires only on later changes. Both
        // branches update the shared item, replace any shown date with the placeholder label, and
        // report the new state with the slot_time captured at bind.
        holder.pickupCB.setOnCheckedChangeListener { _, _ ->
            if (holder.pickupCB.isChecked) {
                checkout.data.items_list[position].isChecked = "true"
                checkout.data.items_list[position].self_pickup = "1"
                holder.dateTV.text =
                    baseAct.labelManager.getValueForKey("buyerapp_pickup_date", baseAct.languageCode)
                deliverySlotListner.onSelfPickUp(
                    position,
                    holder.pickupCB.isChecked,
                    items.slot_time,
                    holder.dateTV.text.toString()
                )
            } else {
                checkout.data.items_list[position].isChecked = "false"
                checkout.data.items_list[position].self_pickup = "0"
                holder.dateTV.text =
                    baseAct.labelManager.getValueForKey("buyerapp_delivery_date", baseAct.languageCode)
                deliverySlotListner.onSelfPickUp(
                    position,
                    holder.pickupCB.isChecked,
                    items.slot_time,
                    holder.dateTV.text.toString()
                )
            }
        }

        checkBoxColor(ctx, holder.pickupCB)
    }

    /**
     * Resolves the views once through property initializers, so a missing id in the inflated
     * layout makes construction throw on a null non-null property.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var shopIV: ImageView = itemView.findViewById(R.id.shopIV)
        var shopNameTV: TextViewBold = itemView.findViewById(R.id.shopNameTV)
        var address: TextViewBold = itemView.findViewById(R.id.shopAddressTV)
        var txtCodeLabel: TextViewBold = itemView.findViewById(R.id.txt_cod_label)
        var pickupCB: CheckBoxBold = itemView.findViewById(R.id.pickupCB)
        var dateTV: TextViewBold = itemView.findViewById(R.id.dateTV)
        var line_space: View = itemView.findViewById(R.id.line_space)
    }
}
