/*
 * Robolectric tests of the account screens against a test server whose state is a JSON tree that
 * both the app and the test read and change. Each test signs in, clicks through activities,
 * dialogs and sheets, and then checks shown texts or the user's JSON. Tests that change a profile
 * work on a buyer of their own from newBuyer. Started intents are taken from the shadow's queues
 * by next, started and restarted. Pickers opened for a result are run by pick. The currency and
 * language ids in DataHolder and the default Locale are saved before each test and put back after
 * it.
 */
package com.app.freshcartz.buyer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.EditProfileActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductDetailActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Profile, addresses, language and currency, contact/data requests/share/CMS pages. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest : Api() {

    /**
     * Index 0 is the currency id, 1 the default currency id and 2 the language id. keep fills them
     * and restore writes them back.
     */
    private var held = arrayOfNulls<String>(3)

    /**
     * The app's repositories are process singletons whose API client reads the token through the application
     * they were built with; Robolectric gives each test a new application, so they are built afresh here.
     */
    @Before fun keep() { DataHolder.instance!!.let { held = arrayOf(it.currencyId, it.defaultCurrencyId, it.languageId) } }

    /**
     * Captured when the test instance is built. restore resets the default Locale to it.
     */
    private val locale = java.util.Locale.getDefault()

    @After fun restore() {
        // The !! fails the teardown if the currency ids were null when keep read them.
        DataHolder.instance!!.let { it.currencyId = held[0]!!; it.defaultCurrencyId = held[1]!!; it.setLanguageId(held[2]) }
        java.util.Locale.setDefault(locale)
    }

    private fun user(email: String): JsonObject =
        server.state().getAsJsonArray("users").map { it.asJsonObject }.first { it["credential_email"].asString == email }

    /** A buyer of its own (a copy of the seed buyer), so the seed buyer's account stays as other tests expect it. */
    private fun newBuyer(tag: String): String {
        // The copy keeps the seed buyer's password and name, so account's default password signs
        // in new buyers too.
        val u = user("buyer@example.com").deepCopy()
        // The id grows with the user count: with 5 users the id is 9005. Each call adds one user,
        // so the next id differs.
        val id = (9000 + server.state().getAsJsonArray("users").size()).toString()
        u.addProperty("user_id", id); u.addProperty("credential_email", "$tag$id@example.com")
        // The phone number is also derived from the id, so every new buyer has a distinct one.
        u.addProperty("credential_username", "$tag$id"); u.addProperty("user_phone", "555$id")
        server.state().getAsJsonArray("users").add(u)
        return "$tag$id@example.com"
    }

    private fun account(email: String = "buyer@example.com", password: String = "Buyer@123"): Activity {
        val dash = signIn(email, password)
        // Switches the dashboard to the account tab. The wait ends once the profile name has been
        // filled in.
        dash.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.account
        waitFor { dash.findViewById<TextView>(R.id.user_name)?.text?.isNotBlank() == true }
        return dash
    }

    /**
     * nextStartedActivity removes the oldest pending start, so starts that came earlier must
     * already have been taken.
     */
    private fun next(from: Activity): Activity = open(shadowOf(from).nextStartedActivity)

    /** The next start of the activity named [name] (earlier starts, e.g. permission prompts, are passed over). */
    private fun started(from: Activity, name: String): Intent {
        var found: Intent? = null
        val wanted = { i: Intent -> i.component?.className?.endsWith(".$name") == true }
        waitFor {
            // Both sequences pop intents until one matches, and unmatched starts are discarded.
            // Starts for a result are searched before plain starts, and waitFor repeats until one
            // is found.
            found = generateSequence { shadowOf(from).nextStartedActivityForResult?.intent }.firstOrNull(wanted)
                ?: generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull(wanted)
            found != null
        }
        return found!!
    }

    /** The dashboard the account screen restarts after a language or currency change. */
    private fun restarted(dash: Activity): Activity {
        // The peek leaves the intent queued, and next then takes and opens it.
        waitFor { shadowOf(dash).peekNextStartedActivity()?.component?.className == DashboardActivity::class.java.name }
        return next(dash)
    }

    private fun editRow(dash: Activity, id: Int): Activity {
        dash.findViewById<View>(R.id.edit).performClick()
        // The edit button opens a dialog of rows, and clicking the row with this id starts that
        // row's screen.
        ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        return next(dash)
    }

    private fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    private fun click(a: Activity, id: Int) = a.findViewById<View>(id).performClick()

    /** Clicks the shown text view with [text] (or the row holding it), laying out lists first. */
    private fun clickText(root: View, text: String) {
        fun find(v: View): View? {
            // measure(0, 0) uses unspecified sizes. Laying out at 1080 by 5000 creates the list's
            // rows so their texts can be found.
            if (v is RecyclerView) { v.measure(0, 0); v.layout(0, 0, 1080, 5000) }
            // The match is exact and depth-first. Only the view's own visibility is checked, not
            // its parents'.
            if (v.visibility == View.VISIBLE && v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        waitFor { find(root) != null }
        var v: View = find(root)!!
        // Climbs to the nearest ancestor that has a click listener, such as a list row whose text
        // view has none.
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
    }

    /** Runs the picker an activity opened for a result ([first] on it first), picks [text], and hands the result back. */
    private fun pick(from: Activity, screen: String, text: String, first: (Activity) -> Unit = {}) {
        val started = started(from, screen)
        val picker = open(started)
        first(picker)
        clickText(picker.window.decorView, text)
        // The picker closes itself on a pick. Its result code and intent are then delivered to
        // from as the answer to the started intent.
        assertTrue(picker.isFinishing)
        shadowOf(from).receiveResult(started, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    private fun sheet(): android.app.Dialog {
        // Waits until the latest dialog is a bottom sheet, as opened by the language and currency
        // buttons.
        waitFor { ShadowDialog.getLatestDialog() is com.google.android.material.bottomsheet.BottomSheetDialog }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun profileIsShownEditedWithPhotoAndEmailPasswordPhoneChanged() {
        val email = newBuyer("profile")
        val u = user(email)
        val dash = account(email)
        // The account screen shows the buyer's name, email and stored phone.
        assertTrue(dash.shownTexts().containsAll(listOf("Demo Buyer", email, u["user_phone"].asString)))

        dash.findViewById<View>(R.id.edit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.edit_profile).performClick()
        // Built directly so form.newIntent can hand the pickers' started intents to the open form.
        val form = Robolectric.buildActivity(EditProfileActivity::class.java, shadowOf(dash).nextStartedActivity).setup()
        val edit = form.get()
        waitFor { edit.findViewById<EditText>(R.id.edname).text.toString() == "Demo Buyer" }
        // the dial code stands beside the number, which the field holds as the server gave it
        assertTrue(edit.shownTexts().containsAll(listOf("+1", u["user_phone"].asString)))
        type(edit, R.id.edname, "Pat Profile"); type(edit, R.id.txtcity, "Getafe")
        // the country and state pickers hand their choice back to the open form
        click(edit, R.id.txtcountry)
        val countries = next(edit)
        clickText(countries.window.decorView, "Spain")
        // The country picker answers by starting the form again, and that intent reaches the
        // running form as a new intent.
        form.newIntent(shadowOf(countries).nextStartedActivity)
        click(edit, R.id.txtstate)
        val states = next(edit)
        clickText(states.window.decorView, "Madrid")
        form.newIntent(shadowOf(states).nextStartedActivity)
        assertTrue(edit.shownTexts().containsAll(listOf("Spain", "Madrid")))
        click(edit, R.id.btnUpdate)
        waitFor { edit.isFinishing }
        assertEquals("Pat Profile", u["user_name"].asString); assertEquals("Getafe", u["user_city"].asString)
        // Spain and Madrid are 2 and 21 in the seed. The phone stays as newBuyer set it.
        assertEquals(listOf("2", "21", "555" + u["user_id"].asString), listOf("user_country_id", "user_state_id", "user_phone").map { u[it].asString })

        // A second form, told that no image is stored yet.
        val photo = open(Intent(dash, edit.javaClass).putExtra("user_image_available", false))
        waitFor { photo.findViewById<EditText>(R.id.edname).text.isNotEmpty() }
        click(photo, R.id.imgupload)
        // Writes 64 bytes to a temporary .png file, whose uri answers the picker intent started by
        // the upload button.
        val picked = File.createTempFile("photo", ".png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        shadowOf(photo).receiveResult(shadowOf(photo).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitFor { u["user_image"]?.asString.orEmpty().isNotEmpty() }
        waitFor { ShadowToast.getTextOfLatestToast() == "Profile picture updated" }
        click(photo, R.id.imgupload)
        // The second item of the photo menu clears the stored image.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        waitFor { u["user_image"]?.asString.orEmpty().isEmpty() }

        val mail = editRow(dash, R.id.change_email)
        type(mail, R.id.etNewEmail, "new$email"); type(mail, R.id.etConfirmEmail, "new$email"); type(mail, R.id.etPassword, "Buyer@123")
        click(mail, R.id.btnSend)
        waitFor { mail.isFinishing }
        // The change is read back from the same live user node.
        assertEquals("new$email", u["credential_email"].asString)
        // The update row opens the e-mail form in its update mode, which asks for no current password.
        val update = editRow(dash, R.id.update_email)
        assertEquals("ChangeEmailActivity", update.javaClass.simpleName)
        assertEquals(View.GONE, update.findViewById<View>(R.id.inputLayoutPassword).visibility)

        val pwd = editRow(dash, R.id.change_password)
        type(pwd, R.id.etCurrentPassword, "Buyer@123"); type(pwd, R.id.etNewPassword, "Fresh@456"); type(pwd, R.id.etConfirmPassword, "Fresh@456")
        click(pwd, R.id.btnSend)
        // Waits because the password is saved asynchronously after the click.
        waitFor { u["password"].asString == "Fresh@456" }
    }

    @Test
    fun phoneNumberIsChangedAfterTheOldAndNewNumbersAreConfirmedByCode() {
        val config = server.state().getAsJsonObject("config")
        // Turns on code confirmation in the server config. The finally block sets it back to 0
        // even when an assertion fails.
        config.addProperty("twilio_enabled", "1")
        try {
            val email = newBuyer("phone")
            val u = user(email)
            val dash = account(email)
            dash.findViewById<View>(R.id.txtAddUpdatePhone).performClick()
            val phone = next(dash)
            // The phone screen opens with the stored number.
            assertEquals(u["user_phone"].asString, phone.findViewById<EditText>(R.id.phone).text.toString())
            fun confirm() {
                click(phone, R.id.btnGenerate)
                val started = started(phone, "EnterYourCodeScreenActivity")
                val code = open(started)
                // Types the code the server stored on the user, then validates it and passes the
                // result back to the phone screen.
                code.findViewById<EditText>(R.id.otp_view).setText(u["otp"].asString)
                click(code, R.id.btnValidate)
                waitFor { code.isFinishing }
                shadowOf(phone).receiveResult(started, shadowOf(code).resultCode, shadowOf(code).resultIntent)
            }
            confirm()
            // Confirming the old number clears the field for the new one.
            assertEquals("", phone.findViewById<EditText>(R.id.phone).text.toString())
            type(phone, R.id.phone, "5551234567")
            confirm()
            assertTrue(phone.isFinishing)
            // The new number is saved with dial code +1 and ISO US.
            assertEquals(listOf("5551234567", "+1", "US"), listOf("user_phone", "user_dial_code", "user_country_iso").map { u[it].asString })
            val form = editRow(dash, R.id.edit_profile)
            waitFor { form.shownTexts().containsAll(listOf("+1", "5551234567")) }
        } finally {
            config.addProperty("twilio_enabled", "0")
        }
    }

    @Test
    fun aWrongCurrentPasswordShowsTheServersMessageAndChangesNothing() {
        val email = newBuyer("wrongpwd")
        val pwd = editRow(account(email), R.id.change_password)
        type(pwd, R.id.etCurrentPassword, "Nope@000"); type(pwd, R.id.etNewPassword, "Fresh@456"); type(pwd, R.id.etConfirmPassword, "Fresh@456")
        click(pwd, R.id.btnSend)
        waitFor { ShadowToast.getTextOfLatestToast() == "Your current password is wrong" }
        // The stored password is unchanged after the server rejects the wrong current one.
        assertEquals("Buyer@123", user(email)["password"].asString)
    }

    @Test
    fun addressesAreListedAddedWithPickersEditedMadeDefaultAndDeleted() {
        val email = newBuyer("address")
        val u = user(email)
        val dash = account(email)
        click(dash, R.id.txtaddress)
        // The class comes from the intent the account screen started. setup runs the list through
        // resume, so pause().resume() can be used on it later.
        val list = Robolectric.buildActivity(Class.forName(shadowOf(dash).nextStartedActivity.component!!.className) as Class<Activity>,
            shadowOf(dash).peekNextStartedActivity() ?: Intent()).setup()
        val shipping = list.get()
        // Waits for the seed address, which shows that the list has loaded.
        clickText(shipping.window.decorView, "12 Main Street")

        click(shipping, R.id.add_address)
        val add = next(shipping)
        type(add, R.id.edaddress, "Office"); type(add, R.id.edname, "Pat Address"); type(add, R.id.edaddresslineone, "7 Lake Shore Drive")
        type(add, R.id.edphone, "3125550111"); type(add, R.id.edpostalcode, "60611")
        // A search leaving fewer rows than the country list, scrolled down, doesn't load the list again on top of itself.
        val countries = server.state().getAsJsonArray("countries")
        // Adds 30 countries with ids 901 to 930 and no states, so the list is long enough to
        // scroll. They are removed once the pick is done.
        val more = (1..30).map { JsonObject().apply { addProperty("id", 900 + it); addProperty("name", "Country $it"); add("states", com.google.gson.JsonArray()) } }
        more.forEach(countries::add)
        click(add, R.id.txtcountry); pick(add, "CountryStateActivity", "United States") { picker ->
            val search = picker.findViewById<androidx.appcompat.widget.SearchView>(R.id.searchSV)
            val rows = picker.findViewById<RecyclerView>(R.id.rvcountry)
            // Waits for rows to exist with no layout pending.
            fun laidOut() = waitFor { rows.childCount > 0 && !rows.isLayoutRequested }
            waitFor { picker.shownTexts().contains("Country 1") }
            search.setQuery("Country", false); laidOut()
            rows.scrollBy(0, 2000)
            // Waits for any loading dialog to close.
            waitFor { ShadowDialog.getLatestDialog()?.isShowing != true }
            search.setQuery("Spain", false); laidOut()
            // Only the Spain row remains after the search.
            assertEquals(1, rows.childCount)
            // The query is cleared so United States is listed for the pick.
            search.setQuery("", false)
        }
        more.forEach(countries::remove)
        click(add, R.id.txtstate); pick(add, "StateActivity", "Illinois")
        click(add, R.id.txtcity); pick(add, "CityActivity", "Chicago")
        // the pin confirmed on the map screen (ConfirmLocationOnMapActivity, the delivery-location job) comes back as its result
        click(add, R.id.btn_confirm)
        val map = started(add, "ConfirmLocationOnMapActivity")
        // The map screen's answer: an address text and latitude and longitude as strings.
        shadowOf(add).receiveResult(map, Activity.RESULT_OK,
            Intent().putExtra("data", "7 Gran Via, Madrid").putExtra("latitude", "40.4203").putExtra("longitude", "-3.7058"))
        click(add, R.id.btn_save)
        waitFor { add.isFinishing }
        val office = u.getAsJsonArray("addresses").map { it.asJsonObject }.first { it["ua_identifier"].asString == "Office" }
        // United States, Illinois and Chicago are 1, 11 and 112 in the seed.
        assertEquals(listOf(1, 11, 112), listOf(office["ua_country_id"].asInt, office["ua_state_id"].asInt, office["ua_city_id"].asInt))

        // Pausing and resuming the list lets it show the saved address, which clickText waits for.
        list.pause().resume()
        clickText(shipping.window.decorView, "7 Lake Shore Drive")
        // edit, default and delete act on the rows the list shows
        val rows = shipping.findViewById<RecyclerView>(R.id.recyclerview)
        // Finds the laid-out row that shows the new address. Its edit, radio and delete controls
        // are used below.
        val officeRow = (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.address).text == "7 Lake Shore Drive" }
        officeRow.findViewById<View>(R.id.edit).performClick()
        val editAdd = next(shipping)
        assertEquals("Pat Address", editAdd.findViewById<EditText>(R.id.edname).text.toString())
        type(editAdd, R.id.edaddresslinetwo, "Piso 2")
        click(editAdd, R.id.btn_save)
        waitFor { editAdd.isFinishing }
        // Read from the same node, so the server's edit shows here.
        assertEquals("Piso 2", office["ua_address2"].asString)

        officeRow.findViewById<View>(R.id.radio_button).performClick()
        // Tapping the row's radio button marks the address as default on the server.
        waitFor { office["ua_is_default"].asInt == 1 }
        officeRow.findViewById<View>(R.id.delete).performClick()
        // Confirms the delete in the yes/no dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesBT).performClick()
        waitFor { u.getAsJsonArray("addresses").none { it.asJsonObject["ua_identifier"].asString == "Office" } }
    }

    @Test
    fun choosingALanguageSetsItOnTheServerAndShowsItsLabels() {
        val email = newBuyer("lang")
        val dash = account(email)
        click(dash, R.id.translate)
        clickText(sheet().window!!.decorView, "Español")
        val restarted = restarted(dash)
        // Language id 2 is saved on the user.
        assertEquals("2", user(email)["user_language_id"].asString)
        // The restarted dashboard opens on its default tab, so the test moves it to the account
        // tab again.
        restarted.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.account
        waitFor { restarted.shownTexts().containsAll(listOf("Pedidos", "Direcciones", "Mensajes", "Recompensas y ofertas", "Cerrar sesión")) }
        // the Spanish label file the app downloaded holds every key of the English one, so no Spanish screen shows a blank
        assertEquals(server.state().getAsJsonObject("labels").getAsJsonObject("en").keySet(), restarted.getSharedPreferences("labels_es", 0).all.keys)
    }

    @Test
    fun aLanguageTheServerNoLongerHasShowsItsMessageAndReloadsNothing() {
        val email = newBuyer("nolang")
        val dash = account(email)
        click(dash, R.id.translate)
        val sheet = sheet()
        val languages = server.state().getAsJsonArray("languages")
        val es = languages.first { it.asJsonObject["language_code"].asString == "es" }
        // Removed before the click, and added back in finally even if the wait fails.
        languages.remove(es)
        try {
            clickText(sheet.window!!.decorView, "Español")
            waitFor { ShadowToast.getTextOfLatestToast() == "Language not found" }
        } finally {
            languages.add(es)
        }
        // The user's language did not become 2, and no dashboard restart is pending.
        assertNotEquals("2", user(email)["user_language_id"]?.asString)
        assertNotEquals(DashboardActivity::class.java.name, shadowOf(dash).peekNextStartedActivity()?.component?.className)
    }

    @Test
    fun choosingACurrencyShowsPricesAtTheServersRate() {
        // Uses the seed buyer. The currency id it changes is put back by restore.
        val dash = account()
        click(dash, R.id.currency)
        clickText(sheet().window!!.decorView, "Euro")
        val restarted = restarted(dash)
        // Product 1 is opened on the restarted dashboard, which uses the new currency.
        val detail = open(Intent(restarted, ProductDetailActivity::class.java).putExtra("productId", "1"))
        // Bananas cost $3.99; the server's euro rate is 0.92
        waitFor { detail.findViewById<TextView>(R.id.priceTV).text.toString() == "3.67 €" }
    }

    @Test
    fun labelsSavedForALanguageAreReadBackAfterSwitchingLanguage() {
        val app = RuntimeEnvironment.getApplication()
        val labels = LabelManager(app)
        // Saving English after Spanish must not overwrite the Spanish file. Fresh LabelManager
        // instances below read both labels back from storage.
        labels.saveData(app, JSONObject().put("buyerapp_test_key", "Hola"), "es")
        labels.saveData(app, JSONObject().put("buyerapp_test_key", "Hello"), "en")
        assertEquals("Hola", LabelManager(app).getValueForKey("buyerapp_test_key", "es"))
        assertEquals("Hello", LabelManager(app).getValueForKey("buyerapp_test_key", "en"))
    }

    @Test
    fun contactMessageDataRequestRemovalRequestShareAndCmsPages() {
        val dash = account()
        // A missing contacts array counts as 0.
        val before = server.state().getAsJsonArray("contacts")?.size() ?: 0
        click(dash, R.id.txtcontact)
        val contact = next(dash)
        type(contact, R.id.edname, "Demo Buyer"); type(contact, R.id.edemail, "buyer@example.com")
        type(contact, R.id.edphone, "5550100"); type(contact, R.id.edmessage, "Where is my order?")
        click(contact, R.id.btnsend)
        waitFor { (server.state().getAsJsonArray("contacts")?.size() ?: 0) == before + 1 }
        // The newest contact holds the typed message.
        assertEquals("Where is my order?", server.state().getAsJsonArray("contacts").last().asJsonObject["message"].asString)

        // Counts the server's data requests of one type. A missing array counts as 0.
        val requests = { type: String -> server.state().getAsJsonArray("data_requests")?.count { it.asJsonObject["type"].asString == type } ?: 0 }
        val data = requests("data")
        val request = editRow(dash, R.id.remove_my_data)
        type(request, R.id.edmessage, "A copy of my data")
        // Offline, nothing is sent and no spinner is left on the screen.
        request.offline {
            click(request, R.id.btnsend)
            // No dialog is left showing.
            assertTrue(ShadowDialog.getLatestDialog()?.isShowing != true)
        }
        click(request, R.id.btnsend)
        // Once back online, the same tap sends exactly one data request.
        waitFor { requests("data") == data + 1 }

        val removal = requests("truncate")
        dash.findViewById<View>(R.id.edit).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.delete_my_account).performClick()
        // Deleting the account asks for confirmation, and yes sends one truncate request.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesBT).performClick()
        waitFor { requests("truncate") == removal + 1 }

        click(dash, R.id.txtshare)
        val share = next(dash)
        click(share, R.id.btnshare)
        val chooser = shadowOf(share).nextStartedActivity
        // The share sheet wraps the intent that is sent in EXTRA_INTENT, and its text carries a
        // referral parameter.
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("referral="))

        click(dash, R.id.txtfaq)
        val faq = shadowOf(dash).nextStartedActivity
        // the browser shows the seed's FAQ page that the configured link names
        val faqPage = server.state().getAsJsonObject("cms").getAsJsonObject("faq")
        // Fetches the page named by the intent's data URL and checks that its h1 holds the seed
        // FAQ title.
        assertTrue(java.net.URL(faq.data.toString()).readText().contains("<h1>" + faqPage["title"].asString + "</h1>"))
        // Opens the web view screen with the TITLE and URL_LINK extras, and the title is shown on
        // screen.
        val page = open(Intent(dash, com.app.freshcartz.buyer.ui.uiControllers.registerController.WebViewTwoActivity::class.java)
            .putExtra("TITLE", "FAQ").putExtra("URL_LINK", faq.data.toString()))
        assertTrue(page.shownTexts().contains("FAQ"))
    }
}
