/*
 * Drives the check-in screens under Robolectric against the StandInBackend stub server and checks
 * the attendance bodies it records. The selfie case stubs replies with standIn and opens
 * DashboardActivity. It then walks to CameraActivity and on to the submission screen, passing the
 * camera's result back by hand, and reads the POST body. The code case opens
 * JobTimeSubmissionActivity directly, with a branch built by branch() and a token from jwt(). The
 * failure case stops the backend first. StandInBackend.dataDir is static, so the @After puts back
 * the value captured when the instance was built.
 */
package com.brirotec.app.presentation.page.job

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.brirotec.app.R
import com.brirotec.app.core.common.Permission
import com.brirotec.app.core.common.util.camera.CameraActivity
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.remote.model.CurrentBranch
import com.brirotec.app.data.remote.model.FaceVerification
import com.brirotec.app.presentation.dialog.TimeSelfieSuccessMessageDialog
import com.brirotec.app.presentation.page.dashboard.DashboardActivity
import com.brirotec.app.presentation.page.job.time.self_submission.JobTimeSelfieSubmissionActivity
import com.brirotec.app.presentation.page.job.time.submission.JobTimeSubmissionActivity
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.standin.robolectric.ShadowProcessCameraProvider
import com.brirotec.start.atDevice
import com.brirotec.start.dialogScreen
import com.brirotec.start.idleUntil
import com.brirotec.start.sent
import com.brirotec.start.standIn
import com.google.android.material.tabs.TabLayout
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C1: the Work tab's check-in opens CameraActivity, whose capture button takes the selfie with the device's front camera; the selfie
 *  is uploaded and the branch check-in reaches POST v1/attendances with the device location.
 *  C2: on a QR/code branch the typed 4-digit code is posted there instead. */
@RunWith(RobolectricTestRunner::class)
class ClockInTest {
    /**
     * Application context used for intents, preferences, permission grants and the cache folder.
     */
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * JUnit 4 builds a new instance for each test method, so this is read before the case runs and
     * holds the data folder the case started with.
     */
    private val defaultData = StandInBackend.dataDir

    /** The selfie case serves its own data; the next case reads the default data again. */
    @After
    fun defaultData() {
        // Restores the static data folder so a case that served its own data does not change what
        // the next case reads.
        StandInBackend.dataDir = defaultData
    }

    /**
     * Parses the branch with Moshi's reflective Kotlin adapter, so the value has the same shape
     * the network layer would produce; only attendance_type varies, e.g. "selfie" or
     * "qr_or_4_digit_code", and !! fails the test if parsing yields null.
     */
    private fun branch(type: String) = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(CurrentBranch::class.java).fromJson(
        """{"name":"Store Kemang","shifting_configuration_type":"without_shift","branch_location":"Jl. Kemang","enable_geofence":false,
           "attendance_type":"$type","require_checkout":true,"id":12,"shifts":[],"state":"check_in"}""")!!

    /** The app's token interceptor reads the token's expiry, so it needs a JWT's shape (unsigned; the app checks no signature). */
    private fun jwt() = listOf("""{"alg":"none"}""", """{"exp":${System.currentTimeMillis() / 1000 + 86400}}""")
        .joinToString(".", postfix = ".sig") { java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }

