/*
 * Drives the buyer's cart, coupons, points, wallet and payment through the app's own screens under
 * Robolectric, with every network call answered by the shared stub server, then checks both what
 * the screens show and the server's JSON state. The cart helpers all read buyer "5"'s cart from
 * the server, so each test signs in, clears that cart and then builds its state by tapping add
 * buttons on detail screens or list rows. checkoutToPayment walks one path through the checkout:
 * cart, shipping step, delivery-slot screen, address step, payment step. Tests also edit server
 * state directly (wallet balance, a product's id) to provoke the cases they check, and expected
 * texts are read from the server's English label table.
 */
package com.app.freshcartz.buyer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.app.freshcartz.buyer.ui.uiControllers.categoryController.CategoryProductsActivity
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.dialog.CouponDialog
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.fragments.DeliveryAddressFragment
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.fragments.PaymentFragment
import org.robolectric.shadows.ShadowToast
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.fragments.ShippingFragment
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.webkit.WebView
import com.app.freshcartz.buyer.ui.uiControllers.orderController.MyOrdersActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderDetailActivity
import com.app.freshcartz.buyer.utils.Constants
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** Cart, coupons and checkout, as the buyer drives them. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WalletJobsTest.PostingWebView::class])
class CartCheckoutJobsTest : Api() {
    /**
     * Items of buyer "5"'s cart on the server; a missing cart or a missing items array both give
     * an empty list.
     */
    private fun items() = server.cartOf("5")?.getAsJsonArray("items")?.map { it.asJsonObject } ?: emptyList()
    /**
     * Quantity the server holds for one selprod id, or 0 when no item has that id.
     */
    private fun qty(sel: String) = items().firstOrNull { it["selprod_id"].asString == sel }?.get("quantity")?.asInt ?: 0

    /** Each test starts from an empty cart of the buyer (a product already in the cart is updated, not added, by the detail screen). */
    private fun emptyCart() = server.cartOf("5")?.let { it.add("items", com.google.gson.JsonArray()); it.addProperty("coupon", ""); it.add("shipping", com.google.gson.JsonObject()); it.remove("shipping_address_id") }

    /**
     * Total units across all cart items, which the badge and the item-count label are compared
     * against.
     */
    private fun count() = items().sumOf { it["quantity"].asInt }

    /** Adds a product from its detail screen (its badge follows); returns the detail screen. */
    private fun addFromDetail(selprod: String, name: String): Activity {
        // The detail screen is opened straight from an intent carrying the selprod id as
        // "productId", not reached by navigation.
        val detail = open(Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtra("productId", selprod))
        // The product name appearing means the detail call has returned and the screen is filled.
        waitFor { detail.shownTexts().contains(name) }
        // Quantity is read first, so the wait below works whether or not the product was already
        // in the cart.
        val before = qty(selprod)
        detail.findViewById<View>(R.id.addtocartTV).performClick()
        // The add is judged by the server's cart growing, not by the screen.
        waitFor { qty(selprod) > before }
        // The badge must match the first two characters of the total, e.g. a total of 4 expects
        // "4" and a total of 123 expects "12".
        waitFor { detail.findViewById<TextView>(R.id.cartCountTV).text.toString() == count().toString().take(2) }
        return detail
    }

    /**
     * Same add as above, then the cart icon's started intent is opened and awaited until the
     * product's name shows.
     */
    private fun addFromDetailAndOpenCart(selprod: String, name: String): Activity {
        val detail = addFromDetail(selprod, name)
        detail.findViewById<View>(R.id.cartIV).performClick()
        // The cart icon only queues an intent under Robolectric; open builds that activity.
        val cart = open(shadowOf(detail).nextStartedActivity)
        waitFor { cart.shownTexts().contains(name) }
        return cart
    }

    /**
     * Searches the shop rows and each shop's nested product rows for a product name; only laid-out
     * children are seen, and null means no row matched.
     */
    private fun row(cart: Activity, name: String): View? {
        val shops = cart.findViewById<RecyclerView>(R.id.cartRV)
        for (i in 0 until shops.childCount) {
            val prods = shops.getChildAt(i).findViewById<RecyclerView>(R.id.cartProductsRV)
            for (j in 0 until prods.childCount) if (prods.getChildAt(j).findViewById<TextView>(R.id.prodNameTV).text.toString() == name) return prods.getChildAt(j)
        }
        return null
    }

