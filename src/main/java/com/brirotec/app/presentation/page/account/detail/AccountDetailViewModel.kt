/*
 * Backs an account detail screen by loading account, menu detail and agent-address data through
 * AccountDetailUseCase and turning parts of the account model into ordered lists of AccountDetail
 * title/value rows. Results reach the view through three LiveData channels: state for account
 * loads, dataAgent for the address call, and getRelations for relation options paired with an
 * emergency contact. Each network call raises the inherited loaderState before starting its
 * coroutine. The select and generate builders make no calls and use the Context only to resolve
 * string resources. getRelations publishes a List<SystemEnum>, the same type
 * generateEmergencyContact takes for its relation labels.
 */
package com.brirotec.app.presentation.page.account.detail

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.common.helper.ResponsePattern
import com.brirotec.app.core.extension.data_type.AccountVaccine
import com.brirotec.app.core.extension.data_type.PhoneOS
import com.brirotec.app.core.extension.data_type.StatusPTKP
import com.brirotec.app.core.extension.data_type.getToDashIfEmpty
import com.brirotec.app.core.extension.data_type.toYesOrNo
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.AccountDetail
import com.brirotec.app.data.remote.model.Address
import com.brirotec.app.data.remote.model.BankAccount
import com.brirotec.app.data.remote.model.EmergencyContact
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.MandatoryDocs
import com.brirotec.app.data.remote.model.OtherData
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.SupportingDoc
import com.brirotec.app.data.remote.model.WidgetView.FILE
import com.brirotec.app.data.remote.model.general.SystemEnum
import com.brirotec.app.data.remote.model.general.SystemEnumModel
import com.brirotec.app.data.remote.model.general.SystemEnumType
import com.brirotec.app.data.remote.model.general.filterByType
import com.brirotec.app.data.remote.model.general.getByValue
import com.brirotec.app.data.remote.model.general.provideFallbackRelations
import com.brirotec.app.data.repository.GeneralRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * The use case serves the account and address calls, generalRepository supplies the relation
 * enums, and dispatcher is used only by fetchRelations.
 */
