/*
 * Adds or overwrites a single entry in the state's refs map, then reduces to a state holding the
 * new map.
 */
package com.brirotec.app.presentation.page.task_report.submission

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class TaskReportSubmissionViewModelUpdateRefsClosure(
    private val keyRef: String,
    private val newValue: String
) : suspend (SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) {
        with(syntax) {
            // toMutableMap builds a separate map, so the map in the current state stays unchanged;
            // a keyRef already present just gets newValue.
            val newRefs = state.refs.toMutableMap().also { it[keyRef] = newValue }

            reduce {
                state.copy(
                    refs = newRefs
                )
            }
        }
    }
}
