/*
 * Lists the closed set of attendance effects: loading toggles, errors, opening the geofence and
 * selfie steps, selfie upload and session data, attendance creation, and check-in or check-out
 * success. Because the interface is sealed, a `when` over these effects can be exhaustive, so
 * adding a case makes each such `when` handle it.
 */
package com.brirotec.app.presentation.page.partner.attendance

import com.brirotec.app.data.remote.model.ResultState
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.data.PartnerNewLocation

sealed interface PartnerAttendanceEffect {
    object ShowLoading : PartnerAttendanceEffect
    object HideLoading : PartnerAttendanceEffect
    data class ShowError(val resultState: ResultState.Error) : PartnerAttendanceEffect
    /**
     * Every field except requestType is nullable, so a receiver must cope with a missing partner
     * position, radius, address or id.
     */
    data class OpenAttendanceGeofence(
        val defaultRadius: Double?,
        val partnerLatitude: Double?,
        val partnerLongitude: Double?,
        val requestType: PartnerAttendanceRequestType,
        val address: String?,
        val partnerId: Int?,
        val partnerRadius: Double?
    ) : PartnerAttendanceEffect

    /**
     * Carries no data, unlike SuccessCheckIn.
     */
    object SuccessCheckOut: PartnerAttendanceEffect
    data class SuccessCheckIn(
        val partner: PartnerItemUiModel?,
        val selected: PartnerAttendanceSelected?,
        val intent: PartnerAttendanceIntent?,
        val partnerAttendanceId: Int?,
        val partnerNewLocation: PartnerNewLocation?
    ) : PartnerAttendanceEffect
    object OpenAttendanceSelfie : PartnerAttendanceEffect
    data class FetchSessionId(val selfiePath: String, val thumbnail: String) : PartnerAttendanceEffect
    data class CreateAttendance(
        val selfieUrl: String?,
        val latitude: Double?,
        val longitude: Double?
    ) : PartnerAttendanceEffect
    /**
     * Holds the same selfiePath and thumbnail as FetchSessionId, plus a sessionId.
     */
    data class UploadSelfie(
        val sessionId: String,
        val selfiePath: String,
        val thumbnail: String
    ) : PartnerAttendanceEffect
}
