package com.brirotec.app.presentation.page.job

import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.presentation.dialog.TimeSelfieSuccessMessageDialog
import com.brirotec.app.presentation.page.job.time.self_submission.JobTimeSelfieSubmissionActivity
import com.brirotec.app.presentation.page.job.time.submission.JobTimeSubmissionActivity
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.atDevice
import com.brirotec.start.idleUntil
import com.google.android.material.tabs.TabLayout
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** C1: the selfie the camera left in a file is uploaded and the branch check-in reaches POST v1/attendances with the device location.
 *  C2: on a QR/code branch the typed 4-digit code is posted there instead. */
@RunWith(RobolectricTestRunner::class)
class ClockInTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun branch(type: String) = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(CurrentBranch::class.java).fromJson(
        """{"name":"Store Kemang","shifting_configuration_type":"without_shift","branch_location":"Jl. Kemang","enable_geofence":false,
           "attendance_type":"$type","require_checkout":true,"id":12,"shifts":[],"state":"check_in"}""")!!

    /** The app's token interceptor reads the token's expiry, so it needs a JWT's shape (unsigned; the app checks no signature). */
    private fun jwt() = listOf("""{"alg":"none"}""", """{"exp":${System.currentTimeMillis() / 1000 + 86400}}""")
        .joinToString(".", postfix = ".sig") { java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }

    @Test
    fun selfieCheckInPostsTheAttendance() {
        StandInBackend.start(); StandInBackend.reset()
        SharedPreferences(app).setAuthToken(jwt())
        atDevice(-6.26, 106.81)
        val photo = File(app.filesDir, "selfie.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val intent = JobTimeSelfieSubmissionActivity.generateIntent(app, null, "check_in", branch = branch("selfie"), photoUrl = photo.path)
        lateinit var activity: FragmentActivity
        ActivityScenario.launch<JobTimeSelfieSubmissionActivity>(intent).onActivity { activity = it }
        idleUntil { activity.findViewById<android.view.View>(R.id.buttonSubmit).isShown }
        activity.findViewById<android.view.View>(R.id.buttonSubmit).performClick()

        idleUntil { StandInBackend.requests("v1/attendances").isNotEmpty() && activity.supportFragmentManager.fragments.any { it is TimeSelfieSuccessMessageDialog } }
        val body = StandInBackend.requests("v1/attendances").single().bodyText
        assertTrue(body, "\"location\":[-6.26,106.81]" in body && "\"check_type\":\"check_in\"" in body && "\"attendance_type\":\"selfie\"" in body)
        assertTrue(body, "\"selfie_url\":\"https://file.workhub.example/files/" in body)
    }

    @Test
    fun fourDigitCodeCheckInPostsTheAttendance() {
        StandInBackend.start(); StandInBackend.reset()
        SharedPreferences(app).setAuthToken(jwt())
        atDevice(-6.26, 106.81)
        lateinit var activity: FragmentActivity
        ActivityScenario.launch<JobTimeSubmissionActivity>(JobTimeSubmissionActivity.generateIntent(app, "check_in", branch = branch("qr_or_4_digit_code")))
            .onActivity { activity = it }
        idleUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        activity.findViewById<TabLayout>(R.id.tabJobTime).getTabAt(1)!!.select()
        idleUntil { activity.findViewById<android.widget.EditText>(R.id.fourthCodeInput)?.isShown == true }
        listOf(R.id.firstCodeInput, R.id.secondCodeInput, R.id.thirdCodeInput, R.id.fourthCodeInput)
            .forEachIndexed { i, id -> activity.findViewById<android.widget.EditText>(id).setText("${i + 1}") }
        activity.findViewById<android.view.View>(R.id.buttonAction).performClick()

        idleUntil { StandInBackend.requests("v1/attendances").isNotEmpty() && activity.supportFragmentManager.fragments.any { it is TimeSelfieSuccessMessageDialog } }
        val body = StandInBackend.requests("v1/attendances").single().bodyText
        assertTrue(body, "\"code\":\"1234\"" in body && "\"location\":[-6.26,106.81]" in body && "\"check_type\":\"check_in\"" in body)
    }
}
