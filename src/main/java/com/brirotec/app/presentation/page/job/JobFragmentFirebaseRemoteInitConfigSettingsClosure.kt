/*
 * Adjusts the Firebase Remote Config settings builder handed in by the caller. Only the minimum
 * fetch interval is set, and every other setting keeps the builder's default.
 */
package com.brirotec.app.presentation.page.job

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal object JobFragmentFirebaseRemoteInitConfigSettingsClosure : (FirebaseRemoteConfigSettings.Builder) -> Unit {
    override fun invoke(remoteConfigSettings: FirebaseRemoteConfigSettings.Builder) {
        // Remote config may fetch again at most once every 60 seconds (as the dashboard sets it).
        remoteConfigSettings.setMinimumFetchIntervalInSeconds(60L)
    }
}
