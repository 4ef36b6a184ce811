/*
 * Robolectric tests of the login screen, with StandInBackend started and reset before each test.
 * login types a number, clicks Next only if it is enabled and then waits for the caller's
 * condition. One helper therefore covers both the accepted and the rejected number, and each test
 * reads requests and started intents afterwards.
 */
package com.brirotec.start

import android.app.Activity
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import com.brirotec.features.auth.presentation.R
import com.brirotec.features.auth.presentation.page.login.LoginActivity
import com.brirotec.features.auth.presentation.page.verify_code.VerifyCodeLoginActivity
import com.brirotec.standin.backend.StandInBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A2: a phone number asks the stand-in for an OTP and opens the code screen; Next stays off until the number is valid. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun backend() {
        StandInBackend.start()
        StandInBackend.reset()
    }

    private fun login(number: String, until: (Activity) -> Boolean): Activity {
        lateinit var activity: Activity
        ActivityScenario.launch(LoginActivity::class.java).onActivity { activity = it }
        activity.findViewById<EditText>(R.id.editTextPhone).setText(number)
        val next = activity.findViewById<android.view.View>(R.id.buttonNext)
        // Guarding on isEnabled means a number the screen rejects never triggers an OTP request
        // from the test.
        if (next.isEnabled) next.performClick()
        idleUntil { until(activity) }
        return activity
    }

    @Test
    fun phoneNumberGetsAnOtpAndOpensTheCodeScreen() {
        // The number is typed without its leading zero; the wait needs both a stored OTP for the
        // zero-prefixed number and a started activity.
        val activity = login("81234567890") { StandInBackend.otp("081234567890") != null && shadowOf(it).peekNextStartedActivity() != null }
        val body = StandInBackend.requests("v1/otp").single().bodyText
        // The body must carry the zero-prefixed number and the +62 country code as separate
        // fields.
        assertTrue(body, body.contains("\"phone_number\":\"081234567890\"") && body.contains("\"country_code\":\"+62\""))
        assertEquals(VerifyCodeLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun invalidNumberCannotBeSent() {
        // A condition of true returns at once, so the checks below see the state right after
        // typing.
        val activity = login("1234567") { true }
        assertFalse(activity.findViewById<android.view.View>(R.id.buttonNext).isEnabled)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertTrue(StandInBackend.requests("v1/otp").isEmpty())
    }
}
