/*
 * Wraps one optional channel type string parsed from JSON by a Moshi adapter. createMock returns
 * an instance with a random value.
 */
package com.brirotec.app.data.remote.model.partner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class ChannelTypesResponse(
    @Json(name = "channel_type") val channelType: String? = null,
) {
    companion object {
        private fun randomString(): String {
            // Fifteen characters of a random UUID keep mock values distinct in practice, and each
            // contains two hyphens.
            return UUID.randomUUID().toString().take(15)
        }

        fun createMock() = ChannelTypesResponse(
            channelType = randomString(),
        )
    }
}
