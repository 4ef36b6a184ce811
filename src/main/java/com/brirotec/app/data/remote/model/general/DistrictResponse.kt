/*
 * Models a district record that Moshi's generated adapter decodes, with every field nullable and
 * defaulting to 0 or an empty string. toDistrict converts it into the domain District, replacing a
 * missing id or cityId with -1 and a missing name with an empty string. The companion builds mock
 * instances filled with random values.
 */
@file:JvmName("DistrictResponseKt")

package com.brirotec.app.data.remote.model.general

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Random
import java.util.UUID
import com.brirotec.app.domain.model.general.District

@JsonClass(generateAdapter = true)
data class DistrictResponse(
    @Json(name = "city_id") val cityId: Int? = 0,
    @Json(name = "created_at") val createdAt: String? = "",
    @Json(name = "deleted_at") val deletedAt: String? = "",
    @Json(name = "id") val id: Int? = 0,
    @Json(name = "name") val name: String? = "",
    @Json(name = "updated_at") val updatedAt: String? = ""
){
    companion object {

        /**
         * @return the first 15 characters of a random UUID
         */
        private fun randomString(): String {
            val i: UUID = UUID.randomUUID()
            // A UUID's string form is 36 characters, so taking 15 never throws; the result spans
            // the first group, a hyphen and part of the second group.
            return i.toString().substring(0, 15)
        }

        private fun randomInt(): Int {
            // Any Int, negatives included, so mock ids can be negative or zero.
            return Random().nextInt()
        }

        fun createMock():DistrictResponse {
            return DistrictResponse(
                cityId = randomInt(),
                createdAt = randomString(),
                deletedAt = randomString(),
                id = randomInt(),
                name = randomString(),
                updatedAt = randomString()
            )
        }
    }
}

fun DistrictResponse.toDistrict(): District {
    return District(
        cityId = cityId ?: -1,
        id = id ?: -1,
        name = name ?: ""
    )
}
