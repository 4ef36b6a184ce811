/*
 * Parses server time strings into Date objects and formats Dates back into text with the
 * Indonesian locale ("in") and a chosen or device-derived time zone. Parsing tries the requested
 * pattern and then a fixed chain of fallback patterns, so malformed input yields the current time
 * instead of an exception. convertResponseTimeToString chains the two halves: it parses in the
 * source zone, formats in the target zone, and can append a WIB, WITA or WIT label worked out from
 * the device's raw UTC offset.
 */
package com.brirotec.shared.commons.helper

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.common.helper.TimeZoneValue
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DateHelper {

    private const val language: String = "in"

    /**
     * Four attempts run in order: the caller's pattern, SIMPLE_SECOND_TIME_ZONE, WITH_TIME_ZONE,
     * then WITHOUT_TIME_ZONE, and the first that parses wins. Only the last failure is reported to
     * Crashlytics, and the result then falls back to the current moment.
     */
    private fun parseResponseStringToDate(value: String, pattern: ResponsePattern, timeZoneName: TimeZoneValue): Date {
        var parsedDate: Date
        try {
            val simpleDateFormat = SimpleDateFormat(pattern.pattern, Locale(language))
            // A null timeZone leaves the formatter on the JVM default zone.
            timeZoneName.timeZone?.let {
                simpleDateFormat.timeZone = TimeZone.getTimeZone(it)
            }
            parsedDate = simpleDateFormat.parse(value) ?: Date()

        } catch (e1: Exception) {
            try {
                val simpleDateFormat = SimpleDateFormat(ResponsePattern.SIMPLE_SECOND_TIME_ZONE.pattern, Locale(language))
                timeZoneName.timeZone?.let {
                    simpleDateFormat.timeZone = TimeZone.getTimeZone(it)
                }
                parsedDate = simpleDateFormat.parse(value) ?: Date()

            } catch (e2: Exception) {
                try {
                    val simpleDateFormat = SimpleDateFormat(ResponsePattern.WITH_TIME_ZONE.pattern, Locale(language))
                    timeZoneName.timeZone?.let {
                        simpleDateFormat.timeZone = TimeZone.getTimeZone(it)
                    }
                    parsedDate = simpleDateFormat.parse(value) ?: Date()
                }
                catch (e3: Exception) {
                    try {
                        val simpleDateFormat = SimpleDateFormat(ResponsePattern.WITHOUT_TIME_ZONE.pattern, Locale(language))
                        timeZoneName.timeZone?.let {
                            simpleDateFormat.timeZone = TimeZone.getTimeZone(it)
                        }
                        parsedDate = simpleDateFormat.parse(value) ?: Date()
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        parsedDate = Date()
                    }
                }
            }
        }

        return parsedDate
    }

    /**
     * Parses with the source zone taken from TimeZoneValue.LOCALTIME, and returns the current time
     * if every pattern fails.
     */
    fun convertResponseTimeToDate(value: String, pattern: ResponsePattern = ResponsePattern.WITH_TIME_ZONE): Date {
        return parseResponseStringToDate(value = value, pattern = pattern, timeZoneName = TimeZoneValue.LOCALTIME)
    }

    fun convertDateToString(value: Date, pattern: String, setTimeZone: Boolean = true): String {
        val simpleDateFormat = SimpleDateFormat(pattern, Locale(language))
        if (setTimeZone) {
            // Unlike the DatePattern overload, the zone here is always one of GMT+7, GMT+8 or
            // GMT+9, as chosen by getTimeZoneCode.
            simpleDateFormat.timeZone = TimeZone.getTimeZone(getTimeZoneCode())
        }
        return simpleDateFormat.format(value)
    }

    private fun getTimeZoneCode(): String {
        val tz = Calendar.getInstance().timeZone
        // rawOffset excludes daylight saving, and the conversion truncates to whole hours. For
        // example, 28,800,000 ms gives 8 and so GMT+8, while an offset of 0 or of 5.5 hours
        // (truncated to 5) falls to the GMT+7 default.
        val timeZoneOffsetInt = TimeUnit.HOURS.convert(
            tz.rawOffset.toLong(),
            TimeUnit.MILLISECONDS
        ).toInt()
        return when (timeZoneOffsetInt) {
            7 -> "GMT+7"
            8 -> "GMT+8"
            9 -> "GMT+9"
            else -> "GMT+7"
        }
    }

    fun convertDateToString(date: Date, targetPattern: DatePattern, timeZoneName: TimeZoneValue = TimeZoneValue.LOCALTIME, withZone: Boolean = false): String {
        val dateString: String
        val simpleDateFormat = SimpleDateFormat(targetPattern.pattern, Locale(language))
        timeZoneName.timeZone?.let {
            simpleDateFormat.timeZone = TimeZone.getTimeZone(it)
        }

        dateString = simpleDateFormat.format(date)
        // The appended label comes from the device zone, not from timeZoneName.
        return if (withZone) "$dateString ${getNameTimeZone()}" else dateString
    }


    /**
     * Maps whole-hour offsets 7, 8 and 9 to WIB, WITA and WIT, and gives an empty label for null
     * or any other offset.
     */
    private fun getNameTimeZone(timeZoneOffsetInt: Int?): String = when (timeZoneOffsetInt) {
        7 -> "WIB"
        8 -> "WITA"
        9 -> "WIT"
        else -> ""
    }


    fun getNameTimeZone(): String {
        val tz = Calendar.getInstance().timeZone
        val timeZoneOffsetInt = TimeUnit.HOURS.convert(
            tz.rawOffset.toLong(),
            TimeUnit.MILLISECONDS
        ).toInt()
        return getNameTimeZone(timeZoneOffsetInt)
    }
    /**
     * Used to Convert Any Response from Api Server to a target format in a given timezone
     * Input Parameters:
     *  responseTime: String response Time
     *  targetPattern: Final output Pattern
     *  responsePattern: Api Server Pattern Time
     *  timeZoneName: Target Timezone, local time by default
     *  withZone: When True Means that the response will be returned with the local timezone name (WIB, WITA, WIT)
     *  sourceTimeZoneName: Timezone of the `responseTime` value, local time by default
     */
    fun convertResponseTimeToString(
        responseTime: String,
        targetPattern: DatePattern,
        responsePattern: ResponsePattern = ResponsePattern.WITH_TIME_ZONE,
        timeZoneName: TimeZoneValue = TimeZoneValue.LOCALTIME,
        withZone: Boolean = false,
        sourceTimeZoneName: TimeZoneValue = TimeZoneValue.LOCALTIME,
    ): String {
        // The source zone governs how the text is read and timeZoneName governs how it is written.
        // A value parsed as GMT+7 and formatted in GMT+9 therefore shows a clock time two hours
        // later.
        val dateObject = parseResponseStringToDate(value = responseTime, pattern = responsePattern, timeZoneName = sourceTimeZoneName)
        return convertDateToString(date = dateObject, targetPattern = targetPattern, timeZoneName = timeZoneName, withZone = withZone)
    }
}
