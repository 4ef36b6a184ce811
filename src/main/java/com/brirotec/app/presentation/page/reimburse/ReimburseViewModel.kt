/*
 * Backs the reimbursement form: it checks the amount, reason and photo list, starts multipart
 * photo uploads, and posts the reimbursement request. The post result reaches observers through
 * postReimbursement as a ResultState. The inherited loaderState is switched on before the request
 * and off again once it succeeds, fails or throws.
 */
package com.brirotec.app.presentation.page.reimburse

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
import com.brirotec.app.data.remote.model.ReimbursementPostResponse
import com.brirotec.app.data.remote.model.ReimbursementRequest
import com.brirotec.app.data.remote.model.ResultState

import java.io.File

import kotlinx.coroutines.launch

class ReimburseViewModel(private val uploadFileUseCase: UploadFileUseCase, private val reimburseUseCase: ReimburseUseCase) :
    BaseViewModel() {

    /**
     * Written only by postReimbursement(request) and exposed read-only below, so observers cannot
     * push values.
     */
    private val _postReimbursement: MutableLiveData<ResultState<ReimbursementPostResponse?>> = MutableLiveData()

    val postReimbursement: LiveData<ResultState<ReimbursementPostResponse?>>
        get() = _postReimbursement

    /**
     * Wraps the files and callback in multipart upload data and starts the uploader; progress and
     * outcome reach the caller only through that callback.
     */
    fun uploadPhoto(files: Array<File>, multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback) {
        val fileUploadData = FileUploadMultipartData(
            uploadFileUseCase,
            files,
            multipartUploadFileCallback,
            null
        )
        FileUploaderFactory.setFileUploaderType(FileUploaderType.MULTIPART).set(fileUploadData).start()
    }

    fun postReimbursement(request: ReimbursementRequest) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                val response = reimburseUseCase.postReimbursement(request)
                // A non-2xx reply is not an exception: it becomes an Error with the raw error body
                // and the HTTP code, e.g. 422.
                if (response.isSuccessful) {
                    _postReimbursement.postValue(ResultState.Success(response.body()))
                } else {
                    _postReimbursement.postValue(
                        ResultState.Error(data = response.errorBody(), errorCode = response.code())
                    )
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (e: Throwable) {
                _postReimbursement.postValue(ResultState.Error(exception = e))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    fun isReadyToSubmit(amount: String, reason: String, files: List<String>): Boolean {
        val readyToSubmitAmount = isAmountHasBeenFilled(amount)
        val readyToSubmitReason = isCorrectReason(reason)
        val readyToSubmitPhoto = hasAtLeastOnePhoto(files)

        return readyToSubmitAmount && readyToSubmitReason && readyToSubmitPhoto
    }

    fun getClientId(): String? = reimburseUseCase.getClientId()

    fun getCurrentBranchId(): Int = reimburseUseCase.getCurrentBranchId()

    private fun isAmountHasBeenFilled(amount: String): Boolean {
        // Only the exact text "0" is rejected: "" and "0" fail, while "00" or "0.5" pass.
        return amount.isNotEmpty() && amount != "0"
    }

    fun isCorrectReason(reason: String): Boolean {
        val length = reason.length
        // Counts UTF-16 chars: an empty reason fails, 250 chars pass and 251 fail.
        return length in 1..250
    }

    private fun hasAtLeastOnePhoto(selectedPhotoPath: List<String>): Boolean {
        return selectedPhotoPath.isNotEmpty()
    }
}
