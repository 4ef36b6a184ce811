/*
 * Holds the format strings for turning Date or ZonedDateTime values into text and back. Each
 * pattern goes unchanged to SimpleDateFormat or DateTimeFormatter.ofPattern, so its letters follow
 * those classes' rules.
 */
package com.brirotec.app.core.common.helper

@Deprecated("duplicate with :shared:commons")
enum class DatePattern(val pattern: String) {
    /**
     * Entries with EEEE, MMMM or MMM produce names in the formatter's locale.
     */
    COMPLEX_DATE_WITH_TIME("EEEE, dd MMMM yyyy HH:mm"),
    COMPLEX_DATE("EEEE, dd MMMM yyyy"),
    SHORT_COMPLEX_DATE("EEEE, dd MMM yyyy"),
    NAME_DAY_WITH_DATE_MONTH("EEEE, dd MMMM"),
    DATE("dd MMMM yyyy"),
    DATE_WITH_SLASH("dd/MM/yyyy"),
    NAME_DAY("EEEE"),
    DAY("dd"),
    MONTH("MMMM"),
    MONTH_PREVIEW("MMM yyyy"),
    DATE_SIMPLE_MONTH("dd MMM yyyy"),
    DATE_TIME_MONTH("dd MMMM yyyy, HH:mm"),
    DATE_TIME_MONTH_SHORT("dd MMM yyyy, HH:mm"),
    SIMPLE_DATE("yyyy-MM-dd"),
    TIME("HH:mm"),
    TIME_FULL_OFFSET_MILLIS("HH:mm:ss.SSSSSSZZZZZ"),
    TIME_FULL_OFFSET("HH:mm:ssZZZZZ"),
    TIME_12H("hh.mm a"),
    POST_DATE_TIME("yyyy-MM-dd'T'HH:mm:ssZ"),
    POST_DATE_TIME_WITH_MS("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ"),
    POST_DATE_TIME_WITH_MS_TIMEZONE_ISO("yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX"),
    POST_DATE_TIME_WITHOUT_MS_TIMEZONE_ISO("yyyy-MM-dd'T'HH:mm:ssXXX"),
    /**
     * Chosen by provideDatePatternWithTimeZoneISO below API 24 instead of the XXX entries above.
     */
    POST_DATE_TIME_WITH_MS_TIMEZONE_ISO_API_BELOW_24("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ"),
    POST_DATE_TIME_WITHOUT_MS_TIMEZONE_ISO_API_BELOW_24("yyyy-MM-dd'T'HH:mm:ssZZZZZ"),
    /**
     * Colons separate day, month and year as well as the time parts.
     */
    TRACKING_DATE("dd:MM:yyyy HH:mm:ss"),
    TRACKING_DATE_SHORT("dd:MM:yyyy HH:mm"),
    SELECTION_DATE_TIME("dd MMM yyyy (HH:mm)"),
    SCHEDULE_DATE_TIME("dd MMM yyyy HH:mm")
}
