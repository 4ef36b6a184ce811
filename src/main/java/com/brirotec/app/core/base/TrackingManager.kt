/*
 * Turns an event name and a property map into a Firebase Analytics event. toEventKey normalises
 * the keys and the name, and the values are typed into a Bundle. Every event is written to logcat,
 * but it goes to Analytics only once a FirebaseApp exists. setUserLogin applies the same guard to
 * the user id.
 */
package com.brirotec.app.core.base

import android.app.Application
import android.os.Bundle
import android.util.Log
import com.brirotec.app.data.remote.model.Account
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Records analytics events with their properties. Events go to Firebase Analytics under a name
 * Analytics accepts (letters, digits and underscores, at most 40 characters); the properties
 * become the event's parameters. Nothing goes to Analytics before Firebase is initialised.
 */
class TrackingManager(private val application: Application) {

    private val analytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(application) }

    fun record(name: String, properties: Map<String, Any?> = emptyMap()) {
        val bundle = Bundle()
        properties.forEach { (key, value) ->
            val paramKey = key.toEventKey()
            when (value) {
                // Null values become "-". Int and Float widen to the Long and Double types
                // Analytics parameters use, and everything else, booleans included, is sent as
                // text.
                null -> bundle.putString(paramKey, "-")
                is Int -> bundle.putLong(paramKey, value.toLong())
                is Long -> bundle.putLong(paramKey, value)
                is Double -> bundle.putDouble(paramKey, value)
                is Float -> bundle.putDouble(paramKey, value.toDouble())
                is Boolean -> bundle.putString(paramKey, value.toString())
                else -> bundle.putString(paramKey, value.toString())
            }
        }
        Log.d(TAG, "$name $properties")
        // Returns before touching the lazy analytics instance when Firebase has not been
        // initialised, for example before initFirebase runs.
        if (FirebaseApp.getApps(application).isEmpty()) return
        analytics.logEvent(name.toEventKey(), bundle)
    }

    /** Ties the following events to the logged-in user (Analytics user id). */
    fun setUserLogin(user: Account) {
        Log.d(TAG, "user ${user.id}")
        if (FirebaseApp.getApps(application).isEmpty()) return
        analytics.setUserId(user.id.toString())
    }

    private fun String.toEventKey(): String =
        trim().replace(Regex("[^A-Za-z0-9_]+"), "_").trim('_').take(40)

    companion object {
        private const val TAG = "TrackingManager"
    }
}
