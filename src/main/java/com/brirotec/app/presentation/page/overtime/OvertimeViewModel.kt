/*
 * Backs the overtime request screen. Each network call (available shifts, double overtime status,
 * submission detail, create or update request) sets loaderState to loading, runs in viewModelScope
 * and posts a ResultState to its own LiveData before clearing the loader. Photo upload goes
 * through a multipart uploader and reports through a callback instead of LiveData. The pure
 * validation helpers check single form fields, and isAllFieldValid chains them into one submit
 * check. The hour and minute selection lists for the duration pickers are built here as well.
 */
package com.brirotec.app.presentation.page.overtime

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.R
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.provideDatePatternWithTimeZoneISO
import com.brirotec.app.core.shared.upload.FileUploaderFactory
import com.brirotec.app.core.shared.upload.FileUploaderType
import com.brirotec.app.core.shared.upload.multipart.FileUploadMultipartData
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.AgentRequestBranch
import com.brirotec.app.data.remote.model.AvailableAttendance
import com.brirotec.app.data.remote.model.DoubleOvertimeStatus
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.Selection
import com.brirotec.app.data.remote.model.SubmissionData
import com.brirotec.app.presentation.page.history.HistoryUseCase
import java.io.File
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.launch

class OvertimeViewModel(
    private val overtimeUseCase: OvertimeUseCase,
    private val uploadFileUseCase: UploadFileUseCase,
    private val historyUseCase: HistoryUseCase
) : BaseViewModel() {

    /**
     * Created once per ViewModel instance, so every postAgentRequestBranch call from the same
     * instance, including repeats after an error, sends the same key. updateAgentRequestSubmission
     * does not send it.
     */
    private val idempotencyKey = UUID.randomUUID().toString()


    /**
     * Result of postAgentRequestBranch: Success holds the response body, which may be null, and
     * Error holds either an HTTP code with error body or a thrown exception.
     */
    private val _postAgentRequestBranch = MutableLiveData<ResultState<SubmissionData?>>()
    val postAgentRequestBranch: LiveData<ResultState<SubmissionData?>> = _postAgentRequestBranch
    /**
     * Selects the multipart uploader, gives it the files and callback with a null key, and starts
     * it. Progress and results arrive only through the callback, and loaderState is not touched
     * here.
     */
    fun uploadPhoto(
        files: Array<File>,
        multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback
    ) = FileUploaderFactory.setFileUploaderType(FileUploaderType.MULTIPART)
        .set(
            FileUploadMultipartData(
                uploadFileUseCase = uploadFileUseCase,
                files = files,
                multipartUploadFileCallback = multipartUploadFileCallback,
                key = null
            )
        )
        .start()

    /**
     * Filled by getAvailableShiftOvertime. A successful response with an empty body still arrives
     * as Success with a null list.
     */
    private val _availableAttendance = MutableLiveData<ResultState<List<AvailableAttendance>?>>()
    val availableAttendance: LiveData<ResultState<List<AvailableAttendance>?>> = _availableAttendance

    /**
     * Filled by checkDoubleOvertime, following the same Success and Error pattern as the other
     * results.
     */
    private val _getDoubleOvertimeStatus = MutableLiveData<ResultState<DoubleOvertimeStatus?>>()
    val getDoubleOvertimeStatus: MutableLiveData<ResultState<DoubleOvertimeStatus?>> = _getDoubleOvertimeStatus

    /**
     * Filled by getSubmissionDetail with the detail of one earlier submission.
     */
    private var _historySubmissionDetail = MutableLiveData<ResultState<SubmissionData?>>()
    var historySubmissionDetail: LiveData<ResultState<SubmissionData?>> = _historySubmissionDetail

    /**
     * Filled by updateAgentRequestSubmission.
     */
    private var _updateAgentRequest = MutableLiveData<ResultState<SubmissionData?>>()
    var updateAgentRequest: LiveData<ResultState<SubmissionData?>> = _updateAgentRequest

    /**
     * A 2xx response becomes Success(body), any other status becomes Error(code, errorBody), and a
     * thrown Throwable becomes Error(exception). Because the catch covers every Throwable, the
     * loader is reset on every path. Results use postValue, while the loader uses a direct
     * assignment, which runs on the main thread inside viewModelScope.
     */
    fun getSubmissionDetail(id: Int){
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                historyUseCase.getSubmissionHistoryDetail(id).let { response ->
                    if (response.isSuccessful) {
                        _historySubmissionDetail.postValue(
                            ResultState.Success(
                                response.body()
                            )
                        )
                    } else {
                        _historySubmissionDetail.postValue(
                            ResultState.Error(
                                errorCode = response.code(),
                                data = response.errorBody()
                            )
                        )
                    }
                }
            } catch (t: Throwable) {
                _historySubmissionDetail.postValue(
                    ResultState.Error(
                        exception = t
                    )
                )
            }
            loaderState.value = LoaderState.OnLoading(false)
        }
    }

    /**
     * Edits the request identified by requestId using the same result handling as
     * getSubmissionDetail, and sends no idempotency key.
     */
    fun updateAgentRequestSubmission(requestId:Int,requestBody: AgentRequestBranch){
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                overtimeUseCase.updateAgentRequestSubmission(requestId,requestBody).let { response ->
                    if (response.isSuccessful) {
                        _updateAgentRequest.postValue(
                            ResultState.Success(
                                response.body()
                            )
                        )
                    } else {
                        _updateAgentRequest.postValue(
                            ResultState.Error(
                                errorCode = response.code(),
                                data = response.errorBody()
                            )
                        )
                    }
                }
            } catch (t: Throwable) {
                _updateAgentRequest.postValue(
                    ResultState.Error(
                        exception = t
                    )
                )
            }
            loaderState.value = LoaderState.OnLoading(false)
        }
    }

    /**
     * Creates a request for branchId and attaches the instance-wide idempotencyKey, so repeated
     * submits from one screen instance share it.
     */
    fun postAgentRequestBranch(
        branchId: String,
        body: AgentRequestBranch
    ) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                overtimeUseCase.postAgentRequestBranch(
                    branchId,
                    body,
                    idempotencyKey
                ).let { response ->
                    if (response.isSuccessful) {
                        _postAgentRequestBranch.postValue(
                            ResultState.Success(
                                response.body()
                            )
                        )
                    } else {
                        _postAgentRequestBranch.postValue(
                            ResultState.Error(
                                errorCode = response.code(),
                                data = response.errorBody()
                            )
                        )
                    }
                }
            } catch (t: Throwable) {
                _postAgentRequestBranch.postValue(
                    ResultState.Error(
                        exception = t
                    )
                )
            }
            loaderState.value = LoaderState.OnLoading(false)
        }
    }

    /**
     * Uses -1 to mean a picker has no choice. For example, (-1, 30) is false and (2, 0) is true.
     */
    fun isSetDuration(hour:Int,minute:Int): Boolean {
        return hour != -1 && minute != -1
    }

    /**
     * Always passes true to the use case, and the result goes to availableAttendance.
     */
    fun getAvailableShiftOvertime() {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                overtimeUseCase.getAvailableShiftOvertime(true).let { response ->
                    if (response.isSuccessful) {
                        _availableAttendance.postValue(
                            ResultState.Success(
                                response.body()
                            )
                        )
                    } else {
                        _availableAttendance.postValue(
                            ResultState.Error(
                                errorCode = response.code(),
                                data = response.errorBody()
                            )
                        )
                    }
                }
            } catch (t: Throwable) {
                _availableAttendance.postValue(
                    ResultState.Error(
                        exception = t
                    )
                )
            }
            loaderState.value = LoaderState.OnLoading(false)
        }
    }

    /**
     * Either argument may be null, and both are passed through unchanged.
     */
    fun checkDoubleOvertime(attendanceId: Int?, date: String?) {
        loaderState.value = LoaderState.OnLoading(true)
        viewModelScope.launch {
            try {
                overtimeUseCase.getDoubleOvertimeStatus(attendanceId, date).let { response ->
                    if (response.isSuccessful) {
                        _getDoubleOvertimeStatus.postValue(
                            ResultState.Success(
                                response.body()
                            )
                        )
                    } else {
                        _getDoubleOvertimeStatus.postValue(
                            ResultState.Error(
                                errorCode = response.code(),
                                data = response.errorBody()
                            )
                        )
                    }
                }
            } catch (t: Throwable) {
                _getDoubleOvertimeStatus.postValue(
                    ResultState.Error(
                        exception = t
                    )
                )
            }
            loaderState.value = LoaderState.OnLoading(false)
        }
    }

    /**
     * Delegates to the use case. Callers feed the value into isShiftSelected or isAllFieldValid.
     */
    fun isWithShift(): Boolean {
        return overtimeUseCase.isWithShift()
    }

    /**
     * Length must be 1 to 250 inclusive, so an empty reason and a 251-character reason both fail.
     * Whitespace-only text counts as filled.
     */
    fun isCorrectReason(reason: String): Boolean {
        return reason.length in 1..250
    }

    /**
     * The String overload checks only that both values are present. The Date overload also checks
     * their order.
     */
    fun isFilledDateCorrect(startDate:String?, endDate:String?): Boolean {
       return startDate != null && endDate != null
    }
    /**
     * Start must be strictly earlier than end, so equal instants return false, as does any null.
     */
    fun isFilledDateCorrect(start:Date?, end:Date?): Boolean {
        return  if (start != null && end != null) {
            val startTime = start
            val endTime = end
            startTime.time < endTime.time
        } else {
            false
        }
    }

    /**
     * Accepts 1 to 1440 minutes, at most 24 hours. For example, 24h0m = 1440 passes and 24h30m =
     * 1470 fails.
     */
    fun isDurationHasBeenCompleted(minutes: Int?): Boolean {
        if (minutes == null) return false
        return minutes <= 1440 && minutes > 0
    }

    /**
     * Null parts count as 0. For example, (2, 45) gives 165 and (null, 30) gives 30.
     */
    fun getTotalDurationInMinutes(hour: Int?, minutes: Int?): Int {
       return  (hour ?: 0) * 60 +
                (minutes ?: 0)
    }

    /**
     * Zero stands for no date chosen.
     */
    fun isDateSelected(date: Int): Boolean {
        return date != 0
    }

    /**
     * Index 0 is a placeholder with a null value. It is followed by 25 entries for 0 to 24 hours,
     * where id = hour + 1, so 8 hours has id 9 and value "8".
     */
    fun getHourDurations(): List<Selection> {
        return mutableListOf<Selection>().apply {
            add(Selection(
                id = 0,
                value = null,
                title = "Total Jam"
            ))
            for (i in 0..24){
                add(Selection(
                    id = i+1,
                    value = i.toString(),
                    title = "${i} Jam"
                ))
            }
        }

    }

    /**
     * Rejects only 0h0m. Sentinel values such as -1 pass here, which is why isAllFieldValid also
     * calls isSetDuration.
     */
    fun isDurationValid(hour: Int,minute: Int): Boolean {
        return !(hour == 0 && minute == 0)
    }

    /**
     * Without shifts, this is always true. With shifts, the selection must be non-null and
     * non-zero.
     */
    fun isShiftSelected(time: Int?, isWithShift: Boolean): Boolean {
        return !isWithShift || (time != null && time != 0)
    }

    /**
     * Requires both a valid reason and at least one photo path.
     */
    fun isReadyToSubmit(
        reason: String,
        files: List<String>
    ): Boolean {
        return isCorrectReason(reason) && hasAtLeastOnePhoto(files)
    }

    /**
     * Titles come from string resources, so a Context is needed. Index 0 is the null-valued
     * placeholder, and ids 1 to 3 map to 0, 30 and 45 minutes.
     */
    fun getMinuteDurations(context: Context): List<Selection> {
        return mutableListOf<Selection>().apply {
            add(Selection(
                id = 0,
                value = null,
                title = context.getString(R.string.hint_select_total_menit)
            ))
            add(Selection(
                id = 1,
                value = "0",
                title = context.getString(R.string.hint_select_0_menit)
            ))
            add(Selection(
                id = 2,
                value = "30",
                title = context.getString(R.string.hint_select_30_menit)
            ))
            add(Selection(
                id = 3,
                value = "45",
                title = context.getString(R.string.hint_select_45_menit)
            ))
        }

    }

    /**
     * Checks run in order and stop at the first false. isDurationValid and isSetDuration together
     * mean both pickers are chosen and the duration is not 0h0m: (0, 30) passes both, and (-1, 30)
     * fails. The 1440-minute bound of isDurationHasBeenCompleted is not part of this check.
     */
    fun isAllFieldValid(selectedDate: Int, selectedShift: Int?, isWithShift: Boolean, start: Date?, end: Date?, selectedHour: Int, selectedMinute: Int, reason: String, files: List<String>): Boolean {
        return isDateSelected(selectedDate) &&
                isShiftSelected(selectedShift,isWithShift) &&
                isDurationValid(selectedHour,selectedMinute) &&
                isSetDuration(selectedHour,selectedMinute) &&
                isFilledDateCorrect(start,end) &&
                isReadyToSubmit(reason, files)
    }

    /**
     * The default argument is evaluated on each call, so without an argument the current time is
     * formatted using the ISO-with-time-zone pattern.
     */
    fun getActionTimeStamp(currentTime: Date = Date()): String{
        return DateHelper.convertDateToString(currentTime, provideDatePatternWithTimeZoneISO())
    }

    /**
     * Checks only that the list is non-empty, not that the paths exist.
     */
    private fun hasAtLeastOnePhoto(files: List<String>): Boolean {
        return files.isNotEmpty()
    }

    /**
     * Delegates to the use case.
     */
    fun getCurrentBranchId(): Int {
        return overtimeUseCase.getCurrentBranchId()
    }

}
