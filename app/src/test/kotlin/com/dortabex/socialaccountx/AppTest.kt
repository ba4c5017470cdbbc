package com.dortabex.socialaccountx

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.android.billingclient.api.StandInStore
import com.appsflyer.AppsFlyerLib
import com.dortabex.socialaccountx.data.SharedPreferencesManager
import com.dortabex.socialaccountx.database.AccountsDatabase
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs each test on a fresh app: the app's singletons outlive one test's Application, so they are
 * pointed at this one's, and the stand-ins are reset. Activities launched here are destroyed after
 * the test, so none stays subscribed to the event bus.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    val app get() = RuntimeEnvironment.getApplication() as MainApplication
    private val launched = mutableListOf<ActivityController<*>>()

    @Before
    fun freshState() {
        AccountsDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
        SharedPreferencesManager::class.java.getDeclaredField("sharedPreferences").apply { isAccessible = true }
            .set(null, app.getSharedPreferences("app_settings", Context.MODE_PRIVATE))
        AppsFlyerLib.getInstance().reset()
        StandInStore.reset()
        // The splash screen subscribes on Schedulers.io(): make that subscription happen at once.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun destroyLaunched() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
        RxJavaPlugins.reset()
    }

    fun <T : Activity> launch(activity: Class<T>, intent: Intent = Intent(app, activity)): T =
        Robolectric.buildActivity(activity, intent).also { launched += it }.setup().get()

    /** Runs the main looper until [done] holds, giving Room's and the coroutines' threads time. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }
}
