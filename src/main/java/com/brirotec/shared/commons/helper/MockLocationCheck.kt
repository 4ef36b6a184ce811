/*
 * Lists the display names of installed non-system apps that request the mock-location permission.
 * getListOfFakeLocationApps walks every installed application, skips system ones, checks each
 * remaining package's requested permissions, and resolves a label for each match. Each helper
 * catches PackageManager.NameNotFoundException, reports it to Crashlytics and falls back to a
 * default. A package that cannot be looked up is therefore treated as non-system and as lacking
 * the permission, or is listed under its package name.
 */
package com.brirotec.shared.commons.helper

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

object MockLocationCheck {

    /**
     * This is matched against each manifest's requested permissions, so any app that merely
     * requests it is counted.
     */
    private const val ACCESS_MOCK_PERMISSION = "android.permission.ACCESS_MOCK_LOCATION"

    @Suppress("DEPRECATION")
    fun getListOfFakeLocationApps(context: Context): List<String> {
        val fakeApps: MutableList<String> = mutableListOf()
        try {
            val packageManager = context.packageManager
            val packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            for (applicationInfo in packages) {
                if (isSystemPackage(context, applicationInfo.packageName)) {
                    continue
                }
                if (hasAppPermission(context, applicationInfo.packageName, ACCESS_MOCK_PERMISSION)) {
                    fakeApps.add(getApplicationName(context, applicationInfo.packageName))
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return fakeApps
    }

    /**
     * Check whether the package is System Package or not.
     * It will return FALSE if package is normal app.
     */
    private fun isSystemPackage(context: Context, app: String): Boolean {
        val packageManager = context.packageManager
        try {
            // Infix and binds tighter than !=, so this reads as (flags and FLAG_SYSTEM) != 0 and
            // is true only when the system bit is set.
            return packageManager.getPackageInfo(app, 0).applicationInfo!!.flags and ApplicationInfo.FLAG_SYSTEM != 0
        } catch (e: PackageManager.NameNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return false
    }

    /**
     * Check through package manager whether the package has the specified permission.
     * It will  return TRUE if package has permission
     */
    private fun hasAppPermission(context: Context, app: String, permission: String): Boolean {
        val packageManager = context.packageManager
        try {
            // GET_PERMISSIONS is needed for requestedPermissions to be filled, and the array stays
            // null when the package requests no permissions.
            val packageInfo = packageManager.getPackageInfo(app, PackageManager.GET_PERMISSIONS)
            // Get Permissions
            val requestedPermissions = packageInfo.requestedPermissions
            if (requestedPermissions != null) {
                for (i in requestedPermissions.indices) {
                    if (requestedPermissions[i] == permission) {
                        return true
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return false
    }

    private fun getApplicationName(context: Context, packageName: String): String {
        val packageManager = context.packageManager
        // Starts as the package name so that a failed lookup still returns a usable identifier.
        var applicationName = packageName
        try {
            applicationName = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return applicationName
    }
}
