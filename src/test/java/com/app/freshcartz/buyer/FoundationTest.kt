/*
 * Robolectric tests that drive the app's real screens against the server inherited from Api, then
 * check helper rules directly. The first test walks login and register, the signed-in dashboard
 * and each home row, the coupon sheet, place search on the location screen, checkout's stepper and
 * the order map. Each screen is checked for its layout, binding or library widget. The second test
 * checks route parsing, price formatting through the DataHolder singleton, and the password and
 * email checks. Most expected texts and counts are read from server.state(), the fixture JSON,
 * rather than copied into the assertions.
 */
package com.app.freshcartz.buyer

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityDashboardBindingImpl
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.AplyCoupon
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.trackingcontroller.Destination
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.trackingcontroller.Locations
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.trackingcontroller.Source
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.CheckoutActivity
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.dialog.CouponDialog
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.fragments.NewHomeFragment
import com.app.freshcartz.buyer.ui.uiControllers.locationController.LocationActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderMapViewActivity
import com.app.freshcartz.buyer.ui.uiControllers.registerController.RegisterActivity
import com.app.freshcartz.buyer.utils.DirectionsJSONParser
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utils
import com.google.android.gms.maps.SupportMapFragment
import com.badoualy.stepperindicator.StepperIndicator
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import com.smarteist.autoimageslider.SliderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The foundation every job stands on: layouts, bindings, library stand-ins and shared rules. */
@RunWith(RobolectricTestRunner::class)
class FoundationTest : Api() {

    /**
     * Reads one English label from the fixture's labels.en object. A missing key makes the lookup
     * return null, so asString throws and the test fails at this point rather than comparing
     * against nothing.
     */
    private fun label(key: String) = server.state().getAsJsonObject("labels").getAsJsonObject("en")[key].asString

