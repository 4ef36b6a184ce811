/*
 * Runs the custom task report form end to end. setUp serves a one-section schema with a required
 * text question and sets the device location, and submit launches the form for assignment 4, types
 * into its only row and taps forward. The tests then read what StandInBackend recorded: the
 * submission body and headers, an uploaded file, the validate call, or nothing at all. Two tests
 * call the view model from Koin directly to check page buttons and empty choice answers, and one
 * reopens a draft written through the use case.
 */
package com.brirotec.app.presentation.page.task_report.submission

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.common.dynamic_view.base.ViewHolderType
import com.brirotec.app.core.common.dynamic_view.model.ComponentModel
import com.brirotec.app.core.common.dynamic_view.model.DynamicViewSectionModel
import com.brirotec.app.presentation.page.task_report.ComposeScreen
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.atDevice
import com.brirotec.start.dialogScreen
import com.brirotec.start.idleUntil
import com.brirotec.start.standIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import java.io.File
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** G2: a custom task report form from GET v1/agent/task-report-assignments/{id}, answered and submitted as from the home carousel. */
@RunWith(RobolectricTestRunner::class)
class TaskReportSubmissionTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Requests counted under this path do not include the validate call, which is why single()
     * holds in answeredReportIsSubmitted.
     */
    private val submissions = "v1/agent/task-report-submissions"

    @Before
    fun setUp() {
        // One section, section_a, with a required string name shown as a text widget, so the form
        // has one page with one EditText row.
        standIn("api.workhub.example/GET/v1/agent/task-report-assignments/_" to """{"id":4,"title":"Kunjungan toko","digital_form_id":8,
            "question_schema":{"_version":"v2.0","type":"object","properties":{"section_a":{"title":"Toko","type":"object",
            "required":["name"],"properties":{"name":{"title":"Nama toko","type":"string"}}}}},
            "ui_schema":{"section_a":{"ui:order":1,"name":{"ui:widget":"text"}}}}""")
        // These coordinates come back as the location array in the submitted body.
        atDevice(-6.26, 106.81)
    }

    /**
     * Searches depth-first: returns the view itself if it is an EditText, otherwise the first
     * EditText among its descendants, or null when there is none.
     */
    private fun View.editText(): EditText? = this as? EditText
        ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).editText() } }

    /** Opens the form as JobFragment does and types [answer] into its one question; then taps Done. */
    private fun submit(answer: String): android.app.Activity {
        // The 2 is sent as shift_id, and branchId 12 is sent as entity_id with entity branch.
        val intent = TaskReportSubmissionActivity.generateIntent(app, 4, "Store Kemang", 2, "Pagi", null, null, branchId = 12)
        lateinit var activity: android.app.Activity
        ActivityScenario.launch<TaskReportSubmissionActivity>(intent).onActivity { activity = it }
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerForm)
        // Rows appear only once the form has loaded, so this waits for the first row to hold its
        // EditText.
        idleUntil { rows.childCount > 0 && rows.getChildAt(0).editText() != null }
        assertEquals("Kunjungan toko", activity.findViewById<TextView>(R.id.textReportTitle).text.toString())
        rows.getChildAt(0).editText()!!.setText(answer)
        activity.findViewById<Button>(R.id.buttonForward).performClick()
        return activity
    }

    @Test
    fun answeredReportIsSubmitted() {
        submit("Toko Maju")
        idleUntil { StandInBackend.requests(submissions).isNotEmpty() }
        val request = StandInBackend.requests(submissions).single()
        val body = request.bodyText
        // Answers are nested under their section key, and no question was skipped.
        assertTrue(body, "\"section_a\":{\"name\":\"Toko Maju\"}" in body && "\"skipped_answers\":{}" in body)
        assertTrue(body, "\"report_assignments_digital_form_id\":4" in body && "\"shift_id\":2" in body)
        assertTrue(body, "\"entity\":\"branch\"" in body && "\"entity_id\":12" in body && "\"location\":[-6.26,106.81]" in body)
        // Header names are compared ignoring case.
        assertTrue(request.headers.keys.any { it.equals("Idempotency-Key", true) })
        // The answers were also checked against the validate endpoint.
        assertTrue(StandInBackend.requests("$submissions/validate").isNotEmpty())
    }

    /** A photo picked for a file question goes through the upload preview to the file host; the answer is its URL. */
    @Test
    fun pickedPhotoIsUploadedAndAnswered() {
        // Uses the same assignment key as setUp, now with a v2.1 schema whose one required
        // question, photo, uses the file widget.
        standIn("api.workhub.example/GET/v1/agent/task-report-assignments/_" to """{"id":4,"title":"Kunjungan toko","digital_form_id":8,
            "question_schema":{"_version":"v2.1","type":"object","properties":{"section_a":{"title":"Toko","type":"object",
            "required":["photo"],"properties":{"photo":{"title":"Foto toko","type":"string"}}}}},
            "ui_schema":{"section_a":{"ui:order":1,"photo":{"ui:widget":"file"}}}}""")
        lateinit var activity: android.app.Activity
        ActivityScenario.launch<TaskReportSubmissionActivity>(TaskReportSubmissionActivity.generateIntent(app, 4, "Store Kemang", 2, "Pagi", null, null, branchId = 12))
            .onActivity { activity = it }
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerForm)
        idleUntil { rows.childCount > 0 }
        // A small file in app storage, so Uri.fromFile gives a readable URI and the upload can be
        // compared byte for byte.
        val photo = File(app.filesDir, "shop.jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        idleUntil(30_000) { // the gallery hands back the photo; a pick made before the upload session has come is dropped, so pick again
            // Each round taps the picker, answers the gallery request with the photo, and ends
            // once the form has asked for the upload preview. nextStartedActivityForResult
            // consumes the gallery request, while peek leaves the upload request in place.
            rows.getChildAt(0).findViewById<View>(R.id.btnPicker).performClick()
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, RESULT_OK, Intent().setData(Uri.fromFile(photo)))
            shadowOf(activity).peekNextStartedActivityForResult() != null
        }
        val upload = shadowOf(activity).nextStartedActivityForResult.intent
        lateinit var preview: android.app.Activity
        // Robolectric only recorded the preview, so it is launched here and its Upload button is
        // tapped.
        ActivityScenario.launch<android.app.Activity>(upload).onActivity { preview = it }
        idleUntil { "Upload" in ComposeScreen.texts(preview) }
        ComposeScreen.click(preview, "Upload")
        idleUntil { preview.isFinishing }
        // The preview's result is handed back to the form as the answer to the upload request it
        // started.
        shadowOf(activity).receiveResult(upload, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        activity.findViewById<Button>(R.id.buttonForward).performClick()
        idleUntil { StandInBackend.requests(submissions).isNotEmpty() }
        // Takes the one file named shop.jpg; its URL must be the photo answer.
        val file = StandInBackend.files().single { it.name == "shop.jpg" }
        assertTrue(file.bytes.contentEquals(photo.readBytes()))
        val body = StandInBackend.requests(submissions).single().bodyText
        assertTrue(body, "\"section_a\":{\"photo\":\"${file.url}\"}" in body)
    }

    /** A required answer left empty stops the page: its row shows the error and nothing is sent. */
    @Test
    fun emptyRequiredAnswerStopsThePage() {
        val activity = submit("")
        val row = activity.findViewById<RecyclerView>(R.id.recyclerForm).getChildAt(0)
        idleUntil { row.findViewById<TextView>(R.id.tvError)?.isShown == true }
        // A short wait gives any outgoing request time to be recorded before checking that none
        // was.
        Thread.sleep(300)
        assertTrue(StandInBackend.requests().isEmpty())
    }

    /** A saved draft, opened as the drafts screen does (draft id only), comes back with its notes and answer. */
    @Test
    fun draftReopensWithItsAnswer() {
        runBlocking {
            // Stores a draft for assignment 4 with the notes "Belum selesai" and the name answered
            // "Toko Maju", the values the reopened screen must show.
            GlobalContext.get().get<TaskReportSubmissionUseCase>().upsertDraftTaskReport(null, 4, 2, 8, "Belum selesai",
                """{"section_a":{"name":"Toko Maju"}}""", "2026-12-14T08:00:00+0700", "2026-12-14T08:00:00+0700", 0L, "2026-12-14",
                "Store Kemang", "Pagi", null, "Kunjungan toko", null, "2026-12-14T07:55:00+0700", 12)
        }
        // the database is a process-wide singleton: drafts of earlier test classes may come first
        val draftId = com.brirotec.app.data.local.BrirotecRoomDatabase.getDatabase(app).openHelper.readableDatabase
            .query("SELECT MAX(id) FROM draft_task_report").use { it.moveToFirst(); it.getInt(0) }
        lateinit var activity: android.app.Activity
        ActivityScenario.launch<TaskReportSubmissionActivity>(TaskReportSubmissionActivity.generateIntent(app, draftId = draftId)).onActivity { activity = it }
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerForm)
        idleUntil { rows.childCount > 0 && rows.getChildAt(0).editText()?.text?.toString() == "Toko Maju" }
        // The draft label joins the assignment id and the draft id.
        assertEquals("4 - $draftId", activity.findViewById<TextView>(R.id.draftId).text.toString())
        assertEquals("Belum selesai", activity.findViewById<TextView>(R.id.draftNotes).text.toString())
    }

    /** The section check answers 409 DUPLICATE_ANSWER: the dialog names the question, and nothing is submitted. */
    @Test
    fun duplicateAnswerIsNamed() {
        // Response files are laid out as host/method/path; this one makes the validate call answer
        // with the body below.
        val validate = File(StandInBackend.dataDir, "api.workhub.example/POST/$submissions/validate.json").apply { parentFile.mkdirs() }
        validate.writeText("""{"detail":"DUPLICATE_ANSWER","message":"duplicate","payload":{"name":"Toko Maju"}}""")
        // The status file beside it sets the HTTP code to 409.
        File(validate.parentFile, "validate.status").writeText("409")
        submit("Toko Maju")
        // The payload names the key "name", yet the dialog shows the question's title from the
        // schema.
        idleUntil { "Nama toko" in dialogScreen().joinToString() }
        assertTrue(StandInBackend.requests(submissions).isEmpty())
    }

    /** Which buttons a page gets: by its place, and a section's jump to "section_eof" ends the form on that page. */
    @Test
    fun pageButtonsFollowPlaceAndJump() {
        val vm = GlobalContext.get().get<TaskReportSubmissionViewModel>()
        fun section(name: String, next: String? = null) = DynamicViewSectionModel(name, null, name, next, false)
        // With no jumps, place alone decides: the first of three pages gets FIRST_PAGE, the one
        // between gets MIDDLE_PAGE, and the end gets LAST_PAGE.
        val three = arrayListOf(section("a"), section("b"), section("c"))
        assertEquals(listOf(TaskReportSubmissionAction.FIRST_PAGE, TaskReportSubmissionAction.MIDDLE_PAGE, TaskReportSubmissionAction.LAST_PAGE),
            (0..2).map { vm.getButtonState(three, it) })
        // Page 0 is both first and, through its jump to section_eof, last, so it gets SINGLE_PAGE.
        // In the next line the same jump turns the middle page 1 into LAST_PAGE.
        assertEquals(TaskReportSubmissionAction.SINGLE_PAGE, vm.getButtonState(arrayListOf(section("a", "section_eof"), section("b")), 0))
        assertEquals(TaskReportSubmissionAction.LAST_PAGE, vm.getButtonState(arrayListOf(section("a"), section("b", "section_eof"), section("c")), 1))
    }

    /** A choice question whose every option was unticked again is answered with an empty list. */
    @Test
    fun untickedChoicesAreAnEmptyAnswer() {
        val vm = GlobalContext.get().get<TaskReportSubmissionViewModel>()
        // A CHECKBOXES row holding an empty list, shown on the page.
        val tags = BaseViewHolderModel(ViewHolderType.CHECKBOXES, "tags", arrayListOf<Any>(), component = ComponentModel(type = "array"), isShowing = true)
        // The key stays in the page's answers with an empty list instead of being dropped.
        assertEquals(mapOf("tags" to emptyList<Any>()), vm.getAnswersPage(DynamicViewSectionModel("a", null, "a", null, false, arrayListOf(tags))))
    }
}
