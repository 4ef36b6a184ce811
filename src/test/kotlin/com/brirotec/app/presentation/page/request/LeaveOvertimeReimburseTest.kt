/*
 * Covers the leave, overtime and reimbursement request screens, each launched with
 * ActivityScenario and driven inside onActivity. RequestsTestHost.start and stop wrap every test;
 * serve sets the JSON a screen loads, and receivePhoto or the gallery tap supplies an image. A
 * success test fills the form, taps submit, confirms on the sheet's btnCreate when one shows, and
 * waits for the success dialog title. It then matches the one recorded request by substring or
 * regex. Revision tests open with a request id and expect a PUT to that id and no POST. pick
 * confirms whichever date or time picker is showing.
 */
package com.brirotec.app.presentation.page.request

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.test.core.app.ActivityScenario
import com.brirotec.app.R
import com.brirotec.app.data.remote.model.SubmissionRevisionData
import com.brirotec.app.presentation.page.leave_request.LeaveRequestActivity
import com.brirotec.app.presentation.page.overtime.OvertimeActivity
import com.brirotec.app.presentation.page.reimburse.ReimburseActivity
import com.brirotec.app.presentation.page.request.RequestsTestHost.app
import com.brirotec.app.presentation.widget.BrirotecDropdown
import com.brirotec.app.presentation.widget.CustomSpinner
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.dialogScreen
import com.brirotec.start.idleUntil
import com.brirotec.start.shownDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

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
        // All form steps run in order inside one onActivity block, so each view action sees the
        // previous one's result.
        ActivityScenario.launch<ReimburseActivity>(ReimburseActivity.generateIntent(app)).onActivity { activity ->
            activity.findViewById<EditText>(R.id.editTextTotalPrice).setText("125000")
            activity.findViewById<EditText>(R.id.editTextNotes).setText("Bensin kunjungan")
            activity.findViewById<Button>(R.id.buttonUploadImage).performClick() // straight to the gallery, no sheet
            // receivePhoto answers the gallery launch from the button, giving the form a receipt
            // image to upload before submit.
            RequestsTestHost.receivePhoto(activity)
            activity.findViewById<Button>(R.id.buttonSubmit).performClick()
        }
        // The success dialog's title appears in dialogScreen as a "textTitle: " line, which is why
        // the text is prefixed.
        idleUntil { "textTitle: ${app.getString(R.string.submission_title_success)}" in dialogScreen() }
        val body = StandInBackend.requests("v1/reimbursements").single().bodyText
        // The amount must be sent as the number 125000, not as the string typed into the field.
        assertTrue(body, body.contains("\"amount\":125000") && body.contains("\"notes\":\"Bensin kunjungan\""))
        // A files URL in the body shows the receipt was uploaded first and its link sent with the
        // claim.
        assertTrue(body, body.contains("https://file.workhub.example/files/"))
    }

    /** D1 (Home's Leave button): a policy, a two-day period (shown as 2 days) and a reason reach POST v1/agent/agent-leaves; success shows. */
    @Test
    fun leaveRequestReachesTheBackend() {
        RequestsTestHost.serve("v1/agent/agent-leaves/balance", """{"data":[{"leave_policy_id":4,"leave_policy_name":"Cuti Tahunan",
            "leave_policy_code":"AL","remaining_balance":12,"balance_generation":"limited"}]}""")
        ActivityScenario.launch<LeaveRequestActivity>(LeaveRequestActivity.generateIntent(app)).onActivity { activity ->
            val policy = activity.findViewById<BrirotecDropdown>(R.id.dropPolicyName)
            idleUntil { policy.values.isNotEmpty() }
            // Index 1 is the only served policy, Cuti Tahunan with id 4, which the body must then
            // carry.
            policy.setSelectedIndex(1) // 0 is the hint
            for ((id, day) in listOf(R.id.calendarStart to 21, R.id.calendarEnd to 22)) {
                activity.findViewById<View>(id).findViewById<View>(R.id.viewValue).performClick()
                // Month 11 is December because months count from 0, so the period is 21 to 22
                // December 2026.
                pick(2026, 11, day)
            }
            activity.findViewById<EditText>(R.id.etNote).setText("Acara keluarga")
            // The tap repeats inside idleUntil until a dialog appears, so a tap the screen ignores
            // while still busy is retried.
            idleUntil { activity.findViewById<Button>(R.id.buttonSubmit).performClick(); shownDialog() != null }
            // The sheet must show a line ending in the two-day total built from all_total_days
            // with "2".
            assertTrue(dialogScreen().toString(), dialogScreen().any { it.endsWith(app.getString(R.string.all_total_days, "2")) })
            ShadowLooper.idleMainLooper() // the sheet is laid out
            // The sheet's create button must be tapped to send; the failure only shows at the wait
            // for success below.
            val create = shownDialog()!!.findViewById<View>(R.id.btnCreate)
            // If the button is not drawn, no tap happens and the success wait below does not pass.
            if (create.isShown && create.height > 0) create.performClick() // a user taps only what is drawn
        }
        idleUntil { "textTitle: ${app.getString(R.string.submission_title_success)}" in dialogScreen() }
        val post = StandInBackend.requests("v1/agent/agent-leaves").single()
        // The POST must carry a non-empty timezone query parameter beside its body.
        assertTrue(post.query.toString(), post.query["timezone"]!!.single().isNotEmpty())
        // The start is midnight on the 21st and the end 23:59:59 on the 22nd. [^"]* allows any
        // zone suffix, but the field order is fixed by the regex.
        assertTrue(post.bodyText, Regex(""""period":\["2026-12-21T00:00:00[^"]*","2026-12-22T23:59:59[^"]*"],"reason":"Acara keluarga",""" +
            """"supporting_doc_link":\[],"leave_policy_id":4,"leave_time_type":"full_day"""").containsMatchIn(post.bodyText))
    }

    /** D1 revision (History's "fix" on a sent-back leave): the form opens prefilled from the request; the new reason is PUT to its id. */
    @Test
    fun leaveRevisionUpdatesTheRequest() {
        // Two policies are served so that ending on id 7 shows the form took the policy from
        // request 42, not the first in the list.
        RequestsTestHost.serve("v1/agent/agent-leaves/balance", """{"data":[{"leave_policy_id":4,"leave_policy_name":"Cuti Tahunan"},
            {"leave_policy_id":7,"leave_policy_name":"Izin Keluarga"}]}""")
        // Request 42 is a leave needing revision with notes "Acara" and policy 7; the form
        // prefills from this response.
        RequestsTestHost.serve("v1/agent/agent-requests/42", """{"id":42,"type":"leave","status":"need_revision","agent_id":1,"branch_id":0,
            "period":["2026-12-21T00:00:00.000000+0700","2026-12-21T23:59:59.000000+0700"],"notes":"Acara","supporting_doc_link":[],
            "created_at":"2026-12-14T08:00:00.000000+0700","leave_policy_id":7}""")
        val revision = SubmissionRevisionData(isNeedRevision = true, typeRevision = "leave", requestId = 42, rejectionNotes = "Lengkapi alasan")
        ActivityScenario.launch<LeaveRequestActivity>(LeaveRequestActivity.generateIntent(app, revision)).onActivity { activity ->
            val note = activity.findViewById<EditText>(R.id.etNote)
            // The note only matches once request 42 has loaded, so the policy check below runs on
            // the prefilled form.
            idleUntil { note.text.toString() == "Acara" }
            assertEquals(7, activity.findViewById<BrirotecDropdown>(R.id.dropPolicyName).selectedValue?.id)
            note.setText("Acara keluarga besar")
            idleUntil { activity.findViewById<Button>(R.id.buttonSubmit).performClick(); shownDialog() != null }
            shownDialog()!!.findViewById<View>(R.id.btnCreate).performClick()
        }
        idleUntil { "textTitle: ${app.getString(R.string.submission_title_success)}" in dialogScreen() }
        val put = StandInBackend.requests("v1/agent/agent-leaves/42").single()
        assertEquals("PUT", put.method)
        assertTrue(put.bodyText, put.bodyText.contains(""""reason":"Acara keluarga besar","supporting_doc_link":[],"leave_policy_id":7"""))
        // A revision must only update: no POST of any kind may be recorded.
        assertTrue(StandInBackend.requests().none { it.method == "POST" })
    }

    /** D2 (Home's Overtime button): a day's attendance, 18:00-20:00, 2 hours, a note and a photo reach POST v1/agent/overtime. */
    @Test
    fun overtimeRequestReachesTheBackend() {
        // One day, 12 December, is open for overtime, with attendance 77 outside any shift.
        RequestsTestHost.serve("v1/attendances/available-for-overtime", """[{"date":"2026-12-12","attendance_with_shift":[],
            "attendance_without_shift":{"attendance_id":77,"attendance_created_at":"2026-12-12T08:00:00.000000+0700"}}]""")
        ActivityScenario.launch<OvertimeActivity>(OvertimeActivity.generateIntent(app)).onActivity { activity ->
            fun spinner(id: Int, index: Int) = activity.findViewById<CustomSpinner>(id).run { selectedItem = index; ShadowLooper.idleMainLooper() }
            // The date spinner must hold two entries before index 1 is chosen.
            idleUntil { activity.findViewById<CustomSpinner>(R.id.spOvertimeDate).view.count == 2 }
            spinner(R.id.spOvertimeDate, 1)
            for ((id, hour) in listOf(R.id.editTextStartTime to 18, R.id.editTextEndTime to 20)) {
                // The time fields answer a touch, not a click, so an ACTION_UP at 0,0 is
                // dispatched. Each one opens a date picker and then a time picker, confirmed by
                // the two pick calls.
                activity.findViewById<View>(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
                pick(2026, 11, 12)
                pick(hour, 0)
            }
            spinner(R.id.spDurationHour, 3) // 2 hours
            spinner(R.id.spDurationMinute, 1) // 0 minutes
            activity.findViewById<EditText>(R.id.editTextNote).setText("Stock opname")
            activity.findViewById<Button>(R.id.buttonUploadImage).performClick() // straight to the gallery
            RequestsTestHost.receivePhoto(activity)
            activity.findViewById<Button>(R.id.buttonSubmit).performClick()
            shownDialog()!!.findViewById<View>(R.id.btnCreate).performClick()
        }
        idleUntil { "textTitle: ${app.getString(R.string.submission_title_success)}" in dialogScreen() }
        val post = StandInBackend.requests("v1/agent/overtime").single()
        // branch_id is sent as the query value "0".
        assertEquals(listOf("0"), post.query["branch_id"])
        // 18:00 to 20:00 on the 12th and overtime_minutes 120 (2 hours × 60) must appear in this
        // order, with the photo's uploaded URL in supporting_doc_link.
        assertTrue(post.bodyText, Regex(""""type":"overtime","attendance_id":77,"period":\["2026-12-12T18:00[^"]*","2026-12-12T20:00[^"]*"],""" +
            """"overtime_minutes":120,"notes":"Stock opname","supporting_doc_link":\["https://file.workhub.example/files/""").containsMatchIn(post.bodyText))
        // allRequests must show the screen checked overtime availability for attendance 77 before
        // sending.
        assertTrue(StandInBackend.allRequests().any { it.path == "v1/agent-requests/overtime-availability" && it.query["attendance_id"] == listOf("77") })
    }

    /** D2 revision: the form opens with the request's day, times, duration and photo; the new note is PUT to its id. */
    @Test
    fun overtimeRevisionUpdatesTheRequest() {
        RequestsTestHost.serve("v1/attendances/available-for-overtime", """[{"date":"2026-12-12","attendance_with_shift":[],
            "attendance_without_shift":{"attendance_id":77,"attendance_created_at":"2026-12-12T08:00:00.000000+0700"}}]""")
        // Request 43 holds the day, the 18:00 to 20:00 period, 120 minutes, a photo link and the
        // note "Stock" that the revision form prefills.
        RequestsTestHost.serve("v1/agent/agent-requests/43", """{"id":43,"type":"overtime","status":"need_revision","agent_id":1,"branch_id":0,
            "period":["2026-12-12T18:00:00.000000+0700","2026-12-12T20:00:00.000000+0700"],"overtime_minutes":120,"notes":"Stock",
            "supporting_doc_link":["https://file.workhub.example/files/1/a.jpg"],"created_at":"2026-12-12T21:00:00.000000+0700","attendance_id":77}""")
        ActivityScenario.launch<OvertimeActivity>(OvertimeActivity.generateIntent(app, true, 43, "Tambah rincian")).onActivity { activity ->
            val note = activity.findViewById<EditText>(R.id.editTextNote)
            idleUntil { note.text.toString() == "Stock" }
            // A further flush lets fields filled after the note, such as the start time, settle
            // before they are checked.
            ShadowLooper.idleMainLooper()
            assertTrue(activity.findViewById<EditText>(R.id.editTextStartTime).text.isNotEmpty())
            note.setText("Stock opname gudang")
            activity.findViewById<Button>(R.id.buttonSubmit).performClick()
            shownDialog()!!.findViewById<View>(R.id.btnCreate).performClick()
        }
        // The wait here is for the PUT rather than the success dialog, and single() then requires
        // exactly one.
        idleUntil { StandInBackend.requests("v1/agent/overtime/43").isNotEmpty() }
        val put = StandInBackend.requests("v1/agent/overtime/43").single()
        assertEquals("PUT", put.method)
        assertTrue(put.bodyText, Regex(""""attendance_id":77,"period":\["2026-12-12T18:00[^"]*","2026-12-12T20:00[^"]*"],"overtime_minutes":120,""" +
            """"notes":"Stock opname gudang"""").containsMatchIn(put.bodyText))
        assertTrue(StandInBackend.requests().none { it.method == "POST" })
    }

    /** Confirms the shown date picker at [v] (year, month from 0, day) or time picker at [v] (hour, minute). */
    private fun pick(vararg v: Int) = (shownDialog() as AlertDialog).run {
        if (this is DatePickerDialog) updateDate(v[0], v[1], v[2]) else (this as TimePickerDialog).updateTime(v[0], v[1])
        getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** D1: the leave screen loads the worker's balance; sending without a chosen leave policy asks to fill the form. */
    @Test
    fun leaveRequestWithoutPolicyIsNotSent() {
        // Only the balance is served; no policy is ever picked in this test.
        RequestsTestHost.serve("v1/agent/agent-leaves/balance", """{"data":[{"leave_policy_id":4,"leave_policy_name":"Cuti Tahunan",
            "leave_policy_code":"AL","remaining_balance":12}],"offset":0,"total":1}""")
        ActivityScenario.launch<LeaveRequestActivity>(LeaveRequestActivity.generateIntent(app)).onActivity { activity ->
            idleUntil { StandInBackend.allRequests().any { it.path == "v1/agent/agent-leaves/balance" } }
            // a tap while the balance still loads is ignored (isLoading): tap until the screen answers
            idleUntil { activity.findViewById<Button>(R.id.buttonSubmit).performClick(); ShadowToast.getTextOfLatestToast() != null }
        }
        // The toast must be the fill-the-form prompt, not some other message shown earlier.
        assertEquals(app.getString(R.string.label_fill_the_form), ShadowToast.getTextOfLatestToast())
        // Only POSTs are excluded here, so the balance GET under the same prefix does not fail the
        // check.
        assertTrue(StandInBackend.requests("v1/agent/agent-leaves").none { it.method == "POST" })
    }

    /** D2: the overtime screen loads the days open for overtime; sending without a date asks for one. */
    @Test
    fun overtimeWithoutDateIsNotSent() {
        // The served day has no attendance_without_shift, and no date is chosen before submitting.
        RequestsTestHost.serve("v1/attendances/available-for-overtime", """[{"date":"2026-12-12","attendance_with_shift":[]}]""")
        ActivityScenario.launch<OvertimeActivity>(OvertimeActivity.generateIntent(app)).onActivity { activity ->
            idleUntil { StandInBackend.allRequests().any { it.path == "v1/attendances/available-for-overtime" } }
            // The tap comes after the days request is recorded, so the check runs against a loaded
            // screen.
            activity.findViewById<Button>(R.id.buttonSubmit).performClick()
        }
        // The date prompt must be the latest toast, and nothing may be sent to v1/agent/overtime.
        assertEquals(app.getString(R.string.label_overtime_validation_date), ShadowToast.getTextOfLatestToast())
        assertTrue(StandInBackend.requests("v1/agent/overtime").isEmpty())
    }
}
