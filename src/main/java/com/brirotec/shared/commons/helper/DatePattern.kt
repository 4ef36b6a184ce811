/*
 * SimpleDateFormat pattern strings used by DateHelper's DatePattern overload to format dates.
 */
package com.brirotec.shared.commons.helper

enum class DatePattern(val pattern: String) {
    POST_DATE_TIME_WITH_MS("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ"),
    DATE("dd MMMM yyyy"),
    SIMPLE_DATE("yyyy-MM-dd"),
    DATE_SIMPLE_MONTH("dd MMM yyyy"),
    DATE_TIME_MONTH("dd MMMM yyyy, HH:mm"),
}
