/*
 * Intent step that stores the screen's PartnerAttendanceIntent in state. The navigate, location
 * and selfie steps read their flags and partner data from this field, so their branches depend on
 * it having been set.
 */
package com.brirotec.app.presentation.page.partner.attendance

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerAttendanceViewModelSetIntentDataClosure(
    private val intent: PartnerAttendanceIntent
) : suspend (SimpleSyntax<PartnerAttendanceState, PartnerAttendanceEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerAttendanceState, PartnerAttendanceEffect>) {
        syntax.reduce {
            state.copy(
                intent = intent
            )
        }
    }
}
