/*
 * Shows a web page in a WebView, taking its address and toolbar title from the URL_LINK and TITLE
 * intent extras. onCreate binds the layout, applies the stored language, reads the extras,
 * configures the WebView and shows progress, then calls loadWebView, which picks POST or GET
 * through isMainHost. The extras must be read before the title is set and before loadWebView,
 * since both read mTitle and mURL. The WebViewClient hides the progress when a page finishes, and
 * the toolbar back button closes the activity.
 */
package com.app.freshcartz.buyer.ui.uiControllers.registerController

import android.annotation.TargetApi
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil

import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivityWebViewBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.utils.Constants

class WebViewTwoActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set to this at the start of onCreate; the !! uses that follow rely on that order.
     */
    var activity: WebViewTwoActivity? = null

    /**
     * Both are replaced in getIntentData and become null when the matching extra is absent.
     */
    var mTitle: String? =""
    var mURL: String? = ""
    lateinit var webViewBinding: ActivityWebViewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        webViewBinding = DataBindingUtil.setContentView(activity!!, R.layout.activity_web_view)
        // The language code comes from the DataHolder store under lang_code; the !! throws if the
        // instance or the stored value is null.
        MyApplication.setLocale(
            activity!!,
            DataHolder.instance!!.getStore(activity!!).getString("lang_code")!!
        )
       getIntentData(intent)
        webViewBinding.mWebView.settings.loadsImagesAutomatically = true
        webViewBinding.mWebView.settings.javaScriptEnabled = true
        webViewBinding.mWebView.settings.domStorageEnabled = true
        webViewBinding.mWebView.webChromeClient = WebChromeClient()
        webViewBinding.mWebView.settings.javaScriptCanOpenWindowsAutomatically=true
        webViewBinding.mWebView.settings.allowContentAccess=true
        webViewBinding.mWebView.settings.loadWithOverviewMode = true
        webViewBinding.toolbarLay.toolbarText.text = mTitle
        webViewBinding.toolbarLay.back.setOnClickListener(this)
        webViewBinding.mWebView.settings.javaScriptEnabled = true
        // Remote inspection of WebView content is turned on only when the FLAG_DEBUGGABLE bit is
        // set in the application flags.
        WebView.setWebContentsDebuggingEnabled(0 != (applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE))
        // Hidden only in onPageFinished below.
        showProgress()
        webViewBinding.mWebView.webViewClient = object : WebViewClient() {


            // Both error callbacks end in the four-argument overload, whose body is empty, so a
            // failed load triggers no action here.
            @TargetApi(android.os.Build.VERSION_CODES.M)
            override fun onReceivedError(
                view: WebView?,
                req: WebResourceRequest,
                rerr: WebResourceError
            ) {
                // Redirect to deprecated method, so you can use it in all SDK versions
                onReceivedError(view, rerr.errorCode, rerr.description.toString(), req.url.toString())
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                println("onPageFinished : $url")
                hideProgress()

            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {

            }

        }

       loadWebView(webViewBinding.mWebView)

    }

    private fun getIntentData(intent: Intent?) {
        mTitle = intent?.getStringExtra("TITLE")
        mURL = intent?.getStringExtra("URL_LINK")
    }

    override fun onClick(view: View) {
        finish()
    }

    // Logged-in users get pages of the app's own server by a POST carrying the session token; others by a plain GET
    fun loadWebView(webView: WebView){
        // isLoggedIn!! throws if DataHolder.instance is null; a user who is not logged in, or a
        // URL on another host, takes the GET branch.
        if (DataHolder.instance?.isLoggedIn!! && isMainHost(mURL)) {
            // Form body of key=value pairs joined by '&'. payment_url is mURL, form-encoded
            // as a single value.
            var builder: StringBuilder = StringBuilder()
                    .append("_token=")
                    .append(DataHolder.instance?.getToken())
                    .append("&is_cms_request=1")
                    .append("&payment_url=")
                    .append(Uri.encode(mURL))
                    .append("&HTTP_X_APP_LANG_ID=")
                    .append(DataHolder.instance!!.languageId)
                    .append("&HTTP_X_CURRENCY_ID=")
                    .append(DataHolder.instance!!.defaultCurrencyId)
            // The regex turns any doubled slash not preceded by a colon into one slash, so a path
            // like host//cms/page becomes host/cms/page while the scheme's :// stays; the body is
            // the form string's UTF-8 bytes.
            webViewBinding.mWebView.postUrl(
                    mURL?.replace(Regex("(?<!:)//"), "/")!!, builder.toString().toByteArray()

            )
        }else{
             // Parameters start a query with '?', or follow with '&' if mURL
             // already carries one.
             var builder: StringBuilder = StringBuilder()
                 .append(mURL?.replace(Regex("(?<!:)//"), "/")!!)
                     .append(if (mURL!!.contains("?")) "&" else "?")
                     .append("HTTP_X_APP_LANG_ID=")
                     .append(DataHolder.instance!!.languageId)
                     .append("&HTTP_X_CURRENCY_ID=")
                     .append(DataHolder.instance!!.defaultCurrencyId)
            webView.loadUrl( builder.toString())
        }
    }

    /**
     * Compares only the hosts, ignoring case, so a URL on the host of Constants.MAIN_URL matches
     * whatever its path or letter case; a null URL, or either URL without a host such as a
     * relative path, gives false.
     */
    private fun isMainHost(url: String?): Boolean {
        if (url == null) return false
        val host = Uri.parse(url).host ?: return false
        val mainHost = Uri.parse(Constants.MAIN_URL).host ?: return false
        return host.equals(mainHost, ignoreCase = true)
    }

}
