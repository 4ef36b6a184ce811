/*
 * Gives the dashboard one entry point to account data and feature switches, delegating each call
 * unchanged. The suspend methods go to AccountRepository for the account, the consent agreement
 * and the agent onboarding data, so they must be called from a coroutine. The two flag getters
 * read SharedPreferences directly.
 */
package com.brirotec.app.presentation.page.dashboard

import androidx.lifecycle.LiveData
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.AgentOnboard
import com.brirotec.app.data.remote.model.ConsentNoticeBody
import com.brirotec.app.data.remote.model.OnboardFormData
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.repository.AccountRepository
import retrofit2.Response

class DashboardUseCase(private val accountRepository: AccountRepository, private val sharedPreferences: SharedPreferences) {

    suspend fun getAccount(): LiveData<Resource<Account>> = accountRepository.getAccount()

    suspend fun postAgreeConsentNotice(consentId: Int, body: ConsentNoticeBody): Response<Any> = accountRepository.postAgreeConsentNotice(consentId, body)

    /**
     * Reads the stored flag on every call instead of caching it, so a later change to the
     * preference is seen.
     */
    fun getEnableOnboardingProfile() = sharedPreferences.isEnableOnboardingProfile()

    fun getPrivyRegistrationEnable() = sharedPreferences.isEnablePrivyRegistration()

    suspend fun getAgentOnboard(): Response<AgentOnboard> = accountRepository.getAgentOnboard()

    suspend fun getAgentOnboardForms(): Response<OnboardFormData> = accountRepository.getAgentOnboardForms()

}
