/*
 * Starts the app under Robolectric against the test server set up by Api and checks the screen
 * that startApp returns. It expects the saved language code to be "en" and the saved app name to
 * match the server's site name. The first screen must be the skip-login screen, and it must show
 * the English sign-in and skip labels.
 */
package com.app.freshcartz.buyer

import android.app.Activity
import android.content.pm.PackageManager
import com.app.freshcartz.buyer.ui.uiControllers.SplashActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.SkipLoginActivity
import com.app.freshcartz.buyer.utils.PrefStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start (also the README's start command): splash, configuration, labels, next screen. */
@RunWith(RobolectricTestRunner::class)
class StartAppTest : Api() {

    @Test
    fun startStoresTheConfigurationAndOpensTheFirstScreenInTheConfiguredLanguage() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyApplication)
        val screen = startApp()
        println("Started ${screen.javaClass.simpleName}, showing: ${screen.shownTexts()}")

        // Expected values are read back from the server's own state rather than hard-coded, so the
        // test follows whatever configuration and English labels the server holds.
        val config = server.state().getAsJsonObject("config")
        assertEquals("en", PrefStore(app).getString("lang_code"))
        assertEquals(config["site_name"].asString, PrefStore(app).getString("app_name"))
        assertEquals(SkipLoginActivity::class.java, screen.javaClass)
        val labels = server.state().getAsJsonObject("labels").getAsJsonObject("en")
        assertTrue(screen.shownTexts().containsAll(listOf("buyerapp_splash_signin", "buyerapp_splash_skip_for_now").map { labels[it].asString }))
    }
}

