/*
 * Two reducers for the draft count shown in the list banner. Both are handed to reduce as function
 * objects and change only draftAvailableCount.
 */
package com.brirotec.app.presentation.page.task_report.list

import org.orbitmvi.orbit.syntax.simple.SimpleContext

/**
 * Stores the number of saved drafts read on a refresh, which the draft banner shows.
 */
internal class TotalDraftReducer(private val totalDraft: Int) : SimpleReducer<TaskReportListState> {
    /**
     * Replaces the count with the number given at construction, so a total of zero hides the
     * banner.
     */
    override fun invoke(reduce: SimpleContext<TaskReportListState>): TaskReportListState =
        reduce.state.copy(draftAvailableCount = totalDraft)
}

/**
 * A paging load does not read the drafts again; it resets the draft count instead.
 */
internal object ResetDraftReducer : SimpleReducer<TaskReportListState> {
    /**
     * Being an object, a single instance serves every paging load.
     */
    override fun invoke(reduce: SimpleContext<TaskReportListState>): TaskReportListState =
        reduce.state.copy(draftAvailableCount = 0)
}
