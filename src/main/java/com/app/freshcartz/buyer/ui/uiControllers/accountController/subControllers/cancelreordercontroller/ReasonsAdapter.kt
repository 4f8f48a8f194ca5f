/*
 * Shows a list of order-cancellation reasons where only one can be selected, and sends the typed
 * message back through an OnCancelOrder listener. Each Data item's selected flag decides whether
 * its row shows the message box and submit button, and its editTextVal keeps the text typed there.
 * A tap on a row or its radio button rewrites the flags for the whole list and rebinds every row.
 * Submit checks the message, then picks the callback from screenType, but only when
 * item_Cancellation is true.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.cancelreordercontroller

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.OnCancelOrder
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold

class ReasonsAdapter(
    val ctx: Activity,
    val reasonsList: List<Data>,
    var model: CancelOrderReasonsViewModel,
    var orderId: String,
    var shopId: String,
    var item_Cancellation: Boolean,
    var op_id: String,
    var screenType: String,
    var labelManager: LabelManager,
    var onCancelOrderListener: OnCancelOrder
) : RecyclerView.Adapter<ReasonsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(ctx).inflate(R.layout.item_reasons_list, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return reasonsList.size
    }

    /**
     * Binds one reason row: title, localized labels, the message panel and its restored text, the
     * listeners, and the radio state, all driven by the Data at this position.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder is never recycled. The text watcher and click listeners below are attached
        // again on every bind and capture this position.
        holder.setIsRecyclable(false)
        holder.txt_product_name.text = reasonsList[position].value
        // Each view's tag holds the view itself, and the listeners read the EditText back from
        // message.tag.
        holder.relativeLayout.tag = holder.relativeLayout
        holder.message.tag = holder.message
        holder.txtPlsTellUs.tag = holder.txtPlsTellUs
        holder.btnSubmit.tag = holder.btnSubmit

        // Copies each edit into the item's editTextVal, so the text survives the rebinds that
        // notifyDataSetChanged triggers.
        holder.message.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int, before: Int, count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val currentname = holder.message.tag as EditText
                reasonsList[position].editTextVal = currentname.text.toString()
            }
        })

        holder.txtPlsTellUs.text = labelManager.getValueForKey(
            "buyerapp_order_please_tell_us",
            DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")
        )
        holder.message.hint = labelManager.getValueForKey(
            "buyerapp_order_start_typing",
            DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")
        )
        holder.btnSubmit.text = labelManager.getValueForKey(
            "buyerapp_forgot_submit",
            DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")
        )


        // Only the selected row shows the message panel. Calling setText here also fires the
        // watcher above, which writes the same value back.
        if (reasonsList.get(position).selected) {
            holder.relativeLayout.visibility = View.VISIBLE
            val currentname = holder.message.tag as EditText
            currentname.setText(reasonsList[position].editTextVal)
        } else {
            holder.relativeLayout.visibility = View.GONE
        }

        holder.btnSubmit.setOnClickListener {
            val currentname = holder.message.tag as EditText
            // Only an exactly empty string is refused with a toast, so text made only of spaces
            // still passes.
            if (currentname.text.toString().equals("")) {
                Utility.showLongToast(
                    ctx,
                    labelManager.getValueForKey(
                        "buyerapp_message_please_enter_message",
                        DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")
                    ), false
                )
            } else {
                // An OrderSummaryAdapter screen reports a whole-order cancellation and a
                // productItemAdapter screen reports a single item. Any other screenType, or
                // item_Cancellation being false, makes submit do nothing.
                if (screenType.equals("orderSummaryAdapter")) {

                    if (item_Cancellation) {
                        onCancelOrderListener.OnCancelOrder(currentname.text.toString(), position)
                    }
                } else if (screenType.equals("productItemAdapter")) {
                    if (item_Cancellation) {
                        onCancelOrderListener.OnSingleitemCancellation(currentname.text.toString(), position)
                    }
                }
            }
        }

        // Enforces a single selection. For example, in a three-item list a tap on row 1 sets the
        // flags to false, true, false, then every row rebinds and only row 1 opens its panel.
        holder.itemView.setOnClickListener {
            val size: Int = reasonsList.size
            for (i in 0 until size) {
                if (i == position) {
                    reasonsList[i].selected = true
                } else {
                    reasonsList[i].selected = false
                }
            }
            notifyDataSetChanged()
        }
        // The radio button runs the same selection logic as a row tap, so both targets behave the
        // same.
        holder.radioButton.setOnClickListener {
            val size: Int = reasonsList.size
            for (i in 0 until size) {
                if (i == position) {
                    reasonsList[i].selected = true
                } else {
                    reasonsList[i].selected = false
                }
            }
            notifyDataSetChanged()
        }

        // The radio's checked state always follows the item's selected flag, because it is set on
        // each bind.
        if (reasonsList[position].selected) {
            holder.radioButton.isChecked = true
        } else {
            holder.radioButton.isChecked = false
        }
    }

    /**
     * Looks up the row's views once from item_reasons_list. The custom typeface widgets are cast
     * from their ids.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt_product_name: TextViewSemiBold = itemView.findViewById(R.id.header);
        var txtPlsTellUs: TextViewBold = itemView.findViewById(R.id.txt_pls_tellus);
        var radioButton: RadioButton = itemView.findViewById(R.id.radio)
        var relativeLayout: RelativeLayout = itemView.findViewById(R.id.relative_submit)
        var message: EditText = itemView.findViewById(R.id.message)
        var btnSubmit: ButtonMedium = itemView.findViewById(R.id.btnsubmit)

    }
}
