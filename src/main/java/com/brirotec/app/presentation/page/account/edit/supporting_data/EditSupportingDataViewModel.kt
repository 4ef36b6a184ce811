/*
 * Holds the session id and drives saving of supporting documents. Photo uploads are tagged with
 * that session. Call getSessionId or checkSessionId first, because the later upload and post calls
 * read the id at the moment they are made. Save results go out through postData, and progress
 * through the inherited loaderState.
 */
package com.brirotec.app.presentation.page.account.edit.supporting_data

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
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.SupportingDoc
import com.brirotec.app.data.remote.model.SupportingDocBody
import kotlinx.coroutines.launch
import java.io.File

class EditSupportingDataViewModel(
    private val uploadFileUseCase: UploadFileUseCase,
    private val useCase: EditSupportingDataUseCase,
) : BaseViewModel() {

  /**
   * Stays null until a session fetch succeeds with a non-null id in its body.
   */
  private var sessionId: String? = null

  private val _postData = MutableLiveData<ResultState<SupportingDoc?>>()
  val postData: LiveData<ResultState<SupportingDoc?>> = _postData

  fun postSupportingDocs(body: SupportingDocBody) {
    // Set before the coroutine starts, so the loader shows at once on the calling thread.
    loaderState.value = LoaderState.OnLoading(true)
    viewModelScope.launch {
      try {
        val response = useCase.postSupportingDocs(sessionId, body)
        if (response.isSuccessful) {
          _postData.postValue(ResultState.Success(response.body()))
        } else {
          // For a non-2xx reply, the error body and HTTP status code are passed on in place of
          // data.
          _postData.postValue(ResultState.Error(data = response.errorBody(), errorCode = response.code()))
        }
        loaderState.value = LoaderState.OnLoading(false)
      } catch (e: Throwable) {
        // Any thrown error, such as a network failure, is wrapped as an exception result.
        _postData.postValue(ResultState.Error(exception = e))
        loaderState.value = LoaderState.OnLoading(false)
      }
    }
  }

  fun uploadPhoto(files: Array<File>, key: Pair<String, String>, multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback) {
    // Whatever the session id is now, possibly null, travels with this upload.
    val data = FileUploadMultipartData(uploadFileUseCase, files, multipartUploadFileCallback, key, sessionId)

    FileUploaderFactory.setFileUploaderType(FileUploaderType.MULTIPART).set(data).start()
  }

  fun checkSessionId() {
    // Fetches only while no id is held. Once an id is set, later calls do nothing.
    if (sessionId == null) getSessionId()
  }

  fun getSessionId() {
    viewModelScope.launch {
      try {
        val response = uploadFileUseCase.getSessionId()
        if (response.isSuccessful) {
          sessionId = response.body()?.sessionId
        }
      } catch (e: Throwable) {
        // failures are ignored; the session id stays unset
      }
    }

  }

  /**
   * Returns true when any of the nine compared fields differs. With data null, each side reads as
   * null, so the result is true if any of those fields in postData is non-null.
   */
  fun isCheckChangeData(data: SupportingDoc?, postData: SupportingDocBody): Boolean {
    return  data?.typeADrivingLicenseExpirationDate != postData.typeADrivingLicenseExpirationDate ||
            data?.typeADrivingLicenseImageUrl != postData.typeADrivingLicenseImageUrl ||
            data?.typeB1DrivingLicenseExpirationDate != postData.typeB1DrivingLicenseExpirationDate ||
            data?.typeB1DrivingLicenseImageUrl != postData.typeB1DrivingLicenseImageUrl ||
            data?.typeCDrivingLicenseExpirationDate != postData.typeCDrivingLicenseExpirationDate ||
            data?.typeCDrivingLicenseImageUrl != postData.typeCDrivingLicenseImageUrl ||
            data?.policeClearanceCertificateExpirationDate != postData.policeClearanceCertificateExpirationDate ||
            data?.vehicleRegistrationCertificateImageUrl != postData.vehicleRegistrationCertificateImageUrl ||
            data?.curriculumVitaeUrl != postData.curriculumVitaeUrl
  }
}
