/*
 * Passes the preview view model's requests to their sources without changing them. Enrollment and
 * account calls go to AccountRepository. The selfie onboarding timeout count is read from and
 * written to SharedPreferences.
 */
package com.brirotec.app.presentation.page.on_boarding.selfie.preview

import androidx.lifecycle.LiveData

import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.SelfieEnrollBody
import com.brirotec.app.data.remote.model.SelfieProcessing
import com.brirotec.app.data.repository.AccountRepository

import retrofit2.Response

class SelfieOnboardingPreviewUseCase(
    private val accountRepo: AccountRepository,
    private val sharedPreferences: SharedPreferences
) {
    suspend fun putSelfieEnroll(body: SelfieEnrollBody): Response<SelfieProcessing> = accountRepo.putSelfieEnroll(body)
    suspend fun getAccount(): LiveData<Resource<Account>> = accountRepo.getAccount()
    fun getSelfieOnboardTimeout(): Int = sharedPreferences.getSelfieOnboardTimeout()
    /**
     * Stores the given value as it is. The timeout dialog later compares this stored count against
     * 1.
     */
    fun setSelfieOnboardTimeout(attempt: Int) {
        sharedPreferences.setSelfieOnboardTimeout(attempt)
    }
}
