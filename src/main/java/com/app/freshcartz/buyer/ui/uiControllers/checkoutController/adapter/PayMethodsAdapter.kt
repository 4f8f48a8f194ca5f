/*
 * Lists payment methods in a RecyclerView, where each row shows a name, a description and a
 * checkbox seeded from the method's isSelected flag. A tap does not write back to `brands`. It
 * goes to the FavoriteListner as the row position in string form plus the checkbox's new checked
 * state. The listener must update isSelected and refresh the adapter, or a rebound row shows the
 * old state again.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.interfaces.FavoriteListner
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.PaymentSummary
import com.app.freshcartz.buyer.utils.checkBoxColor
import com.app.freshcartz.buyer.utils.typeface.CheckBoxBold
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class PayMethodsAdapter(val ctx: Context, val brands: List<PaymentSummary.Data.PaymentMethod>, val favoriteListener: FavoriteListner) : RecyclerView.Adapter<PayMethodsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(ctx).inflate(R.layout.list_item_pay_methods, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = brands[position]
        holder.payMethodNameTV.text = data.pmethod_name
        holder.payMethodDescTV.text = data.pmethod_description
        // Setting isChecked in code does not fire a click listener, so restoring the saved state
        // here reports nothing to the listener.
        holder.selectCB.isChecked = data.isSelected
        // Reports the tapped position and its new checked state
        holder.selectCB.setOnClickListener {
            // The position here is the index captured when the row was bound, sent as a string
            // such as "2".
            favoriteListener.onMarkFavorite(position.toString(), holder.selectCB.isChecked)
        }

        checkBoxColor(ctx, holder.selectCB)

    }

    /**
     * Looks up the three row views once per inflated row, so binding does not repeat findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var selectCB: CheckBoxBold
        var payMethodNameTV: TextViewBold
        var payMethodDescTV: TextViewRegular

        init {
            selectCB = itemView.findViewById(R.id.selectCB)
            payMethodNameTV = itemView.findViewById(R.id.payMethodNameTV)
            payMethodDescTV = itemView.findViewById(R.id.payMethodDescTV)
        }
    }

}
