package com.brirotec.app.presentation.page.partner.data

import com.brirotec.app.core.extension.data_type.toPhoneFormat
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.presentation.page.partner.add.AddPartnerSelected

/**
 * A null receiver yields an AddPartnerSelected whose fields are all null; email, address and
 * inviteCode are always null.
 */
fun PartnerItemUiModel?.toAddPartnerSelected() = AddPartnerSelected(
    name = this?.name,
    description = this?.detail?.description,
    email = null,
    address = null,
    image = this?.image?.thumbnailUrl,
    imageId = this?.image?.fileUrl,
    channelType = this?.detail?.channelType,
    pic = this?.detail?.partnerPICName,
    picNumber = this?.picPhoneNumber?.toPhoneFormat(""),
    picWhatsappNumber = this?.picWhatsappNumber?.toPhoneFormat(""),
    picEmail = this?.detail?.partnerPICEmail,
    provinceId = this?.location?.provinceId,
    provinceName = this?.location?.provinceName,
    cityId = this?.location?.cityId,
    cityName = this?.location?.cityName,
    districtId = this?.location?.districtId,
    districtName = this?.location?.districtName,
    addressName = this?.address,
    location = this?.geoLocation?.let {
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
    stage = this?.detail?.stage,
    externalId = this?.externalId,
    inviteCode = null,
    status = this?.detail?.status
)
