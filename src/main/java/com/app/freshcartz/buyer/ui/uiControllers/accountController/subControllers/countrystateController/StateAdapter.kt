/*
 * Binds each State's name into a list_item_country row and reports a tap on that name to the
 * listener with the State and its position. StateActivity implements the listener to return the
 * user's choice.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.countrystateController

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class StateAdapter(
    private val ctx: Context,
    val brands: List<State>,
    val countryName: String?,
    var listener: StateAdapterListener?,
) : RecyclerView.Adapter<StateAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(ctx).inflate(R.layout.list_item_country, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return brands.size;
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val brand = brands[position]
        holder.txtcountryname!!.text = brand.name
        // A new click listener is set on every bind and captures this row's State and position;
        // listener must be non-null by then or the tap throws.
        holder.txtcountryname!!.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    listener!!.onStateSelected(brand,position)
                }
            })
    }

    interface StateAdapterListener {
        fun onStateSelected(brands: State,position: Int)
    }

    class ViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        var txtcountryname: TextViewRegular? = null

        init {
            // Looks up the name view once per holder so that later binds reuse it.
            txtcountryname = itemView.findViewById(R.id.txtcountryname)
        }
    }
}
