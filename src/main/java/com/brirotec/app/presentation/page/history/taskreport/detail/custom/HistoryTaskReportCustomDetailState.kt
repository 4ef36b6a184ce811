/*
 * Holds the screen state for a custom task report submission detail: loading and expansion flags,
 * the report, its dynamic-view sections, the selected section index and a section stack.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import com.brirotec.app.core.common.dynamic_view.model.DynamicViewSectionModel
import com.brirotec.app.data.remote.model.task_report.TaskReportSubmissionDetail
import java.util.UUID

/**
 * Each new state built without a uniqueId gets a fresh random UUID, but copy() keeps the existing
 * value.
 */
data class HistoryTaskReportCustomDetailState(
    val isLoadingGeneral: Boolean = false,
    val isTitleExpanded: Boolean = false,
    val isDetailExpanded: Boolean = true,
    val taskReportDetail: TaskReportSubmissionDetail? = null,
    val schemaVersion: String = "",
    val sectionsState: ArrayList<DynamicViewSectionModel> = arrayListOf(),
    val sessionId: String? = null,
    val uniqueId: String = UUID.randomUUID().toString(),
    val selectedSectionIndex: Int = 0,
    val stackSection: ArrayList<Int> = arrayListOf(),
    val refs: MutableMap<String, String> = mutableMapOf(),
    val actionState: HistoryTaskReportSubmissionAction = HistoryTaskReportSubmissionAction.SINGLE_PAGE
) {
    // Index of the first view with an error in the selected section, -1 if none, null if the section is missing
    fun getFirstErrorIndex(): Int? {
        // A view counts as having an error when errorValue is neither null nor empty, so
        // errorValue values [null, "", "Required"] give 2.
        return sectionsState.getOrNull(selectedSectionIndex)?.dynamicViews?.indexOfFirst { it.errorValue.isNullOrEmpty().not() }
    }
}
