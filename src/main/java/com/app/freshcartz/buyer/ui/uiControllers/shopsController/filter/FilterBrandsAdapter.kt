/*
 * Serves two kinds of filter list from one adapter, chosen by filterData.type. "BRANDS" shows one
 * checkbox per brand and "SHORT BY" shows one radio button per sort option; any other type shows
 * no rows. Each tap writes the new selection both into filterData and into the matching index of
 * DataHolder.filterDataOriginal. That global must be non-null before the user taps a row, or the
 * !! throws. Brand changes are reported to the FilterSelectionListner, while the single-choice
 * sort state is kept only in the model lists.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.interfaces.FilterSelectionListner
import com.app.freshcartz.buyer.utils.checkBoxColor
import com.app.freshcartz.buyer.utils.radioButtonColor
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.CheckBoxBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class FilterBrandsAdapter(private val ctx: Context, val filterData: ProductFilters.Data, val selection: FilterSelectionListner) : RecyclerView.Adapter<FilterBrandsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(ctx).inflate(R.layout.list_item_filter_brand, parent, false)
        val vh = ViewHolder(v)
        return vh
    }

    /**
     * Row count follows the same type check as binding; for example, type "SHORT BY" with 4 sort
     * options gives 4 rows, and an unknown type gives 0.
     */
    override fun getItemCount(): Int {
        return if (filterData.type.equals("BRANDS")) {
            filterData.brands.size
        } else if (filterData.type.equals("SHORT BY")) {
            filterData.sort_options.size
        } else 0;
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (filterData.type.equals("BRANDS")) {
            // Colors and visibility are set on every bind because a recycled row may last have
            // been used in the other mode.
            checkBoxColor(ctx, holder.chek_box)
            holder.txt_name.text = Utils.convertHtmlTag(filterData.brands.get(position).brand_name)
            holder.chek_box.visibility = View.VISIBLE;
            holder.btn_radio.visibility = View.GONE;
            // Checked state comes from the model, not the view, so a recycled row never shows
            // another brand's state.
            holder.chek_box.isChecked = filterData.brands[position].isSelected
            holder.chek_box.setOnClickListener() {
                filterData.brands[position].isSelected = holder.chek_box.isChecked
                // The original copy is indexed by the same position, so its brands list must keep
                // the same order and at least the same length as filterData.brands.
                DataHolder.filterDataOriginal!!.data.brands[position].isSelected = holder.chek_box.isChecked
                notifyItemChanged(position)
                if (holder.chek_box.isChecked) {
                    // Both branches send the same position and brand id, so the listener must read
                    // isSelected to learn whether the brand was added or removed.
                    selection.onCheckBoxSelection(position, filterData.brands[position].brand_id)
                } else {
                    selection.onCheckBoxSelection(position, filterData.brands[position].brand_id)
                }
            }

        } else if (filterData.type.equals("SHORT BY")) {
            radioButtonColor(ctx, holder.btn_radio)
            holder.txt_name.text = Utils.convertHtmlTag(filterData.sort_options.get(position).value)
            holder.btn_radio.visibility = View.VISIBLE;
            holder.chek_box.visibility = View.GONE
            holder.btn_radio.isChecked = filterData.sort_options[position].isSelected
            holder.btn_radio.setTag(position)
            holder.btn_radio.setOnClickListener {
                // Tapping the option that is already selected does nothing, so at least one sort
                // option stays selected once one has been chosen.
                if (!filterData.sort_options[position].isSelected) {
                    DataHolder.filterDataOriginal!!.data.sort_options[position].isSelected = true
                    // Every option is cleared before the tapped one is set, so exactly one stays
                    // selected. For example, with option 2 selected, tapping option 0 clears all
                    // four and marks 0. The full refresh then redraws row 2 unchecked.
                    clearAll(filterData.sort_options)
                    holder.btn_radio.isChecked = true
                    filterData.sort_options[position].isSelected = true
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * With an empty list the range 0..-1 is empty and the loop does not run.
     */
    private fun clearAll(sort_options: ArrayList<ProductFilters.Data.SortOption>) {
        for (i in 0..(sort_options.size) - 1) {
            sort_options[i].isSelected = false;
        }
    }

    /**
     * Each row holds both a checkbox and a radio button, and binding shows only the one that fits
     * the filter type.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt_name: TextViewRegular = itemView.findViewById<TextViewRegular>(R.id.txt_name)
        var rootLL: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rootLL)
        var chek_box: CheckBoxBold = itemView.findViewById<CheckBoxBold>(R.id.chek_box)
        var btn_radio: RadioButton = itemView.findViewById<RadioButton>(R.id.btn_radio)
    }
}
