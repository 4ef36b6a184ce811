/*
 * Wraps a callback as an activity-result function and passes every result through unchanged,
 * whatever its result code.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import androidx.activity.result.ActivityResult

internal class HistoryTaskReportCustomDetailActivityOnPreviewFileClosure(
    private val callbackPreview: (ActivityResult) -> Unit
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        callbackPreview.invoke(result)
    }
}
