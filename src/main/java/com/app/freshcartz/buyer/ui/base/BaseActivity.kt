/*
 * Base class for the app's buyer screens. It gives subclasses helpers for progress and alert
 * dialogs, snackbars, toasts, swapping fragments into the container view, and moving to the
 * dashboard, location and notification screens. Most helpers read shared state from
 * DataHolder.instance and its store: the auth token copied on each resume, lang_code for label
 * lookups, the saved location keys and the cart count. The connectivity snackbar opens system
 * settings with request code 404, and onActivityResult checks the network again only for that
 * code, so the two must keep using the same number.
 */
package com.app.freshcartz.buyer.ui.base

import android.app.Activity
import android.app.DatePickerDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.app.freshcartz.buyer.R
import com.app.freshcartz.buyer.data.network.DataHolder
import com.app.freshcartz.buyer.ui.interfaces.CommonCallback
import com.app.freshcartz.buyer.ui.interfaces.NotifyAlertListner
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController.Language
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController.LanguageViewModel
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController.SetLanguageViewModel
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.UpdateProfileViewModel
import com.app.freshcartz.buyer.ui.uiControllers.dashboardController.DashboardActivity
import com.app.freshcartz.buyer.ui.uiControllers.locationController.LocationActivity
import com.app.freshcartz.buyer.ui.uiControllers.notification.NotificationScreenActivity
import com.app.freshcartz.buyer.utils.Constants
import com.app.freshcartz.buyer.utils.PrefStore
import com.app.freshcartz.buyer.utils.Utility
import com.app.freshcartz.buyer.utils.Utils
import com.app.freshcartz.buyer.utils.typeface.TextViewBold
import com.app.freshcartz.buyer.utils.typeface.TextViewRegular
import com.google.android.material.snackbar.Snackbar