    /**
     * Depth-first search in child order that collects this view and its descendants of the given
     * type. A matching view is returned alone, so its own children are not searched.
     */
    private fun <T : View> View.all(type: Class<T>): List<T> =
        if (type.isInstance(this)) listOf(type.cast(this)!!)
        else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(type) } else emptyList()

    @Test
    fun screensOpenThroughTheAppWithTheirLayoutsBindingsAndLibraryStandIns() {
        // The ISO code is read from PrefStore only after startApp has run, and both phone pickers
        // must be preselected with that same code.
        startApp()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val iso = PrefStore(login).getString("country_iso_code")
        assertEquals(iso, login.findViewById<CountryCodePicker>(R.id.phone_code).selectedCountryNameCode)
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        assertEquals(iso, register.findViewById<CountryCodePicker>(R.id.phone_code).selectedCountryNameCode)


        // signIn returns the screen it landed on. The class check proves it is the dashboard, and
        // the binding class of its content root proves the layout was inflated through data
        // binding.
        val dashboard = signIn() as AppCompatActivity
        assertEquals(DashboardActivity::class.java, dashboard.javaClass)
        val root = dashboard.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertEquals(ActivityDashboardBindingImpl::class.java, DataBindingUtil.getBinding<ViewDataBinding>(root)!!.javaClass)

        // single() fails if the dashboard holds no home fragment or more than one.
        val home = dashboard.supportFragmentManager.fragments.filterIsInstance<NewHomeFragment>().single()
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Home data comes from a request, so the test polls until the adapter reports at least one
        // row.
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        // Reads the adapter's private dataList by reflection. The loop below treats each element
        // as one home section, with its index as its adapter position.
        val collections = list.adapter!!.javaClass.getDeclaredField("dataList").apply { isAccessible = true }.get(list.adapter) as List<*>
        val slides = HashMap<String, Int?>()
        for (i in collections.indices) {
            // RecyclerView binds only rows near the viewport, so each row is scrolled to and
            // awaited before its binding is read.
            list.scrollToPosition(i)
            waitFor { list.findViewHolderForAdapterPosition(i) != null }
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(row)!!
            assertTrue(binding.javaClass.simpleName.endsWith("BindingImpl"))
            // getCollection_name is called reflectively, so the element type is never named here,
            // and each row's heading must equal it.
            val name = collections[i]!!.javaClass.getMethod("getCollection_name").invoke(collections[i]) as String
            assertEquals(name, row.findViewById<TextView>(R.id.headingTV).text.toString())
            // Records the slider item count per binding class. Rows without a slider add nothing,
            // and a row with several sliders keeps the last one's count.
            row.all(SliderView::class.java).forEach { slides[binding.javaClass.simpleName] = it.sliderAdapter?.count }
        }
        // Only the banner and testimonial rows may hold sliders, each with one slide per fixture
        // entry. A slider in any other row adds a key, and the maps then differ.
        assertEquals(mapOf("LayoutBannerHomeBindingImpl" to server.state().getAsJsonArray("banners").size(),
            "LayoutTestmonialHomeBindingImpl" to server.state().getAsJsonArray("testimonials").size()), slides)

        // The sheet is built with an empty first argument and a listener that does nothing, since
        // only its labels and list are checked.
        val sheet = CouponDialog("", object : AplyCoupon { override fun onApplyCoupon(type: String) {} })
        sheet.show(dashboard.supportFragmentManager, "coupon")
        waitFor { sheet.view != null }
        assertEquals(label("buyerapp_checkout_promo_coupons"), sheet.requireView().findViewById<TextView>(R.id.couponLabel).text.toString())
        assertEquals(label("buyerapp_checkout_coupon_code"), sheet.requireView().findViewById<EditText>(R.id.couponCodeET).hint.toString())
        // Accepts either answer: at least one coupon row, or the visible empty-state layout.
        waitFor { sheet.requireView().findViewById<RecyclerView>(R.id.couponsRV).childCount > 0 || sheet.requireView().findViewById<View>(R.id.nodataLay).visibility == View.VISIBLE }

        val location = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        val address = location.findViewById<EditText>(R.id.addressET)
        val places = location.findViewById<RecyclerView>(R.id.places_recycler_view)
        // A touch with action 0, which is ACTION_DOWN, is sent before the text is typed.
        address.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1f, 1f, 0))
        address.setText("Mumbai")
        // Android filters on a worker thread; Robolectric's Filter runs on the caller's (main) thread, where Tasks.await refuses.
        val filter = (places.adapter as android.widget.Filterable).filter
        // performFiltering runs on a separate thread that is joined at once. publishResults then
        // runs on the test thread with that result, so both halves of Filter's flow are called by
        // reflection.
        var found: Any? = null
        kotlin.concurrent.thread { found = android.widget.Filter::class.java.getDeclaredMethod("performFiltering", CharSequence::class.java).apply { isAccessible = true }.invoke(filter, "Mumbai") }.join()
        android.widget.Filter::class.java.getDeclaredMethod("publishResults", CharSequence::class.java, Class.forName("android.widget.Filter\$FilterResults")).apply { isAccessible = true }.invoke(filter, "Mumbai", found)
        waitFor { places.childCount > 0 }
        assertEquals("Mumbai", (places.getChildAt(0).findViewById<TextView>(android.R.id.text1)).text.toString())
        // Clicking the first suggestion must hide the list and write the full address into the
        // field.
        places.getChildAt(0).performClick()
        waitFor { places.visibility == View.GONE }
        assertEquals("Mumbai, Maharashtra, India", address.text.toString())

        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        val stepper = checkout.findViewById<StepperIndicator>(R.id.stepper_indicator)
        assertTrue(stepper.isShown)

        // The order map (its button is hidden on every tracking row) opens with the intent that row builds.
        val map = open(Intent(location, OrderMapViewActivity::class.java).putExtra("staffId", "7")
            .putExtra("location", Locations(Destination("19.07", "72.87"), Source("19.06", "72.82"))))
        // The toolbar shows the tracking label, and the map container holds a SupportMapFragment.
        assertEquals(label("buyerapp_order_tracking"), map.findViewById<TextView>(R.id.toolbar_text).text.toString())
        assertTrue((map as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.mMap) is SupportMapFragment)
    }

    @Test
    fun rulesTheScreensUse() {
        // Google's documented polyline example; each step's polyline starts afresh, the route joins the steps.
        val answer = JSONObject("""{"routes":[{"legs":[{"steps":[{"polyline":{"points":"_p~iF~ps|U_ulLnnqC_mqNvxq`@"}},{"polyline":{"points":"_p~iF~ps|U"}}]}]}]}""")
        // The first step's three points are followed by the second step's one point. single()
        // requires parse to return exactly one route.
        assertEquals(listOf(38.5 to -120.2, 40.7 to -120.95, 43.252 to -126.453, 38.5 to -120.2),
            DirectionsJSONParser().parse(answer).single().map { it["lat"]!!.toDouble() to it["lng"]!!.toDouble() })

        // DataHolder is a process-wide singleton, so the symbols set here stay in place for any
        // later formatting in the same process.
        val holder = DataHolder.getInstance()!!
        val currency = server.state().getAsJsonArray("currencies")[0].asJsonObject
        holder.setCurrencySymbolLeft(currency["currency_symbol_left"].asString)
        holder.setCurrencySymbolRight(currency["currency_symbol_right"].asString)
        val price = holder.priceWithSymbol("12.50")!!
        // The amount is placed between the symbols with one space on each side. For example,
        // symbols L and R give "L 12.50 R".
        assertEquals("${currency["currency_symbol_left"].asString} 12.50 ${currency["currency_symbol_right"].asString}", price)
        // Formatting an already formatted price returns it unchanged, so repeated calls don't
        // stack symbols.
        assertEquals(price, holder.priceWithSymbol(price))
        // A mixed password such as Buyer@123 passes, while lowercase-only abcdefgh fails. An
        // address whose domain has no dot part fails, and a longer top-level domain such as market
        // passes.
        assertTrue(Utils.isValidPassword("Buyer@123") && Utils.isEmailValid("buyer@example.com") && Utils.isEmailValid("buyer@fresh.market"))
        assertTrue(!Utils.isValidPassword("abcdefgh") && !Utils.isEmailValid("buyer@example"))
    }
}
