/*
 * Lists one category's children in a RecyclerView, each row showing a decoded name and a checkbox
 * bound to the child's isSelected flag. A tap stores the new state on the child object, redraws
 * that row and then passes the row position and child id to the FilterSelectionListner, so the
 * listener runs after the flag is already set.
 */
package com.app.freshcartz.buyer.ui.uiControllers.categoryController.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.interfaces.FilterSelectionListner
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.filter.ProductFilters
import com.app.freshcartz.buyer.utils.checkBoxColor
import com.app.freshcartz.buyer.utils.typeface.CheckBoxBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular

class FilterChildAdapter(
    var arrayList: ArrayList<ProductFilters.Data.Category.Children>,
    val context: Context, val selection: FilterSelectionListner
) :  RecyclerView.Adapter<FilterChildAdapter.ViewHolder>(){



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterChildAdapter.ViewHolder {
        val v: View = LayoutInflater.from(parent.context).inflate(R.layout.filter_child_view, parent, false)
        return ViewHolder(v)
    }


    override fun getItemCount(): Int {
        return arrayList.size
    }

    override fun onBindViewHolder(holder: FilterChildAdapter.ViewHolder, position: Int) {

        holder.txt_child_name.text = decode(arrayList[position].prodcat_name)

        holder.check_box_category.isChecked = arrayList[position].isSelected

        checkBoxColor(this.context,holder.check_box_category)

        // Uses the position captured at bind time; notifyItemChanged rebinds the row, which
        // attaches a fresh listener. Both branches make the same call, so checking and unchecking
        // are reported alike.
        holder.check_box_category.setOnClickListener {

                arrayList[position].isSelected = holder.check_box_category.isChecked
                notifyItemChanged(position)
            if (holder.check_box_category.isChecked) {

                selection.onCheckBoxSelection(position,arrayList[position].prodcat_id)
            } else {
                selection.onCheckBoxSelection(position,arrayList[position].prodcat_id)
            }

        }

    }

    /**
     * Only &amp; is unescaped.
     */
    fun decode(lblListHeader: String):String{
        return lblListHeader.replace("&amp;", "&")
    }

    /**
     * Both views are looked up once when the holder is created, so binding does not search the
     * layout again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txt_child_name: TextViewRegular= itemView.findViewById(R.id.txt_child_name)
        var check_box_category: CheckBoxBold = itemView.findViewById(R.id.check_box_category)

    }

}
