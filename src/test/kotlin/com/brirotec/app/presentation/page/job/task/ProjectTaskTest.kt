/*
 * Checks that the task screens hand on to TaskSubmissionSectionActivity, or to the detail, with
 * the right extras. Each case stubs replies with standIn and opens a screen with open(), which
 * launches it and idles until a predicate holds. It then clicks the first row or the submit button
 * and reads Robolectric's record of the next started intent instead of launching it. project()
 * builds the project JSON and projectOf() parses it into the app's Project model with Moshi. The
 * schema-version case passes the intent through a Parcel first.
 */
package com.brirotec.app.presentation.page.job.task

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.presentation.page.assignment.list.AssignmentListActivity
import com.brirotec.app.presentation.page.job.task.detail.JobTaskDetailActivity
import com.brirotec.app.presentation.page.job.task.project_list.ProjectListActivity
import com.brirotec.app.presentation.page.job.task.submission_section.TaskSubmissionSectionActivity
import com.brirotec.start.idleUntil
import com.brirotec.start.standIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** F1 → F2 → F4, F3 → F4 and F6 → F4: the project list, a task project's detail and its assignment list each lead on to the question form. */
@RunWith(RobolectricTestRunner::class)
class ProjectTaskTest {
    /**
     * Application context used for intents and system services.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * With hasAssignment the project nests an assignment with submission_id 31, type without_leads
     * and number_of_target 0; without it the assignment is null.
     */
    private fun project(hasAssignment: Boolean) = """{"id":7,"client_id":2,"title":"Shelf check","status":"active","category":"task",
        "description":"Count the shelves","short_description":"Shelves","currency":"IDR","photo_url":"","start_date":"2026-12-01",
        "end_date":"2026-12-31","created_at":"2026-12-01T08:00:00Z","schema_version":1,"has_assignment":$hasAssignment,
        "assignment":${if (hasAssignment) """{"submission_id":31,"name":"Stores","type":"without_leads","status":"active","id":3,
          "created_at":"2026-12-01","updated_at":"2026-12-01","number_of_target":0}""" else "null"}}"""

    /**
     * reified lets launch<A> know the class, and crossinline is needed because the predicate is
     * called from inside idleUntil's lambda.
     */
    private inline fun <reified A : Activity> open(intent: Intent, crossinline shown: (A) -> Boolean): A {
        lateinit var activity: A
        ActivityScenario.launch<A>(intent).onActivity { activity = it }
        idleUntil { shown(activity) }
        return activity
    }

    /**
     * !! throws if row 0 has no view holder; the open() predicates wait for that holder first.
     */
    private fun RecyclerView.firstItem() = findViewHolderForAdapterPosition(0)!!.itemView

    /**
     * The project list's row leads to the detail, and the detail's submit leads to the form with
     * the project id.
     */
    @Test
    fun projectListOpensTheTaskDetailWhoseSubmitOpensTheSectionForm() {
        // The list reply holds one project with id 7, and the detail reply is the same project.
        standIn("api.workhub.example/GET/v1/projects" to """{"data":[${project(false)}],"meta":{"offset":0,"total":1}}""",
            "api.workhub.example/GET/v1/projects/7" to project(false))
        // Waits until row 0 is bound, so firstItem() has a view.
        val list = open<ProjectListActivity>(ProjectListActivity.getIntent(app)) {
            it.findViewById<RecyclerView>(R.id.recyclerViewJobList).findViewHolderForAdapterPosition(0) != null
        }
        list.findViewById<RecyclerView>(R.id.recyclerViewJobList).firstItem().performClick()
        // nextStartedActivity takes the intent the click recorded; the detail is not started by
        // Robolectric.
        val toDetail = shadowOf(list).nextStartedActivity
        assertEquals(JobTaskDetailActivity::class.java.name, toDetail.component?.className)

        // The detail is launched from that intent and awaited until the detail reply's title
        // shows.
        val detail = open<JobTaskDetailActivity>(toDetail) { it.findViewById<TextView>(R.id.textJobTitle).text.toString() == "Shelf check" }
        detail.findViewById<TextView>(R.id.buttonTaskSubmission).performClick()
        val toForm = shadowOf(detail).nextStartedActivity
        assertEquals(TaskSubmissionSectionActivity::class.java.name, toForm.component?.className)
        // The default 0 would mean the extra is missing; 7 is the project's id from the JSON.
        assertEquals(7, toForm.getIntExtra("projectId", 0))
    }

