/*
 * Walks a partner check-in through the chain of screens PartnerAttendanceActivity starts for
 * results: the map, CameraActivity, a confirmation screen, then PartnerTaskListActivity. checkIn
 * puts the device at a latitude with atDevice and opens the attendance screen for a partner at
 * -6.2, 106.8 with a 50 m radius. open() and handBack take the system's place in that chain.
 * open() builds each started screen from its own intent, and handBack feeds a screen's result back
 * to its caller. The three tests move only the latitude, so distance alone decides whether the map
 * enables check-in.
 */
package com.brirotec.app.presentation.page.partner

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.core.common.util.camera.CameraActivity
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceActivity
import com.brirotec.app.presentation.page.partner.attendance.PartnerAttendanceRequestType.CheckIn
import com.brirotec.app.presentation.page.partner.data.PartnerItemUiModel
import com.brirotec.app.presentation.page.partner.tasklist.PartnerTaskListActivity
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.atDevice
import com.brirotec.start.idleUntil
import com.brirotec.start.standIn
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** H6: a check-in at a partner whose settings ask a geofence and a selfie: the map passes the device's fix, the camera's photo is
 *  confirmed and uploaded, POST v1/agent/partners/attendances gets them, and the partner's task list (H8) opens. */
@RunWith(RobolectricTestRunner::class)
class PartnerVisitTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** Check-in opened as the partner list opens it (partner at -6.2, 106.8, 50 m radius), the device at [latitude]; the map it starts. */
    private fun checkIn(latitude: Double, defaultRadius: Double = 30.0): Pair<Activity, Activity> {
        standIn()
        atDevice(latitude, 106.8)
        val partner = PartnerItemUiModel(id = 7, name = "Toko Maju", address = "Jl. Melati 1", geofenceRadius = 50.0,
            geoLocation = PartnerItemUiModel.GeoLocation("Point", listOf(-6.2, 106.8)))
        val visit = Robolectric.buildActivity(PartnerAttendanceActivity::class.java,
            PartnerAttendanceActivity.provideIntent(app, true, true, defaultRadius, partner, CheckIn, null)).setup().get()
        val map = open(visit)
        idleUntil { map.findViewById<TextView>(R.id.textInfoTitle).text.isNotEmpty() }
        return visit to map
    }

    /** The screen [caller] started for a result, opened. */
    private fun open(caller: Activity): Activity {
        // peek only looks at the pending launch without consuming it, so it can be polled until
        // the caller has started something.
        idleUntil { shadowOf(caller).peekNextStartedActivityForResult() != null }
        val started = shadowOf(caller).peekNextStartedActivityForResult().intent
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().get()
    }

    /** The result [caller]'s started screen ends with, handed back as the system hands it. */
    private fun handBack(caller: Activity, code: Int, data: Intent?) {
        idleUntil { shadowOf(caller).peekNextStartedActivityForResult() != null }
        // nextStartedActivityForResult consumes the pending launch, so the next peek in the flow
        // waits for the caller's following launch instead of seeing this one again.
        shadowOf(caller).receiveResult(shadowOf(caller).nextStartedActivityForResult.intent, code, data)
    }

    @Test
    fun selfieCheckInInsideTheRadiusIsSentAndOpensTheTaskList() {
        val (visit, map) = checkIn(-6.2003) // about 33 m from the partner
        map.findViewById<View>(R.id.buttonCheckIn).apply { assertTrue(isEnabled) }.performClick()
        // The map's own result code and intent are handed back unchanged, so whatever the map put
        // in its result, including the device fix, reaches the attendance screen.
        handBack(visit, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        idleUntil { shadowOf(visit).peekNextStartedActivityForResult() != null }
        // With the selfie setting on, the next launch after the map must be the camera.
        assertEquals(CameraActivity::class.java.name, shadowOf(visit).peekNextStartedActivityForResult().intent.component?.className)
        // Writes a real 40x30 JPEG into the app's files dir, so the later upload has an actual
        // image file to read.
        val photo = File(app.filesDir, "selfie.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // The path is returned under "saveImagePath", the key the attendance screen reads from the
        // camera's result.
        handBack(visit, Activity.RESULT_OK, Intent().putExtra("saveImagePath", photo.path))
        val confirmation = open(visit)
        confirmation.findViewById<View>(R.id.buttonSubmit).performClick()
        handBack(visit, shadowOf(confirmation).resultCode, shadowOf(confirmation).resultIntent)

        // Only after the confirmation's result comes back does the attendance screen start the
        // task list.
        idleUntil { shadowOf(visit).peekNextStartedActivityForResult() != null }
        assertEquals(PartnerTaskListActivity::class.java.name, shadowOf(visit).nextStartedActivityForResult.intent.component?.className)
        // The body must carry the device's fix (-6.2003, 106.8) rather than the partner's point,
        // the check-in type, a null attendance id and an uploaded selfie URL.
        val body = StandInBackend.requests("v1/agent/partners/attendances").single().bodyText
        listOf("\"partner_id\":7", "\"partner_attendance_id\":null", "\"request_type\":\"checkin\"", "\"coordinates\":[-6.2003,106.8]",
            "\"selfie_url\":\"https://file.workhub.example/files/").forEach { assertTrue(body, it in body) }
    }

    @Test
    fun outsideThePartnersRadiusCheckInStaysOff() {
        val (_, map) = checkIn(-6.2015) // about 167 m away: outside the partner's 50 m and the default 30 m
        assertEquals(app.getString(R.string.dialog_check_in_invalid), map.findViewById<TextView>(R.id.textInfoTitle).text)
        assertFalse(map.findViewById<View>(R.id.buttonCheckIn).isEnabled)
    }

    @Test
    fun theDrawnPartnerRadiusRulesOverALargerDefault() {
        // Only the partner's 50 m radius is crossed here, so the invalid text and the disabled
        // button show that the partner's own radius is used even when the default is larger.
        val (_, map) = checkIn(-6.2006, defaultRadius = 100.0) // about 67 m away: inside the default 100 m, outside the partner's 50 m
        assertEquals(app.getString(R.string.dialog_check_in_invalid), map.findViewById<TextView>(R.id.textInfoTitle).text)
        assertFalse(map.findViewById<View>(R.id.buttonCheckIn).isEnabled)
    }
}
