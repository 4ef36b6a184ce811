/*
 * On a successful project detail response, starts the follow-up loads the project needs: shifts
 * when has_shift is true, questions for a task-submission category, and assignments when the
 * project has one. The checks are independent, so one project can trigger all three, while a null
 * project does nothing.
 */
package com.brirotec.app.presentation.page.job

import com.brirotec.app.core.common.isWithLeads
import com.brirotec.app.core.extension.data_type.isTaskSubmission
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.Status

class JobViewModelGetProjectDetailClosure1x1(
    private val model: JobViewModel
) : (Resource<Project>) -> Unit {

    override fun invoke(resource: Resource<Project>) {
        when (resource.status) {
            Status.SUCCESS -> {
                resource.data?.let { project ->
                    if (project.has_shift == true) {
                        model.getShift(project.id)
                    }

                    if (project.category.isTaskSubmission()) {
                        model.getQuestion(project.id)
                    }

                    // has_assignment alone is not enough, because the assignment's type is needed
                    // to decide hasLeads.
                    if (project.has_assignment == true && project.assignment != null) {
                        model.getAssignments(
                            projectId = project.id,
                            hasLeads = project.assignment.type.isWithLeads()
                        )
                    }
                }
            }

            else -> Unit
        }
    }
}
