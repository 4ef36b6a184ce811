/*
 * Runs time-submission and attendance requests for the screen and reports their outcomes through
 * LiveData. postTimeSubmission is the entry point: it builds a TimeSubmissionBody and routes it to
 * a local save when offline, to the shift endpoint when a shift id is given, or to the plain
 * endpoint otherwise. Every send and any failed local save post a ResultState to postData,
 * carrying the caller's requestCode so the observer can tell requests apart. A successful save
 * posts to saveData. Each request runs in viewModelScope, so it is cancelled when the view model
 * is cleared.
 */
package com.brirotec.app.presentation.page.job.time.submission

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brirotec.app.core.base.BaseViewModel
import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.core.common.helper.provideDatePatternWithTimeZoneISO
import com.brirotec.app.core.constants.SyncStatus
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.PostAttendanceBody
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.data.remote.model.StateTimeSubmission
import com.brirotec.app.data.remote.model.TimeSubmissionBody

import java.util.Date

import kotlinx.coroutines.launch

/**
 * Its only dependency, the use case, comes through the constructor, which Koin fills when the
 * closure resolves this class.
 */
class JobTimeSubmissionViewModel (
    private val jobTimeSubmissionUseCase: JobTimeSubmissionUseCase,
) : BaseViewModel(){

    /**
     * Holds the screen state set by setTimeSubmission; postValue allows calls from any thread, and
     * only the latest value survives if several are posted before the main thread runs.
     */
    private val _data = MutableLiveData<StateTimeSubmission>()
    val data: LiveData<StateTimeSubmission> = _data

    fun setTimeSubmission(
        state: String,
        project: Project?,
        agentShiftId:Int?,
        branch: CurrentBranch?
    ) = _data.postValue(StateTimeSubmission(state, project, agentShiftId, branch))

    /**
     * Shared by both send paths, postAttendance and failed local saves; observers distinguish them
     * only by requestCode, and must accept null after clearPostData.
     */
    private var _postData = MutableLiveData<ResultState<Any?>>()
    val postData: LiveData<ResultState<Any?>> = _postData


    /**
     * Receives only successful local saves.
     */
    private var _saveData = MutableLiveData<ResultState<Any>>()
    val saveData: LiveData<ResultState<Any>> = _saveData

    /**
     * A non-2xx reply becomes an Error with the HTTP code and error body; the sent body is
     * attached in both outcomes so the observer sees what was sent.
     */
    private fun postSubmission(
        requestCode: Int,
        isCheckIn:Boolean,
        timeSubmissionBody: TimeSubmissionBody
    ) {
        viewModelScope.launch {
            try {
                jobTimeSubmissionUseCase.postTimeSubmission(isCheckIn, timeSubmissionBody)
                    .also {
                        if (it.isSuccessful) _postData.postValue(
                            ResultState.Success(
                                it.body(),
                                requestCode,
                                it.code(),
                                timeSubmissionBody
                            )
                        )
                        else _postData.postValue(
                            ResultState.Error(
                                requestCode,
                                it.code(),
                                null,
                                it.errorBody(),
                                timeSubmissionBody
                            )
                        )
                    }
            } catch (ex: Throwable) {
                // A thrown failure, such as no network, carries only requestCode and the
                // exception, with no HTTP code, error body or request body.
                _postData.postValue(ResultState.Error(requestCode, null, ex, null, null))
            }
        }
    }

    /**
     * Uses the same Success/Error mapping as postSubmission, with the PostAttendanceBody attached,
     * and posts to the same postData.
     */
    fun postAttendance(
        requestCode: Int,
        postAttendanceBody: PostAttendanceBody
    ) {
        viewModelScope.launch {
            try {
                jobTimeSubmissionUseCase.postAttendance(postAttendanceBody)
                    .also {
                        if (it.isSuccessful) _postData.postValue(
                            ResultState.Success(
                                it.body(),
                                requestCode,
                                it.code(),
                                postAttendanceBody
                            )
                        )
                        else _postData.postValue(
                            ResultState.Error(
                                requestCode,
                                it.code(),
                                null,
                                it.errorBody(),
                                postAttendanceBody
                            )
                        )
                    }
            } catch (ex: Throwable) {
                _postData.postValue(ResultState.Error(requestCode, null, ex, null, null))
            }
        }
    }

    /**
     * Unlike the other senders, it attaches only timeSubmissionBody.code to the result, so that
     * payload is a String here.
     */
    private fun postShiftSubmission(
        requestCode: Int,
        agentShiftId: Int,
        timeSubmissionBody: TimeSubmissionBody
    ) {
        viewModelScope.launch {
            try {
                jobTimeSubmissionUseCase.postTimeShiftSubmission(agentShiftId, timeSubmissionBody)
                    .also {
                        if (it.isSuccessful) _postData.postValue(
                            ResultState.Success(
                                it.body(),
                                requestCode,
                                it.code(),
                                timeSubmissionBody.code
                            )
                        )
                        else _postData.postValue(
                            ResultState.Error(
                                requestCode,
                                it.code(),
                                null,
                                it.errorBody(),
                                timeSubmissionBody.code
                            )
                        )
                    }
            } catch (ex: Throwable) {
                _postData.postValue(ResultState.Error(requestCode, null, ex, null, null))
            }
        }
    }

    fun clearPostData() {
        // Uses setValue, so it must run on the main thread; a postValue already queued by a
        // running request still arrives after it.
        _postData.value = null
    }

    /**
     * requestCode is echoed back in every ResultState; isCheckIn matters only on the plain send
     * path, and title only for the offline save.
     */
    fun postTimeSubmission(
        requestCode:Int,
        projectId:Int,
        isOffline:Boolean,
        isCheckIn:Boolean,
        submission_id:Int,
        title:String,
        agent_shift_id:Int?,
        type:String,
        check_with:String,
        code:String,
        longitude:Double,
        latitude:Double,
    ) {
        // title and agent_shift_id are not part of the body; the shift id travels as a separate
        // argument.
        val timeSubmission = TimeSubmissionBody(
            submission_id = submission_id,
            latitude = latitude,
            longitude = longitude,
            type = type,
            check_with = check_with,
            code = code
        )
        // Offline wins over the shift id: isOffline=true with agent_shift_id=7 saves locally with
        // shift 7 and sends nothing; isOffline=false with 7 calls postShiftSubmission(7); with
        // null it calls postSubmission.
        if (isOffline) saveTimeSubmission(
            projectId = projectId,
            requestCode = requestCode,
            submission_id = submission_id,
            title = title,
            agent_shift_id = agent_shift_id,
            type = type,
            check_with = check_with,
            code = code,
            longitude = longitude,
            latitude = latitude
        ) else if (agent_shift_id != null) postShiftSubmission(
            requestCode = requestCode,
            agentShiftId = agent_shift_id,
            timeSubmissionBody = timeSubmission
        ) else postSubmission(requestCode, isCheckIn,timeSubmission)
    }

    /**
     * Local save also reports failure: an exception from the repository is posted to postData as
     * an Error, like a failed send, instead of propagating in the scope.
     */
    private fun saveTimeSubmission(
        projectId:Int,
        requestCode: Int,
        submission_id:Int,
        title:String,
        agent_shift_id:Int?,
        type:String,
        check_with:String,
        code:String,
        longitude:Double,
        latitude:Double
    ) {
        viewModelScope.launch {
            try {
            // id and submit_time come from two separate reads of the current epoch milliseconds,
            // so they are equal or a few ms apart; the record starts with no file and status
            // Undefine.
            jobTimeSubmissionUseCase.savePostTimeSubmission(
                id = Date().time,
                projectId = projectId,
                submission_id = submission_id,
                title = title,
                agent_shift_id = agent_shift_id,
                type = type,
                check_with = check_with,
                code = code,
                fileId = null,
                fileUri = null,
                fileUrl = null,
                longitude = longitude,
                latitude = latitude,
                submit_time = Date().time,
                status = SyncStatus.Undefine
            )
            // Nothing was sent, so the HTTP code is null and the body is a fresh Any(); the
            // submission code is the payload.
            _saveData.postValue(ResultState.Success(Any(), requestCode, null, code))
            } catch (ex: Exception) {
                _postData.postValue(ResultState.Error(requestCode, null, ex, null, code))
            }
        }
    }

    /**
     * Formats the given time, now by default, with the ISO pattern with time zone; callers may
     * pass another Date to format that instead.
     */
    fun getActionTimeStamp(currentTime: Date = Date()) = DateHelper.convertDateToString(currentTime, provideDatePatternWithTimeZoneISO())

    /**
     * Request codes callers may pass as requestCode; they return unchanged in each ResultState
     * posted here.
     */
    companion object{
        const val POST_QR_CODE = 2
        const val POST_CODE = 3
    }
}
