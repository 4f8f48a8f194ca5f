/*
 * Shows a payment page in a WebView and returns to the wallet screen when the payment flow reaches
 * an end URL. onCreate reads the title, order id and temporary token from the launching Intent and
 * sets up the WebView. loadWebView then POSTs a form body built from those values plus the token,
 * language id and currency id held by DataHolder. A WebViewClient checks each page-start URL:
 * success, cancel and failure URLs open WalletActivity and close this screen. The progress
 * indicator is shown before the POST and hidden on page start, finish or error.
 */
package com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.addmoneyController

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityWebViewBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.utils.Constants

class WebViewActivity : BaseActivity(), View.OnClickListener {
    /**
     * Set to this in onCreate, and used as the Context for the WalletActivity intents built inside
     * the WebViewClient.
     */
    var activity: WebViewActivity? = null
    var webviewbinding: ActivityWebViewBinding? = null


    /**
     * These three start as empty strings but are overwritten in getIntentData, so any extra
     * missing from the Intent leaves the field null.
     */
    private var mTitle: String? = ""
    private var tToken: String? = ""
    private var orderId: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity = this@WebViewActivity
        webviewbinding =
            DataBindingUtil.setContentView<ActivityWebViewBinding>(this, R.layout.activity_web_view)

        // Must run before loadWebView, which reads orderId and tToken to build the POST body, and
        // before the toolbar title is set from mTitle.
        getIntentData(intent)
        webviewbinding!!.mWebView.getSettings().setLoadsImagesAutomatically(true)
        webviewbinding!!.mWebView.getSettings().setJavaScriptEnabled(true)
        webviewbinding!!.mWebView.getSettings().setDomStorageEnabled(true);
        webviewbinding!!.mWebView.setWebChromeClient(WebChromeClient())
        webviewbinding!!.mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webviewbinding!!.mWebView.getSettings().setAllowContentAccess(true);

        webviewbinding!!.mWebView.getSettings().setLoadWithOverviewMode(true)
        findViewById<TextView>(R.id.toolbar_text).setText(mTitle)
        // The back icon is the only view given this listener, so onClick finishes without checking
        // which view was tapped.
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        loadWebView(webviewbinding!!.mWebView)


    }


    private fun getIntentData(intent: Intent?) {
        orderId = intent?.getStringExtra("ORDER_ID")
        tToken = intent?.getStringExtra("TEMP_TOKEN")
        mTitle = intent?.getStringExtra("TITLE")
    }

    override fun onClick(v: View?) {
        finish()
    }



fun loadWebView(webView:WebView){

    // The first onPageStarted hides this again, so the indicator only covers the wait until the
    // first page begins loading.
    showProgress()

    webView.getSettings().setJavaScriptEnabled(true)

    // Attached before postUrl, so every page start, including redirects after the POST, passes
    // through these callbacks.
    webView.webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            println("Redirected url:>>>>" + url)
            hideProgress()

            // This is a substring match, so query text after the success path still matches;
            // WalletActivity is started with clear-top and clear-task flags, and this screen
            // closes.
            if (url.contains(Constants.MAIN_URL + "custom/payment-success")) {
                startActivity(
                    Intent(activity, com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.walletController.WalletActivity::class.java).addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                )
                finish()
            }
            // The cancel URL must contain MAIN_URL followed by the cancel path, while
            // "custom/payment-failed" matches anywhere in the URL; both open WalletActivity
            // without flags and close this screen.
            if (url.contains(Constants.MAIN_URL + "custom/payment-cancel") || url.contains(
                    "custom/payment-failed"
                )
            ) {
                startActivity(
                    Intent(activity, com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.walletController.WalletActivity::class.java)
                )
                finish()
            }
        }

        // hideProgress is also called from onPageStarted and from both error callbacks, so it can
        // run several times during one load.
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Hide progress bar when the page finishes loading
            hideProgress()
        }

        // Both this older overload and the WebResourceRequest one below are overridden, so a load
        // error stops the progress indicator on both older and newer API levels.
        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            // Handle loading error
            hideProgress()
        }

        override fun onReceivedError(
            view: WebView?,
            req: WebResourceRequest?,
            rerr: WebResourceError?
        ) {
            // Handle loading error
            hideProgress()
        }
    }
    // Read when loadWebView runs, so the token, language id and currency id reflect DataHolder at
    // that moment.
    var cartToken = DataHolder.getInstance()!!.token

    // With token abc, order 5, temp token t1, language 1 and currency 2, the body is
    // "_token=abc&is_wallet=1&order_id=5&ttkn=t1&HTTP_X_APP_LANG_ID=1&HTTP_X_CURRENCY_ID=2"; a
    // null value is written as the text "null".
    var paymentParams =
        "_token=" + cartToken + "&is_wallet=1&order_id=" + orderId + "&ttkn=" + tToken+"&HTTP_X_APP_LANG_ID="+DataHolder.getInstance()!!.languageId+"&HTTP_X_CURRENCY_ID="+DataHolder.getInstance()!!.defaultCurrencyId
    val demoBaseUrl = Constants.MAIN_URL + "/app-api/1.0/mobile-app-api/send_to_web"

    // postUrl sends these bytes as an application/x-www-form-urlencoded POST body, and toByteArray
    // encodes the string as UTF-8.
    webView.postUrl(
        demoBaseUrl,
        paymentParams.toByteArray()
    )

}
}
