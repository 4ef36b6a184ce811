/*
 * Holds a list of period strings and a date read from JSON, plus a companion factory.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class PeriodChanges(
    @Json(name = "period")
    val period: List<String>?,
    @Json(name = "date")
    val date: String?,
) {
    companion object {
        /**
         * Both arguments default to null, so calling it with no arguments gives all-null fields.
         */
        fun provideDummy(
            period: List<String>? = null,
            date: String? = null
        ): PeriodChanges {
            return PeriodChanges(
                period = period,
                date = date
            )
        }
    }
}
