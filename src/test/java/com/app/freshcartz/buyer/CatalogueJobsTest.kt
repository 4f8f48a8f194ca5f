/*
 * Drives the buyer app's catalogue screens under Robolectric against the test server's state: each
 * test signs in, opens screens and waits on what they show. A screen started by a click is read
 * with shadowOf(...).nextStartedActivity and then opened. Results are handed back with
 * receiveResult, because no real activity stack runs here. Several tests change the live server
 * state (page size, a product's brand or description, seeded shops, the wishlist, the cart) and
 * set it back, some in finally blocks and others at the end of the test, so later tests see the
 * seeded data. The private helpers at the end walk view trees to find texts, click the nearest
 * clickable ancestor and count visible lines.
 */
package com.app.freshcartz.buyer

import android.app.Activity
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.CategoryProductsActivity
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.filter.FilterActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductsActivity
import com.app.freshcartz.buyer.ui.uiControllers.brandsController.BrandsActivity
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.FindStoreActivity
import com.app.freshcartz.buyer.ui.uiControllers.shopsController.ShopDetailActivity
import com.app.freshcartz.buyer.utils.PrefStore
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import android.widget.ListView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar

/** Catalogue: categories, brands, search, product detail, shops. */
@RunWith(RobolectricTestRunner::class)
class CatalogueJobsTest : Api() {

