/*
 * A Moshi-mapped city record. Its mock factory fills every field with random values from the
 * private helpers.
 */
package com.brirotec.app.data.remote.model

import com.squareup.moshi.Json
import java.util.Random
import java.util.UUID

data class City (
    @Json(name = "id") var id: Int,
    @Json(name = "name") var name: String,
    @Json(name = "province_id") var provinceId: Int?,
    @Json(name = "province_name") var provinceName: String,
    @Json(name = "is_valid_administrative_area") var isValidAdministrativeArea: Boolean?
) {
    companion object {
        private fun randomString(): String {
            // This takes the first 15 characters of a random UUID string, so the hyphens at
            // indexes 8 and 13 are included.
            return UUID.randomUUID().toString().substring(0, 15)
        }

        private fun randomBool(): Boolean {
            // Each call creates a new Random instead of sharing one.
            return Random().nextBoolean()
        }

        private fun randomInt(): Int {
            // This can return any Int, so mock ids may be negative or zero.
            return Random().nextInt()
        }

        /**
         * Each call draws fresh random values, so two mocks almost never compare equal.
         */
        fun createMock(): City {
            return City(
                id = randomInt(),
                name = randomString(),
                provinceId = randomInt(),
                provinceName = randomString(),
                isValidAdministrativeArea = randomBool()
            )
        }
    }
}
