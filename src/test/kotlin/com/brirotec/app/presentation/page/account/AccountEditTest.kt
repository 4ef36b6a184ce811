/*
 * Launches the account screens with the app's own dependency injection and lets them talk to
 * StandInBackend, whose answers are written as JSON files into a fresh temporary folder. Most
 * tests go through edit: it opens a screen, waits until the loaded value appears, types a new one,
 * taps the submit button and returns the body that reached the given path. The other tests check
 * that a refused load ends the loading state, that a selfie is uploaded and enrolled, and that a
 * contract row opens its detail screen.
 */
package com.brirotec.app.presentation.page.account

import android.app.Activity
import android.widget.Button
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.data.remote.model.EmergencyContact
import com.brirotec.app.data.remote.model.MandatoryDocs
import com.brirotec.app.presentation.page.account.edit.address.EditAddressActivity
import com.brirotec.app.presentation.page.account.edit.emergency_contact.EditEmergencyContactActivity
import com.brirotec.app.presentation.page.account.edit.mandatory_docs.EditMandatoryDocsActivity
import com.brirotec.app.presentation.page.account.edit.personal.EditPersonalActivity
import com.brirotec.app.presentation.page.account.employment_contract.EmploymentContractActivity
import com.brirotec.app.presentation.page.account.employment_contract.detail.EmploymentContractDetailActivity
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import com.brirotec.app.presentation.page.on_boarding.selfie.preview.SelfieOnboardingPreviewActivity
import com.brirotec.app.presentation.widget.CustomEditText
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.idleUntil
import com.brirotec.start.sent
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Account edit screens and selfie enrolment with the app's own DI, answered by the stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountEditTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val data = Files.createTempDirectory("standin").toFile()

    /**
     * path is host, HTTP method and request path. .json is appended, and missing folders are
     * created.
     */
    private fun serve(path: String, json: String) = File(data, "$path.json").apply { parentFile.mkdirs() }.writeText(json)

    @Before
    fun setUp() {
        StandInBackend.dataDir = data
        StandInBackend.start()
        StandInBackend.reset()
    }

    /** I3: the loaded address is shown, the edited domicile goes to POST v1/accounts/address with the chosen region. */
    @Test
    fun editedAddressIsPosted() {
        // The stored address uses province 31 and city 3171, which the lists below also contain.
        // The posted body must keep both ids.
        serve("api.workhub.example/GET/v1/account/address", """{"id":1,"agent_id":5,"city_id":3171,"province_id":31,"district_id":317101,
            "address":"Jl. Lama 1","created_at":"2026-01-01","city_name":"Jakarta Pusat","province_name":"DKI Jakarta","district_name":"Gambir"}""")
        serve("api.workhub.example/GET/v1/general/provinces", """{"data":[{"id":31,"name":"DKI Jakarta"}],"total":1}""")
        serve("api.workhub.example/GET/v1/general/cities", """{"data":[{"id":3171,"name":"Jakarta Pusat"}],"total":1}""")
        // Waits for "Jl. Lama 1" in the domicile field before overwriting it, so the load cannot
        // replace the typed value.
        val body = edit(EditAddressActivity.generateIntent(app), R.id.etDomisiliAddress, "Jl. Lama 1", "Jl. Baru 5", R.id.buttonSubmit, "v1/accounts/address")
        assertTrue(body, "\"address\":\"Jl. Baru 5\"" in body && "\"province_id\":31" in body && "\"city_id\":3171" in body)
    }

    /** I3: an address request the backend refuses (no address stored: 404) ends the screen's loading. */
    @Test
    fun refusedAddressEndsLoading() {
        // No answer is written for v1/account/address, so the request is refused. The test waits
        // first for that request, then for isLoading to drop in the view model's state.
        lateinit var activity: EditAddressActivity
        ActivityScenario.launch<EditAddressActivity>(EditAddressActivity.generateIntent(app)).onActivity { activity = it }
        idleUntil { StandInBackend.allRequests().any { it.path == "v1/account/address" } }
        idleUntil { !activity.editAddressViewModel.container.stateFlow.value.isLoading }
    }

    /** C5: the selfie is uploaded into a session and its URL is sent to PUT v1/account/selfie-enroll. */
    @Test
    fun selfieIsEnrolled() {
        serve("api.workhub.example/PUT/v1/account/selfie-enroll", """{"agent_id":5,"selfie_status":"verified","total_attempt":1,"remaining_attempt":2}""")
        // The photo's content is never checked; only its .jpg name and the URL sent on are.
        val photo = File(data, "selfie.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        // No tap follows the launch, so the preview screen starts the upload and enrolment with no
        // further input.
        ActivityScenario.launch<SelfieOnboardingPreviewActivity>(SelfieOnboardingPreviewActivity.generateIntent(app, photo.path, null))
        val body = sent("v1/account/selfie-enroll")
        // The sent URL must point into the file host, so the photo was uploaded before enrolment.
        assertTrue(body, "\"selfie_image_url\":\"https://file.workhub.example/files/" in body)
        assertTrue(StandInBackend.files().single().name.endsWith(".jpg"))
    }

    /** Launches [intent]'s screen, sets [field] to [value] and taps [button]; returns the body that reached [path]. */
    private fun edit(intent: android.content.Intent, field: Int, loaded: String?, value: String, button: Int, path: String): String {
        // The activity is captured inside onActivity so its views can be reached after launch
        // returns.
        lateinit var activity: Activity
        ActivityScenario.launch<Activity>(intent).onActivity { activity = it }
        val edit = activity.findViewById<CustomEditText>(field)
        // With a loaded value, the field is polled until it shows that value, so the load cannot
        // overwrite the typed one. null skips the wait for screens fed through their intent.
        loaded?.let { idleUntil { edit.getText() == it } }
        edit.setText(value)
        activity.findViewById<Button>(button).performClick()
        return sent(path)
    }

    /** I2: the account's personal data is shown; the edited email goes to PUT v1/account. */
    @Test
    fun editedPersonalInfoIsSent() {
        serve("api.workhub.example/GET/v1/account", """{"id":5,"name":"Sari","email":"sari@example.com","phone_number":"081234567890","citizenship_number":"3171000000000001"}""")
        // The body must still hold the loaded citizenship number next to the new email, so fields
        // left unchanged are sent again.
        val body = edit(EditPersonalActivity.generateIntent(app), R.id.etEmail, "sari@example.com", "sari.dewi@example.com", R.id.buttonSubmit, "v1/account")
        assertTrue(body, "\"email\":\"sari.dewi@example.com\"" in body && "\"citizenship_number\":\"3171000000000001\"" in body)
    }

    /** I2: an account without a KTP number can still be saved. */
    @Test
    fun personalInfoWithoutKtpIsSent() {
        // Same account without citizenship_number, which must not stop the save.
        serve("api.workhub.example/GET/v1/account", """{"id":5,"name":"Sari","email":"sari@example.com","phone_number":"081234567890"}""")
        val body = edit(EditPersonalActivity.generateIntent(app), R.id.etEmail, "sari@example.com", "sari.dewi@example.com", R.id.buttonSubmit, "v1/account")
        assertTrue(body, "\"email\":\"sari.dewi@example.com\"" in body)
    }

    /** I5: a typed tax number goes with the kept BPJS numbers to POST v1/account/mandatory-docs. */
    @Test
    fun mandatoryDocsArePosted() {
        val docs = MandatoryDocs(1, 5, null, null, "11", null, "22", null, null, null, null, "2026-01-01", null)
        // null for the loaded value, since the documents come in through the intent rather than a
        // request.
        val body = edit(EditMandatoryDocsActivity.generateIntent(app, docs), R.id.etNPWP, null, "123456789012345", R.id.buttonSave, "v1/account/mandatory-docs")
        // The typed number goes as tax_id_number, and "22" from the intent comes back as
        // bpjs_of_health_number.
        assertTrue(body, "\"tax_id_number\":\"123456789012345\"" in body && "\"bpjs_of_health_number\":\"22\"" in body)
    }

    /** I6: the edited emergency contact goes to POST v1/account/emergency-contact. */
    @Test
    fun emergencyContactIsPosted() {
        // The relation list is served so the contact's stored relation "sibling" has a matching
        // entry.
        serve("api.workhub.example/GET/v1/general/system-enums", """{"relation_enum":[{"value":"sibling","label":{"id":"Saudara","en":"Sibling"}}]}""")
        val contact = EmergencyContact(1, 5, "Budi", "081234567890", "Jl. A", "sibling", "2026-01-01", null)
        // Only the name is edited. The phone number from the intent must be sent unchanged.
        val body = edit(EditEmergencyContactActivity.generateIntent(app, contact), R.id.editEmergencyName, "Budi", "Budi Santoso", R.id.buttonSave, "v1/account/emergency-contact")
        assertTrue(body, "\"name\":\"Budi Santoso\"" in body && "\"phone_number\":\"081234567890\"" in body)
    }

    /** I10: the worker's contracts from GET v1/agent/agent-contracts/agent-contracts are listed; a tap opens the contract. */
    @Test
    fun contractsAreListed() {
        // This list is served from a different host, api.workplace.example, and carries a meta
        // block instead of a top-level total.
        serve("api.workplace.example/GET/v1/agent/agent-contracts/agent-contracts", """{"data":[{"id":3,"name":"PKWT 2026"}],"meta":{"offset":0,"total":1}}""")
        lateinit var activity: Activity
        ActivityScenario.launch<Activity>(EmploymentContractActivity.newIntent(app)).onActivity { activity = it }
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvContract)
        // Waits until the first row is bound with the contract's name before tapping it.
        idleUntil { list.getChildAt(0)?.findViewById<android.widget.TextView>(R.id.tvTitle)?.text == "PKWT 2026" }
        list.getChildAt(0).performClick()
        // The tap is read back from the shadow's record of the next started activity, which must
        // be EmploymentContractDetailActivity.
        assertEquals(EmploymentContractDetailActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
