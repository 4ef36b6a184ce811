package com.brirotec.app.data.remote.model.partner

import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

/**
 * Detail responses carry no mobile channel, top-level status or visit flag, so those stay null;
 * the raw status string goes into the nested detail instead.
 */
fun PartnerDetailResponse.toPartnerItemUiModel() = PartnerItemUiModel(
	id = id,
	name = name,
	phoneNumber = picPhoneNumber,
	whatsAppNumber = picWhatsappNumber,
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
	mobileChannelName = null,
	fullAddress = address,
	locationUrl = locationUrl,
	geoLocation = geoLocation?.run {
		PartnerItemUiModel.GeoLocation(
			type = type,
			coordinates = coordinates
		)
	},
	geoFenceRadius = geofenceRadius,
	status = null,
	isVisited = null,
	image = image?.run {
		PartnerItemUiModel.Image(
			fileUrl = fileUrl,
			mimeType = mimeType,
			thumbnailUrl = thumbnailUrl
		)
	},
	detail = PartnerItemUiModel.PartnerDetail(
		status = PartnerItemUiModel.PartnerStatus.orUndefined(
			status = status?.let {
				PartnerItemUiModel.PartnerStatus.toPartnerStatus(it)
			}
		),
		description = description,
		stage = stage,
		channel = channelType,
		agentId = assignedAgentId,
		agentName = agentName,
		agentPhone = agentPhoneNumber,
		leaderId = assignedTeamLeader,
		leaderName = teamLeaderName,
		picName = picName,
		picEmail = picEmail,
		country = country,
		fullAddress = address,
		locationUrl = locationUrl,
		geoFenceRadius = geofenceRadius
	)
)
