/*
 * Declares what a base screen provides, so its fragments and helpers can drive loading and error
 * dialogs, end the session, check permissions and location, log events and launch activities for a
 * result without knowing the concrete activity. Several error callbacks take a request code that
 * tells the failed call apart, and their status text may be null.
 */
package com.brirotec.app.core.base

import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.activity.result.ActivityResult
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState

/**
 * What a BaseActivity offers its screens and fragments: loading and error dialogs, session end,
 * permissions, location checks, analytics and activity results.
 */
interface BaseViewInterface {
    fun initBase()
    fun handleLoader(state: LoaderState?)
    fun isMockLocation(location: Location?): Boolean
    fun mockLocationStatus(isMockLocation: Boolean)
    fun showLoadingDialog()
    fun hideLoadingDialog()
    fun handleError(error: ResultState.Error)
    fun getDataError(requestCode: Int, status: String?)
    fun connectionError(requestCode: Int, status: String?)
    fun connectionTimeout(requestCode: Int)
    fun sessionTimeOut(requestCode: Int)
    fun featureHasGone()
    fun onDialogResponse(requestCode: Int)
    fun logout()
    fun statusBarOffline()
    fun statusBarOnline()
    fun onReceivedLocation(location: Location?, message: String?)
    fun checkPermissionDenied(permission: String, requestCode: Int)
    /**
     * The default empty Bundle lets callers log an event by name alone.
     */
    fun firebaseEvent(eventName: String, bundle: Bundle = Bundle())
    fun startActivity(intent: Intent, result: (ActivityResult) -> Unit)
}
