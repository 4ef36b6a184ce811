/*
 * Sets a 60-second minimum fetch interval on the given Remote Config settings builder, changing it
 * in place.
 */
package com.brirotec.app.presentation.page.dashboard

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

internal object DashboardActivityFirebaseRemoteInitConfigSettingsClosure : (FirebaseRemoteConfigSettings.Builder) -> Unit {
  override fun invoke(remoteConfigSettings: FirebaseRemoteConfigSettings.Builder) {
    remoteConfigSettings.setMinimumFetchIntervalInSeconds(60L)
  }
}
