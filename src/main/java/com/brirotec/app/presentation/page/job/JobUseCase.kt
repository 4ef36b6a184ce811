/*
 * Exposes the job page's data operations through one class that forwards each call to a project,
 * submission, branch, account or configuration repository, or to the shared preferences store. It
 * keeps no state beyond its injected dependencies, and each method returns its delegate's result
 * unchanged. Suspend methods must be called from a coroutine. Some return LiveData wrapped in
 * Resource for observing, while others return a raw Retrofit Response, a count, a map or nothing.
 * Preference values are written and read through separate methods, so a getter only reflects what
 * an earlier setter stored.
 */
package com.brirotec.app.presentation.page.job

import androidx.lifecycle.LiveData
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.AgentOnboard
import com.brirotec.app.data.remote.model.Assignment
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.BaseResponseData
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.LeavePolicyResponse
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.Projects
import com.brirotec.app.data.remote.model.Questions
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.Shifts
import com.brirotec.app.data.remote.model.Submission
import com.brirotec.app.data.remote.model.SubmissionDetail
import com.brirotec.app.data.remote.model.Training
import com.brirotec.app.data.repository.AccountRepository
import com.brirotec.app.data.repository.BranchRepository
import com.brirotec.app.data.repository.ConfigurationRepository
import com.brirotec.app.data.repository.ProjectRepository
import com.brirotec.app.data.repository.SubmissionRepository
import retrofit2.Response

/**
 * All six dependencies are passed in through the constructor, so a caller or test can swap any of
 * them.
 */
