/*
 * Backs a schedule request screen for days without a shift. It validates the reason and document
 * links, uploads photos through a multipart uploader, and submits either a new attendance request
 * or a day-off status for an existing attendance. Both submit paths switch loaderState on, call
 * the use case, and then publish the outcome on updateRequestAttendance. checkPendingLeaves
 * separately reports on isHavePendingLeave whether any pending leave exists for a given date.
 */
package com.brirotec.app.presentation.page.request.schedule.withoutshift

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.extension.data_type.isNullOrDefault
import com.brirotec.app.core.shared.upload.FileUploaderFactory
import com.brirotec.app.core.shared.upload.FileUploaderType
import com.brirotec.app.core.shared.upload.multipart.FileUploadMultipartData
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.AttendanceBody
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.RequestAttendanceBody
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.WorkingType
import com.brirotec.app.presentation.page.history.attendance.AttendanceStatus
import com.brirotec.app.presentation.widget.BrirotecDropdownModel
import kotlinx.coroutines.launch
import java.io.File
import java.util.Calendar
import java.util.Date

class RequestScheduleWithoutShiftViewModel(
  private val requestScheduleUseCase: RequestScheduleWithoutShiftUseCase,
  private val uploadFileUseCase: UploadFileUseCase
) : BaseViewModel() {

  /**
   * Both submitRequest overloads post here, so the value alone does not tell an observer which
   * overload produced it.
   */
  private val _updateRequestAttendance = MutableLiveData<ResultState<Any?>>()
  val updateRequestAttendance: LiveData<ResultState<Any?>> = _updateRequestAttendance

  private val _isHavePendingLeave = MutableLiveData<ResultState<Boolean>>()
  val isHavePendingLeave: LiveData<ResultState<Boolean>> = _isHavePendingLeave

  fun submitRequest(reason: String, files: List<String>, workingType: String? = null) {
    loaderState.value = LoaderState.OnLoading(true)

    // Only today's date, formatted with SIMPLE_DATE from the device clock when the call is made,
    // and workingType are filled; every other attendance field is null.
    val attendanceBody = AttendanceBody(
      null,
      null,
      DateHelper.convertDateToString(Date(), DatePattern.SIMPLE_DATE),
      null,
      workingType,
      null,
      null
    )
    val requestBody = RequestAttendanceBody(
      attendance = attendanceBody,
      location_data = null,
      notes = reason,
      supporting_doc_links = files
    )

    // A non-successful response is not thrown; it becomes an Error carrying the HTTP code and the
    // raw error body. The loader is switched off in both the normal and the catch branch, so it
    // does not stay on after either outcome.
    viewModelScope.launch {
      try {
        val result = requestScheduleUseCase.postRequestAttendance(requestBody)
        if (result.isSuccessful) {
          _updateRequestAttendance.postValue(ResultState.Success(result.body()))
        } else {
          _updateRequestAttendance.postValue(
            ResultState.Error(errorCode = result.code(), data = result.errorBody())
          )
        }
        loaderState.value = LoaderState.OnLoading(false)
      } catch (e: Throwable) {
        _updateRequestAttendance.postValue(ResultState.Error(exception = e))
        loaderState.value = LoaderState.OnLoading(false)
      }
    }
  }

  /**
   * Unlike the overload above, this builds no attendance body. It asks the use case to set the
   * existing attendance identified by attendanceId to DAY_OFF, with the notes and links.
   */
  fun submitRequest(reason: String, files: List<String>, attendanceId: Int) {
    loaderState.value = LoaderState.OnLoading(true)

    viewModelScope.launch {
      try {
        val result = requestScheduleUseCase.postRequestAttendanceStatus(
          supportingDocLinks = files,
          notes = reason,
          attendanceId = attendanceId,
          attendanceStatus = AttendanceStatus.DAY_OFF
        )
        if (result.isSuccessful) {
          _updateRequestAttendance.postValue(ResultState.Success(result.body()))
        } else {
          _updateRequestAttendance.postValue(
            ResultState.Error(errorCode = result.code(), data = result.errorBody())
          )
        }
        loaderState.value = LoaderState.OnLoading(false)
      } catch (e: Throwable) {
        _updateRequestAttendance.postValue(ResultState.Error(exception = e))
        loaderState.value = LoaderState.OnLoading(false)
      }
    }
  }

  fun uploadPhoto(
    files: Array<File>,
    multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback
  ) {
    val uploadFileMultipartData = FileUploadMultipartData(
      uploadFileUseCase,
      files,
      multipartUploadFileCallback,
      null
    )
    // The uploader is configured and started in one chain. Progress and results go to
    // multipartUploadFileCallback, not to any LiveData of this view model.
    FileUploaderFactory
      .setFileUploaderType(FileUploaderType.MULTIPART)
      .set(uploadFileMultipartData)
      .start()
  }

  // Reason must be between 1 and 250 characters long
  fun isCorrectReason(reason: String): Boolean {
    val reasonLength = reason.length
    // The upper bound is exclusive: 250 characters pass and 251 fail, and an empty reason fails.
    return 1 <= reasonLength && reasonLength < 251
  }

  private fun hasAtLeastOnePhoto(files: List<String>) = files.isNotEmpty()

  // A valid reason plus either a photo or an existing attendance id is required
  fun isReadyToSubmit(
    reason: String,
    files: List<String>,
    attendanceId: Int?
  ): Boolean {
    val isCorrectReason = isCorrectReason(reason)
    val isHavePhoto = hasAtLeastOnePhoto(files)

    // An invalid reason returns false before the files are checked. With a valid reason and at
    // least one file, the result is true whatever attendanceId is. With no files, the result rests
    // only on attendanceId.isNullOrDefault(-1); for example, "Sick" with an empty list is accepted
    // only if that check is false for the given id.
    return if (isCorrectReason) {
      if (files.isNotEmpty()) {
        isHavePhoto
      } else {
        attendanceId.isNullOrDefault(-1).not()
      }
    } else {
      isCorrectReason
    }
  }

  fun isAllFieldValid(reason: String, files: List<String>, attendanceId: Int?): Boolean {
    // Delegates unchanged, so both methods give the same answer for the same arguments.
    return isReadyToSubmit(reason, files, attendanceId)
  }

  /**
   * The ids 1 and 2 are fixed by position, and the third field holds each enum constant's
   * toString() value.
   */
  fun getWorkingType() = arrayListOf(
    BrirotecDropdownModel(
      1,
      WorkingType.WORKING_ON_DAY_OFF.title,
      WorkingType.WORKING_ON_DAY_OFF.toString()
    ),
    BrirotecDropdownModel(
      2,
      WorkingType.WORKING_ON_NATIONAL_HOLIDAY.title,
      WorkingType.WORKING_ON_NATIONAL_HOLIDAY.toString()
    )
  )

  /**
   * The default date is evaluated on each call, so omitting the argument queries the current day.
   */
  fun checkPendingLeaves(currentDate: Date = Calendar.getInstance().time) {
    viewModelScope.launch {
      runCatching {
        // postValue is used here while the submit paths assign value directly; posted updates
        // reach observers asynchronously.
        loaderState.postValue(LoaderState.OnLoading(true))
        val parsedDateString = DateHelper.convertDateToString(currentDate, DatePattern.SIMPLE_DATE)
        // Start and end are the same formatted day, so only leaves with status "pending" on that
        // one date are requested.
        requestScheduleUseCase.getAgentLeaves(
          startDate = parsedDateString,
          endDate = parsedDateString,
          status = "pending"
        )
      }.onSuccess { result ->
        loaderState.postValue(LoaderState.OnLoading(false))
        // Any non-empty result counts as a pending leave; the number of entries is not exposed.
        _isHavePendingLeave.postValue(ResultState.Success(result.isNotEmpty()))
      }.onFailure {
        loaderState.postValue(LoaderState.OnLoading(false))
        _isHavePendingLeave.postValue(ResultState.Error(exception = it))
      }
    }
  }
}
