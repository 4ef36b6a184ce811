/*
 * Tests PartnerAttendanceViewModel directly, without an activity. The view model comes from the
 * Koin global context. Before each test, a coroutine on the main dispatcher collects every side
 * effect it emits into a list. A test sets the intent data, and optionally a new location, then
 * calls navigate and waits for effects. The check-out test then calls createAttendance and checks
 * both the SuccessCheckOut effect and the body posted to the attendances path.
 */
package com.brirotec.app.presentation.page.partner

import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceEffect
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceIntent
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType.CheckIn
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType.CheckOut
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceViewModel
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.data.PartnerNewLocation
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.idleUntil
import com.brirotec.start.standIn
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** H6's first step: which check-in screen comes first (geofence, selfie, none) and what a check-out sends. */
@RunWith(RobolectricTestRunner::class)
class PartnerAttendanceRulesTest {
    /**
     * Resolved from Koin's GlobalContext when the test class is instantiated, so the app's Koin
     * graph must already be started by then.
     */
    private val viewModel: PartnerAttendanceViewModel = GlobalContext.get().get()
    /**
     * Every side effect in the order it was emitted; the tests assert on its contents.
     */
    private val effects = mutableListOf<PartnerAttendanceEffect>()
    private val partner = PartnerItemUiModel(id = 7, address = "Jl. Melati 1", geofenceRadius = 80.0,
        geoLocation = PartnerItemUiModel.GeoLocation("Point", listOf(-6.2, 106.8)))

    @Before
    fun collectEffects() {
        standIn()
        // The collector is launched before any intent data is set, so effects emitted by navigate
        // are not missed.
        CoroutineScope(Dispatchers.Main).launch { viewModel.container.sideEffectFlow.collect { effects += it } }
    }

    @Test
    fun geofenceComesFirstAndCentresOnTheRequestedNewPoint() {
        viewModel.setIntentData(PartnerAttendanceIntent(isGeofencingOn = true, isWithSelfie = true, defaultRadius = 50.0, partner = partner, requestType = CheckIn))
        // The expected effect takes its coordinates and address from this new point (-6.3, 106.9),
        // not from the partner's geoLocation (-6.2, 106.8). Its radius 50.0 comes from
        // defaultRadius and 80.0 from the partner's geofenceRadius.
        viewModel.setPartnerNewLocation(PartnerNewLocation(LatLng(-6.3, 106.9), "Jl. Kenanga 9", 12))
        viewModel.navigate()

        idleUntil { effects.isNotEmpty() }
        // Using single also checks that navigate emits just one effect when geofence and selfie
        // are both on.
        assertEquals(PartnerAttendanceEffect.OpenAttendanceGeofence(50.0, -6.3, 106.9, CheckIn, "Jl. Kenanga 9", 7, 80.0), effects.single())
    }

    @Test
    fun withoutGeofenceOrSelfieTheCheckOutIsSentStraightAway() {
        viewModel.setIntentData(PartnerAttendanceIntent(isGeofencingOn = false, isWithSelfie = false, partner = partner, requestType = CheckOut, partnerAttendanceId = 33))
        viewModel.navigate()
        // createAttendance is called only after navigate has emitted CreateAttendance, as the
        // screen would do on receiving that effect.
        idleUntil { effects.any { it is PartnerAttendanceEffect.CreateAttendance } }
        viewModel.createAttendance()

        idleUntil { PartnerAttendanceEffect.SuccessCheckOut in effects }
        val body = StandInBackend.requests("v1/agent/partners/attendances").single().bodyText
        // partner_id 7 comes from the partner, partner_attendance_id 33 from the intent data, and
        // request_type checkout from CheckOut.
        listOf("\"partner_id\":7", "\"partner_attendance_id\":33", "\"request_type\":\"checkout\"").forEach { assertTrue(body, it in body) }
    }
}
