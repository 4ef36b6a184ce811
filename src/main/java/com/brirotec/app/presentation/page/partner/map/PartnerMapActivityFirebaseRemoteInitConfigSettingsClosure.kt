/*
 * Configures Firebase Remote Config settings by setting a minimum fetch interval on the builder it
 * receives.
 */
package com.brirotec.app.presentation.page.partner.map

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/** Pengaturan Remote Config: interval fetch minimum 60 detik. */
object PartnerMapActivityFirebaseRemoteInitConfigSettingsClosure : (FirebaseRemoteConfigSettings.Builder) -> Unit {
  override fun invoke(builder: FirebaseRemoteConfigSettings.Builder) {
    // Sixty seconds, so fetches made sooner than this are served from cached values.
    builder.setMinimumFetchIntervalInSeconds(60L)
  }
}
