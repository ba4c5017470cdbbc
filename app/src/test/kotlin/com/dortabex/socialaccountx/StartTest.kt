/*
 * Follows the app from launch. The launcher activity named in the manifest shows
 * LoadingAppFragment and waits for AppsFlyerLib's conversion answer. It then opens onboarding on a
 * first organic start, MainActivity on later starts, or WebPurchaseActivity for a non-organic
 * install. The same answer, with the connection state, is published on RxEventBus as an
 * InstallStatus, which the last two tests collect into published. waitMs advances time on the main
 * looper, with AppsFlyerLib.ROUND_TRIP_MS as the wait for the answer. Calling app.onCreate again
 * starts the app once more in the same process.
 */
package com.dortabex.socialaccountx

import android.net.ConnectivityManager
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInStore
import com.appsflyer.AppsFlyerLib
import com.dortabex.socialaccountx.constants.AppConstants
import com.dortabex.socialaccountx.data.SharedPreferencesManager
import com.dortabex.socialaccountx.model.AppsFlyerEvent
import com.dortabex.socialaccountx.model.InstallStatus
import com.dortabex.socialaccountx.model.enums.ConnectionState
import com.dortabex.socialaccountx.ui.activites.MainActivity
import com.dortabex.socialaccountx.ui.activites.OnBoardingActivity
import com.dortabex.socialaccountx.ui.activites.SplashScreenActivity
import com.dortabex.socialaccountx.ui.activites.WebPurchaseActivity
import com.dortabex.socialaccountx.ui.fragments.onboarding.LoadingAppFragment
import com.dortabex.socialaccountx.util.RxEventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class StartTest : AppTest() {

    /** Opens the launcher activity that the manifest names, as Android does after MainApplication. */
    private fun launcher(): SplashScreenActivity {
        // The launcher is looked up from the package manager, so the test follows the manifest
        // rather than naming the splash class directly.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(intent.component!!.className) as Class<SplashScreenActivity>, intent)
    }

    /**
     * idleFor advances the looper's clock, running delayed messages that fall due within ms.
     */
    private fun waitMs(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun next(splash: SplashScreenActivity) = shadowOf(splash).nextStartedActivity

    @Test
    fun firstStartGoesFromTheSplashToOnboarding() {
        val splash = launcher()
        assertTrue(splash.supportFragmentManager.findFragmentById(R.id.frame_splash_screen) is LoadingAppFragment)

        // Waiting one ROUND_TRIP_MS lets the conversion answer arrive, so the splash can decide
        // where to go.
        waitMs(AppsFlyerLib.ROUND_TRIP_MS)

        assertEquals(OnBoardingActivity::class.java.name, next(splash).component!!.className)
        assertTrue(splash.isFinishing)
        // After the first start the first-visit flag is cleared, so the next start skips
        // onboarding.
        assertEquals(false, SharedPreferencesManager.getFirstVisit())
    }

    @Test
    fun aLaterStartSavesTheSubscriptionStatusAndOpensMain() {
        launcher()
        waitMs(AppsFlyerLib.ROUND_TRIP_MS)
        // The purchased monthly subscription is added after the first start, so only the second
        // start's status check sees it.
        StandInStore.purchases += Purchase("pro_monthly", BillingClient.SkuType.SUBS, Purchase.PurchaseState.PURCHASED, "t")

        // Running onCreate again repeats the Application's start-up work, as a later launch would.
        app.onCreate()
        val splash = launcher()
        waitMs(AppsFlyerLib.ROUND_TRIP_MS)

        assertEquals(MainActivity::class.java.name, next(splash).component!!.className)
        assertTrue(splash.isFinishing)
        assertEquals(true, SharedPreferencesManager.getIsPremium())
    }

    @Test
    fun aNonOrganicInstallOpensTheWebPurchaseWithItsAttribution() {
        AppsFlyerLib.getInstance().conversionData = mapOf("af_status" to "Non-organic", "af_sub1" to "abc")
        val splash = launcher()
        waitMs(AppsFlyerLib.ROUND_TRIP_MS)

        val web = next(splash)
        assertEquals(WebPurchaseActivity::class.java.name, web.component!!.className)
        val event = web.getParcelableExtra(AppConstants.APPSFLYER_EVENT_EXTRA, AppsFlyerEvent::class.java)!!
        // The splash passes the attribution on in a parcelable AppsFlyerEvent, here not organic
        // with sub1 abc.
        assertEquals(false to "abc", event.isOrganic to event.afSub1)
        assertTrue(splash.isFinishing)
        // The first-visit flag stays true on this route, unlike the organic first start.
        assertEquals(true, SharedPreferencesManager.getFirstVisit())
    }

    @Test
    fun withoutAConnectionTheSplashTakesTheOrganicRoute() {
        // A failed conversion answer still leads to onboarding, the same as an organic install.
        AppsFlyerLib.getInstance().conversionFailure = "timeout"
        val splash = launcher()
        waitMs(AppsFlyerLib.ROUND_TRIP_MS)
        assertEquals(OnBoardingActivity::class.java.name, next(splash).component!!.className)
    }

    /**
     * Collects each InstallStatus seen on the bus, so statusAfterStart can return the newest one.
     */
    private val published = mutableListOf<InstallStatus>()

    /**
     * Applies configure to the AppsFlyerLib instance, restarts the app and returns the last status
     * published within one round trip.
     */
    private fun statusAfterStart(configure: AppsFlyerLib.() -> Unit): InstallStatus {
        AppsFlyerLib.getInstance().configure()
        app.onCreate()
        waitMs(AppsFlyerLib.ROUND_TRIP_MS)
        return published.last()
    }

    @Test
    fun theConversionAnswerBecomesTheInstallStatus() {
        val listening = RxEventBus.listen(InstallStatus::class.java).subscribe { published += it }
        fun InstallStatus.seen() = listOf(connectionInfo.isConnected, connectionInfo.connectionState, appsFlyerEvent.isOrganic, appsFlyerEvent.afSub1)

        // With no conversion data the install is organic, and sub1 comes through as the string
        // "null" rather than a null value.
        assertEquals(listOf(true, ConnectionState.CONNECTED, true, "null"), statusAfterStart { }.seen())
        assertEquals(listOf(true, ConnectionState.CONNECTED, false, "abc"),
            statusAfterStart { conversionData = mapOf("af_status" to "Non-organic", "af_sub1" to "abc") }.seen())
        // A non-organic answer lacking af_sub1 also yields the string "null".
        assertEquals(listOf(true, ConnectionState.CONNECTED, false, "null"),
            statusAfterStart { conversionData = mapOf("af_status" to "Non-organic") }.seen())
        val failed = statusAfterStart { conversionFailure = "timeout" }
        // A failed answer is reported as disconnected, while the three answers above all reported
        // connected.
        assertEquals(false to ConnectionState.DISCONNECTED, failed.connectionInfo.isConnected to failed.connectionInfo.connectionState)
        listening.dispose()
    }

    @Test
    fun offlineTheStartPostsDisconnected3500msLater() {
        val listening = RxEventBus.listen(InstallStatus::class.java)
            .filter { it.connectionInfo.connectionState == ConnectionState.DISCONNECTED }.subscribe { published += it }
        // Clearing the active network makes the device look offline to ConnectivityManager.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)

        app.onCreate()
        // Nothing has been posted at 3499 ms, and one more millisecond brings exactly one
        // disconnected status. So the delay is exactly 3500 ms.
        waitMs(3499)
        assertEquals(0, published.size)
        waitMs(1)
        assertEquals(1, published.size)
        assertFalse(published.single().connectionInfo.isConnected)
        listening.dispose()
    }
}
