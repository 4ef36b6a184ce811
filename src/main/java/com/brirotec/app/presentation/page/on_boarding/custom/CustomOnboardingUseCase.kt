/*
 * Passes onboarding calls through to AccountRepository: fetching a JSON schema by reference URL,
 * fetching the agent onboard forms, and posting form answers. It returns raw Retrofit Responses,
 * so callers must check the status and body themselves.
 */
package com.brirotec.app.presentation.page.on_boarding.custom

import com.brirotec.app.data.remote.model.JsonRefResponse
import com.brirotec.app.data.remote.model.OnboardFormAnswers
import com.brirotec.app.data.remote.model.OnboardFormData
import com.brirotec.app.data.repository.AccountRepository
import retrofit2.Response

class CustomOnboardingUseCase(private val accountRepo: AccountRepository) {
    suspend fun getJsonSchemaRef(refUrl: String): Response<JsonRefResponse> = accountRepo.getJsonSchemaRef(refUrl)

    suspend fun getAgentOnboardForms(): Response<OnboardFormData> = accountRepo.getAgentOnboardForms()

    suspend fun postCustomOnboardForm(
        formId: Int,
        sessionId: String,
        body: OnboardFormAnswers
    ): Response<Any> = accountRepo.postCustomOnboardForm(formId,sessionId,body)
}
