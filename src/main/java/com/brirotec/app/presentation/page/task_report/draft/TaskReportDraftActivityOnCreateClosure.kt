/*
 * Suspending function that hands each TaskReportDraftState it receives to the activity's
 * handleState, casting the receiver every time.
 */
package com.brirotec.app.presentation.page.task_report.draft


internal class TaskReportDraftActivityOnCreateClosure(private val receiver: Any) : suspend (com.brirotec.app.presentation.page.task_report.draft.TaskReportDraftState) -> Unit {
  override suspend fun invoke(state: TaskReportDraftState) {
    (this.receiver as TaskReportDraftActivity).handleState(state)
  }
}
