/*
 * Converts between server date strings, Date objects and display text, and maps UTC offsets to
 * zone labels, IANA IDs and TimeZoneValue entries. Most string conversions pass through
 * parseResponseStringToDate. It tries the requested ResponsePattern, then a fixed chain of
 * fallbacks, so bad input yields the current time instead of an exception. Each call builds its
 * own SimpleDateFormat with Locale(language), so no formatter state is shared. Every appended zone
 * suffix comes from the device's raw offset, not from the parsed value. The two top-level
 * functions choose offset patterns by API level.
 */
@file:JvmName("DateHelperKt")

package com.brirotec.app.core.common.helper

import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import android.os.Build

@Deprecated("duplicate with :shared:commons")
object DateHelper {

    @Deprecated("duplicate with :shared:commons")
    private const val language = "in"

    /**
     * A null value becomes an empty string, which fails every parse attempt, so the result is the
     * current date in DATE form.
     */
    fun ddMMMMyyyyFormat(valueDate: String?): String {
        return convertStringToString(valueDate.orEmpty(), DatePattern.DATE.pattern)
    }

    /**
     * Same path as ddMMMMyyyyFormat, but with a short month name and a dot between hour and
     * minute.
     */
    fun timeDateSimpleMonthFormat(valueDate: String): String {
        return convertStringToString(valueDate, "dd MMM yyyy, HH.mm")
    }

    /**
     * Uses the DatePattern overload with its default TimeZoneValue.LOCALTIME and no zone suffix.
     */
    fun dateScheduleFormat(valueDate: Date): String {
        return convertDateToString(valueDate, DatePattern.COMPLEX_DATE.pattern)
    }

    /**
     * Tries SIMPLE_DATE first, then the shared fallback chain; an unparseable value returns the
     * current time.
     */
    fun convertStringToDate(value: String): Date {
        return parseResponseStringToDate(value, ResponsePattern.SIMPLE_DATE)
    }

    /**
     * Convert time response to specify simple time with zone
     * @param scheduleValue
     * @param withZone
     * @return formatted time
     */
    fun convertScheduleTime(
        scheduleValue: String,
        withZone: Boolean = false
    ): String {
        // The response is read first as SIMPLE_SECOND_TIME_ZONE, which is also the chain's first
        // fallback, and written as HH:mm; appending the suffix here gives the same text as passing
        // withZone on.
        val data = convertResponseTimeToString(
            scheduleValue,
            DatePattern.TIME,
            ResponsePattern.SIMPLE_SECOND_TIME_ZONE,
            withZone = false
        )
        // The label reflects the device's raw offset, so a device at UTC+8 gets WITA even if the
        // response carried +07:00.
        return if (withZone) {
            "$data ${getNameTimeZone()}"
        } else {
            data
        }
    }

    /**
     * Convert time response to specify simple time using the given response pattern
     * @param scheduleValue
     * @param withZone
     * @return formatted time
     */
    fun convertScheduleTime(
        scheduleValue: String,
        withZone: Boolean = false,
        responsePattern: ResponsePattern
    ): String {
        // Differs from the overload above only in the first pattern tried; since responsePattern
        // has no default, a call with only scheduleValue resolves to the other overload.
        val data = convertResponseTimeToString(
            scheduleValue,
            DatePattern.TIME,
            responsePattern,
            withZone = false
        )
        return if (withZone) {
            "$data ${getNameTimeZone()}"
        } else {
            data
        }
    }

    fun convertAnnouncementTime(
        scheduleValue: String,
        withZone: Boolean = false,
        responsePattern: ResponsePattern
    ): String {
        // Formats with a short month and HH:mm in the LOCALTIME target zone; the source zone also
        // stays at its default.
        val data = convertResponseTimeToString(
            scheduleValue,
            DatePattern.DATE_TIME_MONTH_SHORT,
            responsePattern,
            TimeZoneValue.LOCALTIME
        )
        return if (withZone) {
            "$data ${getNameTimeZone()}"
        } else {
            data
        }
    }

