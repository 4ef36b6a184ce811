/*
 * Walks a partnership worker's profile wizard from its landing activity to the single update
 * request. Four GET responses are stubbed with standIn, and the landing is launched for a result.
 * The test then waits until all five page fragments are attached and show their backend data. It
 * presses each page's button in order: payment, selfie instruction, personal information, address,
 * emergency contact. Finally it reads the body sent to v1/account/detailed and checks that it
 * carries values gathered from several pages. The activity must then finish with RESULT_OK.
 */
package com.brirotec.app.presentation.page.on_boarding

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.presentation.page.on_boarding.profile.address.OnboardingAddressFragment
import com.brirotec.app.presentation.page.on_boarding.profile.emergency_contact.OnboardingEmergencyContactFragment
import com.brirotec.app.presentation.page.on_boarding.profile.landing.OnboardingProfileLandingActivity
import com.brirotec.app.presentation.page.on_boarding.profile.payment_information.OnboardingPaymentInformationFragment
import com.brirotec.app.presentation.page.on_boarding.profile.personal_information.OnboardingPersonalInformationFragment
import com.brirotec.app.presentation.page.on_boarding.profile.selfie_instruction.OnboardingSelfieInstructionFragment
import com.brirotec.app.presentation.widget.CustomEditText
import com.brirotec.start.idleUntil
import com.brirotec.start.sent
import com.brirotec.start.standIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J4: the profile wizard of a partnership worker, page by page, sends the whole profile in one PUT v1/account/detailed. */
@RunWith(RobolectricTestRunner::class)
class OnboardingProfileTest {
    @Test
    fun wizardSendsTheWholeProfile() {
        // The account's bank_account has bank_code 014, which matches the banks entry whose id is
        // 7. The sent body is therefore expected to carry bank_code_id 7, the id, rather than the
        // code itself.
        standIn(
            "api.workhub.example/GET/v1/account" to """{"id":5,"name":"Sari","citizenship_number":"3171000000000001","biological_mother_name":"Ani",
                "work_relation":{"agent_id":5,"type":"kemitraan"},"bank_account":{"id":1,"bank_name":"BCA","account_number":"123456","owner_name":"Sari","bank_code":"014"}}""",
            "api.workhub.example/GET/v1/agent/banks" to """{"data":[{"id":7,"code":"014","name":"BCA","created_at":"2026-01-01"}],"total":1}""",
            "api.workhub.example/GET/v1/account/address" to """{"id":1,"agent_id":5,"city_id":3171,"province_id":31,"address":"Jl. Lama 1",
                "created_at":"2026-01-01","city_name":"Jakarta Pusat","province_name":"DKI Jakarta"}""",
            "api.workhub.example/GET/v1/account/emergency-contact" to """{"id":1,"agent_id":5,"name":"Budi","phone_number":"08123","address":"Jl. A","relation":"kakak","created_at":"2026-01-01"}""")
        // The activity is launched for a result so that scenario.result can be read once the
        // wizard finishes.
        val scenario = ActivityScenario.launchActivityForResult<OnboardingProfileLandingActivity>(
            OnboardingProfileLandingActivity.generateIntent(ApplicationProvider.getApplicationContext()))
        lateinit var activity: OnboardingProfileLandingActivity
        scenario.onActivity { activity = it }
        // page picks the first attached fragment of the given class and returns its view. All
        // pages therefore stay reachable while the test moves through them, and requireView throws
        // if that fragment has no view yet.
        fun page(type: Class<out Fragment>) = activity.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
        // Limits findViewById to one page's view, so each field is read from the page that owns
        // it.
        fun text(type: Class<out Fragment>, id: Int) = page(type).findViewById<CustomEditText>(id).getText()

        // A count of five means every page is attached. The address and emergency-contact texts
        // show that GET v1/account/address and GET v1/account/emergency-contact have both been
        // applied to their pages.
        idleUntil { activity.supportFragmentManager.fragments.size == 5 && text(OnboardingAddressFragment::class.java, R.id.etDomisiliAddress) == "Jl. Lama 1" &&
            text(OnboardingEmergencyContactFragment::class.java, R.id.editEmergencyName) == "Budi" }
        // The bank number comes from the account's bank_account and is checked on the payment page
        // before any button is pressed.
        idleUntil { text(OnboardingPaymentInformationFragment::class.java, R.id.editTextBankNumber) == "123456" }
        // The buttons are pressed in the wizard's order, starting with payment. The request body
        // is read only after the last page's button.
        page(OnboardingPaymentInformationFragment::class.java).findViewById<View>(R.id.buttonNext).performClick()
        page(OnboardingSelfieInstructionFragment::class.java).findViewById<View>(R.id.buttonSubmit).performClick()
        page(OnboardingPersonalInformationFragment::class.java).findViewById<View>(R.id.buttonNext).performClick()
        page(OnboardingAddressFragment::class.java).findViewById<View>(R.id.buttonNext).performClick()
        page(OnboardingEmergencyContactFragment::class.java).findViewById<View>(R.id.buttonNext).performClick()

        val body = sent("v1/account/detailed")
        // Each expected value traces to a different response. account_number comes from
        // bank_account, bank_code_id 7 from the banks list, citizenship_number from the account,
        // address and city_id 3171 from the address response, and name from the emergency contact.
        listOf("\"account_number\":\"123456\"", "\"bank_code_id\":7", "\"citizenship_number\":\"3171000000000001\"",
            "\"address\":\"Jl. Lama 1\"", "\"city_id\":3171", "\"name\":\"Budi\"").forEach { assertTrue(body, it in body) }
        // Finishing is awaited before scenario.result is read, because the result code is only
        // available once the activity has finished.
        idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
    }
}
