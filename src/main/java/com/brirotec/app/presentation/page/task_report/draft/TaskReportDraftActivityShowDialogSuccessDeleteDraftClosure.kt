package com.brirotec.app.presentation.page.task_report.draft

import kotlin.jvm.functions.Function0

/**
 * Dismissing the delete-success dialog refetches drafts, so the list drops the rows that were
 * removed.
 */
internal class TaskReportDraftActivityShowDialogSuccessDeleteDraftClosure(private val receiver: Any) :
  Function0<Unit> {
  override fun invoke() {
    (this.receiver as TaskReportDraftViewModel).fetchTaskSubmissionDraft()
  }
}
