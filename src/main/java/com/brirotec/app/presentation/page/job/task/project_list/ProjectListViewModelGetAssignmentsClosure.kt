/*
 * Runs as a suspending block that never uses its coroutine scope. For each status string, it asks
 * the job use case for the project's assignments and attaches an observer that reacts only to
 * successful results.
 */
package com.brirotec.app.presentation.page.job.task.project_list

import com.brirotec.app.data.remote.model.Status
import kotlinx.coroutines.CoroutineScope

// Observes the assignments of every status and loads the history of those with filled data.
internal class ProjectListViewModelGetAssignmentsClosure(
    private val status: List<String>,
    private val model: ProjectListViewModel,
    private val projectId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        status.forEach {
            // observeForever registers without a lifecycle owner, so each observer stays attached
            // after this returns, and running the block again adds further observers. The null,
            // null and 0 arguments are passed on unchanged.
            model.jobUseCase.getProjectAssignment(projectId, it, null, null, 0).observeForever { resource ->
                if (resource.status == Status.SUCCESS) {
                    resource.data?.let { data ->
                        data.data.forEach { assignment ->
                            if (model.isHaveFilledData(assignment)) {
                                // Each assignment that passes isHaveFilledData triggers its own
                                // history request, so a result with three such assignments makes
                                // three calls.
                                model.getAssignmentHistory(assignment.id)
                            }
                        }
                    }
                }
            }
        }
    }
}
