/*
 * Tests the bank account form reached from two entry screens through one helper that serves the
 * bank list, the e-wallet list and the account, launches the entry screen, taps its button, and
 * launches whatever screen that tap started. The form counts as ready once its owner field holds
 * the served owner, so both tests start from a prefilled account. One test edits the owner and
 * checks the PUT body; the other empties the number and checks for a toast and no request.
 */
package com.brirotec.app.presentation.page.on_boarding

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.data.remote.model.Account
import com.brirotec.app.data.remote.model.BankAccount
import com.brirotec.app.data.remote.model.MenuItem
import com.brirotec.app.presentation.page.account.detail.AccountDetailActivity
import com.brirotec.app.presentation.page.on_boarding.landing_onboarding.LandingOnboardingActivity
import com.brirotec.app.presentation.page.on_boarding.landing_onboarding.LandingOnboardingActivity.OnBoardingType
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
import org.robolectric.shadows.ShadowToast

/** J3 and I4: the bank form, opened from the bank landing and from the account's payment details. */
@RunWith(RobolectricTestRunner::class)
class BankOnboardingTest {
    // A device reports a spinner selection only when it changes; Robolectric's default reports every
    // setSelection at once, and BrirotecDropdown re-selects the item it is told of, so it never ends.
    init { System.setProperty("robolectric.useRealSpinnerSelection", "true") }

    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /** Launches [intent]'s screen, taps [button] once [ready] and returns the bank form that opens, prefilled. */
    private fun open(intent: Intent, button: Int, ready: (Activity) -> Boolean = { true }): Activity {
        // Bank code 014 belongs to bank id 7 in this list, which the submitted body must carry as
        // bank_code_id.
        standIn("api.workhub.example/GET/v1/agent/banks" to """{"data":[{"id":7,"code":"014","name":"BCA","created_at":"2026-01-01"}],"total":1}""",
            "api.workhub.example/GET/v1/general/e-wallets" to """{"data":[{"id":9,"code":"OVO","name":"OVO","created_at":"2026-01-01"}],"total":1}""",
            "api.workhub.example/GET/v1/account" to """{"id":5,"bank_account":{"id":1,"payment_channel_type":"bank","bank_name":"BCA",
                "account_number":"1234567890","owner_name":"Sari","bank_code":"014","kyc_status":"success","remaining_edit":1,"max_edit":3}}""")
        lateinit var landing: Activity
        // The entry screen is launched as a plain Activity, so the intent alone decides its class.
        ActivityScenario.launch<Activity>(intent).onActivity { landing = it }
        idleUntil { ready(landing) }
        landing.findViewById<View>(button).performClick()
        lateinit var form: Activity
        // nextStartedActivity takes the intent the tap started, and the form is launched from it
        // directly.
        ActivityScenario.launch<Activity>(shadowOf(landing).nextStartedActivity).onActivity { form = it }
        // The owner field equal to the served owner shows the form has been filled from the
        // account.
        idleUntil { form.findViewById<CustomEditText>(R.id.edtBankOwner).getText() == "Sari" }
        return form
    }

    /** J3: the bank landing opens the bank form in onboarding mode; the corrected owner goes to PUT v1/account/bank. */
    @Test
    fun bankOnboardingCorrectsTheAccount() {
        // The landing receives this account in its intent, with the same bank, number and owner
        // the account response serves.
        val bank = BankAccount(1, "bank", "BCA", "1234567890", "Sari", "014", "not_match", null, "https://file.workhub.example/files/3", null, null, null, null)
        val form = open(LandingOnboardingActivity.generateIntent(app, Account(id = 5, bank_account = bank), OnBoardingType.BANK), R.id.buttonAction)
        form.findViewById<CustomEditText>(R.id.edtBankOwner).setText("Sari Dewi")
        form.findViewById<View>(R.id.buttonSubmit).performClick()
        val body = sent("v1/account/bank")
        // Fields left unchanged travel with the corrected owner: the bank's id 7 and the account
        // number.
        assertTrue(body, "\"owner_name\":\"Sari Dewi\"" in body && "\"bank_code_id\":7" in body && "\"account_number\":\"1234567890\"" in body)
    }

    /** I4: Account's payment details open the form with GET v1/account's bank; an emptied account number is refused, nothing is sent. */
    @Test
    fun emptyAccountNumberIsRefused() {
        val detail = AccountDetailActivity.generateIntent(app, MenuItem("bank_information", title = "Payment"))
        // The edit control is tapped only once the detail holds its bankAccount.
        val form = open(detail, R.id.linear_edit) { (it as AccountDetailActivity).bankAccount != null }
        form.findViewById<CustomEditText>(R.id.edtBankNumber).setText("")
        form.findViewById<View>(R.id.buttonSubmit).performClick()
        // The refusal is a toast, and no request on the bank path may have been recorded.
        assertEquals(app.getString(R.string.text_error_account_number_empty), ShadowToast.getTextOfLatestToast())
        assertTrue(StandInBackend.requests("v1/account/bank").isEmpty())
    }
}
