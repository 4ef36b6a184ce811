/*
 * Suspending function that passes each TaskReportDraftEffect to the activity's handleEffect after
 * casting the stored receiver.
 */
package com.brirotec.app.presentation.page.task_report.draft


internal class TaskReportDraftActivityOnCreateClosure2(private val receiver: Any) : suspend (TaskReportDraftEffect) -> Unit {
  override suspend fun invoke(effect: TaskReportDraftEffect) {
    (this.receiver as TaskReportDraftActivity).handleEffect(effect)
  }
}
