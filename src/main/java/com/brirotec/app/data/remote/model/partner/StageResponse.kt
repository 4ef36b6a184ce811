/*
 * Moshi-mapped reply carrying one required stage string; createMock fills it with the first 15
 * characters of a fresh random UUID, so each call yields a different value.
 */
package com.brirotec.app.data.remote.model.partner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class StageResponse(
    @Json(name = "stage")
    val stage: String
) {
    companion object {
        private fun randomString(): String {
            return UUID.randomUUID().toString().substring(0, 15)
        }

        fun createMock(): StageResponse {
            return StageResponse(
                stage = randomString()
            )
        }
    }

}