    @Deprecated("duplicate with :shared:commons")
    fun convertDateToString(
        date: Date,
        targetPattern: DatePattern,
        timeZoneName: TimeZoneValue = TimeZoneValue.LOCALTIME,
        withZone: Boolean = false
    ): String {
        // When the chosen TimeZoneValue has a timeZone, output is shifted to that zone; otherwise
        // the formatter keeps the device default zone.
        val sdf = SimpleDateFormat(targetPattern.pattern, Locale(language))
        timeZoneName.timeZone?.let { sdf.timeZone = TimeZone.getTimeZone(it) }
        var result = sdf.format(date)
        if (withZone) {
            result = "$result ${getNameTimeZone()}"
        }
        return result
    }

    @Deprecated("duplicate with :shared:commons")
    fun convertResponseTimeToString(
        responseTime: String,
        targetPattern: DatePattern,
        responsePattern: ResponsePattern = ResponsePattern.WITH_TIME_ZONE,
        timeZoneName: TimeZoneValue = TimeZoneValue.LOCALTIME,
        withZone: Boolean = false,
        sourceTimeZoneName: TimeZoneValue = TimeZoneValue.LOCALTIME
    ): String {
        // sourceTimeZoneName only matters for text without an offset, as it sets the zone the
        // parser assumes; timeZoneName sets the zone of the output.
        val originalDate = parseResponseStringToDate(
            responseTime,
            responsePattern,
            sourceTimeZoneName
        )
        val sdf = SimpleDateFormat(targetPattern.pattern, Locale(language))
        timeZoneName.timeZone?.let { sdf.timeZone = TimeZone.getTimeZone(it) }
        var result = sdf.format(originalDate)
        if (withZone) {
            result = "$result ${getNameTimeZone()}"
        }
        return result
    }

