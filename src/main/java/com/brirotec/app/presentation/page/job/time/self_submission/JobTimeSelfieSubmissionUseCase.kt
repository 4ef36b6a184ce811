/*
 * Gathers the selfie submission's network, local-save and preference calls behind one object. The
 * submission and upload calls go to SubmissionRepository, postAttendance goes to
 * AttendanceRepository, and the verification timeout is read and written through
 * SharedPreferences. Each suspend call returns the repository's Retrofit Response unchanged, so
 * callers check success and body themselves.
 */
package com.brirotec.app.presentation.page.job.time.self_submission

import android.net.Uri
import com.brirotec.app.core.constants.SyncStatus
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.PostAttendanceBody
import com.brirotec.app.data.remote.model.PostAttendanceResponse
import com.brirotec.app.data.remote.model.TimeSubmissionBody
import com.brirotec.app.data.remote.model.TimeSubmissionResponse
import com.brirotec.app.data.remote.model.UpdateSubmissionFileBody
import com.brirotec.app.data.remote.model.UpdateSubmissionFileResponse
import com.brirotec.app.data.remote.model.UploadFileInfo
import com.brirotec.app.data.repository.AttendanceRepository
import com.brirotec.app.data.repository.SubmissionRepository
import retrofit2.Response

class JobTimeSelfieSubmissionUseCase(
    private val submissionRepo: SubmissionRepository,
    private val attendanceRepo: AttendanceRepository,
    private val sharedPreferences: SharedPreferences
) {

    suspend fun postTimeShiftSubmission(
        agentSubmissionId: Int,
        timeSubmissionBody: TimeSubmissionBody
    ): Response<TimeSubmissionResponse> {
        // This shift variant is keyed by agentSubmissionId, while postTimeSubmission below picks
        // its target with the isCheckIn flag.
        return submissionRepo.postTimeShiftSubmission(
            agentSubmissionId = agentSubmissionId,
            timeSubmissionBody = timeSubmissionBody
        )
    }

    suspend fun postTimeSubmission(
        isCheckIn: Boolean,
        timeSubmissionBody: TimeSubmissionBody
    ): Response<TimeSubmissionResponse> {
        return submissionRepo.postTimeSubmission(
            isCheckIn = isCheckIn,
            timeSubmissionBody = timeSubmissionBody
        )
    }

    suspend fun getUploadFileInfo(fileName: String): Response<UploadFileInfo> {
        return submissionRepo.getUploadFileInfo(fileName)
    }

    suspend fun savePostTimeSubmission(
        id: Long,
        projectId: Int,
        submission_id: Int,
        title: String,
        agent_shift_id: Int?,
        type: String,
        check_with: String,
        code: String,
        fileId: Int?,
        fileUri: Uri?,
        fileUrl: String?,
        longitude: Double,
        latitude: Double,
        submit_time: Long,
        status: SyncStatus
    ) {
        // Arguments are passed by position, so this order must stay in step with the repository's
        // signature. Swapping two same-typed values, such as longitude and latitude, would still
        // compile.
        submissionRepo.savePostTimeSubmission(
            id,
            projectId,
            submission_id,
            title,
            agent_shift_id,
            type,
            check_with,
            code,
            fileId,
            fileUri,
            fileUrl,
            longitude,
            latitude,
            submit_time,
            status,
        )
    }

    suspend fun updateSubmissionFile(
        fileId: Int,
        uploadSubmissionFileBody: UpdateSubmissionFileBody
    ): Response<UpdateSubmissionFileResponse> {
        return submissionRepo.updateSubmissionFile(
            fileId,
            uploadSubmissionFileBody
        )
    }

    suspend fun postAttendance(
        postAttendanceBody: PostAttendanceBody,
        sessionId: String?

    ): Response<PostAttendanceResponse> {
        // A null sessionId is passed to the repository as is.
        return attendanceRepo.postAttendance(postAttendanceBody, sessionId)
    }

    fun usePrimaryFileUploader(): Boolean {
        // Returns the repository's flag as is, adding no logic of its own.
        return submissionRepo.usePrimaryFileUploader()
    }

    fun setTimoutVerificationCount(sum: Int) {
        // Stores sum as the attendance verification timeout, which
        // getAttendanceVerificationTimeout reads back.
        sharedPreferences.setAttendanceVerificationTimeout(sum)
    }

    fun getAttendanceVerificationTimeout(): Int {
        return sharedPreferences.getAttendanceVerificationTimeout()
    }
}
