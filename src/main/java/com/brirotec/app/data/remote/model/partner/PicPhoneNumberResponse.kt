/*
 * Holds the person-in-charge phone and location data that Moshi parses through a generated
 * adapter. Every field is nullable and defaults to null, so a missing JSON key leaves that field
 * unset. The companion builds filled instances from random values for use as mock data.
 */
package com.brirotec.app.data.remote.model.partner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Random
import java.util.UUID

@JsonClass(generateAdapter = true)
data class PicPhoneNumberResponse(
    @Json(name = "phone_number") val phoneNumber: String? = null,
    @Json(name = "country") val country: String? = null,
    @Json(name = "province_code") val provinceCode: String? = null,
    @Json(name = "city_code") val cityCode: String? = null,
    @Json(name = "district_code") val districtCode: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "location_url") val locationUrl: String? = null,
    @Json(name = "geofence_radius") val geofenceRadius: Int? = null,
) {
    companion object {
        private val random = Random()

        /**
         * Takes the first 15 characters of a random UUID's text form, so each value includes the
         * hyphens at positions 8 and 13.
         */
        private fun randomString() = UUID.randomUUID().toString().substring(0, 15)
        private fun randomInt() = random.nextInt()

        fun createMock(): PicPhoneNumberResponse =
            PicPhoneNumberResponse(
                phoneNumber = randomString(),
                country = randomString(),
                provinceCode = randomString(),
                cityCode = randomString(),
                districtCode = randomString(),
                address = randomString(),
                locationUrl = randomString(),
                geofenceRadius = randomInt(),
            )
    }
}
