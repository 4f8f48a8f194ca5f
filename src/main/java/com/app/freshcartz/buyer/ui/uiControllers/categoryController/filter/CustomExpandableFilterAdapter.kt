/*
 * Drives an ExpandableListView of filter categories: each group row shows a category name, and
 * categories with children get an arrow while those without get their own checkbox. Child rows
 * host a RecyclerView filled by FilterChildAdapter, which reports taps back through
 * onCheckBoxSelection. Every read uses _listDataHeaderOriginal, filled once from the constructor
 * list at init. Checkbox changes are written onto these category objects and onto
 * DataHolder.filterDataOriginal at the same group and child indices, so the two lists must line up
 * by position.
 */
package com.app.freshcartz.buyer.ui.uiControllers.categoryController.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.interfaces.FilterSelectionListner
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.filter.ProductFilters
import com.app.freshcartz.buyer.utils.checkBoxColor
import com.app.freshcartz.buyer.utils.typeface.CheckBoxBold
import com.app.freshcartz.buyer.utils.typeface.TextViewBold

class CustomExpandableFilterAdapter(
    val _context: Context,
    var _listDataHeader: List<ProductFilters.Data.Category>,
    var list: ExpandableListView
) :
    BaseExpandableListAdapter(), FilterSelectionListner {
    /**
     * addAll copies references, so this list holds the same Category objects as _listDataHeader
     * and flags set through either are seen by both.
     */
    var _listDataHeaderOriginal = arrayListOf<ProductFilters.Data.Category>()
    init {
        _listDataHeaderOriginal.addAll(_listDataHeader)
    }



    override fun getChild(groupPosition: Int, childPosititon: Int): Any {
        return this._listDataHeaderOriginal[groupPosition].children[childPosititon].prodcat_name
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * Inflates a new row on every call and ignores the passed-in convertView. Only the row at
     * childPosition 0 gets a FilterChildAdapter listing all of the group's children; later rows
     * keep an empty RecyclerView. For a group with 3 children, getChildrenCount reports 3 rows:
     * the first lists all 3 names and the other two show nothing.
     */
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var convertView: View? = null

        try {
            val infalInflater =
                this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = infalInflater.inflate(R.layout.expandable_filter_item, null)
            val recycler_filter =
                convertView!!.findViewById<RecyclerView>(R.id.recycler_filter)
            if (childPosition == 0) {
                val adp = FilterChildAdapter(
                    this._listDataHeaderOriginal[groupPosition].children,
                    this._context,
                    this
                )
                recycler_filter.layoutManager = LinearLayoutManager(_context)
                recycler_filter.adapter = adp
            }
        } catch (e: Exception) {
            println("Exception" + e.message)
        }

        // Set on each bind so the list draws no dividers between rows.
        list.dividerHeight = 0
        return convertView!!
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        return this._listDataHeaderOriginal[groupPosition].children.size
    }

    override fun getGroup(groupPosition: Int): Any {
        // Gives an empty string only when there are no categories; with categories present, an
        // out-of-range groupPosition still throws.
        return if (_listDataHeaderOriginal.size > 0) {
            this._listDataHeaderOriginal[groupPosition].prodcat_name
        } else {
            ""
        }
    }

    override fun getGroupCount(): Int {
        return this._listDataHeaderOriginal.size
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    /**
     * Reuses convertView when one is supplied, so arrow, checkbox visibility, tick, icon and title
     * are all reset on each bind rather than left over from the previous group.
     */
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View? {
        var convertView = convertView
        var headerTitle = getGroup(groupPosition) as String

        var img_arrow_nxt: ImageView? = null
        if (convertView == null) {
            val infalInflater =
                this._context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = infalInflater.inflate(R.layout.list_item_filter_select, null)
        }

        // A category with children is opened by expanding it, so its own checkbox is hidden; a
        // leaf category is selected directly by its checkbox.
        if (_listDataHeaderOriginal[groupPosition].children.size > 0) {
            img_arrow_nxt =
                convertView?.findViewById<View>(R.id.img_arrow_nxt) as ImageView?
            img_arrow_nxt!!.visibility = View.VISIBLE

            val selectCB = convertView?.findViewById<View>(R.id.selectCB) as CheckBoxBold
            selectCB.visibility = View.GONE
        } else {
            img_arrow_nxt =
                convertView?.findViewById<View>(R.id.img_arrow_nxt) as ImageView?
            img_arrow_nxt!!.visibility = View.GONE

            val selectCB = convertView?.findViewById<View>(R.id.selectCB) as CheckBoxBold
            selectCB.visibility = View.VISIBLE
        }
        // Restores the stored flag so a recycled row does not keep another group's tick.
        convertView!!.findViewById<CheckBoxBold>(R.id.selectCB).isChecked=_listDataHeaderOriginal[groupPosition].isSelected
        if (isExpanded) {
            img_arrow_nxt =
                convertView?.findViewById<View>(R.id.img_arrow_nxt) as ImageView?
            img_arrow_nxt!!.setImageDrawable(
                ContextCompat.getDrawable(
                    _context,
                    R.drawable.ic_arrow_up_new
                )
            )
        } else {
            img_arrow_nxt =
                convertView?.findViewById<View>(R.id.img_arrow_nxt) as ImageView?
            img_arrow_nxt?.setImageDrawable(
                ContextCompat.getDrawable(
                    _context,
                    R.drawable.ic_down_arrow
                )
            )
        }



        val lblListHeader = convertView!!.findViewById<TextViewBold>(R.id.titleTV)
        lblListHeader.text = decode(headerTitle)
        list.dividerHeight = 0
        checkBoxColor(convertView.context,convertView!!.findViewById<CheckBoxBold>(R.id.selectCB))
        // The listener is replaced on each bind and captures this groupPosition, so a recycled row
        // writes to the group it now shows. DataHolder.filterDataOriginal must be non-null by the
        // time of a tap.
        convertView.findViewById<CheckBoxBold>(R.id.selectCB).setOnClickListener {
            _listDataHeaderOriginal[groupPosition].isSelected=convertView.findViewById<CheckBoxBold>(R.id.selectCB).isChecked
            DataHolder.filterDataOriginal!!.data.categories[groupPosition].isSelected=convertView.findViewById<CheckBoxBold>(R.id.selectCB).isChecked

        }
        return convertView
    }

    /**
     * Only &amp; is unescaped. Other entities are shown as-is.
     */
    private fun decode(lblListHeader: String?): String {
        return lblListHeader!!.replace("&amp;", "&")
    }


    /**
     * Ids are plain positions, which do not stay with an item if the list changes.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Rows are not clickable themselves; selection happens through checkboxes in the nested
     * RecyclerView.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    /**
     * FilterChildAdapter has already set the flag on the shared child object. This copies the flag
     * at pos of every group that has that many children into DataHolder. Id is not read.
     */
    override fun onCheckBoxSelection(pos: Int, Id: String) {

        // With pos 2 and groups holding 1, 3 and 5 children, groups 1 and 2 are copied and group 0
        // is skipped, whichever group the tap came from.
        for (g in this._listDataHeaderOriginal.indices) {
            if (pos < this._listDataHeaderOriginal[g].children.size) {
                DataHolder.filterDataOriginal!!.data.categories[g].children[pos].isSelected=
                    this._listDataHeaderOriginal[g].children[pos].isSelected
            }
        }
    }

}
