/*
 * Passes contract and registration calls straight to the injected service and returns its Retrofit
 * Response unchanged, so callers must check the HTTP status and body themselves.
 */
package com.brirotec.app.data.repository

import com.brirotec.app.data.remote.domain.PrivyService
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.ContractWorker
import com.brirotec.app.data.remote.model.PrivyRegistrationDetail
import com.brirotec.app.data.remote.model.UpdateContractFileBody
import retrofit2.Response

class PrivyRepository(private val privyAPI: PrivyService) {

    suspend fun getPrivyRegistrationDetail(): Response<PrivyRegistrationDetail> {
        return privyAPI.getPrivyRegistrationDetail()
    }

    suspend fun getContractAgentList(): Response<BaseResponse<ContractWorker>> {
        return privyAPI.getAgentContractList()
    }

    suspend fun getContractAgentDetail(agentContractId: Int): Response<ContractWorker> {
        return privyAPI.getAgentContractDetail(agentContractId)
    }

    suspend fun updateContractFile(
        sessionId: String,
        agentContractId: Int,
        files: UpdateContractFileBody,
    ): Response<Any> {
        // The service takes agentContractId before sessionId, so the arguments are reordered here;
        // keeping the caller's order would send the values in the wrong positions.
        return privyAPI.updateContractFile(agentContractId, sessionId, files)
    }
}
