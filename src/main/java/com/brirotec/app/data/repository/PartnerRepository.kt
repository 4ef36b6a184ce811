/*
 * Wraps the partner and general remote services for callers that handle partner records: listing
 * and searching partners, creating them, reporting attendance and location changes, and fetching
 * the lookup lists behind the partner form. Each method makes one suspend call. It reshapes its
 * arguments into the request the service expects and returns the service's result, sometimes
 * converted to a UI model or reduced to an id. No state is kept between calls apart from the two
 * injected services.
 */
package com.brirotec.app.data.repository

import com.brirotec.app.data.remote.domain.GeneralService
import com.brirotec.app.data.remote.domain.PartnerService
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.data.remote.model.general.DistrictResponse
import com.brirotec.app.data.remote.model.partner.AssignedAgentsResponse
import com.brirotec.app.data.remote.model.partner.ChannelTypesResponse
import com.brirotec.app.data.remote.model.partner.CreatePartnerAttendanceRequest
import com.brirotec.app.data.remote.model.partner.CreatePartnerAttendanceResponse
import com.brirotec.app.data.remote.model.partner.CreatePartnerImageRequest
import com.brirotec.app.data.remote.model.partner.CreatePartnerRequest
import com.brirotec.app.data.remote.model.partner.ExternalIdResponse
import com.brirotec.app.data.remote.model.partner.GeoLocationRequest
import com.brirotec.app.data.remote.model.partner.InternalIdResponse
import com.brirotec.app.data.remote.model.partner.PartnerDetailResponse
import com.brirotec.app.data.remote.model.partner.PartnerItemResponse
import com.brirotec.app.data.remote.model.partner.PicPhoneNumberResponse
import com.brirotec.app.data.remote.model.partner.SettingsPartnerResponse
import com.brirotec.app.data.remote.model.partner.StageResponse
import com.brirotec.app.data.remote.model.partner.UpdatePartnerLocationRequest
import com.brirotec.app.data.remote.model.partner.UpdatePartnerLocationResponse
import com.brirotec.app.data.remote.model.partner.toPartnerItemUiModel
import com.brirotec.app.data.remote.model.partner.toRequestUpdatePartnerRequest
import com.brirotec.app.presentation.page.partner.add.AddPartnerSelected
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

