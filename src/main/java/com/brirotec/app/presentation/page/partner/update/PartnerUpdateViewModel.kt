/*
 * Runs the partner edit screen on Orbit MVI: each public method starts an intent that reduces the
 * shared PartnerUpdateState and posts PartnerUpdateEffect values for the screen to act on. Field
 * edits reach the state through transformer intents, and validateForm checks the collected fields
 * before submit sends them to PartnerRepository. The province, city, district and stage lookups
 * each hand the reducer their fetched data plus a locally built hint entry. A photo upload takes
 * two calls: fetchSessionId first, whose success effect returns the session id with the uri and
 * thumbnail, then uploadPhoto with those values. Failures become ShowError effects wrapping
 * ResultState.Error, apart from the duplicate-phone case in submit.
 */
package com.brirotec.app.presentation.page.partner.update

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.brirotec.app.core.common.Validation
import com.brirotec.app.core.extension.data_type.getValue
import com.brirotec.app.core.extension.data_type.isOptionalPhoneValid
import com.brirotec.app.core.extension.data_type.isPhoneValid
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.data.remote.model.Province
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.data.repository.GeneralRepository
import com.brirotec.app.data.repository.PartnerRepository
import com.brirotec.app.presentation.page.partner.add.AddPartnerSelected
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import retrofit2.HttpException

/**
 * uploadFileUseCase is internal, not private, so code in the same module, such as the upload
 * transformer that receives this view model, can reach it.
 */
