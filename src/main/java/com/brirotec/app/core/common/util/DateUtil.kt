/*
 * Small date helpers: a minute difference between two Dates, and a formatter built from a
 * DatePattern.
 */
package com.brirotec.app.core.common.util

import com.brirotec.app.core.common.helper.DatePattern
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.concurrent.TimeUnit

class DateUtil {
    /**
     * Returns start minus end in whole minutes, truncated toward zero: 10:05 minus 10:00 gives 5,
     * the reverse gives -5, and either null gives 0.
     */
    fun getDifferentMinute(startDate: Date?, endDate: Date?): Long {
        return startDate?.let {
            endDate?.let {
                TimeUnit.MILLISECONDS.toMinutes(
                    startDate.time - endDate.time
                )
            } ?: 0L
        } ?: 0L
    }

    /**
     * ofPattern throws IllegalArgumentException for an invalid pattern.
     */
    fun getDateTimeFormatter(pattern: DatePattern): DateTimeFormatter {
        return DateTimeFormatter.ofPattern(pattern.pattern)
    }
}