    /**
     * Walks from categories to their products, then to sub-category tabs, then to the sort filter,
     * and finally to the combined category, brand and price filter on the Fruits page.
     */
    @Test
    fun categoriesOpenTheirProductsAndTheFilterSortsThem() {
        val home = signIn()
        savedLocation(home)
        // The click only starts the category screen; nextStartedActivity hands its intent over to
        // be opened.
        home.findViewById<View>(R.id.btn_category).performClick()
        val cats = open(shadowOf(home).nextStartedActivity)
        waitFor { cats.shownTexts().containsAll(listOf("Fruits & Vegetables", "Dairy & Bakery", "Beverages")) }
        val list = cats.findViewById<ExpandableListView>(R.id.list)
        // Clicking group 0 expands it, so its children Fruits and Vegetables join the shown texts.
        list.performItemClick(list.getChildAt(0), 0, 0)
        waitFor { cats.shownTexts().containsAll(listOf("Fruits", "Vegetables")) }
        // clickUp climbs from the label to the nearest view with a click listener, since the label
        // itself may have none.
        cats.textView("Fruits").clickUp()
        val fruits = shadowOf(cats).nextStartedActivity
        // Fruits opens the plain product list, not the tabbed category screen.
        assertEquals(ProductsActivity::class.java.name, fruits.component!!.className)
        val products = open(fruits)
        waitFor { products.shownTexts().contains("Red Apples") }
        // Carrots belong to Vegetables, so their absence shows the list is limited to Fruits.
        assertFalse(products.shownTexts().contains("Carrots"))

        // Vegetables has sub-categories of its own: it opens them as tabs, each listing its products.
        cats.textView("Vegetables").clickUp()
        val veg = open(shadowOf(cats).nextStartedActivity) as CategoryProductsActivity
        val vegTabs = veg.findViewById<TabLayout>(R.id.tabLayout_cat)
        val pager = veg.findViewById<ViewPager>(R.id.viewpager)
        // The page the pager shows (it scrolls to the selected tab's page on a device; nothing draws here).
        fun page() = (0 until pager.childCount).map { pager.getChildAt(it) }.sortedBy { it.left }[pager.currentItem]
            .allViews().filterIsInstance<TextView>().map { it.text.toString() }
        // page() sorts the pager's children by their left edge and takes the one at currentItem,
        // since child order need not match page order; two tabs plus Tomatoes means the first page
        // has loaded.
        waitFor { vegTabs.tabCount == 2 && page().contains("Tomatoes") }
        assertEquals(listOf("Salad vegetables", "Root vegetables"), (0..1).map { vegTabs.getTabAt(it)!!.text.toString() })
        assertFalse(page().contains("Carrots"))
        // Selecting tab 1 moves currentItem, so page() then reads the Root vegetables page.
        vegTabs.getTabAt(1)!!.select()
        waitFor { page().contains("Carrots") && !page().contains("Tomatoes") }

        // Opened straight from an intent: category 1 with is_last_child false gives the tabbed
        // screen on Fruits, where the filter button is.
        val tabs = open(Intent(home, CategoryProductsActivity::class.java)
            .putExtra("catgeory_id", "1").putExtra("is_last_child", false).putExtra("prodcat_id", "0"))
        waitFor { tabs.shownTexts().contains("Red Apples") }
        tabs.findViewById<View>(R.id.fab_btn).performClick()
        val f = shadowOf(tabs).nextStartedActivity
        assertEquals(FilterActivity::class.java.name, f.component!!.className)
        val filter = open(f)
        val names = filter.findViewById<RecyclerView>(R.id.filter_recycler)
        // Four filter rows; row 3 reveals the sort choices, reached through the first clickable
        // view inside it.
        waitFor { names.adapter?.itemCount == 4 }
        names.findViewHolderForAdapterPosition(3)!!.itemView.allViews().first { it.hasOnClickListeners() }.performClick()
        waitFor { filter.shownTexts().contains("Price: low to high") }
        (filter.textView("Price: low to high").parent as View).findViewById<View>(R.id.btn_radio).performClick()
        // The radio button sits in the same parent as its label; Apply then finishes the filter
        // with its result set.
        filter.findViewById<View>(R.id.btnApply).performClick()
        assertTrue(filter.isFinishing)
        assertEquals("price_asc", shadowOf(filter).resultIntent.getStringExtra("shortType"))
        // Robolectric does not carry the result back by itself, so the filter's intent is
        // delivered to the tabs screen by hand.
        shadowOf(tabs).receiveResult(f, Activity.RESULT_OK, shadowOf(filter).resultIntent)
        // Holds only when Bananas is listed before Red Apples; if Red Apples were missing, indexOf
        // gives -1 and the range 0 until -1 is empty, so the wait keeps failing.
        waitFor { tabs.shownTexts().indexOf("Bananas") in 0 until tabs.shownTexts().indexOf("Red Apples") }
        // The no-product label is looked up by key, so a sorted list must still show products.
        assertFalse(tabs.shownTexts().contains(label("buyerapp_no_product_found")))

        // Category, brand and price: Bananas are made SunSip's here, so only the brand filter drops them.
        val bananas = server.state().getAsJsonArray("products")[2].asJsonObject.apply { addProperty("brand_id", "3") }
        try {
            tabs.findViewById<View>(R.id.fab_btn).performClick()
            val f2 = shadowOf(tabs).nextStartedActivity
            val again = open(f2)
            // tab(i) clicks the first clickable view in filter row i, the same way the sort row
            // was opened.
            fun tab(i: Int) = again.findViewById<RecyclerView>(R.id.filter_recycler).findViewHolderForAdapterPosition(i)!!
                .itemView.allViews().first { it.hasOnClickListeners() }.performClick()
            waitFor { again.shownTexts().contains("Fruits & Vegetables") }
            // Ticks the box of the first category group, Fruits & Vegetables; tab 2 then lists
            // brands.
            again.findViewById<ExpandableListView>(R.id.expandable_filter).getChildAt(0).findViewById<View>(R.id.selectCB).performClick()
            tab(2)
            waitFor { again.shownTexts().contains("GreenFarm") }
            (again.textView("GreenFarm").parent as View).findViewById<View>(R.id.chek_box).performClick()
            tab(1)
            val bar = again.findViewById<CrystalRangeSeekbar>(R.id.sbPrice)
            // Touch positions depend on the bar's width, so it must be laid out before any event
            // is built.
            waitFor { bar.width > 0 }
            // The bar spans Fruits' prices, 2 to 9: the max thumb is dragged from 7 to 4.
            val r = 10 * again.resources.displayMetrics.density
            // Maps a price v to x = r + (v - 2) / 7 * (width - 2r), with y fixed at r; for a 700
            // px bar at density 1, r is 10, so 7 lands at 10 + 5/7 * 680 ≈ 495.7 and 4 at 10 + 2/7
            // * 680 ≈ 204.3.
            fun touch(action: Int, v: Float) = bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, r + (v - 2) / 7 * (bar.width - 2 * r), r, 0))
            touch(MotionEvent.ACTION_DOWN, 7f); touch(MotionEvent.ACTION_MOVE, 4f); touch(MotionEvent.ACTION_UP, 4f)
            again.findViewById<View>(R.id.btnApply).performClick()
            // The filter's result carries the chosen category ids, brand ids and maximum price;
            // GreenFarm's check box must come back as brand 1 and the drag as PriceMax 4.
            val result = shadowOf(again).resultIntent
            // ArrayListCat holds "1" once, though Apply's own log line calls getSelectedcats before the extra does.
            assertEquals(listOf(listOf("1"), listOf("1"), "4"), listOf(result.getStringArrayListExtra("ArrayListCat"),
                result.getStringArrayListExtra("ArrayListBrand"), result.getStringExtra("PriceMax")))
            // Delivers the filter's own result code along with its intent.
            shadowOf(tabs).receiveResult(f2, shadowOf(again).resultCode, result)
            // Counted from the adapter rather than shown texts, so rows off screen or not yet
            // drawn still count.
            waitFor { tabs.findViewById<RecyclerView>(R.id.recyclerview_cat_product).adapter?.itemCount == 1 }
            assertTrue(tabs.shownTexts().contains("Red Apples"))
            assertFalse(tabs.shownTexts().contains("Bananas"))
        } finally {
            // Runs even when an assertion fails, so the shared state keeps Bananas under brand 1.
            bananas.addProperty("brand_id", "1")
        }
    }

    /**
     * With page_size set to 3, the Fruits page first loads three products, and scrolling the list
     * must fetch the fourth.
     */
    @Test
    fun scrollingACategoryPageLoadsTheNextPage() {
        val home = signIn()
        val config = server.state().getAsJsonObject("config")
        // The config object is live server state, so the change applies to the next request;
        // finally sets it back to 10.
        config.addProperty("page_size", "3")
        try {
            val tabs = open(Intent(home, CategoryProductsActivity::class.java)
                .putExtra("catgeory_id", "1").putExtra("is_last_child", false).putExtra("prodcat_id", "0"))
            // Nullable lookups let the wait poll before the list or its adapter exists, returning
            // null instead of throwing.
            fun fruits() = tabs.findViewById<RecyclerView?>(R.id.recyclerview_cat_product)?.adapter?.itemCount
            waitFor { fruits() == 3 }
            // The scroll is the only action between the two waits, so it is what must bring the
            // count from 3 to 4.
            tabs.findViewById<RecyclerView>(R.id.recyclerview_cat_product).scrollBy(0, 300)
            waitFor { fruits() == 4 }
        } finally {
            config.addProperty("page_size", "10")
        }
    }

    /**
     * Opens the brand list, then DailyDairy's products: three of them, none marked out of stock.
     */
    @Test
    fun brandsListTheirProducts() {
        val home = signIn()
        val brands = open(Intent(home, BrandsActivity::class.java))
        waitFor { brands.shownTexts().containsAll(listOf("GreenFarm", "DailyDairy", "SunSip")) }
        brands.textView("DailyDairy").clickUp()
        val list = open(shadowOf(brands).nextStartedActivity)
        waitFor { list.shownTexts().contains("Whole Milk") }
        assertTrue(list.shownTexts().contains("Cheddar Cheese"))
        // The out-of-stock text comes from the server's English labels by key, so the check
        // follows whatever label the app shows.
        assertFalse(list.shownTexts().contains(label("buyerapp_out_of_stock")))
        assertEquals(3, list.findViewById<RecyclerView>(R.id.productsRV).adapter!!.itemCount)
    }

    /**
     * Covers the search box: live suggestions while typing, a search with results, and one with
     * none.
     */
    @Test
    fun typingSuggestsProductsAndASearchListsThemOrShowsTheEmptyState() {
        val home = signIn()
        savedLocation(home)
        val search = home.findViewById<AutoCompleteTextView>(R.id.search)
        search.setText("juice")
        // Both a missing adapter and an empty one are waited out, since suggestions arrive only
        // after the typed text is answered.
        waitFor { search.adapter != null && search.adapter.count > 0 }
        // Row 0 is built straight from the adapter, with a FrameLayout as its parent, since no
        // dropdown is drawn here.
        val row = search.adapter.getView(0, null, android.widget.FrameLayout(home))
        assertEquals("Orange Juice", row.findViewById<TextView>(R.id.prodNameTV).text.toString())
        assertEquals("$2.49", row.findViewById<TextView>(R.id.priceTV).text.toString())
        search.setText("apples")
        // The Done action starts the results screen, read next as the home screen's started
        // activity.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val found = open(shadowOf(home).nextStartedActivity)
        waitFor { found.shownTexts().contains("Red Apples") }
        assertFalse(found.shownTexts().contains("Bananas"))
        // With results the no-data layout is GONE; for durian below it must turn VISIBLE with the
        // no-data label.
        assertEquals(View.GONE, found.findViewById<View>(R.id.nodataLay).visibility)
        search.setText("durian")
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val none = open(shadowOf(home).nextStartedActivity)
        waitFor { none.findViewById<View>(R.id.nodataLay).visibility == View.VISIBLE && none.shownTexts().contains(label("buyerapp_caption_no_data_found")) }
    }

    /**
     * Lists shops near Springfield, toggles Corner Dairy as a favourite and opens its detail, then
     * moves away and back to check the list is rebuilt.
     */
    @Test
    fun findAStoreListsShopsAndMarksOneFavourite() {
        val shops = shopListing()
        val user = buyer()
        // A user without a favorite_shops array counts as not having shop 2, so the check works
        // from either starting state.
        val before = user.getAsJsonArray("favorite_shops")?.map { it.asString }?.contains("2") ?: false
        (shops.textView("Corner Dairy").parent.parent as View).findViewById<View>(R.id.fillIB).performClick()
        // Waits for the flag to differ from before, so the click may add or remove shop 2.
        waitFor { (user.getAsJsonArray("favorite_shops")?.map { it.asString }?.contains("2") ?: false) != before }
        shops.textView("Corner Dairy").clickUp()
        // Only the started intent is checked; the shop screen is not opened here.
        assertEquals(ShopDetailActivity::class.java.name, shadowOf(shops).nextStartedActivity.component!!.className)

        // Moved to an area with no shops, the list gives way to delivery cities; moved back, the shops show again.
        fun moveTo(lat: String, lng: String) {
            // Clicking the address starts the location screen for a result, whose intent is needed
            // to answer it.
            shops.findViewById<View>(R.id.addressTV).performClick()
            val location = shadowOf(shops).nextStartedActivityForResult.intent
            // Writes coordinates and radius to preferences, then an empty OK result brings the
            // listing back to read them.
            PrefStore(shops).apply { saveString("location_laitude", lat); saveString("location_longitude", lng); saveString("location_radius", "50") }
            shadowOf(shops).receiveResult(location, Activity.RESULT_OK, Intent())
        }
        // A point far from the seeded shops: the no-location text shows and Green Grocer leaves
        // the list.
        moveTo("40.4168", "-3.7038")
        waitFor { shops.findViewById<View>(R.id.nolocTV).isShown && !shops.shownTexts().contains("Green Grocer") }
        // Back among more shops than the screen holds, pulled to refresh and scrolled before the answer comes, the list
        // binds no shop that is gone; the answer lists the shops again.
        val seeded = server.state().getAsJsonArray("shops")
        // Six extra shops, ids 3 to 8, each a deep copy of the first seeded shop, so changing
        // their id and name leaves the original alone.
        val more = (3..8).map { n -> seeded[0].deepCopy().asJsonObject.apply { addProperty("shop_id", "$n"); addProperty("shop_name", "Stall $n") } }
        more.forEach(seeded::add)
        try {
            moveTo("39.7990", "-89.6440")
            waitFor { shops.shownTexts().containsAll(listOf("Green Grocer", "Corner Dairy")) }
            val swipe = shops.findViewById<SwipeRefreshLayout>(R.id.swipe_shop)
            (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            // Scrolled right after the refresh call, before its answer arrives, so rows are bound
            // while the list is reloading.
            shops.findViewById<RecyclerView>(R.id.shopsRV).scrollBy(0, 2000)
            waitFor { shops.shownTexts().containsAll(listOf("Green Grocer", "Corner Dairy")) }
        } finally {
            // Removes the six copies even after a failure, leaving the seeded shops as they were.
            more.forEach(seeded::remove)
        }
    }

    /**
     * Opens Green Grocer and works through its tabs in turn: products and cart, reviews, the
     * contact form and the policy.
     */
    @Test
    fun aShopShowsItsProductsReviewsContactFormAndPolicy() {
        val shops = shopListing()
        shops.textView("Green Grocer").clickUp()
        val shop = open(shadowOf(shops).nextStartedActivity)
        waitFor { shop.shownTexts().containsAll(listOf("Green Grocer", "Red Apples", "$8.50")) }
        assertEquals(5, shop.findViewById<RecyclerView>(R.id.productssRV).adapter!!.itemCount)

        // A product added here shows the cart badge with the cart's count.
        val itemsBefore = server.cartOf("5")?.getAsJsonArray("items")?.deepCopy()
        // Sums quantities over items, so one product with quantity 2 counts as 2; no cart or no
        // items gives 0.
        fun count() = server.cartOf("5")?.getAsJsonArray("items")?.sumOf { it.asJsonObject["quantity"].asInt } ?: 0
        shop.findViewById<RecyclerView>(R.id.productssRV).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.addtocartTV).performClick()
        waitFor { count() > 0 }
        val badge = shop.findViewById<TextView>(R.id.cartCountTV)
        // The badge is compared with at most the first two characters of the count: 7 stays 7,
        // while 123 would be compared as 12.
        waitFor { badge.isShown && badge.text.toString() == count().toString().take(2) }
        // Restores the saved items, or an empty array when there were none.
        server.cartOf("5")!!.add("items", itemsBefore ?: com.google.gson.JsonArray())

        val tabs = shop.findViewById<TabLayout>(R.id.tabLayout)

        tabs.getTabAt(1)!!.select()
        waitFor { shop.shownTexts().contains("Very fresh") }
        // Looked up again on each call, since the review row may be rebound after the click.
        fun helpful() = shop.findViewById<RecyclerView>(R.id.reviewsRV).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.helpFullTV)
        helpful().performClick()
        val review = server.state().getAsJsonArray("product_reviews")[0].asJsonObject
        // Both the server's count and the row's text must read 3, so the click reached the server
        // and the screen shows the answer.
        waitFor { review["helpful"].asString == "3" && helpful().text.toString() == "3" }

        tabs.getTabAt(2)!!.select()
        // The contact tab's views exist only once the tab is built, so the send button is polled
        // for.
        waitFor { shop.findViewById<View?>(R.id.sendBT) != null }
        val threads = server.state().getAsJsonArray("threads")
        // The thread count before sending, so exactly one new thread can be checked for.
        val count = threads.size()
        // Typed into the fields their hints name: the message, then the subject.
        shop.findViewById<TextInputLayout>(R.id.inputLayoutMsg).editText!!.setText("Are you open on holidays?")
        shop.findViewById<View>(R.id.sendBT).performClick()
        // With the subject empty, send sets the required-field error on the subject; the count
        // check below shows no thread was added by this click.
        assertEquals(label("buyerapp_app_error_field_required"), shop.findViewById<TextInputLayout>(R.id.inputLayoutSubject).error)
        shop.findViewById<TextInputLayout>(R.id.inputLayoutSubject).editText!!.setText("Opening hours")
        shop.findViewById<View>(R.id.sendBT).performClick()
        // Waits both for the new thread on the server and for the message field to be emptied.
        waitFor { threads.size() > count && shop.findViewById<EditText>(R.id.msg).text.isEmpty() }
        assertEquals(count + 1, threads.size())
        // The new thread is the last in the array and its text the last message.
        assertEquals("Opening hours", threads.last().asJsonObject["thread_subject"].asString)
        assertEquals("Are you open on holidays?", server.state().getAsJsonArray("messages").last().asJsonObject["message_text"].asString)

        tabs.getTabAt(3)!!.select()
        waitFor { shop.shownTexts().contains("Refunds within 7 days for damaged goods.") }
    }

    /**
     * Covers the product screen: options and price, reviews, wishlist, sellers, timings,
     * questions, policy, the screen beneath after a return, recently viewed rows and a long
     * description.
     */
    @Test
    fun productDetailOptionsSectionsReviewsSellersTimingsAndWishlist() {
        val home = signIn()
        // Built through Robolectric's controller rather than open(), so its lifecycle can be
        // stepped by hand after other screens are opened over it.
        val milkScreen = Robolectric.buildActivity(ProductDetailActivity::class.java, Intent(home, ProductDetailActivity::class.java).putExtra("productId", "6")).setup()
        val milk = milkScreen.get()
        waitFor { milk.shownTexts().containsAll(listOf("Sourdough Bread 1 loaf", "Buy 6 or more: 10% off")) }

        val detail = open(Intent(home, ProductDetailActivity::class.java).putExtra("productId", "1"))
        val price = detail.findViewById<TextView>(R.id.priceTV)
        // Product 1 starts at $3.99; choosing option 1 below must move it to $8.50 and 2 kg.
        waitFor { price.text.toString() == "$3.99" }
        assertTrue(detail.shownTexts().contains("Bananas"))
        detail.findViewById<View>(R.id.viewAllReview).performClick()
        val reviews = open(shadowOf(detail).nextStartedActivity)
        waitFor { reviews.shownTexts().contains("Very fresh") }
        assertFalse(reviews.shownTexts().contains(label("buyerapp_caption_no_data_found")))
        detail.findViewById<View>(R.id.optionsFL).performClick()
        // The options list lives in a popup window and is found as the first ListView inside the
        // application's latest popup.
        val options = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.allViews().filterIsInstance<ListView>().first()
        // Picks position 1, the second option, with no row view passed.
        options.performItemClick(null, 1, 1)
        waitFor { price.text.toString() == "$8.50" }
        assertEquals("2 kg", detail.findViewById<TextView>(R.id.optionText).text.toString())

        val user = buyer()
        // Whether product 2 is already wished, so the wait accepts a change either way.
        val wished = user.getAsJsonArray("wishlist").map { it.asString }.contains("2")
        detail.findViewById<View>(R.id.heartIV).performClick()
        waitFor { user.getAsJsonArray("wishlist").map { it.asString }.contains("2") != wished }

        detail.findViewById<View>(R.id.moreSellersTV).performClick()
        val sellers = open(shadowOf(detail).nextStartedActivity)
        waitFor { sellers.shownTexts().contains("Corner Dairy") }
        detail.findViewById<View>(R.id.shopAvalTV).performClick()
        val timings = open(shadowOf(detail).nextStartedActivity)
        // Missing views count as 0, so the wait holds only once the days list has rows.
        waitFor { timings.findViewById<RecyclerView>(R.id.daysRV)?.adapter?.itemCount ?: 0 > 0 }
        detail.findViewById<View>(R.id.askQuesTV).performClick()
        val ask = open(shadowOf(detail).nextStartedActivity)
        // A missing field reads as the text "null" and keeps the wait going until the seller's
        // name is filled in.
        waitFor { ask.findViewById<EditText?>(R.id.nameTo)?.text.toString() == "Green Grocer" }
        detail.findViewById<View>(R.id.returnPolicyTV).performClick()
        val policy = open(shadowOf(detail).nextStartedActivity)
        waitFor { policy.shownTexts().contains("Refunds within 7 days for damaged goods.") }

        // Back on the product screen underneath, its heart marks that product, not the one opened over it.
        val wishlist = user.getAsJsonArray("wishlist").deepCopy()
        // Steps the first screen through pause, stop, restart and resume in that order, as a
        // return to it would.
        milkScreen.pause().stop().restart().resume()
        milk.findViewById<View>(R.id.heartIV).performClick()
        // Membership of 6 must differ from the copy taken before the click.
        waitFor { user.getAsJsonArray("wishlist").map { it.asString }.contains("6") != wishlist.map { it.asString }.contains("6") }
        // Puts the saved wishlist back in place of the changed array.
        user.add("wishlist", wishlist)

        // An option picked on a recently viewed row prices that row; the similar products keep theirs.
        val again = open(Intent(home, ProductDetailActivity::class.java).putExtra("productId", "6"))
        val recent = again.findViewById<RecyclerView>(R.id.recentProductsRV)
        // Both lists must have bound rows before their first children are read.
        waitFor { recent.childCount > 0 && again.findViewById<RecyclerView>(R.id.popularProductsRV).childCount > 0 }
        val apples = recent.getChildAt(0)
        assertEquals("Red Apples", apples.findViewById<TextView>(R.id.prodNameTV).text.toString())
        // Kept so the similar products' first price can be checked as unchanged after the recent
        // row's option moves.
        val similarPrice = again.findViewById<RecyclerView>(R.id.popularProductsRV).getChildAt(0).findViewById<TextView>(R.id.priceTV).text.toString()
        val sizes = apples.findViewById<android.widget.Spinner>(R.id.optionsSP)
        // A down touch reaches the spinner before setSelection, as it would when a user opens it.
        sizes.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        sizes.setSelection(1)
        // Child 0 is read again on each poll, since the row may be rebound when its price changes.
        waitFor { recent.getChildAt(0).findViewById<TextView>(R.id.priceTV).text.toString() == "$8.50" }
        assertEquals(similarPrice, again.findViewById<RecyclerView>(R.id.popularProductsRV).getChildAt(0).findViewById<TextView>(R.id.priceTV).text.toString())

        // A description past six lines shows six, with a "More"/"Less" toggle under it.
        val cheddar = server.state().getAsJsonArray("products").map { it.asJsonObject }.first { it["selprod_id"].asString == "7" }
        // Fourteen lines joined by <br>, more than the six shown collapsed; the description is set
        // back at the end of the test.
        cheddar.addProperty("description", (1..14).joinToString("<br>") { "Line $it" })
        val long = open(Intent(home, ProductDetailActivity::class.java).putExtra("productId", "7"))
        val text = long.findViewById<TextView>(R.id.mWebView)
        val toggle = long.findViewById<TextView>(R.id.btnMoreInfo)
        // linesShown counts only lines that fit, so 6 means the view is cut short while the text
        // has more.
        waitFor { toggle.visibility == View.VISIBLE && text.linesShown() == 6 }
        assertEquals("More", toggle.text.toString())
        toggle.performClick()
        waitFor { text.linesShown() == 14 }
        assertEquals("Less", toggle.text.toString())
        toggle.performClick()
        waitFor { text.linesShown() == 6 }
        assertEquals("More", toggle.text.toString())
        cheddar.addProperty("description", "Aged cheddar.")
    }

    /** Find a store near the saved location: the shop listing it opens. */
    private fun shopListing(): Activity {
        val home = signIn()
        savedLocation(home)
        val find = open(Intent(home, FindStoreActivity::class.java))
        // Radius 50 and Springfield are typed in before searching.
        find.findViewById<EditText>(R.id.radiusET).setText("50")
        find.findViewById<EditText>(R.id.addressET).setText("Springfield")
        find.findViewById<View>(R.id.searchBT).performClick()
        // started() skips any intent outside the app's package before the listing is opened.
        val shops = open(started(find))
        waitFor { shops.shownTexts().containsAll(listOf("Green Grocer", "Corner Dairy")) }
        return shops
    }

    /** The next activity the screen started, past the permission prompt it may show first. */
    private fun started(a: Activity): Intent =
        generateSequence { shadowOf(a).nextStartedActivity }.first { it.component?.packageName == a.packageName }

    /** The lines of its text that fit in the view's height. */
    private fun TextView.linesShown() = (0 until lineCount).count { layout.getLineBottom(it) <= height - totalPaddingTop - totalPaddingBottom }

    /**
     * Lists a view and all its descendants depth first, each parent before its children; a plain
     * view gives a one-item list.
     */
    private fun View.allViews(): List<View> = if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).allViews() } else listOf(this)

    /**
     * The seeded buyer's JSON object, read live from server state so the app's changes show; first
     * throws if no user has that email.
     */
    private fun buyer() = server.state().getAsJsonArray("users").map { it.asJsonObject }.first { it["credential_email"].asString == "buyer@example.com" }

    /**
     * Texts are matched against the server's English labels by key rather than copied into the
     * test.
     */
    private fun label(key: String) = server.state().getAsJsonObject("labels").getAsJsonObject("en")[key].asString

    /** The location the location screen saves. */
    private fun savedLocation(a: Activity) {
        // Writes coordinates and address to the app's preferences, so screens that need a location
        // find one saved.
        val store = PrefStore(a)
        store.saveString("location_laitude", "39.7990")
        store.saveString("location_longitude", "-89.6440")
        store.saveString("location_address", "Springfield")
    }

    /**
     * Finds the first visible TextView whose text equals the given text exactly, searching depth
     * first from the window's decor view.
     */
    private fun Activity.textView(text: String): TextView {
        var found: TextView? = null
        fun walk(v: View) {
            // Stops once a match is found, and skips any view that is not VISIBLE together with
            // all its children, so hidden copies of a text are never matched.
            if (found != null || v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.toString() == text) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        // Fails with the shown texts listed, so the message shows what was on screen instead.
        return found ?: throw AssertionError("no \"$text\" in ${shownTexts()}")
    }

    /**
     * Clicks the nearest view, itself or an ancestor, that has a click listener.
     */
    private fun View.clickUp() {
        var v: View = this
        // Climbs while the parent is a View; if none has a listener, the topmost view reached is
        // clicked.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
    }
}
