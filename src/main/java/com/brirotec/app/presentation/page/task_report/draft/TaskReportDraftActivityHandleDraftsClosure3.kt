package com.brirotec.app.presentation.page.task_report.draft

import com.brirotec.app.domain.model.DraftTaskReport

/**
 * Bound reference to handleOnClickCheckboxItem; it takes two arguments because a checkbox tap does
 * not carry the list-wide hasChecked flag.
 */
internal class TaskReportDraftActivityHandleDraftsClosure3(private val receiver: Any) : Function2<Boolean, DraftTaskReport, Unit> {
  override fun invoke(p1: Boolean, p2: DraftTaskReport) {
    (this.receiver as TaskReportDraftActivity).handleOnClickCheckboxItem(p1, p2)
  }
}
