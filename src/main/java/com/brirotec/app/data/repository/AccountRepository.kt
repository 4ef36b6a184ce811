/*
 * Wraps the account remote services and the general location service behind suspend functions for
 * profile, bank, payslip, onboarding, document and address data. Most methods forward their
 * arguments unchanged and return the service result. Two methods do more. getAccount pairs an
 * account cached in shared preferences with a network fetch through a NetworkBoundResource and
 * exposes the result as LiveData. getJsonSchemaRef rewrites the const values of a fetched schema
 * reference so that they carry the type the schema declares.
 */
package com.brirotec.app.data.repository

import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.brirotec.app.core.common.NetworkBoundResource
import com.brirotec.app.core.common.Reachability
import com.brirotec.app.core.common.dynamic_view.mapper.UiJsonSchemaMapper
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.domain.AccountServices
import com.brirotec.app.data.remote.domain.GeneralService
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.AccountBody
import com.brirotec.app.data.remote.model.AccountDetailBody
import com.brirotec.app.data.remote.model.AdditionalDataBody
import com.brirotec.app.data.remote.model.AgentAddressBody
import com.brirotec.app.data.remote.model.BankCreateBody
import com.brirotec.app.data.remote.model.BankEditBody
import com.brirotec.app.data.remote.model.ConsentNoticeBody
import com.brirotec.app.data.remote.model.EmergencyContactBody
import com.brirotec.app.data.remote.model.JsonRefItem
import com.brirotec.app.data.remote.model.JsonRefResponse
import com.brirotec.app.data.remote.model.MandatoryDocsBody
import com.brirotec.app.data.remote.model.OnboardFormAnswers
import com.brirotec.app.data.remote.model.OtherDataBody
import com.brirotec.app.data.remote.model.PostWorkRelationBody
import com.brirotec.app.data.remote.model.PrivyRegistrationBody
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.SelfieEnrollBody
import com.brirotec.app.data.remote.model.SupportingDocBody
import retrofit2.Response

