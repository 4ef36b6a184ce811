/*
 * Collector in which each non-null Int opens the short-memory dialog with that value, and then
 * currentDraft is set to null; null values are skipped.
 */
package com.brirotec.app.presentation.page.job.task.submission_section

import kotlinx.coroutines.flow.FlowCollector

internal class TaskSubmissionSectionActivitySetupViewModelClosure14x1(
  private val activity: TaskSubmissionSectionActivity
): FlowCollector<Int?> {
  override suspend fun emit(value: Int?) {
    if (value!= null) {
      activity.showShortMemoryDialog(value)
      activity.viewModel.currentDraft.value = null
    }
  }
}
