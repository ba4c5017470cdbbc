/*
 * Decides whether the active network can be used by reading its transport types from the system
 * connectivity service through the application context.
 */
package com.dortabex.socialaccountx.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import com.dortabex.socialaccountx.MainApplication

fun isInternetConnectionAvailable(): Boolean {
    // True when either check passes; both look at the same active network, so a VPN transport
    // makes both return true.
    return isCellularConnectionAvailable() || isWifiConnected()
}

private fun isCellularConnectionAvailable(): Boolean {
    val connectivityManager = MainApplication.applicationContext
        .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // With no active network there is no connection, so this returns false before asking for
    // capabilities.
    val activeNetwork = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager
        .getNetworkCapabilities(activeNetwork)
    return capabilities?.let {
        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
    } ?: false
}

fun isWifiConnected(): Boolean {
    // Any exception from the lookup, including a failed cast, is reported as no Wi-Fi.
    return try {
        val connectivityManager = MainApplication.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetwork = connectivityManager?.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        capabilities?.let {
            it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    || it.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
        } ?: false
    } catch (e: Exception) {
        false
    }
}