    /**
     * Attempts, in order: the given pattern, SIMPLE_SECOND_TIME_ZONE, WITH_TIME_ZONE,
     * WITHOUT_TIME_ZONE, each with the same locale and zone. Only a failure of all four is
     * reported to Crashlytics, and then the current time is returned; a null parse result also
     * yields the current time. Callers never see an exception and cannot tell a failed parse from
     * the present moment.
     */
    @Deprecated("duplicate with :shared:commons")
    private fun parseResponseStringToDate(
        value: String,
        pattern: ResponsePattern,
        timeZoneName: TimeZoneValue = TimeZoneValue.LOCALTIME
    ) = try {
        val res = SimpleDateFormat(pattern.pattern, Locale(language))
        timeZoneName.timeZone?.let { res.timeZone = TimeZone.getTimeZone(it) }
        res.parse(value) ?: Date()
    } catch (e: Exception) {
        try {
            val res = SimpleDateFormat(
                ResponsePattern.SIMPLE_SECOND_TIME_ZONE.pattern,
                Locale(language)
            )
            timeZoneName.timeZone?.let { res.timeZone = TimeZone.getTimeZone(it) }
            res.parse(value) ?: Date()
        } catch (e: Exception) {
            // Starts as the current time so the last catch can fall through to it.
            var tmpData = Date()
            try {
                val res = SimpleDateFormat(
                    ResponsePattern.WITH_TIME_ZONE.pattern,
                    Locale(language)
                )
                timeZoneName.timeZone?.let { res.timeZone = TimeZone.getTimeZone(it) }
                tmpData = res.parse(value) ?: Date()
            } catch (e: Exception) {
                try {
                    val res = SimpleDateFormat(
                        ResponsePattern.WITHOUT_TIME_ZONE.pattern,
                        Locale(language)
                    )
                    timeZoneName.timeZone?.let { res.timeZone = TimeZone.getTimeZone(it) }
                    tmpData = res.parse(value) ?: Date()
                } catch (e: Exception) {
                    // Only the final exception is recorded; the earlier three are swallowed.
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
            tmpData
        }
    }

    @Deprecated("duplicate with :shared:commons")
    fun convertResponseTimeToDate(
        value: String,
        pattern: ResponsePattern = ResponsePattern.WITH_TIME_ZONE,
        timeZoneName: TimeZoneValue = TimeZoneValue.LOCALTIME
    ): Date {
        // Public entry to the fallback parser; its default WITH_TIME_ZONE is also the third
        // fallback.
        return parseResponseStringToDate(value, pattern, timeZoneName)
    }

    @Deprecated("duplicate with :shared:commons")
    fun convertDateToString(
        value: Date,
        pattern: String,
        setTimeZone: Boolean = true
    ): String {
        val sdf = SimpleDateFormat(pattern, Locale(language))
        // Unlike the DatePattern overload, the zone comes from getTimeZoneCode, so devices whose
        // raw offset is not 7, 8 or 9 hours render as GMT+7; with setTimeZone false the device
        // default zone is kept.
        if (setTimeZone) sdf.timeZone = TimeZone.getTimeZone(getTimeZoneCode())
        return sdf.format(value)
    }

    private fun convertStringToString(valueDate: String, patternTarget: String): String {
        // Parses with WITH_TIME_ZONE plus the fallback chain, then formats through the String
        // overload, so output is always in the getTimeZoneCode zone.
        return convertDateToString(
            parseResponseStringToDate(valueDate, ResponsePattern.WITH_TIME_ZONE),
            patternTarget
        )
    }

    /**
     * Returns one Date per day from startDate to endDate inclusive, each keeping startDate's time
     * of day. A start at 10:00 and an end two days later at 09:00 give two entries, because the
     * third step lands after the end; a start after the end gives an empty list.
     */
    fun getDateRange(startDate: Date, endDate: Date): MutableList<Date> {
        val list: MutableList<Date> = ArrayList()
        val calendar = Calendar.getInstance()
        var date = startDate
        calendar.time = date
        while (!date.after(endDate)) {
            // calendar.time yields a new Date on each call, so list entries are separate objects.
            list.add(calendar.time)
            calendar.add(Calendar.DATE, 1)
            date = calendar.time
        }
        return list
    }

    @Deprecated("duplicate with :shared:commons")
    fun getNameTimeZone(): String {
        val cal: Calendar = Calendar.getInstance()
        val tz: TimeZone = cal.timeZone

        // The raw offset excludes daylight saving, and conversion to hours truncates: 25,200,000
        // ms gives 7 and WIB, while a +5:30 zone gives 5 and an empty label.
        val currentTimeZone: Int = TimeUnit.HOURS.convert(
            tz.rawOffset.toLong(),
            TimeUnit.MILLISECONDS
        ).toInt()
        return getNameTimeZone(currentTimeZone)
    }

    fun getNameTimeZone(offset: String): String {
        // Reads only the third character, so +07:00 or +0700 yields 7; input shorter than three
        // characters throws, and a non-digit gives an empty label.
        return getNameTimeZone(offset.substring(2, 3).toIntOrNull())
    }

    fun getNameTimeZone(zoneId: ZoneId): String {
        // Unlike the no-argument form, this uses the offset in force now, daylight saving
        // included, truncated to whole hours.
        return getNameTimeZone(zoneId.rules.getOffset(Instant.now()).totalSeconds / 3600)
    }

    @Deprecated("duplicate with :shared:commons")
    private fun getNameTimeZone(timeZoneOffsetInt: Int?): String {
        // Only offsets 7, 8 and 9 have labels; null and any other value give an empty string,
        // which callers append after a space.
        return when (timeZoneOffsetInt) {
            7 -> "WIB"
            8 -> "WITA"
            9 -> "WIT"
            else -> ""
        }
    }

    fun getTimeZoneValue(offset: String): TimeZoneValue {
        // Same single-character read as getNameTimeZone(String); +00:00 maps to UTC.
        return getTimeZoneValue(offset.substring(2, 3).toIntOrNull())
    }

    private fun getTimeZoneValue(offsetInt: Int?): TimeZoneValue {
        // Unlike the label mapping, offset 0 is recognised; anything unmatched, null included,
        // falls back to LOCALTIME.
        return when (offsetInt) {
            0 -> TimeZoneValue.UTC
            7 -> TimeZoneValue.WIB
            8 -> TimeZoneValue.WITA
            9 -> TimeZoneValue.WIT
            else -> TimeZoneValue.LOCALTIME
        }
    }

    fun getTimeZoneValue(zoneId: ZoneId): TimeZoneValue {
        return getTimeZoneValue(zoneId.rules.getOffset(Instant.now()).totalSeconds / 3600)
    }

    @Deprecated("duplicate with :shared:commons")
    private fun getTimeZoneCode(): String {
        val cal: Calendar = Calendar.getInstance()
        val tz: TimeZone = cal.timeZone

        val currentTimeZone: Int = TimeUnit.HOURS.convert(
            tz.rawOffset.toLong(),
            TimeUnit.MILLISECONDS
        ).toInt()
        // Returns a fixed GMT offset string; unrecognised device offsets are treated as +7.
        return when (currentTimeZone) {
            7 -> "GMT+7"
            8 -> "GMT+8"
            9 -> "GMT+9"
            else -> "GMT+7"
        }
    }

    /**
     * Maps the device's raw offset to an IANA zone ID, with Asia/Jakarta for any other offset.
     */
    fun getTimezone(): String {
        return when (TimeUnit.HOURS.convert(
            Calendar.getInstance().timeZone.rawOffset.toLong(),
            TimeUnit.MILLISECONDS
        ).toInt()) {
            7 -> "Asia/Jakarta"
            8 -> "Asia/Makassar"
            9 -> "Asia/Jayapura"
            else -> "Asia/Jakarta"
        }
    }

    fun getTimezoneFromZoneId(zoneId: ZoneId): String {
        // Matches on the ID text, not its offset, so any ID other than the two listed, UTC
        // included, yields WIB.
        return when (zoneId.id) {
            "Asia/Makassar" -> "WITA"
            "Asia/Jayapura" -> "WIT"
            else -> "WIB"
        }
    }

    /**
     * Compares day, month and year as each Calendar sees them in its own zone; time of day is
     * ignored.
     */
    fun isSameDay(startDate: Calendar, endDate: Calendar): Boolean {
        return (
                startDate.get(Calendar.DAY_OF_MONTH) == endDate.get(Calendar.DAY_OF_MONTH)
                        && startDate.get(Calendar.MONTH) == endDate.get(Calendar.MONTH)
                        &&
                        startDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR))
    }

    fun minutesToHHmm(minutes: Int): String {
        // For 135 minutes: 2 hours, 15 remaining, formatted as 2j15m; minutes are zero-padded to
        // two digits, hours are not.
        val hours = TimeUnit.MINUTES.toHours(minutes.toLong())
        val remainingMinutes = minutes - TimeUnit.HOURS.toMinutes(hours)
        return String.format("%dj%02dm", hours, remainingMinutes)
    }

    fun formatZonedDateTime(zonedDateTime: ZonedDateTime, datePattern: DatePattern): String {
        // DateTimeFormatter.ofPattern uses the default locale, not language, so names here follow
        // the device setting.
        val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(datePattern.pattern)
        return zonedDateTime.format(formatter).toString()
    }

    fun extractOffset(date: String): String? {
        // Only the last six characters are tested and the regex must match all of them, so only
        // the ±HH:MM form passes: a string ending +07:00 returns +07:00, while one ending Z or
        // +0700 returns null.
        val offset = date.takeLast(6)
        val regex = "[+-]([01]\\d|2[0-4])(:?[0-5]\\d)?".toRegex()
        return if (regex.matches(offset)) {
            offset
        } else {
            null
        }
    }
}

/**
 * Selects the ISO response pattern on API 24 and above, and the alternative entry below that.
 */
fun provideResponsePatternWithTimeZoneISO() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        ResponsePattern.WITH_TIME_ZONE_ISO
    } else {
        ResponsePattern.WITH_TIME_ZONE_ISO_API_BELOW_24
    }

/**
 * sdkInt defaults to the running device's level and can be overridden. The four branches cover
 * each pairing of API level (24 and above or below) with and without fractional seconds; the
 * lower-level entries use ZZZZZ where the others use XXX.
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
