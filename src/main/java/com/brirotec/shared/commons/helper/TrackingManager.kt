package com.brirotec.shared.commons.helper

import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.brirotec.shared.drivers.model.Account

/**
 * Records a named event with its properties to the analytics backend (Firebase Analytics).
 * Nothing is recorded before Firebase is initialised.
 */
class TrackingManager {

    fun record(eventName: String, properties: Map<String, Any?> = emptyMap()) {
        val app = runCatching { FirebaseApp.getInstance() }.getOrNull() ?: return
        val bundle = Bundle()
        properties.forEach { (key, value) -> bundle.putString(key.toEventKey(), value?.toString()) }
        FirebaseAnalytics.getInstance(app.applicationContext).logEvent(eventName.toEventKey(), bundle)
    }

    /** Names the signed-in user for the events that follow: its id, name and phone number. */
    fun setUserLogin(user: Account) {
        val app = runCatching { FirebaseApp.getInstance() }.getOrNull() ?: return
        FirebaseAnalytics.getInstance(app.applicationContext).apply {
            setUserId(user.id.toString())
            setUserProperty("name", user.name)
            setUserProperty("phone_number", user.phone_number)
        }
    }

    // Analytics names take letters, digits and underscores, at most 40 characters.
    private fun String.toEventKey(): String = replace(Regex("[^A-Za-z0-9_]"), "_").take(40)
}
