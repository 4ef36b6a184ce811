/*
 * Suspending block that stores an already available Projects value in the state. Unlike the
 * success path, it keeps isLoadingGeneral true, so the loading flag is not cleared here.
 */
package com.brirotec.app.presentation.page.job.task.project_list

import com.brirotec.app.data.remote.model.Projects
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ProjectListViewModelGetProjectsClosure1x2x3x1(
    private val syntax: SimpleSyntax<ProjectListState, ProjectListEffect>,
    private val projects: Projects
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        syntax.reduce {
            state.copy(
                isLoadingGeneral = true,
                projects = projects
            )
        }
    }
}
