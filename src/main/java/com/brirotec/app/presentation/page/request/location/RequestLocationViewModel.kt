/*
 * Backs the location attendance request screen: it loads branch lists and the current branch,
 * uploads photos, builds and submits a check-in or check-out request, and validates the form.
 * Network calls run through RequestLocationUseCase inside viewModelScope, and their outcomes are
 * posted as ResultState values to three LiveData streams that the screen observes. The shared
 * loaderState is switched on before branch loading and submission, and switched off once a result
 * or an exception arrives. Photo upload runs through the file uploader factory and reports only
 * through the caller's callback.
 */
package com.brirotec.app.presentation.page.request.location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.extension.data_type.isCorrectReason
import com.brirotec.app.core.shared.upload.FileUploaderFactory
import com.brirotec.app.core.shared.upload.FileUploaderType
import com.brirotec.app.core.shared.upload.multipart.FileUploadMultipartData
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.Branch
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.data.remote.model.LocationDataBody
import com.brirotec.app.data.remote.model.RequestAttendanceBody
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Status
import java.io.File
import kotlinx.coroutines.launch

class RequestLocationViewModel(
    private val uploadFileUseCase: UploadFileUseCase,
    private val useCase: RequestLocationUseCase
) : BaseViewModel() {

    /**
     * Branch list results are tagged with the caller's requestCode so that the screen can tell
     * which request they answer.
     */
    private val _branches = MutableLiveData<ResultState<List<Branch>?>>()
    val branches = _branches

    private val _updateRequestAttendance = MutableLiveData<ResultState<Any?>>()
    val updateRequestAttendance = _updateRequestAttendance

    /**
     * A Success with null data here comes from an ERROR result whose code is 200.
     */
    private val _currentBranch = MutableLiveData<ResultState<CurrentBranch?>>()
    val currentBranch = _currentBranch

    fun getBranches(requestCode: Int, query: String? = null) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                // Requests branches with a fixed limit of 80 and the optional search query.
                val response = useCase.getBranches(80, query)
                if (response.isSuccessful) {
                    val branches = response.body()?.data
                    _branches.postValue(ResultState.Success(branches, requestCode))
                } else {
                    _branches.postValue(
                        ResultState.Error(
                            requestCode,
                            response.code(),
                            data = response.errorBody()
                        )
                    )
                }
                // The loader is cleared on both response paths, and again in the catch block for
                // thrown failures such as network errors.
                loaderState.value = LoaderState.OnLoading(false)
            } catch (t: Throwable) {
                _branches.postValue(ResultState.Error(requestCode, exception = t))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    fun uploadPhoto(files: Array<File>, multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback) {
        val uploadData = FileUploadMultipartData(uploadFileUseCase, files, multipartUploadFileCallback, null)

        // Selects the multipart uploader first, then hands it the data and starts it; progress and
        // results reach only multipartUploadFileCallback.
        FileUploaderFactory.setFileUploaderType(FileUploaderType.MULTIPART).set(uploadData).start()
    }

    /**
     * Prefers the stored address name and falls back to "lat,long" when that name is null or
     * empty, e.g. lat -6.2 and long 106.8 give "-6.2,106.8"; a null location gives an empty
     * string.
     */
    fun getAddressName(location: Location?) = if (location != null) {
        location.addressName.orEmpty().ifEmpty { "${location.lat},${location.long}" }
    } else {
        ""
    }

    fun submitLocation(
        isCheckIn: Boolean,
        branch: Branch?,
        location: Location?,
        reason: String,
        newBranchName: String,
        files: List<String>
    ) {
        loaderState.value = LoaderState.OnLoading(true)
        val action = if (isCheckIn) {
            "check_in"
        } else {
            "check_out"
        }

        // Without a selected branch, the id is null and the name and location text come from
        // newBranchName and the device location instead.
        val dataBody = LocationDataBody(
            action,
            branch?.branchId,
            branch?.name ?: newBranchName,
            branch?.branchLocation ?: getAddressName(location),
            if (location != null) {
                // Coordinates go longitude first, so lat -6.2 and long 106.8 become [106.8, -6.2].
                listOf(location.long, location.lat)
            } else {
                null
            }
        )

        // The first field is always null here; reason and files are sent alongside the location
        // data.
        val body = RequestAttendanceBody(null, dataBody, reason, files)

        viewModelScope.launch {
            try {
                val response = useCase.postRequestAttendance(body)

                if (response.isSuccessful) {
                    _updateRequestAttendance.postValue(ResultState.Success(response.body()))
                } else {
                    _updateRequestAttendance.postValue(
                        ResultState.Error(
                            errorCode = response.code(),
                            data = response.errorBody()
                        )
                    )
                }
                loaderState.value = LoaderState.OnLoading(false)
            } catch (t: Throwable) {
                _updateRequestAttendance.postValue(ResultState.Error(exception = t))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Unlike the other loaders, this one does not switch the loader on; it only switches it off on
     * SUCCESS or ERROR.
     */
    fun getCurrentBranch(requestCode: Int) {
        viewModelScope.launch {
            try {
                // Requests with a fixed value of 7 and observes the returned LiveData. The catch
                // block covers only failures while obtaining or observing that LiveData, and later
                // failures arrive as Status.ERROR results.
                useCase.getCurrentBranch(7).observeForever { result ->
                    when (result.status) {
                        Status.SUCCESS -> {
                            result.data?.let { data -> _currentBranch.postValue(ResultState.Success(data)) }
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                        Status.ERROR -> {
                            // An error carrying HTTP code 200 is reported as success with no
                            // branch rather than as a failure.
                            if (result.error?.code() == 200) {
                                _currentBranch.postValue(ResultState.Success(null))
                            } else {
                                _currentBranch.postValue(
                                    ResultState.Error(
                                        requestCode,
                                        result.error?.code(),
                                        exception = result.exception
                                    )
                                )
                            }
                            loaderState.value = LoaderState.OnLoading(false)
                        }
                        // Data available during loading is posted early, and the loader is left
                        // untouched.
                        Status.LOADING -> {
                            result.data?.let { data -> _currentBranch.postValue(ResultState.Success(data)) }
                        }
                    }
                }
            } catch (t: Throwable) {
                _currentBranch.postValue(ResultState.Error(requestCode, exception = t))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * With a selected branch, only the reason must pass; otherwise a location with nonzero
     * coordinates, a passing reason and a nonempty new branch name are all required.
     */
    fun isAllFieldValid(
        selectedBranch: Branch?,
        location: Location?,
        newBranchName: String?,
        reason: String
    ) = if (selectedBranch != null) {
        reason.isCorrectReason()
    } else if (location != null && reason.isCorrectReason() && isLatLongValid(location) &&
        !newBranchName.isNullOrEmpty()
    ) {
        true
    } else {
        false
    }

    /**
     * Treats a zero in either coordinate as unset, so lat 0.0 with long 106.8 fails.
     */
    private fun isLatLongValid(latLong: Location?): Boolean = latLong != null && latLong.lat != 0.0 && latLong.long != 0.0
}
