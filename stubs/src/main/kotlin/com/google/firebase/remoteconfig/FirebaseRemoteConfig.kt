// Stand-in for Firebase Remote Config, whose servers can't be reached here. The parameter file
// remote-config.json stands for the server's template: fetchAndActivate makes its values active,
// and getString answers "" for a key that is not active, as Remote Config does.
package com.google.firebase.remoteconfig

import org.json.JSONObject

class FirebaseRemoteConfig private constructor() {
    private val active = mutableMapOf<String, String>()
    /** The fetch interval has nothing to limit here: the template is read from a local file. */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings) {}

    /** Returns true when the fetched values differ from the active ones. */
    fun fetchAndActivate(): Boolean {
        val template = JSONObject(javaClass.getResource("/remote-config.json")!!.readText())
        val fetched = template.keys().asSequence().associateWith { template.getString(it) }
        val changed = fetched != active
        active.clear()
        active.putAll(fetched)
        return changed
    }

    fun getString(key: String): String = active[key] ?: ""

    companion object {
        private val instance = FirebaseRemoteConfig()

        fun getInstance() = instance
    }
}

class FirebaseRemoteConfigSettings(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 43200

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
