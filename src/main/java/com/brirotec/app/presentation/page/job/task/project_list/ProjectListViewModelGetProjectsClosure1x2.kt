/*
 * Handles each Resource emitted while projects load, choosing work by its status. On success it
 * passes the projects to getJobBatch, merges them into the view model's accumulated projectData
 * and swaps the payload for that merged list before launching a follow-up coroutine. Errors always
 * launch a coroutine, while loading launches one only when the resource carries data.
 */
package com.brirotec.app.presentation.page.job.task.project_list

import androidx.lifecycle.viewModelScope
import com.brirotec.app.core.extension.data_type.addOrUpdate
import com.brirotec.app.data.remote.model.Projects
import com.brirotec.app.data.remote.model.Resource
import com.brirotec.app.data.remote.model.Status
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ProjectListViewModelGetProjectsClosure1x2(
    private val model: ProjectListViewModel,
    private val isOfflineState: Boolean,
    private val syntax: SimpleSyntax<ProjectListState, ProjectListEffect>
) : (Resource<Projects>) -> Unit {
    override fun invoke(resource: Resource<Projects>) {
        when (resource.status) {
            Status.SUCCESS -> {
                resource.data?.data?.let {
                    model.getJobBatch(it, isOfflineState)
                    // The merge must happen before the payload is replaced, so the resource handed
                    // to the launched block holds every project gathered so far rather than only
                    // this batch.
                    model.projectData.addOrUpdate(it)
                    resource.data?.data = model.projectData
                    model.viewModelScope.launch(block = ProjectListViewModelGetProjectsClosure1x2x1x1(syntax, resource))
                }
            }

            Status.ERROR -> model.viewModelScope.launch(block = ProjectListViewModelGetProjectsClosure1x2x2(syntax, resource))

            Status.LOADING -> resource.data?.let {
                model.viewModelScope.launch(block = ProjectListViewModelGetProjectsClosure1x2x3x1(syntax, it))
            }
        }
    }
}