class JobUseCase(
    private val projectRepo: ProjectRepository,
    private val submissionRepo: SubmissionRepository,
    private val branchRepo: BranchRepository,
    private val sharedPreferences: SharedPreferences,
    private val accountRepo: AccountRepository,
    private val configuration: ConfigurationRepository
) {

    suspend fun getProjects(offset: Int, schemaVersion: Int): LiveData<Resource<Projects>> {
        return projectRepo.getProjects(offset, schemaVersion)
    }

    suspend fun getProject(projectId: Int): LiveData<Resource<Project>> {
        return projectRepo.getProject(projectId)
    }

    /**
     * Status, query and heading may be null and are forwarded as they are. Skip is the paging
     * offset handed to the repository.
     */
    suspend fun getProjectAssignment(
        projectId: Int,
        status: String?,
        query: String?,
        heading: String?,
        skip: Int
    ): LiveData<Resource<Assignment>> {

        // Arguments go to the repository in the same order as this method's parameters.
        return projectRepo.getProjectAssignment(
            projectId, status, query, heading, skip
        )
    }

    suspend fun getListOfShift(projectId: Int, weekIso: Int): LiveData<Resource<Shifts>> {
        return projectRepo.getListOfShift(projectId, weekIso)
    }

    /**
     * This overload takes a shift count and returns observable LiveData. The overload without a
     * count returns a plain Response instead.
     */
    suspend fun getCurrentBranch(numberOfIncludedShift: Int): LiveData<Resource<CurrentBranch>> {
        return branchRepo.getCurrentBranch(numberOfIncludedShift)
    }

    /**
     * The caller must check the Response itself, for example isSuccessful and body(), because
     * nothing here unwraps it.
     */
    suspend fun getCurrentBranch(): Response<CurrentBranch> {
        return branchRepo.getCurrentBranch()
    }

    /**
     * A null id is passed through to the branch repository unchanged.
     */
    fun saveAttendance(id: Int?) {
        branchRepo.saveAttendanceId(id)
    }

    fun saveCurrentBranch(id: Int) {
        branchRepo.saveCurrentBranch(id)
    }

    fun clearCurrentBranch() {
        branchRepo.clearCurrentBranch()
    }

    suspend fun getAssignmentHistory(
        category: String,
        assignmentTitleId: Int?,
        status: String,
        skip: Int,
        schemaVersion: Int?
    ): LiveData<Resource<BaseResponse<Submission>>> {
        return submissionRepo.getAssignmentHistory(
            category, assignmentTitleId, status, skip, schemaVersion
        )
    }

    /**
     * Returns the submission repository's isReimbursementReady result.
     */
    fun isReimbursementEnable(): Boolean {
        return submissionRepo.isReimbursementReady()
    }

    fun isOfflineMode(): Boolean {
        return submissionRepo.isOfflineMode()
    }

    suspend fun getSubmissionDetail(submissionId: Int): LiveData<Resource<SubmissionDetail>> {
        return submissionRepo.getSubmissionDetail(submissionId)
    }

    suspend fun getQuestions(jobId: Int): LiveData<Resource<Questions>> {
        return submissionRepo.getQuestions(jobId)
    }

    suspend fun getTraining(projectId: Int): LiveData<Resource<Training>> {
        return submissionRepo.getTraining(projectId)
    }

    fun isEffectiveWorkingDayEnable(): Boolean {
        return branchRepo.isEffectiveWorkingDayEnable()
    }

    fun saveWithShift(isWithShift: Boolean) {
        sharedPreferences.setWithShift(isWithShift)
    }

    fun getSelfieOnboardingTime(): Long? {
        return sharedPreferences.getSelfieOnboardingTime()
    }

    suspend fun getAgentOnboard(): Response<AgentOnboard> {
        return accountRepo.getAgentOnboard()
    }

    /**
     * Stores an attempt count as an Int. getSelfieOnboardTimeout reads back the last value stored
     * here.
     */
    fun setSelfieOnboardTimeout(attempt: Int) {
        sharedPreferences.setSelfieOnboardTimeout(attempt)
    }

    fun getSelfieOnboardTimeout(): Int {
        return sharedPreferences.getSelfieOnboardTimeout()
    }

    /**
     * Pairs with getExistingBranch and removeExistingBranch, which read and clear the same stored
     * branch.
     */
    fun saveExistingBranch(existingBranch: JobExistingBranch) {
        sharedPreferences.saveExistingBranch(existingBranch)
    }

    /**
     * Null when no branch is stored (an empty or missing preference), so callers check for null.
     */
    fun getExistingBranch(): JobExistingBranch? {
        return sharedPreferences.getExistingBranch()
    }

    fun saveExistingUnreadChat(isExist: Boolean) {
        sharedPreferences.setExistingUnreadChat(isExist)
    }

    fun getExistingUnreadChat(): Boolean {
        return sharedPreferences.isExistUnreadChat()
    }

    fun removeExistingBranch() {
        sharedPreferences.removeExistingBranch()
    }

    fun setBenefitTag(tags: List<String>) {
        sharedPreferences.setBenefitTag(tags)
    }

    //section banner
    fun isShowBannerSection() = sharedPreferences.getShowBannerSection()

    /**
     * Returns the raw Response from the account repository's benefit tag recommendation call,
     * which the caller must check for success.
     */
    suspend fun getBenefitTagRecomendation(): Response<BaseResponse<String>> {
        return accountRepo.getBenefitTagRecommendation()
    }

    /**
     * The answer arrives through the onQiscusAvailable callback rather than as a return value.
     * isEnableQiscus reads a stored preference instead.
     */
    fun getQiscusAvailable(onQiscusAvailable: (Boolean) -> Unit) {
        configuration.getQiscusAvailable(onQiscusAvailable)
    }

    fun isEnableQiscus(): Boolean {
        return sharedPreferences.isEnableQiscus()
    }

    /**
     * The leave balance comes back as a raw Response that the caller must unwrap and check.
     */
    suspend fun getLeavesBalance(): Response<BaseResponseData<LeavePolicyResponse>> {
        return submissionRepo.getLeavesBalance()
    }

    fun setLastAnnouncementId(announcementId: Int) {
        sharedPreferences.setLastAnnouncementId(announcementId)
    }

    fun getLastAnnouncementId(): Int {
        return sharedPreferences.getLastAnnouncementId()
    }

    /**
     * The draft count is scoped by both project id and agent id, so the same project can give
     * different totals for different agents.
     */
    suspend fun getTotalDraft(projectId: Int, agentId: Int): Int {
        return submissionRepo.getTotalDraft(projectId, agentId)
    }

    /**
     * The caller supplies the current time, and both values are forwarded unchanged to the
     * submission repository.
     */
    suspend fun deleteExpiredDraft(ttl: Long, currentTimeInMillis: Long) {
        submissionRepo.deleteExpiredDraft(ttl, currentTimeInMillis)
    }

    /**
     * Returns the repository's map for the given agent without changing it.
     */
    suspend fun getMapProjectDraft(agentId: Int): Map<Int, Int> {
        return submissionRepo.getMapProjectDraft(agentId)
    }

    /**
     * The safe call yields null when no account is stored, so callers must handle a missing id.
     */
    fun getAccountId(): Int? {
        return sharedPreferences.getAccount()?.id
    }
}
