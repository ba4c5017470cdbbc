/*
 * Holds a single compile-time string constant shared across the app.
 */
package com.dortabex.socialaccountx.constants

object AppConstants {
    const val APPSFLYER_EVENT_EXTRA = "AppsFlyerEvent"
}
