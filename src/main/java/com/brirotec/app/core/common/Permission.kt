/*
 * Checks runtime permissions for an activity or a fragment and requests only those not yet
 * granted, so permissions already held are never asked for again. The storage set depends on the
 * API level. A true result means everything is granted now. A false result means a request was
 * started and the caller must wait for the permission callback.
 */
package com.brirotec.app.core.common

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Runtime permission checks. checkPermission and checkPermissionStorage answer whether the
 * permissions are granted and, when they are not, ask for them with the given request code (the
 * answer arrives in onRequestPermissionsResult); checkPermissionOnly only answers.
 */
object Permission {

    /** The storage permissions this Android version asks for when reading or saving files. */
    val permissionStorage: Array<String>
        get() = when {
            // From API 33 images have their own media permission, from API 29 only read access is
            // asked, and below that write is asked as well.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            else -> arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

    fun checkPermissionOnly(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    fun checkPermission(activity: Activity, permission: String, requestCode: Int): Boolean =
        checkPermissions(activity, arrayOf(permission), requestCode)

    fun checkPermission(fragment: Fragment, permission: String, requestCode: Int): Boolean =
        checkPermissions(fragment, arrayOf(permission), requestCode)

    fun checkPermissionStorage(activity: Activity, requestCode: Int): Boolean =
        checkPermissions(activity, permissionStorage, requestCode)

    fun checkPermissionStorage(fragment: Fragment, requestCode: Int): Boolean =
        checkPermissions(fragment, permissionStorage, requestCode)

    private fun checkPermissions(activity: Activity, permissions: Array<String>, requestCode: Int): Boolean {
        // Only the denied ones are requested. Example: storage on API 28 with read granted and
        // write denied asks for write alone and returns false.
        val denied = permissions.filterNot { checkPermissionOnly(activity, it) }
        if (denied.isEmpty()) return true
        ActivityCompat.requestPermissions(activity, denied.toTypedArray(), requestCode)
        return false
    }

    @Suppress("DEPRECATION")
    private fun checkPermissions(fragment: Fragment, permissions: Array<String>, requestCode: Int): Boolean {
        // requireContext throws when the fragment is not attached, so this must run while it is
        // attached.
        val denied = permissions.filterNot { checkPermissionOnly(fragment.requireContext(), it) }
        if (denied.isEmpty()) return true
        // Requesting through the fragment sends the answer to the fragment's
        // onRequestPermissionsResult. The call is deprecated, hence the suppression above.
        fragment.requestPermissions(denied.toTypedArray(), requestCode)
        return false
    }
}
