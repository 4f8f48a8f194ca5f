/*
 * Shows payment methods as rows with a name, a description and a selection checkbox, all from one
 * row layout. The adapter never changes the list: each checkbox click goes to the given
 * FavoriteListner, and a row shows whatever isSelected holds when it is bound.
 */
package com.app.freshcartz.buyer.ui.uiControllers.partialPayment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.interfaces.FavoriteListner
import com.app.freshcartz.buyer.ui.uiControllers.partialPayment.model.ParialPayment
import com.app.freshcartz.buyer.utils.typeface.CheckBoxBold
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class PartialPaymentAdapter(
    val ctx: Context,
    val brands: List<ParialPayment.Data.PaymentMethod>,
    val favoriteListner: FavoriteListner
) :
    RecyclerView.Adapter<PartialPaymentAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(ctx).inflate(R.layout.list_item_pay_methods, parent, false)
        return ViewHolder(view);
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        var payMethod = brands[position];

        holder.payMethodNameTV.text = payMethod.pmethod_name;
        holder.payMethodDescTV.text = payMethod.pmethod_description;
        // The checked state is set from the model on every bind, so a reused row shows its new
        // item's state instead of the state left by its previous item.
        holder.selectCB.isChecked = payMethod.isSelected;

        // Reports the row position (as text) and the new checked state of the payment method
        holder.selectCB.setOnClickListener {
            // The box has already toggled when this runs, so isChecked is the state after the
            // click; a click on the third row sends "2".
            favoriteListner.onMarkFavorite(position.toString(),holder.selectCB.isChecked)

        }

    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var selectCB: CheckBoxBold
        var payMethodNameTV: TextViewBold
        var payMethodDescTV: TextViewRegular

        /**
         * The three row views are found once per holder, so binding a row does not search the
         * layout again.
         */
        init {
            selectCB = itemView.findViewById(R.id.selectCB);
            payMethodNameTV = itemView.findViewById(R.id.payMethodNameTV);
            payMethodDescTV = itemView.findViewById(R.id.payMethodDescTV);
        }


    }

}
