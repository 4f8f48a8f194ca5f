/*
 * Shows a two-tab screen: the first page is a WishListFragment and the second a ShopsFragment,
 * held in a ViewPager that the TabLayout mirrors. Tab and toolbar titles come from LabelManager,
 * looked up with the "lang_code" string in the DataHolder store. onCreate binds the layout, sets
 * the title and calls settabs. onResume calls settabs again, so the pager gets a new adapter with
 * new fragment instances each time the screen resumes, including once more right after onCreate on
 * first launch.
 */
package com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityWishListTabBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.uiControllers.orderController.adapters.ViewPagerAdapter
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.fragments.ShopsFragment
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.fragments.WishListFragment

class WishListTabActivity : BaseActivity() {
    /**
     * Null until setContentView runs in onCreate, which is why settabs reaches it through safe
     * calls.
     */
    private var wishlistShopBinding: ActivityWishListTabBinding? = null
    /**
     * Must be assigned before settabs runs, because setupViewPager reads it for every tab title.
     */
    lateinit var generic: LabelManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        wishlistShopBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_wish_list_tab)
        generic = LabelManager(this)
        // DataHolder.instance is force-unwrapped, so a null holder throws here before any tab is
        // built.
        findViewById<TextView>(R.id.toolbar_text).text = 
           generic.getValueForKey("buyerapp_favourites_top_title", DataHolder.instance!!.getStore(this).getString("lang_code"))
        settabs()
       
        findViewById<ImageView>(R.id.back).setOnClickListener { finish() }
       
    }



    fun settabs() {
        val handler = Handler(Looper.getMainLooper())
        // The setup is queued on the main looper, so it runs after the current callback (onCreate
        // or onResume) has returned.
        handler.post {
            wishlistShopBinding?.let { setupViewPager(it.viewpager) }
            // The tabs are built from the pager's adapter, so this must come after setupViewPager
            // has attached one.
            wishlistShopBinding?.let { wishlistShopBinding?.tabLayout?.setupWithViewPager(it.viewpager) }
            // The limit equals the tab count, two here, so both fragments stay alive while the
            // user swaps tabs.
            wishlistShopBinding?.viewpager?.setOffscreenPageLimit(wishlistShopBinding!!.tabLayout.tabCount)
        }
    }
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        // The store flag changes only the first tab's label key. Both branches add a
        // WishListFragment, so the tabs are always the wishlist and then the shops, in that order.
        if (DataHolder.instance!!.getStore(this).getBoolean("group_favorite_products_by_shop")) {
           adapter.addFragment(
               WishListFragment(),
               generic.getValueForKey("buyerapp_wishlist", DataHolder.instance!!.getStore(this).getString("lang_code"))
           )
        }
        else {
            adapter.addFragment(
                WishListFragment(),
                generic.getValueForKey("buyerapp_whishlistFav_products", DataHolder.instance!!.getStore(this).getString("lang_code"))
            )
        }
        adapter.addFragment(
            ShopsFragment(),
            generic.getValueForKey("buyerapp_shops", DataHolder.instance!!.getStore(this).getString("lang_code"))
        )
        // Each call attaches a fresh adapter in place of the previous one.
        viewPager.adapter = adapter
    }
    override fun onResume() {
        super.onResume()
        // Rebuilds the tabs on every resume so the fragments are created again when the user
        // returns.
        settabs()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

}
