/*
 * Holds the state behind a schedule request form: loading shifts and shift patterns, sending the
 * request, uploading supporting files and checking the form. Each network method runs in
 * viewModelScope inside runCatching and posts one of three results to its LiveData: Success with
 * the response body, Error with the error body and HTTP code, or Error with the thrown exception.
 * getShifts and submitRequest also switch the inherited loaderState on before the call and off
 * after it; getNextShiftBranch leaves loaderState alone. The screen is expected to use
 * isAllFieldValid and isSwappedAgentValid before calling submitRequest with links to files already
 * uploaded through uploadPhoto.
 */
package com.brirotec.app.presentation.page.request.schedule

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.DatePattern
import com.brirotec.app.core.extension.data_type.setEndOfDay
import com.brirotec.app.core.extension.data_type.setStartOfDay
import com.brirotec.app.core.shared.upload.FileUploaderFactory
import com.brirotec.app.core.shared.upload.FileUploaderType
import com.brirotec.app.core.shared.upload.multipart.FileUploadMultipartData
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.AttendanceBody
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.BranchNextShift
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.RequestAttendanceBody
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Selection
import com.brirotec.app.data.remote.model.ShiftPattern
import com.brirotec.app.data.remote.model.WorkingType
import com.brirotec.app.presentation.widget.BrirotecDropdownModel
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

