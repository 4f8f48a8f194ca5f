package com.app.freshcartz.buyer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.dialog.CouponDialog
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.fragments.DeliveryAddressFragment
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.fragments.PaymentFragment
import org.robolectric.shadows.ShadowToast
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

    /** Each test starts from an empty cart of the buyer (a product already in the cart is updated, not added, by the detail screen). */
    private fun emptyCart() = server.cartOf("5")?.let { it.add("items", com.google.gson.JsonArray()); it.addProperty("coupon", ""); it.add("shipping", com.google.gson.JsonObject()); it.remove("shipping_address_id") }

    private fun count() = items().sumOf { it["quantity"].asInt }

    /** Adds a product from its detail screen (its badge follows); returns the detail screen. */
    private fun addFromDetail(selprod: String, name: String): Activity {
        val detail = open(Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity::class.java).putExtra("productId", selprod))
        waitFor { detail.shownTexts().contains(name) }
        val before = qty(selprod)
        detail.findViewById<View>(R.id.addtocartTV).performClick()
        waitFor { qty(selprod) > before }
        waitFor { detail.findViewById<TextView>(R.id.cartCountTV).text.toString() == count().toString().take(2) }
        return detail
    }

    private fun addFromDetailAndOpenCart(selprod: String, name: String): Activity {
        val detail = addFromDetail(selprod, name)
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
        emptyCart()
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

    private fun FragmentActivity.page(type: Class<*>) = supportFragmentManager.fragments.first { type.isInstance(it) }

    /** From the cart: proceed, a delivery slot chosen in DeliverySlotsActivity, the default address; returns the checkout at its payment step. */
    private fun checkoutToPayment(cart: Activity): FragmentActivity {
        cart.findViewById<View>(R.id.proceedPayTV).performClick()
        val co = open(shadowOf(cart).nextStartedActivity) as FragmentActivity
        val pager = co.findViewById<ViewPager>(R.id.pager)
        waitFor { co.supportFragmentManager.fragments.any { it is ShippingFragment && it.view?.findViewById<RecyclerView>(R.id.shippingAddressRV)?.childCount ?: 0 > 0 } }
        val ship = co.page(ShippingFragment::class.java)
        ship.requireView().findViewById<RecyclerView>(R.id.shippingAddressRV).getChildAt(0).findViewById<View>(R.id.dateTV).performClick()
        val slots = open(shadowOf(co).nextStartedActivityForResult.intent)
        waitFor { slots.findViewById<RecyclerView>(R.id.timeRV).childCount > 0 }
        slots.findViewById<RecyclerView>(R.id.timeRV).getChildAt(0).findViewById<View>(R.id.selectedCB).performClick()
        slots.findViewById<View>(R.id.updateSlotTV).performClick()
        ship.onActivityResult(123, shadowOf(slots).resultCode, shadowOf(slots).resultIntent)
        ship.requireView().findViewById<View>(R.id.continueTV).performClick()
        waitFor { pager.currentItem == 1 }
        assertEquals("09:00 - 12:00", server.cartOf("5").getAsJsonObject("shipping").getAsJsonObject("1")["delivery_slot"].asString)
        waitFor { co.shownTexts().contains("12 Main Street") }
        co.page(DeliveryAddressFragment::class.java).requireView().findViewById<View>(R.id.continueTV).performClick()
        waitFor { pager.currentItem == 2 && co.shownTexts().contains("Net payable") }
        assertEquals("1", server.cartOf("5")["shipping_address_id"].asString)
        return co
    }

    private fun texts(v: View): List<String> =
        if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOfNotNull((v as? TextView)?.text?.toString())

    private fun net(co: Activity) = co.shownTexts().let { it[it.indexOf("Net payable") + 1] }

    @Test
    fun checkoutStepsToPaymentThenCouponsListApplyRemoveAndInvalidCodeRefused() {
        signIn()
        emptyCart()
        addFromDetail("2", "Red Apples")
        val co = checkoutToPayment(addFromDetailAndOpenCart("1", "Red Apples"))
        val pay = co.page(PaymentFragment::class.java).requireView()
        assertTrue(co.shownTexts().containsAll(listOf("Cash on delivery", "Card")))
        val before = net(co)
        pay.findViewById<View>(R.id.applyCouponTV).performClick()
        waitFor { co.supportFragmentManager.fragments.any { it is CouponDialog } }
        val dialog = co.page(CouponDialog::class.java) as CouponDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.couponsRV)
        waitFor { list.childCount > 0 }
        val codes = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.couponCodeTV).text.toString() }
        assertTrue(codes.contains("FRESH10"))

        dialog.requireView().findViewById<EditText>(R.id.couponCodeET).setText("NOSUCHCODE")
        dialog.requireView().findViewById<View>(R.id.applyBT).performClick()
        waitFor { texts(dialog.requireView()).contains("Invalid coupon") }
        assertEquals("", server.cartOf("5")["coupon"].asString)

        list.getChildAt(codes.indexOf("FRESH10")).findViewById<View>(R.id.couponCodeTV).performClick()
        dialog.requireView().findViewById<View>(R.id.applyBT).performClick()
        waitFor { server.cartOf("5")["coupon"].asString == "FRESH10" }
        waitFor { net(co) != before && co.shownTexts().contains("FRESH10") }

        pay.findViewById<View>(R.id.removeCouponIV).performClick()
        waitFor { server.cartOf("5")["coupon"].asString == "" }
        waitFor { net(co) == before }
    }
}
