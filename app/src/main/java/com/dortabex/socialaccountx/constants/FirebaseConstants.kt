/*
 * Reads three link strings from Firebase Remote Config once, on first access, so later config
 * activations do not change them.
 */
package com.dortabex.socialaccountx.constants

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

object FirebaseConstants {
    val ABOUT_US_LINK: String = Firebase.remoteConfig.getString("linkAboutUs")

    val TERMS_OF_USE_LINK: String = Firebase.remoteConfig.getString("linkTermsOfUse")

    val PRIVACY_POLICY_LINK: String = Firebase.remoteConfig.getString("linkPrivacyPolicy")
}
