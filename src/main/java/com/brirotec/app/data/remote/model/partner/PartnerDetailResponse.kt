/*
 * Models the full partner record the server returns and converts it into the presentation layer's
 * PartnerItemUiModel. JSON is read into PartnerDetailResponse and its nested GeoLocation, Image
 * and Location types. toPartnerItemUiModel then copies selected fields across, rebuilding each
 * nested object as its UI counterpart. The dummy factory returns a fully populated instance from
 * placeholder values, and a caller can override any of them by name.
 */
package com.brirotec.app.data.remote.model.partner

import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel.PartnerStatus.Companion.orUndefined
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel.PartnerStatus.Companion.toPartnerStatus
import com.squareup.moshi.Json

/**
 * Each nested UI object is built only when its source is non-null, so a missing location,
 * geo_location or image becomes null rather than an empty object. address, locationUrl and
 * geofenceRadius are copied twice: once at the top level and once inside detail, where the radius
 * is stored as radius. Approval, audit, client and top-level district fields are not carried into
 * the UI model.
 */
fun PartnerDetailResponse.toPartnerItemUiModel() = PartnerItemUiModel(
	id = id,
	name = name,
	picPhoneNumber = picPhoneNumber,
	picWhatsappNumber = picWhatsappNumber,
	externalId = externalId,
	location = location?.run {
		// Fields are read through location, which names the same object that run received as its
		// receiver.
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
		// Inside run, type and coordinates resolve to the GeoLocation receiver. The list is passed
		// on as-is, so null elements inside it reach the UI model unchanged.
		PartnerItemUiModel.GeoLocation(
			type = type,
			coordinates = coordinates
		)
	},
	geofenceRadius = geofenceRadius,
	image = image?.run {
		// The three strings come from the Image receiver and are copied without checks, so any of
		// them may be null.
		PartnerItemUiModel.Image(
			fileUrl = fileUrl,
			mimeType = mimeType,
			thumbnailUrl = thumbnailUrl
		)
	},
	detail = PartnerItemUiModel.PartnerDetail(
		status = status?.let {
				// A null status skips toPartnerStatus, and the result, null or not, then goes
				// through orUndefined. For example, dummy's default status "" is not null, so it
				// does reach toPartnerStatus.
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

/**
 * Every property is nullable and has no default, so each value must be supplied when the class is
 * built directly. Timestamps and user fields stay raw strings and are not parsed here.
 */
data class PartnerDetailResponse(
    @Json(name = "address")
    val address: String?,
    @Json(name = "agent_name")
    val agentName: String?,
    @Json(name = "agent_phone_number")
    val agentPhoneNumber: String?,
    @Json(name = "approval_note")
    val approvalNote: String?,
    @Json(name = "approval_status")
    val approvalStatus: String?,
    @Json(name = "assigned_agent_id")
    val assignedAgentId: Int?,
    @Json(name = "assigned_team_leader")
    val assignedTeamLeader: Int?,
    @Json(name = "channel_type")
    val channelType: String?,
    @Json(name = "client_id")
    val clientId: Int?,
    @Json(name = "country")
    val country: String?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "created_by")
    val createdBy: String?,
    @Json(name = "created_from")
    val createdFrom: String?,
    @Json(name = "deleted_at")
    val deletedAt: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "district_id")
    val districtId: Int?,
    @Json(name = "external_id")
    val externalId: String?,
    @Json(name = "geo_location")
    val geoLocation: GeoLocation?,
    @Json(name = "geofence_radius")
    val geofenceRadius: Double?,
    @Json(name = "id")
    val id: Int?,
    @Json(name = "image")
    val image: Image?,
    @Json(name = "location")
    val location: Location?,
    @Json(name = "location_url")
    val locationUrl: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "pic_email")
    val picEmail: String?,
    @Json(name = "pic_name")
    val picName: String?,
    @Json(name = "pic_phone_number")
    val picPhoneNumber: String?,
    @Json(name = "pic_whatsapp_number")
    val picWhatsappNumber: String?,
    @Json(name = "stage")
    val stage: String?,
    @Json(name = "status")
    val status: String?,
    @Json(name = "submit_approval_at")
    val submitApprovalAt: String?,
    @Json(name = "submit_approval_by")
    val submitApprovalBy: String?,
    @Json(name = "team_leader_name")
    val teamLeaderName: String?,
    @Json(name = "updated_at")
    val updatedAt: String?,
    @Json(name = "updated_by")
    val updatedBy: String?
) {
    // Both the list and its elements are nullable. dummy fills the list with two zeros.
    data class GeoLocation(
        @Json(name = "coordinates")
        val coordinates: List<Double?>?,
        @Json(name = "type")
        val type: String?
    )

    // Holds the file link, MIME type and thumbnail link of the partner's image.
    data class Image(
        @Json(name = "file_url")
        val fileUrl: String?,
        @Json(name = "mime_type")
        val mimeType: String?,
        @Json(name = "thumbnail_url")
        val thumbnailUrl: String?
    )

    // Groups the ids and names of the district, city and province. The mapping takes its UI
    // location from this nested object, not from the top-level districtId.
    data class Location(
        @Json(name = "city_id")
        val cityId: Int?,
        @Json(name = "city_name")
        val cityName: String?,
        @Json(name = "district_id")
        val districtId: Int?,
        @Json(name = "district_name")
        val districtName: String?,
        @Json(name = "province_id")
        val provinceId: Int?,
        @Json(name = "province_name")
        val provinceName: String?
    )

    // Every parameter of dummy is non-null, so a dummy never leaves a field null. Numeric fields
    // default to -1: ids, districtId and geofenceRadius (-1.0). Text fields default to their own
    // name, except status, which defaults to an empty string.
    companion object {
        /**
         * Nested defaults are built on each call, so two dummies never share the same GeoLocation,
         * Image or Location instance unless the caller passes one in.
         */
        fun dummy(
            agentPhoneNumber:String="agentPhoneNumber",
            agentName:String="agentName",
            districtId:Int=-1,
            channelType:String="channelType",
            country:String="country",
            description:String="description",
            teamLeaderName:String="teamLeaderName",
            status:String="",
            stage:String="stage",
            address:String="address",
            locationUrl:String="locationUrl",
            externalId:String="externalId",
            geoLocation: GeoLocation = GeoLocation(
                coordinates = listOf(0.0, 0.0),
                type = "type"
            ),
            picPhoneNumber:String="picPhoneNumber",
            image: Image = Image(
                fileUrl = "fileUrl",
                mimeType = "mimeType",
                thumbnailUrl = "thumbnailUrl"
            ),
            picWhatsappNumber:String="picWhatsappNumber",
            id:Int=-1,
            name:String="name",
            location: Location = Location(
                cityId = -1,
                cityName = "cityName",
                districtId = -1,
                districtName = "districtName",
                provinceId = -1,
                provinceName = "provinceName"
            ),
            geofenceRadius:Double=-1.0,
            deletedAt:String="deletedAt",
            createdAt:String="createdAt",
            updatedAt:String="updatedAt",
            approvalNote:String="approvalNote",
            approvalStatus:String="approvalStatus",
            assignedAgentId:Int=-1,
            assignedTeamLeader:Int=-1,
            clientId:Int=-1,
            createdBy:String="createdBy",
            createdFrom:String="createdFrom",
            picEmail:String="picEmail",
            picName:String="picName",
            submitApprovalAt:String="submitApprovalAt",
            submitApprovalBy:String="submitApprovalBy",
            updatedBy:String="updatedBy",
        ): PartnerDetailResponse {
            // Each property is set from the parameter of the same name, so overriding one argument
            // changes only that field.
            return PartnerDetailResponse(
                address = address,
                agentName = agentName,
                agentPhoneNumber = agentPhoneNumber,
                approvalNote = approvalNote,
                approvalStatus = approvalStatus,
                assignedAgentId = assignedAgentId,
                assignedTeamLeader = assignedTeamLeader,
                channelType = channelType,
                clientId = clientId,
                country = country,
                createdAt = createdAt,
                createdBy = createdBy,
                createdFrom = createdFrom,
                deletedAt = deletedAt,
                description = description,
                districtId = districtId,
                externalId = externalId,
                geoLocation = geoLocation,
                geofenceRadius = geofenceRadius,
                id = id,
                image = image,
                location = location,
                locationUrl = locationUrl,
                name = name,
                picEmail = picEmail,
                picName = picName,
                picPhoneNumber = picPhoneNumber,
                picWhatsappNumber = picWhatsappNumber,
                stage = stage,
                status = status,
                submitApprovalAt = submitApprovalAt,
                submitApprovalBy = submitApprovalBy,
                teamLeaderName = teamLeaderName,
                updatedAt = updatedAt,
                updatedBy = updatedBy,
            )
        }
    }
}
