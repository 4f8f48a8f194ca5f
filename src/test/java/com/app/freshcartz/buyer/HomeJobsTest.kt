/*
 * Robolectric tests for app start, the update prompt, the delivery location, the home screen,
 * maintenance and push messages, all run against the Api base's server. Several tests edit
 * server.state(), such as the version, config flags or the buyer's location, and put the values
 * back in finally so later tests see the fixture unchanged. Helpers decline the splash's location
 * request, drain Robolectric's app-wide started-activity queue, and gather visible texts from
 * dialogs and views. The 3000dp-tall qualifier lets far more list rows be laid out at once, which
 * home() relies on when it waits for the last row.
 */
package com.app.freshcartz.buyer

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.services.FirebaseService
import com.app.freshcartz.buyer.ui.uiControllers.SiteUnderMaintainanceActivity
import com.app.freshcartz.buyer.ui.uiControllers.SplashActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.AccountFragment
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.addaddressController.ConfirmLocationOnMapActivity
import com.app.freshcartz.buyer.ui.uiControllers.cartController.CartFragment
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.TestomonialActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.fragments.NewHomeFragment
import com.app.freshcartz.buyer.ui.uiControllers.locationController.LocationActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.SkipLoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.orderController.OrderDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductsActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Filter as on a device: performFiltering on its worker thread (Robolectric's own shadow runs it on the main thread). */
@Implements(android.widget.Filter::class)
class WorkerThreadFilter

/** Start, delivery location, home, maintenance / update prompt / push messages. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp")
class HomeJobsTest : Api() {

    /**
     * Builds the splash screen and reads the permission request it made. One queued started
     * activity is popped, then the request is answered as denied, so each test continues from the
     * no-location path.
     */
    private fun splashDecliningLocation(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val asked = shadowOf(splash).lastRequestedPermission
        shadowOf(splash).nextStartedActivity
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        return splash
    }

    /** Forgets the activities started so far (Robolectric keeps one list for the whole app). */
    private fun drain() { while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit }

    /**
     * ShadowDialog keeps dismissed dialogs in its list too, so only those still showing contribute
     * texts, in view order.
     */
    private fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }

    /**
     * A view that is INVISIBLE or GONE drops its whole subtree. Only TextViews, including
     * EditTexts and Buttons, contribute text.
     */
    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Waits until the list has items and its last position has a bound view holder, meaning every
     * home row is laid out, then returns the list.
     */
    private fun home(dash: Activity): RecyclerView {
        val rv = dash.findViewById<RecyclerView>(R.id.recyclerview)
        waitFor { (rv.adapter?.itemCount ?: 0) > 0 && rv.findViewHolderForAdapterPosition(rv.adapter!!.itemCount - 1) != null }
        return rv
    }

    /**
     * Finds the fixture user with the buyer email, and first() throws if none exists. The ?. lets
     * users without an email field be skipped instead of failing.
     */
    private fun buyer(): JsonObject = server.state().getAsJsonArray("users").map { it.asJsonObject }.first { it["credential_email"]?.asString == "buyer@example.com" }

    @Test
    fun updateRequiredShowsTheUpdatePromptAndSkipContinues() {
        startApp()  // an earlier start downloaded the label file
        // Clears the activities queued by startApp, so the next-started checks below see only what
        // the splash starts.
        drain()
        val version = server.state().getAsJsonObject("version")
        // A server version of "2" is expected to trigger the update prompt. The finally block
        // restores "1".
        version.addProperty("app_version", "2")
        try {
            val splash = splashDecliningLocation()
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            // The expected message is a fixed sentence, a blank line, then the fixture's
            // version_features text.
            assertTrue(dialogTexts().contains("A new version of the app is available\n\n" + version["version_features"].asString))

            // The positive button must launch an ACTION_VIEW intent for the market details page of
            // this package.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val store = shadowOf(splash).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=" + splash.packageName, store.dataString)

            // The negative (skip) button closes the dialog, and the splash then goes on to
            // SkipLoginActivity. waitFor allows that start to come some time after the click.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            assertTrue(!dialog.isShowing)
            waitFor { shadowOf(splash).peekNextStartedActivity() != null }
            assertEquals(SkipLoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        } finally {
            version.addProperty("app_version", "1")
        }
    }

    @Test
    fun criticalUpdateOffersNoSkip() {
        val version = server.state().getAsJsonObject("version")
        version.addProperty("app_version", "2")
        // Critical is set alongside the newer version, and both flags are reset in finally.
        version.addProperty("is_version_critical", "1")
        try {
            splashDecliningLocation()
            waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
            // takeIf turns an existing but hidden button into null, so the check holds whether the
            // skip button is absent or only not visible.
            assertNull((ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).takeIf { it.visibility == View.VISIBLE })
        } finally {
            version.addProperty("app_version", "1")
            version.addProperty("is_version_critical", "0")
        }
    }

    @Test
    fun signedInStartOpensTheDashboardWithHome() {
        home(signIn())
        // The delivered order's pending review is offered with its labelled invoice number.
        waitFor { dialogTexts().contains("Order:O900-S1-901") }
        drain()
        // A second start, with the session already in place, must skip login and open the
        // dashboard. The home fragment must sit under the HOME_FRAGMENT tag.
        val screen = startApp()
        assertEquals(DashboardActivity::class.java, screen.javaClass)
        home(screen)
        assertTrue((screen as DashboardActivity).supportFragmentManager.findFragmentByTag("HOME_FRAGMENT") is NewHomeFragment)
    }

    @Test
    @Config(shadows = [WorkerThreadFilter::class])
    fun deliveryLocationIsSearchedSavedAndUsedByHome() {
        val dash = signIn()
        home(dash)
        drain()
        // Tapping the location text queues LocationActivity, and open() is handed that intent and
        // returns the screen.
        dash.findViewById<View>(R.id.locationTV).performClick()
        val loc = open(shadowOf(dash).nextStartedActivity) as LocationActivity
        val address = loc.findViewById<EditText>(R.id.addressET)
        // A real ACTION_DOWN with the current uptime precedes typing, as a finger tap would.
        address.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        address.setText("Oxford")
        val places = loc.findViewById<RecyclerView>(R.id.places_recycler_view)
        waitFor { places.childCount > 0 }
        assertTrue(texts(places).contains("Oxford Street"))
        places.getChildAt(0).performClick()
        waitFor { address.text.toString() == "Oxford Street, London W1C, United Kingdom" }
        // A radius of 0 is refused, with the error shown on the radius input layout. The retry
        // uses 15.
        loc.findViewById<EditText>(R.id.radiusET).setText("0")
        loc.findViewById<View>(R.id.changeBT).performClick()
        assertEquals("The radius must be at least 1 KM", loc.findViewById<TextInputLayout>(R.id.inputLayoutRadius).error.toString())
        loc.findViewById<EditText>(R.id.radiusET).setText("15")
        loc.findViewById<View>(R.id.changeBT).performClick()
        // Everything after a valid save sits in try, so finally removes the buyer's saved location
        // and last_location even when an assertion fails.
        try {
            waitFor { loc.isFinishing }
            // The saved values are strings: lat "51.5154", the full address and radius "15".
            val saved = buyer().getAsJsonObject("location")
            assertEquals("51.5154", saved["lat"].asString)
            assertEquals("Oxford Street, London W1C, United Kingdom", saved["address"].asString)
            assertEquals("15", saved["radius"].asString)

            // The next home request is answered for that location: no shop delivers there.
            val again = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
            home(again)
            assertEquals("Oxford Street, London W1C, United Kingdom", again.findViewById<TextView>(R.id.locationTV).text.toString())
            // The home's "no stores" alert, titled with the site name (labels: see the report).
            val site = server.state().getAsJsonObject("config")["site_name"].asString
            // The alert is recognised by its first visible text being the config's site_name.
            waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView).firstOrNull() == site } }
        } finally {
            buyer().remove("location")
            server.state().remove("last_location")
        }
    }

    /** The map never gets ready here (Play services), so no address is resolved and Done keeps the screen open. */
    @Test
    @Config(shadows = [WorkerThreadFilter::class])
    fun confirmOnMapSearchesPlacesAndWantsAResolvedAddress() {
        startApp()
        // Opened directly with a starting point, loc_pre_filled false and empty loc_data.
        val map = open(Intent(RuntimeEnvironment.getApplication(), ConfirmLocationOnMapActivity::class.java)
            .putExtra("latitude", "39.79").putExtra("longitude", "-89.64").putExtra("loc_pre_filled", false).putExtra("loc_data", ""))
        val address = map.findViewById<EditText>(R.id.addressET)
        address.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        address.setText("Marine")
        val places = map.findViewById<RecyclerView>(R.id.places_recycler_view)
        waitFor { places.childCount > 0 }
        assertTrue(texts(places).contains("Marine Drive"))
        places.getChildAt(0).performClick()
        waitFor { places.visibility == View.GONE }
        map.findViewById<View>(R.id.btn_confirm).performClick()
        // Confirming with no resolved address shows the location_not_found toast, and the screen
        // must stay open.
        assertEquals(map.getString(R.string.location_not_found), ShadowToast.getTextOfLatestToast())
        assertTrue(!map.isFinishing)
    }

    @Test
    fun homeShowsItsSectionsTabsSwitchAndABannerOpensItsTarget() {
        val dash = signIn() as DashboardActivity
        val rv = home(dash)
        drain()
        val db = server.state()
        val shown = dash.shownTexts()
        // The section titles are fixed strings. The brand and shop names come from the first
        // fixture entry of each.
        for (name in listOf("Offers", "Shop by category", "Fresh picks", "Top stores", "Popular brands", "What our customers say"))
            assertTrue(name, shown.contains(name))
        assertTrue(shown.contains(db.getAsJsonArray("brands")[0].asJsonObject["brand_name"].asString))
        assertTrue(shown.contains(db.getAsJsonArray("shops")[0].asJsonObject["shop_name"].asString))

        val banner = db.getAsJsonArray("banners")[0].asJsonObject
        // clicks may be missing in the fixture and is then treated as 0. The banner click must
        // raise the stored value by exactly one.
        val clicks = banner["clicks"]?.asInt ?: 0
        // Position 0 is the banner row, and its image opens ProductsActivity with the banner's
        // record id as catId.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.banner_img).performClick()
        val opened = shadowOf(dash).nextStartedActivity
        assertEquals(ProductsActivity::class.java.name, opened.component!!.className)
        assertEquals(banner["banner_record_id"].asString, opened.getStringExtra("catId"))
        waitFor { (banner["clicks"]?.asInt ?: 0) == clicks + 1 }

        // Position 5 is taken to be the testimonial row, whose View all opens TestomonialActivity.
        rv.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<View>(R.id.viewAllTV).performClick()
        val testimonials = open(shadowOf(dash).nextStartedActivity) as TestomonialActivity
        val list = testimonials.findViewById<RecyclerView>(R.id.testomonialListRv)
        waitFor { list.childCount > 0 }
        assertTrue(testimonials.shownTexts().containsAll(listOf("What our customers say",
            db.getAsJsonArray("testimonials")[0].asJsonObject["testimonial_text"].asString)))

        // The bottom-bar items replace the fragment in the container: account first, then cart.
        dash.findViewById<View>(R.id.account).performClick()
        waitFor { dash.supportFragmentManager.findFragmentById(R.id.container) is AccountFragment }
        dash.findViewById<View>(R.id.cart).performClick()
        waitFor { dash.supportFragmentManager.findFragmentById(R.id.container) is CartFragment }
    }

    @Test
    fun maintenanceStatusOpensTheMaintenanceScreenAndRetryLeavesIt() {
        val config = server.state().getAsJsonObject("config")
        config.addProperty("maintenance", true)
        try {
            // With maintenance on, the cast fails unless the start lands on
            // SiteUnderMaintainanceActivity.
            val screen = startApp() as SiteUnderMaintainanceActivity
            val loaded = shadowOf(screen.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl
            // the server's maintenance page, its address whole ("http://host/maintenance")
            assertEquals(server.baseUrl() + "maintenance", loaded)
            // Fetches the loaded address from the test server and checks the page's text.
            assertTrue(java.net.URL(loaded).readText().contains("under maintenance"))
            // Maintenance is turned off before Retry, so the retry finds the site up and moves on
            // to SkipLoginActivity. The finally block still resets it if an assertion fails first.
            config.addProperty("maintenance", false)
            screen.findViewById<View>(R.id.retry_txt).performClick()
            waitFor { shadowOf(screen).peekNextStartedActivity() != null }
            assertEquals(SkipLoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        } finally {
            config.addProperty("maintenance", false)
        }
    }

    @Test
    fun pushMessageIsShownAsANotificationAndTheDeviceTokenReachesTheApi() {
        // Signs in first, so the new token can be stored with the buyer's user_id.
        signIn()
        val service = Robolectric.setupService(FirebaseService::class.java)
        service.onNewToken("device-token-j8")
        // The token must reach the server's device_token object, tied to the signed-in buyer.
        waitFor { server.state()["device_token"]?.asJsonObject?.get("token")?.asString == "device-token-j8" }
        assertEquals(buyer()["user_id"].asString, server.state().getAsJsonObject("device_token")["user_id"].asString)

        // A BUYER_ORDER_STATUS data message for record O900 must post exactly one notification,
        // since single() fails otherwise.
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("type", "BUYER_ORDER_STATUS").addData("record_id", "O900").addData("message", "Your order O900 is on its way").build())
        val app = RuntimeEnvironment.getApplication()
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // The message becomes the notification text, and the config's site_name becomes its title.
        assertEquals("Your order O900 is on its way", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(server.state().getAsJsonObject("config")["site_name"].asString, shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // savedIntent is the intent held by the notification's PendingIntent. Tapping must open
        // OrderDetailActivity with orderId O900.
        val target = shadowOf(shown.contentIntent).savedIntent
        assertEquals(OrderDetailActivity::class.java.name, target.component!!.className)
        assertEquals("O900", target.getStringExtra("orderId"))
    }
}
