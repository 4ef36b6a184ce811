/*
 * Suspend Orbit intent body that puts newValue under keyRef in the state's refs map, replacing any
 * value already there. It then hands the updated map to a reducer.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class HistoryTaskReportCustomDetailViewModelUpdateRefsClosure(
    val keyRef: String,
    val newValue: String
) : suspend (SimpleSyntax<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<HistoryTaskReportCustomDetailState, HistoryTaskReportCustomDetailEffect>) {
        // Works on a fresh copy, so the map held by the current state is never changed in place.
        val updatedRefs = syntax.state.refs.toMutableMap()
        updatedRefs[keyRef] = newValue
        syntax.reduce(HistoryTaskReportCustomDetailViewModelUpdateRefsClosure1x1(updatedRefs))
    }
}
