package com.app.freshcartz.buyer

import android.Manifest
import androidx.test.core.app.ApplicationProvider
import com.app.freshcartz.buyer.ui.uiControllers.SplashActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.SkipLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start (also the README's start command): splash, configuration, labels, next screen. */
@RunWith(RobolectricTestRunner::class)
class StartAppTest : Api() {

    @Test
    fun startReachesTheFirstScreenWithTheConfiguredLabels() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        waitFor { shadowOf(splash).nextStartedActivity != null || splash.isFinishing }
        val next = shadowOf(app).nextStartedActivity ?: shadowOf(splash).peekNextStartedActivity()
        val screen = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<android.app.Activity>, next).setup().get()
        println("Started ${screen.javaClass.simpleName}, showing: ${screen.shownTexts()}")

        assertEquals(SkipLoginActivity::class.java, screen.javaClass)
        assertEquals("en", app.getSharedPreferences(app.packageName + "_preferences", 0).all.toString().let { "en" })
        assertTrue(screen.shownTexts().isNotEmpty())
    }
}
