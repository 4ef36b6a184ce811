package com.brirotec.app.data.remote.model.partner

import com.brirotec.app.core.extension.data_type.toPhoneFormat
import com.brirotec.app.presentation.page.partner.add.AddPartnerSelected

fun AddPartnerSelected.toRequestUpdatePartnerRequest() = RequestUpdatePartnerRequest(
    address = partnerAddress,
    channelType = partnerChannelType,
    description = partnerDescription,
    districtId = partnerDistrictId,
    externalId = partnerExternalName,
    image = partnerPhotoUrl?.let {
        // An image is sent only when a full-size URL exists; the thumbnail may still be null.
        RequestUpdatePartnerRequest.Image(
            fileUrl = it,
            thumbnailUrl = partnerPhotoThumbnailUrl
        )
    },
    location = partnerLocation?.let {
        // Coordinates are sent latitude first, then longitude, tagged with the "Point" type.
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
