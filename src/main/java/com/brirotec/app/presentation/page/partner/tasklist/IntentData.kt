/*
 * Holds, as one immutable value, the selfie, location, geofencing and attendance details of a
 * partner attendance request.
 */
package com.brirotec.app.presentation.page.partner.tasklist

import com.google.android.gms.maps.model.LatLng
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType
import com.brirotec.app.presentation.page.partner.data.PartnerNewLocation

/**
 * Every field defaults to null, so callers pass only the values they have and copy() can fill in
 * the rest.
 */
data class IntentData(
    val selfieUrl: String? = null,
    val location: LatLng? = null,
    val isGeofencingOn: Boolean? = null,
    val isWithSelfie: Boolean? = null,
    val defaultRadius: Double? = null,
    val partnerAttendanceId: Int? = null,
    val partnerNewLocation: PartnerNewLocation? = null,
    val partnerAttendanceRequestType: PartnerAttendanceRequestType? = null,
)
