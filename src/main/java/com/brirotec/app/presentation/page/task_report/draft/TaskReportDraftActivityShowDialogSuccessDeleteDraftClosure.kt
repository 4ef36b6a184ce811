package com.brirotec.app.presentation.page.task_report.draft

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Dismissing the delete-success dialog refetches drafts, so the list drops the rows that were
 * removed.
 */
internal class TaskReportDraftActivityShowDialogSuccessDeleteDraftClosure(receiver: Any) :
  FunctionReferenceImpl(
      0,
      receiver,
      TaskReportDraftViewModel::class.java,
      "fetchTaskSubmissionDraft",
      "fetchTaskSubmissionDraft()V",
      0
  ),
  Function0<Unit> {
  override fun invoke() {
    (this.receiver as TaskReportDraftViewModel).fetchTaskSubmissionDraft()
  }
}
