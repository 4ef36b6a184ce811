/*
 * Implements LocationHandler for one Activity, checking for mock locations only while the fraud
 * GPS preference is on. Denied permissions lead to a settings dialog, and a grant under request
 * code 54453092 triggers a one-shot location fetch. A mocked fix, whether fetched here or passed
 * to onReceivedLocation, is logged to analytics and Crashlytics, reported as a fraud GPS event,
 * then shown as an error dialog.
 */
package com.brirotec.shared.commons.base.locationhandler

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.shared.commons.R
import com.brirotec.shared.commons.base.errorhandler.ErrorHandler
import com.brirotec.shared.commons.base.eventhandler.EventHandler
import com.brirotec.shared.commons.base.loadinghandler.LoadingHandler
import com.brirotec.shared.commons.helper.MockLocationCheck
import com.brirotec.shared.commons.helper.Permission
import com.brirotec.shared.commons.util.CurrentLocationUtil
import com.brirotec.shared.components.dialog.SettingDialog
import com.brirotec.shared.drivers.preferences.SharedPreferences

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class LocationHandlerImpl(
    private val activity: Activity,
    private val loadingHandler: LoadingHandler,
    private val eventHandler: EventHandler,
    private val errorHandler: ErrorHandler,
    ) : LocationHandler, KoinComponent {
    private val settingDialog: SettingDialog by lazy { SettingDialog(activity) }
    private val sharedPreferences: SharedPreferences by inject()

    private val locationService : CurrentLocationUtil by lazy { CurrentLocationUtil(activity) }
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Walks each distinct permission: a denied entry opens the denial dialog, while a granted
        // entry under request code 54453092 starts the mock check. The return then leaves the
        // whole method, so later permissions are not examined.
        permissions.distinct().forEachIndexed { index, permission ->
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[index] == PackageManager.PERMISSION_DENIED) {
                checkPermissionDenied(permission, requestCode)
            }
            else{
                if(requestCode == 54453092){
                    checkMockLocation()
                    return
                }
            }
        }
    }
    /**
     * Cancelling the dialog closes the activity only for request code 54453092; confirming it
     * opens the app's system settings page so the permission can be granted there.
     */
    override fun checkPermissionDenied(permission: String, requestCode: Int){
        settingDialog.permissionDeniedDialog(
            permission,
            onCanceled = {
                if (requestCode == 54453092) {
                    activity.finish()
                }
            },
            callback = {
                navigateToApplicationPermission()
            })
    }

    /**
     * Only a mocked fix has an effect here; a genuine or null fix leaves the loading dialog
     * untouched.
     */
    override fun onReceivedLocation(location: Location?, message: String?) {
        if (isMockLocation(location)) {
            loadingHandler.hideLoadingDialog()
            fakeLocationDetected()
        }
    }

    private fun navigateToApplicationPermission() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", activity.packageName, null)
        intent.data = uri
        activity.startActivity(intent)
    }

    /**
     * True only when the fraud GPS preference is on and the fix reports a mock provider. For
     * example, the preference on with a null location gives false.
     */
    override fun isMockLocation(location: Location?): Boolean {
        return sharedPreferences.isFraudGpsEnable() && (location?.isFromMockProvider ?: false)
    }

    fun checkMockLocation() {
        // Runs only with fraud GPS checking enabled and both fine and coarse location permissions
        // granted; the callback reports the raw mock flag even when no fake was found.
        if (sharedPreferences.isFraudGpsEnable() && isLocationAllowed()){
            locationService.getCurrentLocation { location, errorMessage ->
                if(isMockLocation(location)) fakeLocationDetected()
                mockLocationStatus(location?.isFromMockProvider ?: false)
            }
        }
    }

    private fun fakeLocationDetected(){
        logFakeLocationApps()
        eventHandler.eventFraudGPS()
        errorHandler.showFakeGpsErrorDialog(R.string.message_fake_location_detected)
    }

    private fun logFakeLocationApps() {
        val listOfFakeLocationApps = MockLocationCheck.getListOfFakeLocationApps(activity)
        val bundle = Bundle()
        // The same comma-joined app list goes to the analytics event and, wrapped in a Throwable,
        // to Crashlytics as a non-fatal report.
        bundle.putString("fake_apps", listOfFakeLocationApps.joinToString(", "))
        eventHandler.firebaseEvent("fake_gps", bundle)
        FirebaseCrashlytics.getInstance().recordException(Throwable("List fake apps: ${listOfFakeLocationApps.joinToString(", ")}"))
    }

    override fun mockLocationStatus(isMockLocation: Boolean) {
    }

    private fun isLocationAllowed() : Boolean {
        return (Permission.checkPermission(activity,
            Manifest.permission.ACCESS_FINE_LOCATION,
            54453092) &&
                Permission.checkPermission(activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION, 54453092))
    }
}
