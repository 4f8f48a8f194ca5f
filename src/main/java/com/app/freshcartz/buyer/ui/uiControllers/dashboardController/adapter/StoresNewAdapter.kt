/*
 * Lists shop records from the dashboard data in a RecyclerView. Each row shows the shop name,
 * rating, a two-line address, a time value and the shop logo. Tapping a row opens
 * ShopDetailActivity for that shop, but only while the hosting BaseActivity's isLocation() returns
 * true. The constructor context both inflates rows and launches the activity, so it must be a
 * BaseActivity or a click throws ClassCastException.
 */
package com.app.freshcartz.buyer.ui.uiControllers.dashboardController.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.model.DashBoard
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.ShopDetailActivity
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.bumptech.glide.Glide

class StoresNewAdapter(private val ctx: Context, val brands:List<DashBoard.Data.Collection.Record>) : RecyclerView.Adapter<StoresNewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(ctx).inflate(R.layout.items_top_stores,parent,false))
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = brands[position].shop_name
        holder.rateTV.text = brands[position].shop_rating
        // City and state share the first line and the country goes on the second; for example
        // "Pune", "Maharashtra" and "India" give "Pune, Maharashtra\nIndia".
        holder.address.text =  brands[position].shop_city+", "+brands[position].shop_state_name+"\n" +brands[position].shop_country_name
        // The time label is filled from the record's testimonial_image_updated_on field.
        holder.time.text =  brands[position].testimonial_image_updated_on
        this.bindBrand(holder,brands[position].shop_logo)
        // The lambda captures the position from bind time, so the extras belong to the record that
        // was bound to this row.
        holder.itemView.setOnClickListener {
           if( (ctx as BaseActivity).isLocation()) {
               // Both navigation flags are false, so the detail screen is opened without being
               // told to go to its contact or review sections.
               ctx.startActivity(
                   Intent(ctx, ShopDetailActivity::class.java)
                       .putExtra("shopId", brands[position].shop_id)
                       .putExtra("shopName", brands[position].shop_name)
                       .putExtra("isNavigateToContact", false)
                       .putExtra("isNavigateToReviews", false)
               )
           }
        }
    }
    /**
     * Glide shows the placeholder while loading and the same drawable if the load fails, so a row
     * never keeps a stale logo from earlier use.
     */
    private fun bindBrand(holder: ViewHolder, image:String){
        Glide.with(ctx)
            .load(image)
            .placeholder(R.drawable.no_image_placeholder).error(R.drawable.no_image_placeholder)
            .into(holder.imageView)
    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView = itemView.findViewById(R.id.imageView)
        /**
         * Looked up as TextViewBold but stored as TextView, since only its text is set.
         */
        var rateTV: TextView = itemView.findViewById<TextViewBold>(R.id.rateTV)
        var title: TextView = itemView.findViewById<TextViewBold>(R.id.title)
        var address: TextView = itemView.findViewById<TextViewBold>(R.id.address)
        var time: TextView = itemView.findViewById<TextViewBold>(R.id.time)


    }
}
