/*
 * Drives the partner edit form end to end under Robolectric and checks what reaches the backend.
 * open() serves a partner detail and a stage list, then loads the partner through the
 * Koin-provided PartnerRepository. It starts PartnerUpdateActivity with that partner, converted by
 * toAddPartnerSelected, and waits until the name field shows it. Each screen test then edits one
 * field, waits for the submit button to enable, taps it, and reads what StandInBackend recorded.
 * The last test checks PartnerUpdateState's enable rule directly, with no screen, and every screen
 * test must call open() first because it installs the served responses.
 */
package com.brirotec.app.presentation.page.partner

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.data.repository.PartnerRepository
import com.brirotec.app.presentation.page.partner.data.toAddPartnerSelected
import com.brirotec.app.presentation.page.partner.add.AddPartnerSelected
import com.brirotec.app.presentation.page.partner.update.PartnerUpdateActivity
import com.brirotec.app.presentation.page.partner.update.PartnerUpdateState
import com.brirotec.app.presentation.widget.CustomEditText
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.idleUntil
import com.brirotec.start.screenOf
import com.brirotec.start.standIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** H5: the partner's data as the backend has it, changed by the worker and sent as an update request. */
@RunWith(RobolectricTestRunner::class)
class PartnerUpdateTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Opens the form as the detail screen does: with the partner the backend answered and its id. */
    private fun open(): PartnerUpdateActivity {
        // Set before the activity is built, so the spinner behind BrirotecDropdown runs its real
        // selection handling when the stage list is applied.
        System.setProperty("robolectric.useRealSpinnerSelection", "true") // BrirotecDropdown
        standIn("api.workhub.example/GET/v1/agent/partners/_" to """{"id":7,"name":"Toko Maju","status":"Aktif","pic_name":"Budi",
            "pic_phone_number":"+6281234567890","address":"Jl. Melati 1","stage":"Lead","geo_location":{"type":"Point","coordinates":[-6.2,106.8]}}""",
            "api.workhub.example/GET/v1/agent/partners/stages" to """{"data":[{"stage":"Lead"},{"stage":"Customer"}]}""")
        // The partner comes through the same repository and JSON parsing the app uses, so the form
        // gets the object a detail screen would pass rather than a hand-built one.
        val partner = runBlocking { GlobalContext.get().get<PartnerRepository>().getPartnerDetail(7) }
        val activity = Robolectric.buildActivity(PartnerUpdateActivity::class.java,
            PartnerUpdateActivity.provideIntent(app, partner.toAddPartnerSelected(), 7)).setup().get()
        // open() returns only after the loaded name is in the field, so a test's setText replaces
        // the loaded value instead of racing with it.
        idleUntil { activity.findViewById<CustomEditText>(R.id.et_name_partner).getText() == "Toko Maju" }
        return activity
    }

    @Test
    fun changedNameIsSentAsTheUpdateRequest() {
        val activity = open()
        activity.findViewById<CustomEditText>(R.id.et_name_partner).setText("Toko Maju Jaya")
        // The tap waits until the form's state has caught up with the edit and turned the button
        // on; clicking earlier could be ignored.
        idleUntil { activity.findViewById<View>(R.id.button_add_partner).isEnabled }
        activity.findViewById<View>(R.id.button_add_partner).performClick()

        // Polling uses the "_" form of the path, which stands for any partner id.
        idleUntil { StandInBackend.requests("v1/agent/partners/_/update-request").isNotEmpty() }
        // The exact path then pins the id to 7, and single() fails if no request or more than one
        // was sent.
        val body = StandInBackend.requests("v1/agent/partners/7/update-request").single().bodyText
        // The body must still carry pic_name and address, so fields the worker did not touch are
        // sent unchanged.
        listOf("\"name\":\"Toko Maju Jaya\"", "\"pic_name\":\"Budi\"", "\"address\":\"Jl. Melati 1\"").forEach { assertTrue(body, it in body) }
    }

    @Test
    fun aWrongPhoneNumberIsShownOnTheFormAndNothingIsSent() {
        val activity = open()
        activity.findViewById<CustomEditText>(R.id.et_pic_phone_number).setText("12")
        idleUntil { activity.findViewById<View>(R.id.button_add_partner).isEnabled }
        activity.findViewById<View>(R.id.button_add_partner).performClick()
        // Flushes the main looper so the validation result posted by the click reaches the screen
        // before its text is searched.
        ShadowLooper.idleMainLooper()

        val error = app.getString(R.string.error_partner_phone_number_wrong_format)
        idleUntil { error in screenOf(activity.window.decorView).joinToString() }
        // With no path argument, requests() must be empty: the bad number blocks every call, not
        // only the update request.
        assertTrue(StandInBackend.requests().isEmpty())
    }

    /** A stage the list doesn't offer is shown as "Lainnya" with the stage typed in; a changed name can still be saved. */
    @Test
    fun partnerOnAnUnlistedStageCanBeSavedAfterANameChange() {
        val stored = AddPartnerSelected(partnerName = "Toko Maju", partnerPhone = "+6281234567890", partnerStageName = "Grosir")
        // Example: stored has name "Toko Maju" and stage "Grosir"; shown has the new name, stage
        // "Lainnya" and other-stage "Grosir". The button must still be enabled against stored, so
        // the unlisted stage alone does not block the name change.
        val shown = stored.copy(partnerName = "Toko Maju Jaya", partnerStageName = "Lainnya", partnerStageOtherName = "Grosir")
        assertTrue(PartnerUpdateState(selected = shown).isEnableButtonAddPartner(stored))
    }
}
