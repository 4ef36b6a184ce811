/*
 * Drives the attendance dispute screen: it sends and updates disputes, loads dispute reasons
 * through AttendanceReportUseCase, uploads picked images in multipart form, and checks form input
 * locally. Each network method starts a coroutine in viewModelScope and wraps the use-case call in
 * runCatching. It turns the reply into a ResultState, posts that to its own LiveData, and then
 * switches off the shared loaderState from BaseViewModel. Nothing here turns the loader on, so
 * callers set it before calling. The validators and the timestamp helper touch no state.
 */
package com.brirotec.app.presentation.page.attendance_report

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.provideDatePatternWithTimeZoneISO
import com.brirotec.app.core.shared.upload.FileUploaderFactory
import com.brirotec.app.core.shared.upload.FileUploaderType
import com.brirotec.app.core.shared.upload.multipart.FileUploadMultipartData
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.data.remote.model.AttendanceDisputeStatus
import com.brirotec.app.data.remote.model.AttendanceDisputeStatusReasons
import com.brirotec.app.data.remote.model.DisputeStatusBody
import com.brirotec.app.data.remote.model.DisputeStatusResponse
import com.brirotec.app.data.remote.model.DisputeStatusUpdateBody
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import java.io.File
import java.util.Date
import kotlinx.coroutines.launch
import kotlin.DeprecationLevel

/**
 * Uploads go through uploadFileUseCase; every other request goes through useCase.
 */
