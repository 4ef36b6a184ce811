/*
 * Loads a project and lists its post-time submissions by delegating directly to the project and
 * submission repositories. Results are not transformed, cached or combined.
 */
package com.brirotec.app.presentation.page.job.time.detail

import androidx.lifecycle.LiveData
import com.brirotec.app.data.local.entity.PostTimeSubmissionEntity
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.repository.ProjectRepository
import com.brirotec.app.data.repository.SubmissionRepository

class JobTimeDetailUseCase(
    private val projectRepo: ProjectRepository,
    private val submissionRepo: SubmissionRepository
) {
    suspend fun getProject(projectId: Int): LiveData<Resource<Project>> {
        return projectRepo.getProject(projectId)
    }

    /**
     * Returns a plain list rather than LiveData, so callers get a one-time snapshot of the stored
     * submissions for that project id.
     */
    suspend fun getPostTimeSubmissions(projectId: Int): List<PostTimeSubmissionEntity> {
        return submissionRepo.getPostTimeSubmissions(projectId)
    }
}
