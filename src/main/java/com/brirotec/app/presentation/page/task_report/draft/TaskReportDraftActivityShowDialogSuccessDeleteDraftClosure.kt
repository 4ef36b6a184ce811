/*
 * No-argument action that calls fetchTaskSubmissionDraft on the receiver, cast to
 * TaskReportDraftViewModel.
 */
package com.brirotec.app.presentation.page.task_report.draft


internal class TaskReportDraftActivityShowDialogSuccessDeleteDraftClosure(private val receiver: Any) :
  Function0<Unit> {
  override fun invoke() {
    (this.receiver as TaskReportDraftViewModel).fetchTaskSubmissionDraft()
  }
}
