/*
 * Declares the Retrofit endpoints for the signed-in agent's account: profile, bank data, emergency
 * contact, onboarding documents, address, consents, payslips and custom onboarding forms. Retrofit
 * supplies the implementation, so each suspend method makes one HTTP call when awaited. Where a
 * method returns Response, the status and body come back without an exception on non-2xx codes.
 * Most write methods need a session_id query string from the caller, while no read method takes
 * one. Nothing here holds state between calls.
 */
package com.brirotec.app.data.remote.domain

import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.AccountBody
import com.brirotec.app.data.remote.model.AccountDetailBody
import com.brirotec.app.data.remote.model.AccountDetailResponse
import com.brirotec.app.data.remote.model.AdditionalDataBody
import com.brirotec.app.data.remote.model.Address
import com.brirotec.app.data.remote.model.AgentAddressBody
import com.brirotec.app.data.remote.model.AgentOnboard
import com.brirotec.app.data.remote.model.Bank
import com.brirotec.app.data.remote.model.BankCreateBody
import com.brirotec.app.data.remote.model.BankEditBody
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.ConsentNoticeBody
import com.brirotec.app.data.remote.model.EmergencyContact
import com.brirotec.app.data.remote.model.EmergencyContactBody
import com.brirotec.app.data.remote.model.JsonRefResponse
import com.brirotec.app.data.remote.model.MandatoryDocs
import com.brirotec.app.data.remote.model.MandatoryDocsBody
import com.brirotec.app.data.remote.model.OnboardFormAnswers
import com.brirotec.app.data.remote.model.OnboardFormData
import com.brirotec.app.data.remote.model.OtherData
import com.brirotec.app.data.remote.model.OtherDataBody
import com.brirotec.app.data.remote.model.PaySlipDetailModel
import com.brirotec.app.data.remote.model.PaySlipModel
import com.brirotec.app.data.remote.model.PostWorkRelationBody
import com.brirotec.app.data.remote.model.PrivyRegistrationBody
import com.brirotec.app.data.remote.model.SelfieEnrollBody
import com.brirotec.app.data.remote.model.SelfieProcessing
import com.brirotec.app.data.remote.model.SupportingDoc
import com.brirotec.app.data.remote.model.SupportingDocBody
import com.brirotec.app.data.remote.model.WorkRelation
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface AccountServices {

    /**
     * Parses the detailed account model. getAccountDetailed below sends the identical request and
     * parses the same type.
     */
    @GET("v1/agent/account")
    suspend fun getAgentAccount(): Response<AccountDetailResponse>

    /**
     * Still callable, but the compiler warns at every use and points to v1/agent/account, which
     * getAgentAccount wraps. It parses the older Account model rather than AccountDetailResponse,
     * so moving a caller over also changes the type it receives.
     */
    @Deprecated(
        "this endpoint (v1/account) shouldn't use in future",
        ReplaceWith("v1/agent/account")
    )
    @GET("v1/account")
    suspend fun getAccount(): Response<Account>

    /**
     * Updates personal info by PUT. The session id is non-null, so session_id is always sent, and
     * the updated Account is parsed from the reply.
     */
    @PUT("v1/account")
    suspend fun postUpdatePersonalInfo(
        @Query("session_id") sessionId: String,
        @Body body: AccountBody
    ): Response<Account>

    /**
     * A null sessionId drops the session_id query entirely. A null body makes Retrofit reject the
     * call with an IllegalArgumentException before any request is sent. The reply stays untyped as
     * Any.
     */
    @PUT("v1/account/detailed")
    suspend fun postUpdateAccountDetail(
        @Query("session_id") sessionId: String?,
        @Body body: AccountDetailBody?
    ): Response<Any>

    /**
     * The id is placed into the path, so 42 requests v1/payrolls/42. This fetches one payroll
     * detail, while payslipList pages through the reports.
     */
    @GET("v1/payrolls/{payslipId}")
    suspend fun payslipDetail(
        @Path("payslipId") payslipId: Int
    ): Response<PaySlipDetailModel>



    /**
     * Same request and result type as getAgentAccount.
     */
    @GET("v1/agent/account")
    suspend fun getAccountDetailed(): Response<AccountDetailResponse>

    /**
     * A null search leaves q off the request, while a value such as "abc" sends q=abc.
     */
    @GET("v1/agent/banks")
    suspend fun getBankCode(
        @Query("q") search: String?
    ): Response<BaseResponseData<Bank>>

    /**
     * Edits bank data by PUT without a session id. createBankInfo uses the same path with POST and
     * requires a session id.
     */
    @PUT("v1/account/bank")
    suspend fun updateBankInfo(
        @Body body: BankEditBody
    ): Response<Any>

    @POST("v1/account/bank")
    suspend fun createBankInfo(
        @Query("session_id") sessionId: String,
        @Body body: BankCreateBody
    ): Response<Any>

    /**
     * The same path is read here and written by postEmergencyContact, whose reply is parsed back
     * into EmergencyContact.
     */
    @GET("v1/account/emergency-contact")
    suspend fun getEmergencyContact(): Response<EmergencyContact>

    @POST("v1/account/emergency-contact")
    suspend fun postEmergencyContact(
        @Body body: EmergencyContactBody
    ): Response<EmergencyContact>

    @GET("v1/account/onboard")
    suspend fun getAgentOnboard() : Response<AgentOnboard>

    @GET("v1/account/supporting-doc")
    suspend fun getAdditionalDoc() : Response<SupportingDoc>

    @GET("v1/account/mandatory-docs")
    suspend fun getMandatoryDocs() : Response<MandatoryDocs>

    /**
     * Unlike its neighbours, this returns the body type directly. A non-2xx status is therefore
     * thrown as an HttpException instead of coming back as an unsuccessful Response, and callers
     * must catch it.
     */
    @GET("v1/account/work-relation")
    suspend fun getWorkRelation() : WorkRelation

    @GET("v1/account/other-data")
    suspend fun getOtherData() : Response<OtherData>

    @POST("v1/account/other-data")
    suspend fun postOtherData(
        @Query("session_id") sessionId : String,
        @Body body: OtherDataBody
    ) : Response<Any>

    /**
     * The reply is parsed as SupportingDoc, the same type that getAdditionalDoc reads from this
     * path.
     */
    @POST("v1/account/supporting-doc")
    suspend fun postSupportingDocs(
        @Query("session_id") sessionId: String,
        @Body body: SupportingDocBody
    ) : Response<SupportingDoc>

    /**
     * The reply is parsed as MandatoryDocs, matching getMandatoryDocs on the same path.
     */
    @POST("v1/account/mandatory-docs")
    suspend fun postMandatoryDocs(
        @Query("session_id") sessionId: String,
        @Body body: MandatoryDocsBody
    ) : Response<MandatoryDocs>

    @POST("v1/account/work-relation")
    suspend fun postWorkRelation(
        @Body postWorkRelationBody: PostWorkRelationBody
    ) : Response<Any>

    /**
     * Sends the selfie enrollment body by PUT and parses a SelfieProcessing result.
     */
    @PUT("v1/account/selfie-enroll")
    suspend fun putSelfieEnroll(
        @Body body: SelfieEnrollBody
    ): Response<SelfieProcessing>

    @GET("v1/account/address")
    suspend fun agentAddress() : Response<Address>

    /**
     * Both parameters are nullable and follow the same rules as postUpdateAccountDetail: a null
     * session id omits the query, and a null body is rejected before sending.
     */
    @POST("v1/accounts/address")
    suspend fun postAgentAddress(
        @Query("session_id") sessionId : String?,
        @Body body: AgentAddressBody?
    ) : Response<Any>

    @GET
    suspend fun getJsonSchemaRef(
        @Url url : String
    ): Response<JsonRefResponse>

    /**
     * The consent id is placed into the path, and the ConsentNoticeBody goes in the request body.
     */
    @POST("v1/consent/{consentId}")
    suspend fun postAgreeConsentNotice(
        @Path("consentId") consentId: Int,
        @Body body: ConsentNoticeBody
    ) : Response<Any>

    @PUT("v1/agent/account/additional-data")
    suspend fun putAdditionalData(
        @Query("session_id") sessionId: String,
        @Body body : AdditionalDataBody
    ): Response<Any>

    /**
     * Both paging values are always sent as query parameters, for example skip=20&limit=10.
     */
    @GET("v1/agent/payroll-reports")
    suspend fun payslipList(
        @Query("skip") skip: Int,
        @Query("limit") limit : Int
    ) : Response<BaseResponse<PaySlipModel>>

    /**
     * The reply is a BaseResponse of plain strings.
     */
    @GET("v1/account/banner-tags-recommendation")
    suspend fun getBenefitTagRecommendation() : Response<BaseResponse<String>>

    @POST("v1/privy-registration")
    suspend fun postPrivyRegistration(
        @Query("session_id") sessionId: String,
        @Body body: PrivyRegistrationBody
    ) : Response<Any>

    @GET("v1/agent/onboard-forms")
    suspend fun getAgentOnboardForms(): Response<OnboardFormData>

    /**
     * The form id is placed into the path, so formId 7 posts to v1/agent/onboard-forms/7/submit.
     * The session id and the answers are sent alongside it.
     */
    @POST("v1/agent/onboard-forms/{formId}/submit")
    suspend fun postCustomOnboard(
        @Path("formId") formId: Int,
        @Query("session_id") sessionId: String,
        @Body body: OnboardFormAnswers
    ): Response<Any>
}
