/*
 * Reducer that copies the current ProjectListState with isLoadingGeneral set to false, keeping
 * every other field unchanged.
 */
package com.brirotec.app.presentation.page.job.task.project_list

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object ProjectListViewModelGetProjectsClosure1x3 : (SimpleContext<ProjectListState>) -> ProjectListState {
    override fun invoke(context: SimpleContext<ProjectListState>): ProjectListState =
        context.state.copy(isLoadingGeneral = false)
}
