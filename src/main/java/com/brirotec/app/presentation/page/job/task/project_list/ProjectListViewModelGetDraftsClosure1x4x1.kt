/*
 * Reducer that stores the given map in the state as mapProjectDraft, turning null values into 0,
 * so {5: null, 7: 2} is stored as {5: 0, 7: 2}.
 */
package com.brirotec.app.presentation.page.job.task.project_list

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class ProjectListViewModelGetDraftsClosure1x4x1(
    private val drafts: Map<Int, Int?>
) : (SimpleContext<ProjectListState>) -> ProjectListState {
    override fun invoke(context: SimpleContext<ProjectListState>): ProjectListState = context.state.copy(
        mapProjectDraft = drafts.mapValues { it.value ?: 0 }
    )
}
