/*
 * Builds an Orbit reducer that copies the current state with visitDuration set to the stopwatch's
 * string time, read at the moment the reducer runs.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import com.brirotec.app.domain.stopwatch.Stopwatch
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerTaskListViewModelFetchTimerClosure1x1(
    private val stopwatch: Stopwatch
) : (SimpleContext<PartnerTaskListState>) -> PartnerTaskListState {

    override fun invoke(context: SimpleContext<PartnerTaskListState>): PartnerTaskListState =
        context.state.copy(
            visitDuration = stopwatch.getStringTimeRepresentation()
        )
}
