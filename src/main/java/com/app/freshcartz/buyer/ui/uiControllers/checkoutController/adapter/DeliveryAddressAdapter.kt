/*
 * Lists either the shipping addresses or the billing addresses of one AddressDetail, chosen by
 * type: 1 means shipping and any other value means billing. Each row shows the address identifier,
 * name, first address line and phone, plus a localized change label. Tapping change reports the
 * adapter's type and the row's address id to the selection listener. The type goes where a
 * position would otherwise go, so the listener can tell which list the tap came from.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.AddressDetail
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class DeliveryAddressAdapter(
    val checkout: AddressDetail,
    val type: Int,
    val itemSelectionListner: itemSelectionListner
) : RecyclerView.Adapter<DeliveryAddressAdapter.ViewHolder>() {

    /**
     * getItemCount and onBindViewHolder compare type only with DELIVERY_ADDRESS. So a type of 2
     * and a type of 0 both fall through to the billing list.
     */
    val DELIVERY_ADDRESS = 1
    val BILLING_ADDRESS = 2

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var heading = itemView.findViewById<TextViewMedium>(R.id.label)
        var name = itemView.findViewById<TextViewBold>(R.id.name)
        var address = itemView.findViewById<TextViewRegular>(R.id.address)
        var phone = itemView.findViewById<TextViewRegular>(R.id.phone)
        var changeTV = itemView.findViewById<TextViewRegular>(R.id.changeTV)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_delivery_address, parent, false)
        return ViewHolder(v)
    }

    /**
     * The count must come from the same list that onBindViewHolder indexes, or binding would go
     * out of range.
     */
    override fun getItemCount(): Int {
        if (type == DELIVERY_ADDRESS)
            return checkout.data.shipping_address.size
        else
            return checkout.data.billing_address.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Starts at -1 and is set in either branch before the click lambda captures it. Each bind
        // captures its own value, so a recycled holder reports the id of the row it was last bound
        // to.
        var addresId: Int = -1
        if (type == DELIVERY_ADDRESS) {
            val addres = checkout.data.shipping_address[position]

            holder.heading.text = addres.ua_identifier
            holder.name.text = addres.ua_name
            holder.address.text = addres.ua_address1 + " "
            holder.phone.text = addres.ua_phone
            val lang: LabelManager = LabelManager(holder.phone.context)
            addresId = addres.ua_id
            // The label comes from LabelManager using the lang_code saved in DataHolder's store.
            // The getInstance() call is asserted non-null, so a missing instance throws here.
            holder.changeTV.text = lang.getValueForKey(
                "buyerapp_checkout_change",
                DataHolder.getInstance()!!.getStore(holder.changeTV.context).getString("lang_code")
            )

        } else {
            val addres = checkout.data.billing_address[position]

            holder.heading.text = addres.ua_identifier
            holder.name.text = addres.ua_name
            holder.address.text = "${addres.ua_address1}"
            holder.phone.text = addres.ua_phone
            val lang: LabelManager = LabelManager(holder.phone.context)
            holder.changeTV.text = lang.getValueForKey(
                "buyerapp_checkout_change",
                DataHolder.getInstance()!!.getStore(holder.changeTV.context).getString("lang_code")
            )
            addresId = addres.ua_id
        }
        holder.changeTV.setOnClickListener(View.OnClickListener {
            // The first argument carries the address type rather than the row position, and the
            // third carries the ua_id of the tapped row.
            itemSelectionListner.onItemSelection(type,"",addresId)
        })
    }

}
