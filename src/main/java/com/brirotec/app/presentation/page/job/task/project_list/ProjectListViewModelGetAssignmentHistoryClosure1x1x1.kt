/*
 * Handles the result of a submission load: once it succeeds, each submission's id is passed to the
 * view model's getSubmissionDetail, so details are requested one call per submission.
 */
package com.brirotec.app.presentation.page.job.task.project_list

import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.Status
import com.brirotec.app.data.remote.model.Submission

internal class ProjectListViewModelGetAssignmentHistoryClosure1x1x1(
    private val model: ProjectListViewModel
) : (Resource<BaseResponse<Submission>>) -> Unit {
    override fun invoke(resource: Resource<BaseResponse<Submission>>) {
        // Loading and error results are ignored, and a null payload or null list at either level
        // means no detail requests are made.
        if (resource.status == Status.SUCCESS) {
            resource.data?.data?.forEach {
                model.getSubmissionDetail(it.id)
            }
        }
    }
}
