/*
 * Gives the time-submission screen one entry point to the submission and attendance repositories.
 * Each method is a suspend pass-through: the caller's arguments go unchanged to a repository, and
 * its result comes back unchanged. Nothing here catches errors, so exceptions reach the caller,
 * which is the view model's coroutine. Network methods return a Retrofit Response even for non-2xx
 * replies, leaving the success check to the caller.
 */
package com.brirotec.app.presentation.page.job.time.submission

import android.net.Uri

import com.brirotec.app.core.constants.SyncStatus
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.PostAttendanceBody
import com.brirotec.app.data.remote.model.PostAttendanceResponse
import com.brirotec.app.data.remote.model.TimeSubmissionBody
import com.brirotec.app.data.remote.model.TimeSubmissionResponse
import com.brirotec.app.data.repository.AttendanceRepository
import com.brirotec.app.data.repository.SubmissionRepository

import retrofit2.Response

class JobTimeSubmissionUseCase (
    private val submissionRepo: SubmissionRepository,
    private val attendanceRepo: AttendanceRepository,
    private val sharedPreferences: SharedPreferences,
){
    /**
     * isCheckIn is only forwarded to the repository; the caller must still check isSuccessful on
     * the returned Response.
     */
    suspend fun postTimeSubmission(
        isCheckIn:Boolean,
        timeSubmissionBody: TimeSubmissionBody
    ): Response<TimeSubmissionResponse> =
        submissionRepo.postTimeSubmission(isCheckIn, timeSubmissionBody)

    /**
     * Used instead of postTimeSubmission when a shift id is known; that id goes to the repository
     * as agentSubmissionId.
     */
    suspend fun postTimeShiftSubmission(
        agentSubmissionId: Int,
        timeSubmissionBody: TimeSubmissionBody
    ): Response<TimeSubmissionResponse> =
        submissionRepo.postTimeShiftSubmission(agentSubmissionId, timeSubmissionBody)

    /**
     * Stores a submission locally rather than sending it; id, submit_time and status all come from
     * the caller, and the file fields may be null, as the view model passes them.
     */
    suspend fun savePostTimeSubmission(
        id: Long,
        projectId: Int,
        submission_id:Int,
        title:String,
        agent_shift_id:Int?,
        type:String,
        check_with:String,
        code:String,
        fileId:Int?,
        fileUri:Uri?,
        fileUrl:String?,
        longitude:Double,
        latitude:Double,
        submit_time: Long,
        status: SyncStatus
    ) = submissionRepo.savePostTimeSubmission(
        id = id,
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
        submit_time = submit_time,
        status = status
    )

    /**
     * Attendance goes to its own repository, and its Response is returned as is.
     */
    suspend fun postAttendance(postAttendanceBody: PostAttendanceBody): Response<PostAttendanceResponse> =
        attendanceRepo.postAttendance(postAttendanceBody)
}
