/*
 * Callback that takes a selected TaskReport and asks the view model to open its report form.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import com.brirotec.app.domain.model.TaskReport

internal class PartnerTaskListActivityOnCreateClosure2x3(
    private val viewModel: PartnerTaskListViewModel,
) : (TaskReport) -> Unit {

    override fun invoke(taskReport: TaskReport) = viewModel.openTaskReportForm(taskReport)
}
