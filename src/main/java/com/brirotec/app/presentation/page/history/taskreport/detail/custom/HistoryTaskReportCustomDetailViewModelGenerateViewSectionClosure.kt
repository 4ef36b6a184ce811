/*
 * Stores a schema version string, captured at construction, into state through an Orbit reduce,
 * replacing schemaVersion on each invocation.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class HistoryTaskReportCustomDetailViewModelGenerateViewSectionClosure(
    private val version: String
) : suspend (SimpleSyntax<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>) {
        // All other fields carry over unchanged through copy.
        syntax.reduce { state.copy(schemaVersion = version) }
    }

}
