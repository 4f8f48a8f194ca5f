/*
 * Drives the buyer's account flows under Robolectric against the server from Api: e-mail and phone
 * sign-in, registration with terms and validation, OTP verification and resend, password reset,
 * guest use with cart merging, Google, Facebook and Apple sign-in, and logout. Tests read and
 * change the server's users array directly; the JsonObjects they hold are the server's own, so
 * codes, passwords and flags the server writes are seen through them without refetching. Screens
 * are chained by popping each activity's next started intent, with waitFor polling until
 * asynchronous work lands. profileStatus checks a token by calling the server directly, bypassing
 * the app.
 */
package com.app.freshcartz.buyer

import android.accounts.Account
import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changePhoneNumberController.EnterYourCodeScreenActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.changePhoneNumberController.ResetPasswordActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.forgotPasswordController.ForgotPasswordActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.SkipLoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.socialLoginController.SocialSigninActivity
import com.app.freshcartz.buyer.ui.uiControllers.productsController.ProductDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.registerController.RegisterActivity
import com.app.freshcartz.buyer.ui.uiControllers.registerController.WebViewTwoActivity
import com.app.freshcartz.buyer.utils.PrefStore
import com.facebook.AccessToken
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.lang.reflect.Modifier
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** Sign-in, registration, OTP, password reset, guest, social sign-in and logout. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest : Api() {

    /** A new process, as each start on a device is: the app's singletons (repositories, DataHolder, the view-model factory) keep the first test's application. */
    private fun users() = server.state().getAsJsonArray("users").map { it.asJsonObject }

    /**
     * Throws NoSuchElementException when no user matches; the safe call skips users without that
     * key instead of failing on them.
     */
    private fun user(key: String, value: String) = users().first { it[key]?.asString == value }

    /** An account of the server's own form (a copy of the seed buyer's), for a test that changes it. */
    private fun account(email: String, phone: String, password: String, verified: Boolean = true): JsonObject {
        // Starts from user "5"'s record so the new account has every field the server expects.
        val u = user("user_id", "5").deepCopy()
        // The id follows from the list's size: with 8 users it is "7008".
        u.addProperty("user_id", (7000 + users().size).toString())
        u.addProperty("user_name", "Test " + email.substringBefore('@'))
        u.addProperty("credential_username", email.substringBefore('@'))
        u.addProperty("credential_email", email)
        u.addProperty("user_phone", phone)
        u.addProperty("password", password)
        u.addProperty("verified", verified)
        // Added to the server's live list, so the returned object is the one the server edits
        // later (otp, verified, password).
        server.state().getAsJsonArray("users").add(u)
        return u
    }

    /**
     * Sets the field's text; tests rely on this to reach the screen's model, as the model asserts
     * in the first test show.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    /**
     * Waits until a start is queued, then pops it, so a screen started after a network reply is
     * still caught.
     */
    private fun Activity.next(): Intent {
        waitFor { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    /** The next screen of the given class this one starts (screens started for a result are listed too). */
    private fun Activity.opened(cls: Class<*>): Intent {
        // Intents of other classes are popped and dropped, so a screen started for a result before
        // the one wanted does not block it.
        var found: Intent? = null
        waitFor {
            // break leaves the inner loop when the queue is empty, so waitFor polls again; with
            // queue [cart screen, dashboard] it drops the first and keeps the second.
            while (found == null) found = (shadowOf(this).nextStartedActivity ?: break).takeIf { it.component?.className == cls.name }
            found != null
        }
        return found!!
    }

    /**
     * null until any toast has shown in the test.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()?.toString()

    /**
     * A fresh login screen, created, started and resumed, separate from whatever startApp opened.
     */
    private fun login(): LoginActivity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    /**
     * A raw POST with the token in X-TOKEN, so the answer reflects the server's session alone; the
     * tests expect "1" for a live token and "-1" after logout.
     */
    private fun profileStatus(token: String): String {
        val c = URL(server.baseUrl() + "app-api/1.0/dashboard/account/profile-info-form").openConnection() as HttpURLConnection
        c.setRequestProperty("X-TOKEN", token)
        c.requestMethod = "POST"
        // Returns only the reply's status field, as text.
        return com.google.gson.JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject["status"].asString
    }

    @Test
    fun loginWithEmailStoresTheTokenThatLaterRequestsCarryAndTheAccountShows() {
        startApp()
        val login = login()
        login.type(R.id.userName, "buyer@example.com")
        login.type(R.id.password, "Buyer@123")
        // Typing reaches the view-model's fields, which the sign-in uses.
        assertEquals("buyer@example.com", login.model!!.email.value)
        assertEquals("Buyer@123", login.model!!.password.value)
        login.click(R.id.signin)
        val dashboard = open(login.next()) as DashboardActivity
        val token = PrefStore(login).token!!
        // The stored token is the one the server accepts.
        assertEquals("1", profileStatus(token))
        // Switching to the account tab loads the profile, whose name, e-mail and phone are
        // checked.
        dashboard.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.account
        waitFor { dashboard.shownTexts().contains("Demo Buyer") }
        assertTrue(dashboard.shownTexts().containsAll(listOf("buyer@example.com", "5550100")))
    }

    @Test
    fun loginWithPhoneAndAWrongPasswordShowsTheServersMessage() {
        startApp()
        val login = login()
        // Switches the form to phone entry, whose layout must then show.
        login.click(R.id.txtphone_no)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.phoneLay).visibility)
        login.type(R.id.phone, "5550100")
        login.type(R.id.password, "wrong")
        login.click(R.id.signin)
        waitFor { toast() != null }
        assertEquals("Invalid username or password", toast())
        // A refused sign-in starts no screen.
        assertNull(shadowOf(login).peekNextStartedActivity())
        login.type(R.id.password, "Buyer@123")
        login.click(R.id.signin)
        assertEquals(DashboardActivity::class.java.name, login.next().component!!.className)
    }

    @Test
    fun registerABuyerWhoThenLogsIn() {
        val skip = startApp()
        skip.click(R.id.signup)
        val register = open(skip.next()) as RegisterActivity
        register.click(R.id.txt_terms_of_service)
        val terms = open(register.next()) as WebViewTwoActivity
        // The terms page is titled with the link's own text.
        assertTrue(terms.shownTexts().contains(register.findViewById<android.widget.TextView>(R.id.txt_terms_of_service).text.toString()))
        val loaded = shadowOf(terms.findViewById<WebView>(R.id.mWebView)).lastLoadedUrl
        // The WebView loads the server's terms page, with a query after it.
        assertTrue(loaded.startsWith(server.baseUrl() + "cms/terms?"))
        // the page the WebView shows for it: the seed's terms page
        val page = server.state().getAsJsonObject("cms").getAsJsonObject("terms")
        // Fetched straight from the server, the page has the seed's terms title as its heading.
        assertTrue(URL(loaded).readText().contains("<h1>" + page["title"].asString + "</h1>"))

        register.type(R.id.name, "Nora New")
        register.type(R.id.userName, "noranew")
        register.type(R.id.email, "nora@example.com")
        register.type(R.id.password, "Nora@1234")
        register.type(R.id.confirmpassword, "Nora@1234")
        register.click(R.id.btnSignUp)
        // Checked on screen before anything is sent, as the next line shows.
        assertEquals("Please agree to the Terms & conditions", toast())
        assertTrue(users().none { it["credential_email"]?.asString == "nora@example.com" })
        register.findViewById<CheckBox>(R.id.cbAgree).isChecked = true
        // a malformed e-mail keeps its error and is not sent
        register.type(R.id.email, "nora.example.com")
        register.click(R.id.btnSignUp)
        // The e-mail error is shown on its input layout rather than as a toast.
        assertEquals("Please enter a valid e-mail", register.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.inputLayoutEmail).error?.toString())
        register.type(R.id.email, "nora@example.com")
        register.click(R.id.btnSignUp)
        // Sign-up returns to login with a toast; the user is stored under the typed name.
        assertEquals(LoginActivity::class.java.name, register.next().component!!.className)
        assertEquals("Registered, you can now log in", toast())
        assertEquals("Nora New", user("credential_email", "nora@example.com")["user_name"].asString)
        signIn("nora@example.com", "Nora@1234")
        // The new account signs in and a token is stored.
        assertTrue(PrefStore(register).token!!.isNotEmpty())
    }

    @Test
    fun registerByPhoneValidatesTheCodeAndResendsIt() {
        startApp()
        // Built directly rather than through the skip screen, since only the form is tested.
        val register = Robolectric.buildActivity(RegisterActivity::class.java).setup().get()
        register.click(R.id.txtphone_no)
        register.type(R.id.name, "Pat Phone")
        register.type(R.id.userName, "patphone")
        register.type(R.id.phone, "5550177")
        register.type(R.id.password, "Pat@12345")
        register.type(R.id.confirmpassword, "Pat@12345")
        register.findViewById<CheckBox>(R.id.cbAgree).isChecked = true
        register.click(R.id.btnSignUp)
        val codeIntent = register.next()
        val u = user("user_phone", "5550177")
        assertFalse(u["verified"].asBoolean)
        // A phone typed without a country is stored with the dial code and country shown here.
        assertEquals(listOf("+1", "US"), listOf(u["user_dial_code"].asString, u["user_country_iso"].asString))
        // The code screen is told which user to verify.
        assertEquals(u["user_id"].asString, codeIntent.getStringExtra("USER_ID"))
        val code = open(codeIntent) as EnterYourCodeScreenActivity
        val first = u["otp"].asString
        // Advances the main looper's clock 31 seconds before resend is tapped.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        code.click(R.id.txt_resend)
        waitFor { toast() == "A new code has been sent" }
        // Read again after the resend, since the server replaced the code on the shared object.
        val second = u["otp"].asString
        // Setting the code view's text is how the code is entered.
        findView<android.widget.TextView>(code, R.id.otp_view).text = second
        code.click(R.id.btnValidate)
        // A valid code returns to login and marks the user verified.
        assertEquals(LoginActivity::class.java.name, code.next().component!!.className)
        assertTrue(u["verified"].asBoolean)
    }

    @Test
    fun anUnverifiedAccountResendsItsVerificationAndIsVerifiedByTheCode() {
        val u = account("una@example.com", "5550188", "Una@12345", verified = false)
        startApp()
        val login = login()
        login.type(R.id.userName, "una@example.com")
        login.type(R.id.password, "Una@12345")
        login.click(R.id.signin)
        // The refusal comes back from the server, so the dialog shows only after a wait.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.headingTV) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Your account is not verified, enter the code sent to your phone",
            dialog.findViewById<android.widget.TextView>(R.id.headingTV).text.toString())
        val before = u["otp"].asString
        // The dialog's no button opens the code screen rather than closing.
        dialog.findViewById<View>(R.id.noBT).performClick()
        val code = open(login.next()) as EnterYourCodeScreenActivity
        findView<android.widget.TextView>(code, R.id.otp_view).text = u["otp"].asString
        code.click(R.id.btnValidate)
        // Waits for the screen started after validation; the verified flag is then set.
        code.next()
        assertTrue(u["verified"].asBoolean)
        signIn("una@example.com", "Una@12345")
    }

    @Test
    fun anUnverifiedEmailIsSentItsVerificationAgain() {
        val u = user("credential_email", "ella@example.com")
        startApp()
        val login = login()
        login.type(R.id.userName, "ella@example.com")
        login.type(R.id.password, "Ella@1234")
        login.click(R.id.signin)
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.headingTV) != null }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Your e-mail is not verified", dialog.findViewById<android.widget.TextView>(R.id.headingTV).text.toString())
        // null when the user has no token yet; the server must store a different one.
        val before = u["email_verification_token"]?.asString
        dialog.findViewById<View>(R.id.noBT).performClick()
        waitFor { toast() == "Verification e-mail sent to ella@example.com" }
        assertNotEquals(before, u["email_verification_token"]?.asString)
        // Asking for the e-mail again starts no screen.
        assertNull(shadowOf(login).peekNextStartedActivity())
    }

    @Test
    fun forgotPasswordSendsACodeThatSetsTheNewPassword() {
        val u = account("fay@example.com", "5550166", "Fay@12345")
        startApp()
        val login = login()
        login.click(R.id.forgot_password)
        val forgot = open(login.next()) as ForgotPasswordActivity
        forgot.click(R.id.txtphone_no)
        forgot.type(R.id.phone, "5550166")
        // A phone reset sends a code, stored on the user as otp, and opens the code screen.
        forgot.click(R.id.submit_BTN)
        val code = open(forgot.next()) as EnterYourCodeScreenActivity
        findView<android.widget.TextView>(code, R.id.otp_view).text = u["otp"].asString
        code.click(R.id.btnValidate)
        val reset = open(code.next()) as ResetPasswordActivity
        reset.type(R.id.password, "Fay@67890")
        reset.type(R.id.confirmpassword, "Fay@67890")
        reset.click(R.id.btn_reset_pwd)
        assertEquals(LoginActivity::class.java.name, reset.next().component!!.className)
        // The server keeps the new password on the same user object.
        assertEquals("Fay@67890", u["password"].asString)
        signIn("fay@example.com", "Fay@67890")
    }

    @Test
    fun skipLoginContinuesAsAGuest() {
        val skip = startApp() as SkipLoginActivity
        skip.click(R.id.skip)
        val dashboard = open(skip.next()) as DashboardActivity
        // The skip screen finishes once the dashboard starts, so back does not return to it.
        assertTrue(skip.isFinishing)
        assertEquals("", PrefStore(dashboard).token)
        // The dashboard loads content for a guest too.
        assertTrue(dashboard.shownTexts().isNotEmpty())
    }

    @Test
    fun aGuestsCartJoinsTheAccountsCartAtLogin() {
        val u = account("gus@example.com", "5550155", "Gus@12345")
        val skip = startApp()
        skip.click(R.id.skip)
        open(skip.next())
        val detail = open(Intent(skip, ProductDetailActivity::class.java).putExtra("productId", "3"))
        waitFor { detail.shownTexts().contains("Bananas") }
        detail.click(R.id.addtocartTV)
        // The guest's add creates a temporary cart token.
        waitFor { PrefStore(detail).cartTempToken!!.isNotEmpty() }
        val login = login()
        login.type(R.id.userName, "gus@example.com")
        login.type(R.id.password, "Gus@12345")
        login.click(R.id.signin)
        // Waits past any other screen the login starts to reach the dashboard.
        val dashboard = open(login.opened(DashboardActivity::class.java)) as DashboardActivity
        // After sign-in the temporary token is cleared and the item is in the account's cart.
        assertEquals("", PrefStore(login).cartTempToken)
        assertEquals("3", server.cartOf(u["user_id"].asString).getAsJsonArray("items")[0].asJsonObject["selprod_id"].asString)
        // A merged cart opens the dashboard on the cart tab, which lists the item.
        assertEquals(R.id.cart, dashboard.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId)
        waitFor { dashboard.shownTexts().contains("Bananas") }
    }

    private fun social(): SocialSigninActivity {
        startApp()
        // An installed app is signed; the screen logs its key hash.
        val app = RuntimeEnvironment.getApplication()
        // Gives the installed package a signature, as the social screen reads one at start.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0123456789abcdef"))
        val login = login()
        login.click(R.id.social_signin)
        return open(login.next()) as SocialSigninActivity
    }

    @Test
    fun googleSignInAfterACancelledOne() {
        val social = social()
        // The button's own view takes the tap (SignInButton hands its listener to it); the result is what Play services' screen returns.
        fun google(code: Int, result: Intent) {
            // The tap goes to the button's first child, as the comment above says.
            social.findViewById<ViewGroup>(R.id.btn_sign_in).getChildAt(0).performClick()
            // The started-for-result intent is answered with the given code and data, as the
            // sign-in screen would answer.
            shadowOf(social).receiveResult(shadowOf(social).nextStartedActivityForResult.intent, code, result)
        }
        val before = users().size
        // A cancelled try leaves the screen open and creates no user.
        google(Activity.RESULT_CANCELED, Intent().putExtra("googleSignInStatus", Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)))
        assertFalse(social.isFinishing)
        assertEquals(before, users().size)
        google(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", GoogleSignInAccount.fromAccount(Account("gina@gmail.com", "com.google"))))
        val dashboard = open(social.opened(DashboardActivity::class.java))
        assertEquals("1", profileStatus(PrefStore(social).token!!))
        // The server names the account "Google user" and keys it by "google-" plus the e-mail.
        assertEquals("Google user", user("google_id", "google-gina@gmail.com")["user_name"].asString)
        // A Google account without e-mail and phone opens on the account tab, which asks for the e-mail.
        assertEquals(R.id.account, dashboard.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId)
        waitFor { dashboard.shownTexts().contains("Please confirm your e-mail") }
    }

    @Test
    fun facebookSignIn() {
        val social = social()
        social.click(R.id.fb)
        val asked = shadowOf(social).nextStartedActivityForResult
        // The Facebook SDK packs its login request into the started intent; the same request is
        // used to build the answer.
        val request = asked.intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // The token carries the request's application id and permissions, so the SDK accepts it as
        // an answer to that request.
        val token = AccessToken("fb-token-fiona", request.applicationId, "10001", request.permissions, null, null, null, null, null, null)
        shadowOf(social).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putExtra("com.facebook.LoginFragment:Result", LoginClient.Result.createTokenResult(request, token)))
        social.opened(DashboardActivity::class.java)
        assertEquals("1", profileStatus(PrefStore(social).token!!))
        // The server keys the new user by the Facebook token given here.
        assertEquals("Facebook user", user("facebook_id", "fb-token-fiona")["user_name"].asString)
    }

    @Test
    fun appleSignIn() {
        val social = social()
        social.click(R.id.appleLogin)
        // Apple sign-in opens in a dialog fragment whose view is a WebView.
        waitFor { social.supportFragmentManager.fragments.any { it is androidx.fragment.app.DialogFragment } }
        val page = social.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().first().view as WebView
        val asked = android.net.Uri.parse(shadowOf(page).lastLoadedUrl)
        // Feeds the WebView's client a redirect carrying a code and the same state it was sent, as
        // the sign-in page would.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page,
            asked.getQueryParameter("redirect_uri") + "&code=apple-code-ava&state=" + asked.getQueryParameter("state"))
        social.opened(DashboardActivity::class.java)
        assertEquals("1", profileStatus(PrefStore(social).token!!))
        // The new user is keyed by the code returned.
        assertEquals("Apple user", user("apple_id", "apple-code-ava")["user_name"].asString)
    }

    @Test
    fun logoutEndsTheSessionOnBothSides() {
        val dashboard = signIn() as DashboardActivity
        val token = PrefStore(dashboard).token!!
        dashboard.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.account
        waitFor { dashboard.shownTexts().contains("Demo Buyer") }
        // The first logout view found in the whole window, since more than one view may carry that
        // id.
        dashboard.all(R.id.logout).first().performClick()
        // Logout asks first; the dialog's yes button confirms.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yesBT).performClick()
        dashboard.opened(SkipLoginActivity::class.java)
        // The local token is cleared and the server no longer accepts the old one.
        assertEquals("", PrefStore(dashboard).token)
        assertEquals("-1", profileStatus(token))
    }

    /**
     * The caller picks the view type; the cast is unchecked, so a wrong type fails only where the
     * result is used.
     */
    private fun <T : View> findView(a: Activity, id: Int): T = a.findViewById(id)

    /**
     * Depth-first from the window's decor view, root included, so views outside the current tab or
     * fragment are found too.
     */
    private fun Activity.all(id: Int): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (v.id == id) out.add(v)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(window.decorView)
        return out
    }
}
