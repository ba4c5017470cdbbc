/*
 * Keeps a process-wide reference to the application, starts a Remote Config fetch and, depending
 * on connectivity at launch, either starts AppsFlyer attribution or schedules a disconnected
 * result. Attribution callbacks turn their outcome into an InstallStatus carrying a ConnectionInfo
 * and publish it on RxEventBus, which is how the rest of the app learns the install result.
 * Without a connection, a disconnected InstallStatus is published on the main thread after 3.5
 * seconds.
 */
package com.dortabex.socialaccountx

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.dortabex.socialaccountx.model.AppsFlyerEvent
import com.dortabex.socialaccountx.model.ConnectionInfo
import com.dortabex.socialaccountx.model.InstallStatus
import com.dortabex.socialaccountx.model.enums.ConnectionState
import com.dortabex.socialaccountx.util.RxEventBus
import com.dortabex.socialaccountx.util.isInternetConnectionAvailable

class MainApplication : Application() {

    /**
     * Assigned during construction, before onCreate, so companion accessors work from any later
     * code; reading them earlier throws because the lateinit is still unset.
     */
    init {
        instance = this
    }

    private lateinit var firebaseConfig: FirebaseRemoteConfig

    override fun onCreate() {
        super.onCreate()

        firebaseConfig = Firebase.remoteConfig
        val configSettings = remoteConfigSettings {
            // Fetches requested within 120 seconds of the last successful one are answered from
            // the cache.
            minimumFetchIntervalInSeconds = 120
        }
        firebaseConfig.setConfigSettingsAsync(configSettings)
        // The returned task is not observed, so reads made before it completes see defaults or
        // previously activated values.
        firebaseConfig.fetchAndActivate()

        if (isInternetConnectionAvailable()) {
            val conversionListener: AppsFlyerConversionListener = object : AppsFlyerConversionListener {
                override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?) {
                    // A null map publishes nothing.
                    if (conversionData != null) {
                        // The organic flag is true only when af_status is exactly "Organic"; a
                        // missing af_sub1 becomes the text "null", not a null value.
                        val convertedData = AppsFlyerEvent(
                            "Organic" == conversionData["af_status"] as String?,
                            conversionData["af_sub1"] as String? ?: "null"
                        )
                        val status = ConnectionInfo(true,ConnectionState.CONNECTED)
                        val uiEvent = InstallStatus(status,convertedData)

                        RxEventBus.publish(uiEvent)
                    }
                }

                // Other callback methods
                override fun onConversionDataFail(s: String?) {
                    Log.e(javaClass.simpleName, "error onAttributionFailure : $s")
                    val status = ConnectionInfo(false, ConnectionState.DISCONNECTED)
                    // The failure event is built with the status alone.
                    RxEventBus.publish(InstallStatus(status))
                }

                override fun onAppOpenAttribution(map: MutableMap<String, String>?) {
                    map?.onEach { (attrName, attrValue) ->
                        Log.d(javaClass.simpleName, "onAppOpen_attribute: $attrName = $attrValue")
                    }
                }

                override fun onAttributionFailure(s: String?) {
                    Log.e(javaClass.simpleName, "error onAttributionFailure : $s")
                }
            }
            AppsFlyerLib.getInstance().init(devKey, conversionListener, this)
            AppsFlyerLib.getInstance().start(this)
        } else {
            // Posted to the main looper, so subscribers get this event on the UI thread after 3500
            // ms.
            Handler(Looper.getMainLooper()).postDelayed({
                val status = ConnectionInfo(false, ConnectionState.DISCONNECTED)
                val uiEvent = InstallStatus(status)
                RxEventBus.publish(uiEvent)
            }, 3500)
        }
    }

    /**
     * Property initializers run at construction, so this is set before onCreate reads it.
     */
    private val devKey = "YOUR_APPSFLYER_DEV_KEY"

    companion object {
        lateinit var instance: MainApplication
            private set

        val applicationContext: Context
            get() = instance.applicationContext
    }
}
