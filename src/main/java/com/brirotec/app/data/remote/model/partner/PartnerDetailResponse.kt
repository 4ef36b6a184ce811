package com.brirotec.app.data.remote.model.partner

import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel.PartnerStatus.Companion.orUndefined
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel.PartnerStatus.Companion.toPartnerStatus

/**
 * Detail responses carry no mobile channel, top-level status or visit flag, so those stay null;
 * the raw status string goes into the nested detail instead.
 */
fun PartnerDetailResponse.toPartnerItemUiModel() = PartnerItemUiModel(
	id = id,
	name = name,
	picPhoneNumber = picPhoneNumber,
	picWhatsappNumber = picWhatsappNumber,
	externalId = externalId,
	location = location?.run {
		// Inside run the receiver is the non-null location, so these reads cannot be null.
		PartnerItemUiModel.Location(
			districtName = location.districtName,
			cityName = location.cityName,
			provinceName = location.provinceName,
			cityId = location.cityId,
			districtId = location.districtId,
			provinceId = location.provinceId
		)
	},
	address = address,
	locationUrl = locationUrl,
	geoLocation = geoLocation?.run {
		PartnerItemUiModel.GeoLocation(
			type = type,
			coordinates = coordinates
		)
	},
	geofenceRadius = geofenceRadius,
	image = image?.run {
		PartnerItemUiModel.Image(
			fileUrl = fileUrl,
			mimeType = mimeType,
			thumbnailUrl = thumbnailUrl
		)
	},
	detail = PartnerItemUiModel.PartnerDetail(
		status = status?.let {
				it.toPartnerStatus()
			}.orUndefined(),
		description = description,
		stage = stage,
		channelType = channelType,
		agentId = assignedAgentId,
		agentName = agentName,
		agentPhoneNumber = agentPhoneNumber,
		teamLeaderId = assignedTeamLeader,
		teamLeaderName = teamLeaderName,
		partnerPICName = picName,
		partnerPICEmail = picEmail,
		country = country,
		address = address,
		locationUrl = locationUrl,
		radius = geofenceRadius
	)
)
