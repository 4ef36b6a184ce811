/*
 * Routes a ResultState.Error to an ErrorHandler: handleErrorCode for status codes, handleThrowable
 * for exceptions. Each first calls one handler method chosen by the code or exception type, then
 * reports to Crashlytics, then calls eventAPIError; nothing happens when the relevant field is
 * null.
 */
package com.brirotec.shared.commons.extensions

import android.accounts.NetworkErrorException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.shared.commons.base.errorhandler.ErrorHandler
import com.brirotec.shared.commons.state.ResultState
import com.squareup.moshi.JsonDataException
import okhttp3.ResponseBody
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

fun ResultState.Error.handleErrorCode(handler: ErrorHandler) {
    errorCode?.let { code ->
        when (code) {
            401 -> {
                // Session timeout is given -1, not requestCode.
                handler.sessionTimeOut(-1)
            }
            408,
            460 -> {
                handler.connectionTimeout(requestCode)
            }
            410 -> {
                handler.featureHasGone()
            }
            else -> {
                handler.getDataError(requestCode, code.toString())
            }
        }

        // A ResponseBody is read with string(), which consumes it, so the body cannot be read
        // again afterwards.
        val dataString = when (data) {
            is ResponseBody -> data.string()
            else -> data.toString()
        }

        FirebaseCrashlytics.getInstance().recordException(Throwable("API Response: $code - $dataString"))

        handler.eventAPIError(dataString, code)
    }
}

fun ResultState.Error.handleThrowable(handler: ErrorHandler) {
    exception?.let { exception ->
        val name = exception.javaClass.name

        when (exception) {
            is NetworkErrorException, is UnknownHostException, is SocketTimeoutException, is ConnectException -> {
                handler.connectionError(requestCode, name)
            }
            is JsonDataException -> {
                handler.getDataError(requestCode, name)
            }
            else -> {
                handler.getDataError(requestCode, name)
            }
        }

        FirebaseCrashlytics.getInstance().recordException(exception)

        // A null message reaches eventAPIError as an empty string, and only the message is passed
        // here.
        handler.eventAPIError(exception.message.orEmpty())
    }
}
