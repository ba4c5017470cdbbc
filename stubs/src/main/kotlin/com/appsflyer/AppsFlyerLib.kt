// Stand-in for the AppsFlyer SDK, whose attribution servers can't be reached here. start() answers
// the listener given to init() after a delay, as the SDK does after its server round trip: an organic
// install unless a test set other conversion data or a failure. Logged events are kept in events.
package com.appsflyer

import android.content.Context
import android.os.Handler
import android.os.Looper

class AppsFlyerLib private constructor() {
    private var listener: AppsFlyerConversionListener? = null

    var conversionData: Map<String, Any> = ORGANIC
    var conversionFailure: String? = null
    val events = mutableListOf<Pair<String, Map<String, Any>?>>()

    fun init(devKey: String, conversionListener: AppsFlyerConversionListener?, context: Context) = apply {
        listener = conversionListener
    }

    fun start(context: Context) {
        Handler(Looper.getMainLooper()).postDelayed({
            val failure = conversionFailure
            if (failure != null) listener?.onConversionDataFail(failure)
            else listener?.onConversionDataSuccess(conversionData.toMutableMap())
        }, ROUND_TRIP_MS)
    }

    fun logEvent(context: Context, eventName: String, eventValues: Map<String, Any>?) {
        events += eventName to eventValues?.toMap()
    }

    fun reset() {
        conversionData = ORGANIC
        conversionFailure = null
        events.clear()
    }

    companion object {
        const val ROUND_TRIP_MS = 1000L
        private val ORGANIC = mapOf<String, Any>("af_status" to "Organic")
        private val instance = AppsFlyerLib()

        fun getInstance() = instance
    }
}
