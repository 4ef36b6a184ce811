/*
 * Connects callers to the remote submission and file services, the local project and submission
 * DAOs, and the stored account and feature settings. Most remote calls are forwarded unchanged.
 * List and detail reads instead build a fetch object around this repository and expose its result
 * as live data. Locally it keeps queued task and time submissions and saved drafts, stamping new
 * rows with the current account id (0 when no account is stored). It can stream those rows, update
 * their status and delete them.
 */
package com.brirotec.app.data.repository

import android.net.Uri
import com.brirotec.app.core.common.Reachability
import com.brirotec.app.core.constants.SyncStatus
import com.brirotec.app.core.extension.data_type.isTaskSubmission
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.local.dao.ProjectDao
import com.brirotec.app.data.local.dao.SubmissionDao
import com.brirotec.app.data.local.entity.DraftSubmissionEntity
import com.brirotec.app.data.local.entity.PostSubmissionEntity
import com.brirotec.app.data.local.entity.PostTimeSubmissionEntity
import com.brirotec.app.data.local.entity.SynchronizedStatus
import com.brirotec.app.data.mapper.toDraftSubmission
import com.brirotec.app.data.remote.domain.FileServices
import com.brirotec.app.data.remote.domain.SubmissionServices
import com.brirotec.app.data.remote.model.AgentLeavesBranch
import com.brirotec.app.data.remote.model.AgentRequestBranch
import com.brirotec.app.data.remote.model.AssignmentData
import com.brirotec.app.data.remote.model.AvailableAttendance
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.DynamicView
import com.brirotec.app.data.remote.model.DynamicViewSection
import com.brirotec.app.data.remote.model.Leave
import com.brirotec.app.data.remote.model.LeavePolicyResponse
import com.brirotec.app.data.remote.model.PostSubmission
import com.brirotec.app.data.remote.model.PostSubmissionBody
import com.brirotec.app.data.remote.model.ReimbursementRequest
import com.brirotec.app.data.remote.model.SubmissionDetail
import com.brirotec.app.data.remote.model.TimeSubmissionBody
import com.brirotec.app.data.remote.model.UpdateSubmissionFileBody
import com.brirotec.app.data.remote.model.ValidateDataSection
import com.brirotec.app.domain.model.DraftSubmission
import kotlinx.coroutines.flow.Flow
import retrofit2.Response
import java.util.Date

/**
 * The internal fields can be seen from anywhere in the same module, which includes the fetch
 * classes that receive this instance. fileAPI and sharedPreferences are private, so account and
 * upload lookups must go through this class.
 */
