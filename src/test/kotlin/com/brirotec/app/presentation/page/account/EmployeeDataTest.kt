/*
 * Tests the Compose work-relation screens using the Koin graph from AccountTestHost. One test
 * checks that the served relation is shown with its employment type turned into an enum label. The
 * other opens the edit screen with a relation built in the test, replaces the signature id, saves,
 * and checks both the POST body and the result code the screen finishes with. Koin is stopped
 * after each test so the next start builds a fresh graph.
 */
package com.brirotec.app.presentation.page.account

import android.app.Activity
import androidx.test.core.app.ActivityScenario
import com.brirotec.app.R
import com.brirotec.app.data.remote.model.WorkRelation
import com.brirotec.app.presentation.page.account.AccountTestHost.app
import com.brirotec.app.presentation.page.account.AccountTestHost.texts
import com.brirotec.app.presentation.page.account.detail.employee_data.EmployeeDataActivity
import com.brirotec.app.presentation.page.account.edit.employeedata.EditEmployeeDataActivity
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** I7: the work relation is shown from the backend with its enum labels; the digital signature id is edited and posted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h3000dp") // tall enough that the lazy lists compose every row
class EmployeeDataTest {
    /**
     * employment_type is pkwt, a raw enum value; the screen should show the label served below
     * rather than this value.
     */
    private val relation = """{"id":1,"agent_id":5,"external_id":"EXT-9","company_name":"PT Maju","position":"Merchandiser",
        "employment_type":"pkwt","digital_signature_id":"SIG-1","type":"contract"}"""

    /**
     * Both the relation and the system enums are served before launch, so the first composition
     * can resolve the label.
     */
    @Before
    fun setUp() = AccountTestHost.start(mapOf(
        "api.workhub.example/GET/v1/account/work-relation" to relation,
        "api.workhub.example/GET/v1/general/system-enums" to """{"employment_type_enum":[{"value":"pkwt","label":{"id":"Kontrak","en":"Contract"}}]}"""
    ))

    @After
    fun tearDown() = stopKoin()

    @Test
    fun workRelationIsShownWithItsLabels() {
        lateinit var activity: Activity
        ActivityScenario.launch(EmployeeDataActivity::class.java).onActivity { activity = it }
        idleUntil { "PT Maju" in texts(activity) }
        val shown = texts(activity)
        // The expected Kontrak is the "id" label of the pkwt entry, so the raw value must not be
        // what is shown.
        assertTrue(shown.toString(), "Merchandiser" in shown && "Kontrak" in shown && "SIG-1" in shown)
        assertTrue(shown.toString(), app.getString(R.string.account_work_relation) in shown)
    }

    @Test
    fun editedSignatureIdIsPosted() {
        // The relation comes with the intent, so this screen needs no fetch before the field shows
        // SIG-1.
        val before = WorkRelation.provideDummy(id = 1, agentId = 5, companyName = "PT Maju", digitalSignatureId = "SIG-1")
        lateinit var activity: Activity
        ActivityScenario.launch<EditEmployeeDataActivity>(EditEmployeeDataActivity.provideIntent(app, before))
            .onActivity { activity = it }
        idleUntil { "SIG-1" in texts(activity) }
        // The field is found by its current value SIG-1 and then set to SIG-2.
        AccountTestHost.typeInto(activity, "SIG-1", "SIG-2")
        // Waiting for SIG-2 to be shown makes sure the new value has been applied before save
        // reads it.
        idleUntil { "SIG-2" in texts(activity) }
        AccountTestHost.click(activity, app.getString(R.string.action_simpan))
        // The screen finishes after a successful save, which marks the point when the request has
        // been sent.
        idleUntil { activity.isFinishing }
        // The POST body must hold only the edited field, matched exactly; single also asserts
        // there was one POST to this path.
        assertEquals("""{"digital_signature_id":"SIG-2"}""", StandInBackend.requests("v1/account/work-relation").single { it.method == "POST" }.bodyText)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
