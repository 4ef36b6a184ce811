/*
 * Named time zones mapped to zone ID strings; LOCALTIME maps to null.
 */
package com.brirotec.app.core.common.helper

@Deprecated(message = "duplicate with :shared:commons")
enum class TimeZoneValue(val timeZone: String?) {
    LOCALTIME(null),
    WIB("GMT+7"),
    WITA("GMT+8"),
    WIT("GMT+9"),
    UTC ("UTC")
}