class PartnerRepository(
    private val partnerService: PartnerService,
    private val generalService: GeneralService,
) {

    /**
     * Every filter is optional, and a null argument is passed through unchanged, so the service
     * decides how an absent value is treated.
     */
    suspend fun getPartners(
        longLat: Pair<Double, Double>?,
        q: String? = null,
        filter: String? = null,
        sort: String? = null,
        skip: Int? = null,
        limit: Int? = null,
        isShowAll: Boolean? = null,
        radius: Int? = null,
    ): BaseResponseData<PartnerItemResponse> {
        // The pair is sent as a two-element list with its second value first, so a pair (a, b)
        // becomes [b, a], and a null pair sends null instead of a list.
        return partnerService.getPartners(
            longLat?.let { listOf(it.second, it.first) },
            q,
            filter,
            sort,
            skip,
            limit,
            isShowAll,
            radius,
        )
    }

    /**
     * Builds a creation request from loose form fields; every field may be null and is forwarded
     * as is.
     */
    suspend fun agentCreatePartner(
        address: String?,
        channelType: String?,
        description: String?,
        districtId: Int?,
        externalId: String?,
        name: String?,
        picEmail: String?,
        picName: String?,
        picPhoneNumber: String?,
        picWhatsappNumber: String?,
        stage: String?,
        location: Location?,
        fileUrl: String?,
        thumbnailUrl: String?,
    ): PartnerItemResponse {
        // Latitude and longitude are read from location with safe calls, so a missing location
        // sends both as null, and the image part is built from fileUrl and thumbnailUrl through
        // the request's own factory.
        return partnerService.postAgentCreatePartner(
            CreatePartnerRequest(
                address = address,
                channelType = channelType,
                description = description,
                districtId = districtId,
                externalId = externalId,
                name = name,
                picEmail = picEmail,
                picName = picName,
                picPhoneNumber = picPhoneNumber,
                picWhatsappNumber = picWhatsappNumber,
                stage = stage,
                latitude = location?.lat,
                longitude = location?.long,
                createPartnerImageRequest = CreatePartnerImageRequest.newInstance(
                    fileUrl = fileUrl,
                    thumbnailUrl = thumbnailUrl
                ),
            )
        )
    }

    //getchannelTypes
    suspend fun agentGetChannelTypes(
        q: String? = null,
        skip: Int = 0,
        limit: Int = 100,

        ): BaseResponseData<ChannelTypesResponse> {
        // With the defaults only the first 100 channel types (skip 0, limit 100) are fetched, so
        // callers needing more must page with skip.
        return partnerService.getChannelTypes(
            q = q,
            skip = skip,
            limit = limit
        )
    }

    //getStage

    suspend fun agentGetStages(
        q: String? = null,
        skip: Int = 0,
        limit: Int = 100,

        ): BaseResponseData<StageResponse> {
        // Uses the same paging defaults as the channel-type lookup, applied to partner stages.
        return partnerService.getAgentPartnerStages(
            q = q,
            skip = skip,
            limit = limit
        )
    }

    //getAssignedAgents

    suspend fun getAssignedAgent(
        q: String? = null,
        skip: Int = 0,
        limit: Int = 100
    ): BaseResponseData<AssignedAgentsResponse> {
        // Also capped at 100 results per call unless limit is raised.
        return partnerService.getAssignedAgents(
            q = q,
            skip = skip,
            limit = limit
        )
    }

    suspend fun agentPartnerExternalIds(
        q: String? = null,
        skip: Int = 0,
        limit: Int = 100
    ): BaseResponseData<ExternalIdResponse> {
        return partnerService.getAgentPartnerExternalIds(
            q = q,
            skip = skip,
            limit = limit
        )
    }

    suspend fun getPicPhoneNumber(
        q: String? = null,
        skip: Int = 0,
        limit: Int = 100,
    ): BaseResponseData<PicPhoneNumberResponse> {
        return partnerService.getPicPhoneNumbers(
            q = q,
            skip = skip,
            limit = limit
        )
    }

    //getAgentPartnerInternalIds
    suspend fun agentPartnerInternalIds(
        q: String? = null,
        skip: Int = 0,
        limit: Int = 100
    ): BaseResponseData<InternalIdResponse> {
        return partnerService.getAgentPartnerInternalIds(
            q = q,
            skip = skip,
            limit = limit
        )
    }

    suspend fun getSettingPartner(
        ): SettingsPartnerResponse {
        // Takes no arguments and returns the settings as a single object rather than a paged list.
        return partnerService.getAgentSettingsPartner(
        )
    }

    //createPartnerAttendance
    suspend fun agentCreatePartnerAttendance(
        requestType: PartnerAttendanceRequestType,
        latitude: Double?,
        longitude: Double?,
        selfieUrl: String?,
        partnerId: Int,
        partnerUpdateRequestId: Int?,
        partnerAttendanceId: Int?
    ): Int {
        // A location is attached only when both coordinates are present; if either is null the
        // request carries no geo point at all rather than a half-filled one.
        val geoLocation = if (latitude != null && longitude != null) {
            // Coordinates are listed latitude first, then longitude, so latitude 1.5 and longitude
            // 2.5 give [1.5, 2.5].
            GeoLocationRequest(
                coordinates = listOf(latitude, longitude),
                type = "Point"
            )
        } else {
            null
        }
        // requestType is sent as its toString() text, and the returned id falls back to 0 when the
        // response has none, so callers must read 0 as no id.
        return partnerService.postAgentCreatePartnerAttendance(
            CreatePartnerAttendanceRequest(
                partnerId = partnerId,
                partnerAttendanceId = partnerAttendanceId,
                partnerUpdateRequestId = partnerUpdateRequestId,
                requestType = requestType.toString(),
                geoLocationRequest = geoLocation,
                selfieUrl = selfieUrl,
            )
        ).id ?: 0
    }

    /**
     * Both coordinates are non-null parameters here, so unlike attendance the geo point is always
     * sent.
     */
    suspend fun updatePartnerLocation(
        address: String?,
        latitude: Double,
        longitude: Double,
        reason: String?,
        partnerId: Int
    ): Int {
        val geoLocation = GeoLocationRequest(
            coordinates = listOf(latitude, longitude),
            type = "Point"
        )
        // A null address or reason becomes an empty string, and partnerId travels as a separate
        // argument beside the body; the result is the response id, or 0 if absent.
        return partnerService.putAgentUpdatePartnerLocation(
            UpdatePartnerLocationRequest(
                address = address.orEmpty(),
                geoLocationRequest = geoLocation,
                reason = reason.orEmpty()
            ),
            partnerId = partnerId
        ).id ?: 0
    }

    suspend fun getDistricts(
        cityId: Int,
        q: String?,
        filter: String?,
        sort: String?,
        skip: Int,
        limit: Int,
    ): BaseResponseData<DistrictResponse> {
        // Districts come from the general service rather than the partner service and are scoped
        // to one city by cityId.
        return generalService.getListDistricts(
            cityId,
            q,
            filter,
            sort,
            skip,
            limit,
        )
    }

    suspend fun getPartnerDetail(partnerId: Int): PartnerItemUiModel {
        // The detail response is converted to the UI model here, so callers never handle the
        // network type.
        return partnerService.getPartnerDetail(partnerId).toPartnerItemUiModel()
    }

    suspend fun requestUpdatePartner(partnerId: Int, selected: AddPartnerSelected) {
        // The form selection is converted to the update request body, and the service's response
        // is dropped, so nothing is returned to the caller.
        partnerService.postRequestUpdatePartner(
            partnerId,
            selected.toRequestUpdatePartnerRequest()
        )
    }
}
