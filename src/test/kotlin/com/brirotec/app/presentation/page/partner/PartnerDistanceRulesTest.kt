/*
 * Checks plain helpers behind the partner screens without an activity. It covers distance
 * formatting, the distance colour against a radius, and round-tripping the request type through
 * its string form.
 */
package com.brirotec.app.presentation.page.partner

import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType.Companion.toRequestType
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel.Companion.toDistance
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel.Companion.toDistanceTextColor
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules a partner card and the check-in screens rest on (H1, H6, H8). */
class PartnerDistanceRulesTest {

    @Test
    fun distanceReadsInMetresThenKilometresAndUnknownWhenNotMeasured() {
        // -1.0 reads as unavailable. 850.4 drops its fraction to 850m, 1500.0 becomes 1.5km, and
        // 2000.0 becomes 2km with no decimal.
        assertEquals(listOf("Tidak tersedia", "850m", "1.5km", "2km"), listOf(-1.0, 850.4, 1500.0, 2000.0).map { it.toDistance() })
    }

    @Test
    fun distanceIsGreenInsideThePartnersRadiusAndRedOutside() {
        assertEquals(Colors.green70, 80.0.toDistanceTextColor(100.0))
        assertEquals(Colors.red70, 120.0.toDistanceTextColor(100.0))
        // A negative distance gets the neutral colour whatever the radius is.
        assertEquals(Colors.neutral60, (-1.0).toDistanceTextColor(100.0))
    }

    @Test
    fun requestTypeSurvivesTheTripThroughAnIntentExtra() {
        val types = listOf(PartnerAttendanceRequestType.CheckIn, PartnerAttendanceRequestType.CheckOut, PartnerAttendanceRequestType.AddNewPartner)
        // toString gives the form carried in an Intent extra, and toRequestType must read each
        // type back. A string that names no type gives Undefined.
        assertEquals(types, types.map { it.toString().toRequestType() })
        assertEquals(PartnerAttendanceRequestType.Undefined, "anything".toRequestType())
    }
}
