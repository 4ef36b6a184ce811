/*
 * Passes onboarding profile requests straight to AccountRepository without changing inputs or
 * results. The account comes back as LiveData of Resource, which the view model's account closure
 * handles. Each profile section comes back as a raw Retrofit Response, which the detail closure
 * checks for success, body and error code.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.landing

import androidx.lifecycle.LiveData
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.AccountDetailBody
import com.brirotec.app.data.remote.model.Address
import com.brirotec.app.data.remote.model.EmergencyContact
import com.brirotec.app.data.remote.model.MandatoryDocs
import com.brirotec.app.data.remote.model.OtherData
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.SupportingDoc
import com.brirotec.app.data.repository.AccountRepository
import retrofit2.Response

class OnboardingProfileLandingUseCase(private val accountRepo: AccountRepository) {

    suspend fun getAccount() : LiveData<Resource<Account>> {
        return accountRepo.getAccount()
    }

    suspend fun getOtherData(): Response<OtherData> {
        return accountRepo.getOtherData()
    }

    suspend fun getAgentAddress(): Response<Address> {
        return accountRepo.getAgentAddress()
    }

    suspend fun getAdditionalDoc(): Response<SupportingDoc> {
        return accountRepo.getAdditionalDoc()
    }

    suspend fun getMandatoryDocs(): Response<MandatoryDocs> {
        return accountRepo.getMandatoryDocs()
    }

    suspend fun getEmergencyContact(): Response<EmergencyContact> {
        return accountRepo.getEmergencyContact()
    }

    /**
     * Session id and body may be null and are forwarded unchanged. The result is typed Response of
     * Any, so no parsed model comes back from this call.
     */
    suspend fun updateAccountDetail(
        sessionId: String?,
        accountDetailBody: AccountDetailBody?
    ) : Response<Any> = accountRepo.updateAccountDetail(sessionId,accountDetailBody)
}
