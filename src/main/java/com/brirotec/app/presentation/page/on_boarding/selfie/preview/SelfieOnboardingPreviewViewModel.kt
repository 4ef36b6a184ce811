/*
 * Runs the selfie-onboarding preview step. It fetches a session id, uploads the photo through a
 * multipart uploader that carries that id, then enrolls the uploaded image URL under the same id
 * and posts the outcome to LiveData. uploadPhoto and putSelfieEnroll read sessionId at the moment
 * they are called, so calling them before the fetch finishes sends null. The ViewModel also loads
 * the agent account while toggling the loader, and exposes a stored timeout counter.
 */
package com.brirotec.app.presentation.page.on_boarding.selfie.preview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.shared.upload.FileUploaderFactory
import com.brirotec.app.core.shared.upload.FileUploaderType
import com.brirotec.app.core.shared.upload.multipart.FileUploadMultipartData
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.SelfieEnrollBody
import com.brirotec.app.data.remote.model.SelfieProcessing
import com.brirotec.app.data.remote.model.Status

import java.io.File

import kotlinx.coroutines.launch

class SelfieOnboardingPreviewViewModel(
    private val uploadFileUseCase: UploadFileUseCase,
    private val useCase: SelfieOnboardingPreviewUseCase,
) : BaseViewModel() {

    /**
     * Set asynchronously by getSessionId. It stays null if the request fails or throws.
     */
    var sessionId: String? = null
    private val _account = MutableLiveData<ResultState<Account?>>()
    val account get() = _account

    private val _postSelfieEnroll = MutableLiveData<ResultState<SelfieProcessing?>>()
    val postSelfieEnroll get() = _postSelfieEnroll

    fun checkSessionId() {
        // A call made while an earlier fetch is still pending starts another request, because
        // sessionId is assigned only when a response arrives.
        if (sessionId == null) {
            getSessionId()
        }
    }

    // Distinct JVM name so it does not clash with the sessionId property getter
    @JvmName("fetchSessionId")
    fun getSessionId() {
        viewModelScope.launch {
            try {
                uploadFileUseCase.getSessionId().run {
                    if (isSuccessful) {
                        // A successful response with a null body overwrites any earlier id with
                        // null. An unsuccessful response leaves the previous value untouched.
                        sessionId = body()?.sessionId
                    }
                }
            } catch (e: Throwable) {
                // Failures are ignored; the session id simply stays unset
            }
        }
    }

    fun uploadPhoto(
        files: Array<File>,
        key: Pair<String, String>,
        multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback
    ) {
        // sessionId is captured here, so a later change does not reach this upload.
        val fileUploadData = FileUploadMultipartData(uploadFileUseCase, files, multipartUploadFileCallback, key, sessionId)
        val type = FileUploaderType.MULTIPART
        val factory = FileUploaderFactory.setFileUploaderType(type)
        // Progress and the result come back only through multipartUploadFileCallback, never
        // through this ViewModel's LiveData.
        factory.set(fileUploadData).start()
    }

    fun putSelfieEnroll(photoUrl: String) {
        val body = SelfieEnrollBody(
            selfieImageUrl = photoUrl,
            sessionId = sessionId
        )
        viewModelScope.launch {
            try {
                useCase.putSelfieEnroll(body).run {
                    if (isSuccessful) {
                        postSelfieEnroll.postValue(ResultState.Success(body()))
                    } else {
                        // Non-2xx responses become Error carrying the HTTP code and raw error
                        // body.
                        postSelfieEnroll.postValue(ResultState.Error(errorCode = code(), data = errorBody()))
                    }
                }
            } catch (e: Throwable) {
                postSelfieEnroll.postValue(ResultState.Error(exception = e))
            }
        }
    }

    fun getSelfieOnboardTimeout(): Int {
        return useCase.getSelfieOnboardTimeout()
    }

    fun setSelfieOnboardTimeout() {
        // Increments the stored count by one. For example, a stored 2 becomes 3.
        useCase.setSelfieOnboardTimeout(useCase.getSelfieOnboardTimeout() + 1)
    }

    fun getAgentAccount() {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                // Each call registers one more forever-observer, and none is removed here.
                // Statuses other than SUCCESS and ERROR leave the loader showing.
                useCase.getAccount().observeForever {
                    when(it.status) {
                        Status.SUCCESS -> {
                            account.postValue(ResultState.Success(it.data))
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                        Status.ERROR -> {
                            account.postValue(ResultState.Error(errorCode = it.error?.code(), exception = it.exception))
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                        else -> {}
                    }
                }
            } catch (e: Throwable) {
                // Only covers failures while obtaining or observing the source, not errors
                // delivered later as emissions.
                account.postValue(ResultState.Error(exception = e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }
}
