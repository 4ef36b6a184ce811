/*
 * Exercises the project task question forms against served question sets and inspects the requests
 * they produce. openForm serves a one-section set for project 7 with a required store name, puts
 * the device at a fixed position and launches the sectioned form until its text field is shown;
 * each test then types, taps and waits for a request before reading its body. The flat form for
 * project 8 is launched separately with its own schema, and the empty-answer case checks that
 * nothing at all was sent.
 */
package com.brirotec.app.presentation.page.job.task

import android.app.Application
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.presentation.page.job.task.submission_section.TaskSubmissionSectionActivity
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.atDevice
import com.brirotec.start.idleUntil
import com.brirotec.start.standIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F4: a project task's question form (sectioned for schema version 1, flat otherwise), from the questions the backend serves to the submission it receives. */
@RunWith(RobolectricTestRunner::class)
class TaskSubmissionTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Id 31 is what the submitted body must carry as submission_id; store requires q_name, whose
     * title Store name appears in the empty-answer error.
     */
    private val questions = """{"id":31,"project_id":7,"project_title":"Shelf check","created_at":"2026-12-01T08:00:00Z",
        "question_schema":{"type":"object","properties":{"store":{"title":"Store","type":"object","section_eof":true,
          "required":["q_name"],"properties":{"q_name":{"title":"Store name","type":"string"}}}}},
        "ui_schema":{"store":{"q_name":{"ui:widget":"text","ui:order":1}}}}"""

    private fun openForm(): TaskSubmissionSectionActivity {
        standIn("api.workhub.example/GET/v1/projects/7/questions" to questions)
        // The location is set before launch, and latitude -6.2 reappears as lat in the submitted
        // body.
        atDevice(-6.2, 106.8)
        lateinit var activity: TaskSubmissionSectionActivity
        ActivityScenario.launch<TaskSubmissionSectionActivity>(TaskSubmissionSectionActivity.generateIntent(app, projectId = 7)).onActivity { activity = it }
        // The safe call lets the wait run while the field is not yet inflated.
        idleUntil { activity.findViewById<EditText>(R.id.editTextValue)?.isShown == true }
        return activity
    }

    @Test
    fun answeredFormIsValidatedAndSubmitted() {
        val activity = openForm()
        activity.findViewById<EditText>(R.id.editTextValue).setText("Toko Makmur")
        activity.findViewById<android.view.View>(R.id.buttonForward).performClick()

        // Both single calls pass only if the v1/submissions filter does not also match
        // v1/submissions/validate, so the filter goes by whole path; the typed answer is sent for
        // validation and again in the submission.
        idleUntil { StandInBackend.requests("v1/submissions").isNotEmpty() }
        assertTrue(StandInBackend.requests("v1/submissions/validate").single().bodyText.contains("\"q_name\":\"Toko Makmur\""))
        val body = StandInBackend.requests("v1/submissions").single().bodyText
        // The body nests the answer under its section, store, beside the question set's id.
        assertTrue(body, "\"submission_id\":31" in body && "\"store\":{\"q_name\":\"Toko Makmur\"}" in body && "\"lat\":-6.2" in body)
    }

    @Test
    fun flatFormOfAnotherSchemaVersionIsSubmitted() {
        // A flat schema: price sits directly under properties and is required at the top level,
        // with no section object.
        standIn("api.workhub.example/GET/v1/projects/8/questions" to """{"id":32,"project_id":8,"project_title":"Price check",
            "created_at":"2026-12-01T08:00:00Z","question_schema":{"type":"object","required":["price"],
            "properties":{"price":{"title":"Price","type":"integer"}}},"ui_schema":{"price":{"ui:widget":"number","ui:order":1}}}""")
        atDevice(-6.2, 106.8)
        lateinit var activity: com.brirotec.app.presentation.page.job.task.submission.JobTaskSubmissionActivity
        // This form is a different activity, opened with project id 8, and it sends with
        // buttonSubmit rather than buttonForward.
        ActivityScenario.launch<com.brirotec.app.presentation.page.job.task.submission.JobTaskSubmissionActivity>(
            com.brirotec.app.presentation.page.job.task.submission.JobTaskSubmissionActivity.generateIntent(app, 8)).onActivity { activity = it }
        idleUntil { activity.findViewById<EditText>(R.id.editTextValue)?.isShown == true }
        activity.findViewById<EditText>(R.id.editTextValue).setText("12500")
        activity.findViewById<android.view.View>(R.id.buttonSubmit).performClick()

        idleUntil { StandInBackend.requests("v1/submissions").isNotEmpty() }
        val body = StandInBackend.requests("v1/submissions").single().bodyText
        // The integer question sends 12500 as a JSON number, not as the typed string.
        assertTrue(body, "\"submission_id\":32" in body && "\"price\":12500" in body)
    }

    /** A draft save that gets no location (GPS off) leaves the next send a submission, not another draft. */
    @Test
    fun sendAfterDraftWithoutLocationIsSubmitted() {
        val activity = openForm()
        // Gives the files directory's file system 100,000 free blocks, so any free-space check the
        // draft save makes passes.
        org.robolectric.shadows.ShadowStatFs.registerStats(activity.filesDir, 100_000, 100_000, 100_000)
        val gps = shadowOf(app.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager)
        // GPS is off only while the draft is saved, so that save has no location.
        gps.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, false)
        activity.findViewById<EditText>(R.id.editTextValue).setText("Toko Makmur")
        activity.findViewById<android.view.View>(R.id.buttonSaveAsDraft).performClick()
        // Saving as draft starts the notes screen for a result; its OK reply with a note is
        // delivered by hand to finish the save.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            android.content.Intent().putExtra("draftNotes", "Closed shop"))
        // With GPS on again, the forward tap must post exactly one submission under
        // v1/submissions.
        gps.setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        activity.findViewById<android.view.View>(R.id.buttonForward).performClick()

        idleUntil { StandInBackend.requests("v1/submissions").isNotEmpty() }
        assertTrue(StandInBackend.requests("v1/submissions").single().bodyText.contains("\"q_name\":\"Toko Makmur\""))
    }

    @Test
    fun emptyRequiredAnswerIsFlaggedAndNothingIsSent() {
        val activity = openForm()
        activity.findViewById<android.view.View>(R.id.buttonForward).performClick()

        idleUntil { activity.findViewById<TextView>(R.id.textError).isShown }
        // The error is the can-not-empty string formatted with the question's title.
        assertEquals(activity.getString(R.string.text_can_not_empty, "Store name"), activity.findViewById<TextView>(R.id.textError).text.toString())
        // The unfiltered request list is empty, so not even validation was called.
        assertTrue(StandInBackend.requests().isEmpty())
    }
}
