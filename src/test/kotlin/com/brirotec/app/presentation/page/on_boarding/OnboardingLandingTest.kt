/*
 * Drives two onboarding landing screens under Robolectric, reaching each form the way a user does.
 * Each test stubs backend responses with standIn and launches a landing through its own
 * generateIntent. The open helper then clicks the landing's action button and launches the Intent
 * that click recorded, because Robolectric does not start the next activity by itself. The Privy
 * test then fills and submits the form and checks the body sent to the registration path. The
 * custom test checks which activity class opened and that the onboard-forms path was requested.
 */
package com.brirotec.app.presentation.page.on_boarding

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.presentation.page.on_boarding.custom.CustomOnboardingActivity
import com.brirotec.app.presentation.page.on_boarding.landing_onboarding.LandingOnboardingActivity
import com.brirotec.app.presentation.page.on_boarding.landing_onboarding.LandingOnboardingActivity.OnBoardingType
import com.brirotec.app.presentation.page.on_boarding.privy.landing.LandingPrivyRegistrationActivity
import com.brirotec.app.presentation.widget.CustomEditText
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.idleUntil
import com.brirotec.start.sent
import com.brirotec.start.standIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The post-login landings (J1, J2): each one's button opens its form, whose answer reaches the stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingLandingTest {
    /**
     * The application context that both tests use to build the landing intents.
     */
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Launches [intent]'s screen, taps [button] and returns the screen that opens. */
    private fun open(intent: Intent, button: Int): Activity {
        lateinit var landing: Activity
        // onActivity hands over the live activity, which is captured in a lateinit local so the
        // button can be clicked outside the callback.
        ActivityScenario.launch<Activity>(intent).onActivity { landing = it }
        landing.findViewById<View>(button).performClick()
        lateinit var next: Activity
        // nextStartedActivity removes the Intent that the click recorded from the shadow's queue,
        // and that Intent is launched explicitly so the returned activity is the one the button
        // opens.
        ActivityScenario.launch<Activity>(shadowOf(landing).nextStartedActivity).onActivity { next = it }
        return next
    }

    /** J1: the Privy form is filled from the account; registering posts it to POST v1/privy-registration. */
    @Test
    fun privyRegistrationIsPosted() {
        standIn("api.workhub.example/GET/v1/account" to """{"id":5,"name":"Sari","phone_number":"081234567890","email":"sari@example.com",
            "citizenship_number":"3171000000000001","selfie_image_url":"https://file.workhub.example/files/1","citizenship_image_url":"https://file.workhub.example/files/2"}""")
        val form = open(LandingPrivyRegistrationActivity.generateIntent(app), R.id.buttonAction)
        // The form fills its ID field from the GET v1/account response. Registering waits until
        // that field shows the account's citizenship_number.
        idleUntil { form.findViewById<CustomEditText>(R.id.etKTP).getText() == "3171000000000001" }
        form.findViewById<View>(R.id.buttonRegister).performClick()
        val body = sent("v1/privy-registration")
        // body is passed as the failure message, so a mismatch prints what was really sent. The
        // nik_number field is expected to carry the account's citizenship_number, and email the
        // account's email.
        assertTrue(body, "\"nik_number\":\"3171000000000001\"" in body && "\"email\":\"sari@example.com\"" in body)
    }

    /** J2: the custom onboarding landing opens the client's form, which the screen asks for. */
    @Test
    fun customOnboardingOpensTheForm() {
        standIn()
        // Only the account id is set. The CUSTOM_ONBOARD type decides which form the landing's
        // button opens.
        val form = open(LandingOnboardingActivity.generateIntent(app, Account(id = 5), OnBoardingType.CUSTOM_ONBOARD), R.id.buttonAction)
        assertEquals(CustomOnboardingActivity::class.java, form.javaClass)
        // The request is looked up by path in every recorded request, because only the fact that
        // the forms were asked for is checked, not a body.
        idleUntil { StandInBackend.allRequests().any { it.path == "v1/agent/onboard-forms" } }
    }
}
