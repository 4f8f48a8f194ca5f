package com.app.freshcartz.buyer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.fragments.DeliveryAddressFragment
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.fragments.ShippingFragment
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Cart, coupons and checkout (GUIDE jobs 10-12), as the buyer drives them. */
@RunWith(RobolectricTestRunner::class)
class CartCheckoutJobsTest : Api() {
    private fun items() = server.cartOf("5")?.getAsJsonArray("items")?.map { it.asJsonObject } ?: emptyList()
    private fun qty(sel: String) = items().firstOrNull { it["selprod_id"].asString == sel }?.get("quantity")?.asInt ?: 0

    private fun count() = items().sumOf { it["quantity"].asInt }

    /** Adds a product from its detail screen (its badge follows) and opens the cart from its cart icon. */
    private fun addFromDetailAndOpenCart(selprod: String, name: String): Activity {
        val detail = open(Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtra("productId", selprod))
        waitFor { detail.shownTexts().contains(name) }
        val before = qty(selprod)
        detail.findViewById<View>(R.id.addtocartTV).performClick()
        waitFor { qty(selprod) > before }
        waitFor { detail.findViewById<TextView>(R.id.cartCountTV).text == count().toString().take(2) }
        detail.findViewById<View>(R.id.cartIV).performClick()
        val cart = open(shadowOf(detail).nextStartedActivity)
        waitFor { cart.shownTexts().contains(name) }
        return cart
    }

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
        val cart = addFromDetailAndOpenCart("3", "Bananas")
        assertEquals("${count()} Item" + (if (count() == 1) "" else "s"), cart.findViewById<TextView>(R.id.totalCountTV).text)

        val q = qty("3")
        row(cart, "Bananas")!!.findViewById<View>(R.id.plusLL).performClick()
        waitFor { qty("3") == q + 1 }
        waitFor { row(cart, "Bananas")?.findViewById<TextView>(R.id.qtyTV)?.text?.toString() == "${q + 1}" }
        assertEquals("${count()} Items", cart.findViewById<TextView>(R.id.totalCountTV).text)

        row(cart, "Bananas")!!.findViewById<View>(R.id.removeTV).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesBT).performClick()
        waitFor { qty("3") == 0 }
        waitFor { !cart.shownTexts().contains("Bananas") }
    }

    private inline fun <reified F : androidx.fragment.app.Fragment> Activity.frag(): View =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.first { it is F }.requireView()

    /** Checkout: a delivery slot chosen in DeliverySlotsActivity, the default address, then the payment step. */
    @Test
    fun checkoutStepsThroughShippingSlotAndAddressToPayment() {
        signIn()
        val cart = addFromDetailAndOpenCart("1", "Red Apples")
        cart.findViewById<View>(R.id.proceedPayTV).performClick()
        val co = open(shadowOf(cart).nextStartedActivity) as androidx.fragment.app.FragmentActivity
        waitFor { co.shownTexts().contains("Continue") }
        val pager = co.findViewById<androidx.viewpager.widget.ViewPager>(R.id.pager)
        val ship = co.supportFragmentManager.fragments.first { it is ShippingFragment }
        ship.requireView().findViewById<RecyclerView>(R.id.shippingAddressRV).getChildAt(0).findViewById<View>(R.id.dateTV).performClick()
        val slots = open(shadowOf(co).nextStartedActivityForResult.intent)
        waitFor { slots.findViewById<RecyclerView>(R.id.timeRV).childCount > 0 }
        slots.findViewById<RecyclerView>(R.id.timeRV).getChildAt(0).findViewById<View>(R.id.selectedCB).performClick()
        slots.findViewById<View>(R.id.updateSlotTV).performClick()
        ship.onActivityResult(123, shadowOf(slots).resultCode, shadowOf(slots).resultIntent)
        ship.requireView().findViewById<View>(R.id.continueTV).performClick()
        waitFor { pager.currentItem == 1 }
        val slot = server.cartOf("5").getAsJsonObject("shipping").getAsJsonObject("1")
        assertEquals("09:00 - 12:00", slot["delivery_slot"].asString)
        waitFor { co.shownTexts().contains("12 Main Street") }

        co.supportFragmentManager.fragments.first { it is DeliveryAddressFragment }.requireView().findViewById<View>(R.id.continueTV).performClick()
        waitFor { pager.currentItem == 2 }
        assertEquals("1", server.cartOf("5")["shipping_address_id"].asString)
        for (i in 0..20) { waitFor(1) { true }; Thread.sleep(50) }
        println("PAY ${co.shownTexts()}")
    }
}
