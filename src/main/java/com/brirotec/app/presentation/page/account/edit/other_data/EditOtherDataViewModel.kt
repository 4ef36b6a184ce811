/*
 * Backs the screen that edits an account's other data: it loads the current values, builds the
 * vaccine-dose and phone-type choices, uploads photos, sends updates and loads the registration
 * detail from the employment-contract use case. Each network call runs in viewModelScope, turns
 * the shared loaderState on and then off, and posts a ResultState to its own LiveData. The
 * sessionId field is filled by getSessionId and read by uploadPhoto and updateOtherData, so
 * checkSessionId should run before those two. isChangeData compares the loaded OtherData with a
 * new OtherDataBody so the screen can tell whether anything was edited.
 */
package com.brirotec.app.presentation.page.account.edit.other_data

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.extension.data_type.AccountVaccine
import com.brirotec.app.core.extension.data_type.PhoneOS
import com.brirotec.app.core.shared.upload.FileUploaderFactory
import com.brirotec.app.core.shared.upload.FileUploaderType
import com.brirotec.app.core.shared.upload.multipart.FileUploadMultipartData
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.OtherData
import com.brirotec.app.data.remote.model.OtherDataBody
import com.brirotec.app.data.remote.model.PrivyRegistrationDetail
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.page.account.employment_contract.EmploymentContractUseCase
import com.brirotec.app.presentation.widget.BrirotecDropdownModel
import com.brirotec.app.presentation.widget.BrirotecRadioModel

import java.io.File
import java.util.Locale

import kotlinx.coroutines.launch

