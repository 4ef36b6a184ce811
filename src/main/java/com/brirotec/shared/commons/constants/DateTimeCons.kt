/*
 * Holds date-time patterns for parsing stored values and for display, plus Indonesian time-zone
 * labels paired with GMT offset codes.
 */
package com.brirotec.shared.commons.constants

class DateTimeCons {
  object PATTERN {
    // value format
    const val DATE_TIME_FORMAT_VALUE = "yyyy-MM-dd'T'HH:mm:ssZ"
    /**
     * Six fraction digits and no zone; the TIMEZONE_VALUE variant below adds a Z offset.
     */
    const val DATE_TIME_FORMAT_NO_TIMEZONE_VALUE = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS"
    const val DATE_TIME_FORMAT_TIMEZONE_VALUE = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ"
    const val DATE_FORMAT_VALUE = "yyyy-MM-dd"
    const val TIME_FORMAT = "HH:mm"

    // preview time
    const val TIME_FORMAT_PREVIEW = "HH:mm:ss"

    // preview format
    const val DATE_TIME_FORMAT_TRACKING = "dd:MM:yyyy HH:mm:ss"
    /**
     * MMMM yields the full month name, while MMM in DATE_FORMAT_PREVIEW yields the short one.
     */
    const val DATE_TIME_NO_SECOND_FORMAT_PREVIEW = "dd MMMM yyyy, HH:mm"
    const val DATE_FORMAT_PREVIEW = "dd MMM yyyy"
    const val DATE_FORMAT_LONG_PREVIEW = "dd MMMM yyyy"

    // const time zone
    const val TIME_OFFSET_FORMAT = "HH:mm:ssZZZZZ"
  }

  object TIMEZONE {
    /**
     * Each LABEL_ constant pairs with the CODE_ offset ID below it, which java.util.TimeZone
     * accepts as a custom ID.
     */
    const val LABEL_WIB = "WIB"
    const val CODE_WIB = "GMT+7"

    const val LABEL_WITA = "WITA"
    const val CODE_WITA = "GMT+8"

    const val LABEL_WIT = "WIT"
    const val CODE_WIT = "GMT+9"
  }
}
