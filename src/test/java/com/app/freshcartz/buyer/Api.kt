package com.app.freshcartz.buyer

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.EditText
import com.app.freshcartz.buyer.ui.uiControllers.SplashActivity
import com.app.freshcartz.buyer.ui.uiControllers.loginController.LoginActivity
import org.robolectric.Robolectric
import com.app.freshcartz.buyer.utils.PrefStore
import java.io.File
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.Modifier
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.freshcartz.buyer.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import com.google.firebase.FirebaseApp
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Base of the app's tests: the stand-in API server, started once (Constants reads its URL once). */
abstract class Api {
    companion object {
        val server: StubServer by lazy {
            // Retrofit hands its answers to the main thread on Android (Dalvik), as the app expects.
            System.setProperty("java.vm.name", "Dalvik")
            StubServer().also {
                val url = it.start()
                System.setProperty("freshcartz.main_url", url)
                System.setProperty("freshcartz.maps_url", url)
            }
        }

        @BeforeClass @JvmStatic fun startServer() { server }
    }

    /**
     * A new process as the app meets it on a device: a fresh DataHolder (the JVM keeps statics between tests), an
     * Android id, and FirebaseApp started by its provider (Robolectric runs none).
     */
    @Before fun device() {
        val app = RuntimeEnvironment.getApplication()
        freshSingletons()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    }
}

/**
 * Drops the app's singletons (static, non-final fields of their own class: DataHolder, the repositories, ...) and
 * the view-model factory that holds the Application.
 */
private fun freshSingletons() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    val root = File("target/classes")
    root.walk().filter { it.name.endsWith(".class") }.forEach { f ->
        val c = Class.forName(f.relativeTo(root).path.removeSuffix(".class").replace(File.separatorChar, '.'), false, Api::class.java.classLoader)
        c.declaredFields.filter { Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) && it.type == c }
            .forEach { it.isAccessible = true; it.set(null, null) }
    }
}

/** Starts the app as a user does (declining the location prompt) and returns the first screen it opens. */
fun startApp(): Activity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    // The push token that Firebase's instance-id service gives the splash on a device (it reaches no Firebase server here).
    PrefStore(splash).savePrefToken("fcm-token-" + Settings.Secure.getString(splash.contentResolver, Settings.Secure.ANDROID_ID))
    val asked = shadowOf(splash).lastRequestedPermission
    shadowOf(splash).nextStartedActivity  // the permission prompt itself
    splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
    waitFor { shadowOf(splash).peekNextStartedActivity() != null }
    return open(shadowOf(splash).nextStartedActivity)
}

/** Opens the activity an intent names, as Android does when the app starts it. */
@Suppress("UNCHECKED_CAST")
fun open(intent: Intent): Activity =
    Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

/** Starts the app and signs in through the login screen; returns the screen the login opens. */
fun signIn(email: String = "buyer@example.com", password: String = "Buyer@123"): Activity {
    startApp()
    val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    login.findViewById<EditText>(R.id.userName).setText(email)
    login.findViewById<EditText>(R.id.password).setText(password)
    login.findViewById<View>(R.id.signin).performClick()
    waitFor { shadowOf(login).peekNextStartedActivity() != null }
    return open(shadowOf(login).nextStartedActivity)
}

/** Runs the main looper until [done] holds, while the app's network calls are answered. */
fun waitFor(seconds: Int = 15, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
    assertTrue("timed out", done())
}

/** Runs [block] with the device offline, then gives it back its network. */
fun Activity.offline(block: () -> Unit) {
    val cm = getSystemService(android.net.ConnectivityManager::class.java)
    val online = cm.activeNetworkInfo
    shadowOf(cm).setActiveNetworkInfo(null)
    block()
    shadowOf(cm).setActiveNetworkInfo(online)
}

/** The texts an activity shows, in layout order. */
fun Activity.shownTexts(): List<String> {
    val out = ArrayList<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(window.decorView)
    return out
}
