/*
 * No-argument action that calls deleteDrafts on the receiver, cast to TaskReportDraftViewModel.
 */
package com.brirotec.app.presentation.page.task_report.draft


internal class TaskReportDraftActivityShowDialogDeleteDraftsClosure(private val receiver: Any) :
  Function0<Unit> {
  override fun invoke() {
    (this.receiver as TaskReportDraftViewModel).deleteDrafts()
  }
}
