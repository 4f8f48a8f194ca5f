/*
 * Shows product categories as a simple list from list_item_filter_select, one row per entry, with
 * the category name converted from HTML. Binding only sets the text and attaches no click handling
 * in this adapter.
 */
package com.app.freshcartz.buyer.ui.uiControllers.shopsController.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.interfaces.itemSelectionListner
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold

/**
 * Despite its name, the brands parameter holds category entries, and the row count always equals
 * its size.
 */
class FilterCategoriesAdapter(private val ctx: Context, val brands: List<ProductFilters.Data.Category>, val selection: itemSelectionListner) : RecyclerView.Adapter<FilterCategoriesAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(ctx).inflate(R.layout.list_item_filter_select, parent, false)
        val vh = ViewHolder(v)
        return vh
    }


    override fun getItemCount(): Int {
        return brands.size;
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = brands.get(position)
        holder.titleTV.text = Utils.convertHtmlTag(category.prodcat_name)

    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleTV: TextViewBold = itemView.findViewById<TextViewBold>(R.id.titleTV)
        var rootLL: RelativeLayout = itemView.findViewById<RelativeLayout>(R.id.rootLL)
    }
}
