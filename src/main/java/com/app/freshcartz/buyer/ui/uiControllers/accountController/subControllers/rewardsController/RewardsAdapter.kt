/*
 * Binds a list of RewardPoint entries to list_item_reward rows in a RecyclerView. Each bind
 * colours the points by sign, shows the comment, and builds the added-date and expiry-date lines.
 * These lines use localized labels that LabelManager looks up with the lang_code read from the
 * DataHolder store. A date starting with "00" gets the not-available label instead of its raw
 * value, and a negative entry gets the debited label before its date. ViewHolder looks up the four
 * text views once per row view, so binds reuse them.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

 class RewardsAdapter(private val ctx: Context, brands: List<RewardPoint>, labelManager: LabelManager) :
    RecyclerView.Adapter<RewardsAdapter.ViewHolder>() {
    val brands: List<RewardPoint>
    var labelManager: LabelManager
     /**
      * attachToRoot is false because RecyclerView attaches the row itself; passing parent still
      * applies its layout params.
      */
     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(ctx).inflate(R.layout.list_item_reward, parent, false)
        return ViewHolder(view)
    }

     override fun getItemCount(): Int {
        return brands.size
    }

     override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val brand: RewardPoint = brands[position]
         // Negative points are shown in red
         if (brand.urp_points.toString().startsWith("-")) {
            holder.rewardpoint.setTextColor(ctx.getResources().getColor(R.color.red_bg))
        } else {
             holder.rewardpoint.setTextColor(ctx.getResources().getColor(R.color.colorAccent))
        }
        // Concatenating with empty strings turns the Int into text, so the String setText is used
        // rather than the resource-id Int overload.
        holder.rewardpoint.setText("" + brand.urp_points + "")
        holder.rewarddetail.setText(brand.urp_comments)
       // A date starting with "00" is shown as not available
       if(brand.urp_date_added.startsWith("00")){
           // This check comes first, so a "00" date shows not-available even for a negative entry,
           // without the debited label.
           holder.addeddate.setText(labelManager.getValueForKey("buyerapp_rewards_added_date", DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")) + " : " + labelManager.getValueForKey("buyerapp_offers_not_available", DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")))
        } else if(brand.urp_points.toString().startsWith("-")){
           holder.addeddate.setText(labelManager.getValueForKey("buyerapp_rewards_debited_date", DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")) + " : " + brand.urp_date_added)
        } else {
           holder.addeddate.setText(labelManager.getValueForKey("buyerapp_rewards_added_date", DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")) + " : " + brand.urp_date_added)
        }
        // The expiry line is checked independently of the point sign, so debited entries still
        // show an expiry line.
        if(brand.urp_date_expiry.startsWith("00")){
           holder.expirydate.setText(labelManager.getValueForKey("buyerapp_offers_expiry_date", DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")) + " : " + labelManager.getValueForKey("buyerapp_offers_not_available", DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")))
        } else {
           holder.expirydate.setText(labelManager.getValueForKey("buyerapp_offers_expiry_date", DataHolder.getInstance()!!.getStore(ctx).getString("lang_code")) + " : " + brand.urp_date_expiry)
        }
    }

    class ViewHolder : RecyclerView.ViewHolder {
        var rewardpoint: TextViewBold
        var rewarddetail: TextViewRegular
        var addeddate: TextViewRegular
        var expirydate: TextViewRegular

        constructor(itemView: View) : super(itemView) {
            // Each view found must match its field's declared type, or creating the holder fails
            // with a cast error.
            this.rewardpoint = itemView.findViewById(R.id.txt_rewardpoint)
            this.rewarddetail = itemView.findViewById(R.id.txtrewarddetail)
            this.addeddate = itemView.findViewById(R.id.txtaddeddate)
            this.expirydate = itemView.findViewById(R.id.txtexpirydate)
        }
    }

    /**
     * Both properties are declared without initializers, so they are set here from the constructor
     * arguments.
     */
    init {
        this.brands = brands
        this.labelManager = labelManager
    }
}
