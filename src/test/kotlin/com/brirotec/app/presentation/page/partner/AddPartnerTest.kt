/*
 * Drives AddPartnerActivity's form through openAndFill(). That helper stubs the partner stages,
 * builds the activity with a radius of 50.0, fills name, PIC phone and address, and waits for the
 * add button to enable. The cases then submit and check the posted body, the success dialog and
 * the start of PartnerAttendanceActivity. The last case checks that a bad email is shown on its
 * field and nothing reaches the backend. Each case that opens the success dialog dismisses or
 * follows it so it does not outlive the case.
 */
package com.brirotec.app.presentation.page.partner

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.presentation.page.partner.add.AddPartnerActivity
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceActivity
import com.brirotec.app.presentation.widget.CustomEditText
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.idleUntil
import com.brirotec.start.screenOf
import com.brirotec.start.sent
import com.brirotec.start.shownDialog
import com.brirotec.start.standIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** H4: the worker fills the add-partner form, the new partner is posted to the backend, and check-in follows. */
@RunWith(RobolectricTestRunner::class)
class AddPartnerTest {
    /**
     * Application context used for the intent and for reading expected strings.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Opens the form as the partner list does, with the list's radius; fills name and PIC phone. */
    private fun openAndFill(): AddPartnerActivity {
        // Set before the activity is built, so it is in force when the form's dropdown is created.
        System.setProperty("robolectric.useRealSpinnerSelection", "true") // BrirotecDropdown
        // One stage, "Lead", so the stage dropdown has something to enable with.
        standIn("api.workhub.example/GET/v1/agent/partners/stages" to """{"data":[{"stage":"Lead"}]}""")
        val activity = Robolectric.buildActivity(AddPartnerActivity::class.java,
            AddPartnerActivity.provideIntent(app, 50.0)).setup().get()
        // The stage dropdown enables once the stages reply has arrived; typing earlier could race
        // the form's setup.
        idleUntil { activity.findViewById<View>(R.id.dropdown_step).isEnabled }
        activity.findViewById<CustomEditText>(R.id.et_name_partner).setText("Toko Baru")
        // Typed without the leading 0; the body must carry "081234567890", so the form adds the 0.
        activity.findViewById<CustomEditText>(R.id.et_pic_phone_number).setText("81234567890")
        activity.findViewById<CustomEditText>(R.id.et_address).setText("Jl. Mawar 2")
        // The button enables only once the required fields are filled.
        idleUntil { activity.findViewById<View>(R.id.button_add_partner).isEnabled }
        return activity
    }

    @Test
    fun filledFormIsPostedAsTheNewPartnerThenCheckInOpens() {
        val activity = openAndFill()
        activity.findViewById<View>(R.id.button_add_partner).performClick()

        // The POST is made asynchronously, so wait for it before reading its body.
        idleUntil { StandInBackend.requests("v1/agent/partners").isNotEmpty() }
        // single() also fails if the partner was posted twice.
        val body = StandInBackend.requests("v1/agent/partners").single().bodyText
        listOf("\"name\":\"Toko Baru\"", "\"pic_phone_number\":\"081234567890\"", "\"address\":\"Jl. Mawar 2\"")
            .forEach { assertTrue(body, it in body) }
        val title = app.getString(R.string.title_partner_changed_successfully)
        // The success dialog is found by its title anywhere in the dialog's view text.
        idleUntil { shownDialog()?.window?.decorView?.let { title in screenOf(it).joinToString() } == true }
        // The dialog's action button is what leads on to check-in.
        shownDialog()!!.findViewById<View>(R.id.buttonAction).performClick()
        idleUntil { shadowOf(activity).nextStartedActivity?.component?.className == PartnerAttendanceActivity::class.java.name }
    }

    @Test
    fun aNoteTypedAfterTheDescriptionLeavesTheDescriptionAsTyped() {
        val activity = openAndFill()
        // The description is set before the note, so a note that overwrote it would change the
        // posted description.
        activity.findViewById<CustomEditText>(R.id.et_description).setText("Toko sembako")
        activity.findViewById<CustomEditText>(R.id.et_notes).setText("Buka jam 8")
        activity.findViewById<View>(R.id.button_add_partner).performClick()

        val body = sent("v1/agent/partners")
        assertTrue(body, "\"description\":\"Toko sembako\"" in body)
        idleUntil { shownDialog() != null }
        // Dismissed so the success dialog is not found by the next case's shownDialog().
        shownDialog()!!.dismiss() // the success dialog must not outlive this case
    }

    @Test
    fun aWrongEmailIsShownOnTheEmailFieldAndNothingIsSent() {
        val activity = openAndFill()
        // An address with nothing after "@" must fail the format check.
        activity.findViewById<CustomEditText>(R.id.et_pic_email).setText("budi@")
        activity.findViewById<View>(R.id.button_add_partner).performClick()

        val error = app.getString(R.string.error_partner_email_wrong_format)
        // The error text must show on the email field itself.
        idleUntil { error in screenOf(activity.findViewById(R.id.et_pic_email)).joinToString() }
        // Validation must stop the submit before any request StandInBackend.requests() records.
        assertTrue(StandInBackend.requests().isEmpty())
    }
}
