/*
 * Wraps handleOnClickCheckboxItem as a two-argument function, the same shape as the adapter's
 * checkbox callback, casting the receiver on each call.
 */
package com.brirotec.app.presentation.page.task_report.draft

import com.brirotec.app.domain.model.DraftTaskReport

internal class TaskReportDraftActivityHandleDraftsClosure3(private val receiver: Any) : Function2<Boolean, DraftTaskReport, Unit> {
  override fun invoke(isChecked: Boolean, item: DraftTaskReport) {
    (this.receiver as TaskReportDraftActivity).handleOnClickCheckboxItem(isChecked, item)
  }
}
