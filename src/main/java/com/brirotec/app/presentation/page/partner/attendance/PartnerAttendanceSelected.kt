/*
 * Holds what the user has picked so far: a selfie URL and a location.
 */
package com.brirotec.app.presentation.page.partner.attendance

import com.google.android.gms.maps.model.LatLng

data class PartnerAttendanceSelected(
    val selfieUrl: String? = null,

    val location: LatLng? = null,
)