class AttendanceReportViewModel(
    private val useCase: AttendanceReportUseCase,
    private val uploadFileUseCase: UploadFileUseCase,
) : BaseViewModel() {

    private val _disputeStatus = MutableLiveData<ResultState<DisputeStatusResponse?>>()
    val disputeStatus: LiveData<ResultState<DisputeStatusResponse?>> get() = _disputeStatus

    /**
     * Filled by getAttendanceDisputeReason. The same request made through
     * getAttendanceDisputeReasons lands in _disputeStatusReasons instead, so a screen observes the
     * LiveData that matches the method it calls.
     */
    private val _disputeReasons = MutableLiveData<ResultState<List<AttendanceDisputeStatusReasons>?>>()
    val disputeReasons: LiveData<ResultState<List<AttendanceDisputeStatusReasons>?>> get() = _disputeReasons

    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "since v2.13.0 we decide to move this api usage to before open AttendanceReportActivity (dispute page). As mentioned in PKI016 Task I.2.1."
    )
    private val _attendanceDisputeStatus = MutableLiveData<ResultState<AttendanceDisputeStatus?>>()
    private val _disputeStatusReasons = MutableLiveData<ResultState<List<AttendanceDisputeStatusReasons>?>>()
    private val _disputeStatusDetail = MutableLiveData<ResultState<DisputeStatusResponse?>>()

    fun postDisputeStatus(disputeStatusBody: DisputeStatusBody) {
        viewModelScope.launch {
            runCatching { useCase.postDisputeStatus(disputeStatusBody) }
                .onSuccess {
                    // There are three outcomes. When isSuccessful is true, the result is Success
                    // with the body, which may be null. When it is false, a code such as 422
                    // becomes Error(errorCode = 422, data = errorBody). A thrown exception skips
                    // to onFailure and becomes Error(exception).
                    when (it.isSuccessful) {
                        true -> _disputeStatus.postValue(ResultState.Success(it.body()))
                        false -> _disputeStatus.postValue(
                            ResultState.Error(errorCode = it.code(), data = it.errorBody())
                        )
                    }
                    // postValue queues the result for the main thread while loaderState is set at
                    // once, so an observer can see the loader off just before the new result
                    // arrives.
                    loaderState.value = LoaderState.OnLoading(false)
                }
                .onFailure {
                    _disputeStatus.postValue(ResultState.Error(exception = it))
                    loaderState.value = LoaderState.OnLoading(false)
                }
        }
    }

    /**
     * At DeprecationLevel.ERROR, any Kotlin call of this getter or of getAttendanceDisputeStatus
     * fails to compile.
     */
    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "since v2.13.0 we decide to move this api usage to before open AttendanceReportActivity (dispute page). As mentioned in PKI016 Task I.2.1."
    )
    val attendanceDisputeStatus: LiveData<ResultState<AttendanceDisputeStatus?>>
        get() = _attendanceDisputeStatus

    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "since v2.13.0 we decide to move this api usage to before open AttendanceReportActivity (dispute page). As mentioned in PKI016 Task I.2.1."
    )
    fun getAttendanceDisputeStatus(attendanceId: Int) {
        viewModelScope.launch {
            runCatching { useCase.getAttendanceDisputeStatus(attendanceId) }
                .onSuccess {
                    when (it.isSuccessful) {
                        true -> _attendanceDisputeStatus.postValue(ResultState.Success(it.body()))
                        false -> _attendanceDisputeStatus.postValue(
                            ResultState.Error(errorCode = it.code(), data = it.errorBody())
                        )
                    }
                    loaderState.value = LoaderState.OnLoading(false)
                }.onFailure {
                    _attendanceDisputeStatus.postValue(ResultState.Error(exception = it))
                    loaderState.value = LoaderState.OnLoading(false)
                }
        }
    }

    /**
     * Passes isDayOff to the use case unchanged; it differs from getAttendanceDisputeReasons only
     * in which LiveData receives the result.
     */
    fun getAttendanceDisputeReason(isDayOff: Boolean) {
        viewModelScope.launch {
            runCatching { useCase.getAttendanceDisputeReason(isDayOff) }
                .onSuccess {
                    when (it.isSuccessful) {
                        true -> _disputeReasons.postValue(ResultState.Success(it.body()))
                        false -> _disputeReasons.postValue(
                            ResultState.Error(errorCode = it.code(), data = it.errorBody())
                        )
                    }
                    loaderState.value = LoaderState.OnLoading(false)
                }
                .onFailure {
                    _disputeReasons.postValue(ResultState.Error(exception = it))
                    loaderState.value = LoaderState.OnLoading(false)
                }
        }
    }

    /**
     * Runs outside viewModelScope and leaves loaderState and every LiveData untouched. The caller
     * learns the outcome through the callback handed to FileUploadMultipartData. The factory is
     * set to MULTIPART before set and start are called.
     */
    fun postUploadImages(pickedFiles: Array<File>, multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback) {
        FileUploaderFactory.setFileUploaderType(FileUploaderType.MULTIPART)
            .set(
                FileUploadMultipartData(
                    uploadFileUseCase,
                    pickedFiles,
                    multipartUploadFileCallback,
                    null
                )
            ).start()
    }

    /**
     * Only the reason "Tukar Jadwal" needs an agent. With agentId "12" and agentName "", it
     * returns false. Any other reason, even null, returns true whatever the agent fields hold.
     */
    fun isValidSwitchSchedule(reason: String?, agentId: String?, agentName: String?): Boolean {
        return if (reason == "Tukar Jadwal") {
            !agentId.isNullOrEmpty() && !agentName.isNullOrEmpty()
        } else {
            true
        }
    }

    val disputeStatusReasons: LiveData<ResultState<List<AttendanceDisputeStatusReasons>?>>
        get() = _disputeStatusReasons

    /**
     * Posts to disputeStatusReasons, so it can run alongside getAttendanceDisputeReason without
     * either call overwriting the other's result.
     */
    fun getAttendanceDisputeReasons(isDayOff: Boolean) {
        viewModelScope.launch {
            runCatching { useCase.getAttendanceDisputeReason(isDayOff) }
                .onSuccess {
                    when (it.isSuccessful) {
                        true -> _disputeStatusReasons.postValue(ResultState.Success(it.body()))
                        false -> _disputeStatusReasons.postValue(
                            ResultState.Error(errorCode = it.code(), data = it.errorBody())
                        )
                    }
                    loaderState.value = LoaderState.OnLoading(false)
                }
                .onFailure {
                    _disputeStatusReasons.postValue(ResultState.Error(exception = it))
                    loaderState.value = LoaderState.OnLoading(false)
                }
        }
    }

    /**
     * For reason "Lainnya", the free-text reasonField must be non-empty; for any other reason, the
     * reason itself must be non-empty. For example, ("Lainnya", null) is false, (null, "text") is
     * false and ("X", null) is true.
     */
    fun isValidReason(reason: String?, reasonField: String?): Boolean {
        return if (reason == "Lainnya") {
            !reasonField.isNullOrEmpty()
        } else {
            !reason.isNullOrEmpty()
        }
    }

    val disputeStatusDetail: LiveData<ResultState<DisputeStatusResponse?>>
        get() = _disputeStatusDetail

    /**
     * Sends both ids with the update body and maps the reply into disputeStatusDetail, with the
     * same three outcomes as postDisputeStatus.
     */
    fun putDisputeStatusDetail(disputeId: String, attendanceId: String, body: DisputeStatusUpdateBody) {
        viewModelScope.launch {
            runCatching { useCase.putDisputeStatusDetail(disputeId, attendanceId, body) }
                .onSuccess {
                    when (it.isSuccessful) {
                        true -> _disputeStatusDetail.postValue(ResultState.Success(it.body()))
                        false -> _disputeStatusDetail.postValue(
                            ResultState.Error(errorCode = it.code(), data = it.errorBody())
                        )
                    }
                    loaderState.value = LoaderState.OnLoading(false)
                }
                .onFailure {
                    _disputeStatusDetail.postValue(ResultState.Error(exception = it))
                    loaderState.value = LoaderState.OnLoading(false)
                }
        }
    }

    /**
     * The default Date() is created at each call, so it stamps the current moment. Passing a fixed
     * Date gives a repeatable string in the pattern from provideDatePatternWithTimeZoneISO.
     */
    fun getActionTimeStamp(currentTime: Date = Date()): String {
        return DateHelper.convertDateToString(currentTime, provideDatePatternWithTimeZoneISO())
    }

}
