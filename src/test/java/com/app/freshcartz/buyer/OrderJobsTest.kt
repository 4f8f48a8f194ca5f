/*
 * Drives the buyer's order screens end to end under Robolectric against the server from Api. Each
 * test copies a seed order into the server's state, finds it through My orders' search, then
 * clicks through detail, tracking, map, reorder, review, cancel and return screens. The copied
 * JsonObject is the very object the server holds, so the test's edits to it (dropping or adding a
 * driver) are what the server answers next, and the asserts read the server's changes back through
 * it. Screens are chained by popping each activity's next started intent and opening it, and
 * waitFor polls until asynchronous loads land.
 */
package com.app.freshcartz.buyer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.app.freshcartz.buyer.ui.uiControllers.orderController.MyOrdersActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderMapViewActivity
import com.google.android.gms.internal.maps.zze
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonObject
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderRequestActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.fragments.ReturnRequestFragment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Orders, detail, tracking, the map route, buy again, review; cancellations; returns. */
/** A tall screen, so that every row of the order screens lays out. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest : Api() {

    /**
     * Kept on the companion because JUnit makes a new instance per test method, so the count goes
     * on across tests and every copied order gets its own id (J13-1, J13-2, ...).
     */
    companion object { var copies = 0 }

    /** A new order of the buyer's, copied from a seed order (so the seed's own stay as they are). */
    private fun copyOrder(from: String): JsonObject {
        // Pre-increment, so the first copy is numbered 1.
        val n = ++copies
        // first throws NoSuchElementException if no seed order has that id; deepCopy keeps the
        // edits below off the seed.
        val ord = server.state().getAsJsonArray("orders").map { it.asJsonObject }.first { it["order_id"].asString == from }.deepCopy()
        ord.addProperty("order_id", "J13-$n")
        // k runs across every shop's items, so op_ids are unique within the order: with n = 2 the
        // first three items get 913020, 913021, 913022.
        var k = 0
        for (so in ord.getAsJsonArray("shops")) for (it in so.asJsonObject.getAsJsonArray("items"))
            it.asJsonObject.addProperty("op_id", (913000 + n * 10 + k++).toString())
        server.state().getAsJsonArray("orders").add(ord)
        return ord
    }

    /**
     * Only the first shop is looked at; i indexes that shop's items.
     */
    private fun item(ord: JsonObject, i: Int = 0) = ord.getAsJsonArray("shops")[0].asJsonObject.getAsJsonArray("items")[i].asJsonObject

    private fun rows(a: Activity, id: Int): RecyclerView {
        val rv = a.findViewById<RecyclerView>(id)
        // A list fills in after its data loads, so callers get it only once at least one row is
        // laid out.
        waitFor { rv.childCount > 0 }
        return rv
    }

    /** My orders, searched for one order, then its row opened. */
    private fun openOrder(orderId: String): Activity {
        signIn()
        val orders = open(Intent(RuntimeEnvironment.getApplication(), MyOrdersActivity::class.java))
        rows(orders, R.id.recyclerview)
        orders.findViewById<SearchView>(R.id.searchView).setQuery(orderId, true)
        // The trailing hyphen keeps ids apart: searching J13-1 does not accept a row reading
        // "#J13-10-...", since it lacks "#J13-1-".
        waitFor { orders.shownTexts().any { it.contains("#$orderId-") } }
        // Row 0 is the one match the search left.
        orders.findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0).performClick()
        val detail = open(shadowOf(orders).nextStartedActivity)
        waitFor { detail.shownTexts().contains("Order summary") }
        return detail
    }

    /** Play services' side of a map object: a proxy of [type] recording the app's calls (name, first argument) in
     *  [calls], keeping a marker's position or a line's points, and answering with proxies where it returns interfaces. */
    private fun <T> mapsDelegate(type: Class<T>, calls: MutableList<Pair<String, Any?>>, start: Any? = null): T {
        // Starts as the position or points of the options that created this object, so a getter
        // answers correctly even before any setter is called.
        var held = start
        return type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, a ->
            val arg = a?.firstOrNull().also { calls += m.name to it }
            when {
                m.name == "setPosition" || m.name == "setPoints" -> { held = arg; null }
                m.name == "getPosition" || m.name == "getPoints" -> held
                // A method returning an interface gets a fresh proxy logging into the same list,
                // so markers and polylines made through the map record their calls too.
                m.returnType.isInterface -> mapsDelegate(m.returnType, calls, (arg as? MarkerOptions)?.position ?: (arg as? PolylineOptions)?.points)
                // Primitive results get that type's default through a new one-element array: 0 for
                // int, false for boolean. Other object results are null.
                m.returnType.isPrimitive && m.returnType != Void.TYPE -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(m.returnType, 1), 0)
                else -> null
            }
        })
    }

    @Test
    fun ordersDetailTrackingMapBuyAgainAndReview() {
        // O900 is the seed whose order reads "Delivered" and totals $13.18, as asserted below.
        val ord = copyOrder("O900")
        val id = ord["order_id"].asString
        // With no driver on the first shop, tracking starts without delivery details.
        ord.getAsJsonArray("shops")[0].asJsonObject.remove("driver")
        val detail = openOrder(id)
        val shown = detail.shownTexts()
        // The shown texts are the failure message, so a failed check prints what the screen held.
        assertTrue(shown.toString(), shown.containsAll(listOf(id, "Delivered", "Red Apples", "Bananas", "Total", "$13.18")))

        // Only after the summary fragment's rows are laid out do its buttons answer.
        val summary = (detail as OrderDetailActivity).summmaryFargment!!.requireView()
        waitFor { summary.findViewById<RecyclerView>(R.id.rv_order_summary).childCount > 0 }
        summary.findViewById<View>(R.id.txt_order_status).performClick()
        val tracking = open(shadowOf(detail).nextStartedActivity)
        val history = rows(tracking, R.id.rv_track_order_summary)
        waitFor { tracking.shownTexts().containsAll(listOf("Payment pending", "In process", "Shipped", "Delivered")) }
        // No driver yet: no delivery details; once the shop gives one, a refresh shows who and how to call.
        assertTrue(tracking.shownTexts().none { it.startsWith("Delivery") })
        val driver = JsonObject().apply { addProperty("user_id", "202"); addProperty("user_name", "Eve Rider"); addProperty("user_phone", "+1 217 555 0142") }
        // ord is the server's own object, so the refresh below is served the new driver.
        ord.getAsJsonArray("shops")[0].asJsonObject.add("driver", driver)
        (tracking as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { tracking.shownTexts().containsAll(listOf("Delivery details", "Delivery partner : ", "Eve Rider", "Mobile number : ", "+1 217 555 0142")) }
        // A pull to refresh while offline leaves the tracking and its pull-to-refresh on screen, to be pulled again later.
        tracking.offline {
            (tracking as SwipeRefreshLayout.OnRefreshListener).onRefresh()
            // Checked right after the refresh call inside offline: the failed reload left the
            // earlier texts on screen.
            assertTrue(tracking.shownTexts().containsAll(listOf("Delivery details", "Eve Rider", "Delivered")))
            assertTrue(tracking.findViewById<View>(R.id.swipe).isShown)
        }

        // The map button shows on the history; a tap opens the live map of this order's route and driver.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The map button sits on the first history row.
        val mapButton = history.getChildAt(0).findViewById<View>(R.id.img_navigate)
        assertTrue(mapButton.isShown)
        mapButton.performClick()
        val mapIntent = shadowOf(tracking).nextStartedActivity
        val map = open(mapIntent) as OrderMapViewActivity
        // The map is opened for the driver added above, "202".
        assertEquals("202", mapIntent.getStringExtra("staffId"))
        val from = map.locFromTo!!.source; val to = map.locFromTo!!.destination
        val shop = server.state().getAsJsonArray("shops").map { it.asJsonObject }.first { it["shop_id"].asString == "1" }
        // Compared as strings: the screen keeps the shop's and address's coordinates as the
        // server's text.
        assertEquals(listOf(shop["shop_latitude"].asString, shop["shop_longitude"].asString), listOf(from.latitude, from.longitude))
        assertEquals(listOf(ord.getAsJsonObject("shipping_address")["ua_latitude"].asString, ord.getAsJsonObject("shipping_address")["ua_longitude"].asString), listOf(to.latitude, to.longitude))
        // Play services, the map's host, hands the screen its map: the route drawn runs from the shop to the address.
        val calls = mutableListOf<Pair<String, Any?>>()
        // The factories and the map all log into the one calls list, so the waits below see every
        // call the screen makes, including the car marker's moves.
        CameraUpdateFactory.zza(mapsDelegate(ICameraUpdateFactoryDelegate::class.java, calls))
        BitmapDescriptorFactory.zza(mapsDelegate(zze::class.java, calls))
        map.onMapReady(GoogleMap(mapsDelegate(IGoogleMapDelegate::class.java, calls)))
        waitFor { calls.any { it.first == "addMarker" } }
        // The first polyline the screen adds is taken as the route.
        val route = (calls.first { it.first == "addPolyline" }.second as PolylineOptions).points
        // Route ends are rounded to five decimals before comparing: 39.781234567 becomes
        // round(3978123.4567) / 1e5 = 39.78123.
        assertEquals(listOf(from.latitude, from.longitude, to.latitude, to.longitude).map { it.toDouble() },
            listOf(route.first().latitude, route.first().longitude, route.last().latitude, route.last().longitude).map { Math.round(it * 1e5) / 1e5 })
        // The driver app writes the driver's position: the car marker moves there.
        val driverAt = LatLng(39.7901, -89.6402)
        // Written straight to the database path the map screen watches for driver "202".
        FirebaseDatabase.getInstance().reference.child("online_drivers").child("202").setValue(mapOf("lat" to driverAt.latitude, "lng" to driverAt.longitude))
        // The car is the marker moved last; null until any setPosition call.
        fun car() = calls.lastOrNull { it.first == "setPosition" }?.second as LatLng?
        waitFor { car()?.let { Math.abs(it.latitude - driverAt.latitude) + Math.abs(it.longitude - driverAt.longitude) < 1e-9 } == true }

        val sel = item(ord)["selprod_id"].asString
        // Sums that product's quantities over every cart line of user "5"; 0 when the user has no
        // cart.
        fun inCart() = server.cartOf("5")?.getAsJsonArray("items")?.filter { it.asJsonObject["selprod_id"].asString == sel }?.sumOf { it.asJsonObject["quantity"].asInt } ?: 0
        val before = inCart()
        summary.findViewById<View>(R.id.relative_reorder).performClick()
        // Any rise counts, so a reorder that merges into an existing line passes too.
        waitFor { inCart() > before }

        (detail as OrderDetailActivity).itemFragment!!.requireView().findViewById<View>(R.id.relative_review).performClick()
        val review = open(shadowOf(detail).nextStartedActivity)
        val bars = listOf(R.id.product_rating_bar, R.id.rating_shipping, R.id.rating_stock_availabilty, R.id.rating_package_qly).map { review.findViewById<RatingBar>(it) }
        // A first try without a title is refused on screen and sends nothing; the next try sends only its own ratings.
        val reviews = server.state().getAsJsonArray("product_reviews").size()
        bars.forEach { it.rating = 1f }
        review.findViewById<View>(R.id.btn_submit).performClick()
        // Read at once after the click: the refusal is a toast shown before any request.
        assertEquals("Please add a title", ShadowToast.getTextOfLatestToast())
        review.findViewById<EditText>(R.id.edt_title).setText("Crisp")
        review.findViewById<EditText>(R.id.edt_description).setText("Fresh apples")
        bars.forEach { it.rating = 5f }
        review.findViewById<View>(R.id.btn_submit).performClick()
        // The review screen finishes only after the server accepts.
        waitFor { review.isFinishing }
        assertEquals("Thanks for your review", ShadowToast.getTextOfLatestToast())
        assertEquals(reviews + 1, server.state().getAsJsonArray("product_reviews").size())
        val stored = server.state().getAsJsonArray("product_reviews").last().asJsonObject
        assertEquals("Crisp", stored["spreview_title"].asString)
        // The stored rating is the second try's 5, not the refused try's 1.
        assertEquals("5", stored["prod_rating"].asString)
        // The server marks the ordered item with the new review's id, seen through the shared ord
        // object.
        assertEquals(stored["spreview_id"].asString, item(ord)["reviewed"].asString)
    }

    /** A reason screen (cancel or return): picks row [i], types [text] and submits. */
    private fun submitReason(a: Activity, i: Int, text: String) {
        // Tapping a reason row opens its message box and submit button.
        rows(a, R.id.recyclerview_cancel).getChildAt(i).performClick()
        // The row is found again rather than kept, as picking a reason redraws the list.
        waitFor { a.findViewById<RecyclerView>(R.id.recyclerview_cancel).getChildAt(i).findViewById<View>(R.id.relative_submit).isShown }
        val shown = a.findViewById<RecyclerView>(R.id.recyclerview_cancel).getChildAt(i)
        shown.findViewById<EditText>(R.id.message).setText(text)
        shown.findViewById<View>(R.id.btnsubmit).performClick()
    }

    /**
     * Read fresh on each call, so sizes taken before and after an action can be compared.
     */
    private fun cancels() = server.state().getAsJsonArray("cancel_requests").map { it.asJsonObject }

    /** The whole order cancelled from its summary; the request listed and its details shown. */
    @Test
    fun cancelOrderThenRequestListedAndShown() {
        val id = copyOrder("O910")["order_id"].asString
        val detail = openOrder(id) as OrderDetailActivity
        val summary = detail.summmaryFargment!!.requireView()
        summary.findViewById<View>(R.id.relative_cancel).performClick()
        // Kept so the cancel screen's result can be handed back to this detail screen below.
        val asked = shadowOf(detail).nextStartedActivity
        val cancel = open(asked)
        // Row 1 is the "Delivery is too late" reason, as the assert below shows.
        submitReason(cancel, 1, "Found it cheaper")
        waitFor { cancel.isFinishing }
        val q = cancels().last()
        assertEquals(listOf(id, "Delivery is too late", "Found it cheaper"), listOf(q["order_id"].asString, q["reason"].asString, q["message"].asString))
        // Robolectric does not hand back results by itself; once this one arrives, the detail
        // hides its cancel button.
        shadowOf(detail).receiveResult(asked, shadowOf(cancel).resultCode, shadowOf(cancel).resultIntent)
        waitFor { !summary.findViewById<View>(R.id.relative_cancel).isShown }

        val requests = open(Intent(RuntimeEnvironment.getApplication(), OrderRequestActivity::class.java))
        val list = rows(requests, R.id.rv_order_cancel_request)
        // Waits for the request row's text to show the order id, the reason and the pending
        // status.
        waitFor { requests.shownTexts().containsAll(listOf(id, "Reason : Delivery is too late", "Status : Pending")) }
        list.getChildAt(0).findViewById<View>(R.id.lay_cancel_item).performClick()
        val shown = open(shadowOf(requests).nextStartedActivity)
        // The details screen prints each value after a colon, and it lists the order's product.
        waitFor { shown.shownTexts().containsAll(listOf(":$id", ":Delivery is too late", ":Found it cheaper", ":Pending", "Whole Milk")) }
    }

    /**
     * One product cancelled from the items tab: an empty comment shows the code's message and sends nothing; once the
     * shop has shipped, the server's refusal is shown; back in process, the product's request is stored.
     */
    @Test
    fun cancelProductCommentAndRefusal() {
        val ord = copyOrder("O910")
        val id = ord["order_id"].asString
        val detail = openOrder(id) as OrderDetailActivity
        detail.itemFragment!!.requireView().findViewById<View>(R.id.relative_cancel).performClick()
        val cancel = open(shadowOf(detail).nextStartedActivity)
        val before = cancels().size
        // An empty comment is refused on screen.
        submitReason(cancel, 0, "")
        assertEquals("Please enter a message", ShadowToast.getTextOfLatestToast())
        // Runs any work the click posted, so the count check below would see a request sent late.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, cancels().size)

        // The same row, still open, is reused for both retries.
        val row = cancel.findViewById<RecyclerView>(R.id.recyclerview_cancel).getChildAt(0)
        row.findViewById<EditText>(R.id.message).setText("Not needed")
        // The server's status for this order is changed between tries; the same submit then gets
        // the server's refusal.
        server.setOrderStatus(id, "2", 3)
        row.findViewById<View>(R.id.btnsubmit).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "This order can no longer be cancelled" }
        // A refused request adds nothing to the server's list.
        assertEquals(before, cancels().size)

        server.setOrderStatus(id, "2", 2)
        row.findViewById<View>(R.id.btnsubmit).performClick()
        waitFor { cancel.isFinishing }
        // The stored request names the product's op_id, not just the order.
        assertEquals(item(ord)["op_id"].asString, cancels().last()["op_id"].asString)
    }

    /** A return requested for a delivered product, listed, its messages read and added to, then withdrawn. */
    @Test
    fun returnRequestMessagesAndWithdraw() {
        val ord = copyOrder("O900")
        val id = ord["order_id"].asString
        val detail = openOrder(id) as OrderDetailActivity
        detail.itemFragment!!.requireView().findViewById<View>(R.id.relative_return).performClick()
        val ret = open(shadowOf(detail).nextStartedActivity)
        submitReason(ret, 0, "Bruised")
        waitFor { ret.isFinishing }
        val q = server.state().getAsJsonArray("return_requests").map { it.asJsonObject }.last()
        // The first reason row is "Damaged item", and the request is for one unit.
        assertEquals(listOf(item(ord)["op_id"].asString, "Damaged item", "1"), listOf(q["op_id"].asString, q["reason"].asString, q["qty"].asString))
        // The app then opens the whole order (no shop id), whose item can no longer be returned.
        val after = open(shadowOf(ret).nextStartedActivity) as OrderDetailActivity
        // The order opens once, though picking the reason redrew the list.
        assertEquals(0, generateSequence { shadowOf(ret).nextStartedActivity }.count { it.component?.className == OrderDetailActivity::class.java.name })
        waitFor { after.shownTexts().containsAll(listOf(id, "Red Apples")) }
        // Disabled, not hidden: the item shows but can't be returned twice.
        assertTrue(!after.itemFragment!!.requireView().findViewById<View>(R.id.relative_return).isEnabled)

        val requests = open(Intent(RuntimeEnvironment.getApplication(), OrderRequestActivity::class.java)) as OrderRequestActivity
        // The requests screen hosts its return list in a ReturnRequestFragment; the first one is
        // used.
        val tab = requests.supportFragmentManager.fragments.filterIsInstance<ReturnRequestFragment>()[0].requireView()
        // The list may not exist yet while the fragment loads, so a missing view counts as no
        // rows.
        waitFor { (tab.findViewById<RecyclerView>(R.id.rv_order_cancel_request)?.childCount ?: 0) > 0 }
        tab.findViewById<RecyclerView>(R.id.rv_order_cancel_request).getChildAt(0).performClick()
        val shown = open(shadowOf(requests).nextStartedActivity)
        // Shows the request's id, product, reason and pending status.
        waitFor { shown.shownTexts().containsAll(listOf(q["id"].asString, "Red Apples", "Damaged item", "Pending")) }

        shown.findViewById<View>(R.id.btnMessages).performClick()
        val chat = open(shadowOf(shown).nextStartedActivity)
        // The message typed with the return request opens the chat.
        waitFor { chat.shownTexts().contains("Bruised") }
        chat.findViewById<EditText>(R.id.edchatbox).setText("Photo on the way")
        chat.findViewById<View>(R.id.btnSend).performClick()
        // A sent message clears the box and joins the thread.
        waitFor { chat.findViewById<EditText>(R.id.edchatbox).text.isEmpty() && chat.shownTexts().contains("Photo on the way") }
        // q is the server's object, so its messages array holds what was just sent.
        assertEquals("Photo on the way", q.getAsJsonArray("messages").last().asJsonObject["orrmsg_msg"].asString)

        shown.findViewById<View>(R.id.btnWithdrawRequest).performClick()
        // Withdrawing asks first; the dialog's yes button confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesBT).performClick()
        waitFor { shown.shownTexts().contains("Withdrawn") }
        // The server's copy of the request holds the status the screen now shows as Withdrawn.
        assertEquals(3, q["status"].asInt)
    }
}
