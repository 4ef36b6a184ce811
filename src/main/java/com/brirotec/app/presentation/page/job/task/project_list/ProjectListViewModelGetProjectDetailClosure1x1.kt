/*
 * Handles the result of a project detail load by choosing the next requests from the project's
 * category. A task-submission project loads its questions and, if it carries an assignment, also
 * loads its assignments. Any other category loads shifts instead.
 */
package com.brirotec.app.presentation.page.job.task.project_list

import com.brirotec.app.core.common.isWithLeads
import com.brirotec.app.core.extension.data_type.isTaskSubmission
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.Status

internal class ProjectListViewModelGetProjectDetailClosure1x1(
    private val model: ProjectListViewModel
) : (Resource<Project>) -> Unit {
    override fun invoke(resource: Resource<Project>) {
        // Results that did not succeed, and a successful result with null data, trigger no further
        // requests.
        if (resource.status == Status.SUCCESS) {
            resource.data?.let { project ->
                with(model) {
                    if (project.category.isTaskSubmission()) {
                        getQuestion(project.id)
                        // has_assignment is a nullable Boolean, so null counts as false. Both
                        // checks must pass before assignment.type is read, and isWithLeads on that
                        // type decides the flag passed to getAssignments.
                        if (project.has_assignment == true && project.assignment != null) {
                            getAssignments(project.id, project.assignment.type.isWithLeads())
                        }
                    } else {
                        getShift(project.id)
                    }
                }
            }
        }
    }
}
