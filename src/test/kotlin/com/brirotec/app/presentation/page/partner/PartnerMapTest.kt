/*
 * Launches PartnerMapActivity with the device placed by atDevice and one stubbed nearby partner.
 * It checks the first card's title and distance, and the location and radius sent in the partners
 * query. Finally it clicks the card's check-in button and checks that the next started activity is
 * the attendance screen.
 */
package com.brirotec.app.presentation.page.partner

import android.app.Activity
import android.app.Application
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceActivity
import com.brirotec.app.presentation.page.partner.map.PartnerMapActivity
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.atDevice
import com.brirotec.start.idleUntil
import com.brirotec.start.standIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** H1's map: the partners around the device, within the radius the list hands over, as cards; a card's check-in opens H6. */
@RunWith(RobolectricTestRunner::class)
class PartnerMapTest {
    /**
     * The application context used to build the map intent.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun partnersAroundTheDeviceShowAsCardsAndCheckInOpensTheVisit() {
        // geo_location gives longitude first, then latitude, while the query's current_location is
        // expected as latitude first, then longitude.
        standIn("api.workhub.example/GET/v1/agent/partners" to """{"data":[{"id":7,"name":"Toko Maju","distance":40.0,"geofence_radius":50.0,
            "address":"Jl. Melati 1","geo_location":{"type":"Point","coordinates":[106.8,-6.2]}}]}""")
        atDevice(-6.2, 106.8)
        lateinit var activity: Activity
        ActivityScenario.launch<PartnerMapActivity>(PartnerMapActivity.generateIntent(app, true, false, 50.0)).onActivity { activity = it }

        val cards = activity.findViewById<RecyclerView>(R.id.recycler_partner)
        // The card is read only once adapter position 0 has a view holder.
        idleUntil { cards.findViewHolderForAdapterPosition(0) != null }
        val card = cards.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Toko Maju", card.findViewById<TextView>(R.id.tvTitle).text.toString())
        // The distance 40.0 is formatted as 40m.
        assertEquals("40m", card.findViewById<TextView>(R.id.tvDistance).text.toString())
        // single also checks that exactly one partners request was sent.
        val query = StandInBackend.allRequests().single { it.path == "v1/agent/partners" }.query
        assertEquals(listOf("-6.2", "106.8"), query["current_location"])
        // The radius 50.0 from the intent is sent as 50, with no decimal.
        assertEquals(listOf("50"), query["radius"])

        card.findViewById<android.view.View>(R.id.btnCheckin).performClick()
        // The Intent is read straight after the click with no wait, so the start must already be
        // recorded when performClick returns.
        assertEquals(PartnerAttendanceActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
