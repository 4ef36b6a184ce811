/*
 * Groups partner lookups and location lookups for the job page. The partner list and the partner
 * settings are wrapped in cold flows. Each flow calls the repository only when it is collected and
 * emits a single value; the list is mapped to a PartnerListUiModel first. The other methods pass
 * their arguments straight to PartnerRepository or AccountRepository and return the paged response
 * unchanged. Provinces and cities come from AccountRepository still wrapped in a Retrofit
 * Response.
 */
package com.brirotec.app.presentation.page.job

import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.Province
import com.brirotec.app.data.remote.model.general.DistrictResponse
import com.brirotec.app.data.remote.model.partner.AssignedAgentsResponse
import com.brirotec.app.data.remote.model.partner.ChannelTypesResponse
import com.brirotec.app.data.remote.model.partner.ExternalIdResponse
import com.brirotec.app.data.remote.model.partner.InternalIdResponse
import com.brirotec.app.data.remote.model.partner.toPartnerListUiModel
import com.brirotec.app.data.remote.model.partner.PicPhoneNumberResponse
import com.brirotec.app.data.remote.model.partner.SettingsPartnerResponse
import com.brirotec.app.data.remote.model.partner.StageResponse
import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.data.repository.PartnerRepository
import com.brirotec.app.presentation.page.partner.data.PartnerListUiModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.Response

class PartnerUseCase(
    private val partnerRepository: PartnerRepository,
    private val accountRepository: AccountRepository
) {
    /**
     * Every filter is optional and is forwarded in the same order. Each new collection of the
     * returned flow repeats the repository call.
     */
    suspend fun getPartners(
        longLat: Pair<Double, Double>? = null,
        q: String? = null,
        filter: String? = null,
        sort: String? = null,
        skip: Int? = null,
        limit: Int? = null,
        isShowAll: Boolean? = null
    ): Flow<PartnerListUiModel> = flow {
        emit(
            partnerRepository.getPartners(
                longLat, q, filter, sort, skip, limit, isShowAll
            ).toPartnerListUiModel()
        )
    }

    /**
     * An exception from the repository reaches whoever collects this flow, because the flow itself
     * does not catch it.
     */
    suspend fun getSettingsPartner(): Flow<SettingsPartnerResponse> = flow {
        emit(partnerRepository.getSettingPartner())
    }

    /**
     * These paged lookups require skip and limit and take an optional search text q. They return
     * the repository's BaseResponseData directly, without a flow.
     */
    suspend fun agentGetChannelTypes(
        q: String? = null,
        skip: Int,
        limit: Int
    ): BaseResponseData<ChannelTypesResponse> = partnerRepository.agentGetChannelTypes(q, skip, limit)

    suspend fun agentGetStages(
        q: String? = null,
        skip: Int,
        limit: Int
    ): BaseResponseData<StageResponse> = partnerRepository.agentGetStages(q, skip, limit)

    suspend fun getAssignedAgent(
        q: String? = null,
        skip: Int,
        limit: Int
    ): BaseResponseData<AssignedAgentsResponse> = partnerRepository.getAssignedAgent(q, skip, limit)

    suspend fun agentPartnerExternalIds(
        q: String? = null,
        skip: Int,
        limit: Int
    ): BaseResponseData<ExternalIdResponse> = partnerRepository.agentPartnerExternalIds(q, skip, limit)

    suspend fun getPicPhoneNumber(
        q: String? = null,
        skip: Int,
        limit: Int
    ): BaseResponseData<PicPhoneNumberResponse> = partnerRepository.getPicPhoneNumber(q, skip, limit)

    suspend fun agentPartnerInternalIds(
        q: String? = null,
        skip: Int,
        limit: Int
    ): BaseResponseData<InternalIdResponse> = partnerRepository.agentPartnerInternalIds(q, skip, limit)

    /**
     * Provinces default to sorting by id with pages of 20. The raw Retrofit Response is returned,
     * so callers must check whether the call succeeded and read the body themselves.
     */
    suspend fun getProvinces(
        q: String?,
        filter: String? = null,
        sort: String? = "id",
        skip: Int,
        limit: Int = 20
    ): Response<BaseResponseData<Province>> = accountRepository.getProvince(q, filter, sort, skip, limit)

    /**
     * Cities are limited to one provinceId and have no default sort. Like provinces, the result
     * keeps the Retrofit Response wrapper.
     */
    suspend fun getCities(
        provinceId: Int,
        q: String?,
        filter: String? = null,
        sort: String? = null,
        skip: Int,
        limit: Int = 20
    ): Response<BaseResponseData<City>> = accountRepository.getCity(provinceId, q, filter, sort, skip, limit)

    /**
     * Districts are limited to one cityId, but they come from PartnerRepository and return plain
     * BaseResponseData, unlike provinces and cities.
     */
    suspend fun getDistricts(
        cityId: Int,
        q: String?,
        filter: String? = null,
        sort: String? = null,
        skip: Int,
        limit: Int = 20
    ): BaseResponseData<DistrictResponse> = partnerRepository.getDistricts(cityId, q, filter, sort, skip, limit)
}