class RequestScheduleViewModel(
    private val requestScheduleUseCase: RequestScheduleUseCase,
    private val uploadFileUseCase: UploadFileUseCase
) : BaseViewModel() {
    /**
     * Success can carry a null value, because it wraps the response body as returned.
     */
    private val _shifts = MutableLiveData<ResultState<BaseResponse<BranchNextShift>?>>()
    val shifts: LiveData<ResultState<BaseResponse<BranchNextShift>?>>
        get() = _shifts
    private val _updateRequestAttendance = MutableLiveData<ResultState<Any?>>()
    val updateRequestAttendance: LiveData<ResultState<Any?>>
        get() = _updateRequestAttendance
    private val _nextShiftPatterns = MutableLiveData<ResultState<BaseResponseData<ShiftPattern>?>>()
    val nextShiftPattern: LiveData<ResultState<BaseResponseData<ShiftPattern>?>>
        get() = _nextShiftPatterns


    /**
     * Returns two options with ids 1 and 2, in that order. Labels come from string resources, and
     * the fixed code strings are passed through unchanged.
     */
    fun getRequestType(context: Context): ArrayList<Selection> {
        val requestScheduleCorrectionSelection =
            context.getString(R.string.title_request_update_schedule_type)
        val additionRequestScheduleSelection =
            context.getString(R.string.title_request_add_schedule_type)
        val requestScheduleCorrection = Selection(
            1, "perubahan_jadwal", requestScheduleCorrectionSelection
        )
        val additionRequestSchedule = Selection(
            2, "penambahan_jadwal", additionRequestScheduleSelection
        )
        return arrayListOf(
            requestScheduleCorrection,
            additionRequestSchedule
        )
    }

    /**
     * Entries 1 and 2 are always present, and entry 3 (swap schedule) is added only when
     * isWithShift is true. Each value is the enum's toString(), which isSwappedAgentValid compares
     * against.
     */
    fun getWorkingType(isWithShift: Boolean): ArrayList<BrirotecDropdownModel> {
        val workingType = arrayListOf<BrirotecDropdownModel>()
        val firstType = BrirotecDropdownModel(
            1,
            WorkingType.WORKING_ON_DAY_OFF.title,
            WorkingType.WORKING_ON_DAY_OFF.toString()
        )
        val secondType = BrirotecDropdownModel(
            2,
            WorkingType.WORKING_ON_NATIONAL_HOLIDAY.title,
            WorkingType.WORKING_ON_NATIONAL_HOLIDAY.toString()
        )
        workingType.add(firstType)
        workingType.add(secondType)
        if (isWithShift) {
            val thirdType = BrirotecDropdownModel(
                3,
                WorkingType.SWAP_SCHEDULE.title,
                WorkingType.SWAP_SCHEDULE.toString()
            )
            workingType.add(thirdType)
        }
        return workingType
    }

    fun getShifts(start: String? = null, end: String? = null, hideDayOff: Boolean = false) {
        // Runs on the caller's thread before the coroutine starts, so the loader shows at once.
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            runCatching {
                // Both calendars start at the current moment. They move to day bounds only when
                // neither start nor end is given, so a single missing bound falls back to "now".
                var formattedStartDate = Calendar.getInstance()
                var formattedEndDate = Calendar.getInstance()
                // Without a given period, fall back to the whole current day
                if (start.isNullOrEmpty() && end.isNullOrEmpty()) {
                    formattedStartDate.setStartOfDay()
                    formattedEndDate.setEndOfDay()
                }

                // The elvis operator replaces only null. A non-null caller string is sent exactly
                // as given.
                val startDate = start
                    ?: DateHelper.convertDateToString(
                        formattedStartDate.time,
                        DatePattern.POST_DATE_TIME
                    )
                val endDate =
                    end ?: DateHelper.convertDateToString(
                        formattedEndDate.time,
                        DatePattern.POST_DATE_TIME
                    )
                requestScheduleUseCase.getBranchShift(startDate, endDate, "period", hideDayOff)
            }.onSuccess {
                // A completed but unsuccessful response is reported as an Error with its code,
                // while a thrown exception goes to onFailure. Both paths turn the loader off.
                if (it.isSuccessful) {
                    _shifts.postValue(ResultState.Success(it.body()))
                } else {
                    _shifts.postValue(ResultState.Error(data = it.errorBody(), errorCode = it.code()))
                }

                loaderState.value = LoaderState.OnLoading(false)
            }.onFailure {
                _shifts.postValue(ResultState.Error(exception = it))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }



    /**
     * The request body is built synchronously before the coroutine launches. Only the network call
     * runs asynchronously.
     */
    fun submitRequest(
        isWithShift: Boolean,
        attendanceId: Int?,
        shiftPatternId: Int,
        reason: String,
        files: List<String>,
        selectedDate: String? = null,
        startDate: String?,
        endDate: String?,
        workingType: String? = null,
        swappedAgentId: String? = null,
        swappedAgentName: String? = null
    ) {
        loaderState.value = LoaderState.OnLoading(true)
        var postBody = if (isWithShift) {
            var dates: List<String>? = null
            // A period is sent when at least one bound exists, and a missing bound becomes an
            // empty string, so the list always has two entries with start first. For example,
            // startDate "S" with a null endDate gives ["S", ""].
            if (startDate != null || endDate != null) {
                dates = listOf(startDate ?: "", endDate ?: "")
            }
            AttendanceBody(
                attendance_id = attendanceId,
                shiftPatternId = shiftPatternId,
                date = selectedDate,
                period = dates,
                workingType = workingType,
                swappedAgentId = swappedAgentId,
                swappedAgentName = swappedAgentName
            )
        } else {
            // Without shifts, the attendance and shift pattern ids and the period are null. The
            // date is always today in SIMPLE_DATE, and selectedDate is ignored.
            AttendanceBody(
                attendance_id = null,
                shiftPatternId = null,
                date = DateHelper.convertDateToString(Date(), DatePattern.SIMPLE_DATE),
                period = null,
                workingType = workingType,
                swappedAgentId = swappedAgentId,
                swappedAgentName = swappedAgentName,
            )
        }

        // location_data is always null here. files are the link strings sent as supporting
        // documents.
        val body = RequestAttendanceBody(
            attendance = postBody,
            location_data = null,
            notes = reason,
            supporting_doc_links = files
        )
        viewModelScope.launch {
            runCatching {
                requestScheduleUseCase.postRequestAttendance(body)
            }.onSuccess {
                if (it.isSuccessful) {
                    _updateRequestAttendance.postValue(ResultState.Success(it.body()))
                } else {
                    _updateRequestAttendance.postValue(
                        ResultState.Error(
                            data = it.errorBody(),
                            errorCode = it.code()
                        )
                    )
                }

                loaderState.value = LoaderState.OnLoading(false)
            }.onFailure {
                _updateRequestAttendance.postValue(ResultState.Error(exception = it))
                loaderState.value = LoaderState.OnLoading(false)
            }
        }
    }

    /**
     * Sends fixed arguments 0, 0 and a fixed filter string, and shows no loader, so callers
     * observe nextShiftPattern only.
     */
    fun getNextShiftBranch() {
        viewModelScope.launch {
            runCatching {
                requestScheduleUseCase.getNextShiftBranch(0, 0, "filter=\u201c-id\u201d")
            }.onSuccess {
                if (it.isSuccessful) {
                    _nextShiftPatterns.postValue(ResultState.Success(it.body()))
                } else {
                    _nextShiftPatterns.postValue(
                        ResultState.Error(
                            data = it.errorBody(),
                            errorCode = it.code()
                        )
                    )
                }
            }.onFailure {
                _nextShiftPatterns.postValue(ResultState.Error(exception = it))
            }
        }
    }

    /**
     * Upload progress and results go to the given callback, not to any LiveData in this class.
     */
    fun uploadPhoto(
        files: Array<File>,
        multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback
    ) {
        val multipartData = FileUploadMultipartData(
            uploadFileUseCase,
            files,
            multipartUploadFileCallback,
            null
        )

        // The uploader type is chosen first, then the multipart data is attached, then the upload
        // starts.
        FileUploaderFactory.setFileUploaderType(FileUploaderType.MULTIPART)
            .set(multipartData)
            .start()
    }

    /**
     * The range is inclusive: an empty reason fails, 250 characters pass and 251 fail.
     */
    fun isCorrectReason(reason: String): Boolean = reason.length in 1..250

    private fun hasAtLeastOnePhoto(photo: List<String>): Boolean = photo.isNotEmpty()

    /**
     * Both dates must be present and strictly ordered, so equal instants return false.
     */
    fun isFilledDateCorrect(startDate: Date?, endDate: Date?): Boolean {
        return if (startDate != null && endDate != null) {
            endDate.time > startDate.time
        } else {
            false
        }
    }

    /**
     * This overload checks only that all three strings are non-null. Empty strings pass.
     */
    fun isFilledDateCorrect(
        selectedDate: String?,
        startDate: String?,
        endDate: String?
    ): Boolean = selectedDate != null && startDate != null && endDate != null

    /**
     * Both isFilledDateCorrect overloads apply only to shift requests: the string fields must be
     * present, and the Date bounds must be strictly increasing. Requests without shifts need only
     * a reason of 1 to 250 characters and at least one file.
     */
    fun isAllFieldValid(
        isWithShift: Boolean,
        reason: String,
        files: List<String>,
        selectedDate: String?,
        startDate: String?,
        endDate: String?,
        start: Date?,
        end: Date?
    ): Boolean {
        val isReasonAndFilePicValid = isReadyToSubmit(reason, files)
        return if (isWithShift) {
            isReasonAndFilePicValid && isFilledDateCorrect(selectedDate, startDate, endDate) && isFilledDateCorrect(start, end)
        } else {
            isReasonAndFilePicValid
        }
    }

    /**
     * Only a swap-schedule working type adds a requirement, namely a non-empty id and name for the
     * swapped agent. The result depends only on workingType and those two fields.
     */
    fun isSwappedAgentValid(
        context: Context,
        requestTypes: String?,
        workingType: String?,
        swappedAgentId: String?,
        swappedAgentName: String?
    ): Boolean {
        if (workingType == WorkingType.SWAP_SCHEDULE.toString()) {
            if (swappedAgentId.isNullOrEmpty() || swappedAgentName.isNullOrEmpty()) return false
        }
        return true
    }

    fun isReadyToSubmit(reason: String, files: List<String>): Boolean {
        return isCorrectReason(reason) && hasAtLeastOnePhoto(files)
    }


    /**
     * Mutates the Calendar it receives, so on return it is set to the end of that day. The
     * returned list holds the start-of-day and end-of-day strings in POST_DATE_TIME format.
     */
    fun getRangeTimes(currentDate: Calendar): List<String> {
        currentDate.setStartOfDay()
        val startFormattedDate: String = DateHelper.convertDateToString(
            currentDate.time, DatePattern.POST_DATE_TIME
        )

        currentDate.setEndOfDay()
        val endFormattedDate = DateHelper.convertDateToString(
            currentDate.time,
            DatePattern.POST_DATE_TIME
        )
        return listOf(startFormattedDate, endFormattedDate)
    }
}
