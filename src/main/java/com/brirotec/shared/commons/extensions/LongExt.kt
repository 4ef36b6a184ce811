/*
 * Formats epoch-millisecond Longs as date strings and converts byte counts to decimal megabytes.
 */
package com.brirotec.shared.commons.extensions

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.shared.commons.helper.DatePattern
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.toFormat(outputFormat: String = DatePattern.DATE.pattern): String? {
    return try {
        val sdf = SimpleDateFormat(outputFormat, Locale.getDefault())
        sdf.format(Date(this))
    } catch (e: Exception) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
        null
    }
}

fun Long.getByteToMB(): Float {
    // Decimal megabytes: 1,500,000 bytes gives 1.5.
    return this / 1000f / 1000f
}
