// Stand-in for the AppsFlyer SDK, whose attribution servers can't be reached here.
package com.appsflyer

interface AppsFlyerConversionListener {
    fun onConversionDataSuccess(conversionData: MutableMap<String, Any>?)
    fun onConversionDataFail(error: String?)
    fun onAppOpenAttribution(attributionData: MutableMap<String, String>?)
    fun onAttributionFailure(error: String?)
}
