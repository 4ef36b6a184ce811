/*
 * Picks the next step of the attendance flow from the stored intent and posts exactly one effect.
 * Branches are checked in order: geofencing, then selfie, then the add-new-partner request type.
 * When none of these applies, it posts a plain attendance creation with no selfie or coordinates.
 */
package com.brirotec.app.presentation.page.partner.attendance

import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType.Companion.orUndefined
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * Navigate to next screen based on attendance configuration
 * Decides between geofence, selfie, check-in success or attendance creation
 */
internal class PartnerAttendanceViewModelNavigateClosure :
    suspend (SimpleSyntax<PartnerAttendanceState, PartnerAttendanceEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<PartnerAttendanceState, PartnerAttendanceEffect>) {
        with(syntax) {
            // Order matters: when geofencing and selfie are both true, only the geofence effect is
            // posted. Null flags fall through like false.
            when {
                state.intent.isGeofencingOn == true -> {
                    // Each partner field prefers the newly picked location in state and falls back
                    // to the partner's stored data. Coordinates index 0 is taken as latitude and
                    // index 1 as longitude, so coordinates [a, b] give latitude a and longitude b
                    // when no new location exists.
                    postSideEffect(
                        PartnerAttendanceEffect.OpenAttendanceGeofence(
                            defaultRadius = state.intent.defaultRadius,
                            partnerLatitude = state.partnerNewLocation?.latLng?.latitude
                                ?: state.intent.partner?.geoLocation?.coordinates?.get(0),
                            partnerLongitude = state.partnerNewLocation?.latLng?.longitude
                                ?: state.intent.partner?.geoLocation?.coordinates?.get(1),
                            requestType = state.intent.requestType.orUndefined(),
                            address = state.partnerNewLocation?.addressName
                                ?: state.intent.partner?.address,
                            partnerId = state.intent.partner?.id,
                            partnerRadius = state.intent.partner?.geofenceRadius
                        )
                    )
                }

                state.intent.isWithSelfie == true -> {
                    postSideEffect(
                        PartnerAttendanceEffect.OpenAttendanceSelfie
                    )
                }

                // Adding a new partner skips attendance creation and goes straight to the check-in
                // success effect with attendance ID 0.
                state.intent.requestType is PartnerAttendanceRequestType.AddNewPartner -> {
                    postSideEffect(
                        PartnerAttendanceEffect.SuccessCheckIn(
                            partner = state.intent.partner,
                            selected = state.selected,
                            intent = state.intent,
                            partnerAttendanceId = 0,
                            partnerNewLocation = state.partnerNewLocation
                        )
                    )
                }

                else -> {
                    // Fallback for all remaining cases: no selfie URL and no coordinates are sent.
                    postSideEffect(
                        PartnerAttendanceEffect.CreateAttendance(
                            selfieUrl = null,
                            latitude = null,
                            longitude = null
                        )
                    )
                }
            }
        }
    }
}
