/*
 * Carries limit, offset and total for Moshi, and update_at has no @Json, so its property name is
 * its key.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json

data class Meta(
    @Json(name = "limit")
    val limit: Int?,

    @Json(name = "offset")
    val offset: Int,

    @Json(name = "total")
    val total: Int,

    val update_at: Long?

) {
    companion object {
        /**
         * Sets every field to zero, including update_at.
         */
        fun createDummy(): Meta = Meta(0, 0, 0, 0L)
    }
}
