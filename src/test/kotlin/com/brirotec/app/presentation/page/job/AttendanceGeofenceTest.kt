/*
 * Opens the geofenced attendance map for one branch, with the device placed at a chosen latitude,
 * and checks what the screen allows. open stubs the account reply and sets the device fix with
 * atDevice. It parses a CurrentBranch from JSON with Moshi's reflective Kotlin adapter and
 * launches the activity with that branch in its intent. It returns once the info title has text.
 * The two cases differ only in latitude, one inside and one outside the circle.
 */
package com.brirotec.app.presentation.page.job

import android.app.Activity
import android.app.Application
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.core.common.util.camera.CameraActivity
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.presentation.page.job.time.attendance_geofence.AttendanceGeofenceActivity
import com.brirotec.start.atDevice
import com.brirotec.start.idleUntil
import com.brirotec.start.standIn
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C3: on the map the device's fix is held against the branch's radius (km on the branch, metres on the map); check-in opens only inside. */
@RunWith(RobolectricTestRunner::class)
class AttendanceGeofenceTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The branch stands at -6.26, 106.81 (position is [longitude, latitude]) with a 0.1 km radius; the device at [latitude]. */
    private fun open(latitude: Double): Activity {
        // Registered before launch, so the reply exists whenever the screen asks for the account.
        standIn("_any/GET/v1/account" to """{"id":5,"name":"Rina"}""")
        // Longitude equals the branch's, so only the latitude offset sets the distance.
        atDevice(latitude, 106.81)
        // Radius 0.1 km gives a 100 m limit. A latitude step of 0.0005 degree is about 56 m
        // (inside) and 0.0015 degree is about 167 m (outside).
        val branch = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(CurrentBranch::class.java).fromJson(
            """{"name":"Store Kemang","shifting_configuration_type":"no_shift","branch_location":"Jl. Kemang","enable_geofence":true,
               "position":[106.81,-6.26],"radius":0.1,"attendance_type":"selfie","require_checkout":true,"id":12,"shifts":[],"state":"check_in"}""")
        lateinit var activity: Activity
        ActivityScenario.launch<AttendanceGeofenceActivity>(AttendanceGeofenceActivity.generateIntent(app, branch)).onActivity { activity = it }
        // Both cases read their verdict only after this title has text.
        idleUntil { activity.findViewById<TextView>(R.id.textInfoTitle).text.isNotEmpty() }
        return activity
    }

    @Test
    fun insideTheRadiusCheckInOpensTheSelfieCamera() {
        val activity = open(-6.2605) // about 56 m from the branch
        assertEquals(app.getString(R.string.dialog_check_in_valid), activity.findViewById<TextView>(R.id.textInfoTitle).text)
        val checkIn = activity.findViewById<View>(R.id.buttonCheckIn)
        assertTrue(checkIn.isEnabled)
        checkIn.performClick()
        // Only the started intent's class is checked; the camera itself is never run here.
        assertEquals(CameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun outsideTheRadiusCheckInStaysOffAndChangeLocationIsOffered() {
        val activity = open(-6.2615) // about 167 m from the branch
        assertEquals(app.getString(R.string.dialog_check_in_invalid), activity.findViewById<TextView>(R.id.textInfoTitle).text)
        assertFalse(activity.findViewById<View>(R.id.buttonCheckIn).isEnabled)
        // isShown requires the view and all its ancestors to be visible, not only its own flag.
        assertTrue(activity.findViewById<View>(R.id.textChangeLocation).isShown)
    }
}
