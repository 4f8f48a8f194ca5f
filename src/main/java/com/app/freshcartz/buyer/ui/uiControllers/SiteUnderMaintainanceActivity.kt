/*
 * Shows a maintenance page in a WebView and lets the user ask for the app configuration again.
 * onCreate applies the stored locale, configures the WebView, shows progress until the page
 * finishes and loads the maintenance URL. Retry requests the configuration through LoginViewModel,
 * and the LiveData observer hides progress and routes by status. Links inside the page are handled
 * by the custom client rather than by the WebView's own navigation.
 */
package com.app.freshcartz.buyer.ui.uiControllers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.app.freshcartz.buyer.MyApplication
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.AppConfig
import com.app.freshcartz.buyer.ui.uiControllers.loginController.viewModel.LoginViewModel
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import android.widget.TextView

class SiteUnderMaintainanceActivity : BaseActivity() {
    /**
     * Each access runs findViewById again, so it only works after setContentView.
     */
    private val mWebView: WebView get() = findViewById(R.id.mWebView)
    private val retry_txt: TextView get() = findViewById(R.id.retry_txt)
    // Back press is swallowed, so leaving this screen happens only through a configuration reply
    // that opens the dashboard or login.
    override fun onBackPressed() {

    }
    private lateinit var model: LoginViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maintainance)
        model = ViewModelProvider(this).get(LoginViewModel::class.java)

        retry_txt.setOnClickListener {

                // With no network, a tap does nothing: no progress and no request.
                if(isNetworkAvailable()){
                    this.showProgress()
                    // All three arguments are empty, and the reply arrives through the observer
                    // registered below.
                    model.getConfiguration("","","")
                }



        }


        // Needs a stored lang_code, because the !! asserts throw when the store or the value is
        // missing.
        val lang: String? = DataHolder.instance?.getStore(this@SiteUnderMaintainanceActivity)!!.getString("lang_code")
        MyApplication.setLocale(this@SiteUnderMaintainanceActivity,lang!!)

        mWebView.settings.loadsImagesAutomatically = true
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.domStorageEnabled = true
        mWebView.webChromeClient = WebChromeClient()
        mWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        mWebView.settings.allowContentAccess = true
        mWebView.settings.loadWithOverviewMode = true
        mWebView.settings.javaScriptEnabled = true

        WebView.setWebContentsDebuggingEnabled(true)

        // This progress is hidden again in onPageFinished.
        showProgress()
        mWebView.webViewClient = object : WebViewClient() {

            override fun onReceivedError(
                view: WebView?,
                req: WebResourceRequest,
                rerr: WebResourceError
            ) {
                // Forward to the deprecated overload
                onReceivedError(
                    view,
                    rerr.errorCode,
                    rerr.description.toString(),
                    req.url.toString()
                )
            }

            // Returning true for every URL means the WebView never navigates by itself. mailto
            // opens a send intent, tel opens the dialer, and any other URL is loaded into this
            // same view.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val uri = request.url
                if (uri.toString().startsWith("mailto:")) {
                    try {
                        startActivity(Intent(Intent.ACTION_SENDTO, uri))
                    } catch (e: ActivityNotFoundException) {
                    }
                } else if (uri.toString().startsWith("tel:")) {
                    startActivity(Intent(Intent.ACTION_DIAL, uri))
                } else {
                    view.loadUrl(uri.toString())
                }

                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                println("onPageFinished : $url")
                hideProgress()

            }

            // Load errors are ignored
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {

            }
        }

        // Runs after the client is set, so the first load already goes through the handlers above.
        loadWebView(mWebView)

        // Any reply hides the progress indicator. SUCCESS leaves this screen by opening the
        // dashboard, and LOGIN_AGAIN by opening login.
        model.onGetConfigurationRecievedData()!!.observe(this, Observer { config : AppConfig ->
            this.hideProgress()
            // Any other status only hides progress and leaves the user here to retry.
            if (config.status == Constants.SUCCESS) {

                Utils.redirectToDashBoardScreen(this)

            } else if (config.status == Constants.LOGIN_AGAIN) {

                Utility.showToast(this, config.msg)
                Utils.startLoginActivity(this)
            }

        })
    }

    fun loadWebView(webView: WebView) {
        // The regex turns a double slash into one unless a colon comes right before it. So
        // x//maintenance becomes x/maintenance, while the // after a scheme's colon stays as it
        // is.
        webView.loadUrl((Constants.MAIN_URL + "maintenance").replace(Regex("(?<!:)//"),"/"))
    }}
