/*
 * Drives a selfie check-in for a time project without shift through real activities under
 * Robolectric, from the detail screen to the success dialog, then checks the two requests the app
 * sent. Each screen is found as the intent its predecessor started for a result and is built by
 * hand with open, so every screen is its own Robolectric controller rather than part of a
 * navigated stack. The camera's result is handed back to the submission screen explicitly, because
 * a finished activity built this way does not return its result to the caller on its own.
 */
package com.brirotec.app.presentation.page.job

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.core.common.Permission
import com.brirotec.app.data.remote.model.Project
import com.brirotec.app.data.repository.ConfigurationRepository
import com.brirotec.app.presentation.dialog.TimeSelfieSuccessMessageDialog
import com.brirotec.app.presentation.page.job.time.detail.JobTimeDetailActivity
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.standin.robolectric.ShadowProcessCameraProvider
import com.brirotec.start.atDevice
import com.brirotec.start.idleUntil
import com.brirotec.start.sent
import com.brirotec.start.standIn
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** C6: a time project without shift, opened as the project list opens it: its check-in goes through the instruction screen and the
 *  camera, posts the selfie's URL to POST v1/submissions/check-in and links the photo to that submission (PUT v1/submissions/files/{id}). */
@RunWith(RobolectricTestRunner::class)
class ProjectCheckInTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * The same JSON is parsed into the Project in the detail intent and served for the project's
     * GET by id, so both carry state check_in, selfie attendance and submission 41, which the
     * check-in body must echo.
     */
    private val project = """{"id":9,"client_id":2,"title":"Daily attendance","status":"active","category":"time","description":"Check in at the store",
        "short_description":"Attendance","currency":"IDR","photo_url":"","start_date":"2026-12-01","end_date":"2026-12-31",
        "created_at":"2026-12-01T08:00:00Z","has_shift":false,"state":"check_in","attendance_method":"selfie","submission_id":41}"""

    @Test
    fun selfieCheckInPostsTheSubmissionAndLinksThePhoto() {
        standIn("api.workhub.example/GET/v1/projects/9" to project)
        GlobalContext.get().get<ConfigurationRepository>().getPrimaryFileUploader() // as the splash reads it: off, the multipart uploader
        atDevice(-6.26, 106.81)
        // Camera and storage are granted before any screen starts, so no screen in the flow has to
        // ask for them.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, *Permission.permissionStorage)
        val detail = open(JobTimeDetailActivity.generateIntent(app, Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(Project::class.java).fromJson(project)!!))
        // Waits until the action button reads the check-in title, which shows the detail screen
        // has bound the project, before clicking it.
        idleUntil { detail.findViewById<TextView>(R.id.buttonAction).text.toString() == detail.getString(R.string.text_check_in_title) }
        detail.findViewById<View>(R.id.buttonAction).performClick()
        val instruction = opened(detail)
        instruction.findViewById<View>(R.id.buttonCapture).performClick()
        val submission = opened(instruction)
        // The submission screen is first told to retake, and that tap is what starts the camera
        // for a result.
        submission.findViewById<View>(R.id.buttonRetake).performClick()

        val camera = opened(submission)
        // Capture is tapped only after the shadow camera provider reports the front camera in use,
        // so the shot comes from the selfie camera.
        idleUntil { ShadowProcessCameraProvider.frontCameraInUse() }
        camera.findViewById<View>(R.id.btnCamera).performClick()
        idleUntil { camera.isFinishing }
        // Taking the next started-for-result intent consumes the camera request that peeking left
        // queued, and the camera's own result code and data are delivered with it.
        shadowOf(submission).receiveResult(shadowOf(submission).nextStartedActivityForResult.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        // Submit is visible only once the photo result has been applied.
        idleUntil { submission.findViewById<View>(R.id.buttonSubmit).isShown }
        submission.findViewById<View>(R.id.buttonSubmit).performClick()

        // The requests are read only after the success dialog appears, so both are recorded by
        // then.
        idleUntil { (submission as FragmentActivity).supportFragmentManager.fragments.any { it is TimeSelfieSuccessMessageDialog } }
        val checkIn = sent("v1/submissions/check-in")
        // The latitude matches the position set with atDevice, so the device location travels in
        // the check-in body.
        assertTrue(checkIn, "\"submission_id\":41" in checkIn && "\"attendance_state\":\"check_in\"" in checkIn && "\"latitude\":-6.26" in checkIn)
        assertTrue(checkIn, "\"file_url\":\"https://file.workhub.example/files/" in checkIn)
        // The underscore stands in the path for the submission id; the regex must match the whole
        // body, so it holds exactly one agent_submission_id, a positive integer without leading
        // zero.
        val link = sent("v1/submissions/files/_")
        assertTrue(link, Regex("""\{"agent_submission_id":[1-9]\d*}""").matches(link))
    }

    /**
     * Builds the activity named by the intent's component and takes it through create, start and
     * resume with setup; the cast is unchecked because the class is loaded by name.
     */
    private fun open(intent: android.content.Intent): Activity =
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The screen [caller] started for a result, opened. */
    private fun opened(caller: Activity): Activity {
        // Peeking rather than taking leaves the request queued, which is what lets the camera
        // request be consumed later when its result is delivered.
        idleUntil { shadowOf(caller).peekNextStartedActivityForResult() != null }
        return open(shadowOf(caller).peekNextStartedActivityForResult().intent)
    }
}