class PartnerUpdateViewModel(
    private val accountRepository: AccountRepository,
    private val generalRepository: GeneralRepository,
    private val partnerRepository: PartnerRepository,
    internal val uploadFileUseCase: UploadFileUseCase
) : ViewModel(), ContainerHost<PartnerUpdateState, PartnerUpdateEffect> {
    /**
     * Every intent below reads and reduces this one container, which starts from a default
     * PartnerUpdateState.
     */
    override val container = container<PartnerUpdateState, PartnerUpdateEffect>(
        PartnerUpdateState()
    )

    /**
     * Checks the current state.selected values rather than taking field values as arguments, so
     * the select methods must have run first for their edits to count.
     */
    fun validateForm(partnerId: Int) {
        intent {
            // The error texts come from state.errorMessages, so what the screen shows depends on
            // what was stored there before validation.
            val partnerName = if (state.selected.partnerName.isNullOrEmpty()) {
                state.errorMessages.errorNameEmpty
            } else {
                null
            }
            val phone = state.selected.partnerPhone
            // An empty phone gets the "empty" message; only a non-empty phone is checked for
            // format.
            val partnerPhone = when {
                phone.isNullOrEmpty() -> state.errorMessages.errorPhoneNumberEmpty
                !phone.isPhoneValid() -> state.errorMessages.errorPhoneNumberWrongFormat
                else -> null
            }
            // WhatsApp is checked with the optional-phone rule, unlike the main phone, which must
            // be present.
            val partnerWhatsappError =
                if (state.selected.partnerWhatsapp.isOptionalPhoneValid()) {
                    null
                } else {
                    state.errorMessages.errorWhatsappNumberWrongFormat
                }
            val email = state.selected.partnerEmail
            // Email is optional: null or empty passes, and only a non-empty value must pass
            // Validation.isEmailValid.
            val partnerEmailError =
                if (!email.isNullOrEmpty() && !Validation.isEmailValid(email)) {
                    state.errorMessages.errorEmailWrongFormat
                } else {
                    null
                }
            // Only when all four checks produced no message does the update go out.
            if (partnerName.isNullOrEmpty() &&
                partnerPhone.isNullOrEmpty() &&
                partnerWhatsappError.isNullOrEmpty() &&
                partnerEmailError.isNullOrEmpty()
            ) {
                // submit launches its own intent and does not suspend here, so the ShowErrorForm
                // effect below is posted without waiting for the update result.
                submit(partnerId)
            }
            // Posted whether or not validation passed; on a valid form all four arguments are
            // null.
            postSideEffect(
                PartnerUpdateEffect.ShowErrorForm(
                    partnerName,
                    partnerPhone,
                    partnerWhatsappError,
                    partnerEmailError
                )
            )
        }
    }

    /**
     * The update request sends state.selected after the first reducer has run. Success here means
     * only that requestUpdatePartner returned without throwing.
     */
    fun submit(partnerId: Int) {
        intent {
            runCatching {
                // Runs inside runCatching, so an exception from this reducer also takes the
                // onFailure branch.
                reduce(PartnerUpdateViewModelSubmitClosure1x1x1)
                partnerRepository.requestUpdatePartner(partnerId, state.selected)
            }.fold(
                onSuccess = {
                    reduce(PartnerUpdateViewModelSubmitClosure1x2x1)
                    postSideEffect(PartnerUpdateEffect.SuccessUpdatePartner)
                },
                onFailure = { throwable ->
                    reduce(PartnerUpdateViewModelSubmitClosure1x3x1)
                    if (throwable is HttpException && throwable.code() == 400) {
                        // Only an HTTP 400 has its error body read; the value getValue returns
                        // under "detail" is compared with the companion constant. Example: a 400
                        // whose detail matches PicPhoneNumberDuplicate yields
                        // DuplicatePhoneNumber, any other 400 or a 500 yields ShowError.
                        val errorDetail = throwable.response()?.errorBody()?.getValue("detail")
                        if (errorDetail == PicPhoneNumberDuplicate) {
                            postSideEffect(PartnerUpdateEffect.DuplicatePhoneNumber)
                        } else {
                            postSideEffect(PartnerUpdateEffect.ShowError(ResultState.Error(exception = throwable)))
                        }
                    } else {
                        postSideEffect(PartnerUpdateEffect.ShowError(ResultState.Error(exception = throwable)))
                    }
                }
            )
        }
    }

    /**
     * First step of a photo upload. uri and thumbnail are not used for the request itself; they
     * are carried through to the success effect so the screen can pass them on to uploadPhoto.
     */
    fun fetchSessionId(uri: Uri?, thumbnail: String?) {
        intent {
            runCatching {
                reduce(PartnerUpdateViewModelFetchSessionIdClosure1x1x1)
                uploadFileUseCase.getSessionId()
            }.fold(
                onSuccess = { response ->
                    if (response.isSuccessful) {
                        // A null body leaves sessionId null, and the success reducer and effect
                        // still receive that null.
                        val sessionId = response.body()?.sessionId
                        reduce(PartnerUpdateViewModelFetchSessionIdClosure1x2x1(uri, sessionId))
                        postSideEffect(
                            PartnerUpdateEffect.SuccessFetchSessionId(
                                sessionId,
                                uri,
                                thumbnail
                            )
                        )
                    } else {
                        reduce(PartnerUpdateViewModelFetchSessionIdClosure1x2x2)
                        postSideEffect(
                            PartnerUpdateEffect.ShowError(
                                ResultState.Error(
                                    errorCode = response.code(),
                                    data = response.errorBody()
                                )
                            )
                        )
                    }
                },
                onFailure = { throwable ->
                    reduce(PartnerUpdateViewModelFetchSessionIdClosure1x3x1)
                    postSideEffect(PartnerUpdateEffect.ShowError(ResultState.Error(exception = throwable)))
                }
            )
        }
    }

    /**
     * Second step of the upload; sessionId is the value delivered by SuccessFetchSessionId. The
     * transformer also receives this view model.
     */
    fun uploadPhoto(sessionId: String, uri: Uri?, thumbnail: String?) {
        intent(transformer = PartnerUpdateViewModelUploadPhotoClosure(uri, this, sessionId, thumbnail))
    }

    /**
     * hintSelectProvince is the text for the hint entry added alongside the fetched list; the
     * request itself always uses the same fixed arguments.
     */
    fun fetchProvinces(hintSelectProvince: String) {
        intent {
            runCatching {
                reduce(PartnerUpdateViewModelFetchProvincesClosure1x1x1)
                accountRepository.getProvince("", null, null, 0, 100)
            }.fold(
                onSuccess = { result ->
                    if (result.isSuccessful) {
                        // Built locally with id -1, so it cannot be mistaken for an entry from the
                        // response; the reducer gets it together with the raw response.
                        val defaultProvince = Province(-1, hintSelectProvince, "", null, null)
                        reduce(PartnerUpdateViewModelFetchProvincesClosure1x2x1(defaultProvince, result))
                    } else {
                        reduce(PartnerUpdateViewModelFetchProvincesClosure1x2x2)
                        postSideEffect(
                            PartnerUpdateEffect.ShowError(
                                ResultState.Error(
                                    errorCode = result.code(),
                                    data = result.errorBody()
                                )
                            )
                        )
                    }
                },
                onFailure = { throwable ->
                    reduce(PartnerUpdateViewModelFetchProvincesClosure1x3x1)
                    postSideEffect(PartnerUpdateEffect.ShowError(ResultState.Error(exception = throwable)))
                }
            )
        }
    }

    /**
     * Works like fetchProvinces, filtered by provinceId; the caller supplies the id of the
     * province chosen in the state.
     */
    fun fetchCities(provinceId: Int, hintSelectCity: String) {
        intent {
            runCatching {
                reduce(PartnerUpdateViewModelFetchCitiesClosure1x1x1)
                accountRepository.getCity(provinceId, "", null, null, 0, 100)
            }.fold(
                onSuccess = { result ->
                    if (result.isSuccessful) {
                        // Same id -1 convention as the default province, here carrying the city
                        // hint text.
                        val defaultCity = City(-1, hintSelectCity, null, "", false)
                        reduce(PartnerUpdateViewModelFetchCitiesClosure1x2x1(defaultCity, result))
                    } else {
                        reduce(PartnerUpdateViewModelFetchCitiesClosure1x2x2)
                        postSideEffect(
                            PartnerUpdateEffect.ShowError(
                                ResultState.Error(
                                    errorCode = result.code(),
                                    data = result.errorBody()
                                )
                            )
                        )
                    }
                },
                onFailure = { throwable ->
                    reduce(PartnerUpdateViewModelFetchCitiesClosure1x3x1)
                    postSideEffect(PartnerUpdateEffect.ShowError(ResultState.Error(exception = throwable)))
                }
            )
        }
    }

    /**
     * fetchDistricts returns its data directly, not a Response, so there is no status check:
     * anything that does not throw counts as success.
     */
    fun fetchDistricts(cityId: Int, hintSelectDistrict: String) {
        intent {
            runCatching {
                reduce(PartnerUpdateViewModelFetchDistrictsClosure1x1x1)
                generalRepository.fetchDistricts(cityId)
            }.fold(
                onSuccess = { districts ->
                    val defaultDistrict = Pair(-1, hintSelectDistrict)
                    reduce(PartnerUpdateViewModelFetchDistrictsClosure1x2x1(defaultDistrict, districts))
                },
                onFailure = { throwable ->
                    reduce(PartnerUpdateViewModelFetchDistrictsClosure1x3x1)
                    postSideEffect(PartnerUpdateEffect.ShowError(ResultState.Error(exception = throwable)))
                }
            )
        }
    }

    /**
     * selectedStage is the stage already stored for the partner; q is forwarded to agentGetStages
     * unchanged.
     */
    fun fetchStage(
        q: String? = null,
        hintSelectStage: String,
        selectedStage: String?
    ) {
        intent {
            runCatching {
                reduce(PartnerUpdateViewModelFetchStageClosure1x1x1)
                partnerRepository.agentGetStages(q)
            }.fold(
                onSuccess = { stagesResponse ->
                    val stages =
                        stagesResponse.data.map { stageItem ->
                            stageItem.stage
                        }
                    // A selected stage missing from the fetched list has to be added back
                    val shouldAddSelectedStage = !(selectedStage.isNullOrEmpty() ||
                        stages.contains(selectedStage))
                    reduce(
                        PartnerUpdateViewModelFetchStageClosure1x2x1(
                            hintSelectStage,
                            stages,
                            shouldAddSelectedStage,
                            selectedStage
                        )
                    )
                    if (shouldAddSelectedStage) {
                        // Only posted when the stored stage was missing from the fetched list,
                        // with that same stage text.
                        postSideEffect(
                            PartnerUpdateEffect.UpdatePartnerStage(
                                selectedStage
                            )
                        )
                    }
                },
                onFailure = { throwable ->
                    reduce(PartnerUpdateViewModelFetchStageClosure1x3x1)
                    postSideEffect(PartnerUpdateEffect.ShowError(ResultState.Error(exception = throwable)))
                }
            )
        }
    }

    /**
     * Takes no arguments; the statuses come from inside the transformer rather than from a
     * repository call here.
     */
    fun fetchStatus() {
        intent(transformer = PartnerUpdateViewModelFetchStatusClosure())
    }

    /**
     * Each select, reset and set method from here on just wraps its argument in its own
     * transformer and starts it as an intent; any state change happens inside that transformer.
     */
    fun selectPartnerName(partnerName: String?) {
        intent(transformer = PartnerUpdateViewModelSelectPartnerNameClosure(partnerName))
    }

    fun selectPartnerDescription(partnerDescription: String?) {
        intent(transformer = PartnerUpdateViewModelSelectPartnerDescriptionClosure(partnerDescription))
    }

    fun selectPartnerChannelType(partnerChannelType: String?) {
        intent(transformer = PartnerUpdateViewModelSelectPartnerChannelTypeClosure(partnerChannelType))
    }

    fun selectPartnerPICName(partnerPICName: String?) {
        intent(transformer = PartnerUpdateViewModelSelectPartnerPICNameClosure(partnerPICName))
    }

    fun selectPartnerPhone(partnerPhone: String?) {
        intent(transformer = PartnerUpdateViewModelSelectPartnerPhoneClosure(partnerPhone))
    }

    fun selectPartnerWhatsapp(partnerWhatsapp: String?) {
        intent(transformer = PartnerUpdateViewModelSelectPartnerWhatsappClosure(partnerWhatsapp))
    }

    fun selectPartnerEmail(partnerEmail: String?) {
        intent(transformer = PartnerUpdateViewModelSelectPartnerEmailClosure(partnerEmail))
    }

    fun selectPartnerAddress(partnerAddress: String?) {
        intent(transformer = PartnerUpdateViewModelSelectPartnerAddressClosure(partnerAddress))
    }

    /**
     * Takes a non-null Location, unlike the text setters, which accept null.
     */
    fun selectPartnerLocation(partnerLocation: Location) {
        intent(transformer = PartnerUpdateViewModelSelectPartnerLocationClosure(partnerLocation))
    }

    fun selectPartnerExternalId(partnerExternalId: String?) {
        intent(transformer = PartnerUpdateViewModelSelectPartnerExternalIdClosure(partnerExternalId))
    }

    /**
     * Province, city and district selections arrive as Pair(id, name), matching the pairs the
     * lookups provide.
     */
    fun selectProvince(province: Pair<Int, String>) {
        intent(transformer = PartnerUpdateViewModelSelectProvinceClosure(province))
    }

    fun selectCity(city: Pair<Int, String>) {
        intent(transformer = PartnerUpdateViewModelSelectCityClosure(city))
    }

    fun selectPartnerDistrict(partnerDistrict: Pair<Int, String>) {
        intent(transformer = PartnerUpdateViewModelSelectPartnerDistrictClosure(partnerDistrict))
    }

    fun selectPartnerStatus(partnerStatus: PartnerItemUiModel.PartnerStatus) {
        intent(transformer = PartnerUpdateViewModelSelectPartnerStatusClosure(partnerStatus))
    }

    /**
     * Each reset takes no arguments; the transformer alone decides what the cleared value is.
     */
    fun resetProvince() {
        intent(transformer = PartnerUpdateViewModelResetProvinceClosure())
    }

    fun resetCity() {
        intent(transformer = PartnerUpdateViewModelResetCityClosure())
    }

    fun resetPartnerDistrict() {
        intent(transformer = PartnerUpdateViewModelResetPartnerDistrictClosure())
    }

    fun resetStage() {
        intent(transformer = PartnerUpdateViewModelResetStageClosure())
    }

    fun resetStatus() {
        intent(transformer = PartnerUpdateViewModelResetStatusClosure())
    }

    /**
     * The main stage setter requires a non-null value, while the "other" variant below accepts
     * null.
     */
    fun selectPartnerStage(partnerStage: String) {
        intent(transformer = PartnerUpdateViewModelSelectPartnerStageClosure(partnerStage))
    }

    fun selectPartnerStageOther(partnerStage: String?) {
        intent(transformer = PartnerUpdateViewModelSelectPartnerStageOtherClosure(partnerStage))
    }

    fun pickFile() {
        intent(transformer = PartnerUpdateViewModelPickFileClosure())
    }

    /**
     * The five texts come in the order validateForm checks: name empty, phone empty, phone format,
     * WhatsApp format, email format.
     */
    fun addErrorMessages(
        errorNameEmpty: String,
        errorPhoneNumberEmpty: String,
        errorPhoneNumberWrongFormat: String,
        errorWhatsappNumberWrongFormat: String,
        errorEmailWrongFormat: String
    ) {
        intent(
            transformer = PartnerUpdateViewModelAddErrorMessagesClosure(
                errorNameEmpty,
                errorPhoneNumberEmpty,
                errorPhoneNumberWrongFormat,
                errorWhatsappNumberWrongFormat,
                errorEmailWrongFormat
            )
        )
    }

    /**
     * Takes the partner's existing selection, which submit later sends from state.selected.
     */
    fun setPreviousSelectedData(
        selected: AddPartnerSelected
    ) {
        intent(transformer = PartnerUpdateViewModelSetPreviousSelectedDataClosure(selected))
    }

    /**
     * selected may be null here, unlike setPreviousSelectedData, so the transformer must accept no
     * selection.
     */
    fun onBackPressed(
        selected: AddPartnerSelected?
    ) {
        intent(transformer = PartnerUpdateViewModelOnBackPressedClosure(selected))
    }

    companion object {
        /**
         * Compared with the "detail" value of a 400 response body in submit's failure branch.
         */
        private const val PicPhoneNumberDuplicate = "PIC_PHONE_NUMBER_ALREADY_EXISTS"
    }
}
