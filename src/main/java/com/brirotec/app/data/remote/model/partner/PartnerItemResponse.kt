/*
 * Decodes a partner record from JSON into PartnerItemResponse through Moshi-generated adapters,
 * and maps it to the presentation layer's PartnerItemUiModel. Every property, including those of
 * the nested Location, GeoLocation and Image classes, is nullable with a null default, so an
 * absent key decodes to null instead of failing. toPartnerListUiModel wraps a page of these
 * responses and calls toPartnerItemUiModel for each item. createMock fills every field with random
 * values, using one shared Random.
 */
@file:JvmName("PartnerItemResponseKt")

package com.brirotec.app.data.remote.model.partner

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Random
import java.util.UUID
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.data.PartnerListUiModel

@JsonClass(generateAdapter = true)
data class PartnerItemResponse(
    @param:Json(name = "id")
    val id: Int? = null,

    @param:Json(name = "name")
    val name: String? = null,

    @param:Json(name = "pic_phone_number")
    val picPhoneNumber: String? = null,

    @param:Json(name = "pic_whatsapp_number")
    val picWhatsappNumber: String? = null,

    @param:Json(name = "external_id")
    val externalId: String? = null,

    @param:Json(name = "location")
    val location: Location? = null,

    @param:Json(name = "distance")
    val distance: Double? = null,

    @param:Json(name = "address")
    val address: String? = null,

    @param:Json(name = "location_url")
    val locationUrl: String? = null,

    @param:Json(name = "geo_location")
    val geoLocation: GeoLocation? = null,

    @param:Json(name = "geofence_radius")
    val geofenceRadius: Double? = null,

    @param:Json(name = "last_visited_by")
    val lastVisitedBy: String? = null,

    @param:Json(name = "last_visited_at")
    val lastVisitedAt: String? = null,

    @param:Json(name = "image")
    val image: Image? = null,
) {

    companion object {

        /**
         * One Random instance is shared by every createMock call, so results are not reproducible
         * between runs.
         */
        private val random = Random()

        /**
         * nextInt covers the whole Int range, so a mock id can be negative or zero.
         */
        private fun randomInt() = random.nextInt()

        /**
         * nextDouble returns values in [0.0, 1.0), so mock distance, radius and coordinates all
         * fall in that range.
         */
        private fun randomDouble() = random.nextDouble()

        /**
         * A UUID string has 36 characters in 8-4-4-4-12 groups, so the first 15 include the
         * hyphens at index 8 and 13.
         */
        private fun randomString() = UUID.randomUUID().toString().substring(0, 15)

        /**
         * Every nested object is populated, so no field of the mock is null, and mock geoLocation
         * always carries exactly two coordinates.
         */
        fun createMock() = PartnerItemResponse(
            id = randomInt(),
            name = randomString(),
            picPhoneNumber = randomString(),
            picWhatsappNumber = randomString(),
            externalId = randomString(),
            location = Location(
                districtName = randomString(),
                cityName = randomString(),
                provinceName = randomString()
            ),
            distance = randomDouble(),
            address = randomString(),
            locationUrl = randomString(),
            geoLocation = GeoLocation(
                type = randomString(),
                coordinates = listOf(randomDouble(), randomDouble())
            ),
            geofenceRadius = randomDouble(),
            lastVisitedBy = randomString(),
            lastVisitedAt = randomString(),
            image = Image(
                fileUrl = randomString(),
                mimeType = randomString(),
                thumbnailUrl = randomString()
            )
        )

    }

    @JsonClass(generateAdapter = true)
    data class Location(
        @param:Json(name = "district_name")
        val districtName: String? = null,

        @param:Json(name = "city_name")
        val cityName: String? = null,

        @param:Json(name = "province_name")
        val provinceName: String? = null,
    )

    @JsonClass(generateAdapter = true)
    data class GeoLocation(
        @param:Json(name = "type")
        val type: String? = null,

        @param:Json(name = "coordinates")
        val coordinates: List<Double>? = null,
    )

    /**
     * Holds the image's file URL and thumbnail URL as two separate fields.
     */
    @JsonClass(generateAdapter = true)
    data class Image(
        @param:Json(name = "file_url")
        val fileUrl: String? = null,

        @param:Json(name = "mime_type")
        val mimeType: String? = null,

        @param:Json(name = "thumbnail_url")
        val thumbnailUrl: String? = null,
    )

}

/**
 * Items keep their order, and total is copied from the response, not recomputed from the list
 * size, so it can exceed the items on this page.
 */
fun BaseResponseData<PartnerItemResponse>.toPartnerListUiModel(): PartnerListUiModel {
    return PartnerListUiModel(
        total = this.total,
        list = this.data.map { it.toPartnerItemUiModel() },
    )
}

/**
 * Each nested object becomes a UI object only when present. A null location, geoLocation or image
 * stays null, not an empty object. The coordinates list is passed as the same reference, not
 * copied.
 */
fun PartnerItemResponse.toPartnerItemUiModel(): PartnerItemUiModel {
    return PartnerItemUiModel(
        id = this.id,
        name = this.name,
        picPhoneNumber = this.picPhoneNumber,
        picWhatsappNumber = this.picWhatsappNumber,
        externalId = this.externalId,
        location = this.location?.let { item ->
            PartnerItemUiModel.Location(
                districtName = item.districtName,
                cityName = item.cityName,
                provinceName = item.provinceName,
            )
        },
        distance = this.distance,
        address = this.address,
        locationUrl = this.locationUrl,
        geoLocation = this.geoLocation?.let { item ->
            PartnerItemUiModel.GeoLocation(
                type = item.type,
                coordinates = item.coordinates,
            )
        },
        geofenceRadius = this.geofenceRadius,
        lastVisitedBy = this.lastVisitedBy,
        lastVisitedAt = this.lastVisitedAt,
        image = this.image?.let { item ->
            PartnerItemUiModel.Image(
                fileUrl = item.fileUrl,
                mimeType = item.mimeType,
                thumbnailUrl = item.thumbnailUrl,
            )
        },
    )
}
