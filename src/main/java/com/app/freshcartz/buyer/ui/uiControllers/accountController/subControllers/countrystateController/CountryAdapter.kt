/*
 * Lists Country names in a RecyclerView, one list_item_country row each, and passes taps to a
 * CountryAdapterListener. The ViewHolder looks up the name view once per row view. Each bind sets
 * that view's text and replaces its click handler with one bound to that row's country.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class CountryAdapter(
    private val ctx: Context,
    val   brands: List<Country>,
    var listener:CountryAdapter.CountryAdapterListener?
) : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(ctx).inflate(R.layout.list_item_country, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val brand = brands[position]

        holder.txtcountryname!!.text = brand.name

        holder.txtcountryname!!.setOnClickListener {
            // The listener is nullable but is dereferenced with !!, so a tap with no listener set
            // throws. The position passed is the one captured when the row was bound.
            listener!!.onCountrySelected(brand,position)
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtcountryname: TextViewRegular? = null

        init {
            txtcountryname = itemView.findViewById<View>(R.id.txtcountryname) as TextViewRegular?
        }
    }

    interface CountryAdapterListener {
        fun onCountrySelected(brands:Country, position: Int)
    }
}
