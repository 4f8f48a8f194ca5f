/*
 * Shows a list of Country items in a RecyclerView, one inflated list_item_country row per entry. A
 * tap on a row's name launches EditProfileActivity with that country's id and name as extras.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController.Country
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class CountryEditAdapter(private val ctx: Context, val brands : List<Country>) : RecyclerView.Adapter<CountryEditAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(ctx).inflate(R.layout.list_item_country, parent, false)
        return ViewHolder(
            view
        )
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position indexes brands directly, so the list must not change size without the adapter
        // being notified.
        val brand = brands[position]

        holder.txtcountryname!!.text = brand.name

        // Each tap starts EditProfileActivity through ctx with the extras countryId and
        // countryName. No result comes back, and the list is left unchanged.
        holder.txtcountryname!!.setOnClickListener {
            ctx.startActivity(Intent(ctx,EditProfileActivity::class.java).putExtra("countryId",brand.id).putExtra("countryName",brand.name))
        }
    }

    class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtcountryname: TextViewRegular? = itemView.findViewById(R.id.txtcountryname)
    }


}
