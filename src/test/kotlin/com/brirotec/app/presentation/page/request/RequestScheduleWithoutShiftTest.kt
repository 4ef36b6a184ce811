package com.brirotec.app.presentation.page.request

import android.widget.Button
import androidx.test.core.app.ActivityScenario
import com.brirotec.app.R
import com.brirotec.app.presentation.page.request.RequestsTestHost.app
import com.brirotec.app.presentation.page.request.schedule.withoutshift.RequestScheduleWithoutShiftActivity
import com.brirotec.app.presentation.widget.BrirotecDropdown
import com.brirotec.app.presentation.widget.CustomEditText
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.dialogScreen
import com.brirotec.start.idleUntil
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C9: a worker of a branch without shifts asks to work on a day off: work type, reason and a photo reach the backend. */
@RunWith(RobolectricTestRunner::class)
class RequestScheduleWithoutShiftTest {
    @After
    fun tearDown() = RequestsTestHost.stop()

    @Before
    fun setUp() = RequestsTestHost.start()

    @Test
    fun dayOffWorkRequestReachesTheBackend() {
        val scenario = ActivityScenario.launch<RequestScheduleWithoutShiftActivity>(
            RequestScheduleWithoutShiftActivity.generateIntent(app, null))
        scenario.onActivity { activity ->
            val submit = activity.findViewById<Button>(R.id.buttonSubmit)
            activity.findViewById<BrirotecDropdown>(R.id.dropWorkType).setSelectedIndex(1) // working on a day off
            activity.findViewById<CustomEditText>(R.id.etAlasan).setText("Ganti hari libur")
            assertFalse(submit.isEnabled) // no photo yet
            RequestsTestHost.pickPhoto(activity, activity.findViewById(R.id.buttonUploadImage))
            assertTrue(submit.isEnabled)
            submit.performClick()
        }
        // Waits for both the edit request and a dialog, so the screen has handled the response
        // before the body is read; single() below then fails if the submit went out more than
        // once.
        idleUntil { StandInBackend.requests("v1/attendances/edit").isNotEmpty() && dialogScreen().isNotEmpty() }

        val body = StandInBackend.requests("v1/attendances/edit").single().bodyText
        // The body is passed as the assertion message, so a failure prints exactly what was sent.
        assertTrue(body, body.contains("\"notes\":\"Ganti hari libur\"") && body.contains("working_on_day_off"))
        // The local file was a file URI, so a file-host URL in the body means the photo went up
        // before the edit request was built.
        assertTrue(body, body.contains("https://file.workhub.example/files/"))
    }
}
