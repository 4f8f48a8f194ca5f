/*
 * Lists coupons, each with its code, an optional description, a copy icon and a more/less toggle
 * for long descriptions. Binding fills the texts, hides an empty description, and wires a tap on
 * the code to report the position and code to the selection listener. A one-shot layout listener
 * waits until the description has been measured, then clips it to three lines and shows the toggle
 * only if the text runs longer. The toggle chooses its next state by comparing its own text with
 * the localized "more" label, so both places must use the same label lookup.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.model.CouponData
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class CouponsAdapter(val ctx: Context, val brands: List<CouponData.Data>, val itemSelectionListner: itemSelectionListner) :
    RecyclerView.Adapter<CouponsAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var couponCodeTV = itemView.findViewById<TextViewBold>(R.id.couponCodeTV)
        var couponDescTV = itemView.findViewById<TextViewRegular>(R.id.couponDescTV)
        var btnMoreInfo = itemView.findViewById<TextViewMedium>(R.id.btnMoreInfo)
        var ivCopy = itemView.findViewById<ImageView>(R.id.ivCopy)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(ctx).inflate(R.layout.list_item_coupon, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int = brands.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = brands[position]
        holder.couponCodeTV.text = data.coupon_code
        holder.couponDescTV.text = data.coupon_description
        // An empty description is set to GONE rather than INVISIBLE, so it takes no space in the
        // row.
        if(data.coupon_description.length==0){
            holder.couponDescTV.visibility=View.GONE
        }else{
            holder.couponDescTV.visibility=View.VISIBLE
        }

        holder.couponCodeTV.setOnClickListener(View.OnClickListener {
            itemSelectionListner.onItemSelection(position,data.coupon_code,-1)
        })
        // The line count is only known after layout, so the check waits for the global layout pass
        // instead of running during binding.
        holder.couponDescTV.getViewTreeObserver().addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // For example, a five-line description is clipped to three lines and gets a
                // visible toggle, while a three-line description leaves the toggle hidden.
                if (holder.couponDescTV.getLineCount() > 3) {
                    holder.btnMoreInfo.text = LabelManager(ctx).getValueForKey(
                        "buyerapp_more",
                        DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")
                    )
                    holder.btnMoreInfo.visibility = View.VISIBLE
                    holder.couponDescTV.maxLines = 3
                } else {
                    holder.btnMoreInfo.visibility = View.GONE
                }
                // The listener removes itself so the check runs on the first layout pass only, not
                // on every later relayout of this view.
                holder.couponDescTV.getViewTreeObserver().removeOnGlobalLayoutListener(this)
            }
        })

        holder.btnMoreInfo.setOnClickListener {
            // Both lookups read the stored lang_code, so this match holds only while the language
            // is unchanged between binding and tapping.
            if (holder.btnMoreInfo.text.toString() == LabelManager(ctx).getValueForKey(
                    "buyerapp_more",
                    DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")
                )
            ) {
                holder.btnMoreInfo.text = LabelManager(ctx).getValueForKey(
                    "buyerapp_less",
                    DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")
                )
                // Int.MAX_VALUE lifts the line cap so the full description shows.
                holder.couponDescTV.maxLines = Int.MAX_VALUE
            } else {
                holder.btnMoreInfo.text = LabelManager(ctx).getValueForKey(
                    "buyerapp_more",
                    DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")
                )
                holder.couponDescTV.maxLines = 3
            }
        }
        // ctx must be a BaseActivity, because this cast throws otherwise.
        holder.ivCopy.setOnClickListener(View.OnClickListener {
            (ctx as BaseActivity).copyCode(ctx,data.coupon_code)
        })
    }
}