class EditOtherDataViewModel(
    private val employmentContractUseCase: EmploymentContractUseCase,
    private val editOtherDataUseCase: EditOtherDataUseCase,
    private val uploadFileUseCase: UploadFileUseCase
) : BaseViewModel() {

    /**
     * Stays null until a getSessionId call succeeds; uploadPhoto passes it on as null, while
     * updateOtherData sends an empty string in its place.
     */
    private var sessionId: String? = null

    private val _otherData = MutableLiveData<ResultState<OtherData?>>()
    val otherData: LiveData<ResultState<OtherData?>>
        get() = _otherData

    fun loadOtherData() {
        loaderState.value = LoaderState.OnLoading(true)
        // viewModelScope runs on the main dispatcher, so the loaderState writes inside the
        // coroutine also happen on the main thread.
        viewModelScope.launch {
            try {
                val response = editOtherDataUseCase.getOtherData()
                if (response.isSuccessful) {
                    _otherData.postValue(ResultState.Success(data = response.body()))
                } else {
                    // The raw error body is passed as data so an observer can read the server's
                    // message alongside the HTTP code.
                    _otherData.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (e: Throwable) {
                // Any thrown failure, such as a network error, becomes an Error that carries the
                // exception, and the loader is still switched off.
                _otherData.postValue(ResultState.Error(exception = e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Values are the upper-case names lowercased, so "DOSE_1" becomes "dose_1"; ids 0 to 3 follow
     * list order, and titles come from the AccountVaccine string resources.
     */
    fun getVaccineDose(context: Context): ArrayList<BrirotecDropdownModel> {
        return arrayListOf(
            BrirotecDropdownModel(
                id = 0,
                title = context.getString(AccountVaccine.NOT_VACCINATED.nameRes),
                value = "NOT_VACCINATED".lowercase(Locale.getDefault())
            ),
            BrirotecDropdownModel(
                id = 1,
                title = context.getString(AccountVaccine.DOSE_1.nameRes),
                value = "DOSE_1".lowercase(Locale.getDefault())
            ),
            BrirotecDropdownModel(
                id = 2,
                title = context.getString(AccountVaccine.DOSE_2.nameRes),
                value = "DOSE_2".lowercase(Locale.getDefault())
            ),
            BrirotecDropdownModel(
                id = 3,
                title = context.getString(AccountVaccine.BOOSTER.nameRes),
                value = "BOOSTER".lowercase(Locale.getDefault())
            ),
        )
    }

    /**
     * Gives two radio options whose values are "android" and "i_os", with labels from the PhoneOS
     * resources.
     */
    fun getPhoneType(context: Context): ArrayList<BrirotecRadioModel> {
        return arrayListOf(
            BrirotecRadioModel(
                context.getString(PhoneOS.ANDROID.nameRes),
                value = "ANDROID".lowercase(Locale.getDefault())
            ),
            BrirotecRadioModel(
                context.getString(PhoneOS.I_OS.nameRes),
                value = "I_OS".lowercase(Locale.getDefault())
            ),
        )
    }

    fun uploadPhoto(files: Array<File>, multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback) {
        // Results and progress go to the given callback, not to any LiveData here; the sessionId
        // used is whatever is held when this is called.
        FileUploaderFactory.setFileUploaderType(FileUploaderType.MULTIPART)
            .set(FileUploadMultipartData(uploadFileUseCase, files, multipartUploadFileCallback, null, sessionId))
            .start()
    }

    fun checkSessionId() {
        // Fetches only when no id is held yet, so calls after a success do nothing, but a call
        // made while a fetch is still running starts another one.
        if (sessionId == null) getSessionId()
    }

    fun getSessionId() {
        viewModelScope.launch {
            try {
                val response = uploadFileUseCase.getSessionId()
                // A failed response or exception leaves sessionId unchanged and reports nothing,
                // so the caller cannot see that no session was obtained.
                if (response.isSuccessful) sessionId = response.body()?.sessionId
            } catch (e: Throwable) {
            }
        }
    }

    private val _updateOtherData = MutableLiveData<ResultState<Any?>>()
    val updateOtherData: LiveData<ResultState<Any?>>
        get() = _updateOtherData

    fun updateOtherData(
        otherDataBody: OtherDataBody
    ) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                // With no session held, orEmpty sends "" as the session argument.
                val response = editOtherDataUseCase.updateOtherData(sessionId.orEmpty(),otherDataBody)
                if (response.isSuccessful) {
                    _updateOtherData.postValue(ResultState.Success(data = response.body()))
                } else {
                    _updateOtherData.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (e: Throwable) {
                _updateOtherData.postValue(ResultState.Error(exception = e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Returns true as soon as any pair differs; body flags are strings turned into Booleans, where
     * "true" in any case gives true, any other text gives false and null stays null. If data is
     * null, every left side is null, so any non-null body field makes this true; for example,
     * body.phone_type "android" against a null data gives true.
     */
    fun isChangeData(
        data: OtherData?,
        body: OtherDataBody
    ): Boolean = data?.phone_type != body.phone_type ||
            data?.hasBpjsOfHealth != body.has_bpjs_of_health?.toBoolean() ||
            data?.hasBpjsOfHealthOnSampingan != body.want_to_continue_old_bpjs_on_sampingan?.toBoolean() ||
            data?.hasBpjsOfEmployment != body.has_bpjs_of_employment?.toBoolean() || data?.wantToContinueOldBpjsOnSampingan != body.want_to_continue_old_bpjs_on_sampingan?.toBoolean()
            || data?.privyId != body.privy_id || data?.vaccineStatus != body.vaccine_status || data?.vaccineProofImageUrl != body.vaccine_proof_image_url

    /**
     * Answers synchronously from the use case, with no network call or loader change here.
     */
    fun getPrivyRegistrationEnable(): Boolean = editOtherDataUseCase.getPrivyRegistrationEnable()

    private val _privyRegistrationDetail = MutableLiveData<ResultState<PrivyRegistrationDetail?>>()
    val privyRegistrationDetail: LiveData<ResultState<PrivyRegistrationDetail?>>
        get() = _privyRegistrationDetail

    fun loadPrivyRegistrationDetail() {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response = employmentContractUseCase.getPrivyRegistrationDetail()
                if (response.isSuccessful) {
                    _privyRegistrationDetail.postValue(ResultState.Success(data = response.body()))
                } else {
                    // Unlike the other loaders, this error carries only the HTTP code and no error
                    // body.
                    _privyRegistrationDetail.postValue(ResultState.Error(errorCode = response.code(), exception = null))
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (e: Throwable) {
                _privyRegistrationDetail.postValue(ResultState.Error(exception = e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }
}