    @Test
    fun assignmentListOpensTheFormForTheChosenAssignment() {
        // One assignment with id 44.
        standIn("api.workhub.example/GET/v1/projects/7/assignments" to """{"data":[{"id":44,"title":"Toko Makmur","status":"undone",
            "project_id":7}],"headings":[],"total":1}""")
        // project(true), so the project carries an assignment.
        val list = open<AssignmentListActivity>(AssignmentListActivity.generateIntent(app, projectOf(project(true)))) {
            it.findViewById<RecyclerView>(R.id.recyclerViewAssignment).findViewHolderForAdapterPosition(0) != null
        }
        // The row's second action view is the one that opens the form.
        list.findViewById<RecyclerView>(R.id.recyclerViewAssignment).firstItem().findViewById<android.view.View>(R.id.viewAction2).performClick()
        val toForm = shadowOf(list).nextStartedActivity
        assertEquals(TaskSubmissionSectionActivity::class.java.name, toForm.component?.className)
        // The form gets the chosen assignment as a parcelable, whose id must be 44.
        assertEquals(44, toForm.getParcelableExtra<com.brirotec.app.data.remote.model.AssignmentData>("assignment")?.id)
    }

    @Test
    fun assignmentHistoryReopensASubmissionInTheForm() {
        standIn("api.workhub.example/GET/v2/submissions" to """{"data":[{"id":90,"submission_id":31,"agent_id":5,"status":"pending",
            "assignment_title_id":44,"project_name":"Shelf check","project_status":"active","project_category":"task",
            "created_at":"2026-12-10T08:00:00Z"}]}""")
        // Built directly with the private-named _schemaVersion, as no list screen sets it here.
        val assignment = com.brirotec.app.data.remote.model.AssignmentData(_schemaVersion = 1, id = 44, project_id = 7)
        val history = open<com.brirotec.app.presentation.page.assignment.history.AssignmentHistoryActivity>(
            com.brirotec.app.presentation.page.assignment.history.AssignmentHistoryActivity.generateIntent(app, assignment)) {
            it.findViewById<RecyclerView>(R.id.recyclerViewAssignmentHistory)?.findViewHolderForAdapterPosition(0) != null
        }
        // Tapping the first history row reopens that submission.
        history.findViewById<RecyclerView>(R.id.recyclerViewAssignmentHistory).firstItem().performClick()
        val toForm = shadowOf(history).nextStartedActivity
        assertEquals(TaskSubmissionSectionActivity::class.java.name, toForm.component?.className)
        // 90 is the submission's own id from the reply, not its submission_id of 31.
        assertEquals(90, toForm.getIntExtra("submissionId", 0))
    }

    /** The assignment's history asks for the assignment's own schema version, not always 1, after the intent is parcelled. */
    @Test
    fun assignmentHistoryAsksForTheAssignmentsSchemaVersion() {
        // An empty history is enough; only the request's query matters.
        standIn("api.workhub.example/GET/v2/submissions" to """{"data":[]}""")
        // online, so the history cached by another case is fetched again
        val connectivity = app.getSystemService(android.net.ConnectivityManager::class.java)
        // The active network is given the internet capability so the screen fetches instead of
        // using a cached history.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // the version as the assignment list sets it, sent through a Parcel as the device hands on an intent
        val assignment = com.brirotec.app.data.remote.model.AssignmentData(id = 45, project_id = 7).apply { schemaVersion = 2 }
        // The whole intent is written and the read position is set back to 0 so createFromParcel
        // reads from the start.
        val parcel = android.os.Parcel.obtain().apply {
            com.brirotec.app.presentation.page.assignment.history.AssignmentHistoryActivity.generateIntent(app, assignment).writeToParcel(this, 0)
            setDataPosition(0)
        }
        // Only requests for assignment 45 count, so requests from other cases do not match.
        fun asked() = com.brirotec.standin.backend.StandInBackend.allRequests()
            .filter { it.path == "v2/submissions" && it.query["assignment_title_id"] == listOf("45") }
        // The screen is opened with the intent read back from the parcel and awaited until the
        // request is recorded.
        open<com.brirotec.app.presentation.page.assignment.history.AssignmentHistoryActivity>(Intent.CREATOR.createFromParcel(parcel)) { asked().isNotEmpty() }
        // Query values are lists, so the single expected value is "2".
        assertEquals(listOf("2"), asked().first().query["schema_version"])
    }

    /** A with_leads assignment with no target (0) is not full: its detail still starts the job. */
    @Test
    fun withLeadsAssignmentWithoutTargetCanBeStarted() {
        // The project is turned into a with_leads one with id 9 so its detail is not served from a
        // cache filled by another case.
        val json = project(true).replace("without_leads", "with_leads").replace("\"id\":7,", "\"id\":9,")
        standIn("api.workhub.example/GET/v1/projects/9" to json) // an id no other case has cached
        val detail = open<JobTaskDetailActivity>(JobTaskDetailActivity.generateIntent(app, projectOf(json))) {
            it.findViewById<TextView>(R.id.textJobTitle).text.toString() == "Shelf check"
        }
        val button = detail.findViewById<TextView>(R.id.buttonTaskSubmission)
        // number_of_target 0 with with_leads must not count as full, so the button reads the
        // start-job text and is enabled.
        assertEquals(detail.getString(R.string.text_start_job), button.text.toString())
        assertTrue(button.isEnabled)
    }

    private fun projectOf(json: String) = com.squareup.moshi.Moshi.Builder().add(com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory()).build()
        .adapter(com.brirotec.app.data.remote.model.Project::class.java).fromJson(json)!!
}
