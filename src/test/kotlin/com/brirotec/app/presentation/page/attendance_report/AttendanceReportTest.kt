/*
 * Tests the attendance dispute form against StandInBackend through RequestsTestHost, which serves
 * one dispute reason. open builds the form for attendance 42 with the reason already chosen and
 * the given photos, waits for the reasons fetch, and picks a new status. With a photo, submitting
 * must upload the file and post a dispute carrying the notes, the requested status and the file
 * URL; without a photo, the submit button stays disabled.
 */
package com.brirotec.app.presentation.page.attendance_report

import android.app.Activity
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ActivityScenario
import com.brirotec.app.R
import com.brirotec.app.presentation.page.request.RequestsTestHost
import com.brirotec.app.presentation.page.request.RequestsTestHost.app
import com.brirotec.app.presentation.widget.CustomSpinner
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.dialogScreen
import com.brirotec.start.idleUntil
import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** E2: a worker disputes an attendance record: status, reason (from the stand-in) and a photo go to the backend. */
@RunWith(RobolectricTestRunner::class)
class AttendanceReportTest {
    @After
    fun tearDown() = RequestsTestHost.stop()

    @Before
    fun setUp() {
        RequestsTestHost.start()
        // The served reason text is the one the intent preselects, so the form can match it.
        RequestsTestHost.serve("v1/attendances/disputes/reasons",
            """[{"id":3,"reasons":"Lupa absen","is_day_off":false,"working_type":"WORKING"}]""")
    }

    private fun open(images: List<String>?): Activity {
        lateinit var activity: Activity
        val intent = AttendanceReportActivity.generateIntent(app, 42, "absent", "08:00 - 17:00",
            selectedReason = "Lupa absen", selectedImages = images)
        ActivityScenario.launch<AttendanceReportActivity>(intent).onActivity { activity = it }
        // The test waits until the reasons have been requested, so the spinner is set only after
        // the form has loaded.
        idleUntil { StandInBackend.allRequests().any { it.path == "v1/attendances/disputes/reasons" } }
        activity.findViewById<CustomSpinner>(R.id.spinnerNewStatus).selectedItem = 2 // paid sick leave
        // Running the main looper delivers the selection to the form before the test continues.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun disputeWithAPhotoReachesTheBackend() {
        // 64 bytes with the values 0 to 63 stand as the photo; only its upload and URL are
        // checked.
        val photo = File(RequestsTestHost.data, "receipt.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val activity = open(listOf(photo.path))
        val submit = activity.findViewById<Button>(R.id.buttonSubmit)
        // The button becomes enabled once status, reason and photo are all present.
        idleUntil { submit.isEnabled }
        submit.performClick()
        // The test waits for both the request and the dialog the screen shows after submitting, so
        // the screen has handled the response before the asserts run.
        idleUntil { StandInBackend.requests("v1/attendances/42/disputes").isNotEmpty() && dialogScreen().isNotEmpty() }

        val body = StandInBackend.requests("v1/attendances/42/disputes").single().bodyText
        // notes carries the chosen reason text, and requested_status is the value for spinner
        // index 2.
        assertTrue(body, body.contains("\"notes\":\"Lupa absen\"") && body.contains("\"requested_status\":\"paid_sick_leave\""))
        // The photo is uploaded first and its returned URL goes into supporting_docs.
        assertTrue(body, body.contains("\"supporting_docs\":[\"https://file.workhub.example/files/"))
        assertTrue(StandInBackend.files().isNotEmpty())
    }

    @Test
    fun withoutAPhotoTheDisputeCannotBeSent() {
        val activity = open(null)
        // No photo is passed in the intent, so the button stays disabled even with a status and a
        // reason chosen.
        assertFalse(activity.findViewById<Button>(R.id.buttonSubmit).isEnabled)
    }
}
