/*
 * Shows the filter names as tappable rows with single-choice highlighting. Each bind picks the row
 * background from the pair's isSelected flag. A tap clears the flag on every pair and sets it on
 * the tapped one. It then reports the position to the listener and redraws all rows.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.utils.typeface.TextViewBold

class FilterNamesAdapter(private val ctx: Context, val brands:List<ValuePair>,val selection: itemSelectionListner): RecyclerView.Adapter<FilterNamesAdapter.ViewHolder>() {



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val view=
            LayoutInflater.from(ctx).inflate(R.layout.list_item_filter_names, parent, false)

        return ViewHolder(view)
    }



    override fun getItemCount(): Int {
        return brands.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        var data= brands[position]
        holder.titleTV.text=data.name
        if(data.isSelected)
            holder.rootLL.background = ContextCompat.getDrawable(ctx,R.drawable.radio_flat_selected)
        else
            holder.rootLL.background = ContextCompat.getDrawable(ctx,R.drawable.radio_flat_regular)

        // Selection state lives in the ValuePair objects themselves, which are changed in place in
        // the list passed in by the caller.
        holder.rootLL.setOnClickListener {
            brands.forEach {
                it.isSelected=false
            }
            data.isSelected=true
            // The listener is told before the redraw, with an empty string and -1 as its other
            // arguments.
            selection.onItemSelection(position,"",-1)
            // A full refresh is needed so the previously highlighted row is rebound with the
            // regular background.
            notifyDataSetChanged()
        }
    }




    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleTV: TextViewBold = itemView.findViewById(R.id.titleTV)
        var rootLL: LinearLayout = itemView.findViewById(R.id.rootLL)
    }

}
