/*
 * Declares the Retrofit endpoints an agent uses to list, inspect, create and edit partners, record
 * partner attendance and location, and load the option lists used for partner data. No method
 * wraps its result in a Response, so a non-2xx status surfaces as a thrown HttpException rather
 * than a value the caller can inspect. All paths are relative and resolve against the base URL of
 * the Retrofit instance.
 */
package com.brirotec.app.data.remote.domain

import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.partner.AssignedAgentsResponse
import com.brirotec.app.data.remote.model.partner.ChannelTypesResponse
import com.brirotec.app.data.remote.model.partner.CreatePartnerAttendanceRequest
import com.brirotec.app.data.remote.model.partner.CreatePartnerAttendanceResponse
import com.brirotec.app.data.remote.model.partner.CreatePartnerRequest
import com.brirotec.app.data.remote.model.partner.ExternalIdResponse
import com.brirotec.app.data.remote.model.partner.InternalIdResponse
import com.brirotec.app.data.remote.model.partner.PartnerDetailResponse
import com.brirotec.app.data.remote.model.partner.PartnerItemResponse
import com.brirotec.app.data.remote.model.partner.PicPhoneNumberResponse
import com.brirotec.app.data.remote.model.partner.RequestUpdatePartnerRequest
import com.brirotec.app.data.remote.model.partner.SettingsPartnerResponse
import com.brirotec.app.data.remote.model.partner.StageResponse
import com.brirotec.app.data.remote.model.partner.UpdatePartnerLocationRequest
import com.brirotec.app.data.remote.model.partner.UpdatePartnerLocationResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PartnerService {

    @GET("v1/agent/settings/partner")
    suspend fun getAgentSettingsPartner(): SettingsPartnerResponse

    /**
     * Every parameter is nullable, and Retrofit leaves a null query parameter out of the URL, so
     * any mix of location, search, filter, sort, paging, show_all and radius may be sent. The
     * location list is expanded into one repeated parameter per element: listOf(-6.2, 106.8)
     * becomes current_location=-6.2&current_location=106.8, so element order is what the server
     * receives.
     */
    @GET("v1/agent/partners")
    suspend fun getPartners(
        @Query("current_location") currentLocation: List<Double>?,
        @Query("q") q: String?,
        @Query("filter") filter: String?,
        @Query("sort") sort: String?,
        @Query("skip") skip: Int?,
        @Query("limit") limit: Int?,
        @Query("show_all") isShowAll: Boolean?,
        @Query("radius") radius: Int?
    ): BaseResponseData<PartnerItemResponse>

    /**
     * The Int id fills the path segment, so partnerId 42 requests v1/agent/partners/42.
     */
    @GET("v1/agent/partners/{partnerId}")
    suspend fun getPartnerDetail(@Path("partnerId") partnerId: Int): PartnerDetailResponse

    @POST("v1/agent/partners/attendances")
    suspend fun postAgentCreatePartnerAttendance(
        @Body createPartnerAttendanceRequest: CreatePartnerAttendanceRequest
    ): CreatePartnerAttendanceResponse

    /**
     * Retrofit binds parameters by annotation, not by position, so placing the body before the
     * path id does not change the request.
     */
    @PUT("v1/agent/partners/{partner_id}/location")
    suspend fun putAgentUpdatePartnerLocation(
        @Body updatePartnerLocationRequest: UpdatePartnerLocationRequest,
        @Path("partner_id") partnerId: Int
    ): UpdatePartnerLocationResponse

    /**
     * The Kotlin defaults here and in the other option-list lookups are filled in at the call
     * site, so a call with no arguments still sends skip=0&limit=100 while the null search, filter
     * and sort are dropped. Reading past the first 100 entries needs an explicit skip.
     */
    @GET("v1/agent/partners/external-ids")
    suspend fun getAgentPartnerExternalIds(
        @Query("q") q: String? = null,
        @Query("filter") filter: String? = null,
        @Query("sort") sort: String? = null,
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 100
    ): BaseResponseData<ExternalIdResponse>

    @GET("v1/agent/partners/internal-ids")
    suspend fun getAgentPartnerInternalIds(
        @Query("q") q: String? = null,
        @Query("filter") filter: String? = null,
        @Query("sort") sort: String? = null,
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 100
    ): BaseResponseData<InternalIdResponse>

    @GET("v1/agent/partners/stages")
    suspend fun getAgentPartnerStages(
        @Query("q") q: String? = null,
        @Query("filter") filter: String? = null,
        @Query("sort") sort: String? = null,
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 100
    ): BaseResponseData<StageResponse>

    @GET("v1/agent/partners/channel-types")
    suspend fun getChannelTypes(
        @Query("q") q: String? = null,
        @Query("filter") filter: String? = null,
        @Query("sort") sort: String? = null,
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 100,
    ): BaseResponseData<ChannelTypesResponse>

    @GET("v1/agent/partners/phone-numbers")
    suspend fun getPicPhoneNumbers(
        @Query("q") q: String? = null,
        @Query("filter") filter: String? = null,
        @Query("sort") sort: String? = null,
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 100
    ): BaseResponseData<PicPhoneNumberResponse>

    /**
     * With no return type the suspend call completes with Unit and any response body is discarded;
     * only a failed status, raised as an exception, tells the caller the request was rejected.
     */
    @POST("v1/agent/partners/{partnerId}/update-request")
    suspend fun postRequestUpdatePartner(
        @Path("partnerId") partnerId: Int,
        @Body requestUpdatePartnerRequest: RequestUpdatePartnerRequest
    )

    @GET("v1/agent/partners/assigned-agents")
    suspend fun getAssignedAgents(
        @Query("q") q: String? = null,
        @Query("filter") filter: String? = null,
        @Query("sort") sort: String? = null,
        @Query("skip") skip: Int = 0,
        @Query("limit") limit: Int = 100
    ): BaseResponseData<AssignedAgentsResponse>

    /**
     * Answers with a single PartnerItemResponse, the same item model that the paged list in
     * getPartners carries.
     */
    @POST("v1/agent/partners")
    suspend fun postAgentCreatePartner(
        @Body createPartnerRequest: CreatePartnerRequest
    ): PartnerItemResponse
}
