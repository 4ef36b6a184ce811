/*
 * Declares what an error handler offers: turning a ResultState.Error into a message or dialog,
 * reacting to dialog responses, forwarding API error events, and clearing the session on logout.
 */
package com.brirotec.shared.commons.base.errorhandler

import com.brirotec.shared.commons.state.ResultState

interface ErrorHandler {
    fun onDialogResponse(requestCode: Int)
    fun getErrorDetail(error: ResultState.Error, callback: (String) -> Unit)
    fun showFakeGpsErrorDialog(code: Int)
    fun showOfflineMode(code: Int = 0)
    fun handleError(error: ResultState.Error)
    fun logout()
    fun disableWorkManager()
    fun sessionTimeOut(requestCode: Int)
    fun connectionTimeout(requestCode: Int)
    fun getDataError(requestCode: Int, status: String)
    fun eventAPIError(message: String, errorCode: Int? = null)
    fun connectionError(requestCode: Int, status: String)
    fun featureHasGone()
}
