/*
 * Gets a single location fix for an Activity from the fused location provider, after checking
 * location permissions and whether GPS is on. Both getCurrentLocation overloads store the caller's
 * callback, set a 20-second timeout on the main thread, then try the last known location and
 * otherwise request high-accuracy updates. The shared callback field, locationCallback and handler
 * link these steps: a cached fix or the first update batch reports to the caller and cancels the
 * timeout, while the timeout stops updates, reports (null, null) and offers the settings dialog.
 * Dialogs from SettingDialog send the user to the system location settings.
 */
package com.brirotec.app.core.common.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.brirotec.app.R
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.extension.view.isActiveGPS
import com.brirotec.app.presentation.dialog.SettingDialog

@Deprecated("duplicate with :shared:commons")
class CurrentLocationUtil(
    val activity: Activity
) {

    /**
     * Stays null until a permitted request runs, and is replaced by a new client on each such
     * request.
     */
    @Deprecated("duplicate with :shared:commons")
    private var fusedLocationClient: FusedLocationProviderClient? = null

    @Deprecated("duplicate with :shared:commons")
    private val locationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        interval = 20000
    }

    @Deprecated("duplicate with :shared:commons")
    private var callback: ((location: Location?, error: String?) -> Unit)? = null

    @Deprecated("duplicate with :shared:commons")
    private val locationCallback by lazy {
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                if (locationResult.locations.isNotEmpty()) {
                    // If every entry is null, nothing is reported and the timeout stays pending,
                    // so the caller later gets (null, null) from the timeout instead.
                    locationResult.locations.firstOrNull { it != null }?.let {
                        checkMockProvider(it, callback)
                        handler.removeCallbacksAndMessages(null)
                    } ?: Unit
                } else {
                    // An empty batch ends the request with a readable error instead of waiting for
                    // the timeout.
                    callback?.invoke(
                        null,
                        activity.getString(R.string.text_location_not_found_please_try_again),
                    )
                    handler.removeCallbacksAndMessages(null)
                }
                // Runs after every batch, making the request one-shot.
                fusedLocationClient?.removeLocationUpdates(this)
            }
        }
    }

    @Deprecated("duplicate with :shared:commons")
    private val settingDialog = SettingDialog(activity)

    /**
     * removeCallbacksAndMessages(null) clears every pending runnable on this handler, so a fix
     * cancels timeouts left by earlier calls as well.
     */
    @Deprecated("duplicate with :shared:commons")
    private val handler = Handler(Looper.getMainLooper())

    @Deprecated("duplicate with :shared:commons")
    fun getCurrentLocation(
        requestPermissionLauncher: ActivityResultLauncher<String>,
        onRejectActivateGPS: () -> Unit = { },
        locationCallBack: (location: Location?, error: String?) -> Unit,
    ) {
        callback = locationCallBack
        // Nothing below the permission checks runs unless onPermissionGranted is called.
        checkLocationPermission(
            requestPermissionLauncher,
            onRejectActivateGPS = onRejectActivateGPS,
            onGPSInActive = {
                locationCallBack.invoke(null, null)
            },
            onPermissionGranted = {
                fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
                // Give up and offer the location settings if no fix arrives within 20 seconds
                handler.postDelayed({
                    // Runs only if no fix cancelled it first; updates stop and, while the activity
                    // is still alive, the caller gets (null, null) and the settings dialog opens.
                    if (activity.isFinishing || activity.isDestroyed) {
                        fusedLocationClient?.removeLocationUpdates(locationCallback)
                        return@postDelayed
                    }
                    locationCallBack.invoke(null, null)
                    changeLocationSettingDialog()
                    fusedLocationClient?.removeLocationUpdates(locationCallback)
                }, 20000)
                fusedLocationClient?.lastLocation?.addOnSuccessListener {
                    if (it != null) {
                        checkMockProvider(it, locationCallBack)
                        handler.removeCallbacksAndMessages(null)
                    } else {
                        fusedLocationClient?.requestLocationUpdates(
                            locationRequest,
                            locationCallback,
                            Looper.getMainLooper()
                        )
                    }
                }
            },
        )
    }

    /**
     * Checks fine location first, then coarse. A missing permission launches its request and
     * returns without calling any callback, so nothing here resumes when the launcher delivers its
     * result.
     */
    fun checkLocationPermission(
        requestPermissionLauncher: ActivityResultLauncher<String>,
        onRejectActivateGPS: () -> Unit = { },
        onGPSInActive: () -> Unit = { },
        onPermissionGranted: () -> Unit,
    ) {
        val isLocationPermissionOK = Permission.checkPermissionOnly(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )

        if (!isLocationPermissionOK) {
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            return
        }

        val isLocationCoarsePermission = Permission.checkPermissionOnly(
            activity,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )

        if (!isLocationCoarsePermission) {
            requestPermissionLauncher.launch(Manifest.permission.ACCESS_COARSE_LOCATION)
            return
        }

        // onGPSInActive runs right away without waiting for the dialog; onRejectActivateGPS runs
        // only if the user cancels it.
        if (!activity.isActiveGPS()) {
            showDialog {
                onRejectActivateGPS.invoke()
            }
            onGPSInActive()
            return
        }

        onPermissionGranted()
    }

    /**
     * Unlike the launcher overload, this one continues when just one of the two permissions is
     * granted, and reports (null, null) only when both are denied.
     */
    @SuppressLint("MissingPermission")
    fun getCurrentLocation(
        locationCallBack: (location: Location?, error: String?) -> Unit,
    ) {
        callback = locationCallBack
        val permissionChecker = Permission.checkPermission(
            activity = activity,
            permission = Manifest.permission.ACCESS_FINE_LOCATION,
            requestCode = 0,
        )

        val permissionCheckerCoarse = Permission.checkPermission(
            activity = activity,
            permission = Manifest.permission.ACCESS_COARSE_LOCATION,
            requestCode = 0,
        )

        if (!permissionChecker && !permissionCheckerCoarse) {
            locationCallBack.invoke(null, null)
            return
        }

        // The caller gets (null, null) while the dialog is still open.
        if (!activity.isActiveGPS()) {
            showDialog()
            locationCallBack.invoke(null, null)
            return
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
        // Give up and offer the location settings if no fix arrives within 20 seconds
        handler.postDelayed({
            // If the activity is finishing, only updates stop: no callback and no dialog.
            if (activity.isFinishing || activity.isDestroyed) {
                fusedLocationClient?.removeLocationUpdates(locationCallback)
                return@postDelayed
            }
            locationCallBack.invoke(null, null)
            changeLocationSettingDialog()
            fusedLocationClient?.removeLocationUpdates(locationCallback)
        }, 20000)
        fusedLocationClient?.lastLocation?.addOnSuccessListener {
            if (it != null) {
                checkMockProvider(it, locationCallBack)
                handler.removeCallbacksAndMessages(null)
            } else {
                fusedLocationClient?.requestLocationUpdates(
                    locationRequest,
                    locationCallback,
                    Looper.getMainLooper()
                )
            }
        }
    }

    /**
     * Forwards the fix with a null error; a null callback makes this a no-op.
     */
    @Deprecated("duplicate with :shared:commons")
    private fun checkMockProvider(
        location: Location,
        locationCallBack: ((location: Location?, error: String?) -> Unit)?,
    ) {
        locationCallBack?.invoke(location, null)
    }

    @Deprecated("duplicate with :shared:commons")
    private fun changeLocationSettingDialog() {
        settingDialog.showDialog(
            R.drawable.ic_empty_location,
            activity.getString(R.string.dialog_location_not_found_title),
            activity.getString(R.string.dialog_location_not_found_desc),
            activity.getString(R.string.text_to_location_setting),
            activity.getString(R.string.dialog_current_location_button_cancel),
            callback = {
                navigationToGPSSettings()
            },
        )
    }

    /**
     * Confirming opens the location settings; cancelling runs onReject.
     */
    @Deprecated("duplicate with :shared:commons")
    private fun showDialog(
        onReject: () -> Unit = { },
    ) {
        settingDialog.permissionDeniedDialog(
            permission = Manifest.permission.ACCESS_FINE_LOCATION,
            imageDrawable = R.drawable.ic_empty_location,
            onCanceled = onReject,
            callback = {
                navigationToGPSSettings()
            }
        )
    }

    @Deprecated("duplicate with :shared:commons")
    private fun navigationToGPSSettings() {
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        activity.startActivity(intent)
    }
}
