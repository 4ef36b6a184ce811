/*
 * Wraps SubmissionRepository for the task submission screen. Most methods pass their arguments
 * straight through and return the repository's result, while a few turn null strings into empty
 * ones first. A draft is saved or updated depending on its id. A loaded draft gets its assignment
 * through a second repository call. No state is held beyond the repository reference, so the
 * methods have no required call order.
 */
package com.brirotec.app.presentation.page.job.task.submission_section

import com.brirotec.app.core.constants.SyncStatus
import com.brirotec.app.data.mapper.toDomain
import com.brirotec.app.data.mapper.toDraftSubmission
import com.brirotec.app.data.remote.model.AssignmentData
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.data.remote.model.DynamicViewSection
import com.brirotec.app.data.remote.model.PostSubmissionBody
import com.brirotec.app.data.remote.model.SubmissionDetail
import com.brirotec.app.data.remote.model.UpdateSubmissionFileBody
import com.brirotec.app.data.remote.model.UploadFileInfo
import com.brirotec.app.data.remote.model.ValidateDataSection
import com.brirotec.app.data.repository.SubmissionRepository
import com.brirotec.app.domain.model.DraftSubmission
import retrofit2.Response

class TaskSubmissionSectionUseCase(private val submissionRepository: SubmissionRepository) {

    suspend fun getQuestions(jobId: Int) =
        submissionRepository.getQuestions(jobId)

    suspend fun getPostTaskSubmission(id: Long) =
        submissionRepository.getPostTaskSubmission(id)

    suspend fun postSubmission(submissionBody: PostSubmissionBody) =
        submissionRepository.postSubmission(submissionBody)

    suspend fun updateSubmission(agentSubmissionId: Int, body: PostSubmissionBody) =
        submissionRepository.updateSubmission(agentSubmissionId, body)

    suspend fun updateSubmissionFile(fileId: Int, fileBody: UpdateSubmissionFileBody) =
        submissionRepository.updateSubmissionFile(fileId, fileBody)

    suspend fun getSubmissionDetail(submissionId: Int) =
        submissionRepository.getSubmissionDetail(submissionId)

    /**
     * A null file name is sent as an empty string, so the repository never receives null here.
     */
    suspend fun getUploadFileInfo(fileName: String?): Response<UploadFileInfo> =
        submissionRepository.getUploadFileInfo(fileName.orEmpty())

    suspend fun validateDataSection(postSubmissionId: Int, body: ValidateDataSection) =
        submissionRepository.validateDataSection(postSubmissionId, body)

    suspend fun savePostTaskSubmission(
        id: Long,
        projectId: Int,
        submissionId: Int,
        title: String?,
        agentSubmissionId: Int?,
        assignmentTitleId: Int?,
        assignmentData: AssignmentData?,
        submission: SubmissionDetail?,
        questionSchema: List<DynamicView>,
        questionSectionSchema: List<DynamicViewSection>,
        submitTime: Long,
        longitude: Double,
        latitude: Double,
        status: SyncStatus,
        isUpdateSubmissionType: Boolean,
        startDate: String? = null,
    ) {
        // Only title is normalised; other nullable values such as agentSubmissionId,
        // assignmentData and startDate are forwarded as they are.
        submissionRepository.savePostTaskSubmission(
            id,
            projectId,
            submissionId,
            title.orEmpty(),
            agentSubmissionId,
            assignmentTitleId,
            assignmentData,
            submission,
            questionSchema,
            questionSectionSchema,
            submitTime,
            longitude,
            latitude,
            status,
            isUpdateSubmissionType,
            startDate
        )
    }

    /**
     * Not suspending, so it can be called outside a coroutine; the repository's answer is returned
     * unchanged.
     */
    fun usePrimaryFileUploader(): Boolean = submissionRepository.usePrimaryFileUploader()

    // Saves a new draft when no id is given, otherwise updates the existing one.
    suspend fun upsertDraftSubmission(
        draftId: Int?,
        projectId: Int,
        draftNotes: String,
        answerSchema: String,
        lastDraftedAt: String,
        assignmentId: Int?,
        assignmentType: String?,
        mapFilesId: String,
        firstDraftedAtInMillis: Long,
        dateFirstOpen: String?
    ) {
        // Zero counts as no id, so draftId 0 creates a new draft instead of updating a row with id
        // 0.
        if (draftId == null || draftId == 0) {
            // lastDraftedAt is passed twice, so a new draft starts with both timestamp arguments
            // equal; a null assignment type and a null first-open date become empty strings.
            submissionRepository.saveDraftSubmission(
                projectId,
                draftNotes,
                answerSchema,
                lastDraftedAt,
                lastDraftedAt,
                assignmentId,
                assignmentType.orEmpty(),
                mapFilesId,
                firstDraftedAtInMillis,
                dateFirstOpen.orEmpty()
            )
        } else {
            // An update sends only the changing fields; projectId, assignment values and the
            // first-drafted time are not passed.
            submissionRepository.updateDraftSubmission(
                draftId,
                draftNotes,
                answerSchema,
                lastDraftedAt,
                mapFilesId
            )
        }
    }

    /**
     * Returns null when the repository finds no entity for this draft and project pair.
     */
    suspend fun getDraftSubmission(draftId: Int, projectId: Int): DraftSubmission? {
        val draftEntity = submissionRepository.getDraftSubmission(draftId, projectId)
        val draft = draftEntity?.toDraftSubmission()

        // Checking draftEntity again lets it be read as non-null for assignment_type below; a
        // draft without an assignment id is returned as mapped.
        if (draftEntity != null && draft?.assignmentId != null) {
            val res = submissionRepository.getDraftAssignment(draft.assignmentId)
            val assignmentResponse = res?.toDomain()
            // The fetched assignment takes its assignmentType from the stored draft row; if the
            // fetch returns null, draftAssignment is null.
            return draft.copy(
                draftAssignment = assignmentResponse?.copy(assignmentType = draftEntity.assignment_type)
            )
        }
        return draft
    }

    suspend fun deleteDraftSubmission(draftId: Int, projectId: Int) {
        submissionRepository.deleteDraftSubmission(draftId, projectId)
    }

    suspend fun getTotalDraftSaved(): Int = submissionRepository.getTotalDraftSaved()
}
