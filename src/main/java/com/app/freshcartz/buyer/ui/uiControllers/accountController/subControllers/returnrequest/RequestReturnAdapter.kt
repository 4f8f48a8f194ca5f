/*
 * Shows return reasons as selectable rows. Selecting one reveals a message box and a submit
 * button, and submitting sends the chosen reason, the typed message, the selected quantity and
 * opId through the view model. The selected flag and the typed text are kept on the shared Reason
 * objects, so every rebind restores them. On the first bind the adapter attaches the view model's
 * result and error observers to the hosting activity, which must be a BaseActivity. A successful
 * result clears the task and opens the order detail screen for orderId.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.returnrequest

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.CommonData
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderDetailActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold

class RequestReturnAdapter(val ctx: Activity, val reasonsList: List<Reason>, var model: ReturnRequestViewModel,
                            var opId: String, var selectedqty: String, var labelManager: LabelManager, var orderId: String
) : RecyclerView.Adapter<RequestReturnAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(ctx).inflate(R.layout.item_reasons_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * Set on the first bind so the result and error observers are attached only once, not once per
     * row.
     */
    private var observersRegistered = false

    override fun getItemCount(): Int {
        return reasonsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Non-recyclable holders are not reused for another position, so the listeners added below
        // stay tied to the position they captured.
        holder.setIsRecyclable(false)
        holder.txt_product_name.text = reasonsList[position].value

        // Each view is stored as its own tag; the listeners below read the EditText back through
        // holder.message.tag.
        holder.relativeLayout.setTag(holder.relativeLayout)
        holder.message.setTag(holder.message)
        holder.btnSubmit.setTag(holder.btnSubmit)

        // Keep the typed text on the reason so it survives rebinding
        holder.message.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val editText = holder.message.tag as EditText
                // Copies the text into the reason at the captured position, so it can be written
                // back into the box after notifyDataSetChanged.
                reasonsList[position].editTextVal = editText.getText().toString()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }


        })


        // Only the selected row shows the message panel, and it puts back any text typed earlier
        // for that reason.
        if (reasonsList[position].selected) {
            holder.relativeLayout.visibility = View.VISIBLE

            val editText = holder.message.tag as EditText
            editText.setText(reasonsList[position].editTextVal)
        } else {
            holder.relativeLayout.visibility = View.GONE
        }
        // Label text is looked up by key with the store's saved lang_code, as are the hint and the
        // button label.
        holder.plsTellUs.setText(labelManager.getValueForKey("buyerapp_return_please_tell_us_return", DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")))
        holder.message.setHint(labelManager.getValueForKey("buyerapp_order_start_typing", DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")))
        holder.btnSubmit.setText(labelManager.getValueForKey("buyerapp_forgot_submit", DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")))
        holder.btnSubmit.setOnClickListener {
            val editText = holder.message.tag as EditText

                // An empty message shows a toast and sends nothing.
                if (editText.text.toString() == "") {


                Utility.showLongToast(ctx, labelManager.getValueForKey("buyerapp_message_please_enter_message", DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")), false)

            } else {

                // With no network, the tap does nothing and shows no progress.
                if ((ctx as BaseActivity).isNetworkAvailable()) {
                    ctx.showProgress()
                    (ctx as BaseActivity?)?.hideSoftKeyboard()


                    // The reason key is turned into a string by adding it to "", and the fourth
                    // argument is passed empty.
                    model!!.submitReturnRequestReasons(selectedqty, "" + reasonsList[position].key, editText.text.toString(), "", opId)


                }


            }


        }
        // Only the tapped reason stays selected
        holder.itemView.setOnClickListener {
            // Sets selected on the tapped index and clears it on all others; with four reasons,
            // tapping position 2 leaves only index 2 true.
            for (i in 0..reasonsList.size - 1) {

                if (i == position) {
                    reasonsList[i].selected = true
                } else {
                    reasonsList.get(i).selected = false
                }

            }

            // Rebinding every row updates which radio button is checked and which message panel is
            // visible.
            notifyDataSetChanged()
        }


        // Tapping the radio button selects the row the same way a tap on the row does.
        holder.radioButton.setOnClickListener {
            for (i in 0..reasonsList.size - 1) {

                if (i == position) {
                    reasonsList[i].selected = true
                } else {
                    reasonsList.get(i).selected = false
                }

            }

            notifyDataSetChanged()
        }

        if (reasonsList.get(position).selected) {
            holder.radioButton.isChecked = true
        } else {
            holder.radioButton.isChecked = false
        }


        // The submit result is observed once, with the hosting activity as lifecycle owner.
        if (!observersRegistered) {
        observersRegistered = true
        val data = model!!.onSubmiteasons()
        // The result status decides the next screen: success, a new login, the maintenance screen,
        // or a toast with the message.
        data!!.observe(ctx as BaseActivity, Observer<CommonData> {
            ctx.hideProgress()
            ctx.showToast(it.msg)
            if (it.status == Constants.SUCCESS) {

                // finishAffinity closes this task's activities before the order detail screen
                // opens, with isNewOrderPlaced set to true.
                ctx!!.finishAffinity()
                ctx.startActivity(Intent(ctx, OrderDetailActivity::class.java).putExtra("orderId", orderId).putExtra("OrderDate", "").putExtra("shopId", "").putExtra("isNewOrderPlaced", true))

            } else if (it.status == Constants.LOGIN_AGAIN) {
                Utility.showToast(ctx, it.msg)
                Utils.startLoginActivity(ctx)
            } else if (it.status == Constants.SITE_UNDER_MAINTAINCE) {
                Utils.showSiteUnderMaintainceActivity(ctx)
            } else {
                Utility.showToast(ctx, it.msg)


            }
        })
        // A failed request hides the progress and shows the error message.
        model!!.onhomeError()!!.observe(ctx, Observer<OnError> {
            ctx.hideProgress()
            ctx.showToast(it.errorMsg)
        })
        }



    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var txt_product_name: TextViewSemiBold = itemView.findViewById(R.id.header)
        var radioButton: RadioButton = itemView.findViewById(R.id.radio)

        var relativeLayout: RelativeLayout = itemView.findViewById(R.id.relative_submit)
        var message: EditText = itemView.findViewById(R.id.message)
        var btnSubmit: ButtonMedium = itemView.findViewById(R.id.btnsubmit)
        var plsTellUs: TextViewBold = itemView.findViewById(R.id.txt_pls_tellus)

    }
}
