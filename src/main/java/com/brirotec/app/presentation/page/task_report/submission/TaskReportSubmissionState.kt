/*
 * Describes task report submission state: the loading flag, the draft, the assignment detail, the
 * dynamic form sections with a section stack, and report metadata such as shift, partner and
 * dates. getFirstErrorIndex finds the first field with an error in the selected section.
 */
package com.brirotec.app.presentation.page.task_report.submission

import com.brirotec.app.core.common.dynamic_view.model.DynamicViewSectionModel
import com.brirotec.app.data.remote.model.task_report.TaskReportAssignmentDetail
import com.brirotec.app.domain.model.DraftTaskReport
import java.util.Date
import java.util.UUID

/**
 * The uniqueId and systemTime defaults are evaluated on each construction that omits them, but
 * copy() passes the current values, so they stay fixed across copies.
 */
data class TaskReportSubmissionState(
    val isLoadingGeneral : Boolean = false,
    val draft : DraftTaskReport? = null,
    val taskReportDetail: TaskReportAssignmentDetail? = null,
    val actionState : TaskReportSubmissionAction = TaskReportSubmissionAction.SINGLE_PAGE,
    val schemaVersion : String = "",
    val sessionId: String? = null,
    val uniqueId: String = UUID.randomUUID().toString(),
    val selectedSectionIndex: Int = 0,
    val sectionsState: ArrayList<DynamicViewSectionModel> = arrayListOf(),
    val stackSection: ArrayList<Int> = arrayListOf(),
    val refs: Map<String, String> = mutableMapOf(),
    val currentSavedDraftSubmission: Int = 0,
    val currentSavedDraftTaskReport: Int = 0,
    val workLocation: String? = null,
    val shiftId: Int? = null,
    val schedule: String? = null,
    val reportDate: Date? = null,
    val systemTime: Date = Date(),
    val partnerId: Int? = null,
    val isEnableSaveAsDraft: Boolean = true,
    val branchId: Int? = null,
    val partnerAttendanceId: Int? = null,
    val isHeaderExpanded: Boolean = false,
) {
    /**
     * Returns null when no section exists at selectedSectionIndex or its dynamicViews is null.
     * Returns -1 when no view has an error. For error values [null, "", "Required"] it returns 2.
     */
    fun getFirstErrorIndex(): Int? {
        return sectionsState.getOrNull(selectedSectionIndex)?.dynamicViews?.indexOfFirst { model ->
            model.errorValue.isNullOrEmpty().not()
        }
    }
}
