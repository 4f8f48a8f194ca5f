/*
 * Drives the social sign-in screen, which can log a buyer in with Facebook, Google or Apple or
 * send them to the email login or registration screens. onCreate binds the layout, fills its
 * labels, sets up the Apple button and hides any provider whose stored switch is "0". It then
 * subscribes to the view model's login and error streams. Each provider hands a token to a
 * different view model call, and every success arrives in the same login observer. That observer
 * stores the session and user fields and then opens the dashboard. Facebook and Google results
 * come back through onActivityResult; the Google token is fetched on a background task.
 */
package com.app.freshcartz.buyer.ui.uiControllers.loginController.socialLoginController

import android.accounts.Account
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.databinding.ActivitySocialSigninBinding
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.base.LabelManager
import com.app.freshcartz.buyer.ui.base.OnError
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.SocialLoginViewModel
import com.app.freshcartz.buyer.ui.uiControllers.loginController.model.Login
import com.app.freshcartz.buyer.ui.uiControllers.registerController.RegisterActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.ButtonMedium
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.UserRecoverableAuthException
import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.SignInButton
import com.google.android.gms.tasks.OnCompleteListener
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleCallback
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleConfiguration

import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

class SocialSigninActivity : BaseActivity(), View.OnClickListener {

    var binding: ActivitySocialSigninBinding? = null
    var model: SocialLoginViewModel? = null
    var callbackManager: CallbackManager? = null
    /**
     * Request codes that onActivityResult uses to tell the Google sign-in result (100) and the
     * auth recovery result (101) apart from Facebook results.
     */
    val RC_SIGN_IN = 100
    private val RC_AUTH_RECOVERY = 101
    private val EMAIL = "email"
    var mGoogleSignInClient: GoogleSignInClient? = null
    /**
     * Assigned in onCreate before setLabels runs, because setLabels reads from it.
     */
    lateinit var generic: LabelManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must exist before appleSignIn, which attaches its click handler to
        // binding!!.appleLogin.
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_social_signin)
        generic = LabelManager(this)
        setLabels()
        getHashKey()
        // The model is created before the observers below and before any provider callback can
        // call model!!.
        model = ViewModelProvider(this).get(SocialLoginViewModel::class.java)
        appleSignIn()
        checkVisibiltyOfSocialIcons()
        // One observer serves all three providers, since Facebook, Google and Apple logins all
        // publish to onLogin(); the progress shown when the request started is hidden first.
        model!!.onLogin()!!.observe(this,
            Observer<Login> { login ->
                hideProgress()
                // login.status is parsed to an Integer and compared with the constants; the
                // branches handle success, a forced re-login, maintenance mode and then any other
                // status, which only shows the server message.
                if (Integer.valueOf(login.status).equals(Constants.SUCCESS)) {
                    // The token is written to PrefStore and to DataHolder before sendToken runs
                    // and before the dashboard starts, so both are set when they run.
                    PrefStore(this).saveToken(login.data.token)
                    DataHolder.getInstance()?.setToken(login.data.token)
                    DataHolder.getInstance()!!.getStore(this)
                        .saveString("user_img", login.data.userImage)
                    DataHolder.getInstance()!!.getStore(this)
                        .saveString("user_name", login.data.userName)
                    DataHolder.getInstance()!!.getStore(this)
                        .saveString("user_phone", login.data.phone)
                    DataHolder.getInstance()!!.getStore(this)
                        .saveString("user_dob", login.data.dob)
                    DataHolder.getInstance()!!.getStore(this)
                        .saveString("user_email", login.data.email)
                    DataHolder.getInstance()!!.getStore(this)
                        .saveBooleanForFacebookSignUp(
                            "user_email_phone_available",
                            login.data.isUserEmailPhoneAvailable
                        )
                    model!!.sendToken()
                    // Only an explicit false sends the user to the dashboard with the account tab
                    // active. Otherwise a guest user gets the cart flag and their temporary cart
                    // token is cleared first, and everyone else gets neither flag.
                    if (login.data.isUserEmailPhoneAvailable == false) {
                        startDashboardActivity(false, true)
                    } else if (PrefStore(this).isLoginByGuestUser()) {
                        PrefStore(this).saveCartTempToken("");
                        startDashboardActivity(true, false)
                    } else {
                        startDashboardActivity(false, false)
                    }

                } else if (Integer.valueOf(login.status).equals(Constants.LOGIN_AGAIN)) {
                    Utility.showToast(this, login.msg)
                    Utils.startLoginActivity(this)
                } else if (Integer.valueOf(login.status).equals(Constants.SITE_UNDER_MAINTAINCE)) {
                    Utils.showSiteUnderMaintainceActivity(this)
                } else {
                    showToast(login.msg)
                }
            })

        model!!.onLoginError()!!.observe(this,
            Observer<OnError> { err ->
                hideProgress()
                showToast(err.errorMsg)
            })

        findViewById<TextViewRegular>(R.id.signin).setOnClickListener(this)
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<ButtonMedium>(R.id.signup).setOnClickListener(this)
        findViewById<ImageView>(R.id.fb).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_privacy_policy).setOnClickListener(this)
        findViewById<TextView>(R.id.txt_terms_of_service).setOnClickListener(this)
        findViewById<SignInButton>(R.id.btn_sign_in).setOnClickListener(this)
    }

    /**
     * Each provider's frame is hidden only when its stored switch equals exactly "0"; any other
     * stored value leaves the frame visible.
     */
    private fun checkVisibiltyOfSocialIcons() {
        if (DataHolder.getInstance()!!.getStore(this)
                .getString("facebook_id_enabled_disabled")
                .equals("0")
        ) {
            findViewById<FrameLayout>(R.id.frame_layout_fb).visibility = View.GONE
        }
        if (DataHolder.getInstance()!!.getStore(this)
                .getString("apple_plugin_id_enabled_disabled")
                .equals("0")
        ) {
            findViewById<FrameLayout>(R.id.frame_layout_apple).visibility = View.GONE
        }
        if (DataHolder.getInstance()!!.getStore(this)
                .getString("google_ley_enabled_disabled")
                .equals("0")
        ) {
            findViewById<FrameLayout>(R.id.frame_layout_google).visibility = View.GONE
        }
    }

    private fun setLabels() {
        // Every label is looked up by its key together with the stored lang_code. The same key
        // fills both txt_signin_with_social and txt_signin_with_social_one.
        findViewById<TextViewBold>(R.id.txt_signin_with_social).setText(
            generic.getValueForKey(
                "buyerappapp_social_signinwithsocial",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )
        findViewById<TextViewRegular>(R.id.txt_signin_with_social_one).setText(
            generic.getValueForKey(
                "buyerappapp_social_signinwithsocial",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )
        findViewById<TextViewRegular>(R.id.txtpolicies).setText(
            generic.getValueForKey(
                "buyerapp_socialsign_agree_terms_and_policy",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )
        findViewById<TextViewRegular>(R.id.text_or).setText(
            generic.getValueForKey(
                "buyerapp_socialsignin_or",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )
        findViewById<ButtonMedium>(R.id.signup).setText(
            generic.getValueForKey(
                "buyerapp_social_signup_with_email",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )
        findViewById<TextViewRegular>(R.id.already_have_acount).setText(
            generic.getValueForKey(
                "buyerapp_social_alerady_have_account",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )
        findViewById<TextViewRegular>(R.id.signin).setText(
            generic.getValueForKey(
                "buyerapp_social_signin_with_email",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )
        findViewById<TextView>(R.id.txt_bysigning_in).setText(
            generic.getValueForKey(
                "buyerapp_register_agree_terms_and_policy",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )
        findViewById<TextView>(R.id.txt_terms_of_service).setText(
            generic.getValueForKey(
                "buyerapp_social_terms",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )
        findViewById<TextView>(R.id.txt_privacy_policy).setText(
            generic.getValueForKey(
                "buyerapp_social_privacy",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )
        findViewById<TextView>(R.id.txt_and).setText(
            generic.getValueForKey(
                "buyerapp_and",
                DataHolder.getInstance()!!.getStore(this).getString("lang_code")
            )
        )
    }

    /**
     * Builds a SHA-1 digest of each signing certificate of this package, Base64-encodes it and
     * writes it to the debug log. Both checked exceptions are swallowed, so nothing is logged when
     * either is thrown.
     */
    private fun getHashKey() {
        try {
            val info = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
    }

    /**
     * Turns each (text, listener) pair into a clickable span over the first occurrence of that
     * text in the TextView's current text, then puts back the text with those spans.
     */
    fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
        val spannableString = SpannableString(this.text)
        for (link in links) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    link.second.onClick(view)
                }
            }
            // indexOf finds only the first match, so the same phrase appearing twice gets just one
            // link.
            val startIndexOfLink = this.text.toString().indexOf(link.first)
            spannableString.setSpan(
                clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        this.movementMethod = LinkMovementMethod.getInstance()       // without LinkMovementMethod, link can not click
        this.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    private fun appleSignIn() {
        // The client id comes from the stored apple_plugin_id and is force-unwrapped, so it must
        // be present before onCreate reaches this call. The redirect URI is built from
        // Constants.MAIN_URL.
        val configuration = SignInWithAppleConfiguration.Builder()
            .clientId(DataHolder.getInstance()!!.getStore(this).getString("apple_plugin_id")!!)
            .redirectUri("${Constants.MAIN_URL}public/index.php?url=apple-login/index")
            .scope("email")
            .build()
        val callback: SignInWithAppleCallback = object : SignInWithAppleCallback {
            override fun onSignInWithAppleSuccess(id_token: String) {
                // When the network is unavailable the Apple id_token is dropped and no request is
                // sent; failure and cancel only log.
                if (isNetworkAvailable()) {
                    showProgress()
                    model!!.appleSignIn(id_token)
                }
            }

            override fun onSignInWithAppleFailure(error: Throwable) {
                Log.d("SAMPLE_APP", "Received error from Apple Sign In " + error.message)
            }

            override fun onSignInWithAppleCancel() {
                Log.d("SAMPLE_APP", "User canceled Apple Sign In")
            }
        }

        // The library attaches its own click handler, which opens the Apple flow through
        // supportFragmentManager and reports to the callback above.
        binding!!.appleLogin  // custom login button
            .setUpSignInWithAppleOnClick(
                supportFragmentManager,
                configuration,
                callback
            )
    }

    override fun onClick(v: View?) {
        // v is force-unwrapped. Only the seven views registered in onCreate reach this method, and
        // any other id falls through the when with no action.
        when (v!!.getId()) {
            R.id.back -> {
                onBackPressed()
            }
            R.id.signin -> {
                startActivity(Intent(this, LoginActivity::class.java))
            }
            R.id.signup -> {
                startActivity(Intent(this, RegisterActivity::class.java))
            }
            R.id.txt_privacy_policy -> {
                try {
                    // A missing privacy_link becomes an empty string instead of null.
                    val privacy_link = DataHolder.getInstance()!!.getStore(this)
                        .getString("privacy_link") ?: ""
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(privacy_link))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The intent is limited to the Chrome package, so if Chrome is not installed
                    // startActivity throws ActivityNotFoundException, which the catch turns into a
                    // toast.
                    intent.setPackage("com.android.chrome")
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Utility.logD("Exception: " + e.localizedMessage)
                    Utility.showToast(this, "App not found")
                }
            }
            R.id.txt_terms_of_service -> {
                try {
                    // Same as the privacy link but reads terms_link. The view is also restricted
                    // to Chrome and has the same fallback toast.
                    val terms_link = DataHolder.getInstance()!!.getStore(this)
                        .getString("terms_link") ?: ""
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(terms_link))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.setPackage("com.android.chrome")
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Utility.logD("Exception: " + e.localizedMessage)
                    Utility.showToast(this, "App not found")
                }
            }
            R.id.fb -> {
                if (isNetworkAvailable()) {
                    // The callback is registered on each tap before the SDK LoginButton is clicked
                    // in code. This puts a fresh CallbackManager in place for onActivityResult to
                    // forward the Facebook result to.
                    registerFbCallback()
                    findViewById<LoginButton>(R.id.login_button).performClick()
                }
            }
            R.id.btn_sign_in -> {
                if (isNetworkAvailable()) {
                    // The Google client is rebuilt on each tap. mGoogleSignInClient therefore
                    // stays null until this button has been pressed, and signOut relies on it
                    // being set.
                    setupGoogleClient()
                    val signInIntent: Intent? = mGoogleSignInClient?.getSignInIntent()
                    startActivityForResult(signInIntent, RC_SIGN_IN)
                }
            }
        }
    }

    /**
     * Uses the default sign-in options plus the email scope; the Account from the resulting
     * sign-in is what getProfileInformation later passes to GoogleAuthUtil.
     */
    private fun setupGoogleClient() {
        val gso: GoogleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    /**
     * Asks only for the email read permission. The success handler passes the Facebook access
     * token and the stored cart temp token, force-unwrapped, to model.login.
     */
    fun registerFbCallback() {
        callbackManager = CallbackManager.Factory.create()
        findViewById<LoginButton>(R.id.login_button).setReadPermissions(Arrays.asList(EMAIL))
        findViewById<LoginButton>(R.id.login_button).registerCallback(
            callbackManager!!,
            object : FacebookCallback<LoginResult> {

                override fun onSuccess(loginResult: LoginResult) {
                    println("facebook success")
                    if (loginResult.accessToken.token != null) {
                        // The Facebook SDK session is logged out as soon as the token string is
                        // captured. The token itself has already been read and is still sent to
                        // the server.
                        LoginManager.getInstance().logOut()
                        showProgress()
                        model!!.login(loginResult.accessToken.token, PrefStore(this@SocialSigninActivity).getCartTempToken()!!)
                    }
                }

                override fun onCancel() {
                    println("cancel")
                }

                override fun onError(exception: FacebookException) {
                    println("error")
                }
            })
    }

    /**
     * finish() is called first, so this screen is removed and Back from the dashboard does not
     * return here. The two flags travel as the "cart" and "account_tab_active" extras.
     */
    fun startDashboardActivity(isCartExist: Boolean, isAccountTabActive: Boolean) {
        finish()
        startActivity(
            Intent(this, DashboardActivity::class.java)
                .putExtra("cart", isCartExist)
                .putExtra("account_tab_active", isAccountTabActive)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Google results are handled here and never reach super or the Facebook CallbackManager.
        // Auth recovery results retry the token fetch, and every other request code is passed to
        // Facebook. callbackManager stays null until the
        // Facebook icon has been tapped, and until then that forwarding is skipped.
        if (requestCode == RC_SIGN_IN) {
            val result = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            handleSignInResult(result)
        } else if (requestCode == RC_AUTH_RECOVERY) {
            if (resultCode == Activity.RESULT_OK) {
                // When no last signed-in account or no Account is present after recovery, the let
                // block is skipped and nothing is retried.
                GoogleSignIn.getLastSignedInAccount(this)?.account?.let { getProfileInformation(it) }
            }
        } else {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * result is force-unwrapped. A failed or cancelled Google sign-in is ignored with no message,
     * and a success passes its Account on to the token fetch.
     */
    fun handleSignInResult(result: GoogleSignInResult?) {
        if (result!!.isSuccess) {
            val account: GoogleSignInAccount = result.signInAccount!!
            val mAccount: Account = account.account!!
            getProfileInformation(mAccount)
        }
    }

    fun getProfileInformation(mAcct: Account) {
        // Starts a new task on each call with a single null parameter; an AsyncTask instance can
        // only be executed once.
        googleAuthTask(this@SocialSigninActivity, mAcct).execute(null)
    }

    /**
     * Declared inner so that onPostExecute can reach model, showProgress and signOut of the
     * enclosing activity.
     */
    internal inner class googleAuthTask(
        var mActivity: Activity,
        var account: Account
    ) :
        AsyncTask<Void?, Void?, String?>() {
        /**
         * Runs off the main thread because GoogleAuthUtil.getToken blocks while it contacts
         * Google.
         */
        override fun doInBackground(vararg params: Void?): String? {
            var code: String? = null
            // UserRecoverableAuthException is a subclass of GoogleAuthException, so it has to be
            // caught first. An IOException returns null and both auth failures return "error", and
            // onPostExecute drops both; a recoverable failure first launches its recovery screen.
            code = try {
                // The "oauth2:" prefix followed by space-separated scope URLs asks for an OAuth2
                // access token covering the profile and email scopes for this account.
                GoogleAuthUtil.getToken(
                    mActivity, account,
                    "oauth2:https://www.googleapis.com/auth/userinfo.profile https://www.googleapis.com/auth/userinfo.email"
                )
            } catch (e: IOException) {
                e.printStackTrace()
                return code
            } catch (e: UserRecoverableAuthException) {
                // startActivityForResult has to run on the UI thread. Its result comes back to
                // onActivityResult under RC_AUTH_RECOVERY, which retries the fetch.
                mActivity.runOnUiThread { mActivity.startActivityForResult(e.intent, RC_AUTH_RECOVERY) }
                return "error"
            } catch (e: GoogleAuthException) {
                e.printStackTrace()
                return "error"
            }
            return code
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Runs on the UI thread, so it can show progress and call the model directly.
         */
        override fun onPostExecute(authCode: String?) {
            super.onPostExecute(authCode)
            // No token was fetched (network failure) or fetching it failed
            if (authCode == null || authCode.contains("error")) {
                return
            }
            Log.d("sfdfs", "GoogleAuthCode received")
            // A valid token is sent to loginByGoogle along with the stored cart temp token
            // (force-unwrapped). The result arrives in the shared onLogin observer.
            showProgress()
            model!!.loginByGoogle(authCode,PrefStore(this@SocialSigninActivity).getCartTempToken()!!)
            // The Google client is signed out right after the token is handed to the model, and
            // this needs mGoogleSignInClient to have been set by setupGoogleClient.
            signOut()
        }
    }

    /**
     * Ends the Google session with an empty completion listener, so the outcome of the sign-out is
     * not checked.
     */
    private fun signOut() {
        mGoogleSignInClient!!.signOut()
            .addOnCompleteListener(this, OnCompleteListener<Void> { })
    }
}
