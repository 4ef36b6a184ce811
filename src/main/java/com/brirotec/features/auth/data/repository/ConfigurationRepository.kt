/*
 * Reads the terms-and-conditions version from Firebase Remote Config. The constructor sets a
 * 60-second minimum fetch interval. getTncVersion then fetches, activates and reports the
 * tnc_version string through a callback, or null when the fetch fails.
 */
package com.brirotec.features.auth.data.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class ConfigurationRepository(
    private val remoteConfig: FirebaseRemoteConfig
) : com.brirotec.features.auth.domain.repository.ConfigurationRepository {

    init {
        val configSetting = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 60
        }

        remoteConfig.setConfigSettingsAsync(configSetting)
    }

    override fun getTncVersion(callback: (version: String?) -> Unit) {
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Firebase returns an empty string for a missing key, so a non-null result can
                    // still be empty.
                    callback(remoteConfig.getString(TNC_VERSION))
                } else {
                    callback(null)
                }
            }
            .addOnFailureListener {
                callback(null)
            }
    }

    companion object {
        private const val TNC_VERSION = "tnc_version"
    }
}
