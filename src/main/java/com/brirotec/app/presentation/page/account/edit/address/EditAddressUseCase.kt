/*
 * Gathers the data calls that editing an address needs: reading the agent's current address,
 * listing provinces, cities and districts, and saving a new address. Every method only forwards
 * its arguments. District lookup goes to GeneralRepository, and all the other calls go to
 * AccountRepository.
 */
package com.brirotec.app.presentation.page.account.edit.address

import com.brirotec.app.data.remote.model.AgentAddressBody
import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.data.repository.GeneralRepository
import com.brirotec.app.domain.model.general.District

class EditAddressUseCase(
    private val accountRepo: AccountRepository,
    private val generalRepository: GeneralRepository
) {

    suspend fun getAgentAddress() = accountRepo.getAgentAddress()
    /**
     * q, filter, sort, skip and limit pass straight through, and their paging meaning is left to
     * the repository.
     */
    suspend fun getProvinces(
        q: String?,
        filter: String?,
        sort: String?,
        skip: Int,
        limit: Int
    ) = accountRepo.getProvince(
        q = q,
        filter = filter,
        sort = sort,
        skip = skip,
        limit = limit
    )

    suspend fun getCities(
        provinceId: Int,
        q: String?,
        filter: String?,
        sort: String?,
        skip: Int,
        limit: Int
    ) = accountRepo.getCity(
        provinceId = provinceId,
        q = q,
        filter = filter,
        sort = sort,
        skip = skip,
        limit = limit
    )

    suspend fun getDistrict(cityId: Int, query: String?): List<District> {
        return generalRepository.fetchDistricts(cityId, query)
    }

    /**
     * sessionId and the body may both be null, and nothing here checks them before the repository
     * call.
     */
    suspend fun postAgentAddress(
        sessionId: String?,
        agentAddressBody: AgentAddressBody?
    ) = accountRepo.updateAgentAddress(sessionId = sessionId, agentAddressBody = agentAddressBody)
}
