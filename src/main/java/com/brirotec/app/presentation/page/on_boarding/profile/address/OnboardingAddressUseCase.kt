/*
 * Passes the agent address read and write and the paged province and city lookups straight to
 * AccountRepository. Each method returns the raw Retrofit Response, so callers check status codes
 * and bodies themselves.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.address

import com.brirotec.app.data.remote.model.Address
import com.brirotec.app.data.remote.model.AgentAddressBody
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.Province
import com.brirotec.app.data.repository.AccountRepository

import retrofit2.Response

class OnboardingAddressUseCase(
    private val accountRepo: AccountRepository
) {

    suspend fun getAgentAddress(): Response<Address> = accountRepo.getAgentAddress()

    /**
     * q, filter and sort go through unchanged and may be null, and skip and limit select the page,
     * for example 0 and 16 for the first sixteen rows.
     */
    suspend fun getProvinces(
        q: String?,
        filter: String?,
        sort: String?,
        skip: Int,
        limit: Int
    ): Response<BaseResponseData<Province>> = accountRepo.getProvince(q, filter, sort, skip, limit)

    /**
     * provinceId chooses the province whose cities are listed, and the other arguments behave as
     * in getProvinces.
     */
    suspend fun getCities(
        provinceId: Int,
        q: String?,
        filter: String?,
        sort: String?,
        skip: Int,
        limit: Int
    ): Response<BaseResponseData<City>> = accountRepo.getCity(provinceId, q, filter, sort, skip, limit)

    /**
     * Returns Response<Any>, so callers learn whether the update succeeded or failed but get no
     * typed payload.
     */
    suspend fun postAgentAddress(
        sessionId: String?,
        agentAddressBody: AgentAddressBody?
    ): Response<Any> = accountRepo.updateAgentAddress(sessionId, agentAddressBody)
}
