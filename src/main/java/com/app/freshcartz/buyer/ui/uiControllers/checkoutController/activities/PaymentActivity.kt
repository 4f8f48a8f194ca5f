/*
 * Hosts a WebView that submits payment data by POST and then watches each navigation URL for
 * success, failure, cancel or checkout markers. init first copies the intent extras into fields,
 * because both the POST body and the result intents read them. A non-empty tempToken posts
 * URL-encoded fields to the send_to_web endpoint under MAIN_URL; otherwise unencoded token,
 * language and currency fields are posted straight to payUrl. Marker URLs lead to
 * ThankyouActivity, CheckoutActivity, LoginActivity or emptyCart, whose removeProdResponse result
 * restarts DashboardActivity on the cart view.
 */
package com.app.freshcartz.buyer.ui.uiControllers.checkoutController.activities

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.uiControllers.cartController.viewModel.CartViewModel
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.CheckoutActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class PaymentActivity : BaseActivity() {
    private lateinit var model: CartViewModel
    var ctx: Context? = null
    /**
     * Cart rules read from the intent: "0" empties the cart on that outcome, and other values send
     * the user back to checkout or login. An absent extra leaves "", which failure and cancel
     * treat differently.
     */
    private var isMaintainCartOnPaymentFailure = ""
    private var isMaintainCartOnPaymentCancel = ""
    var payUrl: String? = ""
    var orderId: String? = ""
    var amount: String? = ""
    var items: String? = ""
    /**
     * Selects the POST path: non-empty goes through send_to_web with encoded fields, and the
     * default "" posts directly to payUrl.
     */
    var tempToken: String? = ""
    /**
     * "Wallet" keeps the progress indicator up until a result URL calls hideProgresss; other types
     * hide it in onPageFinished.
     */
    var paymentType: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_policy)
        ctx = this
        // Shown before anything loads; which callback hides it depends on paymentType.
        showProgress()
        init()
    }

    fun init() {
        val back = findViewById<ImageView>(R.id.back)
        back.visibility = View.VISIBLE

        if (intent.hasExtra("paymentType")) {
            paymentType = intent.getStringExtra("paymentType")
        }
        if (intent.hasExtra("payUrl")) {
            payUrl = intent.getStringExtra("payUrl")
        }
        if (intent.hasExtra("orderId")) {
            orderId = intent.getStringExtra("orderId")
        }
        if (intent.hasExtra("amount")) {
            amount = intent.getStringExtra("amount")
        }
        if (intent.hasExtra("items")) {
            items = intent.getStringExtra("items")
        }
        if (intent.hasExtra("tempToken")) {
            tempToken = intent.getStringExtra("tempToken")
        }
        if (intent.hasExtra("isMaintainCartOnPaymentCancel"))
            isMaintainCartOnPaymentCancel = intent.getStringExtra("isMaintainCartOnPaymentCancel") ?: ""

        if (intent.hasExtra("isMaintainCartOnPaymentFailure"))
            isMaintainCartOnPaymentFailure =
                intent.getStringExtra("isMaintainCartOnPaymentFailure") ?: ""

        model = ViewModelProvider(this)[CartViewModel::class.java]
        // Fires after the emptyCart request answers: finishAffinity clears this task's activities,
        // and the dashboard opens with cart=true and prodList=false, without a transition
        // animation.
        model.removeProdResponse.observe(this) {
            hideSoftKeyboard()
            finishAffinity()
            startActivity(
                Intent(this, DashboardActivity::class.java).putExtra("cart", true).putExtra("prodList", false)
            )
            overridePendingTransition(0, 0)
        }

        val toolbarText = findViewById<TextView>(R.id.toolbar_text)
        toolbarText.text = getLabelManager().getValueForKey("buyerapp_checkout_payment", getLanguageCode())

        // JavaScript, window opening and DOM storage are enabled for the payment page, and cache
        // and history are cleared so no earlier session's page is reused.
        findViewById<WebView>(R.id.myWebView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.myWebView).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.myWebView).clearCache(true)
        findViewById<WebView>(R.id.myWebView).clearHistory()
        findViewById<WebView>(R.id.myWebView).settings.allowContentAccess = true
        findViewById<WebView>(R.id.myWebView).settings.domStorageEnabled = true

        findViewById<WebView>(R.id.myWebView).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                if (newProgress == 100) {
                    // At full progress the indicator is hidden only for "OtherPaymentMathod";
                    // Wallet and any other type are left to other callbacks.
                    if (paymentType != "Wallet" && paymentType == "OtherPaymentMathod") {
                        hideProgress()
                    }
                    println("Lodednewwwwwwwwwwwwwwwwwwwwwwwwwwwwwww")
                }
            }
        }

        findViewById<WebView>(R.id.myWebView).webViewClient = object : WebViewClient() {
            // Markers are matched as substrings in this order and the first match wins, so a URL
            // holding both "custom/payment-success" and "checkout" only takes the success branch.
            // The load check further down runs whichever branch matched.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean {

                if (url.contains("custom/payment-success")) {
                    hideProgresss()
                    finish()
                    startActivity(
                        Intent(this@PaymentActivity, ThankyouActivity::class.java).putExtra("status", true)
                            .putExtra("orderId", orderId).putExtra("amount", amount).putExtra("items", items)
                    )
                } else if (url.contains("custom/payment-failed")) {
                    hideProgresss()
                    // Only "0" empties the cart here; an absent flag ("") falls to the else branch
                    // and returns to checkout when logged in or to login otherwise.
                    if (isMaintainCartOnPaymentFailure == "0") {
                        emptyCart()
                    } else {
                        finish()
                        if (DataHolder.instance!!.isLoggedIn()) {
                            startActivity(Intent(this@PaymentActivity, CheckoutActivity::class.java))
                        } else {
                            startActivity(Intent(this@PaymentActivity, LoginActivity::class.java))
                        }
                    }
                } else if (url.contains("custom/payment-cancel")) {
                    hideProgresss()
                    // On cancel both "0" and "" empty the cart, so a missing extra also clears it;
                    // any other value returns to checkout or login.
                    if (isMaintainCartOnPaymentCancel == "0") {
                        emptyCart()
                    } else {
                        if (isMaintainCartOnPaymentCancel.isNullOrEmpty()) {
                            emptyCart()
                        } else {
                            finish()
                            if (DataHolder.instance!!.isLoggedIn()) {
                                startActivity(Intent(this@PaymentActivity, CheckoutActivity::class.java))
                            } else {
                                startActivity(Intent(this@PaymentActivity, LoginActivity::class.java))
                            }
                        }
                    }
                } else if (url.contains("checkout")) {
                    hideProgresss()
                    emptyCart()
                    finish()
                    startActivity(
                        Intent(this@PaymentActivity, ThankyouActivity::class.java).putExtra("status", false)
                            .putExtra("orderId", orderId).putExtra("amount", amount).putExtra("items", items)
                    )
                }

                Utility.logD("onPageFinished : " + url)
                // The "http" test also matches "https", so only URLs containing either text are
                // loaded into this WebView; returning true below keeps the WebView from loading
                // anything itself.
                if (url.contains("https") || url.contains("http")) {
                    findViewById<WebView>(R.id.myWebView).loadUrl(url)
                }
                // Loading is handled here, so the WebView must not load the URL itself
                return true
            }

            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Utility.logD("onPageStarted : " + url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Hides progress for every type except "Wallet", including types other than
                // "OtherPaymentMathod".
                if (paymentType != "Wallet") {
                    hideProgress()
                }
            }
        }

        val mainUrl = Constants.MAIN_URL + "/app-api/1.0/mobile-app-api/send_to_web"
        try {
            // tempToken decides the endpoint and body format; see the two branches.
            if (tempToken!!.length > 0) {
                // Each value is URL-encoded as UTF-8; user_id comes from the DataHolder store, and
                // the other values come from the fields or DataHolder.
                val data: String = "&payment_url=" +
                        URLEncoder.encode(payUrl, "UTF-8") +
                        "&_token=" +
                        URLEncoder.encode(DataHolder.instance!!.token, "UTF-8") +
                        "&ttkn=" +
                        URLEncoder.encode(tempToken, "UTF-8") +
                        "&order_id=" +
                        URLEncoder.encode(orderId, "UTF-8") +
                        "&HTTP_X_APP_LANG_ID=" +
                        URLEncoder.encode(DataHolder.instance!!.languageId.toString(), "UTF-8") +
                        "&user_id=" +
                        URLEncoder.encode(DataHolder.instance!!.getStore(ctx).getString("user_id"), "UTF-8") +
                        "&HTTP_X_CURRENCY_ID=" +
                        URLEncoder.encode(DataHolder.instance!!.currencyId, "UTF-8")
                findViewById<WebView>(R.id.myWebView).postUrl(mainUrl, data.toByteArray())
            } else {
                // Here the values are concatenated without encoding and posted to payUrl itself.
                val data: String =
                    "_token=" + DataHolder.instance!!.token + "&HTTP_X_APP_LANG_ID=" + DataHolder.instance!!.languageId + "&HTTP_X_CURRENCY_ID=" + DataHolder.instance!!.currencyId
                findViewById<WebView>(R.id.myWebView).postUrl(payUrl!!, data.toByteArray())
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        findViewById<ImageView>(R.id.back).setOnClickListener { view -> onBackPressed() }
    }

    private fun hideProgresss() {
        // Complements onPageFinished: result URLs hide progress here only for Wallet, since other
        // types were hidden when their page finished.
        if (paymentType == "Wallet") {
            hideProgress()
        }
    }

    private fun emptyCart() {
        // With no network no request is made, so removeProdResponse never fires and the user stays
        // on this screen.
        if (isNetworkAvailable()) {
            // Uses the cart temp token from PrefStore, not the tempToken field read from the
            // intent.
            val tempToken = PrefStore(this).getCartTempToken()
            model.emptyCart("all", tempToken!!)
        }
    }
}
