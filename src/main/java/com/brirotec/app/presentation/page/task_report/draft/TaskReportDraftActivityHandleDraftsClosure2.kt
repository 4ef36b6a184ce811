/*
 * Wraps the activity's handleOnClickDeleteItem as a three-argument function, passing the checked
 * flag, draft and any-checked flag through unchanged after casting the receiver.
 */
package com.brirotec.app.presentation.page.task_report.draft

import com.brirotec.app.domain.model.DraftTaskReport

internal class TaskReportDraftActivityHandleDraftsClosure2(private val receiver: Any) : Function3<Boolean, DraftTaskReport, Boolean, Unit> {
  override fun invoke(
    isChecked: Boolean,
    item: DraftTaskReport,
    isAnyCheckedItem: Boolean,
  ) {
    (this.receiver as TaskReportDraftActivity).handleOnClickDeleteItem(isChecked, item, isAnyCheckedItem)
  }
}
