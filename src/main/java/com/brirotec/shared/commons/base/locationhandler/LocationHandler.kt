/*
 * Contract for a helper that handles permission results and denials, receives location fixes, and
 * decides and reports whether a fix comes from a mock provider.
 */
package com.brirotec.shared.commons.base.locationhandler

import android.location.Location

interface LocationHandler {
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    )

    fun checkPermissionDenied(permission: String, requestCode: Int)
    fun onReceivedLocation(location: Location?, message: String?)
    fun isMockLocation(location: Location?): Boolean
    fun mockLocationStatus(isMockLocation: Boolean)
}