    /**
     * The whole selfie path from the dashboard button to the recorded attendance POST.
     */
    @Test
    fun selfieCheckInPostsTheAttendance() {
        // The current-branch reply makes this a selfie branch in state check_in; the attendance
        // reply is read from the default data folder's JSON file so the POST gets a well-formed
        // answer.
        standIn("api.workhub.example/GET/v1/branches/current-branch" to """{"name":"Store Kemang","shifting_configuration_type":"no_shift",
            "branch_location":"Jl. Kemang","enable_geofence":false,"attendance_type":"selfie","require_checkout":true,"id":12,"shifts":[],"state":"check_in"}""",
            "api.workplace.example/POST/v1/attendances" to File(defaultData, "api.workplace.example/POST/v1/attendances.json").readText())
        // WorkManager.initialize throws when WorkManager is already initialised in this process,
        // so runCatching lets a repeat call in a later case pass.
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        // The same latitude and longitude pair must come back as "location":[-6.26,106.81] in the
        // posted body.
        atDevice(-6.26, 106.81)
        // Granted up front so no runtime permission prompt stops the flow; the spread passes each
        // entry of the storage permission array.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA, *Permission.permissionStorage)
        // lateinit because the activity is only handed out inside the onActivity lambda.
        lateinit var dashboard: FragmentActivity
        ActivityScenario.launch<FragmentActivity>(DashboardActivity.generateIntent(app)).onActivity { dashboard = it }
        // The branch name shows once the current-branch reply has been applied; clicking before
        // that would act without the branch's attendance type.
        idleUntil { dashboard.findViewById<TextView>(R.id.textBranchName)?.text?.toString() == "Store Kemang" }
        dashboard.findViewById<View>(R.id.buttonAction).performClick()

        // opened() waits for the activity the dashboard started for a result and builds it.
        val camera = opened(dashboard)
        assertEquals(CameraActivity::class.java.name, camera.javaClass.name)
        // The capture button needs a running front-camera preview, which the shadow camera
        // provider reports.
        idleUntil { ShadowProcessCameraProvider.frontCameraInUse() } // the preview runs
        camera.findViewById<View>(R.id.btnCamera).performClick()
        // The camera finishes once it has set its result.
        idleUntil { camera.isFinishing }
        // The separately built activities are not linked, so the result is delivered by hand.
        // nextStartedActivityForResult takes off the entry that opened() only peeked, so the next
        // entry is whatever the dashboard starts on receiving the photo.
        shadowOf(dashboard).receiveResult(shadowOf(dashboard).nextStartedActivityForResult.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        // The submission screen the dashboard starts after the camera result.
        val submission = opened(dashboard)
        // The submit button is only clicked once it is laid out and visible.
        idleUntil { submission.findViewById<View>(R.id.buttonSubmit).isShown }
        submission.findViewById<View>(R.id.buttonSubmit).performClick()

        // The success dialog appears only after the attendance reply has been handled, so the POST
        // has been recorded by then.
        idleUntil { (submission as FragmentActivity).supportFragmentManager.fragments.any { it is TimeSelfieSuccessMessageDialog } }
        val body = sent("v1/attendances")
        // The body is the assertion message, so a failure prints what was actually sent.
        assertTrue(body, "\"location\":[-6.26,106.81]" in body && "\"check_type\":\"check_in\"" in body && "\"attendance_type\":\"selfie\"" in body)
        // The selfie URL from the stub file service must be in the body, which shows the upload
        // ran before the attendance POST.
        assertTrue(body, "\"selfie_url\":\"https://file.workhub.example/files/" in body)
    }

    /** The screen [caller] started for a result, opened. */
    private fun opened(caller: Activity): Activity {
        // The activity is started asynchronously, so wait until Robolectric has recorded it.
        idleUntil { shadowOf(caller).peekNextStartedActivityForResult() != null }
        // Peek leaves the entry queued so the caller can still take it for receiveResult.
        val started = shadowOf(caller).peekNextStartedActivityForResult().intent
        // Class.forName returns Class<*>, so the cast to Class<Activity> is unchecked.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(started.component!!.className) as Class<Activity>, started).setup().get()
    }

    /**
     * Checks that the typed code, the location and the check type reach the attendance POST.
     */
    @Test
    fun fourDigitCodeCheckInPostsTheAttendance() {
        // Started and reset so the single() check below sees only this case's request.
        StandInBackend.start(); StandInBackend.reset()
        // The token goes through the app's token interceptor, which needs the JWT shape jwt()
        // builds.
        SharedPreferences(app).setAuthToken(jwt())
        atDevice(-6.26, 106.81)
        lateinit var activity: FragmentActivity
        // Launched directly with a code branch, skipping the dashboard.
        ActivityScenario.launch<JobTimeSubmissionActivity>(JobTimeSubmissionActivity.generateIntent(app, "check_in", branch = branch("qr_or_4_digit_code")))
            .onActivity { activity = it }
        // Tabs are only touched once the screen's fragments are attached.
        idleUntil { activity.supportFragmentManager.fragments.isNotEmpty() }
        // Tab 1 is the code-entry tab, as the wait for fourthCodeInput below shows.
        activity.findViewById<TabLayout>(R.id.tabJobTime).getTabAt(1)!!.select()
        // The ?. and == true keep the check false while the field is not yet inflated.
        idleUntil { activity.findViewById<android.widget.EditText>(R.id.fourthCodeInput)?.isShown == true }
        // Field i gets the digit i + 1, so the four fields read 1, 2, 3, 4 and the body must carry
        // "code":"1234".
        listOf(R.id.firstCodeInput, R.id.secondCodeInput, R.id.thirdCodeInput, R.id.fourthCodeInput)
            .forEachIndexed { i, id -> activity.findViewById<android.widget.EditText>(id).setText("${i + 1}") }
        activity.findViewById<android.view.View>(R.id.buttonAction).performClick()

        // Both the recorded request and the success dialog are awaited, so the body is read after
        // the reply was handled.
        idleUntil { StandInBackend.requests("v1/attendances").isNotEmpty() && activity.supportFragmentManager.fragments.any { it is TimeSelfieSuccessMessageDialog } }
        // single() also fails if more than one attendance POST was sent.
        val body = StandInBackend.requests("v1/attendances").single().bodyText
        assertTrue(body, "\"code\":\"1234\"" in body && "\"location\":[-6.26,106.81]" in body && "\"check_type\":\"check_in\"" in body)
    }

    /** With face verification enrolled the selfie is sent by itself once a session id comes; with the network down the
     *  session-id request fails and the upload error shows. */
    @Test
    fun sessionIdFailureShowsTheUploadError() {
        // Token set so the screen gets as far as the network call rather than stopping on
        // authentication.
        SharedPreferences(app).setAuthToken(jwt())
        StandInBackend.stop() // the network is down
        // no photo file: only the upload reads it, and compressing a real one would leave this test's folders in FileProvider's static cache
        val intent = JobTimeSelfieSubmissionActivity.generateIntent(app, null, "check_in", branch = branch("selfie"), photoUrl = File(app.cacheDir, "selfie.jpg").path,
            faceVerification = FaceVerification(isEnrollVerified = true, remarks = null, isEnableVerification = true))
        // setup() runs the activity through create, start and resume, which starts the session-id
        // request on its own.
        Robolectric.buildActivity(JobTimeSelfieSubmissionActivity::class.java, intent).setup()
        // Passes once any shown dialog's text contains the upload-failure message.
        idleUntil { dialogScreen().any { "Gagal mengupload foto" in it } }
    }
}
