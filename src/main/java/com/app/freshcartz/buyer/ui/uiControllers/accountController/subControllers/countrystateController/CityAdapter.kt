/*
 * Binds a list of city `Data` to rows inflated from `list_item_country`, each row showing the city
 * name. A tap on the name sends that item and its position to the `CityAdapterListener`, which
 * `CityActivity` implements to return the selection. The list is held as given and is never
 * changed by the adapter.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class CityAdapter(
    private val ctx: Context,
    val brands: List<Data>,
    val countryName: String?,
    var listener: CityAdapterListener?
) : RecyclerView.Adapter<CityAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(ctx).inflate(R.layout.list_item_country, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val cityData: Data = brands.get(position)
        holder.txtcountryname!!.text = cityData.name
        holder.txtcountryname!!.setOnClickListener {
            // The item and position are captured when the row is bound, so the tap reports the
            // city that was on screen.
            listener!!.onCitySelected(cityData, position)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtcountryname: TextViewRegular?

        init {
            // The name view is looked up once per holder and reused when rows are recycled.
            txtcountryname = itemView.findViewById<View>(R.id.txtcountryname) as TextViewRegular?
        }
    }

    interface CityAdapterListener {
        fun onCitySelected(brands: Data, position: Int)
    }
}