class SubmissionRepository(
    internal val api: SubmissionServices,
    private val fileAPI: FileServices,
    internal val projectDao: ProjectDao,
    internal val submissionDao: SubmissionDao,
    internal val network: Reachability,
    private val sharedPreferences: SharedPreferences
) {

    suspend fun getAgentLeaves(
        startDate: String,
        endDate: String,
        status: String,
        limit: Int = 1,
        skip: Int = 0
    ): List<Leave> {
        // Builds a filter expression from the status, so status "approved" gives status eq
        // "approved". With the defaults limit 1 and skip 0, only one leave is requested unless the
        // caller passes wider values.
        val query = "status eq \"$status\""
        // Only the data list of the response is returned. The rest of the response is discarded.
        return api.getAgentLeaves(startDate, endDate, query, limit, skip).data
    }

    suspend fun postReimbursement(request: ReimbursementRequest) =
        api.postReimbursementRequest(request)

    /**
     * The filter may be null and is passed through unchanged.
     */
    suspend fun getReimbursementHistory(filter: String?) =
        api.getReimbursementHistory(filter)

    suspend fun getReimbursementHistoryDetail(requestId: String) =
        api.getReimbursementHistoryDetail(requestId)


    /**
     * The idempotency key is forwarded as given alongside the branch id and body. This method
     * neither creates nor stores it.
     */
    suspend fun postAgentRequestBranchId(
        branchId: String,
        body: AgentRequestBranch,
        idempotencyKey: String
    ) = api.postAgentRequestBranchId(branchId, body, idempotencyKey)

    suspend fun postAgentLeavest(timeZone: String, body: AgentLeavesBranch) =
        api.postAgentLeaves(timeZone, body)

    /**
     * Returns the raw Retrofit Response, so the caller must check isSuccessful and a possibly null
     * body. Day-off shifts are left out unless includeDayOff is true.
     */
    suspend fun getAvailableShiftOvertime(includeDayOff: Boolean = false): Response<List<AvailableAttendance>> =
        api.getAvailableShiftOvertime(includeDayOff)

    /**
     * Every nullable argument is passed to the service as is. No defaults are filled in here.
     */
    suspend fun getSubmissionHistory(
        startDate: String?,
        endDate: String?,
        branchId: String,
        skip: Int?,
        limit: Int?,
        query: String?
    ) = api.getSubmissionHistory(startDate, endDate, branchId, skip, limit, query)

    suspend fun updateSubmissionAgent(requestId: Int, requestBody: AgentRequestBranch) =
        api.updateSubmissionAgent(requestId, requestBody)

    suspend fun updateLeaveRequestAgent(
        requestId: Int,
        timeZone: String,
        requestBody: AgentLeavesBranch
    ) =
        api.updateLeavesRequestAgent(requestId, timeZone, requestBody)

    suspend fun getSubmissionHistoryDetail(id: Int) = api.getSubmissionHistoryDetail(id)

    /**
     * Each call creates a new SubmissionsFetch, so paging is driven entirely by the skip the
     * caller passes.
     */
    suspend fun getSubmissions(
        category: String,
        status: String?,
        skip: Int,
        schemaVersion: Int?
    ) =
        SubmissionsFetch(skip, this, category, status, schemaVersion).build().asLiveData()

    suspend fun getSubmissionDetail(submissionId: Int) =
        SubmissionDetailFetch(this, submissionId).build().asLiveData()

    suspend fun getQuestions(jobId: Int) = QuestionsFetch(this, jobId).build().asLiveData()

    suspend fun getTraining(projectId: Int) = TrainingFetch(this, projectId).build().asLiveData()

    suspend fun validateDataSection(submissionId: Int, validateSection: ValidateDataSection) =
        api.validateDataSection(submissionId, validateSection)

    // The upload info is looked up by the part of the file name before the '+'
    suspend fun getUploadFileInfo(fileName: String) =
        fileAPI.getUploadFileInfo(fileName.substring(0, fileName.indexOf("+")))

    /**
     * Creates a new submission. updateSubmission below targets an existing one by
     * agentSubmissionId with the same body type.
     */
    suspend fun postSubmission(submissionBody: PostSubmissionBody) =
        api.postSubmission(submissionBody)

    suspend fun updateSubmission(agentSubmissionId: Int, submissionBody: PostSubmissionBody) =
        api.updateSubmission(agentSubmissionId, submissionBody)

    suspend fun updateSubmissionFile(
        fileId: Int,
        updateSubmissionFileBody: UpdateSubmissionFileBody
    ) =
        api.updateSubmissionFile(fileId, updateSubmissionFileBody)

    /**
     * isCheckIn picks the endpoint: true sends the body to the check-in call, false to the
     * check-out call.
     */
    suspend fun postTimeSubmission(isCheckIn: Boolean, timeSubmissionBody: TimeSubmissionBody) =
        if (isCheckIn) api.postCheckInTimeSubmission(timeSubmissionBody)
        else api.postCheckOutTimeSubmission(timeSubmissionBody)

    suspend fun postTimeShiftSubmission(
        agentSubmissionId: Int,
        timeSubmissionBody: TimeSubmissionBody
    ) =
        api.postTimeShiftSubmission(agentSubmissionId, timeSubmissionBody)

    /**
     * The second argument joins "assignment_history" and the category with no separator, so
     * category "visit" gives "assignment_historyvisit". The category is also passed on its own.
     */
    suspend fun getAssignmentHistory(
        category: String,
        assignmentTitleId: Int?,
        status: String,
        skip: Int,
        schemaVersion: Int?
    ) =
        AssignmentHistoryFetch(
            this,
            "assignment_history".plus(category),
            assignmentTitleId,
            status,
            category,
            skip,
            schemaVersion
        ).build().asLiveData()


    /**
     * The current account id is stamped as the second constructor argument, falling back to 0 when
     * no account is stored. Every other value comes from the caller, including the row id, and the
     * DAO decides what an insert with an existing id does.
     */
    suspend fun savePostTaskSubmission(
        id: Long,
        projectId: Int,
        submissionId: Int,
        title: String,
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
        startDate: String? = null
    ) = submissionDao.insertPostSubmission(
        PostSubmissionEntity(
            id,
            sharedPreferences.getAccount()?.id ?: 0,
            submissionId,
            projectId,
            title,
            agentSubmissionId,
            assignmentTitleId,
            questionSchema,
            questionSectionSchema,
            submitTime,
            longitude,
            latitude,
            status,
            isUpdateSubmissionType,
            assignmentData,
            submission,
            startDate
        )
    )

    /**
     * isTaskSubmission on the type chooses the task or the time table. The type is also handed to
     * the mapper.
     */
    fun streamPostSubmission(type: String): Flow<List<PostSubmission>> = if (type.isTaskSubmission()) {
        // The account id is read once, when the flow is created. A flow obtained before an account
        // change keeps reading the old account's rows.
        val accountId = sharedPreferences.getAccount()?.id ?: 0
        submissionDao.streamTaskSubmission(accountId).mapTaskSubmission(type)
    } else {
        val accountId = sharedPreferences.getAccount()?.id ?: 0
        submissionDao.streamTimeSubmissions(accountId).mapTimeSubmission(type)
    }

    /**
     * The status is stored by its enum name. Renaming a SyncStatus constant would stop stored rows
     * from matching it.
     */
    suspend fun updateStatusTaskSubmission(id: Long, status: SyncStatus) =
        submissionDao.updateTaskSubmissionStatus(id, status.name)

    suspend fun updateStatusTimeSubmission(id: Long, status: SyncStatus) =
        submissionDao.updateTimeSubmissionStatus(id, status.name)

    /**
     * Unlike the task entity, the account id goes in the third position here, after projectId. The
     * remaining fields are passed by name.
     */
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
    ) = submissionDao.insertPostTimeSubmission(
        PostTimeSubmissionEntity(
            id,
            projectId,
            sharedPreferences.getAccount()?.id ?: 0,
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
    )

    /**
     * Only this no-argument overload filters by account. The projectId overloads below pass no
     * account id.
     */
    suspend fun getPostTimeSubmissions(): List<PostTimeSubmissionEntity> =
        submissionDao.getTimeSubmissions(sharedPreferences.getAccount()?.id ?: 0)

    /**
     * Stores a prebuilt entity without restamping the account, so the entity's own account id is
     * kept.
     */
    suspend fun savePostTimeSubmission(timeSubmissionEntity: PostTimeSubmissionEntity) =
        submissionDao.insertPostTimeSubmission(timeSubmissionEntity)

    suspend fun deletePostTimeSubmission(id: Long) = submissionDao.deleteTimeSubmission(id)

    /**
     * Queries by project only, with no account id passed.
     */
    suspend fun getPostTimeSubmissions(projectId: Int) =
        submissionDao.getTimeSubmissionsByProject(projectId)

    /**
     * Narrows the project query to one agent shift.
     */
    suspend fun getPostTimeSubmissions(projectId: Int, agentShiftId: Int) =
        submissionDao.getTimeSubmissionsByProject(projectId, agentShiftId)

    suspend fun getPostTaskSubmissions(projectId: Int) =
        submissionDao.getTaskSubmissionsByProject(projectId)

    suspend fun getPostTaskSubmissions(): List<PostSubmissionEntity> =
        submissionDao.getTaskSubmissions(sharedPreferences.getAccount()?.id ?: 0)

    /**
     * Declared non-null. What happens when no row has this id is left to the DAO.
     */
    suspend fun getPostTaskSubmission(id: Long): PostSubmissionEntity =
        submissionDao.getTaskSubmission(id)

    suspend fun savePostTaskSubmission(taskSubmissionEntity: PostSubmissionEntity) =
        submissionDao.insertPostSubmission(taskSubmissionEntity)

    suspend fun deletePostTaskSubmission(id: Long) = submissionDao.deleteTaskSubmission(id)

    /**
     * Each call inserts a new record with the current epoch milliseconds from Date().time as its
     * first value and a fixed false as its last.
     */
    suspend fun saveSynchronizedStatus(
        projectId: Int,
        submissionType: String
    ) =
        submissionDao.insertSynchronizedStatus(
            SynchronizedStatus(Date().time, projectId, submissionType, false)
        )

    /**
     * Not suspending: the DAO result is returned directly and no account filter is applied.
     */
    fun getSynchronizedStatus(isConfirm: Boolean) = submissionDao.getSynchronizedStatus(isConfirm)

    fun getCurrentBranchId() = sharedPreferences.getCurrentBranchId()

    /**
     * Returns null when no account is stored.
     */
    fun getClientId() = sharedPreferences.getAccount()?.client_id

    fun isReimbursementReady() = sharedPreferences.isReimbursementEnable()

    fun isOfflineMode() = sharedPreferences.isOfflineMode()

    fun usePrimaryFileUploader() = sharedPreferences.isPrimaryFileUploaderEnable()

    fun getAccount() = sharedPreferences.getAccount()

    suspend fun updateAllSynchronizedStatus(isConfirm: Boolean) =
        submissionDao.updateAllSynchronizedStatus(
            isConfirm
        )

    suspend fun getLeavesBalance(): Response<BaseResponseData<LeavePolicyResponse>> =
        api.getAgentLeavesBalance()

    /**
     * The first-drafted time is kept both as text and in milliseconds. deleteExpiredDraft works
     * from a TTL and the current time in milliseconds, so the millis value must match the text.
     */
    suspend fun saveDraftSubmission(
        projectId: Int,
        draftNotes: String,
        answerSchema: String,
        firstDraftedAt: String,
        lastDraftedAt: String,
        assignmentId: Int?,
        assignmentType: String,
        mapFilesId: String,
        firstDraftedAtInMillis: Long,
        dateFirstOpen: String
    ) = submissionDao.insertDraftSubmission(
        DraftSubmissionEntity(
            agent_id = sharedPreferences.getAccount()?.id ?: 0,
            project_id = projectId,
            assignment_id = assignmentId,
            assignment_type = assignmentType,
            draft_notes = draftNotes,
            answer_schema = answerSchema,
            files_id = mapFilesId,
            first_drafted_at = firstDraftedAt,
            last_drafted_at = lastDraftedAt,
            first_drafted_at_in_millis = firstDraftedAtInMillis,
            date_first_open = dateFirstOpen
        )
    )

    /**
     * Only notes, answers, last-drafted time and file ids change. The first-drafted fields and the
     * agent id stay as originally saved.
     */
    suspend fun updateDraftSubmission(
        draftId: Int,
        draftNotes: String,
        answerSchema: String,
        lastDraftedAt: String,
        mapFilesId: String
    ) = submissionDao.updateDraftSubmission(
        draftId,
        draftNotes,
        answerSchema,
        lastDraftedAt,
        mapFilesId
    )

    /**
     * Takes the agent id from the caller, while the other draft lookups read it from the stored
     * account.
     */
    suspend fun getTotalDraft(projectId: Int, agentId: Int) =
        submissionDao.getTotalDraft(projectId, agentId)

    /**
     * Scoped by draft id, project and the current account (0 if none), so another account's draft
     * with the same ids is not returned.
     */
    suspend fun getDraftSubmission(draftId: Int, projectId: Int) =
        submissionDao.getDraftSubmission(
            draftId,
            projectId,
            sharedPreferences.getAccount()?.id ?: 0
        )

    suspend fun getDraftAssignment(assignmentId: Int) =
        projectDao.getAssignmentById(assignmentId, sharedPreferences.getAccount()?.id ?: 0)

    /**
     * Uses the same draft, project and account scope as getDraftSubmission.
     */
    suspend fun deleteDraftSubmission(draftId: Int, projectId: Int) =
        submissionDao.deleteDraftSubmission(
            draftId,
            projectId,
            sharedPreferences.getAccount()?.id ?: 0
        )

    /**
     * Rows are converted to the domain model one by one. An empty result gives an empty list.
     */
    suspend fun getDraftSubmissions(projectId: Int): List<DraftSubmission> {
        return submissionDao.getDraftSubmissions(
            projectId,
            sharedPreferences.getAccount()?.id ?: 0
        ).map { it.toDraftSubmission() }
    }

    /**
     * Deletes only the listed ids that belong to the current account.
     */
    suspend fun deleteDrafts(draftIds: List<Int>) =
        submissionDao.deleteDraftSubmissions(
            draftIds,
            sharedPreferences.getAccount()?.id ?: 0
        )

    /**
     * No account id is passed, so expiry is applied to the DAO's whole draft set.
     */
    suspend fun deleteExpiredDraft(ttl: Long, currentTimeInMillis: Long) =
        submissionDao.deleteExpiredDraft(ttl, currentTimeInMillis)

    // Number of drafts per project id
    suspend fun getMapProjectDraft(
        agentId: Int
    ): Map<Int, Int> {
        // Counts drafts per project: drafts for projects 5, 5 and 9 give {5=2, 9=1}. Projects
        // without drafts are absent, and no drafts gives an empty map.
        return submissionDao.draftByAgentId(agentId).map { it.toDraftSubmission() }
            .groupBy { it.projectId }
            .map { it.key to it.value.size }
            .toMap()
    }

    /**
     * Takes no account or project argument, unlike the other draft counts.
     */
    suspend fun getTotalDraftSaved() =
        submissionDao.getTotalDraftSaved()


}
