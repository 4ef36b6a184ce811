package io.tus.android.client

/*
 * STAND-IN for tus-android-client's TusPreferencesURLStore, because tus-android-client can't be had here
 * (not served; tus-java-client is). The app calls only the constructor (TusUploadFile) and hands it to
 * TusClient.enableResuming, which uses TusURLStore's set/get/remove. Keeps each upload URL in the given
 * SharedPreferences under its fingerprint, so an interrupted upload resumes after a restart.
 */

import android.content.SharedPreferences
import io.tus.java.client.TusURLStore
import java.net.MalformedURLException
import java.net.URL

class TusPreferencesURLStore(private val preferences: SharedPreferences) : TusURLStore {

    override fun set(fingerprint: String, url: URL) {
        preferences.edit().putString(fingerprint, url.toString()).apply()
    }

    override fun get(fingerprint: String): URL? {
        val stored = preferences.getString(fingerprint, null) ?: return null
        return try {
            URL(stored)
        } catch (e: MalformedURLException) {
            remove(fingerprint)
            null
        }
    }

    override fun remove(fingerprint: String) {
        preferences.edit().remove(fingerprint).apply()
    }
}
