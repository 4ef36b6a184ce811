/*
 * Keeps the logged-in account's id as text between registerUser and unregisterUser and logs each
 * change; externalUserId is null before any registration and after unregistering.
 */
package com.brirotec.app.core.common.helper

import android.util.Log
import com.brirotec.app.data.remote.model.Account

/**
 * Ties push notifications to the logged-in user. No push SDK is on the class path, so this keeps
 * the external user id (the account id) that a push service would be given, until logout.
 */
object OneSignalHelper {

    var externalUserId: String? = null
        private set

    fun registerUser(account: Account) {
        externalUserId = account.id.toString()
        Log.d(TAG, "registered user $externalUserId")
    }

    fun unregisterUser() {
        // Logs before clearing so that the message still shows the id being removed.
        Log.d(TAG, "unregistered user $externalUserId")
        externalUserId = null
    }

    private const val TAG = "OneSignalHelper"
}
