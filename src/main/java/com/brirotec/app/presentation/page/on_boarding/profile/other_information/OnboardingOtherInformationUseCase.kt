/*
 * Passes onboarding other-data requests to the account repository.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.other_information

import com.brirotec.app.data.remote.model.OtherData
import com.brirotec.app.data.repository.AccountRepository
import retrofit2.Response

class OnboardingOtherInformationUseCase(private val accountRepository: AccountRepository) {

    /**
     * Returns the raw Retrofit response; callers check for success and a null body.
     */
    suspend fun getOtherData(): Response<OtherData> = accountRepository.getOtherData()
}
