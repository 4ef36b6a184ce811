/*
 * Reports whether the active network claims internet access, and reads the offline-mode flag from
 * the session preferences; every call queries afresh.
 */
package com.brirotec.app.core.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.brirotec.app.core.shared.preference.SharedPreferences

/**
 * Answers whether a network is available now, and whether the app runs in offline mode (the
 * Remote Config flag kept in the session preferences).
 */
class Reachability(
    private val context: Context,
    private val sharedPreferences: SharedPreferences
) {

    fun hasNetworkAvailable(): Boolean {
        // A missing connectivity service, or no capabilities for the active network, counts as
        // unavailable.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Only the INTERNET capability is checked; the connection itself is not tested.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isOfflineMode(): Boolean = sharedPreferences.isOfflineMode()
}
