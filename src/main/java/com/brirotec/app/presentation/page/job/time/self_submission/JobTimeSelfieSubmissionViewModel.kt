/*
 * Drives the selfie step of a job time submission: it gets an upload session id, uploads the
 * photo, sends the attendance or submission and can store a submission locally. Upload and post
 * results reach the screen through three LiveData streams. Tus uploads report to uploadFile, and
 * multipart uploads and session id failures report to uploadFileNew. Attendance results go to
 * postData. A multipart upload reads whatever sessionId holds when it starts, so getSessionId or
 * checkSessionId has to have set it first. The attendance verification timeout count is read and
 * written through the use case.
 */
package com.brirotec.app.presentation.page.job.time.self_submission

import android.content.Context
import android.location.Location
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.provideDatePatternWithTimeZoneISO
import com.brirotec.app.core.constants.SyncStatus
import com.brirotec.app.core.extension.data_type.logToSentry
import com.brirotec.app.core.shared.upload.FileUploader
import com.brirotec.app.core.shared.upload.FileUploaderFactory
import com.brirotec.app.core.shared.upload.FileUploaderType
import com.brirotec.app.core.shared.upload.multipart.FileUploadMultipartData
import com.brirotec.app.core.shared.upload.multipart.MultipartUploadFile
import com.brirotec.app.core.shared.upload.multipart.UploadFileUseCase
import com.brirotec.app.core.shared.upload.tus.FileUploadTusData
import com.brirotec.app.data.remote.model.PostAttendanceBody
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.SessionId
import com.brirotec.app.data.remote.model.TimeSubmissionBody
import com.brirotec.app.data.remote.model.UploadFileInfo
import com.brirotec.app.data.remote.model.UploadImageResponseV1
import com.brirotec.app.data.remote.model.VerificationStatus
import java.io.File
import java.net.URL
import java.util.Date
import java.util.Locale
import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Deprecation warnings are suppressed for the whole class, including its own use of the deprecated
 * uploadFileTus.
 */
