@file:JvmName("DateHelperKt")

package com.brirotec.app.core.common.helper

import android.os.Build

/**
 * Below API 24, SimpleDateFormat lacks the ISO 'X' offset letter, so a separate pattern is used
 * there.
 */
fun provideResponsePatternWithTimeZoneISO() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        ResponsePattern.WITH_TIME_ZONE_ISO
    } else {
        ResponsePattern.WITH_TIME_ZONE_ISO_API_BELOW_24
    }

/**
 * The SDK level is a parameter so callers can choose a branch without relying on the running
 * device. The two flags select one of four patterns.
 */
fun provideDatePatternWithTimeZoneISO(
    sdkInt: Int = Build.VERSION.SDK_INT,
    isIncludeMillisecond: Boolean = true
) = if (sdkInt >= Build.VERSION_CODES.N && isIncludeMillisecond) {
    DatePattern.POST_DATE_TIME_WITH_MS_TIMEZONE_ISO
} else if (sdkInt >= Build.VERSION_CODES.N && !isIncludeMillisecond) {
    DatePattern.POST_DATE_TIME_WITHOUT_MS_TIMEZONE_ISO
} else if (sdkInt < Build.VERSION_CODES.N && isIncludeMillisecond) {
    DatePattern.POST_DATE_TIME_WITH_MS_TIMEZONE_ISO_API_BELOW_24
} else {
    DatePattern.POST_DATE_TIME_WITHOUT_MS_TIMEZONE_ISO_API_BELOW_24
}
