/*
 * Drives an expandable list of top-level categories. Each group row shows a category's name, image
 * and expand arrow. Its child area holds a three-column grid of that category's child_list, built
 * with CategoryChildAdapter. The header list and the child source are the same list object, set in
 * init, so group N always pairs with the children of item N. Ids are plain positions and children
 * cannot be selected, so taps are handled inside the grid cells.
 */
package com.app.freshcartz.buyer.ui.uiControllers.categoryController.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.CategoriesItem
import com.app.freshcartz.buyer.utils.MiddleDividerItemDecoration
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.bumptech.glide.Glide

class CustomExpandableListAdapter(val _context: Context, var _listDataHeader: ArrayList<CategoriesItem>, var list: ExpandableListView) :
    BaseExpandableListAdapter() {

    var _listDataHeaderOriginal = ArrayList<CategoriesItem>()
    var _listDataChild = arrayListOf<CategoriesItem>()


    /**
     * Both fields end up pointing at the constructor's list rather than copies, so a change made
     * through any of the three names is seen by all of them.
     */
    init {
        _listDataHeaderOriginal = _listDataHeader
        _listDataChild = _listDataHeaderOriginal
    }


    /**
     * Returns the child's prodcat_id, or an empty string when the group has no child_list.
     */
    override fun getChild(groupPosition: Int, childPosititon: Int): Any {
        return if (_listDataChild[groupPosition].child_list != null) {
            _listDataChild[groupPosition].child_list!![childPosititon].prodcat_id
        } else {
            ""
        }
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    /**
     * A null child_list counts as zero children, so expanding such a group shows nothing.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return if (_listDataChild[groupPosition].child_list == null) {
            0
        } else _listDataChild[groupPosition].child_list!!.size
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {

        // The child row is always inflated fresh; the recycled view is not reused
        var convertView: View? = null
        try {

            val infalInflater = _context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = infalInflater.inflate(R.layout.expandable_item, null)
            val recycler_view = convertView!!.findViewById(R.id.recyclerview) as RecyclerView

            // Only the first child row gets an adapter, and that one grid shows the group's whole
            // child_list. Other child rows are inflated with an empty recycler.
            if (childPosition == 0) {
                val adapter = CategoryChildAdapter(_listDataChild[groupPosition].child_list!!,_context)
                recycler_view.addItemDecoration( MiddleDividerItemDecoration(recycler_view.context, MiddleDividerItemDecoration.ALL))
                recycler_view.layoutManager = GridLayoutManager(recycler_view.context, 3)
                recycler_view.adapter = adapter
                adapter.notifyDataSetChanged()
            }
        }catch (e:Exception)
        {
            // A failure after inflation, such as a null child_list hitting !!, is printed, and the
            // row is returned without a grid adapter.
            println("getChildView"+e.message)
        }

        list.setDividerHeight(0)
        return convertView!!
    }


    override fun getGroup(groupPosition: Int): Any {
        // An empty header list yields an empty name; otherwise the group's prodcat_name is
        // returned.
        return if (_listDataHeaderOriginal.size > 0) {
            _listDataHeaderOriginal[groupPosition].prodcat_name
        } else {
            ""
        }
    }

    override fun getGroupCount(): Int {
        return _listDataHeaderOriginal.size
    }

    override fun getGroupId(groupPosition: Int): Long {

        return groupPosition.toLong()
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        // The cast holds because getGroup returns either prodcat_name or an empty string.
        var groupTitle = getGroup(groupPosition) as String

        var convertView = convertView
        if (convertView == null) {
            val infalInflater = _context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = infalInflater.inflate(R.layout.item_faqs_parent, null)

        }

        // An orange background and an up arrow mark an expanded group that has children. Every
        // other case resets to white with a down arrow, so a reused view does not keep the
        // expanded look.
        if (isExpanded && _listDataChild[groupPosition].child_list != null) {
            convertView!!.findViewById<RelativeLayout>(R.id.parent_item).setBackgroundResource(R.color.orange_light)
            convertView!!.findViewById<ImageView>(R.id.imgIonNextFaq).setImageDrawable(
                ContextCompat.getDrawable(
                    _context,
                    R.drawable.ic_arrow_up_new
                )
            )
        } else {
            convertView?.findViewById<ImageView>(R.id.imgIonNextFaq)?.setImageDrawable(
                ContextCompat.getDrawable(
                    _context,
                    R.drawable.ic_down_arrow
                )
            )
            convertView!!.findViewById<RelativeLayout>(R.id.parent_item).setBackgroundResource(R.color.white_text)
        }

        // Leaf categories hide the arrow with INVISIBLE, which keeps the arrow's space in the
        // layout.
        if (_listDataHeaderOriginal[groupPosition].is_last_child) {
            convertView!!.findViewById<ImageView>(R.id.imgIonNextFaq)?.visibility = View.INVISIBLE
        } else {
            convertView!!.findViewById<ImageView>(R.id.imgIonNextFaq)?.visibility = View.VISIBLE
        }
        // An empty name clears the text, so a reused view never keeps an earlier group's title.
        if (groupTitle != "") {
            convertView.findViewById<TextViewBold>(R.id.txt_category_name).text =
                decode(groupTitle)
        } else {
            convertView.findViewById<TextViewBold>(R.id.txt_category_name).text = ""
        }

        val imgView: ImageView = convertView.findViewById(R.id.img_product)
        Glide.with(_context)
            .load(_listDataHeaderOriginal[groupPosition].prodcat_image)
            .placeholder(R.drawable.no_image_placeholder)
            .error(R.drawable.no_image_placeholder)
            .into(imgView)
        list.setDividerHeight(0)
        return convertView
    }

    /**
     * Same single-entity unescape as in the child adapter: only &amp; becomes &.
     */
    private fun decode(url : String) : String {
        return url.replace("&amp;","&")
    }

    /**
     * Ids are positions, so they change whenever the list changes and cannot be stable.
     */
    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * Child rows ignore selection; clicks are handled by the cells of the nested grid.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }
}
