/*
 * Orbit intent body that stores an already formatted visit duration string in the state and keeps
 * every other field. The timer reducer, by contrast, reads the stopwatch itself.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerTaskListViewModelUpdateVisitDurationClosure(
    private val visitDuration: String
) : suspend (SimpleSyntax<PartnerTaskListState, PartnerTaskListEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerTaskListState, PartnerTaskListEffect>) {
        with(syntax) {
            reduce {
                state.copy(
                    visitDuration = visitDuration
                )
            }
        }
    }
}
