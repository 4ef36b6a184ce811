/*
 * Groups the page's starting intent, the user's picks, an optional new partner location and a
 * session id into one state.
 */
package com.brirotec.app.presentation.page.partner.attendance

import com.brirotec.app.presentation.page.partner.data.PartnerNewLocation

data class PartnerAttendanceState(
    val intent: PartnerAttendanceIntent = PartnerAttendanceIntent(),

    val selected: PartnerAttendanceSelected = PartnerAttendanceSelected(),

    val partnerNewLocation: PartnerNewLocation? = null,

    val sessionId: String? = null,
)
