/*
 * Adapts a three-argument callback to the activity's handleOnClickItem, casting the stored
 * receiver to TaskReportDraftActivity on every call.
 */
package com.brirotec.app.presentation.page.task_report.draft

import com.brirotec.app.domain.model.DraftTaskReport

internal class TaskReportDraftActivityHandleDraftsClosure(private val receiver: Any) : Function3<Boolean, DraftTaskReport, Boolean, Unit> {
  override fun invoke(
    isChecked: Boolean,
    item: DraftTaskReport,
    isAnyCheckedItem: Boolean,
  ) {
    (this.receiver as TaskReportDraftActivity).handleOnClickItem(isChecked, item, isAnyCheckedItem)
  }
}
