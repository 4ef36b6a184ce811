/*
 * Shows error dialogs on an activity and decides what follows from them. Errors enter through
 * getErrorDetail or handleError, and handleError hands this handler to the handleErrorCode and
 * handleThrowable extensions. The lazily built dialog reports its result code to onDialogResponse.
 * That method either logs out or finishes the activity. Logging out cancels all WorkManager work
 * and clears the stored session before opening the login screen.
 */
package com.brirotec.shared.commons.base.errorhandler

import android.app.Activity

import androidx.work.WorkManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.shared.commons.base.eventhandler.EventHandler
import com.brirotec.shared.commons.extensions.handleErrorCode
import com.brirotec.shared.commons.extensions.handleThrowable
import com.brirotec.shared.commons.extensions.isJSONValid
import com.brirotec.shared.commons.state.ResultState
import com.brirotec.app.presentation.dialog.ErrorStateDialog
import com.brirotec.shared.drivers.preferences.SharedPreferences
import com.brirotec.shared.navigator.AuthNavigator
import com.brirotec.shared.navigator.provideLoginIntent

import okhttp3.ResponseBody

import org.json.JSONObject
import org.koin.android.ext.android.inject

class ErrorHandlerImpl(
    private val activity: Activity,
    private val eventHandler: EventHandler
) : ErrorHandler {

    /**
     * Resolved from Koin through the activity on first use, which happens only in logout.
     */
    private val authNavigator by activity.inject<AuthNavigator>()
    /**
     * Built on first use; the value its callback reports is passed to onDialogResponse.
     */
    private val errorStateDialog by lazy {
        ErrorStateDialog(activity) {
            onDialogResponse(it)
        }
    }

    private val sharedPreferences by lazy {
        SharedPreferences(activity)
    }

    override fun onDialogResponse(requestCode: Int) {
        // A code of -1 logs out, the fake GPS code finishes the activity, and any other code is
        // ignored.
        when (requestCode) {
            -1 -> {
                logout()
            }

            // request code shared with the fake GPS dialog
            1148436016 -> activity.finish()
        }
    }

    override fun getErrorDetail(error: ResultState.Error, callback: (String) -> Unit) {
        if (error.data is ResponseBody) {
            // The body is read through a peek, so handleError can still read it below.
            val response = (error.data as ResponseBody).source().peek().readUtf8()

            // A body that is not JSON, or JSON with no string "detail" field, falls back to
            // handleError instead of reaching the callback; a parse failure is also recorded in
            // Crashlytics.
            if (response.isJSONValid()) {
                try {
                    val detail = JSONObject(response).getString("detail")
                    callback(detail)
                } catch (e: Exception) {
                    handleError(error)
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                handleError(error)
            }
        } else {
            handleError(error)
        }
    }

    override fun showFakeGpsErrorDialog(code: Int) {
        // Whatever code is given, this passes the request code that onDialogResponse answers by
        // finishing the activity.
        errorStateDialog.fakeGps(1148436016)
    }

    override fun showOfflineMode(code: Int) {
        errorStateDialog.showOfflineMode(code)
    }

    override fun handleError(error: ResultState.Error) {
        // Both extensions are called for every error, in this order.
        error.handleErrorCode(this)
        error.handleThrowable(this)
    }

    override fun logout() {
        // Cancels all WorkManager work for the app, then clears the session flag, tokens and
        // expiry before navigating.
        disableWorkManager()
        sharedPreferences.apply {
            setSession(false)
            setAuthToken("")
            setSessionExpired(0L)
            setRefreshToken("")
        }
        val intent = authNavigator.provideLoginIntent(activity)
        // If no login intent is provided, the activity still finishes without opening another
        // screen.
        if (intent != null) {
            activity.startActivity(intent)
        }
        activity.finish()
    }

    override fun disableWorkManager() {
        val workManager = WorkManager.getInstance(activity)
        workManager.cancelAllWork()
    }

    override fun sessionTimeOut(requestCode: Int) {
        errorStateDialog.showSessionTimeout(requestCode)
    }

    override fun connectionTimeout(requestCode: Int) {
        errorStateDialog.showConnectionTimeout(requestCode)
    }

    override fun getDataError(requestCode: Int, status: String) {
        errorStateDialog.showGetDataError(requestCode, status)
    }

    override fun eventAPIError(message: String, errorCode: Int?) {
        // API error events go to the injected EventHandler rather than to a dialog.
        eventHandler.eventAPIError(message, errorCode)
    }

    override fun connectionError(requestCode: Int, status: String) {
        errorStateDialog.showConnectionError(requestCode, status)
    }

    override fun featureHasGone() {
        errorStateDialog.showFeatureHasGone()
    }
}