class AccountDetailViewModel constructor(
    internal val accountDetailUseCase : AccountDetailUseCase,
    private val dispatcher: CoroutineDispatcher,
    private val generalRepository: GeneralRepository,
): BaseViewModel() {

    /**
     * Internal rather than private so that code elsewhere in this module, such as the closures
     * built below, can post to it. The getAccount failure path posts here tagged with its
     * requestCode.
     */
    internal val _data = MutableLiveData<ResultState<Any?>>()
    val state: LiveData<ResultState<Any?>>
        get() = _data

    /**
     * Receives only getAddress results: the body on success, the HTTP code and error body on a
     * non-success response, or the thrown exception.
     */
    internal val _dataAgent = MutableLiveData<ResultState<Any?>>()
    val dataAgent: LiveData<ResultState<Any?>>
        get() = _dataAgent

    /**
     * Raises the loader, asks the use case for the account as LiveData and feeds every emitted
     * value to a closure built with this ViewModel and requestCode. observeForever keeps that
     * observer registered regardless of any lifecycle. The loader is cleared here only when the
     * call or the setup throws, and that error carries requestCode so the view can tell which
     * request failed.
     */
    fun getAccount(requestCode: Int) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try{
                val data = accountDetailUseCase.getAccount()
                val function = AccountDetailViewModelGetAccountClosure1x1(this@AccountDetailViewModel, requestCode)
                data.observeForever{
                    function.invoke(it)
                }
            }catch (t: Throwable){
                _data.postValue(ResultState.Error(requestCode = requestCode,exception = t))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Raises the loader and runs a closure built from the menu id and this ViewModel as the
     * coroutine body. Any publishing of results and clearing of the loader happens inside that
     * closure.
     */
    fun getDetail(menu: String?){
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch(block = AccountDetailViewModelGetDetailClosure(menu, this))
    }

    /**
     * The loader is cleared on both the response path and the exception path. The result goes
     * through postValue while loaderState is set directly, so observers may see the loader turn
     * off before the result arrives.
     */
    fun getAddress() {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response = accountDetailUseCase.getAgentAddress()
                if(response.isSuccessful){
                    _dataAgent.postValue(ResultState.Success(data = response.body()))
                }else{
                    _dataAgent.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (e: Throwable){
                _dataAgent.postValue(ResultState.Error(exception = e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Only bank_information has a builder here, so any other id, including null, yields an empty
     * list.
     */
    fun selectAccountDetail(context: Context, idMenu: String?, account: Account): ArrayList<AccountDetail>{
        return when(idMenu){
            "bank_information" -> generateBankAccount(context, account.bank_account)
            else -> arrayListOf()
        }
    }

    /**
     * Builds four rows, plus a fifth passbook-photo row for anything that is not an e-wallet. For
     * an e-wallet, the second and third titles switch to the e-wallet and phone-number labels, and
     * the list stays at four rows. A null bankAccount counts as not an e-wallet, so it gives five
     * rows with the bank titles, and the payment method value falls back to the hint_bank_required
     * text.
     */
    private fun generateBankAccount(context: Context, bankAccount: BankAccount?): ArrayList<AccountDetail>{
        return arrayListOf(
            AccountDetail(
                title = context.getString(R.string.hint_payment_method),
                value = bankAccount?.paymentChannelTypeString.orEmpty().ifEmpty { context.getString(R.string.hint_bank_required) }
            ),
            AccountDetail(
                title = context.getString(if(bankAccount?.isEWallet == true) R.string.hint_e_wallet else R.string.hint_bank_required),
                value = bankAccount?.bank_name.getToDashIfEmpty()
            ),
            AccountDetail(
                title = context.getString(if(bankAccount?.isEWallet == true) R.string.hint_phone_number else R.string.hint_no_rekening_required),
                value = bankAccount?.account_number.getToDashIfEmpty()
            ),
            AccountDetail(
                title = context.getString(R.string.hint_atas_nama),
                value = bankAccount?.owner_name.getToDashIfEmpty()
            )
        ).also {
            // Passbook photo only applies to bank accounts, not e-wallets
            if(bankAccount?.isEWallet != true)
                it.add(
                    AccountDetail(
                        title = context.getString(R.string.hint_foto_tabungan),
                        value = bankAccount?.passbookImageUrl.getToDashIfEmpty(),
                        viewType = FILE
                    )
                )
        }
    }

    /**
     * Replaces only null fields with a dash through the elvis operator, so an empty string is
     * passed through unchanged.
     */
    fun generateAddress(context: Context, address: Address?): ArrayList<AccountDetail>{
        val data = address
        return arrayListOf(
            AccountDetail(context.getString(R.string.address_text_province), data?.province_name ?: "-"),
            AccountDetail(context.getString(R.string.address_text_city), data?.city_name ?: "-"),
            AccountDetail(context.getString(R.string.district_title), data?.districtName ?: "-"),
            AccountDetail(context.getString(R.string.address_text_domisili_address), data?.address ?: "-"),
        )
    }

    fun generateBenefitAndTax(context: Context, docs: MandatoryDocs?): ArrayList<AccountDetail>{
        val data = docs
        // The status string is uppercased with the default locale and matched against StatusPTKP
        // by exact constant name. The row shows that constant's value rather than the raw string,
        // and a null status stays null.
        val nonTaxableIncomeStatus = data?.nonTaxableIncomeStatus?.let {
            StatusPTKP.valueOf(it.uppercase(Locale.getDefault())).value
        }
        return arrayListOf(
            AccountDetail(context.getString(R.string.mandatory_docs_text_npwp_number), data?.taxIdNumber.getToDashIfEmpty()),
            AccountDetail(context.getString(R.string.mandatory_docs_text_bpjs_tk_number), data?.bpjsOfEmploymentNumber.getToDashIfEmpty()),
            AccountDetail(context.getString(R.string.mandatory_docs_text_bpjs_health_number), data?.bpjsOfHealthNumber.getToDashIfEmpty()),
            AccountDetail(context.getString(R.string.mandatory_docs_text_ptkp_status), nonTaxableIncomeStatus.getToDashIfEmpty()),
        )
    }

    fun generateEmergencyContact(context: Context, contact: EmergencyContact?, relations: List<SystemEnum>) : ArrayList<AccountDetail>{
        val data = contact
        // getByValue looks the stored relation up in the supplied list. A relation with no entry,
        // or with a blank label, shows the raw stored value. A null contact gives an empty string,
        // which then goes through getToDashIfEmpty.
        val label = relations.getByValue(data?.relation)?.labelId
        // Fall back to the raw relation value when no label is known
        val relation = if (label.isNullOrEmpty()) data?.relation ?: "" else label
        return arrayListOf(
            AccountDetail(context.getString(R.string.emergency_contact_name_title), data?.name.getToDashIfEmpty()),
            AccountDetail(context.getString(R.string.emergency_contact_phone_title), data?.phoneNumber.getToDashIfEmpty()),
            AccountDetail(context.getString(R.string.emergency_contact_address_title), data?.address.getToDashIfEmpty()),
            AccountDetail(context.getString(R.string.emergency_contact_relation_title), relation.getToDashIfEmpty())
        )
    }

    fun generateOtherData(context: Context, otherData: OtherData?) : ArrayList<AccountDetail>{
        val data = otherData
        // As with PTKP status, an unrecognised vaccine status makes valueOf throw rather than show
        // a dash; an unrecognised phone type shows a dash.
        val phoneType = data?.phone_type?.let {
            // Compares the phone type with the PhoneOS constant names after uppercasing it with
            // Locale.ROOT, so differences in case are ignored. When nothing matches, the result is
            // null rather than an exception.
            PhoneOS.values().firstOrNull { os -> os.name == it.uppercase(Locale.ROOT) }
                ?.let { os -> context.getString(os.nameRes) }
        }
        val vaccineStatus = data?.vaccineStatus?.let {
            // Shows the localized nameRes string of the matched AccountVaccine constant, not the
            // stored string.
            context.getString(AccountVaccine.valueOf(it.uppercase(Locale.getDefault())).nameRes)
        }
        // Eight rows in a fixed order. The yes/no rows convert only non-null flags, so a missing
        // flag stays null before getToDashIfEmpty. The two image rows are marked FILE.
        return arrayListOf(
            AccountDetail(context.getString(R.string.other_data_phone_type_title), phoneType.getToDashIfEmpty()),
            AccountDetail(context.getString(R.string.other_data_have_bpjs_kes_title), data?.hasBpjsOfHealth?.toYesOrNo(context).getToDashIfEmpty()),
            AccountDetail(context.getString(R.string.other_data_register_bpjs_kes_title), data?.wantToBeRegisteredWithBpjsOfHealthOnSampignan?.toYesOrNo(context).getToDashIfEmpty()),
            AccountDetail(context.getString(R.string.other_data_have_bpjs_tk_title), data?.hasBpjsOfEmployment?.toYesOrNo(context).getToDashIfEmpty()),
            AccountDetail(context.getString(R.string.other_data_cont_bpjs_tk_title), data?.wantToContinueOldBpjsOnSampingan?.toYesOrNo(context).getToDashIfEmpty()),
            AccountDetail(context.getString(R.string.other_data_privy_id_title), data?.privyId.getToDashIfEmpty()),
            AccountDetail(context.getString(R.string.other_data_vaccine_title), vaccineStatus.getToDashIfEmpty()),
            AccountDetail(context.getString(R.string.other_data_vaccine_photo_title), data?.vaccineProofImageUrl.getToDashIfEmpty(),
                viewType = FILE),
        )
    }

    /**
     * Ten rows: a date row and a photo row for each of four documents, then file-only rows for the
     * vehicle registration image and the CV. Each expiry date is reformatted by DateHelper from
     * the SIMPLE_DATE response pattern to the DATE pattern. Only a null date becomes a dash, so an
     * empty string still goes to DateHelper.
     */
    fun generateSupportingDoc(context: Context, supportingDoc: SupportingDoc?) : ArrayList<AccountDetail>{
        val data = supportingDoc
        return arrayListOf(
            AccountDetail(context.getString(R.string.supporting_data_calender_simc_title),
                data?.typeCDrivingLicenseExpirationDate?.let {
                    DateHelper.convertResponseTimeToString(responseTime = it, targetPattern = DatePattern.DATE, responsePattern = ResponsePattern.SIMPLE_DATE)
                } ?: "-"),
            AccountDetail(context.getString(R.string.supporting_data_photo_simc),
                data?.typeCDrivingLicenseImageUrl.getToDashIfEmpty(), viewType = FILE),
            AccountDetail(context.getString(R.string.supporting_data_calender_sima_title),
                data?.typeADrivingLicenseExpirationDate?.let { DateHelper.convertResponseTimeToString(responseTime = it, targetPattern = DatePattern.DATE, responsePattern = ResponsePattern.SIMPLE_DATE) } ?: "-"),
            AccountDetail(context.getString(R.string.supporting_data_photo_sima),
                data?.typeADrivingLicenseImageUrl.getToDashIfEmpty(), viewType = FILE),
            AccountDetail(context.getString(R.string.supporting_data_calender_simb1_title),
                data?.typeB1DrivingLicenseExpirationDate?.let { DateHelper.convertResponseTimeToString(responseTime = it, targetPattern = DatePattern.DATE, responsePattern = ResponsePattern.SIMPLE_DATE) } ?: "-"),
            AccountDetail(context.getString(R.string.supporting_data_photo_simb1),
                data?.typeB1DrivingLicenseImageUrl.getToDashIfEmpty(), viewType = FILE),
            AccountDetail(context.getString(R.string.supporting_data_calender_skck_title),
                data?.policeClearanceCertificateExpirationDate?.let { DateHelper.convertResponseTimeToString(responseTime = it, targetPattern = DatePattern.DATE, responsePattern = ResponsePattern.SIMPLE_DATE)}
                    ?: "-"),
            AccountDetail(context.getString(R.string.supporting_data_photo_skck),
                data?.policeClearanceCertificateImageUrl.getToDashIfEmpty(), viewType = FILE),
            AccountDetail(context.getString(R.string.supporting_data_photo_stnk),
                data?.vehicleRegistrationCertificateImageUrl.getToDashIfEmpty(), viewType = FILE),
            AccountDetail(context.getString(R.string.supporting_data_cv),
                data?.curriculumVitaeUrl.getToDashIfEmpty(), viewType = FILE),
        )
    }
    /** For Relations */
    private val _relations: MutableLiveData<ResultState<Pair<List<SystemEnum>, EmergencyContact?>>> = MutableLiveData()
    /**
     * Exposes _relations read-only. Each success pairs the relation list with the emergency
     * contact that was given to fetchRelations.
     */
    fun getRelations(): LiveData<ResultState<Pair<List<SystemEnum>, EmergencyContact?>>>  {
        return _relations
    }

    /**
     * Runs on the injected dispatcher, so results go out through postValue. runCatching covers
     * only getting the source and converting it with asFlow; collection happens outside it. A
     * LiveData converted with asFlow never completes, so collectLatest keeps this coroutine alive
     * until viewModelScope is cancelled, and each call starts another collector. The error branch
     * runs only when getting the flow failed, because getOrNull is then null and nothing is
     * collected.
     */
    fun fetchRelations(emergencyContact: EmergencyContact?) {
        viewModelScope.launch(dispatcher) {
            val type = SystemEnumType.RELATION
            val result = kotlin.runCatching { generalRepository.getSystemEnums(type).asFlow() }
            result.getOrNull()?.collectLatest(
                AccountDetailViewModelFetchRelationsClosure1x2x1(this@AccountDetailViewModel, type, emergencyContact)
            )
            result.exceptionOrNull()?.let { error ->
                _relations.postValue(ResultState.Error(exception = error))
            }
        }
    }

    internal fun handleSuccessFetchRelations(
        success: Resource<List<SystemEnumModel>>,
        type: SystemEnumType,
        emergencyContact: EmergencyContact?
    ) {
        // A null data list is replaced by provideFallbackRelations. A non-null list is filtered to
        // the requested type and kept even if the filter leaves it empty.
        val list = success.data?.filterByType(type) ?: provideFallbackRelations()
        _relations.postValue(
            ResultState.Success(
                data = Pair(
                    list, emergencyContact
                )
            )
        )
    }

    /**
     * Copies the HTTP code and the error body from the response held in error, along with the
     * exception. Each of these is null when the Resource lacks it.
     */
    internal fun handleErrorFetchRelations(error: Resource<List<SystemEnumModel>>) {
        _relations.postValue(
            ResultState.Error(
                errorCode = error.error?.code(),
                data = error.error?.errorBody(),
                exception = error.exception
            )
        )
    }
}
