package com.brirotec.app.presentation.page.partner.attendance.geofence

import android.location.Location

// Forwards a received location to the activity's handleLastLocation.
class PartnerAttendanceGeofenceActivitySetLocationMapClosure3(
    private val receiver: Any?
) : (Location) -> Unit {

    /**
     * The cast throws ClassCastException unless receiver is a PartnerAttendanceGeofenceActivity.
     */
    override fun invoke(location: Location) {
        (receiver as PartnerAttendanceGeofenceActivity).handleLastLocation(location)
    }
}
