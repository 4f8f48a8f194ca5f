/*
 * Lists shop cities and lets the user pick one as the search location. Each row shows the city
 * name and a "state, country" line; a tap saves the city's coordinates and full address into
 * DataHolder's store, closes the current activity and opens ShopListingActivity with the same
 * values plus a radius.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.ShopListingActivity
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.model.Shop
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

/**
 * ctx is cast to Activity on tap, so it must be the hosting Activity.
 */
class ShopCitiesAdapter(
    private val ctx: Context,
    val brands: List<Shop.Data.City>
) :

    RecyclerView.Adapter<ShopCitiesAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cityTV: TextViewBold = itemView.findViewById(R.id.cityTV)
        var stateTV: TextViewRegular = itemView.findViewById(R.id.stateTV)
        var rootLL: LinearLayout = itemView.findViewById(R.id.rootLL)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(ctx).inflate(R.layout.layout_shop_city, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = brands[position]
        holder.cityTV.setText(data.shop_city_name.toString())
        // For state_name "B" and country_name "C" this shows "B, C".
        holder.stateTV.setText(data.state_name + ", " + data.country_name)
        holder.rootLL.setOnClickListener {

            // The key is stored under the spelling location_laitude, so readers must use that
            // exact key.
            DataHolder.getInstance()!!.getStore(ctx)
                .saveString("location_laitude", data.city_latitude)
            DataHolder.getInstance()!!.getStore(ctx)
                .saveString("location_longitude", data.city_longitude)
            // City "A", state "B", country "C" is saved as "A, B, C"; the same string goes in the
            // address extra.
            DataHolder.getInstance()!!.getStore(ctx)
                .saveString(
                    "location_address",
                    data.shop_city_name+", "+data.state_name+", "+data.country_name
                )

            (ctx as Activity).finish()
            // finish() only marks this screen for closing, so startActivity still works. The
            // radius extra is the String "100".
            ctx.startActivity(
                Intent(ctx, ShopListingActivity::class.java)
                    .putExtra(
                        "lat",data.city_latitude
                    )
                    .putExtra(
                        "lng",data.city_longitude
                    )
                    .putExtra(
                        "address",data.shop_city_name+", "+data.state_name+", "+data.country_name
                    )
                    .putExtra(
                        "radius","100"
                    )
            )


        }

    }


}
