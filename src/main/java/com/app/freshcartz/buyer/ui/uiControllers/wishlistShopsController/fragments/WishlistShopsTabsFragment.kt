/*
 * Shows the favourites screen as two tabs, a wishlist page and a shops page, in a ViewPager linked
 * to a TabLayout below a toolbar with a notification bell. onActivityCreated sets the toolbar
 * title through LabelManager using the stored language code, then builds the tabs. settabs posts
 * the tab setup to the main looper and runs again on every resume, so the pager adapter is rebuilt
 * each time the fragment comes back. onResume also refreshes the bell's badge from the count saved
 * in PrefStore.
 */
package com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.FragmentsWishlistShopsBinding
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationScreenActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.adapters.ViewPagerAdapter
import com.app.freshcartz.buyer.utils.PrefStore

class WishlistShopsTabsFragment : Fragment() {
    /**
     * Assigned in onActivityCreated and read by setupViewPager for tab titles, so it must be set
     * before the posted tab setup runs.
     */
    lateinit var generic: LabelManager
    private lateinit var wishlistShopBinding: FragmentsWishlistShopsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        wishlistShopBinding= DataBindingUtil.inflate(
            inflater,
            R.layout.fragments_wishlist_shops, container, false
        )
        return wishlistShopBinding.root
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        generic= LabelManager(activity as Context)
        requireView().findViewById<ImageView>(R.id.back).visibility = View.INVISIBLE
        requireView().findViewById<TextView>(R.id.toolbar_text).text =generic.getValueForKey("buyerapp_favourites_top_title",
            DataHolder.instance!!.getStore(activity as Context).getString("lang_code"))
        settabs()
        // The bell container is made visible only for a logged-in user, but its click listener
        // below is attached either way.
        if(DataHolder.instance!!.isLoggedIn){
            wishlistShopBinding.toolbarLay.notiFL.visibility = View.VISIBLE
         }
        wishlistShopBinding.toolbarLay.notiFL.setOnClickListener {
            val intent = Intent(activity as Context, NotificationScreenActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Called from both onActivityCreated and onResume, so on first display the post is queued
     * twice and the adapter is built twice.
     */
    fun settabs(){

        // The adapter is only rebuilt while the fragment is still attached
        Handler(Looper.getMainLooper()).post {
            if (activity != null && isAdded)
                setupViewPager(wishlistShopBinding.viewpager)
            // Without braces, the attachment check guards only setupViewPager, so tab linking and
            // the page limit run on every post.
            wishlistShopBinding.tabLayout.setupWithViewPager(wishlistShopBinding.viewpager)
            // Keeping as many off-screen pages as there are tabs (two here) keeps both child
            // fragments alive while the user switches tabs.
            wishlistShopBinding.viewpager.offscreenPageLimit = wishlistShopBinding.tabLayout.tabCount
            }
    }

    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(childFragmentManager)
        // The flag only picks the label key for the first tab, and both branches add a
        // WishListFragment.
        if(DataHolder.instance!!.getStore(activity as Context).getBoolean("group_favorite_products_by_shop"))
            adapter.addFragment(WishListFragment(), generic.getValueForKey("buyerapp_wishlist",DataHolder.instance!!.getStore(activity as Context).getString("lang_code")))
        else
        adapter.addFragment(WishListFragment(), generic.getValueForKey("buyerapp_whishlistFav_products",DataHolder.instance!!.getStore(activity as Context).getString("lang_code")))
        adapter.addFragment(ShopsFragment(), generic.getValueForKey("buyerapp_shops",DataHolder.instance!!.getStore(activity as Context).getString("lang_code")))
        viewPager.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        settabs()
        // An empty stored count hides the badge. A value above 99, such as "150", shows "99+". "0"
        // hides the badge, and any other value, such as "7", is shown as stored.
        if (PrefStore(requireActivity()).getString("NotificationCount") != "") {
            if (PrefStore(requireActivity()).getString("NotificationCount")!!.toInt() > 99) {
                wishlistShopBinding.toolbarLay.notificationCountTV.visibility = View.VISIBLE
                wishlistShopBinding.toolbarLay.notificationCountTV.setBackgroundResource(R.drawable.circle_shape)
                wishlistShopBinding.toolbarLay.notificationCountTV.text = "99+"
            } else {
                if (PrefStore(requireActivity()).getString("NotificationCount") == "0") {
                    wishlistShopBinding.toolbarLay.notificationCountTV.visibility = View.GONE
                } else {
                    wishlistShopBinding.toolbarLay.notificationCountTV.visibility = View.VISIBLE
                    wishlistShopBinding.toolbarLay.notificationCountTV.setBackgroundResource(R.drawable.circle_shape)
                    wishlistShopBinding.toolbarLay.notificationCountTV.text = PrefStore(requireActivity()).getString("NotificationCount")
                }
            }
        } else {
            wishlistShopBinding.toolbarLay.notificationCountTV.visibility = View.GONE
        }
    }
}
