/*
 * Runs RequestScheduleActivity inside RequestsTestHost, which is started before and stopped after
 * each case. Each case serves one shift pattern and a branch of type shift with no shifts. The
 * first case chooses the pattern, writes a reason and picks a photo, then submits and checks the
 * attendance-edit body. The second chooses the "all others" entry, then a date, and checks the
 * start_date of the shift-list request that follows. Work runs inside onActivity, and the main
 * looper is idled by hand so posted UI steps finish between actions.
 */
package com.brirotec.app.presentation.page.request

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.Button
import androidx.test.core.app.ActivityScenario
import com.brirotec.app.R
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.presentation.page.request.RequestsTestHost.app
import com.brirotec.app.presentation.page.request.schedule.RequestScheduleActivity
import com.brirotec.app.presentation.widget.BrirotecDropdown
import com.brirotec.app.presentation.widget.CustomEditText
import com.brirotec.app.presentation.widget.CustomSpinner
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.dialogScreen
import com.brirotec.start.idleUntil
import com.brirotec.start.shownDialog
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** C8: a worker of a branch with shifts and no shift yet asks for an additional schedule: shift pattern, reason and a photo reach the backend. */
@RunWith(RobolectricTestRunner::class)
class RequestScheduleTest {
    /**
     * Stops the host so the next case starts from a fresh one.
     */
    @After
    fun tearDown() = RequestsTestHost.stop()

    @Before
    fun setUp() = RequestsTestHost.start()

    @Test
    fun additionalScheduleRequestReachesTheBackend() {
        // One pattern with id 5, which must come back as shift_pattern_id.
        RequestsTestHost.serve("v1/shift-patterns", """{"data":[{"id":5,"shift_type_name":"Pagi","period":"08:00:00+0700-17:00:00+0700"}]}""")
        // An empty shifts list is what makes this a worker with no shift yet.
        val branch = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(CurrentBranch::class.java).fromJson(
            """{"id":3,"name":"Cabang Bogor","branch_location":"Jl. Pajajaran","shifting_configuration_type":"shift",
            "enable_geofence":false,"attendance_type":"selfie","require_checkout":true,"shifts":[]}""")
        ActivityScenario.launch<RequestScheduleActivity>(RequestScheduleActivity.generateIntent(app, branch)).onActivity { activity ->
            val submit = activity.findViewById<Button>(R.id.buttonSubmit)
            val shift = activity.findViewById<BrirotecDropdown>(R.id.dropNewShift)
            // no shift yet: the form turns to "add schedule" once the branch's shifts are in
            idleUntil { shift.values.size == 2 && activity.findViewById<CustomSpinner>(R.id.spRequestType).selectedItem == 1 }
            ShadowLooper.idleMainLooper() // the type's reset runs first
            shift.setSelectedIndex(1) // Pagi (08:00-17:00); 0 is the hint
            // Lets the selection's posted updates run before the reason is typed.
            ShadowLooper.idleMainLooper()
            activity.findViewById<CustomEditText>(R.id.etAlasan).setText("Tambah jadwal pagi")
            // The reason and shift alone do not enable submit; a photo is also required.
            assertFalse(submit.isEnabled) // no photo yet
            // After the photo the button must enable with no other input.
            RequestsTestHost.pickPhoto(activity, activity.findViewById(R.id.buttonUploadImage))
            assertTrue(submit.isEnabled)
            submit.performClick()
        }
        // Both the recorded POST and a shown dialog are awaited, so the reply has been handled.
        idleUntil { StandInBackend.requests("v1/attendances/edit").isNotEmpty() && dialogScreen().isNotEmpty() }

        val body = StandInBackend.requests("v1/attendances/edit").single().bodyText
        // The pattern id 5 from the served pattern and the reason typed into etAlasan.
        assertTrue(body, body.contains("\"shift_pattern_id\":5") && body.contains("\"notes\":\"Tambah jadwal pagi\""))
        // The photo is sent as the stub file service's URL, so the upload ran first.
        assertTrue(body, body.contains("https://file.workhub.example/files/"))
    }

    @Test
    fun allOthersLeavesTheChosenDayForTheShiftList() {
        RequestsTestHost.serve("v1/shift-patterns", """{"data":[{"id":5,"shift_type_name":"Pagi","period":"08:00:00+0700-17:00:00+0700"}]}""")
        val branch = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(CurrentBranch::class.java).fromJson(
            """{"id":3,"name":"Cabang Bogor","branch_location":"Jl. Pajajaran","shifting_configuration_type":"shift",
            "enable_geofence":false,"attendance_type":"selfie","require_checkout":true,"shifts":[]}""")
        // The 10th of next month; adding the month before setting the day keeps the date valid,
        // e.g. from the 31st of a month the add lands on the next month's last day and then moves
        // to its 10th.
        val day = Calendar.getInstance().apply { add(Calendar.MONTH, 1); set(Calendar.DAY_OF_MONTH, 10) }
        // Only shift-list requests count, so other requests do not advance the wait.
        fun shiftLists() = StandInBackend.allRequests().filter { it.path == "v1/branch-shifts/list" }
        // Set inside the onActivity lambda, read after it.
        var listsBefore = 0
        ActivityScenario.launch<RequestScheduleActivity>(RequestScheduleActivity.generateIntent(app, branch)).onActivity { activity ->
            val shift = activity.findViewById<BrirotecDropdown>(R.id.dropNewShift)
            idleUntil { shift.values.size == 2 && activity.findViewById<CustomSpinner>(R.id.spRequestType).selectedItem == 1 }
            ShadowLooper.idleMainLooper()
            shift.setSelectedIndex(2) // all others
            ShadowLooper.idleMainLooper()
            // Counted after the shift choice, so the wait below needs a request made after the
            // date is picked.
            listsBefore = shiftLists().size
            // Clicking the date field opens the date picker dialog used next.
            activity.findViewById<CustomEditText>(R.id.etDate).performClick()
            ShadowLooper.idleMainLooper()
            (shownDialog() as DatePickerDialog).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), 10)
            (shownDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The yyyy-MM-dd form the request's start_date is compared against.
        val dayText = SimpleDateFormat("yyyy-MM-dd").format(day.time)
        // Waits for a shift-list request made after the date pick; the check then takes only the
        // first 10 characters of its start_date, so any time part is ignored.
        idleUntil { shiftLists().size > listsBefore }
        // the shifts are asked for the chosen day
        assertEquals(dayText, shiftLists().last().query["start_date"]?.single()?.take(10))
    }
}
