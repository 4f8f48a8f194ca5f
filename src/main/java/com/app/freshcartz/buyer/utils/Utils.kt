/*
 * Groups stateless helpers in a companion object: regex checks for emails and passwords,
 * navigation to the login, maintenance, checkout, skip-login and dashboard screens, in-place
 * recoloring of view backgrounds, HTML-to-Spanned conversion and a double-tap gesture that shows a
 * snackbar. The dashboard redirect reads the app token through PrefStore to choose between the
 * signed-in and skip-login screens. Nullable contexts are force-unwrapped, so a null context
 * throws.
 */
package com.app.freshcartz.buyer.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.app.freshcartz.buyer.ui.base.BaseActivity
import com.app.freshcartz.buyer.ui.uiControllers.SiteUnderMaintainanceActivity
import com.app.freshcartz.buyer.ui.uiControllers.checkoutController.CheckoutActivity
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.SkipLoginActivity
import com.app.freshcartz.buyer.utils.typeface.TextViewSemiBold
import com.google.android.material.snackbar.Snackbar
import java.util.regex.Matcher
import java.util.regex.Pattern

class Utils {
    companion object {

        fun isEmailValid(email: String): Boolean {
            return Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE)
                .matcher(email).matches()

        }

        fun startLoginActivity(context: Context?) {

            // CLEAR_TASK together with NEW_TASK empties the back stack, making login the only
            // screen left.
            context!!.startActivity(
                    Intent(context, LoginActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    or Intent.FLAG_ACTIVITY_NEW_TASK)
            )

        }

      fun  showSiteUnderMaintainceActivity(context: Context?){
          context!!.startActivity(
              Intent(context, SiteUnderMaintainanceActivity::class.java)
          )
      }

        fun startToCheckOutActivity(context: Context?) {
            context!!.startActivity(Intent(context, CheckoutActivity::class.java))
        }

        /**
         * Change the drawble solid Color
         */
        fun changeDrawbleSolidColor(baseActivity: BaseActivity?, view: View, color: Int) {
            // The background is recolored in place for shape, gradient and color drawables; any
            // other type, or a null background, is left unchanged. The color argument is a
            // resource id resolved through ContextCompat.
            val shapeDrawable: Drawable? = view.background
            if (shapeDrawable is ShapeDrawable) {
                shapeDrawable.paint.setColor(ContextCompat.getColor(baseActivity!!, color))
            } else if (shapeDrawable is GradientDrawable) {
                shapeDrawable.setColor(ContextCompat.getColor(baseActivity!!, color))
            } else if (shapeDrawable is ColorDrawable) {
                shapeDrawable.setColor(ContextCompat.getColor(baseActivity!!, color))
            }

        }

        @SuppressLint("ObsoleteSdkInt")
        fun convertHtmlTag(html: String): Spanned {
            val result: Spanned
            // API 24 and later need the flags overload, while older versions only have the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                result = Html.fromHtml(html)
            }
            return result
        }

        fun isValidPassword(password: String?): Boolean {
            val pattern: Pattern
            val matcher: Matcher
            // Requires 8 to 15 characters with at least one digit and one letter; inside the
            // class, %-_ is a range from '%' to '_', so it also admits characters such as '&', '?'
            // and '^'. For example, "abc12345" matches but "abcdefgh" does not.
            val PASSWORD_PATTERN = ("^(?=.*\\d)(?=.*[A-Za-z])[0-9A-Za-z!@#$%-_]{8,15}$")
            pattern = Pattern.compile(PASSWORD_PATTERN)
            matcher = pattern.matcher(password)
            return matcher.matches()
        }

        fun redirectToDashBoardScreen(ctx: Context) {
            // ctx must be a BaseActivity or the cast throws; an empty or missing token (read as
            // "") leads to skip-login, any other token to the dashboard.
            if (PrefStore(ctx as BaseActivity).getToken().equals("")) {
                ctx.startActivity(Intent(ctx, SkipLoginActivity::class.java))
                // Finishing removes the calling screen from the back stack.
                ctx.finish()
            } else {
                ctx.startActivity(Intent(ctx, DashboardActivity::class.java))
                ctx.finish()
            }
        }

        fun onDoubleTab(txtVersion: TextViewSemiBold,activity: FragmentActivity) {
            // The detector only reports double taps; all other gestures keep the listener
            // defaults.
            val doubleTapGesture = GestureDetector(activity,
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onDoubleTap(e: MotionEvent): Boolean {
                            Log.d("Test", "double tap")
                            showSnackBar(txtVersion)

                            return true
                        }
                    })

            // Each touch event is forwarded so the detector sees the down and up events it needs
            // to recognize a double tap.
            txtVersion.setOnTouchListener(OnTouchListener { _, event ->
                return@OnTouchListener doubleTapGesture.onTouchEvent(event)
            })
        }

       fun showSnackBar(txtVersion:TextView){
        // The snackbar is anchored to the given view and shows Constants.MAIN_URL.
        Snackbar.make(txtVersion, Constants.MAIN_URL, Snackbar.LENGTH_SHORT).show()

       }
    }


}
