/*
 * A singleton no-argument callback that returns Unit without doing anything.
 */
package com.brirotec.app.presentation.page.history.taskreport

internal object HistoryTaskReportScreenTaskReportSummarySectionPreviewClosure : () -> Unit {
    override fun invoke() = Unit
}
