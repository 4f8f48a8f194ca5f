/*
 * Builds one CategoryProductFragment page per category in list. Each page gets its own prodcat_id
 * together with the categoryId shared by all pages. The page count is the list size, so each
 * position maps to exactly one list item.
 */
package com.app.freshcartz.buyer.ui.uiControllers.categoryController.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.CategoryProductFragment
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.model.CategoriesItem

class CategoryProductPagerAdapter(fm: FragmentManager, internal var list: ArrayList<CategoriesItem>, var categoryId: String) :
    FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return CategoryProductFragment.newInstance(list[position].prodcat_id, categoryId)

    }

    override fun getCount(): Int {
        return list.size
    }
}
