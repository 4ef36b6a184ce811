/*
 * Reducer that overwrites the stored new partner location with the given value. Unlike the
 * location-result step, a null here clears the field instead of keeping the old one.
 */
package com.brirotec.app.presentation.page.partner.attendance

import com.brirotec.app.presentation.page.partner.data.PartnerNewLocation
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class PartnerAttendanceViewModelSetPartnerNewLocationClosure1x1(
    private val data: PartnerNewLocation?
) : ((SimpleContext<PartnerAttendanceState>) -> PartnerAttendanceState) {

    override fun invoke(
        reduce: SimpleContext<PartnerAttendanceState>
    ): PartnerAttendanceState = reduce.state.copy(
        partnerNewLocation = data
    )
}
