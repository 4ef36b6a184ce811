/*
 * Suspending block that finishes a successful project fetch by clearing the loading flag and
 * storing the fetched projects in a single reduce.
 */
package com.brirotec.app.presentation.page.job.task.project_list

import com.brirotec.app.data.remote.model.Projects
import com.brirotec.app.data.remote.model.Resource
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProjectListViewModelGetProjectsClosure1x2x1x1(
    private val syntax: SimpleSyntax<ProjectListState, ProjectListEffect>,
    private val resource: Resource<Projects>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        syntax.reduce {
            state.copy(
                isLoadingGeneral = false,
                projects = resource.data
            )
        }
    }
}
