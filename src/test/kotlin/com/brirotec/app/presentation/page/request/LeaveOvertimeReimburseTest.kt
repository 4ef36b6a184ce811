package com.brirotec.app.presentation.page.request

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import com.brirotec.app.R
import com.brirotec.app.presentation.page.leave_request.LeaveRequestActivity
import com.brirotec.app.presentation.page.overtime.OvertimeActivity
import com.brirotec.app.presentation.page.reimburse.ReimburseActivity
import com.brirotec.app.presentation.page.request.RequestsTestHost.app
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.dialogScreen
import com.brirotec.start.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * D1-D3: the leave, overtime and reimbursement screens (their success dialogs open DashboardActivity).
 */
@RunWith(RobolectricTestRunner::class)
class LeaveOvertimeReimburseTest {
    @Before
    fun setUp() = RequestsTestHost.start()

    @After
    fun tearDown() = RequestsTestHost.stop()

    /** D3: amount, reason and a receipt photo reach POST v1/reimbursements; the success dialog shows. */
    @Test
    fun reimbursementClaimReachesTheBackend() {
        ActivityScenario.launch<ReimburseActivity>(ReimburseActivity.generateIntent(app)).onActivity { activity ->
            activity.findViewById<EditText>(R.id.editTextTotalPrice).setText("125000")
            activity.findViewById<EditText>(R.id.editTextNotes).setText("Bensin kunjungan")
            activity.findViewById<Button>(R.id.buttonUploadImage).performClick() // straight to the gallery, no sheet
            val photo = File(RequestsTestHost.data, "receipt.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().setData(Uri.fromFile(photo)))
            ShadowLooper.idleMainLooper()
            activity.findViewById<Button>(R.id.buttonSubmit).performClick()
        }
        idleUntil { StandInBackend.requests("v1/reimbursements").isNotEmpty() && dialogScreen().isNotEmpty() }
        val body = StandInBackend.requests("v1/reimbursements").single().bodyText
        assertTrue(body, body.contains("\"amount\":125000") && body.contains("\"notes\":\"Bensin kunjungan\""))
        assertTrue(body, body.contains("https://file.workhub.example/files/"))
    }

    /** D1: the leave screen loads the worker's balance; sending without a chosen leave policy asks to fill the form. */
    @Test
    fun leaveRequestWithoutPolicyIsNotSent() {
        RequestsTestHost.serve("v1/agent/agent-leaves/balance", """{"data":[{"leave_policy_id":4,"leave_policy_name":"Cuti Tahunan",
            "leave_policy_code":"AL","remaining_balance":12}],"offset":0,"total":1}""")
        ActivityScenario.launch<LeaveRequestActivity>(LeaveRequestActivity.generateIntent(app)).onActivity { activity ->
            idleUntil { StandInBackend.allRequests().any { it.path == "v1/agent/agent-leaves/balance" } }
            // a tap while the balance still loads is ignored (isLoading): tap until the screen answers
            idleUntil { activity.findViewById<Button>(R.id.buttonSubmit).performClick(); ShadowToast.getTextOfLatestToast() != null }
        }
        assertEquals(app.getString(R.string.label_fill_the_form), ShadowToast.getTextOfLatestToast())
        assertTrue(StandInBackend.requests("v1/agent/agent-leaves").none { it.method == "POST" })
    }

    /** D2: the overtime screen loads the days open for overtime; sending without a date asks for one. */
    @Test
    fun overtimeWithoutDateIsNotSent() {
        RequestsTestHost.serve("v1/attendances/available-for-overtime", """[{"date":"2026-12-12","attendance_with_shift":[]}]""")
        ActivityScenario.launch<OvertimeActivity>(OvertimeActivity.generateIntent(app)).onActivity { activity ->
            idleUntil { StandInBackend.allRequests().any { it.path == "v1/attendances/available-for-overtime" } }
            activity.findViewById<Button>(R.id.buttonSubmit).performClick()
        }
        assertEquals(app.getString(R.string.label_overtime_validation_date), ShadowToast.getTextOfLatestToast())
        assertTrue(StandInBackend.requests("v1/agent/overtime").isEmpty())
    }
}
