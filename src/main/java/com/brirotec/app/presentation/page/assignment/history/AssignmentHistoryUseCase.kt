/*
 * Passes a history request straight to the submission repository and returns its LiveData of
 * Resource-wrapped submission pages unchanged.
 */
package com.brirotec.app.presentation.page.assignment.history

import androidx.lifecycle.LiveData
import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.Submission
import com.brirotec.app.data.repository.SubmissionRepository

class AssignmentHistoryUseCase(private val submissionRepo: SubmissionRepository) {

    /**
     * The skip value is forwarded as given, so the caller controls which page is fetched.
     */
    suspend fun getAssignmentHistory(
        category: String,
        assignmentTitleId: Int?,
        status: String,
        skip: Int,
        schemaVersion: Int?
    ): LiveData<Resource<BaseResponse<Submission>>> =
        submissionRepo.getAssignmentHistory(category, assignmentTitleId, status, skip, schemaVersion)

}
