/*
 * Declares the local writes that persist a signed-in session: account, both tokens, expiry time
 * and a session flag.
 */
package com.brirotec.features.auth.domain.repository

import com.brirotec.shared.drivers.model.Account

interface SharedPreferencesRepository {
    fun saveAccount(account: Account)
    fun saveAuthToken(token: String)
    fun saveRefreshToken(token: String)
    fun saveSessionExpired(time: Long)
    fun setSession(isSession: Boolean)
}
