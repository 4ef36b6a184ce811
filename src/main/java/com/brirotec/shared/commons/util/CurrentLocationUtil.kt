/*
 * Gets a one-shot device location for an Activity and reports it through a single (Location?,
 * String?) callback. getCurrentLocation first stores the callback, then reports (null, null) if
 * neither location permission is granted or GPS is off. Otherwise it arms a 20-second main-thread
 * timeout and asks the fused client for its last known location. If there is none, it falls back
 * to an update request served by locationCallback. The callback field is shared, so a new call
 * redirects results of a pending one to the new listener.
 */
package com.brirotec.shared.commons.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.brirotec.shared.commons.R
import com.brirotec.shared.commons.extensions.isActiveGPS
import com.brirotec.shared.commons.helper.Permission
import com.brirotec.shared.components.dialog.SettingDialog

class CurrentLocationUtil(val activity: Activity) {

    private val locationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // The 20000 ms interval equals the timeout posted in getCurrentLocation.
        interval = 20000
    }

    /**
     * Lazy creation keeps one instance, so the object passed to requestLocationUpdates is the same
     * one later removed. It reads the callback field at delivery time.
     */
    private val locationCallback: LocationCallback by lazy {
        object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                if (locationResult.locations.isNotEmpty()) {
                    // Only the first non-null location in the batch is reported; the rest are
                    // ignored.
                    for (location in locationResult.locations) {
                        if (location != null) {
                            checkMockProvider(location, callback)
                            handler.removeCallbacksAndMessages(null)
                            break
                        }
                    }
                } else {
                    // An empty batch is the only path that reports a non-null message.
                    callback?.invoke(
                        null, activity.getString(R.string.text_location_not_found_please_try_again)
                    )
                    handler.removeCallbacksAndMessages(null)
                }
                // Updates are removed after any batch, so at most one batch is delivered per
                // request.
                fusedLocationClient?.removeLocationUpdates(this)
            }
        }
    }

    private val settingDialog = SettingDialog(activity)
    private val handler = Handler(Looper.getMainLooper())
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Replaced by each getCurrentLocation call and never cleared.
     */
    private var callback: ((Location?, String?) -> Unit)? = null

    fun getCurrentLocation(locationCallBack: (Location?, String?) -> Unit) {
        callback = locationCallBack
        // location permission
        if (!Permission.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION, 0) &&
            !Permission.checkPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION, 0)
        ) {
            // Without either permission, nothing is requested and no dialog is shown.
            locationCallBack.invoke(null, null)
            return
        }
        // check gps active
        if (!activity.isActiveGPS()) {
            // The dialog's action opens location settings, but the caller gets (null, null) at
            // once rather than after the user responds.
            showDialog()
            locationCallBack.invoke(null, null)
            return
        }

        fusedLocationClient = LocationServices.getFusedLocationProviderClient(activity)
        // Timeout after 20000 ms: stops updates and, while the activity is alive, reports
        // (null, null) and offers location settings. Every path that delivers a location clears this handler so the timeout cannot
        // fire afterwards.
        handler.postDelayed({
            // For a finishing or destroyed activity, updates are stopped silently, with no
            // callback and no dialog.
            if (activity.isFinishing || activity.isDestroyed) {
                fusedLocationClient?.removeLocationUpdates(locationCallback)
                return@postDelayed
            }
            locationCallBack.invoke(null, null)
            changeLocationSettingDialog()
            fusedLocationClient?.removeLocationUpdates(locationCallback)
        }, 20000)
        // No failure listener is attached, so if this task fails, only the timeout reports back.
        fusedLocationClient?.lastLocation?.addOnSuccessListener {
            if (it != null) {
                checkMockProvider(it, locationCallBack)
                // This clears every pending message on this handler, not only the timeout.
                handler.removeCallbacksAndMessages(null)
            } else {
                // A null last location switches to live updates on the main looper. These are
                // delivered to locationCallback.
                fusedLocationClient?.requestLocationUpdates(
                    locationRequest, locationCallback, Looper.getMainLooper()
                )
            }
        }
    }

    //region Dialog
    private fun changeLocationSettingDialog() {
        settingDialog.showDialog(
            imageDrawable = R.drawable.ic_empty_location,
            title = activity.getString(R.string.dialog_location_not_found_title),
            desc = activity.getString(R.string.dialog_location_not_found_desc),
            buttonActionText = activity.getString(R.string.text_to_location_setting),
            buttonCloseText = activity.getString(R.string.dialog_current_location_button_cancel),
            callback = { navigationToGPSSettings() }
        )
    }

    /**
     * onReject defaults to a no-op, and the only caller shown passes none.
     */
    private fun showDialog(onReject: () -> Unit = {}) {
        val image = R.drawable.ic_empty_location
        settingDialog.permissionDeniedDialog(
            permission = Manifest.permission.ACCESS_FINE_LOCATION,
            imageDrawable = image,
            onCanceled = onReject,
            callback = { navigationToGPSSettings() })
    }
    //endregion

    private fun navigationToGPSSettings() {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Both success paths deliver through here, passing the location with a null message.
     */
    private fun checkMockProvider(location: Location, locationCallBack: ((Location?, String?) -> Unit)?) {
        locationCallBack?.invoke(location, null)
    }
}
