/*
 * Exercises four app utilities under Robolectric, using the app context that AppTest provides: the
 * internet check, RxEventBus, InstallStatus parceling and the SharedPreferencesManager flags. The
 * connectivity test changes the capabilities of the shadow ConnectivityManager's active network
 * before each isInternetConnectionAvailable call. The preferences test expects unset storage, so
 * its first two asserts read defaults.
 */
package com.dortabex.socialaccountx

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Parcel
import com.dortabex.socialaccountx.data.SharedPreferencesManager
import com.dortabex.socialaccountx.model.AppsFlyerEvent
import com.dortabex.socialaccountx.model.ConnectionInfo
import com.dortabex.socialaccountx.model.InstallStatus
import com.dortabex.socialaccountx.model.enums.ConnectionState
import com.dortabex.socialaccountx.util.RxEventBus
import com.dortabex.socialaccountx.util.isInternetConnectionAvailable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

class UtilTest : AppTest() {

    @Test
    fun aConnectionIsACellularWifiOrVpnTransportOnAnActiveNetwork() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The !! relies on Robolectric's shadow having an active network by default.
        val network = connectivity.activeNetwork!!
        fun onTransport(transport: Int): Boolean {
            // A fresh capabilities object on each call holds only one transport, so a transport
            // from an earlier assert can't carry over.
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(transport)
            shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
            return isInternetConnectionAvailable()
        }
        assertTrue(onTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        assertTrue(onTransport(NetworkCapabilities.TRANSPORT_WIFI))
        assertTrue(onTransport(NetworkCapabilities.TRANSPORT_VPN))
        // A transport outside cellular, Wi-Fi and VPN must give false.
        assertFalse(onTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH))
        // With the active network info cleared, the check must report no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        assertFalse(isInternetConnectionAvailable())
    }

    @Test
    fun aListenerGetsOnlyItsTypePublishedAfterItSubscribed() {
        // Published before anyone listens, so the later subscriber must not receive it.
        RxEventBus.publish("before")
        val heard = mutableListOf<String>()
        val listening = RxEventBus.listen(String::class.java).subscribe { heard += it }
        // Goes to the same bus but must be filtered out by the String listener.
        RxEventBus.publish(InstallStatus())
        RxEventBus.publish("after")
        // Disposing first ensures only the events published above are collected.
        listening.dispose()
        assertEquals(listOf("after"), heard)
    }

    @Test
    fun anInstallStatusSurvivesAParcel() {
        val parcel = Parcel.obtain()
        InstallStatus(ConnectionInfo(true, ConnectionState.CONNECTED), AppsFlyerEvent(false, "abc")).writeToParcel(parcel, 0)
        // Rewinds so createFromParcel reads from the start of what was written.
        parcel.setDataPosition(0)
        val back = InstallStatus.CREATOR.createFromParcel(parcel)
        assertEquals(true to ConnectionState.CONNECTED, back.connectionInfo.isConnected to back.connectionInfo.connectionState)
        assertEquals(false to "abc", back.appsFlyerEvent.isOrganic to back.appsFlyerEvent.afSub1)
    }

    @Test
    fun savedFlagsStartAsAFirstVisitWithoutProAndReadBackWhatIsSet() {
        assertEquals(true, SharedPreferencesManager.getFirstVisit())
        assertEquals(false, SharedPreferencesManager.getIsPremium())
        SharedPreferencesManager.setFirstVisit(false)
        SharedPreferencesManager.setPremium(true)
        assertEquals(false, SharedPreferencesManager.getFirstVisit())
        assertEquals(true, SharedPreferencesManager.getIsPremium())
    }
}
