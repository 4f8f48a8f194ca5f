/*
 * Drives the buyer's wallet screens under Robolectric against the test server and checks each
 * result in the server's stored state. It covers the shown balance and latest transaction, a 100
 * recharge through the payment web page, a withdrawal of 5 to the saved bank account, withdrawal
 * validation that takes nothing, and saving an edited bank name. The helpers sign in, open the
 * wallet, wait for its balance text and follow a click to the activity it starts. The
 * PostingWebView shadow, installed through the class's Config, keeps the last URL and body posted
 * to a WebView so a test can read them.
 */
package com.app.freshcartz.buyer

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.addmoneyController.WebViewActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.editbankdetailController.EditBankDetailActivity
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.walletController.WalletActivity
import com.app.freshcartz.buyer.utils.Constants
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import java.net.HttpURLConnection
import java.net.URL

/** The wallet, add money through the payment page, withdrawal, bank details. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [WalletJobsTest.PostingWebView::class])
class WalletJobsTest : Api() {

    /** Records what the app posts to a WebView (Robolectric's WebView loads nothing). */
    @Implements(WebView::class)
    class PostingWebView : ShadowWebView() {
        /**
         * Keeps only the latest post, in a companion field shared by every instance and test; the
         * body bytes are decoded with the platform default charset, and nothing is loaded.
         */
        @Implementation
        fun postUrl(url: String, postData: ByteArray) { posted = url to String(postData) }
        companion object { var posted: Pair<String, String>? = null }
    }

    /**
     * Finds the buyer account in the server's users list by email; first throws
     * NoSuchElementException if no user matches. Tests call it again after an action to compare
     * against the server's newer state.
     */
    private fun buyer(): JsonObject = server.state().getAsJsonArray("users").map { it.asJsonObject }
        .first { it["credential_email"].asString == "buyer@example.com" }

    private fun wallet(): Activity {
        signIn()
        val w = open(Intent(RuntimeEnvironment.getApplication(), WalletActivity::class.java))
        // Waiting for non-empty balance text makes sure the wallet's data has arrived before a
        // test reads values or clicks anything.
        waitFor { w.findViewById<TextView>(R.id.wallet_amount).text.isNotEmpty() }
        return w
    }

    private fun clickAndOpen(a: Activity, id: Int): Activity {
        a.findViewById<View>(id).performClick()
        var next: Intent? = null
        // nextStartedActivity takes the intent off the shadow's queue, so a found intent is kept
        // in next and not fetched again; an intent without a component, such as an implicit one,
        // is taken and skipped.
        waitFor { if (next?.component == null) next = shadowOf(a).nextStartedActivity; next?.component != null }
        return open(next!!)
    }

    private fun amount(s: CharSequence) = s.replace(Regex("[^0-9.]"), "").toDouble()

    @Test
    fun walletShowsBalanceAndTransactions() {
        val w = wallet()
        // The newest transaction is the last element of the server's array; the test waits until
        // its comment is on screen before comparing the balance within 0.001.
        val latest = buyer().getAsJsonArray("transactions").last().asJsonObject["utxn_comments"].asString
        waitFor { w.shownTexts().contains(latest) }
        assertEquals(buyer()["wallet"].asDouble, amount(w.findViewById<TextView>(R.id.wallet_amount).text), 0.001)
    }

    @Test
    fun addMoneyOpensThePaymentPageAndThePaidRechargeShowsInTheWallet() {
        val before = buyer()["wallet"].asDouble
        val add = clickAndOpen(wallet(), R.id.add_money)
        add.findViewById<EditText>(R.id.amount).setText("100")
        // The add-money screen's button to the payment page uses the same id, add_money, as the
        // wallet's button that opened it.
        val page = clickAndOpen(add, R.id.add_money)
        assertTrue(page is WebViewActivity)
        val orderId = page.intent.getStringExtra("ORDER_ID")!!
        // The payment page is expected to post the order id and temporary token from its intent to
        // send_to_web, and the shadow recorded that post.
        val (url, body) = PostingWebView.posted!!
        assertTrue(url.endsWith("mobile-app-api/send_to_web"))
        assertTrue(body.contains("order_id=$orderId&ttkn=" + page.intent.getStringExtra("TEMP_TOKEN")))

        // The test fetches the success URL itself, expecting status 200, and relies on that
        // request to record the paid recharge. Telling the WebView client the page started then
        // stands in for the real WebView's navigation, which should send the app back to the
        // wallet.
        val success = Constants.MAIN_URL + "custom/payment-success/" + orderId
        assertEquals(200, (URL(success).openConnection() as HttpURLConnection).responseCode)
        val web = page.findViewById<WebView>(R.id.mWebView)
        shadowOf(web).webViewClient.onPageStarted(web, success, null)
        val back = open(shadowOf(page).nextStartedActivity)
        waitFor { back.findViewById<TextView>(R.id.wallet_amount).text.isNotEmpty() }
        assertEquals(before + 100, amount(back.findViewById<TextView>(R.id.wallet_amount).text), 0.001)
        assertTrue(back.shownTexts().any { it.contains("Wallet recharge $orderId") })
    }

    @Test
    fun withdrawalWithTheSavedBankDetailsIsTakenFromTheWallet() {
        val w = wallet()
        val before = buyer()["wallet"].asDouble
        val draw = clickAndOpen(w, R.id.withdraw)
        val bank = buyer().getAsJsonObject("bank")
        // The withdrawal form is expected to be prefilled from the saved bank details. The
        // transaction comment checked below must end with that account number, a colon and the
        // other-info text.
        waitFor { draw.findViewById<EditText>(R.id.accountNo).text.toString() == bank["ub_account_number"].asString }
        draw.findViewById<EditText>(R.id.amount).setText("5")
        draw.findViewById<EditText>(R.id.otherInfo).setText("rent")
        draw.findViewById<View>(R.id.submit_request).performClick()
        waitFor { draw.isFinishing }
        assertEquals(before - 5, buyer()["wallet"].asDouble, 0.001)
        assertTrue(buyer().getAsJsonArray("transactions").last().asJsonObject["utxn_comments"].asString
            .endsWith(bank["ub_account_number"].asString + ": rent"))
    }

    @Test
    fun withdrawalRulesShowTheirMessagesAndTakeNothing() {
        val draw = clickAndOpen(wallet(), R.id.withdraw)
        val before = buyer()["wallet"].asDouble
        waitFor { draw.findViewById<EditText>(R.id.accountNo).text.isNotEmpty() }
        draw.findViewById<EditText>(R.id.otherInfo).setText("rent")
        val toasts = ShadowToast.shownToastCount()
        draw.findViewById<View>(R.id.submit_request).performClick()
        // Idling the main looper runs the click's posted work. With the amount left empty, the
        // screen must stay open and show no toast; only the amount field's required error appears.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(!draw.isFinishing && ShadowToast.shownToastCount() == toasts)
        val required = server.state().getAsJsonObject("labels").getAsJsonObject("en")["buyerapp_app_error_field_required"].asString
        assertEquals(required, draw.findViewById<TextInputLayout>(R.id.inputLayoutamount).error)

        // An amount far above the balance gets past the field check, and the refusal arrives as a
        // toast; the server's balance must stay as it was.
        draw.findViewById<EditText>(R.id.amount).setText("100000")
        draw.findViewById<View>(R.id.submit_request).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "The amount is more than your wallet balance" }
        assertTrue(!draw.isFinishing)
        assertEquals(before, buyer()["wallet"].asDouble, 0.001)
    }

    @Test
    fun editBankDetailsSavesThemOnTheServer() {
        signIn()
        val edit = open(Intent(RuntimeEnvironment.getApplication(), EditBankDetailActivity::class.java))
        val saved = buyer().getAsJsonObject("bank")["ub_bank_name"].asString
        // Waiting for the saved bank name to fill the field makes sure the screen has loaded
        // before it is edited; a successful save closes the screen and shows a toast.
        waitFor { edit.findViewById<EditText>(R.id.edbankname).text.toString() == saved }
        edit.findViewById<EditText>(R.id.edbankname).setText("Second Bank")
        edit.findViewById<View>(R.id.btnupdate).performClick()
        waitFor { edit.isFinishing }
        assertEquals("Second Bank", buyer().getAsJsonObject("bank")["ub_bank_name"].asString)
        assertEquals("Bank details saved", ShadowToast.getTextOfLatestToast())
    }
}
