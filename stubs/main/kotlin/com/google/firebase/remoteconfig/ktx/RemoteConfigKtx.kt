package com.google.firebase.remoteconfig.ktx

/*
 * STAND-IN for Firebase Remote Config's Kotlin extensions (com.google.firebase:firebase-config-ktx),
 * because Firebase Remote Config can't be had here. Only what the app calls:
 *   Firebase.remoteConfig, remoteConfigSettings { .. } / remoteConfigSettings(closureObject), remoteConfig["key"].
 * com.google.firebase.ktx.Firebase itself is the served one (firebase-common).
 */

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.getInstance()

fun remoteConfigSettings(init: FirebaseRemoteConfigSettings.Builder.() -> Unit): FirebaseRemoteConfigSettings =
    FirebaseRemoteConfigSettings.Builder().apply(init).build()

operator fun FirebaseRemoteConfig.get(key: String): FirebaseRemoteConfigValue = getValue(key)
