/*
 * Reducer that switches the loading flag on before drafts are fetched; copy leaves every other
 * field of the current state unchanged.
 */
package com.brirotec.app.presentation.page.job.task.project_list

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal object ProjectListViewModelGetDraftsClosure1x1 : (SimpleContext<ProjectListState>) -> ProjectListState {
    override fun invoke(context: SimpleContext<ProjectListState>): ProjectListState = context.state.copy(
        isLoadingGeneral = true
    )
}
