/*
 * Holds a province record mapped from JSON and offers a factory for filler instances.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json
import java.util.UUID

data class Province(
    @Json(name = "id")
    var id: Int,
    @Json(name = "name")
    var name: String,
    @Json(name = "created_at")
    var createdAt: String,
    @Json(name = "updated_at")
    var updatedAt: String?,
    @Json(name = "deleted_at")
    var deletedAt: String?,
) {
    companion object {
        /**
         * id is fixed at 0, and every string field gets a fresh random value, including the
         * nullable timestamps, so no mock has null fields.
         */
        fun createMock(): Province {
            return Province(
                id = 0,
                name = randomString(),
                createdAt = randomString(),
                updatedAt = randomString(),
                deletedAt = randomString(),
            )
        }

        /**
         * Keeps the first 15 characters of a random UUID string, a span that includes two dashes.
         */
        private fun randomString() =
            UUID.randomUUID().toString().substring(0, 15)
    }
}
