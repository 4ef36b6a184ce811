/*
 * Backs the Privy registration screen by loading account data, holding an upload session id,
 * uploading photos through a multipart uploader and submitting the registration form. The session
 * id is fetched by checkSessionId or getSessionId and then read by both uploadPhoto and
 * submitPrivyRegistration, so it must be fetched before them; otherwise uploads receive null and
 * the submission sends an empty string. Results reach observers through the account and
 * privyRegistration LiveData. The inherited loaderState is set to loading before account and
 * submission requests and cleared when they finish.
 */
package com.brirotec.app.presentation.page.on_boarding.privy.registration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.shared.upload.FileUploaderFactory
import com.brirotec.app.core.shared.upload.FileUploaderType
import com.brirotec.app.core.shared.upload.multipart.FileUploadMultipartData
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.PrivyRegistrationBody
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status

import java.io.File

import kotlin.Pair

import kotlinx.coroutines.launch

class PrivyRegistrationViewModel(
    private val useCase: PrivyRegistrationUseCase,
    private val uploadFileUseCase: UploadFileUseCase
) : BaseViewModel() {
    /**
     * Stays null until getSessionId gets a successful response. It is read when a call is made, so
     * a value that arrives later does not reach uploads or submissions already started.
     */
    private var sessionId: String? = null

    private val _account = MutableLiveData<ResultState<Any?>>()
    val account: LiveData<ResultState<Any?>> get() = _account

    private val _privyRegistration = MutableLiveData<ResultState<Any?>>()
    val privyRegistration: LiveData<ResultState<Any?>> get() = _privyRegistration

    /**
     * requestCode is copied only into error results, so the observer can tell which request
     * failed.
     */
    fun getAccount(requestCode: Int) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                useCase.getAccount().observeForever {
                    // The use case's LiveData may emit several times. A LOADING emission that
                    // carries data is posted as an interim success and leaves the loader on; only
                    // SUCCESS or ERROR turns it off.
                    when (it.status) {
                        Status.SUCCESS -> {
                            _account.postValue(ResultState.Success(it.data))
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                        Status.ERROR -> {
                            _account.postValue(ResultState.Error(requestCode, it.error?.code(), it.exception))
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                        Status.LOADING -> {
                            if (it.data != null) {
                                _account.postValue(ResultState.Success(it.data))
                            }
                        }
                    }
                }
            } catch (throwable: Throwable) {
                // Catches only failures thrown while calling getAccount or registering the
                // observer, not errors reported through later emissions.
                _account.postValue(ResultState.Error(requestCode, exception = throwable))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    fun uploadPhoto(
        files: Array<File>,
        key: Pair<String, String>,
        multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback
    ) {
        // Captures the current sessionId, which is null if no session has been fetched yet.
        val data = FileUploadMultipartData(
            uploadFileUseCase = uploadFileUseCase,
            files = files,
            multipartUploadFileCallback = multipartUploadFileCallback,
            key = key,
            sessionId = sessionId
        )

        // The uploader type is chosen first, then given the data, then started, in that chained
        // order.
        FileUploaderFactory
            .setFileUploaderType(FileUploaderType.MULTIPART)
            .set(data)
            .start()
    }

    fun checkSessionId() {
        // Skips the request once an id is held, so repeated calls cost nothing after the first
        // success.
        if (this.sessionId == null) {
            getSessionId()
        }
    }

    fun getSessionId() {
        viewModelScope.launch {
            try {
                val response = uploadFileUseCase.getSessionId()
                if (response.isSuccessful) {
                    val body = response.body()
                    // A successful response with no body sets sessionId back to null.
                    this@PrivyRegistrationViewModel.sessionId = body?.sessionId
                }
            } catch (throwable: Throwable) {
                // Failures are ignored; sessionId keeps its previous value.
            }
        }
    }

    fun submitPrivyRegistration(privyRegistrationBody: PrivyRegistrationBody) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                // Without a session id, an empty string is sent in its place.
                val response = useCase.submitPrivyRegistration(sessionId.orEmpty(), privyRegistrationBody)
                if (response.isSuccessful) {
                    _privyRegistration.postValue(ResultState.Success(response.body()))
                } else {
                    // An unsuccessful HTTP status is posted as an error carrying the error body
                    // and status code rather than thrown. The loader is cleared on this path as
                    // well as on success.
                    _privyRegistration.postValue(ResultState.Error(data = response.errorBody(), errorCode = response.code()))
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (exception: Throwable) {
                _privyRegistration.postValue(ResultState.Error(exception = exception))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }
}
