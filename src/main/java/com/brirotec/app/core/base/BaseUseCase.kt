/*
 * Wraps the session preferences so use cases read the signed-in account, either nullable through
 * getAccount or through account; every read goes back to the preferences.
 */
package com.brirotec.app.core.base

import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.Account

/**
 * Gives use cases and view models the signed-in account stored in the session preferences.
 */
class BaseUseCase(private val preferences: SharedPreferences) {

    /** The stored account, or an empty Account when none is stored. */
    @get:JvmName("account")
    val account: Account
        get() = getAccount() ?: Account()

    fun getAccount(): Account? = preferences.getAccount()
}
