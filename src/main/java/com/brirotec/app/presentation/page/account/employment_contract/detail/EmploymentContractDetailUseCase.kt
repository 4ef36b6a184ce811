/*
 * Passes employment contract requests from the presentation layer straight through to
 * PrivyRepository and returns the raw Retrofit Response, so callers must check success and body
 * themselves and call from a coroutine.
 */
package com.brirotec.app.presentation.page.account.employment_contract.detail

import com.brirotec.app.data.remote.model.ContractWorker
import com.brirotec.app.data.remote.model.UpdateContractFileBody
import com.brirotec.app.data.repository.PrivyRepository
import retrofit2.Response

class EmploymentContractDetailUseCase(
    private val privyRepository: PrivyRepository
) {
    suspend fun getContractWorkerDetail(agentContractId: Int): Response<ContractWorker> {
        // Delegates to the repository's agent contract detail call with the same id.
        return privyRepository.getContractAgentDetail(agentContractId)
    }

    /**
     * The body comes back typed as Any.
     */
    suspend fun updateContractFiles(sessionId: String, agentContractId: Int, files: UpdateContractFileBody): Response<Any> {
        return privyRepository.updateContractFile(sessionId, agentContractId, files)
    }
}