    @Test
    fun cartAddChangeQuantityRemoveWithServerTotalsAndBadge() {
        signIn()
        emptyCart()
        val cart = addFromDetailAndOpenCart("3", "Bananas")
        // Label is singular only for one unit, e.g. 1 gives "1 Item" and 2 gives "2 Items".
        assertEquals("${count()} Item" + (if (count() == 1) "" else "s"), cart.findViewById<TextView>(R.id.totalCountTV).text)

        val q = qty("3")
        // The row is looked up again after each change, because the list may rebind its views.
        row(cart, "Bananas")!!.findViewById<View>(R.id.plusLL).performClick()
        waitFor { qty("3") == q + 1 }
        // The server's quantity and the row's displayed quantity are waited for separately, as the
        // screen may update after the server does.
        waitFor { row(cart, "Bananas")?.findViewById<TextView>(R.id.qtyTV)?.text?.toString() == "${q + 1}" }
        // After the plus the total is at least 2, so the plural form is always expected here.
        assertEquals("${count()} Items", cart.findViewById<TextView>(R.id.totalCountTV).text)

        // Moved to the wishlist but refused by the server (it no longer finds the product), it stays in the cart.
        fun refusedMove(screen: Activity) {
            // The product is renamed in the server's catalogue, so the move request finds no
            // product with id "3" and is refused.
            val bananas = server.state().getAsJsonArray("products").map { it.asJsonObject }.first { it["selprod_id"].asString == "3" }
            bananas.addProperty("selprod_id", "3-gone")
            val toasts = ShadowToast.shownToastCount()
            row(screen, "Bananas")!!.findViewById<View>(R.id.favTV).performClick()
            // Waits for a new toast and for no dialog still showing, so the check comes after the
            // request has finished.
            waitFor { ShadowToast.shownToastCount() > toasts && ShadowDialog.getLatestDialog()?.isShowing != true }
            // The id is restored right after the wait, before the checks, so the later remove and
            // re-add find the product again.
            bananas.addProperty("selprod_id", "3")
            assertEquals("Product not found", ShadowToast.getTextOfLatestToast())
            assertTrue(qty("3") > 0 && screen.shownTexts().contains("Bananas"))
        }
        // On the cart screen first; the same check runs again on the dashboard's cart below.
        refusedMove(cart)

        row(cart, "Bananas")!!.findViewById<View>(R.id.removeTV).performClick()
        // The remove asks for confirmation; yesBT on the latest dialog confirms it.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesBT).performClick()
        waitFor { qty("3") == 0 }
        waitFor { !cart.shownTexts().contains("Bananas") }

        // The dashboard's cart offers to empty the cart; confirmed, the server's cart is empty.
        addFromDetail("3", "Bananas")
        // The "cart" extra opens the dashboard on its cart content, which then lists the re-added
        // bananas.
        val dash = open(Intent(cart, DashboardActivity::class.java).putExtra("cart", true))
        waitFor { dash.shownTexts().contains("Bananas") }
        refusedMove(dash)
        // The empty-cart action only counts as offered if its server label is visible.
        assertTrue(dash.shownTexts().contains(label("buyerapp_empty_cart")))
        dash.findViewById<View>(R.id.txt_empty_cart).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesBT).performClick()
        // Both the server's cart and the screen must lose the product before the test ends.
        waitFor { items().isEmpty() && !dash.shownTexts().contains("Bananas") }
    }

    private inline fun <reified F : androidx.fragment.app.Fragment> Activity.frag(): View =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first { it is F }.requireView()

    /**
     * First fragment of the given class in the activity; throws when there is none.
     */
    private fun FragmentActivity.page(type: Class<*>) = supportFragmentManager.fragments.first { type.isInstance(it) }

    /** From the cart: proceed, a delivery slot chosen in DeliverySlotsActivity, the default address; returns the checkout at its payment step. */
    private fun checkoutToPayment(cart: Activity): FragmentActivity {
        cart.findViewById<View>(R.id.proceedPayTV).performClick()
        // Checkout hosts its steps as fragments in a ViewPager, hence the cast.
        val co = open(shadowOf(cart).nextStartedActivity) as FragmentActivity
        val pager = co.findViewById<ViewPager>(R.id.pager)
        // Shipping step is ready once its delivery list has at least one row; a missing view or
        // list counts as zero.
        waitFor { co.supportFragmentManager.fragments.any { it is ShippingFragment && it.view?.findViewById<RecyclerView>(R.id.shippingAddressRV)?.childCount ?: 0 > 0 } }
        val ship = co.page(ShippingFragment::class.java)
        // Green Grocer takes cash on delivery: its delivery row doesn't say it is unavailable.
        assertEquals(View.GONE, ship.requireView().findViewById<RecyclerView>(R.id.shippingAddressRV).getChildAt(0).findViewById<View>(R.id.txt_cod_label).visibility)
        // Tapping the first delivery row's date opens DeliverySlotsActivity, which is then built
        // from the queued intent.
        ship.requireView().findViewById<RecyclerView>(R.id.shippingAddressRV).getChildAt(0).findViewById<View>(R.id.dateTV).performClick()
        val slots = open(shadowOf(co).nextStartedActivity)
        waitFor { slots.findViewById<RecyclerView>(R.id.timeRV).childCount > 0 }
        // Selects the first listed slot, which the server check below expects to be "09:00 -
        // 12:00".
        slots.findViewById<RecyclerView>(R.id.timeRV).getChildAt(0).findViewById<View>(R.id.selectedCB).performClick()
        slots.findViewById<View>(R.id.updateSlotTV).performClick()
        // The slot screen was built on its own, so its result code and intent are handed to the
        // shipping fragment directly, with request code 123.
        ship.onActivityResult(123, shadowOf(slots).resultCode, shadowOf(slots).resultIntent)
        ship.requireView().findViewById<View>(R.id.continueTV).performClick()
        // Pager item 1 is the address step; item 2 below is payment.
        waitFor { pager.currentItem == 1 }
        // Server side of the slot choice: the cart's shipping object stores the slot under key
        // "1".
        assertEquals("09:00 - 12:00", server.cartOf("5").getAsJsonObject("shipping").getAsJsonObject("1")["delivery_slot"].asString)
        waitFor { co.shownTexts().contains("12 Main Street") }
        co.page(DeliveryAddressFragment::class.java).requireView().findViewById<View>(R.id.continueTV).performClick()
        waitFor { pager.currentItem == 2 && co.shownTexts().contains("Net payable") }
        // Continuing from the address step saves the default address, id "1", on the server's
        // cart.
        assertEquals("1", server.cartOf("5")["shipping_address_id"].asString)
        return co
    }

    /**
     * Unlike shownTexts, collects every TextView's text under a view, hidden or blank ones
     * included; other leaves add nothing.
     */
    private fun texts(v: View): List<String> =
        if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    /**
     * Amount shown right after the "Net payable" label, relying on shownTexts keeping layout
     * order.
     */
    private fun net(co: Activity) = co.shownTexts().let { it[it.indexOf("Net payable") + 1] }

    @Test
    fun checkoutStepsToPaymentThenCouponsListApplyRemoveAndInvalidCodeRefused() {
        signIn()
        emptyCart()
        addFromDetail("2", "Red Apples")
        // Cart holds two items whose detail screens both show "Red Apples", selprods 2 and 1.
        val co = checkoutToPayment(addFromDetailAndOpenCart("1", "Red Apples"))
        // the delivery-address step's note and delivery-charges lines show their labels
        val address = co.page(DeliveryAddressFragment::class.java).requireView()
        assertEquals(label("buyerapp_please_note"), address.findViewById<TextView>(R.id.txtPlsNote).text.toString())
        assertEquals(label("buyerapp_delivery_charges_label"), address.findViewById<TextView>(R.id.txtDeliveryChargesLabel).text.toString())
        val pay = co.page(PaymentFragment::class.java).requireView()
        assertTrue(co.shownTexts().containsAll(listOf("Cash on delivery", "Card")))
        // Net before any coupon, to compare against after applying and after removing one.
        val before = net(co)
        pay.findViewById<View>(R.id.applyCouponTV).performClick()
        waitFor { co.supportFragmentManager.fragments.any { it is CouponDialog } }
        // Coupon dialog is a fragment, so it is found among the checkout's fragments once it
        // attaches.
        val dialog = co.page(CouponDialog::class.java) as CouponDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.couponsRV)
        waitFor { list.childCount > 0 }
        // Codes are read in child order, so an index in this list is also the index of its row
        // below.
        val codes = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.couponCodeTV).text.toString() }
        assertTrue(codes.contains("FRESH10"))

        dialog.requireView().findViewById<EditText>(R.id.couponCodeET).setText("NOSUCHCODE")
        dialog.requireView().findViewById<View>(R.id.applyBT).performClick()
        // The refusal shows inside the dialog, which is why texts() searches the dialog's view,
        // hidden text included.
        waitFor { texts(dialog.requireView()).contains("Invalid coupon") }
        // Refused code leaves the server's coupon empty.
        assertEquals("", server.cartOf("5")["coupon"].asString)

        // Tapping a listed code fills it in; applyBT then sends it.
        list.getChildAt(codes.indexOf("FRESH10")).findViewById<View>(R.id.couponCodeTV).performClick()
        dialog.requireView().findViewById<View>(R.id.applyBT).performClick()
        waitFor { server.cartOf("5")["coupon"].asString == "FRESH10" }
        waitFor { net(co) != before && co.shownTexts().contains("FRESH10") }

        // Removing the coupon must bring the net back to exactly its earlier text.
        pay.findViewById<View>(R.id.removeCouponIV).performClick()
        waitFor { server.cartOf("5")["coupon"].asString == "" }
        waitFor { net(co) == before }

        // Cash on delivery, which the delivery row offered: the server places the order, to be paid on delivery.
        choose(co, "Cash on delivery")
        pay.findViewById<View>(R.id.confirmTV).performClick()
        waitFor { shadowOf(co).peekNextStartedActivity() != null }
        // Order id travels as the "orderId" extra of the screen opened after confirming.
        val id = shadowOf(co).nextStartedActivity.getStringExtra("orderId")!!
        // Cash on delivery places the order at once but leaves it unpaid.
        assertTrue(order(id).has("placed") && order(id)["pmethod_name"].asString == "Cash on delivery" && !order(id)["paid"].asBoolean)
    }

    /** Ticks a pay method on the payment step (dropping the permission prompt the checkout opened). */
    private fun choose(co: FragmentActivity, method: String) {
        // Rows are matched by any text containing the method's name, then that row's checkbox is
        // ticked.
        val methods = co.page(PaymentFragment::class.java).requireView().findViewById<RecyclerView>(R.id.payMethodsRV)
        (0 until methods.childCount).map { methods.getChildAt(it) }.first { texts(it).contains(method) }.findViewById<View>(R.id.selectCB).performClick()
        // Drains every queued started intent, so the next started activity seen is the one the
        // confirm opens.
        while (shadowOf(co).nextStartedActivity != null) Unit
    }

    /**
     * Buyer "5" in the server's users; edits to this object change what the server answers.
     */
    private fun buyer() = server.state().getAsJsonArray("users").map { it.asJsonObject }.first { it["user_id"].asString == "5" }
    private fun order(id: String) = server.state().getAsJsonArray("orders").map { it.asJsonObject }.first { it["order_id"].asString == id }
    /**
     * English label text for a key, so expected texts follow the server's label table.
     */
    private fun label(key: String) = server.state().getAsJsonObject("labels").getAsJsonObject("en")[key].asString

    @Test
    fun paymentWalletAndPointsOnOffThenCardPageThankyouAndTheOrderListed() {
        signIn()
        emptyCart()
        // A 5.0 wallet, kept below the net payable so the wallet alone cannot pay this order.
        buyer().addProperty("wallet", 5.0)
        val co = checkoutToPayment(addFromDetailAndOpenCart("2", "Red Apples"))
        val pay = co.page(PaymentFragment::class.java).requireView()
        val cart = server.cartOf("5")
        // Net with no points or wallet, the baseline for both toggles below.
        val full = net(co)
        pay.findViewById<EditText>(R.id.pointsET).setText("100")
        pay.findViewById<View>(R.id.redeemTV).performClick()
        // The redeem counts only once the server's cart, the "Reward points" line and the net all
        // reflect the 100 points.
        waitFor { cart["reward_points"].asInt == 100 && co.shownTexts().contains("Reward points") && net(co) != full }
        pay.findViewById<View>(R.id.removeRewardIV).performClick()
        waitFor { cart["reward_points"].asInt == 0 && !co.shownTexts().contains("Reward points") && net(co) == full }
        // Each tap flips the wallet: on, off, on; the loop leaves it on for the checks after it.
        for (on in listOf(true, false, true)) {
            pay.findViewById<View>(R.id.walletCB).performClick()
            waitFor { cart["wallet"].asBoolean == on && co.shownTexts().contains("Paid from wallet") == on }
        }
        // The wallet falls short and no pay method is chosen: the code's message.
        pay.findViewById<View>(R.id.confirmTV).performClick()
        // Confirming with a short wallet and no method ticked shows only a toast, and no screen is
        // started.
        assertEquals(label("buyerapp_low_wallet_balance"), ShadowToast.getTextOfLatestToast())

        choose(co, "Card")
        pay.findViewById<View>(R.id.confirmTV).performClick()
        waitFor { shadowOf(co).peekNextStartedActivity() != null }
        // Card payment opens a web payment screen; its intent carries the new order's id.
        val page = open(shadowOf(co).nextStartedActivity)
        val id = page.intent.getStringExtra("orderId")!!
        // PostingWebView recorded what the page posted; its second element must carry this order's
        // id.
        assertTrue(WalletJobsTest.PostingWebView.posted!!.second.contains("order_id=$id"))
        // Before the card is paid the order is not yet placed.
        assertFalse(order(id).has("placed"))
        // The buyer pays on the server's page, whose link leads to the success URL the activity watches for.
        val success = Constants.MAIN_URL + "custom/payment-success/" + id
        val web = page.findViewById<WebView>(R.id.myWebView)
        // Calls the page's own WebViewClient with the success URL, as if the server's link had
        // been followed.
        @Suppress("DEPRECATION") shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, success)
        assertEquals(success, shadowOf(web).lastLoadedUrl)
        // Requests the success URL from the stub server; the paid and placed checks below come
        // after this request.
        assertEquals(200, (URL(success).openConnection() as HttpURLConnection).responseCode)
        val thanks = open(shadowOf(page).nextStartedActivity)
        assertTrue(thanks.shownTexts().containsAll(listOf("Order: $id", label("buyerapp_thankyou_for_shopping_with_us"))))
        assertTrue(order(id)["paid"].asBoolean && order(id).has("placed"))
        // The 5.0 wallet is spent in full toward this order.
        assertEquals(0.0, buyer()["wallet"].asDouble, 0.001)
        // The cart is gone from the server once the order is paid.
        assertNull(server.cartOf("5"))
        val orders = open(Intent(thanks, MyOrdersActivity::class.java))
        // My orders lists the order in a row whose text contains "#<id>-".
        waitFor { orders.shownTexts().any { it.contains("#$id-") } }
    }

    @Test @Config(qualifiers = "h2000dp")  // a tall screen, so that the order's shop row lays out
    fun anOrderPaidWhollyFromTheWalletIsPlacedPaidAndOffersNoPayNow() {
        signIn()
        emptyCart()
        buyer().addProperty("wallet", 50.0)
        val co = checkoutToPayment(addFromDetailAndOpenCart("3", "Bananas"))
        // The cart already carries its order id before confirming, which the thank-you screen must
        // show.
        val id = server.cartOf("5")["order_id"].asString
        co.page(PaymentFragment::class.java).requireView().findViewById<View>(R.id.walletCB).performClick()
        // Net ending in "0.00" means the 50.0 wallet covers the whole order.
        waitFor { co.shownTexts().contains("Paid from wallet") && net(co).endsWith("0.00") }
        while (shadowOf(co).nextStartedActivity != null) Unit  // the permission prompt the checkout opened
        co.page(PaymentFragment::class.java).requireView().findViewById<View>(R.id.confirmTV).performClick()
        waitFor { shadowOf(co).peekNextStartedActivity() != null }
        val thanks = open(shadowOf(co).nextStartedActivity)
        assertTrue(thanks.shownTexts().containsAll(listOf("Order: $id", label("buyerapp_thankyou_for_shopping_with_us"))))
        assertTrue(order(id)["paid"].asBoolean && order(id).has("placed"))
        // Wallet drops by exactly the order's net, e.g. a net of 3.50 leaves 46.50.
        assertEquals(50.0 - order(id)["totals"].asJsonObject["net"].asDouble, buyer()["wallet"].asDouble, 0.001)
        // The thank-you screen's button opens the new order's detail
        thanks.findViewById<View>(R.id.navigatieBT).performClick()
        // Cast needed to reach the order summary fragment the activity exposes.
        val detail = open(shadowOf(thanks).nextStartedActivity) as OrderDetailActivity
        waitFor { detail.summmaryFargment?.view?.findViewById<RecyclerView>(R.id.rv_order_summary)?.childCount ?: 0 > 0 }
        assertTrue(detail.shownTexts().containsAll(listOf(id, "Bananas")))
        // A paid order shows no "pay now" label.
        assertFalse(detail.shownTexts().contains(label("buyerapp_pay_now")))
    }

    /** My orders, searched for one order, then its row opened. */
    private fun orderDetail(id: String): Activity {
        // Opened straight from an intent; the list's first load is awaited before searching.
        val orders = open(Intent(RuntimeEnvironment.getApplication(), MyOrdersActivity::class.java))
        val list = orders.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { list.childCount > 0 }
        // Submitting the query filters the list; the wait below needs exactly one row showing the
        // order.
        orders.findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView).setQuery(id, true)
        waitFor { list.childCount == 1 && orders.shownTexts().any { it.contains("#$id-") } }
        list.getChildAt(0).performClick()
        return open(shadowOf(orders).nextStartedActivity)
    }

    @Test @Config(qualifiers = "h2000dp")  // a tall screen, so that the order's shop row lays out
    fun partialPaymentPaysTheRestOfAnOrderFromTheWalletAndByCard() {
        signIn()
        // A 2.0 wallet for server order O910, which starts unpaid and offers "pay now".
        buyer().addProperty("wallet", 2.0)
        val detail = orderDetail("O910")
        waitFor { detail.shownTexts().contains(label("buyerapp_pay_now")) }
        detail.findViewById<View>(R.id.relative_partial_payment).performClick()
        val partial = open(shadowOf(detail).nextStartedActivity)
        // Due amount from the server's order, formatted below to two decimals in the default
        // locale.
        val due = order("O910")["totals"].asJsonObject["payable"].asDouble
        waitFor { partial.findViewById<TextView>(R.id.total_paymentTV).text.endsWith(String.format("%.2f", due)) }
        partial.findViewById<View>(R.id.walletCB).performClick()
        // With the wallet ticked the card pays the rest, e.g. due 12.40 leaves "10.40".
        waitFor { partial.findViewById<TextView>(R.id.payCardAmountTV).text.endsWith(String.format("%.2f", due - 2.0)) }
        val methods = partial.findViewById<RecyclerView>(R.id.payMethodsRV)
        (0 until methods.childCount).map { methods.getChildAt(it) }.first { texts(it).contains("Card") }.findViewById<View>(R.id.selectCB).performClick()
        while (shadowOf(partial).nextStartedActivity != null) Unit  // the permission prompt the screen opened
        partial.findViewById<View>(R.id.confirmTV).performClick()
        waitFor { shadowOf(partial).peekNextStartedActivity() != null }
        // The wallet is spent as soon as confirming opens the card page, while the order stays
        // unpaid.
        assertEquals(0.0, buyer()["wallet"].asDouble, 0.001)
        assertFalse(order("O910")["paid"].asBoolean)
        // The buyer pays the rest on the server's page, whose link leads to the success URL; the thank-you screen counts the order's items.
        val page = open(shadowOf(partial).nextStartedActivity)
        val success = Constants.MAIN_URL + "custom/payment-success/O910"
        val web = page.findViewById<WebView>(R.id.myWebView)
        @Suppress("DEPRECATION") shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, success)
        // The URL the page's client loaded must answer 200 from the stub server.
        assertEquals(200, (URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection).responseCode)
        val thanks = open(shadowOf(page).nextStartedActivity)
        // Ordered units counted over every shop's items, as the thank-you text states them.
        val items = order("O910").getAsJsonArray("shops").sumOf { s -> s.asJsonObject.getAsJsonArray("items").sumOf { it.asJsonObject["quantity"].asInt } }
        // Expected text joins two labels around the count, e.g. "<you ordered> 3. <we will send
        // confirmation>".
        assertTrue(thanks.shownTexts().contains("${label("buyerapp_you_ordered")} $items. ${label("buyerapp_we_will_send_confirmation")}"))
        assertTrue(order("O910")["paid"].asBoolean)
    }

    /**
     * Only laid-out rows are searched; throws when no row has the name.
     */
    private fun RecyclerView.row(name: String) = (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.prodNameTV).text.toString() == name }

    /** Adds a list row's product with one more than the row's starting quantity; returns that quantity. */
    private fun addFromRow(row: View): Int {
        // One above the row's current quantity, e.g. "1" gives 2.
        val q = row.findViewById<TextView>(R.id.qtyTV).text.toString().toInt() + 1
        row.findViewById<View>(R.id.plusLL).performClick()
        // The row's quantity updates at once on plus, with no server call to wait for.
        assertEquals("$q", row.findViewById<TextView>(R.id.qtyTV).text.toString())
        row.findViewById<View>(R.id.addtocartTV).performClick()
        return q
    }

    /**
     * A tall, wide screen; row lookups only see the rows the screen lays out.
     */
    @Test @Config(qualifiers = "w411dp-h3000dp")
    fun addFromTheHomeProductsAndACategoryListWithTheRowsQuantityAndTheBadgeFollows() {
        val home = signIn()
        emptyCart()
        waitFor { home.shownTexts().contains("Fresh picks") && home.findViewById<RecyclerView>(R.id.productRV).childCount > 0 }
        // Home list rows carry their own quantity stepper and add button.
        val apples = addFromRow(home.findViewById<RecyclerView>(R.id.productRV).row("Red Apples"))
        waitFor { qty("1") == apples }
        waitFor { home.findViewById<TextView>(R.id.count_badge).text.toString().trim() == "$apples" }

        // Products of category "3", with an empty brand id and "Vegetables" as the title.
        val list = open(Intent(home, ProductsActivity::class.java).putExtra("catId", "3").putExtra("brandId", "").putExtra("brandName", "Vegetables"))
        waitFor { list.shownTexts().contains("Carrots") }
        val carrots = addFromRow(list.findViewById<RecyclerView>(R.id.productsRV).row("Carrots"))
        waitFor { qty("5") == carrots }
        // Badges count all units added since the cart was emptied, e.g. 2 apples and 2 carrots
        // show "4".
        waitFor { list.findViewById<TextView>(R.id.cartCountTV).text.toString() == "${apples + carrots}" }

        // A category's product tabs show the cart bar with its checkout, and still do after adding from a tab.
        val tabs = open(Intent(home, CategoryProductsActivity::class.java).putExtra("catgeory_id", "1").putExtra("is_last_child", false).putExtra("prodcat_id", "0"))
        waitFor { tabs.shownTexts().contains("Bananas") }
        // The checkout action shows before any add from the tabs, and is checked again after.
        assertTrue(tabs.shownTexts().contains(label("buyerapp_checkout")))
        val bananas = addFromRow(tabs.findViewById<RecyclerView>(R.id.recyclerview_cat_product).row("Bananas"))
        waitFor { qty("3") == bananas }
        // After the third add the badge holds all three quantities.
        waitFor { tabs.findViewById<TextView>(R.id.cartCountTV).text.toString() == "${apples + carrots + bananas}" }
        assertTrue(tabs.shownTexts().contains(label("buyerapp_checkout")))
    }

    @Test
    fun rewardPointsAreRequiredAndMoreThanTheBuyerHasAreRefused() {
        signIn()
        emptyCart()
        val co = checkoutToPayment(addFromDetailAndOpenCart("3", "Bananas"))
        val pay = co.page(PaymentFragment::class.java).requireView()
        // Required message is absent until redeem is tried with an empty field.
        assertFalse(co.shownTexts().contains(label("buyerapp_required")))
        pay.findViewById<View>(R.id.redeemTV).performClick()
        waitFor { co.shownTexts().contains(label("buyerapp_required")) }
        // One point more than the buyer's server balance.
        pay.findViewById<EditText>(R.id.pointsET).setText("${buyer()["reward_points"].asInt + 1}")
        pay.findViewById<View>(R.id.redeemTV).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "You don't have enough reward points" }
        // Refused redeem leaves the server's cart with no points.
        assertEquals(0, server.cartOf("5")["reward_points"].asInt)
    }
}
