/*
 * Adapts the app's AccountRepository to the dynamic-forms library's use-case contract, turning a
 * schema reference URL into that library's JsonRefResponse.
 */
package com.brirotec.app.presentation.page.dynamicform

import com.brirotec.app.data.remote.model.toJsonRefResponse
import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.dynamicforms.model.JsonRefResponse

class DynamicFormUseCase(
    private val accountRepo: AccountRepository,
): com.brirotec.dynamicforms.contract.abstraction.DynamicFormUseCase {
    /**
     * Returns null when the response has no body.
     */
    override suspend fun getJsonSchemaRef(refUrl: String): JsonRefResponse? {
        return accountRepo.getJsonSchemaRef(refUrl).body()?.toJsonRefResponse()
    }
}
