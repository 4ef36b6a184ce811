package com.brirotec.app.presentation.page.partner.data

import com.brirotec.app.core.extension.data_type.toPhoneFormat
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.presentation.page.partner.add.AddPartnerSelected

/**
 * A null receiver yields an AddPartnerSelected whose fields are all null.
 */
fun PartnerItemUiModel?.toAddPartnerSelected() = AddPartnerSelected(
    partnerName = this?.name,
    partnerDescription = this?.detail?.description,
    partnerPhotoThumbnailUrl = this?.image?.thumbnailUrl,
    partnerPhotoUrl = this?.image?.fileUrl,
    partnerChannelType = this?.detail?.channelType,
    partnerPICName = this?.detail?.partnerPICName,
    partnerPhone = this?.picPhoneNumber?.toPhoneFormat(""),
    partnerWhatsapp = this?.picWhatsappNumber?.toPhoneFormat(""),
    partnerEmail = this?.detail?.partnerPICEmail,
    partnerProvinceId = this?.location?.provinceId,
    partnerProvinceName = this?.location?.provinceName,
    partnerCityId = this?.location?.cityId,
    partnerCityName = this?.location?.cityName,
    partnerDistrictId = this?.location?.districtId,
    partnerDistrictName = this?.location?.districtName,
    partnerAddress = this?.address,
    partnerLocation = this?.geoLocation?.let {
        // Built only when geoLocation exists; a missing address becomes "" and missing coordinates
        // become 0.0.
        Location(
            this.address
                ?: "",
            it.latitude
                ?: 0.0,
            it.longitude
                ?: 0.0,
            "key"
        )
    },
    partnerStageName = this?.detail?.stage,
    partnerExternalName = this?.externalId,
    partnerStatus = this?.detail?.status
)
