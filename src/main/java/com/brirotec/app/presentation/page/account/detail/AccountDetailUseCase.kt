/*
 * Delegates every account query unchanged to the supplied AccountRepository, so all behaviour
 * lives there. The account arrives as LiveData of Resource, the work relation as a plain value,
 * and the other five results as raw Retrofit Responses.
 */
package com.brirotec.app.presentation.page.account.detail

import androidx.lifecycle.LiveData

import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.Address
import com.brirotec.app.data.remote.model.EmergencyContact
import com.brirotec.app.data.remote.model.MandatoryDocs
import com.brirotec.app.data.remote.model.OtherData
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.SupportingDoc
import com.brirotec.app.data.remote.model.WorkRelation
import com.brirotec.app.data.repository.AccountRepository

import retrofit2.Response

class AccountDetailUseCase(
  private val accountRepo: AccountRepository
) {
    suspend fun getAccount(): LiveData<Resource<Account>> = accountRepo.getAccount()

    /**
     * The Response is passed through unchecked, so a non-2xx reply returns normally with a null
     * body and callers must test isSuccessful.
     */
    suspend fun getAgentAddress(): Response<Address> = accountRepo.getAgentAddress()

    suspend fun getOtherData(): Response<OtherData> = accountRepo.getOtherData()

    suspend fun getAdditionalDoc(): Response<SupportingDoc> = accountRepo.getAdditionalDoc()

    suspend fun getMandatoryDocs(): Response<MandatoryDocs> = accountRepo.getMandatoryDocs()

    suspend fun getEmergencyContact(): Response<EmergencyContact> = accountRepo.getEmergencyContact()

    suspend fun getWorkRelation(): WorkRelation = accountRepo.getWorkRelation()
}
