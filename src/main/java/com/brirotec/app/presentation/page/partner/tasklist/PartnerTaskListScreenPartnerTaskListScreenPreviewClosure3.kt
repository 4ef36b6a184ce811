/*
 * Singleton no-op callback taking a TaskReport; invoking it ignores the report and returns Unit.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import com.brirotec.app.domain.model.TaskReport

internal object PartnerTaskListScreenPartnerTaskListScreenPreviewClosure3 : Function1<TaskReport, Unit> {
    override fun invoke(it: TaskReport) {}
}
