/*
 * Serves a caller-supplied list of fragments to a ViewPager, one page per entry, and
 * FragmentStatePagerAdapter saves and restores each page's state.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * The `fm!!` throws NullPointerException when no FragmentManager is passed.
 */
class PagerAdapter(fm: FragmentManager?, fragments: ArrayList<Fragment>) : FragmentStatePagerAdapter(fm!!) {
    var fragments: ArrayList<Fragment> = fragments

     fun getFragment(): java.util.ArrayList<Fragment> {
        return fragments
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {

        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return "Page $position"
    }

}
