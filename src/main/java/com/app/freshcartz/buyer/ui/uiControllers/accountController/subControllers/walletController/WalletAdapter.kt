/*
 * Shows each Transaction in brands as one list_item_wallet row. onCreateViewHolder inflates the
 * row, and ViewHolder looks up its six text views once per row. onBindViewHolder then fills them
 * for each position: it colours the type and amount red for debits and in the accent colour
 * otherwise, and prefixes the transaction id with a label looked up by the stored language code.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.walletController

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

/**
 * brands is read on every count and bind, and labelManager is used only for the transaction-id
 * label.
 */
class WalletAdapter(private val ctx: Context, val brands: List<Transaction>, var labelManager: LabelManager) :
    RecyclerView.Adapter<WalletAdapter.ViewHolder>() {


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var status: TextViewMedium = itemView.findViewById(R.id.status)
        var credit: TextViewBold = itemView.findViewById(R.id.credit_bal)
        var txnType: TextViewBold = itemView.findViewById(R.id.txt_type)
        var transactionId: TextViewRegular = itemView.findViewById(R.id.transactionId)
        var date: TextViewRegular = itemView.findViewById(R.id.date)
        var detail: TextViewRegular = itemView.findViewById(R.id.detail)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        val itemView = LayoutInflater.from(ctx).inflate(R.layout.list_item_wallet, parent, false)
        return ViewHolder(itemView)
    }


    /**
     * Positions 0 to size-1 index brands directly in onBindViewHolder.
     */
    override fun getItemCount(): Int = brands.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = brands[position]
        holder.status.text = model.utxn_status
        // For example, the type Credit is shown as "Credit : ".
        holder.txnType.setText(model.utxn_type + " : ")
        // Exact string match: only a debit of "0.00" gives the accent colour, so a debit of
        // "25.00", "0" or "" gives red.
        if (model.utxn_debit != "0.00") {
            holder.txnType.setTextColor(ctx.resources.getColor(R.color.red_bg))
            holder.credit.setTextColor(ctx.resources.getColor(R.color.red_bg))
        } else {
            holder.txnType.setTextColor(ctx.resources.getColor(R.color.colorAccent))
            holder.credit.setTextColor(ctx.resources.getColor(R.color.colorAccent))
        }
        if (holder.status.text.contains("Pending")) {
            holder.status.setTextColor(ctx.resources.getColor(R.color.black_text))
        } else {
            holder.status.setTextColor(ctx.resources.getColor(R.color.black_text))
        }
        // The amount is shown as the raw string, in the colour chosen above.
        holder.credit.text = model.utxn_amount
        // The label is fetched on every bind and DataHolder's instance must be non-null. For
        // example, a label "Transaction ID" and an id "W-15" give "Transaction ID : W-15".
        holder.transactionId.text = labelManager.getValueForKey("buyerapp_wallet_transactionid", DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")) + " : " + model.formatted_utxn_id
        holder.date.text = model.utxn_date
        holder.detail.text = model.utxn_comments
    }
}
