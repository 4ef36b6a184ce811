package com.brirotec.app.presentation.page.task_report.draft

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Suspend reference to handleEffect, so each TaskReportDraftEffect emitted is routed to the
 * activity in the order it arrives.
 */
internal class TaskReportDraftActivityOnCreateClosure2(receiver: Any) : AdaptedFunctionReference(
    2,
    receiver,
    TaskReportDraftActivity::class.java,
    "handleEffect",
    "handleEffect(Lcom/brirotec/app/presentation/page/task_report/draft/TaskReportDraftEffect;)V",
    4
), suspend (TaskReportDraftEffect) -> Unit {
  override suspend fun invoke(p1: TaskReportDraftEffect) {
    (this.receiver as TaskReportDraftActivity).handleEffect(p1)
  }
}
