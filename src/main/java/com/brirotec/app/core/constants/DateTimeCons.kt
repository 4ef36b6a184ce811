/*
 * Collects time-zone IDs with labels and fixed GMT codes, formatter pattern strings, clock bounds
 * and picker keys. The patterns use the letter syntax shared by SimpleDateFormat and
 * DateTimeFormatter, so text must be parsed with the same constant that produced it. All members
 * are compile-time constants, so no call order matters.
 */
package com.brirotec.app.core.constants

@Deprecated("duplicate with :shared:commons")
class DateTimeCons {

    @Deprecated("duplicate with :shared:commons")
    object TIMEZONE {

        /**
         * LOCATION IDs are zone database names for TimeZone.getTimeZone or ZoneId.of, while CODE
         * IDs are fixed offsets; CODE_WIB, for example, is seven hours ahead of UTC.
         */
        const val LOCATION_WIB = "Asia/Jakarta"
        @Deprecated("duplicate with :shared:commons")
        const val LABEL_WIB = "WIB"
        @Deprecated("duplicate with :shared:commons")
        const val CODE_WIB = "GMT+7"

        const val LOCATION_WITA = "Asia/Makassar"
        @Deprecated("duplicate with :shared:commons")
        const val LABEL_WITA = "WITA"
        @Deprecated("duplicate with :shared:commons")
        const val CODE_WITA = "GMT+8"

        const val LOCATION_WIT = "Asia/Jayapura"
        @Deprecated("duplicate with :shared:commons")
        const val LABEL_WIT = "WIT"
        @Deprecated("duplicate with :shared:commons")
        const val CODE_WIT = "GMT+9"

        const val CODE_UTC = "UTC"

    }

    object PATTERN {

        /**
         * Letters are case-sensitive: MM is month and mm is minute, and HH runs 0–23 while hh runs
         * 1–12 and pairs with a, as in TIME_12_FORMAT.
         */
        const val DATE_FORMAT_WITH_SLASH = "dd/MM/yyyy"
        const val DATE_FORMAT_WITH_SLASH_SHORT_YEAR = "dd/MM/yy"
        const val DATE_DAY_SHORT_FORMAT_PREVIEW = "EEEE, dd MMM yyyy"
        const val DATE_DAY_MONTH_FORMAT_PREVIEW = "EEEE, dd MMMM"
        const val DATE_DAY_FULL_FORMAT_PREVIEW = "EEEE, dd MMMM yyyy"
        @Deprecated("duplicate with :shared:commons")
        const val DATE_FORMAT_LONG_PREVIEW = "dd MMMM yyyy"
        @Deprecated("duplicate with :shared:commons")
        const val DATE_FORMAT_PREVIEW = "dd MMM yyyy"
        const val DATE_TIME_DAY_FORMAT_PREVIEW = "EEEE, dd MMMM yyyy HH:mm"
        const val MONTH_FORMAT_PREVIEW = "MMM yyyy"
        const val DAY_NUMERIC_FORMAT = "dd"
        const val DAY_ALPHABETIC_FORMAT = "EEEE"
        const val DAY_ALPHABETIC_SHORT_FORMAT = "EEE"
        const val MONTH_ALPHABETIC_FORMAT = "MMMM"
        const val MONTH_ALPHABETIC_SHORT_FORMAT = "MMM"
        @Deprecated("duplicate with :shared:commons")
        const val DATE_TIME_NO_SECOND_FORMAT_PREVIEW = "dd MMMM yyyy, HH:mm"
        const val DATE_TIME_NO_SECOND_FORMAT_SHORT_PREVIEW = "dd MMM yyyy, HH:mm"
        /**
         * Separates hour and minute with a dot, so 14:05 prints as 14.05.
         */
        const val DATE_TIME_NO_SECOND_SHORT_FORMAT_PREVIEW = "dd MMM yyyy, HH.mm"
        const val TIME_12_FORMAT = "hh.mm a"
        const val DATE_TIME_SCHEDULE_FORMAT_PREVIEW = "dd MMM yyyy HH:mm"
        const val DATE_TIME_SELECTION_FORMAT_PREVIEW = "dd MMM yyyy (HH:mm)"
        const val DATE_TIME_FORMAT_PREVIEW = "dd MMM yyyy HH:mm:ss"
        @Deprecated("duplicate with :shared:commons")
        const val TIME_FORMAT_PREVIEW = "HH:mm:ss"
        @Deprecated("duplicate with :shared:commons")
        const val TIME_FORMAT = "HH:mm"

        const val TIME_FORMAT_VALUE = "HH:mm:ss"
        @Deprecated("duplicate with :shared:commons")
        const val TIME_OFFSET_FORMAT = "HH:mm:ssZZZZZ"
        /**
         * SimpleDateFormat reads S as milliseconds padded to six digits, so 123 ms prints as
         * 000123, while DateTimeFormatter reads each S as one fraction digit and gives 123000.
         */
        const val TIME_OFFSET_MILLIS_FORMAT = "HH:mm:ss.SSSSSSZZZZZ"
        @Deprecated("duplicate with :shared:commons")
        const val DATE_TIME_FORMAT_TRACKING = "dd:MM:yyyy HH:mm:ss"
        const val DATE_TIME_FORMAT_TRACKING_SHORT = "dd:MM:yyyy HH:mm"
        @Deprecated("duplicate with :shared:commons")
        const val DATE_FORMAT_VALUE = "yyyy-MM-dd"
        @Deprecated("duplicate with :shared:commons")
        const val DATE_TIME_FORMAT_VALUE = "yyyy-MM-dd'T'HH:mm:ssZ"
        @Deprecated("duplicate with :shared:commons")
        const val DATE_TIME_FORMAT_NO_TIMEZONE_VALUE = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS"
        @Deprecated("duplicate with :shared:commons")
        const val DATE_TIME_FORMAT_TIMEZONE_VALUE = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ"
        /**
         * XXX prints an ISO offset such as +07:00, and Z when the offset is zero.
         */
        const val DATE_TIME_FORMAT_TIMEZONE_ISO_VALUE = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX" // 00:00 GMT +XXX
        /**
         * ZZZZZ prints the same ISO offset form on Android levels where SimpleDateFormat lacks X
         * letters.
         */
        const val DATE_TIME_FORMAT_TIMEZONE_ISO_VALUE_API_BELOW_24 = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ"
        const val DATE_TIME_FORMAT_WITHOUT_MS_TIMEZONE_ISO_VALUE = "yyyy-MM-dd'T'HH:mm:ssXXX" // 00:00 GMT +XXX
        const val DATE_TIME_FORMAT_WITHOUT_MS_TIMEZONE_ISO_VALUE_API_BELOW_24 = "yyyy-MM-dd'T'HH:mm:ssZZZZZ"

    }

    object TIME {

        /**
         * The hour, minute and second pairs give 00:00:00 and 23:59:59 as a day's first and last
         * whole second; fractions after 23:59:59 fall outside them.
         */
        const val DAY_OF_WEEK = 7
        const val HOUR_0 = 0
        const val HOUR_23 = 23
        const val MINUTE_0 = 0
        const val MINUTE_59 = 59
        const val SECOND_0 = 0
        const val SECOND_59 = 59

    }

    object PICKER {

        const val PICKER_DATE = "date"
        const val PICKER_TIME = "time"

    }

}
