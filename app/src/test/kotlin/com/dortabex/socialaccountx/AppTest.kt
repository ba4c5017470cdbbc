package com.dortabex.socialaccountx

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.StandInStore
import com.appsflyer.AppsFlyerLib
import com.dortabex.socialaccountx.data.SharedPreferencesManager
import com.dortabex.socialaccountx.database.AccountsDatabase
import com.dortabex.socialaccountx.model.Account
import com.dortabex.socialaccountx.ui.activites.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog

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
        AccountsDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.run {
            (get(null) as AccountsDatabase?)?.close()
            set(null, null)
        }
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
        controller(activity, intent).get()

    fun <T : Activity> controller(activity: Class<T>, intent: Intent = Intent(app, activity)): ActivityController<T> =
        Robolectric.buildActivity(activity, intent).also { launched += it }.setup()

    val dao get() = AccountsDatabase.getDatabase(app).accountsDao()

    /** Room refuses the main thread, which runs the tests. */
    fun <T> io(block: () -> T) = runBlocking(Dispatchers.IO) { block() }

    fun store(vararg accounts: Account) = io { accounts.forEach { dao.insertAll(it) } }

    /** The main screen on the given tab, its list loaded. */
    fun mainOn(tab: Int) = launch(MainActivity::class.java).also { openTab(it, tab) }

    fun openTab(main: MainActivity, tab: Int) {
        main.findViewById<View>(tab).performClick()
        waitFor { main.supportFragmentManager.findFragmentById(R.id.frame_main_lo)?.view?.let(::listLoaded) ?: false }
    }

    private fun listLoaded(view: View): Boolean = view !is ViewGroup || (0 until view.childCount).all {
        listLoaded(view.getChildAt(it)) && (view.getChildAt(it) !is RecyclerView || (view.getChildAt(it) as RecyclerView).adapter != null)
    }

    /** The logins the list shows, top first. */
    fun rows(main: MainActivity, list: Int): List<String> {
        val rv = main.findViewById<RecyclerView>(list)
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.tv_user_name).text.toString() }
    }

    /** Taps a row of the list, and returns the account dialog it opens. */
    fun openRow(main: MainActivity, list: Int, index: Int = 0): AlertDialog {
        rows(main, list)
        main.findViewById<RecyclerView>(list).getChildAt(index).performClick()
        return latestDialog()
    }

    fun latestDialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    /** Opens Settings' Buy Pro dialog. */
    fun buyProDialog(main: MainActivity): AlertDialog {
        openTab(main, R.id.navigation_settings)
        main.findViewById<View>(R.id.btn_buy_pro).performClick()
        return latestDialog()
    }

    /** Buys Pro through Settings' Buy Pro dialog, the store approving. */
    fun buyPro(main: MainActivity) {
        val dialog = buyProDialog(main)
        dialog.findViewById<View>(R.id.lo_monthly_sub).performClick()
        StandInStore.approvePurchases = true
        dialog.findViewById<View>(R.id.btn_activate_sub).performClick()
        waitFor { SharedPreferencesManager.getIsPremium() == true }
    }

    /**
     * Waits until [done] holds, giving Room's and the coroutines' threads time, and runs the main
     * looper meanwhile.
     */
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
