package com.brirotec.app.presentation.page.task_report.draft

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Suspend reference to handleState, sized for one state argument, so the activity can hand its
 * state handler to a suspending collector.
 */
internal class TaskReportDraftActivityOnCreateClosure(receiver: Any) : AdaptedFunctionReference(
    2,
    receiver,
    TaskReportDraftActivity::class.java,
    "handleState",
    "handleState(Lcom/brirotec/app/presentation/page/task_report/draft/TaskReportDraftState;)V",
    4
), suspend (com.brirotec.app.presentation.page.task_report.draft.TaskReportDraftState) -> Unit {
  override suspend fun invoke(p1: TaskReportDraftState) {
    (this.receiver as TaskReportDraftActivity).handleState(p1)
  }
}
