@file:JvmName("PartnerItemResponseKt")

package com.brirotec.app.data.remote.model.partner

import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.data.PartnerListUiModel

/**
 * Maps each item one to one, so the list keeps the response order and total is copied as given,
 * not recounted from data.
 */
fun BaseResponseData<PartnerItemResponse>.toPartnerListUiModel(): PartnerListUiModel {
    return PartnerListUiModel(
        total = this.total,
        list = this.data.map { it.toPartnerItemUiModel() },
    )
}

/**
 * Nested objects stay null when absent rather than becoming empty UI objects, so callers must
 * null-check location, geoLocation and image.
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
