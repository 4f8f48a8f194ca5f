/*
 * Robolectric tests for rewards and offers, message threads, notifications and favourites, each
 * signing in and opening screens against the Api server. Tests that change the buyer fixture save
 * a deep copy first and restore it in finally. The changes cover rewards, the wishlist, favourite
 * shops and a config flag. Helpers find the buyer, tap the list row holding a given text, and
 * collect the texts on screen. Many waits poll until server state and screen agree, because a
 * screen updates only after its request returns.
 */
package com.app.freshcartz.buyer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.messagedetailController.MessageActivity
import com.app.freshcartz.buyer.ui.uiControllers.brandsController.BrandsActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.rewardsController.RewardsOffersActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.walletController.WalletActivity
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationScreenActivity
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.activity.WishListTabActivity
import com.app.freshcartz.buyer.ui.uiControllers.wishlistShopsController.fragments.ShopsFragment
import com.app.freshcartz.buyer.utils.PrefStore
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.app.freshcartz.buyer.utils.Constants
import com.google.android.material.tabs.TabLayout

/** Rewards and offers, messages, notifications, favourites. */
@RunWith(RobolectricTestRunner::class)
class ListsJobsTest : Api() {

    /**
     * The application context, read fresh on each use.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * first() throws if no user has the email. A user without credential_email makes asString
     * throw as well.
     */
    private fun buyer(): JsonObject = server.state().getAsJsonArray("users").map { it.asJsonObject }
        .first { it["credential_email"].asString == "buyer@example.com" }

