package com.brirotec.app.presentation.page.task_report.draft

import com.brirotec.app.domain.model.DraftTaskReport
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the activity's handleOnClickItem, so the adapter can call it without holding
 * the activity type; arguments pass straight through.
 */
internal class TaskReportDraftActivityHandleDraftsClosure(receiver: Any) : FunctionReferenceImpl(
    3,
    receiver,
    TaskReportDraftActivity::class.java,
    "handleOnClickItem",
    "handleOnClickItem(ZLcom/brirotec/app/domain/model/DraftTaskReport;Z)V",
    0
), Function3<Boolean, DraftTaskReport, Boolean, Unit> {
  override fun invoke(
    p1: Boolean,
    p2: DraftTaskReport,
    p3: Boolean,
  ) {
    (this.receiver as TaskReportDraftActivity).handleOnClickItem(p1, p2, p3)
  }
}
