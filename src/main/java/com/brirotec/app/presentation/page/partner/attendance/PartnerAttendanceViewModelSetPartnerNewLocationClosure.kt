/*
 * Orbit intent body that, when invoked, runs a reduce step built from the given PartnerNewLocation
 * on the attendance state.
 */
package com.brirotec.app.presentation.page.partner.attendance

import com.brirotec.app.presentation.page.partner.data.PartnerNewLocation
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class PartnerAttendanceViewModelSetPartnerNewLocationClosure(
    private val data: PartnerNewLocation?
) : suspend (SimpleSyntax<PartnerAttendanceState, PartnerAttendanceEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerAttendanceState, PartnerAttendanceEffect>) {
        // The location goes to the reducer unchanged, so a null location is passed through as
        // null.
        syntax.reduce(PartnerAttendanceViewModelSetPartnerNewLocationClosure1x1(data))
    }
}
