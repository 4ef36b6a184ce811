/*
 * Use-case layer for the job task submission screen that forwards every call straight to
 * SubmissionRepository, adding no caching, retries or error handling of its own. Remote reads
 * return LiveData of Resource, and writes return raw Retrofit Responses whose success the caller
 * must check. The locally stored post-submission is read and saved by id, and the only change made
 * to any argument is in savePostTaskSubmission, which turns null schema lists into empty ones.
 */
package com.brirotec.app.presentation.page.job.task.submission

import androidx.lifecycle.LiveData
import com.brirotec.app.core.constants.SyncStatus
import com.brirotec.app.data.local.entity.PostSubmissionEntity
import com.brirotec.app.data.remote.model.AssignmentData
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.data.remote.model.DynamicViewSection
import com.brirotec.app.data.remote.model.PostSubmissionBody
import com.brirotec.app.data.remote.model.PostSubmissionResponse
import com.brirotec.app.data.remote.model.Questions
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.SubmissionDetail
import com.brirotec.app.data.remote.model.UpdateSubmissionFileBody
import com.brirotec.app.data.remote.model.UpdateSubmissionFileResponse
import com.brirotec.app.data.repository.SubmissionRepository
import retrofit2.Response

class JobTaskSubmissionUseCase(
    private val submissionRepository: SubmissionRepository
) {

    /**
     * The repository's LiveData is returned as it is, and callers observe it for the status and
     * data of each emission.
     */
    suspend fun getQuestions(jobId: Int): LiveData<Resource<Questions>> =
        submissionRepository.getQuestions(jobId)

    /**
     * The nullable result comes from the repository unchanged, so callers must handle the case
     * where nothing is stored for this id.
     */
    suspend fun getPostTaskSubmission(id: Long): PostSubmissionEntity? =
        submissionRepository.getPostTaskSubmission(id)

    /**
     * The Response is not unwrapped, so callers must inspect its success flag and body themselves.
     */
    suspend fun postSubmission(
        submissionBody: PostSubmissionBody
    ): Response<PostSubmissionResponse> =
        submissionRepository.postSubmission(submissionBody)

    /**
     * Same contract as postSubmission, but the body is sent for the existing submission identified
     * by agentSubmissionId.
     */
    suspend fun updateSubmission(
        agentSubmissionId: Int,
        body: PostSubmissionBody
    ): Response<PostSubmissionResponse> =
        submissionRepository.updateSubmission(agentSubmissionId, body)

    /**
     * Returns the raw Response for the file update, leaving the success check to the caller.
     */
    suspend fun updateSubmissionFile(
        fileId: Int,
        fileBody: UpdateSubmissionFileBody
    ): Response<UpdateSubmissionFileResponse> =
        submissionRepository.updateSubmissionFile(fileId, fileBody)

    suspend fun getSubmissionDetail(submissionId: Int): LiveData<Resource<SubmissionDetail>> {
        return submissionRepository.getSubmissionDetail(submissionId)
    }

    suspend fun savePostTaskSubmission(
        id: Long,
        projectId: Int,
        submissionId: Int,
        title: String,
        agentSubmissionId: Int?,
        assignmentTitleId: Int?,
        assignmentData: AssignmentData?,
        submission: SubmissionDetail?,
        questionSchema: List<DynamicView>?,
        questionSectionSchema: List<DynamicViewSection>?,
        submitTime: Long,
        longitude: Double,
        latitude: Double,
        status: SyncStatus,
        isUpdateSubmissionType: Boolean,
        startDate: String? = null,
    ) {
        // Null questionSchema or questionSectionSchema is stored as an empty list, so the
        // repository never receives null for them. When callers omit startDate, it is passed on as
        // null.
        submissionRepository.savePostTaskSubmission(
            id = id,
            projectId = projectId,
            submissionId = submissionId,
            title = title,
            assignmentTitleId = assignmentTitleId,
            assignmentData = assignmentData,
            agentSubmissionId = agentSubmissionId,
            submission = submission,
            questionSchema = questionSchema.orEmpty(),
            questionSectionSchema = questionSectionSchema.orEmpty(),
            submitTime = submitTime,
            longitude = longitude,
            latitude = latitude,
            status = status,
            isUpdateSubmissionType = isUpdateSubmissionType,
            startDate = startDate
        )
    }
}
