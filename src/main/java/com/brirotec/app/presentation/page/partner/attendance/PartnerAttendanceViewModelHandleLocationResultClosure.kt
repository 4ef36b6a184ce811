/*
 * Orbit intent step run with a location result: it writes the location into the selected entry and
 * keeps the previously stored new partner location when none is passed. It then posts either the
 * selfie-screen effect or an attendance-creation effect built from the same coordinates.
 */
package com.brirotec.app.presentation.page.partner.attendance

import com.google.android.gms.maps.model.LatLng
import com.brirotec.app.presentation.page.partner.data.PartnerNewLocation
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Handle location result for partner attendance
 * Stores the location, then opens the selfie screen or creates the attendance
 */
internal class PartnerAttendanceViewModelHandleLocationResultClosure(
    private val location: LatLng?,
    private val partnerNewLocation: PartnerNewLocation?
) : suspend (SimpleSyntax<PartnerAttendanceState, PartnerAttendanceEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerAttendanceState, PartnerAttendanceEffect>) {
        with(syntax) {
            // The reduce runs first, so the state read by the selfie check below already holds the
            // new location.
            reduce {
                state.copy(
                    selected = state.selected.copy(
                        location = location
                    ),
                    partnerNewLocation = partnerNewLocation ?: state.partnerNewLocation
                )
            }
            // A null isWithSelfie counts as false and leads to CreateAttendance. A null location
            // sends both coordinates as null.
            if (state.intent.isWithSelfie == true)
                postSideEffect(PartnerAttendanceEffect.OpenAttendanceSelfie) else
                postSideEffect(
                    PartnerAttendanceEffect.CreateAttendance(
                        selfieUrl = null,
                        latitude = location?.latitude,
                        longitude = location?.longitude
                    )
                )
        }
    }
}
