package com.brirotec.app.data.remote.model.partner

import com.brirotec.app.core.extension.data_type.toPhoneFormat
import com.brirotec.app.presentation.page.partner.add.AddPartnerSelected

fun AddPartnerSelected.toRequestUpdatePartnerRequest() = RequestUpdatePartnerRequest(
    address = partnerAddress,
    channel = partnerChannelType,
    description = partnerDescription,
    districtId = partnerDistrictId,
    externalName = partnerExternalName,
    image = partnerPhotoUrl?.let {
        // An image is sent only when a full-size URL exists; the thumbnail may still be null.
        RequestUpdatePartnerRequest.Image(
            large = it,
            thumb = partnerPhotoThumbnailUrl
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
    note = partnerAdditionalNote,
    pic = partnerEmail,
    picName = partnerPICName,
    picPhone = partnerPhone?.toPhoneFormat("0"),
    picWhatsapp = partnerWhatsapp?.toPhoneFormat("0"),
    stage = if (partnerStageName == "Lainnya") partnerStageOtherName else partnerStageName,
    status = partnerStatus?.value?.lowercase()
)
