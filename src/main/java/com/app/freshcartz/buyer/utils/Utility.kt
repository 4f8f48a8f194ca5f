/*
 * Stateless helpers called as Utility.xxx. Each one takes the Context it needs on every call and
 * keeps nothing between calls. The dialog builders show the dialog first and then recolour its
 * buttons through setAlertDialogStyle. Their texts come from LabelManager in the language code
 * saved under lang_code in PrefStore. The update dialog adds English fallbacks and routes its
 * button taps to an AppUpdateDialogListener.
 */
package com.app.freshcartz.buyer.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.telephony.TelephonyManager
import android.util.Log
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.forceupdate.AppUpdateDialogListener
import com.app.freshcartz.buyer.ui.base.LabelManager
import java.util.Locale

/**
 * Toasts, dialogs and device checks, all reached through the companion object.
 */
class Utility {
    companion object {
        private const val TAG = "Utility"

        /**
         * Logs at debug level under the tag Utility.
         */
        fun logD(msg: String) {
            Log.d(TAG, msg)
        }

        fun showToast(context: Context?, msg: String?) {
            // Short duration, at the system's default position.
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }

        /**
         * center true moves the long toast to the middle of the screen with no offset; false keeps
         * the default position.
         */
        fun showLongToast(context: Context?, msg: String?, center: Boolean) {
            val toast = Toast.makeText(context, msg, Toast.LENGTH_LONG)
            if (center) {
                toast.setGravity(Gravity.CENTER, 0, 0)
            }
            toast.show()
        }

        fun isNetworkConnected(context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network gives false. A network that exists but is not connected also gives
            // false.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }

        /**
         * The Play Store app when it is installed, the store's web page otherwise.
         */
        fun launchPlayStore(context: Context) {
            try {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
                )
            } catch (e: ActivityNotFoundException) {
                // Reached only when no app handles the market scheme; it opens the same package's
                // page over https instead.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                    )
                )
            }
        }

        /**
         * Lower-case ISO code of the SIM's country, else the network's, else the locale's.
         */
        fun getDeviceCountryCode(context: Context): String {
            // A null manager skips both the SIM and the network lookups, and the locale decides.
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            val sim = tm?.simCountryIso
            // Example: a SIM reporting US gives us.
            if (!sim.isNullOrEmpty()) return sim.lowercase(Locale.US)
            // On CDMA phones the network country is not consulted, so the locale is used next.
            if (tm != null && tm.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                val network = tm.networkCountryIso
                if (!network.isNullOrEmpty()) return network.lowercase(Locale.US)
            }
            return context.resources.configuration.locale.country.lowercase(Locale.US)
        }

        /**
         * Call after show(): the buttons exist only then. Dialogs built on a custom view have none.
         */
        fun setAlertDialogStyle(context: Context?, dialog: AlertDialog) {
            // A null context falls back to the dialog's own context for the colour.
            val color = ContextCompat.getColor(context ?: dialog.context, R.color.colorPrimary)
            // A button the dialog does not have yields null and is skipped.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)?.setTextColor(color)
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setTextColor(color)
            dialog.getButton(DialogInterface.BUTTON_NEUTRAL)?.setTextColor(color)
        }

        fun showDialog(context: Context, msg: String?) {
            val dialog = AlertDialog.Builder(context, R.style.MaterialThemeDialog)
                .setTitle(R.string.buyerapp_message)
                .setMessage(HtmlCompat.fromHtml(msg ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY))
                .setPositiveButton(R.string.app_buyer_ok) { d, _ -> d.dismiss() }
                .show()
            setAlertDialogStyle(context, dialog)
        }

        fun showErrorDialog(context: Context) {
            showDialog(
                context, LabelManager(context).getValueForKey(
                    "buyerapp_error_something_wrong",
                    PrefStore(context).getString("lang_code")
                )
            )
        }

        /**
         * It can show before any label file is saved (the version check runs first on a new
         * install), so each text falls back to English. Update leaves the dialog open; Skip, offered
         * only when the update is optional, hands it to the listener to dismiss.
         */
        fun appUpdateAlertDialog(
            labelManager: LabelManager,
            context: Context,
            showSkip: Boolean,
            versionFeatures: String?,
            listener: AppUpdateDialogListener
        ) {
            val languageCode = PrefStore(context).getString("lang_code")
            var message = labelManager.getValueForKey("buyerapp_new_version_available", languageCode)
                .ifEmpty { "A new version of the app is available." }
            if (!versionFeatures.isNullOrEmpty()) {
                // Release notes follow the message after one blank line.
                message += "\n\n" + versionFeatures
            }
            // Not cancelable: Back and touches outside the dialog do not close it, so only the
            // buttons act.
            val builder = AlertDialog.Builder(context, R.style.MaterialThemeDialog)
                .setTitle(PrefStore(context).getString("app_name"))
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(
                    labelManager.getValueForKey("buyerapp_update", languageCode).ifEmpty { "Update" },
                    null
                )
            if (showSkip) {
                builder.setNegativeButton(
                    labelManager.getValueForKey("buyerapp_splash_skip_for_now", languageCode)
                        .ifEmpty { "Skip" },
                    null
                )
            }
            val dialog = builder.show()
            // The positive button is always set, so getButton returns it here.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                listener.onUpdateClick(dialog)
            }
            // With showSkip false there is no negative button, and the safe call skips it.
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE)?.setOnClickListener {
                listener.onSkipClick(dialog)
            }
            // Recolouring runs after the click listeners and after show(). The button text colours
            // are set last.
            setAlertDialogStyle(context, dialog)
        }
    }
}
