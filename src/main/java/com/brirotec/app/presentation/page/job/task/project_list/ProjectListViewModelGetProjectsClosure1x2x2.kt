/*
 * Suspending block for a failed project fetch. It clears the loading flag and then posts an
 * ErrorFetchProject effect carrying the resource's exception.
 */
package com.brirotec.app.presentation.page.job.task.project_list

import com.brirotec.app.data.remote.model.Projects
import com.brirotec.app.data.remote.model.Resource
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProjectListViewModelGetProjectsClosure1x2x2(
    private val syntax: SimpleSyntax<ProjectListState, ProjectListEffect>,
    private val resource: Resource<Projects>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The reduce runs before the effect is posted, so the state no longer shows loading when
        // the error effect goes out.
        syntax.reduce { state.copy(isLoadingGeneral = false) }
        syntax.postSideEffect(ProjectListEffect.ErrorFetchProject(resource.exception))
    }
}
