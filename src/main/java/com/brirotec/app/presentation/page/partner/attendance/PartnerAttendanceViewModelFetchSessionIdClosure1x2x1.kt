/*
 * Reducer function object that returns the current attendance state with only its session ID
 * replaced by the captured value.
 */
package com.brirotec.app.presentation.page.partner.attendance

import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerAttendanceViewModelFetchSessionIdClosure1x2x1(
    private val sessionId: String
) : ((SimpleContext<PartnerAttendanceState>) -> PartnerAttendanceState) {

    override fun invoke(
        reduce: SimpleContext<PartnerAttendanceState>
    ): PartnerAttendanceState = reduce.state.copy(sessionId = sessionId)
}
