package com.brirotec.app.presentation.page.on_boarding

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AbsSpinner
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.BankAccount
import com.brirotec.app.presentation.page.on_boarding.custom.CustomOnboardingActivity
import com.brirotec.app.presentation.page.on_boarding.landing_onboarding.LandingOnboardingActivity
import com.brirotec.app.presentation.page.on_boarding.landing_onboarding.LandingOnboardingActivity.OnBoardingType
import com.brirotec.app.presentation.page.on_boarding.privy.landing.LandingPrivyRegistrationActivity
import com.brirotec.app.presentation.widget.CustomEditText
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.idleUntil
import com.brirotec.start.standIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAdapterView
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * A spinner as the device has it: a set selection reports itself only when it changes (Robolectric's own
 * shadow reports every set at once, so BrirotecDropdown, which sets the selection it is told of, never ends).
 */
@Implements(AbsSpinner::class)
class ShadowChangingSpinner : ShadowAdapterView<android.widget.SpinnerAdapter>() {
    @RealObject lateinit var spinner: AbsSpinner

    @ForType(AbsSpinner::class)
    interface Real { @Direct fun setSelection(position: Int) }

    @Implementation
    fun setSelection(position: Int) {
        val old = spinner.selectedItemPosition
        reflector(Real::class.java, spinner).setSelection(position)
        if (old != position) spinner.onItemSelectedListener?.onItemSelected(spinner, null, position, spinner.adapter?.getItemId(position) ?: 0)
    }
}

/** J3 with I4's edit screen; waits in account.test-excludes (see README). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowChangingSpinner::class])
class BankOnboardingTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Launches [intent]'s screen, taps [button] and returns the screen that opens. */
    private fun open(intent: Intent, button: Int): Activity {
        lateinit var landing: Activity
        ActivityScenario.launch<Activity>(intent).onActivity { landing = it }
        landing.findViewById<View>(button).performClick()
        lateinit var next: Activity
        ActivityScenario.launch<Activity>(shadowOf(landing).nextStartedActivity).onActivity { next = it }
        return next
    }

    /** The body of the one write that reached [path]. */
    private fun sent(path: String): String {
        idleUntil { StandInBackend.requests(path).isNotEmpty() }
        return StandInBackend.requests(path).single().bodyText
    }

    /** J3 (and I4's edit screen): the bank landing opens the bank form, prefilled; the corrected owner goes to PUT v1/account/bank. */
    @Test
    fun bankOnboardingCorrectsTheAccount() {
        standIn("api.workhub.example/GET/v1/agent/banks" to """{"data":[{"id":7,"code":"014","name":"BCA","created_at":"2026-01-01"}],"total":1}""",
            "api.workhub.example/GET/v1/general/e-wallets" to """{"data":[{"id":9,"code":"OVO","name":"OVO","created_at":"2026-01-01"}],"total":1}""")
        val bank = BankAccount(1, "bank", "BCA", "1234567890", "Sari", "014", "not_match", null, "https://file.workhub.example/files/3", null, null, null, null)
        val form = open(LandingOnboardingActivity.generateIntent(app, Account(id = 5, bank_account = bank), OnBoardingType.BANK), R.id.buttonAction)
        val owner = form.findViewById<CustomEditText>(R.id.edtBankOwner)
        idleUntil { owner.getText() == "Sari" }
        owner.setText("Sari Dewi")
        form.findViewById<View>(R.id.buttonSubmit).performClick()
        val body = sent("v1/account/bank")
        assertTrue(body, "\"owner_name\":\"Sari Dewi\"" in body && "\"bank_code_id\":7" in body && "\"account_number\":\"1234567890\"" in body)
    }
}
