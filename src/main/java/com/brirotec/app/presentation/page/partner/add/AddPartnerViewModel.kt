/*
 * Backs the add-partner form with an Orbit container. Each intent does one of three things: writes
 * one field into state.selected, loads a picker list (provinces, cities, districts, stages), or
 * runs a network call whose outcome becomes a state reduction plus a side effect for the screen.
 * Validation reads its messages from state, so addErrorMessages must run before validateForm. When
 * every check passes, validateForm starts submit, which sends the partner to the repository and
 * maps a duplicate-phone 400 to its own effect. Photo handling takes two steps: fetchSessionId
 * puts a session id into an effect, and uploadPhoto takes that session id.
 */
package com.brirotec.app.presentation.page.partner.add

import android.net.Uri
import androidx.lifecycle.ViewModel
import com.brirotec.app.core.common.Validation
import com.brirotec.app.core.extension.data_type.getValue
import com.brirotec.app.core.extension.data_type.isOptionalPhoneValid
import com.brirotec.app.core.extension.data_type.isPhoneValid
import com.brirotec.app.core.extension.data_type.phoneFormat
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.data.remote.model.Province
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.partner.AccountStageType
import com.brirotec.app.data.remote.model.partner.toPartnerItemUiModel
import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.data.repository.GeneralRepository
import com.brirotec.app.data.repository.PartnerRepository
import java.net.HttpURLConnection
import kotlin.Pair
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import retrofit2.HttpException

/**
 * Each public method launches one Orbit intent, so its work runs inside the container rather than
 * in the caller.
 */
