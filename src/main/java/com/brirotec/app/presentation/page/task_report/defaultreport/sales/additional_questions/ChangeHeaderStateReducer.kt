/*
 * Flips isHeaderExpanded in the current state and keeps every other field, so two calls restore
 * the original value.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal fun SimpleContext<SalesReportAdditionalQuestionsState>.changeHeaderStateReducer(): SalesReportAdditionalQuestionsState {
    return state
        .copy(
            isHeaderExpanded = !state.isHeaderExpanded,
        )
}
