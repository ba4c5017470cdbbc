// Stand-in for Firebase's Kotlin entry point; Remote Config hangs off it as an extension.
package com.google.firebase.ktx

object Firebase
