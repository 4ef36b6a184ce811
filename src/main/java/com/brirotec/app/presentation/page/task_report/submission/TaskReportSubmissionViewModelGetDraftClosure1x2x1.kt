/*
 * Reducer that ends the general loading state and copies the fields of the given draft into the
 * screen state.
 */
package com.brirotec.app.presentation.page.task_report.submission

import com.brirotec.app.core.common.helper.DateHelper
import com.brirotec.app.domain.model.DraftTaskReport
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class TaskReportSubmissionViewModelGetDraftClosure1x2x1(
    private val draft: DraftTaskReport?
) : (SimpleContext<TaskReportSubmissionState>) -> TaskReportSubmissionState {
    override fun invoke(context: SimpleContext<TaskReportSubmissionState>): TaskReportSubmissionState {
        // If draft is null, the draft, work location, shift, schedule, session and branch fields
        // are all set to null instead of keeping their old values. reportDate is converted from
        // the draft's date string, or from an empty string when there is none.
        return context.state.copy(
            isLoadingGeneral = false,
            draft = draft,
            workLocation = draft?.workLocation,
            shiftId = draft?.shiftId,
            schedule = draft?.schedule,
            reportDate = DateHelper.convertStringToDate(
                draft?.reportDate ?: ""
            ),
            sessionId = draft?.sessionId,
            branchId = draft?.branchId
        )
    }
}
