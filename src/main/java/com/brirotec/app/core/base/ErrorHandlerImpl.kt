/*
 * Lets a plain Activity show the app's error dialogs and record API errors. Every ErrorHandler
 * call goes to one ErrorStateDialog, and eventAPIError sends a tracking event through the injected
 * TrackingManager. The dialog's answer callback is the only path into logout, and only for request
 * code -1.
 */
package com.brirotec.app.core.base

import android.app.Activity
import androidx.work.WorkManager
import com.brirotec.app.core.extension.data_type.ErrorHandler
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.presentation.dialog.ErrorStateDialog
import com.brirotec.shared.navigator.AuthNavigator
import com.brirotec.shared.navigator.provideLoginIntent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The app's error dialogs for a screen that is not a BaseActivity: each error opens its
 * ErrorStateDialog and is recorded as an "API Error" event. Answering the session-timeout dialog
 * (request code -1) ends the session and opens the login screen.
 */
class ErrorHandlerImpl(private val activity: Activity) : ErrorHandler, KoinComponent {

    private val trackingManager: TrackingManager by inject()
    private val authNavigator: AuthNavigator by inject()

    /**
     * Lazy, so the dialog is built on the first error and that same instance shows every later one
     * on this activity.
     */
    private val errorStateDialog by lazy {
        ErrorStateDialog(activity) { requestCode ->
            if (requestCode == -1) logout()
        }
    }

    private fun logout() {
        // Background work is cancelled before the tokens are blanked.
        WorkManager.getInstance(activity).cancelAllWork()
        // A new SharedPreferences over the activity clears the session flag, both tokens and the
        // expiry. The login screen opens only if the navigator gives an intent, and the activity
        // finishes either way.
        SharedPreferences(activity).apply {
            setSession(false)
            setAuthToken("")
            setSessionExpired(0L)
            setRefreshToken("")
        }
        authNavigator.provideLoginIntent(activity)?.let { activity.startActivity(it) }
        activity.finish()
    }

    override fun sessionTimeOut(requestCode: Int) = errorStateDialog.showSessionTimeout(requestCode)

    override fun connectionTimeout(requestCode: Int) = errorStateDialog.showConnectionTimeout(requestCode)

    override fun getDataError(requestCode: Int, status: String?) =
        errorStateDialog.showGetDataError(requestCode, status)

    override fun connectionError(requestCode: Int, status: String?) =
        errorStateDialog.showConnectionError(requestCode, status)

    override fun featureHasGone() = errorStateDialog.showFeatureHasGone()

    override fun eventAPIError(message: String?, errorCode: Int?) {
        val property = HashMap<String, Any?>()
        // A null or empty message is sent as "-", and the code key is added only when an error
        // code is given. Example: (null, 500) records Error "-" and Error Code 500.
        property["Error"] = if (message.isNullOrEmpty()) "-" else message
        errorCode?.let { property["Error Code"] = it }
        trackingManager.record("API Error", property)
    }
}
