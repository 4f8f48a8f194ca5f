package com.app.freshcartz.buyer

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.RatingBar
import android.widget.EditText
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.data.network.APIInterface
import com.app.freshcartz.buyer.ui.uiControllers.orderController.MyOrdersActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderMapViewActivity
import com.app.freshcartz.buyer.utils.DirectionsJSONParser
import com.app.yoyumm.networks.WebServiceClient
import com.google.gson.JsonObject
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderDetailActivity

/** Job 19: orders, detail, tracking, the map route, buy again, review. */
/** A tall screen, so that every row of the order screens lays out. */
@Config(qualifiers = "h2000dp")
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest : Api() {

    companion object { var copies = 0 }

    /** A new order of the buyer's, copied from a seed order (so the seed's own stay as they are). */
    private fun copyOrder(from: String): JsonObject {
        val n = ++copies
        val ord = server.state().getAsJsonArray("orders").map { it.asJsonObject }.first { it["order_id"].asString == from }.deepCopy()
        ord.addProperty("order_id", "J13-$n")
        var k = 0
        for (so in ord.getAsJsonArray("shops")) for (it in so.asJsonObject.getAsJsonArray("items"))
            it.asJsonObject.addProperty("op_id", (913000 + n * 10 + k++).toString())
        server.state().getAsJsonArray("orders").add(ord)
        return ord
    }

    private fun item(ord: JsonObject, i: Int = 0) = ord.getAsJsonArray("shops")[0].asJsonObject.getAsJsonArray("items")[i].asJsonObject

    private fun rows(a: Activity, id: Int): RecyclerView {
        val rv = a.findViewById<RecyclerView>(id)
        waitFor { rv.childCount > 0 }
        return rv
    }

    /** My orders, searched for one order, then its row opened. */
    private fun openOrder(orderId: String): Activity {
        signIn()
        val orders = open(Intent(RuntimeEnvironment.getApplication(), MyOrdersActivity::class.java))
        rows(orders, R.id.recyclerview)
        orders.findViewById<SearchView>(R.id.searchView).setQuery(orderId, true)
        waitFor { orders.shownTexts().any { it.contains("#$orderId-") } }
        orders.findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0).performClick()
        val detail = open(shadowOf(orders).nextStartedActivity)
        waitFor { detail.shownTexts().contains("Order summary") }
        return detail
    }

    @Test
    fun ordersDetailTrackingMapBuyAgainAndReview() {
        val ord = copyOrder("O900")
        val id = ord["order_id"].asString
        val detail = openOrder(id)
        val shown = detail.shownTexts()
        assertTrue(shown.toString(), shown.containsAll(listOf(id, "Delivered", "Red Apples", "Bananas", "Total", "$13.18")))

        val summary = (detail as OrderDetailActivity).summmaryFargment!!.requireView()
        waitFor { summary.findViewById<RecyclerView>(R.id.rv_order_summary).childCount > 0 }
        summary.findViewById<View>(R.id.txt_order_status).performClick()
        val tracking = open(shadowOf(detail).nextStartedActivity)
        val history = rows(tracking, R.id.rv_track_order_summary)
        waitFor { tracking.shownTexts().containsAll(listOf("Payment pending", "In process", "Shipped", "Delivered", "Dan Driver")) }

        // The map button is hidden on every history row (the adapter's choice); its listener still names the map screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        history.getChildAt(0).findViewById<View>(R.id.img_navigate).performClick()
        val mapIntent = shadowOf(tracking).nextStartedActivity
        val map = open(mapIntent) as OrderMapViewActivity
        assertEquals("201", mapIntent.getStringExtra("staffId"))
        val from = map.locFromTo!!.source; val to = map.locFromTo!!.destination
        val route = DirectionsJSONParser().parse(JSONObject(WebServiceClient.getGoogleClient().create(APIInterface::class.java)
            .getDirections("${from.latitude},${from.longitude}", "${to.latitude},${to.longitude}", "false", "driving", map.getString(R.string.google_api))!!
            .execute().body()!!.string())).flatten()
        assertEquals(from.latitude.toDouble(), route.first()["lat"]!!.toDouble(), 0.001)
        assertEquals(to.longitude.toDouble(), route.last()["lng"]!!.toDouble(), 0.001)

        val sel = item(ord)["selprod_id"].asString
        fun inCart() = server.cartOf("5")?.getAsJsonArray("items")?.filter { it.asJsonObject["selprod_id"].asString == sel }?.sumOf { it.asJsonObject["quantity"].asInt } ?: 0
        val before = inCart()
        summary.findViewById<View>(R.id.relative_reorder).performClick()
        waitFor { inCart() > before }

        (detail as OrderDetailActivity).itemFragment!!.requireView().findViewById<View>(R.id.relative_review).performClick()
        val review = open(shadowOf(detail).nextStartedActivity)
        review.findViewById<EditText>(R.id.edt_title).setText("Crisp")
        review.findViewById<EditText>(R.id.edt_description).setText("Fresh apples")
        for (r in listOf(R.id.product_rating_bar, R.id.rating_shipping, R.id.rating_stock_availabilty, R.id.rating_package_qly)) review.findViewById<RatingBar>(r).rating = 4f
        review.findViewById<View>(R.id.btn_submit).performClick()
        waitFor { review.isFinishing }
        val stored = server.state().getAsJsonArray("product_reviews").last().asJsonObject
        assertEquals("Crisp", stored["spreview_title"].asString)
        assertEquals("4", stored["prod_rating"].asString)
        assertEquals(stored["spreview_id"].asString, item(ord)["reviewed"].asString)
    }
}
