/*
 * Declares the agent-contract and registration endpoints. Each one returns a Retrofit Response, so
 * non-2xx statuses come back as values whose isSuccessful and errorBody the caller must check, not
 * as exceptions.
 */
package com.brirotec.app.data.remote.domain

import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.ContractWorker
import com.brirotec.app.data.remote.model.PrivyRegistrationDetail
import com.brirotec.app.data.remote.model.UpdateContractFileBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PrivyService {

    @GET("v1/agent/agent-contracts/agent-contracts")
    suspend fun getAgentContractList(): Response<BaseResponse<ContractWorker>>

    @GET("v1/agent/agent-contracts/agent-contracts/{agent_contract_id}")
    suspend fun getAgentContractDetail(
        @Path("agent_contract_id") agentContractId: Int
    ): Response<ContractWorker>

    /**
     * A null sessionId is omitted from the URL, the files travel in the request body, and the
     * reply body is not mapped to a model type.
     */
    @PUT("v1/agent/agent-contracts/agent-contracts/{agent_contract_id}/files")
    suspend fun updateContractFile(
        @Path("agent_contract_id") agentContractId: Int,
        @Query("session_id") sessionId: String?,
        @Body files: UpdateContractFileBody
    ): Response<Any>

    @GET("v1/privy-registration")
    suspend fun getPrivyRegistrationDetail(): Response<PrivyRegistrationDetail>
}
