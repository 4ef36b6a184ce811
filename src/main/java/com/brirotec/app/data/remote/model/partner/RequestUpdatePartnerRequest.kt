package com.brirotec.app.data.remote.model.partner

import com.squareup.moshi.Json

data class RequestUpdatePartnerRequest(
    @Json(name = "address") val address: String?,
    @Json(name = "channel_type") val channelType: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "district_id") val districtId: Int?,
    @Json(name = "external_id") val externalId: String?,
    @Json(name = "image") val image: Image?,
    @Json(name = "location") val location: Location?,
    @Json(name = "name") val name: String?,
    @Json(name = "notes") val notes: String?,
    @Json(name = "pic_email") val picEmail: String?,
    @Json(name = "pic_name") val picName: String?,
    @Json(name = "pic_phone_number") val picPhoneNumber: String?,
    @Json(name = "pic_whatsapp_number") val picWhatsappNumber: String?,
    @Json(name = "stage") val stage: String?,
    @Json(name = "status") val status: String?,
) {
    /**
     * Coordinates hold the position values in the list order the server expects; type names the
     * geometry kind.
     */
    data class Location(
        @Json(name = "coordinates") val coordinates: List<Double>?,
        @Json(name = "type") val type: String?,
    )

    data class Image(
        @Json(name = "file_url") val fileUrl: String?,
        @Json(name = "thumbnail_url") val thumbnailUrl: String?,
    )
}
