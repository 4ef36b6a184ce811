/*
 * Stores session data in one private preferences file named SESSION: the auth and refresh tokens,
 * several flags, an expiry time in millis, a retry count, and the Account as Gson JSON. Every
 * setter writes through apply(), which updates the in-memory values at once and saves to disk in
 * the background. Getters fall back to an empty string, false or null when a key is missing.
 */
package com.brirotec.shared.drivers.preferences

import android.content.Context
import com.google.gson.Gson
import com.brirotec.shared.drivers.model.Account

class SharedPreferences(context: Context) {
    private val sessionPref = context.getSharedPreferences("SESSION", Context.MODE_PRIVATE)

    private val gson = Gson()

    fun setAuthToken(token: String) {
        sessionPref.edit().putString("prefAuthToken", token).apply()
    }

    fun getAuthToken(): String {
        // getString has a nullable platform type, so the elvis keeps the result a non-null String,
        // and a missing token reads as "".
        return sessionPref.getString("prefAuthToken", "") ?: ""
    }

    fun setSession(isSession: Boolean) {
        sessionPref.edit().putBoolean("prefSession", isSession).apply()
    }

    fun setAccount(account: Account) {
        val user = gson.toJson(account)
        sessionPref.edit().putString("prefUser", user).apply()
    }

    fun getAccount(): Account? {
        val user = sessionPref.getString("prefUser", "")
        // A missing or empty entry returns null without calling Gson; otherwise the JSON written
        // by setAccount is parsed back into an Account.
        return if (!user.isNullOrEmpty()) gson.fromJson(user, Account::class.java) else null
    }

    fun setSessionExpired(millis: Long) {
        sessionPref.edit().putLong("sessionExpired", millis).apply()
    }

    fun setRefreshToken(token: String) {
        sessionPref.edit().putString("prefRefreshToken", token).apply()
    }

    fun getRefreshToken(): String {
        return sessionPref.getString("prefRefreshToken", "") ?: ""
    }

    fun setRetryCountRefresh(count: Int) {
        sessionPref.edit().putInt("Retry-Count", count).apply()
    }

    fun isOfflineMode(): Boolean = sessionPref.getBoolean("prefOfflineMode", false)

    fun isOfflineState(): Boolean = sessionPref.getBoolean("prefOfflineState", false)

    fun requestedLocationAtFirst(isRequested: Boolean = true) {
        sessionPref.edit().putBoolean("prefRequestedLocationAtFirst", isRequested).apply()
    }

    fun isFraudGpsEnable(): Boolean = sessionPref.getBoolean("prefFraudGps", false)

    fun setOfflineState(isOffline: Boolean) {
        sessionPref.edit().putBoolean("prefOfflineState", isOffline).apply()
    }
}
