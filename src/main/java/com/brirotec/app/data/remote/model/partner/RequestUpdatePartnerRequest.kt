/*
 * Builds the body of a partner update request from the form state held in AddPartnerSelected. The
 * data class maps its properties to JSON field names through Moshi annotations and nests types for
 * the image and the location. The extension function copies each selected value onto it and
 * reshapes a few fields on the way.
 */
package com.brirotec.app.data.remote.model.partner

import com.squareup.moshi.Json
import com.brirotec.app.core.extension.data_type.toPhoneFormat
import com.brirotec.app.presentation.page.partner.add.AddPartnerSelected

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
    data class Location(
        @Json(name = "coordinates") val coordinates: List<Double>?,
        @Json(name = "type") val type: String?,
    )

    data class Image(
        @Json(name = "file_url") val fileUrl: String?,
        @Json(name = "thumbnail_url") val thumbnailUrl: String?,
    )
}

fun AddPartnerSelected.toRequestUpdatePartnerRequest() = RequestUpdatePartnerRequest(
    address = partnerAddress,
    channelType = partnerChannelType,
    description = partnerDescription,
    districtId = partnerDistrictId,
    externalId = partnerExternalName,
    image = partnerPhotoUrl?.let {
        // An image object is sent only when a photo URL exists, and its thumbnail can still be
        // null.
        RequestUpdatePartnerRequest.Image(
            fileUrl = it,
            thumbnailUrl = partnerPhotoThumbnailUrl
        )
    },
    location = partnerLocation?.let {
        // The second positional argument is the type, always "Point". The coordinates are listed
        // latitude first, then longitude.
        RequestUpdatePartnerRequest.Location(
            coordinates = listOf(
                it.lat,
                it.long
            ), "Point"
        )
    },
    name = partnerName,
    notes = partnerAdditionalNote,
    picEmail = partnerEmail,
    picName = partnerPICName,
    picPhoneNumber = partnerPhone?.toPhoneFormat("0"),
    picWhatsappNumber = partnerWhatsapp?.toPhoneFormat("0"),
    stage = if (partnerStageName == "Lainnya") partnerStageOtherName else partnerStageName,
    status = partnerStatus?.value?.lowercase()
)
