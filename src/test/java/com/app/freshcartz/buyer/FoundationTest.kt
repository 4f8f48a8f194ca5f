package com.app.freshcartz.buyer

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.app.freshcartz.buyer.databinding.ActivityDashboardBindingImpl
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.interfaces.AplyCoupon
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.CheckoutActivity
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.dialog.CouponDialog
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.fragments.NewHomeFragment
import com.app.freshcartz.buyer.ui.uiControllers.locationController.LocationActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.registerController.RegisterActivity
import com.app.freshcartz.buyer.utils.PrefStore
import com.badoualy.stepperindicator.StepperIndicator
import com.rilixtech.widget.countrycodepicker.CountryCodePicker
import com.smarteist.autoimageslider.SliderView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The foundation every job stands on: layouts, bindings, library stand-ins and shared rules. */
@RunWith(RobolectricTestRunner::class)
class FoundationTest : Api() {

    private fun label(key: String) = server.state().getAsJsonObject("labels").getAsJsonObject("en")[key].asString

    private fun <T : View> View.all(type: Class<T>): List<T> =
        if (type.isInstance(this)) listOf(type.cast(this)!!)
        else if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).all(type) } else emptyList()

    @Test
    fun screensFragmentsListItemsAndDialogsInflateWithTheirBindingsAndShowWhatIsBound() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val dashboard = signIn() as AppCompatActivity
        assertEquals(DashboardActivity::class.java, dashboard.javaClass)
        val root = dashboard.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        assertEquals(ActivityDashboardBindingImpl::class.java, DataBindingUtil.getBinding<ViewDataBinding>(root)!!.javaClass)

        val home = dashboard.supportFragmentManager.fragments.filterIsInstance<NewHomeFragment>().single()
        val list = home.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { (list.adapter?.itemCount ?: 0) > 0 }
        val collections = list.adapter!!.javaClass.getDeclaredField("dataList").apply { isAccessible = true }.get(list.adapter) as List<*>
        val slides = HashMap<String, Int?>()
        for (i in collections.indices) {
            list.scrollToPosition(i)
            waitFor { list.findViewHolderForAdapterPosition(i) != null }
            val row = list.findViewHolderForAdapterPosition(i)!!.itemView
            val binding = DataBindingUtil.getBinding<ViewDataBinding>(row)!!
            assertTrue(binding.javaClass.simpleName.endsWith("BindingImpl"))
            val name = collections[i]!!.javaClass.getMethod("getCollection_name").invoke(collections[i]) as String
            assertEquals(name, row.findViewById<TextView>(R.id.headingTV).text.toString())
            row.all(SliderView::class.java).forEach { slides[binding.javaClass.simpleName] = it.sliderAdapter?.count }
            println("DBG row $i ${binding.javaClass.simpleName} $name")
        }
        println("DBG slides $slides")

        val sheet = CouponDialog("", object : AplyCoupon { override fun onApplyCoupon(type: String) {} })
        sheet.show(dashboard.supportFragmentManager, "coupon")
        waitFor { sheet.view != null }
        println("DBG lang " + PrefStore(dashboard).getString("lang_code") + " " + java.io.File(dashboard.applicationInfo.dataDir, "shared_prefs").list()?.toList() + " " + dashboard.getSharedPreferences("labels_en", 0).all.size)
        println("DBG sheet0 " + sheet.lifecycle.currentState + " " + LabelManager(dashboard).getValueForKey("buyerapp_checkout_promo_coupons", PrefStore(dashboard).getString("lang_code")))
        println("DBG sheet " + sheet.requireView().findViewById<EditText>(R.id.couponCodeET).hint + "|" + sheet.requireView().findViewById<TextView>(R.id.applyBT).text + "|" + sheet.requireView().findViewById<TextView>(R.id.errorHading).text+ "|" + sheet.requireView().all(TextView::class.java).map { it.text })
        assertEquals(label("buyerapp_checkout_promo_coupons"), sheet.requireView().findViewById<TextView>(R.id.couponLabel).text.toString())
        assertEquals(label("buyerapp_checkout_coupon_code"), sheet.requireView().findViewById<EditText>(R.id.couponCodeET).hint.toString())
    }

    @Test
    fun screensUsingTheLibraryStandInsOpenAndFeedThem() {
        startApp()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val iso = PrefStore(login).getString("country_iso_code")
        assertEquals(iso, login.findViewById<CountryCodePicker>(R.id.phone_code).selectedCountryNameCode)
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        assertEquals(iso, register.findViewById<CountryCodePicker>(R.id.phone_code).selectedCountryNameCode)

        signIn()
        val location = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        val address = location.findViewById<EditText>(R.id.addressET)
        val places = location.findViewById<RecyclerView>(R.id.places_recycler_view)
        address.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, 0, 1f, 1f, 0))
        address.setText("Mumbai")
        // Android filters on a worker thread; Robolectric's Filter runs on the caller's (main) thread, where Tasks.await refuses.
        val filter = (places.adapter as android.widget.Filterable).filter
        var found: Any? = null
        kotlin.concurrent.thread { found = android.widget.Filter::class.java.getDeclaredMethod("performFiltering", CharSequence::class.java).apply { isAccessible = true }.invoke(filter, "Mumbai") }.join()
        android.widget.Filter::class.java.getDeclaredMethod("publishResults", CharSequence::class.java, Class.forName("android.widget.Filter\$FilterResults")).apply { isAccessible = true }.invoke(filter, "Mumbai", found)
        try { waitFor(3) { places.childCount > 0 } } catch (e: AssertionError) { (location.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).let { g -> println("DBG h " + (0 until g.childCount).map { g.getChildAt(it).height }) }; println("DBG places " + found + " " + places.adapter!!.itemCount + " " + places.visibility + " " + places.height + location.shownTexts()); throw e }
        println("places: " + location.shownTexts())
        places.getChildAt(0).performClick()
        waitFor { places.visibility == View.GONE }
        println("address: " + address.text)
        println("places: " + places.adapter!!.itemCount)

        val checkout = Robolectric.buildActivity(CheckoutActivity::class.java).setup().get()
        val stepper = checkout.findViewById<StepperIndicator>(R.id.stepper_indicator)
        println("stepper " + stepper + " " + checkout.shownTexts())
    }
}