import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.Objects

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Handle for the one progress dialog this class tracks; showProgress replaces it and
     * hideProgress dismisses it.
     */
    private var LoadingDialog: AlertDialog? = null
    private var labelManagerInstance: LabelManager? = null
    /**
     * Property form of getLabelManager; the JvmName keeps its JVM getter from clashing with the
     * explicit getLabelManager method.
     */
    val labelManager: LabelManager @JvmName("labelManagerValue") get() = getLabelManager()
    /**
     * lateinit: reading colors or states before getThemeData runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var colors: IntArray
    lateinit var states: Array<IntArray>
    /**
     * Parsed by Color.parseColor in getThemeData, so it must be a valid #RRGGBB or #AARRGGBB
     * string or parsing throws IllegalArgumentException.
     */
    var button_color: String = "#000000"
    private var initial_language_id: String? = null
    private var profileModel: UpdateProfileViewModel? = null
    var model_language: LanguageViewModel? = null
    private var model_set_language: SetLanguageViewModel? = null
    var listener: CommonCallback? = null
    /**
     * Written only by setLangRecreate; while it is false, the default, showDatePickerDialog puts
     * localized captions on the picker's buttons.
     */
    var isLeftToRight = false


    var languageList: ArrayList<Language> = ArrayList()
    override fun onResume() {
        super.onResume()
        // Copies the stored token into the shared holder each time the screen comes to the front,
        // so the holder matches what preferences hold.
        DataHolder.instance?.token = PrefStore(this).token
    }

    //Progress Bar
    fun showProgress() {
        // A finishing activity cannot safely host a new dialog window, so nothing is shown.
        if (isFinishing) {
            return
        }
        // Dismissing the earlier dialog first keeps repeated calls from stacking spinners and
        // losing the reference to an older one.
        if (LoadingDialog != null) {
            LoadingDialog!!.dismiss()
        }
        val builder = AlertDialog.Builder(this)
        builder.setView(LayoutInflater.from(applicationContext).inflate(R.layout.myprogress, null))
        LoadingDialog = builder.create()
        try {
            // The transparent window background lets only the inflated layout show; requireNonNull
            // throws if there is no window, and that is caught below along with failures from
            // show.
            Objects.requireNonNull(LoadingDialog!!.window).setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back presses cannot close it; only hideProgress does.
            LoadingDialog!!.setCancelable(false)
            LoadingDialog!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Works when no dialog was ever shown; exceptions from dismiss are swallowed, and the
     * reference is kept, so later calls dismiss the same dialog again.
     */
    fun hideProgress() {
        try {
            if (LoadingDialog != null)
                LoadingDialog!!.dismiss()
        } catch (e: Exception) {
        }
    }

    fun callNotificationScreen() {
        startActivity(Intent(this, NotificationScreenActivity::class.java))
    }

    fun vibrate() {
        val v: Vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect exists from API 26; older versions use the millisecond overload, and
        // both paths vibrate for 200 ms.
        if (Build.VERSION.SDK_INT >= 26) {
            v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            v.vibrate(200)
        }
    }

    fun showToast(msg: String?) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    //Fragment Nav
    fun loadFragment(fragment: Fragment) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        // replace removes whatever fragment is in R.id.container and adds no back-stack entry, so
        // Back leaves the activity instead of returning to the earlier fragment; commit runs
        // asynchronously.
        transaction.replace(R.id.container, fragment)
        transaction.commit()
    }

    fun loadHomeFragment(fragment: Fragment) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        // The "HOME_FRAGMENT" tag lets the home fragment be found later with findFragmentByTag.
        transaction.replace(R.id.container, fragment, "HOME_FRAGMENT")
        transaction.commit()
    }

    fun startDashboardActivity(isCartExist: Boolean) {
        // NEW_TASK together with CLEAR_TASK wipes the task, so the dashboard becomes its only
        // activity; the flag travels as the "cart" extra.
        finish()
        startActivity(
            Intent(this, DashboardActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            ).putExtra(
                "cart", isCartExist
            )
        )
    }

    /**
     * Same navigation as startDashboardActivity, but the flag goes in the "review" extra.
     */
    fun startDashboardActivityAccount(isReview: Boolean) {
        finish()
        startActivity(
            Intent(this, DashboardActivity::class.java).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            ).putExtra(
                "review", isReview
            )
        )
    }

    // Verify User Location
    fun isLocation(): Boolean {
        // Returns false only when both stored latitude and longitude are empty; if either holds a
        // value, the location counts as set. The !! calls throw if the store returns null for a
        // key.
        if (DataHolder.instance!!.getStore(this)
                .getString("location_laitude")!!.isEmpty() && DataHolder.instance!!.getStore(
                this
            )
                .getString("location_longitude")!!.isEmpty()
        ) {
            // The trailing true makes the alert non-cancelable, so the user has to tap Yes or No.
            showAlert(this,
                labelManager!!.getValueForKey(
                    "buyerapp_location_popup",
                    DataHolder.instance!!.getStore(this).getString("lang_code")
                ), labelManager!!, true,
                object : NotifyAlertListner {
                    override fun onYes() {
                        // The result arrives with Constants.TAG_LOCATION; onActivityResult here
                        // handles only 404, so a subclass must handle this code.
                        startActivityForResult(
                            Intent(
                                applicationContext, LocationActivity::class.java
                            ), Constants.TAG_LOCATION
                        )
                    }

                    // Declining only closes the alert; the caller has already received false.
                    override fun onNo() {

                    }

                }, true)
            return false
        }
        return true
    }
    /**
     * Property alias for isLocation(); the JvmName avoids a clash with the method's JVM name.
     */
    val isLocation @JvmName("isLocationValue") get() = isLocation()


    open fun setLangRecreate(activity: Activity, langval: String) {
        val config = activity.resources.configuration
        val locale = Locale(langval)
        Locale.setDefault(locale)
        config.setLocale(locale)
        config.setLayoutDirection(locale)
        // Changes the default locale and this configuration object only, without calling recreate;
        // for example "ar" gives right-to-left so isLeftToRight is false, while "en" gives true.
        isLeftToRight = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_LTR

    }

    open fun getThemeData() {
        // One enabled state paired with the single color parsed from button_color; entries pair by
        // index.
        states = arrayOf(intArrayOf(android.R.attr.state_enabled))
        colors = intArrayOf(
            Color.parseColor(button_color)
        )
    }

    open fun hideSoftKeyboard() {
        // Check if no view has focus:
        if (isFinishing) {
            return
        }
        // With no focused view there is no window token to hide the keyboard from.
        if (currentFocus == null) {
            return
        }
        val inputManager: InputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
    }


    //Network checking
    open fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
        // Showing the snackbar is a side effect of every offline check, so each caller that asks
        // also reports the problem to the user.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            val internetConnectionError =
                resources.getString(R.string.buyerapp_error_internet_connection)
            showSnackBar(internetConnectionError)
        }

        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
    val isNetworkAvailable @JvmName("isNetworkAvailableValue") get() = isNetworkAvailable()

    open fun showSnackBar(msg: String) {
        if (isFinishing) {
            return
        }
        // The Settings action is attached only when the message equals the connectivity-error
        // string resource; any other text gets a plain snackbar.
        if (msg.contentEquals(getString(R.string.buyerapp_error_internet_connection))) {
            val snackBar: Snackbar =
                Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT)
                    .setAction(
                        R.string.app_buyer_settings
                    ) {
                        // Open the system settings so the user can enable a connection
                        val intent = Intent(Settings.ACTION_SETTINGS)
                        // 404 is the request code that onActivityResult matches on return from
                        // settings.
                        startActivityForResult(intent, 404)
                    }
            snackBar.setActionTextColor(Color.RED)
            val snackView: View = snackBar.view
            // snackbar_text is the Material library's id for the snackbar's message TextView.
            val textView = snackView.findViewById(R.id.snackbar_text) as TextView
            textView.setTextColor(Color.YELLOW)
            snackBar.show()
        } else {
            val snackBar: Snackbar =
                Snackbar.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_SHORT)
            snackBar.show()
        }
    }

    open fun showToast(activity: Context?, msg: String?) {
        Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG).show()
    }

    //After Settings Open
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On return from settings, isNetworkAvailable runs again: if still offline, it shows the
        // error snackbar again; otherwise the active-connection message follows.
        super.onActivityResult(requestCode, resultCode, data)
        // Check which request we're responding to
        if (requestCode == 404) {
            // Confirm the connection is back
            if (isNetworkAvailable()) {
                showSnackBar(getString(R.string.app_buyer_Internet_connection_active))
            }
        }
    }


    /**
     * Builds a custom yes/no dialog whose title is the stored app_name and whose body is msg with
     * HTML tags converted; the button captions come from the passed labelManager in the current
     * languageCode.
     */
    open fun showAlert(
        ctx: Context,
        msg: String?,
        labelManager: LabelManager,
        noBtnVisible: Boolean,
        notifyAlertListner: NotifyAlertListner,
        cancellabel: Boolean
    ) {
        if (isFinishing) {
            return
        }
        val alertDialogBuilder: AlertDialog.Builder =
            AlertDialog.Builder(ctx, R.style.MaterialThemeDialog)
        val alertView: View = layoutInflater.inflate(R.layout.alert_dialog_custom, null)
        alertDialogBuilder.setView(alertView)
        val alertDialog: AlertDialog = alertDialogBuilder.create()

        // true makes the dialog ignore Back and outside taps; with false it stays cancelable, and
        // closing it that way calls neither onYes nor onNo.
        if (cancellabel) {
            alertDialog.setCancelable(false)
        }
        // The dialog is styled and filled in after it is already showing.
        alertDialog.show()

        val window: Window = Objects.requireNonNull(alertDialog.window)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        Utility.setAlertDialogStyle(ctx, alertDialog)
        val headingTV = alertView.findViewById(R.id.titleTV) as TextViewBold
        headingTV.text = DataHolder.instance!!.getStore(this).getString("app_name")
        val descriptionTV = alertView.findViewById(R.id.headingTV) as TextViewRegular
        // msg!! throws a NullPointerException for a null message.
        descriptionTV.text = Utils.convertHtmlTag(msg!!)
        val yesTV: TextViewRegular = alertView.findViewById(R.id.yesBT) as TextViewRegular
        val noTV: TextViewRegular = alertView.findViewById(R.id.noBT) as TextViewRegular
        yesTV.text = labelManager.getValueForKey("buyerapp_yes", languageCode)
        noTV.text = labelManager.getValueForKey("buyerapp_no", languageCode)

        // Yes runs the callback before dismissing, while No dismisses first; either way one tap
        // closes the dialog and fires one callback.
        yesTV.setOnClickListener {
            notifyAlertListner.onYes()
            alertDialog.dismiss()
        }

        noTV.setOnClickListener {
            alertDialog.dismiss()
            notifyAlertListner.onNo()
        }
    }

    open fun copyCode(context: Context, code: String?) {
        val clipboard: ClipboardManager =
            context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData =
            ClipData.newPlainText(
                DataHolder.instance!!.getStore(this).getString("app_name"),
                code
            )
        // The clip's label is the stored app_name, and its text is the code passed in.
        clipboard.setPrimaryClip(clip)
        showToast(applicationContext, getString(R.string.buyerapp_copied))
    }


    /**
     * Returns whichever fragment is in R.id.container, or null when none is attached.
     */
    open fun getCurrentFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.container)
    }

    fun shake(view: View) {
        val shake: Animation = AnimationUtils.loadAnimation(this, R.anim.shake)
        view.startAnimation(shake)
    }

    fun bounce(view: View) {
        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.bounce)
        view.startAnimation(animation)
    }

    fun share(content: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        // A trailing space is appended to the shared text.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "$content ")
        startActivity(Intent.createChooser(shareIntent, "Share with"))
    }

    fun updateCartBadge() {
        try {
            // Hides the badge when the count is empty or its first two characters trim to "0";
            // otherwise it shows those two characters. For example "7" shows 7, "0" hides the
            // badge, and "150" shows 15. Any exception, such as cartCount being null at !!, is
            // swallowed and leaves the badge unchanged.
            if (DataHolder.instance?.cartCount!!.length == 0
                || DataHolder.instance?.cartCount.toString().take(2).trim()
                    .toString() == "0"
            ) {
                findViewById<TextView>(R.id.count_badge)?.visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.count_badge)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.count_badge)?.text =
                    DataHolder.instance?.cartCount.toString().take(2)
            }
        } catch (e: Exception) {
        }

    }

    val languageCode: String
        /**
         * Read from the store on every access; the !! throws if lang_code has never been saved,
         * and every label lookup here depends on it.
         */
        @JvmName("languageCodeValue") get() = DataHolder.instance!!.getStore(this).getString("lang_code")!!
    fun getLanguageCode() = languageCode

    /**
     * Created lazily on the application context and then reused, so the manager does not hold a
     * reference to this activity.
     */
    fun getLabelManager(): LabelManager {
        if (labelManagerInstance == null) {
            labelManagerInstance = LabelManager(applicationContext)
        }
        return labelManagerInstance!!
    }

    open fun showDatePickerDialog(viewType: View, listen: CommonCallback) {
        // Takes the language from DataHolder.languageCode rather than the store's lang_code, and
        // changes the process-wide default locale, not just this dialog's.
        val language = DataHolder.instance!!.languageCode
        val locale = Locale(language)
        Locale.setDefault(locale)
        listener = listen

        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)
        // The picker opens on today's date. Its month is zero-based, so the text adds 1: day 5
        // with monthOfYear 2 in year Y gives "5/3/Y", while the raw monthOfYear 2 is passed
        // separately.
        val datePickerDialog = DatePickerDialog(this,
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                // Pass the selected date to the caller
                listen.onValueSelected(
                    viewType,
                    getLabelManager().getValueForKey("buyerapp_select_date", languageCode),
                    "" + dayOfMonth + "/" + (monthOfYear + 1) + "/" + year, dayOfMonth, monthOfYear, year
                )
            }, year, month, day
        )

        // For right-to-left layouts, both buttons get localized captions; passing the dialog
        // itself as the click listener keeps DatePickerDialog's own handling of those buttons.
        if (!isLeftToRight) {
            datePickerDialog.setButton(
                DialogInterface.BUTTON_POSITIVE,
                getLabelManager().getValueForKey("buyerapp_ok", languageCode),
                datePickerDialog
            )
            datePickerDialog.setButton(
                DialogInterface.BUTTON_NEGATIVE,
                getLabelManager().getValueForKey(
                    "buyerapp_cancel", languageCode
                ),
                datePickerDialog
            )
        }
        datePickerDialog.show()
    }


    /**
     * Uses the same both-empty test as isLocation, but returns the answer without prompting the
     * user.
     */
    fun isLocationAvailable(): Boolean {
        if (DataHolder.instance!!.getStore(this)
                .getString("location_laitude")!!.isEmpty() && DataHolder.instance!!.getStore(
                this
            )
                .getString("location_longitude")!!.isEmpty()
        ) {
            return false
        }
        return true
    }
    val isLocationAvailable @JvmName("isLocationAvailableValue") get() = isLocationAvailable()
}
