/*
 * Forwards assignment-list requests to the project and submission repositories, and reads the
 * offline flag from shared preferences, so the view model depends on one object instead of three
 * sources. Each method returns its source's result unchanged.
 */
package com.brirotec.app.presentation.page.assignment.list

import androidx.lifecycle.LiveData
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.local.entity.PostSubmissionEntity
import com.brirotec.app.data.remote.model.Assignment
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.repository.ProjectRepository
import com.brirotec.app.data.repository.SubmissionRepository

private typealias AssignmentResource = Resource<Assignment>

class AssignmentListUseCase(
    private val projectRepo: ProjectRepository,
    private val submissionRepo: SubmissionRepository,
    private val sharedPreferences: SharedPreferences
) {

    // Arguments pass straight through in the repository's order, with skip last, which differs
    // from the view model's parameter order.
    suspend fun getProjectAssignment(projectId: Int, status: String, query: String?, heading: String?, skip: Int) : LiveData<AssignmentResource> {
        return projectRepo.getProjectAssignment(projectId, status, query, heading, skip)
    }

    suspend fun getPostTaskSubmissions(projectId: Int) : List<PostSubmissionEntity> {
        return submissionRepo.getPostTaskSubmissions(projectId)
    }

    fun isOffline() : Boolean {
        return sharedPreferences.isOfflineState()
    }
}