class AccountRepository constructor(
        private val accountAPI: AccountServices,
        private val network: Reachability,
        private val sharedPreferences: SharedPreferences,
        private val generalApi: GeneralService
) {

    suspend fun getAccount(): LiveData<Resource<Account>> {
        // The anonymous NetworkBoundResource supplies the hooks for one account load: the cache
        // read, the fetch decision, the remote call, the save and the response mapping. A new
        // instance is built on every call.
        val getAccount = object : NetworkBoundResource<Account, Account>() {
            override suspend fun saveCallResults(items: Account) {
                // Stores the fetched account so that loadFromDb can return it on a later call.
                sharedPreferences.setAccount(items)
            }

            override fun shouldFetch(data: Account?): Boolean {
                // Asks for a fetch whenever a network is available, and also when nothing is
                // cached. Only a device with no network and a cached account skips the fetch.
                return network.hasNetworkAvailable() || data == null
            }

            override suspend fun loadFromDb(): Account? {
                return sharedPreferences.getAccount()
            }

            override suspend fun createCallAsync(): Response<Account> {
                return accountAPI.getAccount()
            }

            override fun offlineMode(): Boolean = network.isOfflineMode()

            override fun processResponse(response: Account): Account {
                // The API model and the cached model are the same Account type, so the response
                // passes through without mapping.
                return response
            }
        }
        return getAccount.build().asLiveData()
    }

    suspend fun getAgentAccount() = accountAPI.getAgentAccount()

    suspend fun getAgentOnboardForms() = accountAPI.getAgentOnboardForms()

    /**
     * query defaults to null and is sent as the search parameter.
     */
    suspend fun getBankCode(query: String? = null, ) = accountAPI.getBankCode(search = query)

    suspend fun createBankInfo(sessionId: String, bankCreateBody: BankCreateBody) = accountAPI.createBankInfo(sessionId, bankCreateBody)

    suspend fun updateBankInfo(bankEditBody: BankEditBody) = accountAPI.updateBankInfo(bankEditBody)

    suspend fun payslipDetail(payslipId: Int) = accountAPI.payslipDetail(payslipId)

    suspend fun payslipList(skip: Int, limit: Int) = accountAPI.payslipList(skip, limit)

    suspend fun postAgreeConsentNotice(consentId: Int, body: ConsentNoticeBody) = accountAPI.postAgreeConsentNotice(consentId, body)

    suspend fun getAgentAddress() = accountAPI.agentAddress()

    suspend fun getProvince(
            q: String?,
            filter: String?,
            sort: String?,
            skip: Int,
            limit: Int
    ) = generalApi.getListProvince(q, filter, sort, skip, limit)

    /**
     * Fetches a schema reference and replaces its oneOf and anyOf item lists on the response body,
     * then returns the same Response. The type is read before either list is replaced. When the
     * body is null, every safe call is skipped and the response is returned untouched.
     */
    suspend fun getJsonSchemaRef(refUrl: String): Response<JsonRefResponse> {
        val res = accountAPI.getJsonSchemaRef(refUrl)
        val type = res.body()?.type
        // A null list stays null, because castingConstValue maps only a non-null list.
        res.body()?.jsonRefOneOf = castingConstValue(res.body()?.jsonRefOneOf, type)
        res.body()?.jsonRefAnyOf = castingConstValue(res.body()?.jsonRefAnyOf, type)
        return res
    }

    // Re-reads each item's "const" from its JSON form and casts it according to the schema type
    private fun castingConstValue(refList: List<JsonRefItem>?, type: String?) =
            refList?.map {
                // Serialising the item with Gson and parsing it back gives the const as a raw
                // JsonElement, whatever Kotlin type it was deserialised into, so castingValue can
                // convert it from the JSON form.
                val castedFromValue = JsonParser.parseString(Gson().toJson(it))
                        .asJsonObject
                        .get("const")
                // Each item is rebuilt rather than changed in place. const falls back to 0 when
                // castingValue returns null, and a null type is passed as an empty string. A null
                // title becomes an empty string, and _sectionTargetRef is copied as it is.
                JsonRefItem(
                        const = UiJsonSchemaMapper.castingValue(castedFromValue, type ?: "") ?: 0,
                        title = it.title ?: "",
                        _sectionTargetRef = it._sectionTargetRef
                )
            }


    suspend fun getCity(
            provinceId: Int?,
            q: String?,
            filter: String?,
            sort: String?,
            skip: Int,
            limit: Int) = generalApi.getListCity(provinceId, q, filter, sort, skip, limit)

    suspend fun getAdditionalDoc() = accountAPI.getAdditionalDoc()

    suspend fun getOtherData() = accountAPI.getOtherData()

    suspend fun getAccountDetail() = accountAPI.getAccountDetailed()

    suspend fun getMandatoryDocs() = accountAPI.getMandatoryDocs()

    suspend fun postMandatoryDocs(sessionId: String, body: MandatoryDocsBody) = accountAPI.postMandatoryDocs(sessionId, body)

    suspend fun postEmergencyContact(body: EmergencyContactBody) = accountAPI.postEmergencyContact(body)

    suspend fun getEmergencyContact() = accountAPI.getEmergencyContact()

    suspend fun updatePersonalInfo(sessionId: String, accountBody: AccountBody) = accountAPI.postUpdatePersonalInfo(sessionId, accountBody)

    suspend fun postSupportingDocs(sessionId: String, body: SupportingDocBody) = accountAPI.postSupportingDocs(sessionId, body)

    suspend fun updateAgentAddress(sessionId: String?, agentAddressBody: AgentAddressBody?) = accountAPI.postAgentAddress(sessionId, agentAddressBody)

    suspend fun updateOtherData(sessionId: String, otherDataBody: OtherDataBody) = accountAPI.postOtherData(sessionId, otherDataBody)

    suspend fun updateAccountDetail(sessionId: String?, accountDetailBody: AccountDetailBody?) = accountAPI.postUpdateAccountDetail(sessionId, accountDetailBody)

    suspend fun putAdditionalData(sessionId: String, body: AdditionalDataBody) = accountAPI.putAdditionalData(sessionId, body)

    suspend fun postCustomOnboardForm(formId:Int, sessionId:String, body : OnboardFormAnswers) = accountAPI.postCustomOnboard(formId, sessionId, body)

    suspend fun privyRegistration(sessionId: String, privyRegistrationBody: PrivyRegistrationBody) = accountAPI.postPrivyRegistration(sessionId, privyRegistrationBody)

    suspend fun getAgentOnboard() = accountAPI.getAgentOnboard()

    suspend fun putSelfieEnroll(body: SelfieEnrollBody) = accountAPI.putSelfieEnroll(body)

    suspend fun getBenefitTagRecommendation() = accountAPI.getBenefitTagRecommendation()

    suspend fun getWorkRelation() = accountAPI.getWorkRelation()

    /**
     * Wraps the signature id in a PostWorkRelationBody, so callers pass only the id.
     */
    suspend fun postWorkRelation(digitalSignatureId: String) = accountAPI.postWorkRelation(PostWorkRelationBody(digitalSignatureId))
}
