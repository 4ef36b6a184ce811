package com.brirotec.app.presentation.page.partner.add

import android.net.Uri
import androidx.core.net.toFile
import androidx.lifecycle.ViewModel
import com.brirotec.app.core.common.Validation
import com.brirotec.app.core.extension.data_type.getValue
import com.brirotec.app.core.extension.data_type.isOptionalPhoneValid
import com.brirotec.app.core.extension.data_type.isPhoneValid
import com.brirotec.app.core.extension.data_type.phoneFormat
import com.brirotec.app.core.extension.data_type.toMultipartFile
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.City
import com.brirotec.app.data.remote.model.District
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.data.remote.model.Province
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.partner.AccountStageResponse
import com.brirotec.app.data.remote.model.partner.AccountStageType
import com.brirotec.app.data.remote.model.partner.toPartnerItemUiModel
import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.data.repository.GeneralRepository
import com.brirotec.app.data.repository.PartnerRepository
import java.net.HttpURLConnection
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container
import retrofit2.HttpException

class AddPartnerViewModel(
    val accountRepository: AccountRepository,
    val generalRepository: GeneralRepository,
    private val partnerRepository: PartnerRepository,
    val uploadFileUseCase: UploadFileUseCase
) : ViewModel(), ContainerHost<AddPartnerState, AddPartnerEffect> {

    override val container: Container<AddPartnerState, AddPartnerEffect> = container(AddPartnerState())

    /**
     * Validation messages are read from state.errorMessages. addErrorMessages must therefore run
     * before this, or every error resolves to whatever the default state holds.
     */
    fun validateForm() = intent {
        val errorNameEmpty = if (state.selected.partnerName.isNullOrEmpty()) {
            state.errorMessages.errorNameEmpty
        } else {
            null
        }

        // The empty check comes before the format check, so a blank phone number reports "empty"
        // rather than "wrong format".
        val errorPhoneNumberEmpty = state.selected.partnerPhone.let { phone ->
            when {
                phone.isNullOrEmpty() -> state.errorMessages.errorPhoneNumberEmpty
                phone.isPhoneValid().not() -> state.errorMessages.errorPhoneNumberWrongFormat
                else -> null
            }
        }

        // The WhatsApp number is optional, so there is no empty check here. isOptionalPhoneValid
        // decides on its own whether a null or blank value passes.
        val errorWhatsappNumberWrongFormat = state.selected.partnerWhatsapp.let { wa ->
            when {
                wa.isOptionalPhoneValid().not() -> state.errorMessages.errorWhatsappNumberWrongFormat
                else -> null
            }
        }

        // A null email skips the check and yields null, and an empty email is also accepted. Only
        // a non-empty string that fails Validation.isEmailValid gives an error.
        val errorEmailWrongFormat = state.selected.partnerEmail?.let { email ->
            when {
                email.isNotEmpty() && Validation.isEmailValid(email).not() -> state.errorMessages.errorEmailWrongFormat
                else -> null
            }
        }

        // isNullOrEmpty covers both outcomes of the checks above. A rule that passes gives null,
        // and an unset message in errorMessages may also be null or empty. Either way that field
        // counts as passing.
        val isNoNullError = errorNameEmpty.isNullOrEmpty()
            .and(errorPhoneNumberEmpty.isNullOrEmpty())
            .and(errorWhatsappNumberWrongFormat.isNullOrEmpty())
            .and(errorEmailWrongFormat.isNullOrEmpty())
        // Submitting does not stop the form-error effect: ShowErrorForm is posted on every
        // validation pass, so after submit() the UI gets a ShowErrorForm whose four messages are
        // all null or empty.
        if (isNoNullError) {
            submit()
        }
        postSideEffect(
            AddPartnerEffect.ShowErrorForm(
                errorNameEmpty,
                errorPhoneNumberEmpty,
                errorWhatsappNumberWrongFormat,
                errorEmailWrongFormat
            )
        )
    }

    fun submit() = intent {
        runCatching {
            // The reduce runs inside runCatching, so the submitting flag is set before the
            // request. Any exception thrown by the repository call resets it to false in
            // onFailure.
            reduce { state.copy(isSubmitting = true, isSubmitSuccess = false) }
            with(state.selected) {
                // The partner's address text is sent as externalId, and partnerLocation is sent as
                // address. partnerStageOther is never sent; only partnerStageName is.
                partnerRepository.agentCreatePartner(
                    externalId = partnerAddress,
                    channelType = partnerChannelType,
                    notes = partnerDescription,
                    districtId = partnerDistrictId,
                    externalName = partnerExternalName,
                    name = partnerName.orEmpty(),
                    email = partnerEmail,
                    picName = partnerPICName,
                    primaryPhoneNumber = partnerPhone.phoneFormat(),
                    // An empty WhatsApp number is sent as null
                    whatsappNumber = partnerWhatsapp.phoneFormat().ifEmpty { null },
                    accountStage = partnerStageName,
                    address = partnerLocation,
                    externalPhotoUrl = partnerPhotoUrl,
                    externalPhotoThumbnailUrl = partnerPhotoThumbnailUrl
                )
            }
        }.onSuccess {
            reduce { state.copy(isSubmitting = false, isSubmitSuccess = true) }
            postSideEffect(AddPartnerEffect.SuccessAddPartner(it.toPartnerItemUiModel()))
        }.onFailure {
            reduce { state.copy(isSubmitting = false, isSubmitSuccess = false) }
            // Only a 400 response is inspected for a "detail" field in the error body. A duplicate
            // PIC phone number gets its own effect, and every other failure falls through to the
            // generic ShowError.
            if (it is HttpException && it.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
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

    fun fetchSessionId(uri: Uri?, thumbnail: String?) = intent {
        runCatching {
            reduce { state.copy(isSessionIdLoading = true, isSessionIdSuccess = false) }
            uploadFileUseCase.getSessionId()
        }.onSuccess { response ->
            if (response.isSuccessful) {
                val sessionId = response.body()?.sessionId
                reduce {
                    val urlSessions = state.urlSessions.toMutableMap()
                    // A missing session id is stored under the key "" (from orEmpty), so repeated
                    // failures of that kind overwrite one another in urlSessions. A null uri is
                    // stored as the string "null".
                    urlSessions[sessionId.orEmpty()] = uri.toString()
                    state.copy(
                        isSessionIdLoading = false,
                        isSessionIdSuccess = true,
                        currentSessionId = sessionId,
                        urlSessions = urlSessions
                    )
                }
                postSideEffect(AddPartnerEffect.SuccessFetchSessionId(sessionId, uri, thumbnail))
            } else {
                reduce { state.copy(isSessionIdLoading = false, isSessionIdSuccess = false) }
                postSideEffect(
                    AddPartnerEffect.ShowError(
                        ResultState.Error(code = response.code(), data = response.errorBody())
                    )
                )
            }
        }.onFailure {
            reduce { state.copy(isSessionIdLoading = false, isSessionIdSuccess = false) }
            postSideEffect(AddPartnerEffect.ShowError(ResultState.Error(exception = it)))
        }
    }

    fun uploadPhoto(sessionId: String, uri: Uri?, thumbnail: String?) = intent {
        runCatching {
            // isPickImage stays true only while the upload is in progress. Every exit path below
            // resets it to false.
            reduce {
                state.copy(
                    isUploadPhotoLoading = true,
                    isUploadPhotoSuccess = false,
                    isPickImage = true
                )
            }
            // The file conversion and upload run on Dispatchers.IO because uri.toFile() and
            // building the multipart body touch the disk. toFile() only accepts file-scheme URIs
            // and throws otherwise, which lands in onFailure.
            withContext(Dispatchers.IO) {
                val file = uri?.toFile()
                // If uri is null, response is null. The onSuccess branch then treats it as a
                // failure and posts ShowError with a null code and a null error body.
                val response = file?.toMultipartFile()?.let {
                    uploadFileUseCase.uploadFile(
                        file = it,
                        sessionId = sessionId.toRequestBody()
                    )
                }
                response
            }
        }.onSuccess { response ->
            if (response?.isSuccessful == true) {
                val responseBody = response.body()
                val url = responseBody?.file?.savedLocation
                reduce {
                    state.copy(
                        isUploadPhotoLoading = false,
                        isUploadPhotoSuccess = true,
                        isPickImage = false
                    )
                }
                postSideEffect(AddPartnerEffect.SuccessUploadPhoto(sessionId, url))
            } else {
                reduce {
                    state.copy(
                        isUploadPhotoLoading = false,
                        isUploadPhotoSuccess = false,
                        isPickImage = false
                    )
                }
                postSideEffect(
                    AddPartnerEffect.ShowError(
                        ResultState.Error(code = response?.code(), data = response?.errorBody())
                    )
                )
            }
        }.onFailure {
            reduce {
                state.copy(
                    isUploadPhotoLoading = false,
                    isUploadPhotoSuccess = false,
                    isPickImage = false
                )
            }
            postSideEffect(AddPartnerEffect.ShowError(ResultState.Error(exception = it)))
        }
    }

    fun fetchProvinces(hintSelectProvince: String) = intent {
        runCatching {
            reduce { state.copy(isProvinceLoading = true, isProvinceSuccess = false) }
            // This fetches the first page only, up to 100 provinces, with an empty query. Any
            // provinces beyond that page are not loaded.
            accountRepository.getProvince("", null, null, 0, 100)
        }.onSuccess { response ->
            if (response.isSuccessful) {
                // The placeholder uses id -1 and the hint text, and it sits before the fetched
                // items. The result is appended to the existing list rather than replacing it, so
                // calling this again repeats the hint and the fetched items.
                val province = Province(-1, hintSelectProvince, "", null, null)
                reduce {
                    state.copy(
                        isProvinceLoading = false,
                        isProvinceSuccess = true,
                        provinces = state.provinces + province + response.body()?.provinces.orEmpty()
                    )
                }
            } else {
                reduce { state.copy(isProvinceLoading = false, isProvinceSuccess = false) }
                postSideEffect(
                    AddPartnerEffect.ShowError(
                        ResultState.Error(code = response.code(), data = response.errorBody())
                    )
                )
            }
        }.onFailure {
            reduce { state.copy(isProvinceLoading = false, isProvinceSuccess = false) }
            postSideEffect(AddPartnerEffect.ShowError(ResultState.Error(exception = it)))
        }
    }

    fun fetchCities(province: Pair<Int, String>? = null, hintSelectCity: String) = intent {
        runCatching {
            reduce { state.copy(isCityLoading = true, isCitySuccess = false) }
            // When province is null, toString() on the null id sends the literal string "null" as
            // provinceId.
            accountRepository.getCities(
                q = "", provinceId = province?.first.toString(),
                page = 0, perPage = 100
            )
        }.onSuccess { response ->
            if (response.isSuccessful) {
                // Like the province list, the new items are appended to state.cities with a -1
                // hint entry first. Old cities from a previous province remain unless something
                // else clears the list.
                val city = City(-1, hintSelectCity, "", null)
                reduce {
                    state.copy(
                        isCityLoading = false,
                        isCitySuccess = true,
                        cities = state.cities + city + response.body()?.cities.orEmpty()
                    )
                }
            } else {
                reduce { state.copy(isCityLoading = false, isCitySuccess = false) }
                postSideEffect(
                    AddPartnerEffect.ShowError(
                        ResultState.Error(code = response.code(), data = response.errorBody())
                    )
                )
            }
        }.onFailure {
            reduce { state.copy(isCityLoading = false, isCitySuccess = false) }
            postSideEffect(AddPartnerEffect.ShowError(ResultState.Error(exception = it)))
        }
    }

    fun fetchDistricts(city: Pair<Int, String>? = null, hintSelectDistrict: String) = intent {
        runCatching {
            reduce { state.copy(isDistrictLoading = true, isDistrictSuccess = false) }
            // A null city sends "null" as cityId. Only the first 100 districts are requested.
            accountRepository.getDistricts(
                q = "",
                cityId = city?.first.toString(),
                page = 0,
                perPage = 100
            )
        }.onSuccess { response ->
            if (response.isSuccessful) {
                // The hint entry uses id -1, and the results are appended to the existing
                // districts, as with the cities.
                val district = District(-1, hintSelectDistrict, "")
                reduce {
                    state.copy(
                        isDistrictLoading = false,
                        isDistrictSuccess = true,
                        districts = state.districts + district + response.body()?.districts.orEmpty()
                    )
                }
            } else {
                reduce { state.copy(isDistrictLoading = false, isDistrictSuccess = false) }
                postSideEffect(
                    AddPartnerEffect.ShowError(
                        ResultState.Error(code = response.code(), data = response.errorBody())
                    )
                )
            }
        }.onFailure {
            reduce { state.copy(isDistrictLoading = false, isDistrictSuccess = false) }
            postSideEffect(AddPartnerEffect.ShowError(ResultState.Error(exception = it)))
        }
    }

    fun fetchStage(q: String? = null, hintSelectStage: String) = intent {
        runCatching {
            reduce { state.copy(isStageLoading = true, isStageSuccess = false) }
            partnerRepository.agentGetStages(q = q)
        }.onSuccess {
            reduce {
                state.copy(
                    isStageLoading = false,
                    isStageSuccess = true,
                    stages = it.data.orEmpty().toMutableList().apply {
                        // Unlike the location lists, stages replace the previous list. The hint
                        // entry, with a null key, is inserted at index 0.
                        add(0, AccountStageResponse(name = hintSelectStage, key = null))
                    }
                )
            }
        }.onFailure {
            reduce { state.copy(isStageLoading = false, isStageSuccess = false) }
            postSideEffect(AddPartnerEffect.ShowError(ResultState.Error(exception = it)))
        }
    }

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

    fun selectPartnerLocation(partnerLocation: Location) = intent {
        reduce {
            state.copy(selected = state.selected.copy(partnerLocation = partnerLocation))
        }
    }

    fun selectPartnerStage(partnerStage: String) = intent {
        reduce { state.copy(selected = state.selected.copy(partnerStageName = partnerStage)) }
    }

    /**
     * The value is stored as partnerExternalName, and submit sends it as externalName.
     */
    fun selectPartnerExternalId(partnerExternalId: String?) = intent {
        reduce { state.copy(selected = state.selected.copy(partnerExternalName = partnerExternalId)) }
    }

    /**
     * This writes the same field as selectPartnerDescription, so whichever of the two runs last
     * wins.
     */
    fun selectedPartnerAdditionalNote(partnerAdditionalNote: String?) = intent {
        reduce { state.copy(selected = state.selected.copy(partnerDescription = partnerAdditionalNote)) }
    }

    fun pickFile() = intent {
        postSideEffect(AddPartnerEffect.PickFile)
    }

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
     * partnerStageOther.
     */
    fun selectPartnerStageOther(partnerStage: String?) = intent {
        reduce {
            state.copy(
                selected = state.selected.copy(
                    partnerStageName = AccountStageType.other,
                    partnerStageOther = partnerStage
                )
            )
        }
    }

    companion object {
        /**
         * This must match exactly the "detail" value the server returns on a 400 for a duplicate
         * PIC phone number.
         */
        private const val PicPhoneNumberDuplicate = "PIC_PHONE_NUMBER_ALREADY_EXISTS"
    }
}
