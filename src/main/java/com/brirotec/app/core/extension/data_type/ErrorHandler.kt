/*
 * Routes failed calls to screen callbacks. handleErrorCode maps an HTTP status to a dialog
 * callback, and handleThrowable maps an exception type. Both then report to Crashlytics and pass
 * the message on through eventAPIError. HttpErrorHandler splits raw Retrofit responses into bad
 * requests and everything else.
 */
package com.brirotec.app.core.extension.data_type

import android.accounts.NetworkErrorException
import com.brirotec.app.data.remote.model.ResultState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.JsonDataException
import okhttp3.ResponseBody
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/** The screens that show the dialogs for failed calls. */
interface ErrorHandler {
    fun sessionTimeOut(requestCode: Int)
    fun connectionTimeout(requestCode: Int)
    fun getDataError(requestCode: Int, status: String?)
    fun connectionError(requestCode: Int, status: String?)
    fun featureHasGone()
    fun eventAPIError(message: String?, errorCode: Int? = null)
}

/**
 * Sorts a failed HTTP response: 400 goes to [handleBadRequest], any other code to
 * [handleOtherHttpError].
 */
interface HttpErrorHandler {
    fun handleHttpError(response: Response<*>) {
        if (response.code() == 400) handleBadRequest(response) else handleOtherHttpError(response)
    }

    /**
     * Both branches default to doing nothing, so an implementer overrides only the cases it shows.
     */
    fun handleBadRequest(response: Response<*>) {}

    fun handleOtherHttpError(response: Response<*>) {}
}

/** Hands the error's HTTP code to the handler; does nothing when there is no code. */
fun ResultState.Error.handleErrorCode(handler: ErrorHandler) {
    errorCode?.let { code ->
        when (code) {
            401 -> handler.sessionTimeOut(-1)
            408, 460 -> handler.connectionTimeout(requestCode)
            410 -> handler.featureHasGone()
            else -> handler.getDataError(requestCode, code.toString())
        }
        // Reading a ResponseBody consumes it, so the body can't be read again after this.
        val dataString = when (val info = data) {
            is ResponseBody -> info.string()
            else -> info.toString()
        }
        // The code and body are recorded as a new Throwable so that they show up as a non-fatal
        // report.
        FirebaseCrashlytics.getInstance().recordException(Throwable("API Response: $code - $dataString"))
        handler.eventAPIError(dataString, code)
    }
}

/** Hands the error's exception to the handler; does nothing when there is no exception. */
fun ResultState.Error.handleThrowable(handler: ErrorHandler) {
    exception?.let { exception ->
        val name = exception.javaClass.name
        // Network failures pass the exception's class name, such as
        // "java.net.UnknownHostException", as connectionError's status. Every other type goes to
        // getDataError.
        when (exception) {
            is NetworkErrorException, is UnknownHostException, is SocketTimeoutException,
            is ConnectException -> handler.connectionError(requestCode, name)
            is JsonDataException -> handler.getDataError(requestCode, name)
            else -> handler.getDataError(requestCode, name)
        }
        FirebaseCrashlytics.getInstance().recordException(exception)
        handler.eventAPIError(exception.message)
    }
}
