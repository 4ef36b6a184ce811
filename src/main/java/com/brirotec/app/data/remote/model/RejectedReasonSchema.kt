/*
 * Holds rejection details: a RejectedAll under "all" and an untyped "data_point" map, both
 * nullable so that a missing key maps to null.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class RejectedReasonSchema(
    @Json(name = "all")
    val all: RejectedAll?,
    @Json(name = "data_point")
    val dataPoint: Map<Any, Any>?,
) {
    companion object {
        /**
         * By default, all is a dummy RejectedAll with empty strings rather than null, while
         * dataPoint stays null.
         */
        fun provideDummy(
            dataPoint: Map<Any, Any>? = null,
            all: RejectedAll? = RejectedAll.provideDummy()
        ): RejectedReasonSchema {
            return RejectedReasonSchema(
                dataPoint = dataPoint,
                all = all
            )
        }
    }
}
