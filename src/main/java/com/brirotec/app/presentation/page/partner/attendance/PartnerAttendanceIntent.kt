/*
 * Holds the optional inputs an attendance page starts with; every field defaults to null, so
 * callers set only what applies.
 */
package com.brirotec.app.presentation.page.partner.attendance

import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel

data class PartnerAttendanceIntent(
    val isGeofencingOn: Boolean? = null,

    val isWithSelfie: Boolean? = null,

    val defaultRadius: Double? = null,

    val partner: PartnerItemUiModel? = null,

    val requestType: PartnerAttendanceRequestType? = null,

    val partnerAttendanceId: Int? = null,
)
