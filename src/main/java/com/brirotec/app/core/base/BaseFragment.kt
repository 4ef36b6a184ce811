/*
 * Base fragment that forwards most BaseViewInterface calls to its host BaseActivity, which it
 * captures in onAttach, so loaders, errors, permissions, navigation and analytics are handled in
 * one place. onActivityCreated creates the SharedPreferences wrapper, registers this fragment as
 * the connectivity listener and builds the ErrorStateDialog, whose responses flow back through
 * onDialogResponse. The network monitor is registered in onResume and unregistered in onStop.
 * Subclasses may override onNetworkConnectionChanged to react to connectivity changes.
 */
package com.brirotec.app.core.base

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.brirotec.app.core.common.util.NetworkMonitorUtil
import com.brirotec.app.core.constants.ConnectionType
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.dialog.ErrorStateDialog
import org.koin.android.ext.android.inject

abstract class BaseFragment @JvmOverloads constructor(
    @LayoutRes layoutId: Int = 0
) : Fragment(layoutId), BaseViewInterface, NetworkMonitorUtil.ConnectivityListener {

    /**
     * Set in onAttach by casting the context; any use before attach throws
     * UninitializedPropertyAccessException, and a host that is not a BaseActivity throws
     * ClassCastException.
     */
    private lateinit var baseActivity: BaseViewInterface
    /**
     * Lazy because requireContext() only succeeds once the fragment is attached; it is first
     * touched in onActivityCreated.
     */
    private val networkMonitor: NetworkMonitorUtil by lazy {
        NetworkMonitorUtil(requireContext())
    }

    /**
     * Resolved from Koin on first access, not at construction.
     */
    val trackingManager: TrackingManager by inject()

    /**
     * Assigned in onActivityCreated, so reading it earlier throws.
     */
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Stays null until onActivityCreated runs.
     */
    var errorStateDialog: ErrorStateDialog? = null

    /**
     * JvmName keeps this function from clashing on the JVM with the property's generated getter of
     * the same signature.
     */
    @JvmName("sharedPreferencesOf") fun getSharedPreferences(): SharedPreferences = sharedPreferences

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        sharedPreferences = SharedPreferences(requireContext())

        networkMonitor.setConnectivityListener(this)
        baseActivity.initBase()

        // Dialog results go to onDialogResponse, which passes them on to the activity.
        errorStateDialog = ErrorStateDialog(requireActivity()) { onDialogResponse(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        baseActivity = context as BaseActivity
    }

    override fun onResume() {
        super.onResume()
        // Paired with unregister in onStop, so connectivity callbacks arrive only between onResume
        // and onStop.
        networkMonitor.register()
    }

    override fun isMockLocation(location: Location?): Boolean {
        return baseActivity.isMockLocation(location)
    }

    override fun onStop() {
        super.onStop()
        networkMonitor.unregister()
    }

    // region =========================================================================================
    // BaseViewInterface
    // region =========================================================================================

    override fun initBase() {
        baseActivity.initBase()
    }

    /**
     * This override and the ones that follow pass their arguments unchanged to the host activity.
     */
    override fun mockLocationStatus(isMockLocation: Boolean) {
        baseActivity.mockLocationStatus(isMockLocation)
    }

    override fun handleLoader(it: LoaderState?) {
        baseActivity.handleLoader(it)
    }

    override fun showLoadingDialog() {
        baseActivity.showLoadingDialog()
    }

    override fun hideLoadingDialog() {
        baseActivity.hideLoadingDialog()
    }

    override fun handleError(error: ResultState.Error) {
        baseActivity.handleError(error)
    }

    override fun getDataError(requestCode: Int, status: String?) {
        baseActivity.getDataError(requestCode, status)
    }

    override fun connectionError(requestCode: Int, status: String?) {
        baseActivity.connectionError(requestCode, status)
    }

    override fun connectionTimeout(requestCode: Int) {
        baseActivity.connectionTimeout(requestCode)
    }

    override fun sessionTimeOut(requestCode: Int) {
        baseActivity.sessionTimeOut(requestCode)
    }

    override fun onDialogResponse(requestCode: Int) {
        baseActivity.onDialogResponse(requestCode)
    }

    override fun logout() {
        baseActivity.logout()
    }

    override fun statusBarOffline() {
        baseActivity.statusBarOffline()
    }

    override fun statusBarOnline() {
        baseActivity.statusBarOnline()
    }

    override fun onReceivedLocation(
        location: Location?,
        message: String?
    ) {
        baseActivity.onReceivedLocation(location, message)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Each denied permission is reported to checkPermissionDenied with the original request
        // code; an empty grantResults array, as delivered when the request is interrupted, reports
        // nothing.
        permissions.distinct().forEachIndexed { index, permission ->
            if (grantResults.isNotEmpty() && grantResults[index] == PackageManager.PERMISSION_DENIED) {
                checkPermissionDenied(permission, requestCode)
            }
        }
    }

    override fun checkPermissionDenied(permission: String, requestCode: Int) {
        baseActivity.checkPermissionDenied(permission, requestCode)
    }

    override fun firebaseEvent(
        eventName: String,
        bundle: Bundle
    ) {
        baseActivity.firebaseEvent(eventName, bundle)
    }

    override fun startActivity(intent: Intent, result: (ActivityResult) -> Unit) {
        baseActivity.startActivity(intent, result)
    }

    override fun featureHasGone() {
        // Handled by this fragment's own dialog rather than the activity, and does nothing if the
        // dialog has not been created yet.
        errorStateDialog?.showFeatureHasGone()
    }

    override fun onNetworkConnectionChanged(
        isAvailable: Boolean,
        type: ConnectionType
    ) {
        // no-op: optional override
    }
}
// endregion : BaseViewInterface
// endregion
