/*
 * On a successful submission history response, requests detail once for each returned submission
 * id. Loading and error responses do nothing, and so does a success whose data or list is null.
 */
package com.brirotec.app.presentation.page.job

import com.brirotec.app.data.remote.model.BaseResponse
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.Status
import com.brirotec.app.data.remote.model.Submission

class JobViewModelGetAssignmentHistoryClosure1x1x1(
    private val model: JobViewModel
) : (Resource<BaseResponse<Submission>>) -> Unit {

    override fun invoke(resource: Resource<BaseResponse<Submission>>) {
        when (resource.status) {
            Status.SUCCESS -> {
                resource.data?.data?.forEach {
                    model.getSubmissionDetail(it.id)
                }
            }

            else -> Unit
        }
    }
}
