/*
 * Date and time format patterns with their pattern strings. The variants differ in whether they
 * carry microsecond fractions and in how the zone offset is written (Z, XXX or ZZZZZ).
 */
package com.brirotec.app.core.common.helper

@Deprecated(message = "duplicate with :shared:commons")
enum class ResponsePattern(val pattern: String) {
    SIMPLE_SECOND_TIME_ZONE("yyyy-MM-dd'T'HH:mm:ssZ"),
    SIMPLE_DATE("yyyy-MM-dd"),
    TIME("HH:mm"),
    TIME_FULL_OFFSET("HH:mm:ssZZZZZ"),
    WITH_TIME_ZONE("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZ"),
    WITH_TIME_ZONE_ISO("yyyy-MM-dd'T'HH:mm:ss.SSSSSSXXX"),
    WITH_TIME_ZONE_ISO_API_BELOW_24("yyyy-MM-dd'T'HH:mm:ss.SSSSSSZZZZZ"),
    WITHOUT_TIME_ZONE("yyyy-MM-dd'T'HH:mm:ss.SSSSSS")
}
