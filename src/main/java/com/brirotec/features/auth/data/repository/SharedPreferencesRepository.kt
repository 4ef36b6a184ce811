/*
 * Adapts the domain SharedPreferencesRepository onto the shared SharedPreferences driver. It
 * stores the auth token, refresh token, session expiry, session flag and account, each with a
 * single setter call and no extra logic.
 */
package com.brirotec.features.auth.data.repository

import com.brirotec.shared.drivers.model.Account
import com.brirotec.shared.drivers.preferences.SharedPreferences

class SharedPreferencesRepository(
    private val sharedPreferences: SharedPreferences
): com.brirotec.features.auth.domain.repository.SharedPreferencesRepository {

    override fun saveAuthToken(token: String) {
        sharedPreferences.setAuthToken(token)
    }

    override fun saveRefreshToken(token: String) {
        sharedPreferences.setRefreshToken(token)
    }

    override fun saveSessionExpired(time: Long) {
        // The time is stored exactly as given, and its unit is left to the caller.
        sharedPreferences.setSessionExpired(time)
    }

    override fun setSession(isSession: Boolean) {
        sharedPreferences.setSession(isSession)
    }

    override fun saveAccount(account: Account) {
        sharedPreferences.setAccount(account)
    }
}
