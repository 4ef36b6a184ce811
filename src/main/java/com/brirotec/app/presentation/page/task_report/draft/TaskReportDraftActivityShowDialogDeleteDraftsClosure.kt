package com.brirotec.app.presentation.page.task_report.draft

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Confirming the delete dialog calls deleteDrafts on the view model directly, with no activity
 * code in between.
 */
internal class TaskReportDraftActivityShowDialogDeleteDraftsClosure(receiver: Any) :
  FunctionReferenceImpl(
      0,
      receiver,
      TaskReportDraftViewModel::class.java,
      "deleteDrafts",
      "deleteDrafts()V",
      0
  ),
  Function0<Unit> {
  override fun invoke() {
    (this.receiver as TaskReportDraftViewModel).deleteDrafts()
  }
}