class AddPartnerViewModel(
    val accountRepository: AccountRepository,
    val generalRepository: GeneralRepository,
    private val partnerRepository: PartnerRepository,
    val uploadFileUseCase: UploadFileUseCase
) : ViewModel(), ContainerHost<AddPartnerState, AddPartnerEffect> {

    /**
     * Starts from a default AddPartnerState; every change in this class goes through reduce, which
     * swaps in a copied state instead of mutating it.
     */
    override val container: Container<AddPartnerState, AddPartnerEffect> = container(AddPartnerState())

    fun validateForm() = intent {
        // A null or empty name maps to the stored empty-name message; any other name passes.
        val errorNameEmpty = if (state.selected.partnerName.isNullOrEmpty()) {
            state.errorMessages.errorNameEmpty
        } else {
            null
        }

        // Emptiness is checked before format, so a missing phone reports the empty message and not
        // the format one; for example, null gives errorPhoneNumberEmpty.
        val errorPhoneNumberEmpty = state.selected.partnerPhone.let { phone ->
            when {
                phone.isNullOrEmpty() -> state.errorMessages.errorPhoneNumberEmpty
                phone.isPhoneValid().not() -> state.errorMessages.errorPhoneNumberWrongFormat
                else -> null
            }
        }

        // WhatsApp has no empty case here; isOptionalPhoneValid alone decides whether there is an
        // error.
        val errorWhatsappNumberWrongFormat = state.selected.partnerWhatsapp.let { wa ->
            when {
                wa.isOptionalPhoneValid().not() -> state.errorMessages.errorWhatsappNumberWrongFormat
                else -> null
            }
        }

        // A null email skips the check through ?.let and an empty one passes, so only non-empty
        // text that fails Validation.isEmailValid yields an error.
        val errorEmailWrongFormat = state.selected.partnerEmail?.let { email ->
            when {
                email.isNotEmpty() && Validation.isEmailValid(email).not() -> state.errorMessages.errorEmailWrongFormat
                else -> null
            }
        }

        // Each error is tested with isNullOrEmpty rather than == null, so a check whose message is
        // empty counts as passing; this is why addErrorMessages must fill the messages first.
        val isNoNullError = errorNameEmpty.isNullOrEmpty()
            .and(errorPhoneNumberEmpty.isNullOrEmpty())
            .and(errorWhatsappNumberWrongFormat.isNullOrEmpty())
            .and(errorEmailWrongFormat.isNullOrEmpty())
        if (isNoNullError) {
            // submit launches its own intent; validation does not wait for its result.
            submit()
        }
        // Posted on both paths, so after a valid form the screen still receives this effect, with
        // all four values null.
        postSideEffect(
            AddPartnerEffect.ShowErrorForm(
                errorNameEmpty,
                errorPhoneNumberEmpty,
                errorWhatsappNumberWrongFormat,
                errorEmailWrongFormat
            )
        )
    }

    /**
     * Reads every request field from state.selected at the moment the intent runs; both phone
     * numbers are normalized through phoneFormat before sending.
     */
    fun submit() = intent {
        runCatching {
            // The reduce runs inside runCatching, so the button's loading flag is set before the
            // request. Any exception thrown by the repository call resets it in onFailure.
            reduce(AddPartnerViewModelSubmitClosure1x1x1)
            with(state.selected) {
                // The "Lainnya" stage is sent as the custom stage name typed for it.
                partnerRepository.agentCreatePartner(
                    address = partnerAddress,
                    channelType = partnerChannelType,
                    description = partnerDescription,
                    districtId = partnerDistrictId,
                    externalId = partnerExternalName,
                    name = partnerName.orEmpty(),
                    picEmail = partnerEmail,
                    picName = partnerPICName,
                    picPhoneNumber = partnerPhone.phoneFormat(),
                    // An empty WhatsApp number is sent as null
                    picWhatsappNumber = partnerWhatsapp.phoneFormat().ifEmpty { null },
                    stage = if (partnerStageName == AccountStageType.other) partnerStageOtherName else partnerStageName,
                    location = partnerLocation,
                    fileUrl = partnerPhotoUrl,
                    thumbnailUrl = partnerPhotoThumbnailUrl
                )
            }
        }.onSuccess {
            // The created partner is mapped to a list item model and handed to the screen in the
            // success effect.
            reduce(AddPartnerViewModelSubmitClosure1x2x1)
            postSideEffect(AddPartnerEffect.SuccessAddPartner(it.toPartnerItemUiModel()))
        }.onFailure {
            // The state is reduced before the error is classified, so every failure path leaves
            // the same state.
            reduce(AddPartnerViewModelSubmitClosure1x3x1)
            // Only a 400 whose error body has a detail equal to PicPhoneNumberDuplicate becomes
            // DuplicatePhoneNumber. A 400 with another or missing detail, any other status, and
            // non-HTTP exceptions all fall back to the generic ShowError.
            if (it is HttpException && it.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                // If response() or errorBody() is null, the safe calls make errorDetail null,
                // which takes the generic branch.
                val errorDetail = it.response()?.errorBody()?.getValue("detail")
                if (errorDetail == PicPhoneNumberDuplicate) {
                    postSideEffect(AddPartnerEffect.DuplicatePhoneNumber)
                } else {
                    postSideEffect(AddPartnerEffect.ShowError(ResultState.Error(exception = it)))
                }
            } else {
                postSideEffect(AddPartnerEffect.ShowError(ResultState.Error(exception = it)))
            }
        }
    }

    /**
     * uri and thumbnail play no part in the request; they are only carried into state and into the
     * success effect, so they travel alongside the session id.
     */
    fun fetchSessionId(uri: Uri?, thumbnail: String?) = intent {
        runCatching {
            reduce(AddPartnerViewModelFetchSessionIdClosure1x1x1)
            // A thrown exception goes to onFailure, while a non-2xx answer arrives in onSuccess
            // and is split by isSuccessful below.
            uploadFileUseCase.getSessionId()
        }.onSuccess { response ->
            if (response.isSuccessful) {
                // sessionId is null when the body is missing, and the effect carries it as is,
                // even though uploadPhoto takes a non-null String.
                val sessionId = response.body()?.sessionId
                reduce(AddPartnerViewModelFetchSessionIdClosure1x2x1(uri, sessionId))
                postSideEffect(AddPartnerEffect.SuccessFetchSessionId(sessionId, uri, thumbnail))
            } else {
                reduce(AddPartnerViewModelFetchSessionIdClosure1x2x2)
                postSideEffect(
                    AddPartnerEffect.ShowError(
                        ResultState.Error(errorCode = response.code(), data = response.errorBody())
                    )
                )
            }
        }.onFailure {
            reduce(AddPartnerViewModelFetchSessionIdClosure1x3x1)
            postSideEffect(AddPartnerEffect.ShowError(ResultState.Error(exception = it)))
        }
    }

    /**
     * Takes the session id delivered by SuccessFetchSessionId; the upload work lives in the
     * transformer object, which receives this view model as an argument.
     */
    fun uploadPhoto(sessionId: String, filePath: Uri?, thumbnail: String?) =
        intent(transformer = AddPartnerViewModelUploadPhotoClosure(filePath, this, sessionId, thumbnail))

    /**
     * Uses the same three-way handling as fetchSessionId: a thrown error, a non-2xx response, or
     * success.
     */
    fun fetchProvinces(hintSelectProvince: String) = intent {
        runCatching {
            reduce(AddPartnerViewModelFetchProvincesClosure1x1x1)
            accountRepository.getProvince("", null, null, 0, 100)
        }.onSuccess { response ->
            if (response.isSuccessful) {
                // The placeholder uses id -1 and the hint text, and it sits before the fetched
                // items; the list replaces the previous one.
                val province = Province(-1, hintSelectProvince, "", null, null)
                reduce(AddPartnerViewModelFetchProvincesClosure1x2x1(province, response))
            } else {
                reduce(AddPartnerViewModelFetchProvincesClosure1x2x2)
                postSideEffect(
                    AddPartnerEffect.ShowError(
                        ResultState.Error(errorCode = response.code(), data = response.errorBody())
                    )
                )
            }
        }.onFailure {
            reduce(AddPartnerViewModelFetchProvincesClosure1x3x1)
            postSideEffect(AddPartnerEffect.ShowError(ResultState.Error(exception = it)))
        }
    }

    /**
     * province defaults to null; the pair and the hint go to the transformer together with this
     * view model, in the same way as fetchDistricts below.
     */
    fun fetchCities(province: Pair<Int, String>? = null, hint: String) =
        intent(transformer = AddPartnerViewModelFetchCitiesClosure(province, this, hint))

    fun fetchDistricts(city: Pair<Int, String>? = null, hint: String) =
        intent(transformer = AddPartnerViewModelFetchDistrictsClosure(city, this, hint))

    /**
     * The result is used without an isSuccessful check, so an error reaches onFailure only when it
     * is thrown as an exception.
     */
    fun fetchStage(q: String? = null, hint: String) = intent {
        runCatching {
            reduce(AddPartnerViewModelFetchStageClosure1x1x1)
            partnerRepository.agentGetStages(q = q)
        }.onSuccess {
            // Stages replace the previous list, with the hint first and "Lainnya" last.
            reduce(AddPartnerViewModelFetchStageClosure1x2x1(hint, it))
        }.onFailure {
            reduce(AddPartnerViewModelFetchStageClosure1x3x1)
            postSideEffect(AddPartnerEffect.ShowError(ResultState.Error(exception = it)))
        }
    }

    /**
     * Each select method copies state.selected with one field replaced, so fields set earlier
     * survive; a null argument is stored as given.
     */
    fun selectPartnerName(partnerName: String?) = intent {
        reduce { state.copy(selected = state.selected.copy(partnerName = partnerName)) }
    }

    fun selectPartnerDescription(partnerDescription: String?) = intent {
        reduce { state.copy(selected = state.selected.copy(partnerDescription = partnerDescription)) }
    }

    fun selectPartnerChannelType(partnerChannelType: String?) = intent {
        reduce { state.copy(selected = state.selected.copy(partnerChannelType = partnerChannelType)) }
    }

    fun selectPartnerPICName(partnerPICName: String?) = intent {
        reduce { state.copy(selected = state.selected.copy(partnerPICName = partnerPICName)) }
    }

    fun selectPartnerPhone(partnerPhone: String?) = intent {
        reduce { state.copy(selected = state.selected.copy(partnerPhone = partnerPhone)) }
    }

    fun selectPartnerWhatsapp(partnerWhatsapp: String?) = intent {
        reduce { state.copy(selected = state.selected.copy(partnerWhatsapp = partnerWhatsapp)) }
    }

    fun selectPartnerEmail(partnerEmail: String?) = intent {
        reduce { state.copy(selected = state.selected.copy(partnerEmail = partnerEmail)) }
    }

    /**
     * Id and name are written in one reduce, so they always change together; submit sends only the
     * id.
     */
    fun selectPartnerDistrict(partnerDistrict: Pair<Int, String>) = intent {
        reduce {
            state.copy(
                selected = state.selected.copy(
                    partnerDistrictId = partnerDistrict.first,
                    partnerDistrictName = partnerDistrict.second
                )
            )
        }
    }

    fun selectPartnerAddress(partnerAddress: String?) = intent {
        reduce { state.copy(selected = state.selected.copy(partnerAddress = partnerAddress)) }
    }

    fun selectPartnerLocation(partnerLocation: Location) =
        intent(transformer = AddPartnerViewModelSelectPartnerLocationClosure(partnerLocation))

    /**
     * partnerStageOtherName is left unchanged here; submit ignores it unless the stage equals
     * AccountStageType.other, so moving away from the other stage needs no cleanup.
     */
    fun selectPartnerStage(partnerStage: String) = intent {
        reduce { state.copy(selected = state.selected.copy(partnerStageName = partnerStage)) }
    }

    /**
     * The value is stored in partnerExternalName, which submit sends as externalId.
     */
    fun selectPartnerExternalId(partnerExternalId: String?) = intent {
        reduce { state.copy(selected = state.selected.copy(partnerExternalName = partnerExternalId)) }
    }

    /**
     * The note has its own field, so it and the description written by selectPartnerDescription
     * are kept apart.
     */
    fun selectedPartnerAdditionalNote(partnerAdditionalNote: String?) = intent {
        reduce { state.copy(selected = state.selected.copy(partnerAdditionalNote = partnerAdditionalNote)) }
    }

    fun pickFile() = intent(transformer = AddPartnerViewModelPickFileClosure())

    /**
     * Must run before validateForm, which reads these five texts from state only; any text left
     * empty would let its check pass.
     */
    fun addErrorMessages(
        errorNameEmpty: String,
        errorPhoneNumberEmpty: String,
        errorPhoneNumberWrongFormat: String,
        errorWhatsappNumberWrongFormat: String,
        errorEmailWrongFormat: String
    ) = intent {
        reduce {
            state.copy(
                errorMessages = state.errorMessages.copy(
                    errorNameEmpty = errorNameEmpty,
                    errorPhoneNumberEmpty = errorPhoneNumberEmpty,
                    errorPhoneNumberWrongFormat = errorPhoneNumberWrongFormat,
                    errorWhatsappNumberWrongFormat = errorWhatsappNumberWrongFormat,
                    errorEmailWrongFormat = errorEmailWrongFormat
                )
            )
        }
    }

    /**
     * This forces the stage to AccountStageType.other and keeps the free text in
     * partnerStageOtherName.
     */
    fun selectPartnerStageOther(partnerStage: String?) = intent {
        reduce {
            state.copy(
                selected = state.selected.copy(
                    partnerStageName = AccountStageType.other,
                    partnerStageOtherName = partnerStage
                )
            )
        }
    }

    companion object {
        /**
         * Compared in submit with the detail field of a 400 error body.
         */
        private const val PicPhoneNumberDuplicate = "PIC_PHONE_NUMBER_ALREADY_EXISTS"
    }
}