    /** The row of a list showing [text], clicked as a user taps it. */
    private fun tapRow(list: RecyclerView, text: String) {
        // True when any TextView in the subtree shows exactly the text. first() throws unless an
        // attached row matches, so the row must already be on screen.
        fun has(v: View): Boolean = v is TextView && v.text.toString() == text || v is ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it)) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { has(it) }.performClick()
    }

    /** The texts a view shows. */
    private fun View.texts(): List<String> = if (!isShown) emptyList() else if (this is TextView) listOf(text.toString())
        else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else emptyList()

    @Test
    fun rewardsShowThePointsAndOffersTheCoupons() {
        // The deep copy keeps the original list, so finally can put it back after the extra
        // entries are added to the live array.
        val rewards = buyer().getAsJsonArray("rewards")
        val saved = rewards.deepCopy()
        try {
            // More entries than a page: the app asks for the history without a page, and scrolling shows each one once.
            for (i in 1..12) rewards.add(JsonObject().apply { addProperty("urp_id", 9900 + i); addProperty("urp_points", i); addProperty("urp_comments", "Bonus $i"); addProperty("urp_date_added", "2026-12-16 10:00:00") })
            signIn()
            // The reward-points notification opens the screen on its rewards page.
            val screen = open(Intent(app, RewardsOffersActivity::class.java).putExtra("DEFAULT_PAGE", 1))
            val tabs = screen.findViewById<TabLayout>(R.id.tabLayout)
            assertEquals(listOf("Offers", "Rewards"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
            val pager = screen.findViewById<ViewPager>(R.id.viewpager)
            // requireView throws unless the fragments that getItem returns for the current page
            // and for page 0 have views.
            val page = (pager.adapter as FragmentPagerAdapter).getItem(pager.currentItem).requireView()
            val offers = (pager.adapter as FragmentPagerAdapter).getItem(0).requireView()
            val points = buyer()["reward_points"].asInt.toString()
            // Passes once the rewards page shows the buyer's reward_points and the newest bonus,
            // and the offers page shows FRESH10.
            waitFor { page.texts().containsAll(listOf(points, "Bonus 12")) && offers.texts().contains("FRESH10") }
            assertEquals("Rewards", tabs.getTabAt(tabs.selectedTabPosition)!!.text)
            val list = page.findViewById<RecyclerView>(R.id.recyclerview_rewards)
            val oldest = saved[0].asJsonObject["urp_comments"].asString
            // Each retry scrolls 400 pixels further, until the first original entry is shown. The
            // oldest entry must therefore be reachable by scrolling.
            waitFor { list.scrollBy(0, 400); page.texts().contains(oldest) }
        } finally {
            buyer().add("rewards", saved)
        }
    }

    @Test
    fun aFailedRewardsRequestShowsItsMessage() {
        val rewards = buyer().getAsJsonArray("rewards")
        rewards.add(JsonObject())  // an entry the server can't read: its answer fails
        try {
            signIn()
            open(Intent(app, RewardsOffersActivity::class.java).putExtra("DEFAULT_PAGE", 1))
            // The toast must start with "error code", the TAG_REWARD constant and a space. The
            // latest dialog must not be showing.
            waitFor { ShadowToast.getTextOfLatestToast().orEmpty().startsWith("error code ${Constants.TAG_REWARD} ") }
            assertFalse(ShadowDialog.getLatestDialog().isShowing)
        } finally {
            // Removes the empty entry appended above, which is the last one.
            rewards.remove(rewards.size() - 1)
        }
    }

    @Test
    fun aThreadOpensFromTheListAndASentMessageShows() {
        signIn()
        val list = open(Intent(app, MessageActivity::class.java))
        val rv = list.findViewById<RecyclerView>(R.id.msgreyclerview)
        waitFor { rv.childCount > 0 }
        // The first row is expected to be thread 831, since that thread's last message must appear
        // after the tap.
        rv.getChildAt(0).performClick()
        val thread = open(shadowOf(list).nextStartedActivity)
        val last = server.state().getAsJsonArray("messages").last { it.asJsonObject["thread_id"].asString == "831" }.asJsonObject["message_text"].asString
        waitFor { thread.shownTexts().contains(last) }
        val shown = thread.findViewById<RecyclerView>(R.id.rv_message_list).adapter!!.itemCount
        // nanoTime makes the text distinct, so the server's last message can match only this send.
        val text = "Please keep two kilos " + System.nanoTime()
        thread.findViewById<EditText>(R.id.edchatbox).setText(text)
        thread.findViewById<View>(R.id.btnSend).performClick()
        // Sending must clear the box and add exactly one row to the thread.
        waitFor { thread.findViewById<EditText>(R.id.edchatbox).text.isEmpty() && thread.findViewById<RecyclerView>(R.id.rv_message_list).adapter!!.itemCount == shown + 1 }
        assertEquals(text, server.state().getAsJsonArray("messages").last().asJsonObject["message_text"].asString)

        // Pulled to refresh and scrolled before the answer comes, the thread binds no message that is gone; the answer
        // shows it again.
        (thread as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Scrolls right after the refresh, before its answer arrives.
        thread.findViewById<RecyclerView>(R.id.rv_message_list).scrollBy(0, 2000)
        waitFor { thread.shownTexts().contains(last) }
    }

    @Test
    fun notificationsAreReadOneAndAllAndTheBadgeFollows() {
        val notes = server.state().getAsJsonArray("notifications")
        val body = "Credit of 1.00 " + System.nanoTime()
        // The added notification is unread, belongs to user 5, has type TXN and a distinct body.
        // Its id is "7" followed by the low digits of nanoTime.
        notes.add(JsonObject().apply {
            addProperty("notification_id", "7" + (System.nanoTime() % 100000)); addProperty("user_id", "5"); addProperty("unotification_type", "TXN")
            addProperty("unotification_record_id", ""); addProperty("unotification_sub_record_id", ""); addProperty("unotification_body", body)
            addProperty("unotification_is_read", 0); addProperty("unotification_date", "2026-12-17 06:00:00")
        })
        // Counts user 5's notifications whose unotification_is_read is 0.
        fun unread() = notes.count { it.asJsonObject["user_id"].asString == "5" && it.asJsonObject["unotification_is_read"].asInt == 0 }
        val before = unread()
        var dash = signIn()
        // Opening the dashboard's own intent again builds a fresh dashboard, which must show the
        // new unread count on its badge.
        dash = open(dash.intent)
        assertEquals(before.toString(), dash.findViewById<TextView>(R.id.notificationCountTV).text.toString())

        dash.findViewById<View>(R.id.notiFL).performClick()
        val screen = open(shadowOf(dash).nextStartedActivity)
        assertTrue(screen is NotificationScreenActivity)
        val rv = screen.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { screen.shownTexts().contains(body) }
        tapRow(rv, body)
        var next: Intent? = null
        // Pops the started-activity queue until an entry with a component appears, skipping
        // entries without one.
        waitFor { if (next?.component == null) next = shadowOf(screen).nextStartedActivity; next?.component != null }
        // The TXN notification opens WalletActivity. It is marked read on the server, and the
        // stored count drops by one.
        assertEquals(WalletActivity::class.java.name, next!!.component!!.className)
        assertEquals(before - 1, unread())
        assertEquals((before - 1).toString(), PrefStore(app).getString("NotificationCount"))

        // Read all must bring the stored count to "0" and all of them to read. A reopened
        // dashboard then hides the badge.
        screen.findViewById<View>(R.id.txt_read_all_noti).performClick()
        waitFor { PrefStore(app).getString("NotificationCount") == "0" }
        assertEquals(0, unread())
        dash = open(dash.intent)
        assertEquals(View.GONE, dash.findViewById<TextView>(R.id.notificationCountTV).visibility)
    }

    @Test
    fun favouriteProductsAndShopsAreListedAndRemoved() {
        // Both lists are deep-copied as a pair and restored in finally.
        val saved = buyer()["wishlist"].deepCopy() to buyer()["favorite_shops"].deepCopy()
        try {
            signIn()
            val tabs = open(Intent(app, WishListTabActivity::class.java))
            // The product is the first wishlist entry's, and the shop is the first favourite
            // shop's.
            val product = server.state().getAsJsonArray("products").map { it.asJsonObject }.first { it["selprod_id"].asString == buyer()["wishlist"].asJsonArray[0].asString }
            val shop = server.state().getAsJsonArray("shops").map { it.asJsonObject }.first { it["shop_id"].asString == buyer()["favorite_shops"].asJsonArray[0].asString }
            waitFor { tabs.shownTexts().contains(product["product_name"].asString) && tabs.shownTexts().contains(shop["shop_name"].asString) }
            // No out-of-stock label may appear for these favourites.
            assertFalse(tabs.shownTexts().contains(server.state().getAsJsonObject("labels").getAsJsonObject("en")["buyerapp_out_of_stock"].asString))

            val products = tabs.findViewById<RecyclerView>(R.id.favProductsRV)
            // Removing the first product row must drop it from the screen and from the buyer's
            // wishlist.
            products.getChildAt(0).findViewById<View>(R.id.removeIB).performClick()
            waitFor { !tabs.shownTexts().contains(product["product_name"].asString) }
            assertFalse(buyer()["wishlist"].asJsonArray.any { it.asString == product["selprod_id"].asString })

            // The last favourite shop removed: its row leaves the screen.
            (tabs as WishListTabActivity).supportFragmentManager.fragments.filterIsInstance<ShopsFragment>().first { it.view != null }.requireView().findViewById<RecyclerView>(R.id.shopsRV).getChildAt(0).findViewById<View>(R.id.removeIB).performClick()
            waitFor { buyer()["favorite_shops"].asJsonArray.size() == 0 && !tabs.shownTexts().contains(shop["shop_name"].asString) }
        } finally {
            buyer().add("wishlist", saved.first as JsonArray)
            buyer().add("favorite_shops", saved.second as JsonArray)
        }
    }

    @Test
    fun aProductIsFavouredFromAListAndRemovedAgain() {
        val saved = buyer()["wishlist"].deepCopy()
        try {
            // The signed-in screen serves only as the context for the brands intent.
            val brands = open(Intent(signIn(), BrandsActivity::class.java))
            waitFor { brands.shownTexts().contains("DailyDairy") }
            tapRow(brands.findViewById(R.id.brandRV), "DailyDairy")
            val list = open(shadowOf(brands).nextStartedActivity)
            waitFor { list.shownTexts().contains("Cheddar Cheese") }
            // id stays a JsonElement, so the contains checks below compare JSON values, and a
            // string id doesn't equal a numeric one.
            val id = server.state().getAsJsonArray("products").map { it.asJsonObject }.first { it["product_name"].asString == "Cheddar Cheese" }["selprod_id"]
            // The row is looked up again on each call, since the list may rebind after a toggle.
            fun heart() = list.findViewById<RecyclerView>(R.id.productsRV).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.prodNameTV).text.toString() == "Cheddar Cheese" }.findViewById<View>(R.id.heartIV) }
            // The first tap must add the product to the wishlist with a message, and the second
            // must remove it with another.
            heart().performClick()
            waitFor { buyer()["wishlist"].asJsonArray.contains(id) && list.shownTexts().contains("Added to your favourites") }
            heart().performClick()
            waitFor { !buyer()["wishlist"].asJsonArray.contains(id) && list.shownTexts().contains("Removed from your favourites") }
        } finally {
            buyer().add("wishlist", saved)
        }
    }

    @Test
    fun wishlistsByShopOpenTheirItemsAndAListIsDeleted() {
        val config = server.state().getAsJsonObject("config")
        val saved = buyer()["wishlist"].deepCopy()
        // With products grouped by shop, the shops list shows one wishlist per shop.
        config.addProperty("group_favorite_products_by_shop", true)
        try {
            signIn()
            val tabs = open(Intent(app, WishListTabActivity::class.java))
            val product = server.state().getAsJsonArray("products").map { it.asJsonObject }.first { it["selprod_id"].asString == saved.asJsonArray[0].asString }
            val shop = server.state().getAsJsonArray("shops").map { it.asJsonObject }.first { it["shop_id"].asString == product["shop_id"].asString }
            lateinit var lists: RecyclerView
            // The lateinit is set inside the wait, so the last lookup is kept for use after it.
            waitFor { lists = tabs.findViewById(R.id.shopsRV); lists.childCount > 0 && tabs.shownTexts().contains(shop["shop_name"].asString) }
            lists.getChildAt(0).performClick()
            var next: Intent? = null
            waitFor { if (next?.component == null) next = shadowOf(tabs).nextStartedActivity; next?.component != null }
            val items = open(next!!)
            waitFor { items.shownTexts().contains(product["product_name"].asString) }

            // Removing the shop's list must take its product out of the buyer's wishlist.
            lists.getChildAt(0).findViewById<View>(R.id.removeIB).performClick()
            waitFor { buyer()["wishlist"].asJsonArray.none { it.asString == product["selprod_id"].asString } }
        } finally {
            config.addProperty("group_favorite_products_by_shop", false)
            buyer().add("wishlist", saved)
        }
    }
}
