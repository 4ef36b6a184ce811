/*
 * Holds one id-and-name record that a Moshi-generated adapter reads from JSON. Its companion's
 * createMock builds instances filled with random values.
 */
package com.brirotec.app.data.remote.model.partner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Random
import java.util.UUID

@JsonClass(generateAdapter = true)
data class AssignedAgentsResponse(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "name") val name: String? = null,
) {
    companion object {
        private val random = Random()
        /**
         * Takes the first 15 characters of a random UUID, so each value includes the hyphens at
         * index 8 and 13.
         */
        private fun randomString() = UUID.randomUUID().toString().take(15)
        /**
         * nextInt covers the whole Int range, so mock ids can be negative or zero.
         */
        private fun randomInt() = random.nextInt()

        fun createMock() = AssignedAgentsResponse(
            id = randomInt(),
            name = randomString(),
        )
    }
}
