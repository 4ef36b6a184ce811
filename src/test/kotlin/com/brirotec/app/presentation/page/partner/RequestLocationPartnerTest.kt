/*
 * Tests RequestLocationPartnerActivity, a Compose screen, for partner 7 at "Jl. Melati 1", using
 * PartnerComposeHost's helpers that find nodes by tag. open() taps "pickLocation" and checks that
 * LocationMapActivity was started. It answers that launch with a Location for "Jl. Kenanga 9"
 * under "locationData", then waits until the new address is shown. One test types a reason and
 * applies, checking the PUT path, its body and the success dialog. The other leaves the reason
 * empty and checks that apply is disabled and nothing is sent.
 */
package com.brirotec.app.presentation.page.partner

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.data.remote.model.Location
import com.brirotec.app.presentation.page.location_map.LocationMapActivity
import com.brirotec.app.presentation.page.partner.PartnerComposeHost.tagged
import com.brirotec.app.presentation.page.partner.PartnerComposeHost.tap
import com.brirotec.app.presentation.page.partner.PartnerComposeHost.texts
import com.brirotec.app.presentation.page.partner.PartnerComposeHost.type
import com.brirotec.app.presentation.page.partner.requestlocation.RequestLocationPartnerActivity
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.dialogScreen
import com.brirotec.start.idleUntil
import com.brirotec.start.standIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** H7: from the geofence screen the worker asks to move the partner's pin: a point from the map, an address, a reason. */
@RunWith(RobolectricTestRunner::class)
class RequestLocationPartnerTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun open(): Activity {
        standIn()
        // onActivity passes the launched instance out of the scenario callback; the callback
        // assigns it before the variable is read below.
        lateinit var activity: Activity
        ActivityScenario.launch<RequestLocationPartnerActivity>(RequestLocationPartnerActivity.generateIntent(app, "Jl. Melati 1", 7))
            .onActivity { activity = it }
        idleUntil { "Jl. Melati 1" in texts(activity) }
        tap(activity, "pickLocation")
        // Consuming the launch here leaves nothing pending. receiveResult then delivers the map's
        // answer as the system would after LocationMapActivity finished.
        val map = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LocationMapActivity::class.java.name, map.intent.component?.className)
        shadowOf(activity).receiveResult(map.intent, Activity.RESULT_OK,
            Intent().putExtra("locationData", Location("Jl. Kenanga 9", -6.21, 106.82, "partnerLocation")))
        // Waiting for the new address ensures the picked point is in the screen's state before any
        // test types or taps.
        idleUntil { "Jl. Kenanga 9" in texts(activity) }
        return activity
    }

    @Test
    fun newPointAndReasonReachTheBackendAndTheSuccessShows() {
        val activity = open()
        type(activity, "reason", "Pindah ke ruko sebelah")
        idleUntil { "Pindah ke ruko sebelah" in texts(activity) }
        tap(activity, "apply")

        idleUntil { StandInBackend.requests("v1/agent/partners/_/location").isNotEmpty() }
        // single() requires exactly one location request; the "_" form matches it whatever the id.
        val put = StandInBackend.requests("v1/agent/partners/_/location").single()
        // The id in the path must be the 7 given to generateIntent.
        assertEquals("v1/agent/partners/7/location", put.path)
        // Reason, picked address and both coordinates must appear in the body as text.
        listOf("Pindah ke ruko sebelah", "Jl. Kenanga 9", "-6.21", "106.82").forEach { assertTrue(put.bodyText, it in put.bodyText) }
        idleUntil { app.getString(R.string.title_dialog_success_request_location) in dialogScreen().joinToString() }
    }

    @Test
    fun withoutAReasonTheRequestCannotBeSent() {
        val activity = open()
        // The apply node is checked through its Disabled semantics flag rather than tapped, so the
        // test does not depend on what a tap on a disabled node does.
        assertTrue(SemanticsProperties.Disabled in tagged(activity, "apply").config)
        assertTrue(StandInBackend.requests().isEmpty())
    }
}
