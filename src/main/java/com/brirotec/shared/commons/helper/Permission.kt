package com.brirotec.shared.commons.helper

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Checks a runtime permission and, when it is not granted, asks for it with the given request code.
 */
object Permission {

    fun checkPermission(activity: Activity, permission: String, requestCode: Int): Boolean {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) return true
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
        return false
    }

    /**
     * From Android 13 media reads need no storage permission.
     */
    fun checkPermissionStorage(activity: Activity, requestCode: Int): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) return true
        return checkPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE, requestCode)
    }
}
