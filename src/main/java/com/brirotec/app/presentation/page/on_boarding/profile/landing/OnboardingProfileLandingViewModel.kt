/*
 * Drives the onboarding profile flow. It loads the account, fetches an upload session id, uploads
 * photos through a multipart uploader, builds the pager of onboarding sections, and merges every
 * section's form data into one AccountDetailBody that is submitted in a single request. The
 * session id stored by getSessionId is shared state that uploadPhoto and updateOtherData read
 * later, so checkSessionId has to complete before either of them or they send null. Results reach
 * the UI through LiveData streams and through the loaderState inherited from BaseViewModel, which
 * is switched on before a remote call.
 */
package com.brirotec.app.presentation.page.on_boarding.profile.landing

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.extension.data_type.toNullIfEmpty
import com.brirotec.app.core.shared.upload.FileUploaderFactory
import com.brirotec.app.core.shared.upload.FileUploaderType
import com.brirotec.app.core.shared.upload.multipart.FileUploadMultipartData
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.AccountDetailBody
import com.brirotec.app.data.remote.model.AccountOnboardingBody
import com.brirotec.app.data.remote.model.AgentAddressBody
import com.brirotec.app.data.remote.model.BankAccountBody
import com.brirotec.app.data.remote.model.EmergencyContactBody
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.MandatoryDocsBody
import com.brirotec.app.data.remote.model.OtherDataBody
import com.brirotec.app.data.remote.model.OtherInformationBody
import com.brirotec.app.data.remote.model.Pager
import com.brirotec.app.data.remote.model.PersonalInformationBody
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.SupportingDocBody
import com.brirotec.app.data.remote.model.WorkRelationBody
import com.brirotec.shared.drivers.model.PaymentInformationBody
import com.brirotec.app.presentation.page.on_boarding.profile.address.OnboardingAddressFragment
import com.brirotec.app.presentation.page.on_boarding.profile.emergency_contact.OnboardingEmergencyContactFragment
import com.brirotec.app.presentation.page.on_boarding.profile.other_information.OnboardingOtherInformationFragment
import com.brirotec.app.presentation.page.on_boarding.profile.payment_information.OnboardingPaymentInformationFragment
import com.brirotec.app.presentation.page.on_boarding.profile.personal_information.OnboardingPersonalInformationFragment
import com.brirotec.app.presentation.page.on_boarding.profile.selfie_instruction.OnboardingSelfieInstructionFragment
import java.io.File
import kotlinx.coroutines.launch

/**
 * The use case serves account reads and the final submission. The upload use case serves the
 * session id and file uploads, and analytics records page load and submit events.
 */
class OnboardingProfileLandingViewModel(internal val useCase: OnboardingProfileLandingUseCase, private val uploadFileUseCase: UploadFileUseCase, private val analytics: OnboardingProfileLandingAnalytics) : BaseViewModel() {

    /**
     * This is internal rather than private, so other code in the same module can post to it, while
     * observers only get the read-only account below.
     */
    internal val _account = MutableLiveData<ResultState<Account?>>()
    val account: LiveData<ResultState<Account?>> = _account

    internal val _dataAgent = MutableLiveData<ResultState<Any?>>()
    val dataAgent: LiveData<ResultState<Any?>> = _dataAgent

    /**
     * Holds the outcome of updateOtherData. On success it carries the response body. On an HTTP
     * error it carries the status code and error body, and on an exception it carries the
     * exception.
     */
    private val _updateDetailProfile = MutableLiveData<ResultState<Any?>>()
    val updateDetailProfile: LiveData<ResultState<Any?>> = _updateDetailProfile

    /**
     * This is true only while the pager sits on its final page. It is recalculated by
     * checkLastPage.
     */
    private val _isLastPage = MutableLiveData<Boolean>()
    val isLastPage: LiveData<Boolean> = _isLastPage

    /**
     * Stays null until getSessionId gets a successful response. It is read at call time by
     * uploadPhoto and updateOtherData.
     */
    private var sessionId:String? = null

