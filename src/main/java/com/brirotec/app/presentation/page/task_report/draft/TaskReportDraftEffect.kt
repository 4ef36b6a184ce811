/*
 * Events passed to the activity's handleEffect: refetch, confirm deleting totalDraft drafts, fetch
 * error and delete success.
 */
package com.brirotec.app.presentation.page.task_report.draft

sealed interface TaskReportDraftEffect {
  object FetchDraft : TaskReportDraftEffect

  data class ShowDialogDeleteDrafts(val totalDraft: Int) : TaskReportDraftEffect

  object ErrorFetchDraft : TaskReportDraftEffect

  object SuccessDeleteDraft : TaskReportDraftEffect
}