@Suppress("DEPRECATION")
class JobTimeSelfieSubmissionViewModel(
    internal val jobTimeSelfieSubmissionUseCase: JobTimeSelfieSubmissionUseCase,
    private val uploadFileUseCase: UploadFileUseCase
) : BaseViewModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var location: Location
    /**
     * Null until a session request succeeds. Both fetch methods only assign it while it is still
     * null or empty, so the first value received is kept. It is sent with multipart uploads and
     * attendance posts.
     */
    var sessionId: String? = null

    /**
     * Holds the uploader of the most recent upload call, which replaces any earlier one.
     * cancelUpload only reaches this latest uploader.
     */
    private var selectedFileUpload: FileUploader? = null

    /**
     * Result of the tus path: server file info fetched after the upload finishes, or an upload or
     * lookup error.
     */
    private val _uploadFile: MutableLiveData<ResultState<UploadFileInfo?>> = MutableLiveData()
    val uploadFile: LiveData<ResultState<UploadFileInfo?>> = _uploadFile

    /**
     * Result of the multipart path. A failed session id request is also posted here, so the screen
     * sees it as an upload error.
     */
    private val _uploadFileNew = MutableLiveData<ResultState<Array<UploadImageResponseV1>?>>()
    val uploadFileNew: LiveData<ResultState<Array<UploadImageResponseV1>?>> = _uploadFileNew

    /**
     * Internal rather than private, so other code in the module can write results to it.
     */
    internal val _postData: MutableLiveData<ResultState<Any?>> = MutableLiveData()
    val postData: LiveData<ResultState<Any?>> = _postData

    var originalFiles: Array<File> = arrayOf()

    /**
     * Fetches a session id in a coroutine without reporting anything back. Callers notice the
     * result only through sessionId.
     */
    fun getSessionId_2() {
        viewModelScope.launch {
            try {
                val response = uploadFileUseCase.getSessionId()
                // The null-or-empty check is repeated after the request because another fetch may
                // have stored an id while this one was in flight.
                if (response.isSuccessful && (sessionId.isNullOrEmpty())) {
                    sessionId = response.body()?.sessionId
                }
            } catch (e: Throwable) {
                // failures are ignored, the session id stays unset
            }
        }
    }

    /**
     * If an id is already cached, onSuccess runs right away on the caller's thread. Otherwise the
     * Retrofit call is enqueued and onSuccess runs from its callback.
     */
    fun getSessionId(onSuccess: (sessionID: String) -> Unit) {
        if (sessionId.isNullOrEmpty()) {
            uploadFileUseCase.getCallSessionId().enqueue(object : Callback<SessionId> {
                override fun onResponse(call: Call<SessionId>, response: Response<SessionId>) {
                    // If another request stored an id first, or the body has no id, a successful
                    // response calls neither onSuccess nor posts an error.
                    if (response.isSuccessful && (sessionId.isNullOrEmpty())) {
                        response.body()?.sessionId?.let {
                            this@JobTimeSelfieSubmissionViewModel.sessionId = it
                            onSuccess(it)
                        }
                    } else if (!response.isSuccessful) {
                        _uploadFileNew.postValue(ResultState.Error(errorCode = response.code(), data = response.errorBody()))
                    }
                }

                // On failure onSuccess is never called; the failure is posted as an upload error,
                // as the upload that needs the session id would post it.
                override fun onFailure(call: Call<SessionId>, t: Throwable) {
                    _uploadFileNew.postValue(ResultState.Error(exception = t))
                }
            })
        } else {
            // Here the id is known to be non-empty, so onSuccess always runs.
            sessionId?.let { onSuccess(it) }
        }
    }

    /**
     * Only a null id starts a fetch. An empty string counts as present here, although both fetch
     * methods would overwrite it.
     */
    fun checkSessionId() {
        if (sessionId == null) {
            getSessionId_2()
        }
    }

    fun postSubmission(
        isShifting: Boolean, isCheckIn: Boolean, agentShiftId: Int,
        timeSubmissionBody: TimeSubmissionBody, fileId: Int?
    ) {
        // The coroutine body is a separate closure class that receives this ViewModel and the
        // arguments. The submission logic runs there, not here.
        viewModelScope.launch(
            block = JobTimeSelfieSubmissionViewModelPostSubmissionClosure(
                isShifting,
                this,
                agentShiftId,
                timeSubmissionBody,
                isCheckIn,
                fileId
            )
        )
    }

    /**
     * Both the success and the HTTP error results carry the attendance code as extra, so observers
     * can tell which request they belong to. A thrown exception is posted without it.
     */
    fun postAttendance(postAttendanceBody: PostAttendanceBody) {
        viewModelScope.launch {
            try {
                val response = jobTimeSelfieSubmissionUseCase.postAttendance(postAttendanceBody,
                    sessionId)
                if (response.isSuccessful) {
                    _postData.postValue(
                        ResultState.Success(
                            data = response.body(),
                            responseCode = response.code(),
                            extra = postAttendanceBody.code
                        )
                    )
                } else {
                    _postData.postValue(
                        ResultState.Error(
                            errorCode = response.code(),
                            data = response.errorBody(),
                            extra = postAttendanceBody.code
                        )
                    )
                }
            } catch (e: Throwable) {
                _postData.postValue(ResultState.Error(exception = e))
            }
        }
    }

    /**
     * Progress is ignored. The callback acts only on a finished upload's URL or on an error, and
     * if both arrive it handles both.
     */
    private fun getUploadFileCallback(): (Double, URL?, Exception?) -> Unit {
        return { progress, url, exception ->
            url?.let { stringUrl: URL ->
                // the uploaded file name is the last path segment of the url
                val rawStringUrl = stringUrl.toString()
                val stringUrlName = rawStringUrl.substring(
                    rawStringUrl.lastIndexOf("/") + 1,
                    rawStringUrl.length
                )
                handleFileUploadedTus(stringUrlName)
            }
            exception?.let { error -> _uploadFile.postValue(ResultState.Error(exception = error)) }
        }
    }

    fun cancelUpload() {
        selectedFileUpload?.cancel()
    }

    @Deprecated(
        replaceWith = ReplaceWith(
            "uploadFileMultipart()",
            "com.brirotec.app.presentation.page.job.time.self_submission"
        ),
        level = DeprecationLevel.WARNING,
        message = "this method is stated to be deprecated since @2.10.0 because we need to include the session id when uploading file"
    )
    /**
     * Failures while building or starting the uploader are posted to uploadFile. Later upload
     * errors arrive through getUploadFileCallback.
     */
    fun uploadFileTus(context: Context, fileUri: Uri) {
        try {
            selectedFileUpload = FileUploaderFactory
                .setFileUploaderType(FileUploaderType.TUS_IO)
                .set(
                    FileUploadTusData(
                        context,
                        fileUri,
                        getUploadFileCallback()
                    )
                )
            selectedFileUpload?.start()
        } catch (e: Exception) {
            _uploadFile.postValue(ResultState.Error(exception = e))
        }
    }

    // TODO optimize how sessionId being handle
    fun uploadFileMultipart(
        files: Array<File>,
        multipartUploadFileCallback: MultipartUploadFile.FileUploaderCallback
    ) {
        try {
            // sessionId is read once at this point and may still be null if no fetch has succeeded
            // yet.
            selectedFileUpload = FileUploaderFactory
                .setFileUploaderType(FileUploaderType.MULTIPART)
                .set(
                    FileUploadMultipartData(
                        uploadFileUseCase = uploadFileUseCase,
                        files = files,
                        multipartUploadFileCallback = multipartUploadFileCallback,
                        key = null,
                        sessionId = sessionId
                    )
                )
            selectedFileUpload?.start()
        } catch (e: Exception) {
            _uploadFileNew.postValue(ResultState.Error(exception = e))
        }
    }

    /**
     * Asks the server for the stored file's info by the name taken from the tus URL, and posts the
     * outcome to uploadFile.
     */
    private fun handleFileUploadedTus(fileName: String) {
        viewModelScope.launch {
            try {
                val response = jobTimeSelfieSubmissionUseCase.getUploadFileInfo(
                    fileName
                )
                if (response.isSuccessful) {
                    _uploadFile.postValue(ResultState.Success(data = response.body()))
                } else {
                    _uploadFile.postValue(ResultState.Error(data = response.errorBody(), errorCode = response.code()))
                }

            } catch (e: Throwable) {
                _uploadFile.postValue(ResultState.Error(exception = e))
            }
        }
    }

    /**
     * Receives the multipart uploader's outcome. isSuccess alone decides the branch, so a failure
     * with a null throwable is posted as an error without an exception.
     */
    fun handleFileUploadedMultipart(
        throwable: Throwable?,
        isSuccess: Boolean,
        response: Array<UploadImageResponseV1>?
    ) {
        try {
            if (isSuccess) {
                _uploadFileNew.postValue(ResultState.Success(data = response))
            } else {
                _uploadFileNew.postValue(ResultState.Error(exception = throwable))
            }
        } catch (e: Throwable) {
            _uploadFileNew.postValue(ResultState.Error(exception = e))
        }
    }

    fun deleteFiles(files: Array<File>) {
        // runCatching wraps the whole loop, so the first exception skips the remaining files and
        // is logged to Sentry. A false result from delete is ignored.
        runCatching {
            files.forEach { file ->
                file?.delete()
            }
        }.onFailure(Throwable::logToSentry)
    }

    /**
     * Stores the submission locally with status SyncStatus.Undefine. id and submit_time come from
     * two separate Date() calls, so they can differ by a millisecond.
     */
    fun saveTimeSubmission(
        projectId: Int,
        submission_id: Int, title: String, agent_shift_id: Int?, type: String, check_with: String,
        code: String, fileId: Int?, fileUri: Uri?, fileUrl: String?,
        longitude: Double, latitude: Double
    ) {
        viewModelScope.launch {
            jobTimeSelfieSubmissionUseCase.apply {
                savePostTimeSubmission(
                    id = Date().time,
                    projectId = projectId,
                    submission_id = submission_id,
                    title = title,
                    agent_shift_id = agent_shift_id,
                    type = type,
                    check_with = check_with,
                    code = code,
                    fileId = fileId,
                    fileUri = fileUri,
                    fileUrl = fileUrl,
                    longitude = longitude,
                    latitude = latitude,
                    submit_time = Date().time,
                    status = SyncStatus.Undefine
                )
            }
        }
    }

    /**
     * Both accessors get the JVM name timeoutCount, which is allowed because the getter and setter
     * have different signatures. Reads and writes go straight to the use case.
     */
    @get:JvmName("timeoutCount") @set:JvmName("timeoutCount")
    var attendanceVerificationTimeoutCount: Int
        get() = getAttendanceVerificationTimeoutCount()
        set(value) = setAttendanceVerificationTimeoutCount(value)

    fun isPrimaryFileUploaderEnable() =
 jobTimeSelfieSubmissionUseCase.usePrimaryFileUploader()

    fun getAttendanceVerificationTimeoutCount() = jobTimeSelfieSubmissionUseCase.getAttendanceVerificationTimeout()

    fun setAttendanceVerificationTimeoutCount(sum: Int) {
        jobTimeSelfieSubmissionUseCase.setTimoutVerificationCount(sum)
    }

    /**
     * True only when the stored count is exactly 2. Any higher count returns false.
     */
    fun isReachoutLimitVerification() = (getAttendanceVerificationTimeoutCount() == 2)

    /**
     * Returns null for null input and for any name that matches no constant, because valueOf
     * throws IllegalArgumentException for those.
     */
    fun getVerificationStatus(verificationStatus: String?): VerificationStatus? {
        return try {
            verificationStatus?.let {
                VerificationStatus.valueOf(verificationStatus.uppercase(Locale.ROOT))
            }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Formats the given time, by default the current time, with the ISO date pattern that includes
     * the time zone.
     */
    fun getActionTimeStamp(currentTime: Date = Date()): String {
        return DateHelper.convertDateToString(
            currentTime, provideDatePatternWithTimeZoneISO()
        )
    }
}