    /**
     * The loader is switched on before the coroutine starts. The LiveData returned by the use case
     * is observed forever by a closure that receives this view model and the requestCode. Only the
     * failure path below switches the loader off here.
     */
    fun getAccount(requestCode: Int) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val data = useCase.getAccount()
                data.observeForever(OnboardingProfileLandingViewModelGetAccountClosure1x1(this@OnboardingProfileLandingViewModel, requestCode))
            } catch (ex: Throwable) {
                _account.postValue(ResultState.Error(requestCode, exception = ex))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Uploads run through the multipart uploader. The current sessionId is captured into the
     * upload data at this moment, so an upload started before getSessionId finishes carries null.
     */
    fun uploadPhoto(
        files:Array<File>,
        key:Pair<String, String>,
        multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback,
    ){
        val data = FileUploadMultipartData(
            uploadFileUseCase,
            files,
            multipartUploadFileCallback,
            key,
            sessionId
        )
        FileUploaderFactory.setFileUploaderType(FileUploaderType.MULTIPART)
            .set(data)
            .start()
    }

    /**
     * Only fetches when no id is stored yet. A second call made before the first fetch returns
     * will launch another fetch.
     */
    fun checkSessionId(){
        if (sessionId == null) getSessionId()
    }

    /**
     * On a non-successful response or on any exception, sessionId keeps its previous value. A
     * successful response with no body sets it to null.
     */
    fun getSessionId(){
        viewModelScope.launch {
            try {
                val response = uploadFileUseCase.getSessionId()

                if(response.isSuccessful){
                    sessionId = response.body()?.sessionId
                }
            }catch (ex:Throwable){

            }
        }
    }

    /**
     * The loader is switched on here. The work itself runs in a closure given the menu and this
     * view model.
     */
    fun getDetail(menu: String?) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch(block = OnboardingProfileLandingViewModelGetDetailClosure(menu, this))
    }

    /**
     * The first five pages are identical in both branches. When isKemitraan is true, the
     * other-information page is left out, giving five pages instead of six. Each call builds new
     * fragment instances, and the titles come from string resources in the given context.
     */
    fun generatePage(context: Context, isKemitraan:Boolean): List<Pager> {

        return if(isKemitraan)
            listOf(
                Pager(context.getString(R.string.account_payment_information), OnboardingPaymentInformationFragment()),
                Pager(context.getString(R.string.account_text_selfie), OnboardingSelfieInstructionFragment()),
                Pager(context.getString(R.string.account_user_information), OnboardingPersonalInformationFragment()),
                Pager(context.getString(R.string.account_address_information), OnboardingAddressFragment()),
                Pager(context.getString(R.string.account_emergency_contact_information), OnboardingEmergencyContactFragment()),
            )
        else
        listOf(
            Pager(context.getString(R.string.account_payment_information), OnboardingPaymentInformationFragment()),
            Pager(context.getString(R.string.account_text_selfie), OnboardingSelfieInstructionFragment()),
            Pager(context.getString(R.string.account_user_information), OnboardingPersonalInformationFragment()),
            Pager(context.getString(R.string.account_address_information), OnboardingAddressFragment()),
            Pager(context.getString(R.string.account_emergency_contact_information), OnboardingEmergencyContactFragment()),
            Pager(context.getString(R.string.account_others_information), OnboardingOtherInformationFragment()),
        )
    }

    /**
     * The body is sent together with the stored sessionId, which is null if checkSessionId never
     * completed.
     */
    fun updateOtherData(
        accountDetailBody: AccountDetailBody
    ) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response = useCase.updateAccountDetail(sessionId, accountDetailBody)
                if (response.isSuccessful) {
                    _updateDetailProfile.postValue(ResultState.Success(response.body()))
                } else {
                    _updateDetailProfile.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                }
                // The submit event is tracked for both successful and unsuccessful HTTP responses,
                // using the status code. It is not tracked when the call throws.
                analytics.trackEventSubmitOnboarding(getAccount(), response.code())
                // This is set through value rather than postValue. That works because
                // viewModelScope runs on the main dispatcher.
                loaderState.value = LoaderState.OnLoading(false)
            } catch (ex: Throwable) {
                _updateDetailProfile.postValue(ResultState.Error(exception = ex))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Builds the request by mapping fields from the section bodies. Fields do not always come from
     * the section their name suggests: the mother's name and the BPJS data come from payment
     * information, and the passbook image comes from personal information. Any null section simply
     * yields null fields.
     */
    fun generateAccountDetailBody(
        paymentInformationBody: PaymentInformationBody?,
        photoProfileUrl:String?,
        personalInformationBody: PersonalInformationBody?,
        addressBody: AgentAddressBody?,
        emergencyContactBody: EmergencyContactBody?,
        otherInformationBody: OtherInformationBody?
    ): AccountDetailBody {
        val body = AccountDetailBody(
            agentUpdate = AccountOnboardingBody(
                biological_mother_name = paymentInformationBody?.biologicalMotherName,
                birth_place = personalInformationBody?.birthPlace,
                blood_type = otherInformationBody?.bloodType,
                citizenship_image_url = personalInformationBody?.citizenshipImageUrl,
                citizenship_number = personalInformationBody?.citizenshipNumber,
                date_of_birth = personalInformationBody?.birthDay,
                gender = personalInformationBody?.gender,
                marital_status = personalInformationBody?.maritalStatus,
                religion = personalInformationBody?.religion,
                selfie_image_url = photoProfileUrl?.toNullIfEmpty
            ),
            address = AgentAddressBody(
                agent_id = addressBody?.agent_id,
                city_id = addressBody?.city_id,
                province_id = addressBody?.province_id,
                zip_code = addressBody?.zip_code?.toNullIfEmpty,
                address = addressBody?.address?.toNullIfEmpty,
                domicile_document_url = addressBody?.domicile_document_url?.toNullIfEmpty
            ),
            workRelationBody = WorkRelationBody(
                addressBody?.agent_id,
                null,
                null,
                null,
                null,
                personalInformationBody?.position,
                null,
                null
            ),
            bank = BankAccountBody(
                bank_name = paymentInformationBody?.bankName.orEmpty(),
                account_number = paymentInformationBody?.accountNumber.orEmpty(),
                bank_account_owner = paymentInformationBody?.bankAccountOwner.orEmpty(),
                bank_details = paymentInformationBody?.bankDetails?.toNullIfEmpty,
                bank_code_id = paymentInformationBody?.bankCodeId,
                passbook_image_url = personalInformationBody?.passbookImageUrl?.toNullIfEmpty,
                KycStatus = paymentInformationBody?.kycStatus?.toNullIfEmpty
            ),

            mandatoryDocs = MandatoryDocsBody(
                agentId = addressBody?.agent_id,
                taxIdNumber = otherInformationBody?.taxIdNumber,
                taxCardImageUrl = otherInformationBody?.taxCardImageUrl?.toNullIfEmpty,
                bpjsOfEmploymentNumber = paymentInformationBody?.bpjsEmploymentNumber?.toNullIfEmpty,
                bpjsOfEmploymentImageUrl = paymentInformationBody?.bpjsEmploymentImageUrl?.toNullIfEmpty,
                bpjsOfHealthNumber = paymentInformationBody?.bpjsHealthNumber?.toNullIfEmpty,
                bpjsOfHealthImageUrl = paymentInformationBody?.bpjsHealthImageUrl?.toNullIfEmpty,
                familyCardNumber = otherInformationBody?.familyCardNumber?.toNullIfEmpty,
                familyCardImageUrl = otherInformationBody?.familyCardImageUrl?.toNullIfEmpty,
                nonTaxableIncomeStatus = otherInformationBody?.nonTaxableIncomeStatus?.toNullIfEmpty
            ),
            supportingDoc = SupportingDocBody(
                addressBody?.agent_id,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            ),
            otherData = OtherDataBody(
                agent_id = addressBody?.agent_id,
                phone_type = personalInformationBody?.phoneType,
                has_bpjs_of_health = paymentInformationBody?.has_bpjs_of_health?.toNullIfEmpty,
                has_bpjs_of_employment = paymentInformationBody?.has_bpjs_of_employment?.toNullIfEmpty,
                privy_id = personalInformationBody?.privyId,
                want_to_continue_old_bpjs_on_sampingan = paymentInformationBody?.want_to_continue_old_bpjs_on_sampingan?.toNullIfEmpty,
                want_to_be_registered_with_bpjs_of_health_on_sampingan = paymentInformationBody?.want_to_be_registered_with_bpjs_of_health_on_sampingan?.toNullIfEmpty,
                vaccine_status = personalInformationBody?.vaccineStatus,
                vaccine_proof_image_url = personalInformationBody?.vaccineProofImageUrl
            ),
            emergencyContact = emergencyContactBody
        )

        return body
    }

    fun trackPageLoaded() {
        analytics.trackEventPageLoaded(getAccount())
    }

    /**
     * The check is true only when the index is the last zero-based position. For example, with
     * totalPage 5, index 4 gives true and index 3 gives false. With totalPage 0 the target is -1,
     * so a non-negative index never matches.
     */
    fun checkLastPage(currentIndex:Int, totalPage:Int){
        _isLastPage.value = currentIndex == totalPage - 1
    }
}
