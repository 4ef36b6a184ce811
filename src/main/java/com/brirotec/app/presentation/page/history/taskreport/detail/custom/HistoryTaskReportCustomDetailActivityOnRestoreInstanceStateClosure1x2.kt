/*
 * A suspend function over a coroutine scope that ignores the scope and only tells the activity to
 * hide its loading dialog.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import kotlinx.coroutines.CoroutineScope

internal class HistoryTaskReportCustomDetailActivityOnRestoreInstanceStateClosure1x2(
    private val activity: HistoryTaskReportCustomDetailActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.hideLoadingDialog()
    }
}
