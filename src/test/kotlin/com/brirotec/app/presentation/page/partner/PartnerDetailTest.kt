/*
 * Opens PartnerDetailActivity for a partner id under Robolectric, with one stubbed GET on the
 * partner path, and checks the Compose texts it shows. The first test then taps the node tagged
 * requestUpdate and reads the class of the next started Intent. The second test stubs a partner
 * without geo_location and checks that the node tagged location is disabled.
 */
package com.brirotec.app.presentation.page.partner

import android.app.Activity
import android.app.Application
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.presentation.page.partner.PartnerComposeHost.tagged
import com.brirotec.app.presentation.page.partner.PartnerComposeHost.tap
import com.brirotec.app.presentation.page.partner.PartnerComposeHost.texts
import com.brirotec.app.presentation.page.partner.detail.PartnerDetailActivity
import com.brirotec.app.presentation.page.partner.update.PartnerUpdateActivity
import com.brirotec.start.idleUntil
import com.brirotec.start.standIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** H3: the partner as the backend has it, opened by its id; "request update" takes it on to the update form (H5). */
@RunWith(RobolectricTestRunner::class)
class PartnerDetailTest {
    /**
     * The application context used to build the detail intents.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun showsThePartnerFromTheBackendAndOffersItsUpdate() {
        standIn("api.workhub.example/GET/v1/agent/partners/_" to """{"id":7,"name":"Toko Maju","external_id":"TM-01","status":"Aktif","address":"Jl. Melati 1","geo_location":{"type":"Point","coordinates":[-6.2,106.8]}}""")
        lateinit var activity: Activity
        ActivityScenario.launch<PartnerDetailActivity>(PartnerDetailActivity.provideIntent(app, 7, true, false, 50.0)).onActivity { activity = it }

        // The title is expected as external_id, a bullet, then name; here TM-01 and Toko Maju from
        // the response.
        idleUntil { "TM-01 • Toko Maju" in texts(activity) }
        // The whole text list is the failure message, so a missing status shows what was on
        // screen.
        assertTrue(texts(activity).toString(), "Aktif" in texts(activity))
        tap(activity, "requestUpdate")
        // peekNextStartedActivity leaves the Intent in place while waiting, and
        // nextStartedActivity then takes it for the assertion.
        idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PartnerUpdateActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** A partner without coordinates offers no map (the list's button is off the same way). */
    @Test
    fun partnerWithoutCoordinatesOffersNoMap() {
        standIn("api.workhub.example/GET/v1/agent/partners/_" to """{"id":8,"name":"Toko Baru","external_id":"TB-01","status":"Aktif"}""")
        lateinit var activity: Activity
        ActivityScenario.launch<PartnerDetailActivity>(PartnerDetailActivity.provideIntent(app, 8, true, false, 50.0)).onActivity { activity = it }
        // Once the title appears, the response has been applied, so the state of the location node
        // reflects the missing coordinates.
        idleUntil { "TB-01 • Toko Baru" in texts(activity) }
        // Disabled is a semantics key present only on a disabled node, so being in the config is
        // the whole check.
        assertTrue(SemanticsProperties.Disabled in tagged(activity, "location").config)
    }
}
