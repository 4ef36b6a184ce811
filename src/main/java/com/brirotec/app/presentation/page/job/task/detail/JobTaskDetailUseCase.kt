/*
 * Gives the task detail screen one entry point over the project repository, the submission
 * repository and stored preferences. Each call forwards to one of them and returns its result
 * unchanged.
 */
package com.brirotec.app.presentation.page.job.task.detail

import androidx.lifecycle.LiveData
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.repository.ProjectRepository
import com.brirotec.app.data.repository.SubmissionRepository

class JobTaskDetailUseCase(
    private val projectRepository: ProjectRepository,
    private val submissionRepo: SubmissionRepository,
    private val sharedPrefered: SharedPreferences
) {
    suspend fun getProject(projectId: Int): LiveData<Resource<Project>> =
        projectRepository.getProject(projectId)

    fun isOffline(): Boolean = sharedPrefered.isOfflineState()
    /**
     * Returns null when no account is stored, so callers must pick their own fallback id.
     */
    fun getAccountId(): Int? = sharedPrefered.getAccount()?.id

    /**
     * The return type is whatever the submission repository gives for the draft total.
     */
    suspend fun getTotalDraft(projectId: Int, agentId: Int) =
        submissionRepo.getTotalDraft(projectId, agentId)
}
