/*
 * Moshi-mapped partner settings payload: a visibility flag plus a nested Config, every field
 * nullable with a null default so missing JSON keys decode to null. The companion builds a fully
 * populated instance from random values to stand in for a server reply, drawing from one shared
 * Random.
 */
package com.brirotec.app.data.remote.model.partner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Random
import java.util.UUID

@JsonClass(generateAdapter = true)
data class SettingsPartnerResponse(
    @Json(name = "is_visible")
    val isVisible: Boolean? = null,
    @Json(name = "config")
    val config: Config? = null
){
    companion object {
        /**
         * Shared by the random helpers below, so one generator serves every createMock call.
         */
        private val random = Random()

        private fun randomInt(): Int {
            return random.nextInt()
        }

        private fun randomDouble(): Double {
            return random.nextDouble()
        }

        private fun randomBool(): Boolean {
            return random.nextBoolean()
        }

        /**
         * A UUID string has 36 characters, and the first 15 keep the 8-hex block, a hyphen, the
         * 4-hex block, a hyphen and one more character, for example "1f0c2a9b-3d4e-4".
         */
        private fun randomString(): String {
            return UUID.randomUUID().toString().substring(0, 15)
        }

        /**
         * Every field gets a value, so no null defaults appear in the result; defaultRadius falls
         * in [0, 1), and clientId and id may be negative.
         */
        fun createMock(): SettingsPartnerResponse {
            return SettingsPartnerResponse(
                isVisible = randomBool(),
                config = Config(
                    clientId = randomInt(),
                    isActive = randomBool(),
                    criteria = randomString(),
                    attendanceType = randomString(),
                    isGeofence = randomBool(),
                    defaultRadius = randomDouble(),
                    id = randomInt(),
                    createdAt = randomString(),
                    updatedAt = randomString()
                )
            )
        }
    }
    @JsonClass(generateAdapter = true)
    data class Config(
        @Json(name = "client_id")
        val clientId: Int? = null,
        @Json(name = "is_active")
        val isActive: Boolean? = null,
        @Json(name = "criteria")
        val criteria: String? = null,
        @Json(name = "attendance_type")
        val attendanceType: String? = null,
        @Json(name = "is_geofence")
        val isGeofence: Boolean? = null,
        @Json(name = "default_radius")
        val defaultRadius: Double? = null,
        @Json(name = "id")
        val id: Int? = null,
        @Json(name = "created_at")
        val createdAt: String? = null,
        @Json(name = "updated_at")
        val updatedAt: String? = null
    )


}
