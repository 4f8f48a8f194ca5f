/*
 * Holds process-wide state for the buyer app and switches its display language. onCreate stores
 * the application context in the companion's instances field and starts the Facebook SDK with an
 * app id read from resources. The companion also carries values such as the token and the product
 * filter settings (brands, categories, price bounds, sort type, keyword), which any screen can
 * read and overwrite. setLocale first saves the chosen language code to default shared
 * preferences, then updates the resource configuration by a path chosen from the API level, and
 * returns the context callers should use.
 */
package com.app.freshcartz.buyer

import android.annotation.TargetApi
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.languageController.SetLanguageViewModel
import com.app.freshcartz.buyer.ui.uiControllers.accountController.subControllers.updateprofileController.UpdateProfileViewModel
import com.facebook.FacebookSdk
import java.util.Locale

class MyApplication : Application() {

    companion object {
        /**
         * Assigned in onCreate, so it stays null until the Application has been created; the
         * JvmName on the getter keeps it from clashing with getInstances below on the JVM.
         */
        var instances: Context? = null
            @JvmName("instancesContext") get
        fun getInstances() = instances
        private var profileModel: UpdateProfileViewModel? = null

        var token: String? = null

        private var initial_language_id: String? = null

        private var model_set_language: SetLanguageViewModel? = null
        /**
         * Preference key under which persist saves the chosen language code.
         */
        private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

        var brandArray: MutableList<out String?> = ArrayList()

        var catArray: MutableList<out String?> = ArrayList()

        var priceMin = ""

        var priceMax = ""

        var shortType = ""

        var keyword = ""

        var clickedMainCat = false


        /**
         * Returns a context whose configuration uses the given language. On API 24 and later this
         * is a new configuration context; on older versions the same context comes back after its
         * resources are changed in place.
         */
        fun setLocale(context: Context, language: String): Context {
            persist(context, language)
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                updateResources(context, language)
            else
                updateResourcesLegacy(context, language)
        }


        private fun persist(c: Context, language: String) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(c)
            val editor = preferences.edit()
            editor.putString(SELECTED_LANGUAGE, language)
            editor.apply()
        }

        @TargetApi(Build.VERSION_CODES.N)
        private fun updateResources(context: Context, language: String): Context {
            val locale = Locale(language)
            Locale.setDefault(locale)
            val configuration = context.resources.configuration
            configuration.setLocale(locale)
            val res: Resources = context.resources
            val dm: DisplayMetrics = res.displayMetrics
            val conf: Configuration = res.configuration
            // The shared resources are also updated in place, so code still holding the original
            // context's resources sees the new language as well as code using the returned
            // context.
            conf.setLocale(Locale(language.lowercase(Locale.getDefault())))
            res.updateConfiguration(conf, dm)
            return context.createConfigurationContext(configuration)
        }

        @Suppress("DEPRECATION")
        private fun updateResourcesLegacy(context: Context, language: String): Context {
            val locale = Locale(language)
            Locale.setDefault(locale)
            val resources = context.resources
            val configuration = resources.configuration
            // This path sets the deprecated locale field and updates the resources in place. The
            // context is returned unchanged.
            configuration.locale = locale

            resources.updateConfiguration(configuration, resources.displayMetrics)
            val rs: Resources = context.resources
            val dm: DisplayMetrics = rs.displayMetrics
            val conf: Configuration = rs.configuration
            conf.setLocale(Locale(language.lowercase(Locale.getDefault())))
            rs.updateConfiguration(conf, dm)
            return context
        }
    }

    private var mContext: Context? = null

    override fun onCreate() {
        super.onCreate()
        instances = applicationContext
        // The id is set before sdkInitialize runs, so the SDK starts with the value from
        // resources.
        FacebookSdk.setApplicationId(applicationContext!!.resources.getString(R.string.app_facebook_app_id))
        FacebookSdk.sdkInitialize(applicationContext!!)

    }

    override fun getApplicationContext(): Context? {
        return super.getApplicationContext()
    }

    fun getContext(): Context? {
        return mContext
    }
}
