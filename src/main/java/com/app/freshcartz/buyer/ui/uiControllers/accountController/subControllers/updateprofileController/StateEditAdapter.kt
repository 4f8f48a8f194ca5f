/*
 * Lists State entries in RecyclerView rows that reuse the list_item_country layout and its
 * txtcountryname view. A tap on a row opens EditProfileActivity. Along with the tapped state's id
 * and name, it forwards the countryName given at construction, so the opened screen gets both the
 * state and its country.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController.State
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class StateEditAdapter(private val ctx: Context, val brands : List<State>, val countryName: String?) : RecyclerView.Adapter<StateEditAdapter.ViewHolder>() {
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
        val brand = brands[position]

        holder.txtcountryname!!.text = brand.name

        holder.txtcountryname!!.setOnClickListener {
            // countryName is passed as it is, so when it is null the countryName extra is still
            // put and holds null.
            ctx.startActivity(Intent(ctx,EditProfileActivity::class.java)
                .putExtra("stateId",brand.id).putExtra("stateName",brand.name).putExtra("countryName",countryName))
        }
    }

    class ViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtcountryname: TextViewRegular? = itemView.findViewById(R.id.txtcountryname)
    }


}
