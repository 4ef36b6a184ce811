package com.brirotec.app.presentation.page.attendance_report

import android.app.Activity
import android.os.Looper
import android.widget.Button
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.presentation.widget.CustomSpinner
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.dialogScreen
import com.brirotec.start.idleUntil
import java.io.File
import java.nio.file.Files
import java.util.Base64
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** E2: a worker disputes an attendance record: status, reason (from the stand-in) and a photo go to the backend. */
@RunWith(RobolectricTestRunner::class)
class AttendanceReportTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val data = Files.createTempDirectory("standin").toFile()
    init { System.setProperty("robolectric.useRealSpinnerSelection", "true") } // BrirotecDropdown's spinner

    @Before
    fun setUp() {
        File(data, "_any/GET/v1/attendances/disputes/reasons.json").apply { parentFile.mkdirs() }
            .writeText("""[{"id":3,"reasons":"Lupa absen","is_day_off":false,"working_type":"WORKING"}]""")
        StandInBackend.dataDir = data
        StandInBackend.start()
        StandInBackend.reset()
        // the app's RefreshTokenInterceptor reads the bearer token as a JWT (its exp), as the backend hands out
        val jwt = listOf("""{"alg":"none"}""", """{"exp":4102444800}""")
            .joinToString(".", postfix = ".sig") { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
        SharedPreferences(app).setAuthToken(jwt)
    }

    private fun open(images: List<String>?): Activity {
        lateinit var activity: Activity
        val intent = AttendanceReportActivity.generateIntent(app, 42, "absent", "08:00 - 17:00",
            selectedReason = "Lupa absen", selectedImages = images)
        ActivityScenario.launch<AttendanceReportActivity>(intent).onActivity { activity = it }
        idleUntil { StandInBackend.allRequests().any { it.path == "v1/attendances/disputes/reasons" } }
        activity.findViewById<CustomSpinner>(R.id.spinnerNewStatus).selectedItem = 2 // paid sick leave
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun disputeWithAPhotoReachesTheBackend() {
        val photo = File(data, "receipt.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val activity = open(listOf(photo.path))
        val submit = activity.findViewById<Button>(R.id.buttonSubmit)
        idleUntil { submit.isEnabled }
        submit.performClick()
        idleUntil { StandInBackend.requests("v1/attendances/42/disputes").isNotEmpty() && dialogScreen().isNotEmpty() }

        val body = StandInBackend.requests("v1/attendances/42/disputes").single().bodyText
        assertTrue(body, body.contains("\"notes\":\"Lupa absen\"") && body.contains("\"requested_status\":\"paid_sick_leave\""))
        assertTrue(body, body.contains("\"supporting_docs\":[\"https://file.workhub.example/files/"))
        assertTrue(StandInBackend.files().isNotEmpty())
    }

    @Test
    fun withoutAPhotoTheDisputeCannotBeSent() {
        val activity = open(null)
        assertFalse(activity.findViewById<Button>(R.id.buttonSubmit).isEnabled)
    }
}
