package com.brirotec.app.presentation.page.task_report.draft

import com.brirotec.app.domain.model.DraftTaskReport
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to handleOnClickCheckboxItem; it takes two arguments because a checkbox tap does
 * not carry the list-wide hasChecked flag.
 */
internal class TaskReportDraftActivityHandleDraftsClosure3(receiver: Any) : FunctionReferenceImpl(
    2,
    receiver,
    TaskReportDraftActivity::class.java,
    "handleOnClickCheckboxItem",
    "handleOnClickCheckboxItem(ZLcom/brirotec/app/domain/model/DraftTaskReport;)V",
    0
), Function2<Boolean, DraftTaskReport, Unit> {
  override fun invoke(p1: Boolean, p2: DraftTaskReport) {
    (this.receiver as TaskReportDraftActivity).handleOnClickCheckboxItem(p1, p2)
  }
}
