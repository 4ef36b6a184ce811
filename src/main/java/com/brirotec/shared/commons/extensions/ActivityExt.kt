/*
 * Small extensions for activities and intents: a GPS-provider check, and reads of Parcelable
 * extras that use the typed API on Android 13 and later and the deprecated untyped one below it.
 */
package com.brirotec.shared.commons.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Parcelable

/**
 Extension
 Activity
 */
fun Activity.isActiveGPS(): Boolean {
    val lm: LocationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
}

/**
Extension
Intent
 */
inline fun <reified T : Parcelable> Intent.parcelableArrayList(key: String): ArrayList<T>? = when {
    // The reified T supplies the Class argument the newer overload needs; older releases infer it
    // from the return type.
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableArrayListExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableArrayListExtra(key)
}

inline fun <reified T : Parcelable> Intent.parcelable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getParcelableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getParcelableExtra(key)
}
