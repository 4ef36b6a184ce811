package com.brirotec.app.presentation.page.task_report

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.arch.core.executor.DefaultTaskExecutor
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.core.shared.preference.SharedPreferences
import com.brirotec.app.data.local.dao.DraftTaskReportDao
import com.brirotec.app.data.local.entity.DraftTaskReportEntity
import com.brirotec.app.presentation.page.task_report.ComposeScreen.click
import com.brirotec.app.presentation.page.task_report.ComposeScreen.texts
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.SalesReportFormActivity
import com.brirotec.app.presentation.page.task_report.draft.TaskReportDraftActivity
import com.brirotec.app.presentation.page.task_report.list.TaskReportListActivity
import com.brirotec.app.presentation.page.task_report.list.filter.TaskReportListFilterActivity
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.idleUntil
import com.brirotec.start.screenOf
import com.brirotec.start.shownDialog
import com.brirotec.start.standIn
import java.time.LocalDate
import java.util.GregorianCalendar
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** G1: today's task reports of the branch's shift, refiltered, opening a form; G5: saved drafts listed, resumed, deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class TaskReportListTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Each recorded assignment request becomes a list of branch_id, date and shift_id, with null
     * where a parameter is missing; single() throws if a parameter was sent twice.
     */
    private fun assignmentQueries() = StandInBackend.allRequests().filter { it.path == "v1/agent/task-report-assignments" }
        .map { r -> listOf("branch_id", "date", "shift_id").map { r.query[it]?.single() } }
    private fun assignmentQuery() = assignmentQueries().last()

    @Test
    fun todaysReportsAreListedRefilteredAndOpenTheirForm() {
        standIn("api.workhub.example/GET/v1/agent/task-report-assignments" to
            """{"data":[{"id":5,"title":"Daily sales","digital_form_id":8,"digital_form_type":"sales"},
               {"id":4,"title":"Shelf check","digital_form_id":9,"digital_form_type":"stock"}],"total":2}""")
        lateinit var list: TaskReportListActivity
        ActivityScenario.launch<TaskReportListActivity>(TaskReportListActivity.generateIntent(app, 12, 3, "Store A", "Morning"))
            .onActivity { list = it }
        idleUntil { "Shelf check" in texts(list) }
        // The launch values 12 and 3 come back as strings beside today's ISO date, so the first
        // load uses the intent's values.
        assertEquals(listOf("12", LocalDate.now().toString(), "3"), assignmentQuery())

        // Taps the header text that holds the branch name; the full text is taken from the screen
        // because it holds more than the name.
        click(list, texts(list).first { "Store A" in it })
        idleUntil { shadowOf(list).peekNextStartedActivity() != null }
        val filter = shadowOf(list).nextStartedActivity
        assertEquals(TaskReportListFilterActivity::class.java.name, filter.component?.className)
        // Counted before the result is delivered, so only loads made after the new filter are
        // compared below.
        val loadsBefore = assignmentQueries().size
        // The filter's draft count (the first Room query) waits until the next one has run, so a reload that
        // does not wait for the applied filter reads the old one.
        val nextQueryRan = CountDownLatch(1); val queries = AtomicInteger()
        // The delegate sends every Room disk-IO task through this counter; the first task waits up
        // to two seconds for the second to finish.
        ArchTaskExecutor.getInstance().setDelegate(object : DefaultTaskExecutor() {
            override fun executeOnDiskIO(runnable: Runnable) = when (queries.incrementAndGet()) {
                1 -> super.executeOnDiskIO { nextQueryRan.await(2, TimeUnit.SECONDS); runnable.run() }
                2 -> super.executeOnDiskIO { runnable.run(); nextQueryRan.countDown() }
                else -> super.executeOnDiskIO(runnable)
            }
        })
        shadowOf(list).receiveResult(filter, Activity.RESULT_OK, Intent().putExtra("selectedBranchId", 13)
            .putExtra("selectedBranchName", "Store B").putExtra("selectedShiftId", 4).putExtra("selectedShiftName", "Night")
            .putExtra("selectedReportDate", GregorianCalendar(2026, 11, 10).time))
        idleUntil { texts(list).any { "Store B" in it } && assignmentQueries().size > loadsBefore }
        // Restores the default executor so later code doesn't run through the counting delegate.
        ArchTaskExecutor.getInstance().setDelegate(null)
        // distinct() collapses repeated loads, so any load still carrying branch 12 or shift 3
        // adds a second entry and fails. GregorianCalendar counts months from zero, which is why
        // the 11 passed above shows up as month 12 here.
        assertEquals(listOf(listOf("13", "2026-12-10", "4")), assignmentQueries().drop(loadsBefore).distinct())

        click(list, "Daily sales")
        idleUntil { shadowOf(list).peekNextStartedActivity() != null }
        val form = shadowOf(list).nextStartedActivity
        assertEquals(SalesReportFormActivity::class.java.name, form.component?.className)
        // taskId 5 is the tapped assignment, and branchId 13 follows the applied filter, not the
        // launch value 12.
        assertEquals(listOf(5, 13), listOf(form.getIntExtra("taskId", 0), form.getIntExtra("branchId", 0)))
    }

    @Test
    fun savedDraftsAreListedResumedAndDeleted() {
        // Branch 12 matches the drafts' branch_id and the intent below.
        SharedPreferences(app).setCurrentBranchId(12)
        val dao = GlobalContext.get().get<DraftTaskReportDao>()
        // The drafts differ only in task, notes and form type; agent_id 0 is the value the final
        // DAO read asks for.
        fun draft(taskId: Int, notes: String, type: String) = DraftTaskReportEntity(agent_id = 0, task_id = taskId,
            draft_notes = notes, answer_schema = "{}", first_drafted_at = "2026-12-14T08:00:00+07:00",
            last_drafted_at = "2026-12-14T08:00:00+07:00", first_drafted_at_in_millis = System.currentTimeMillis(),
            report_date = "2026-12-14", shift_id = 3, digital_form_id = 8, work_location = "Store A", schedule = "Morning",
            session_id = null, form_title = "Form $taskId", note_images = "", digital_form_type = type, start_filling_at = null, branch_id = 12)
        runBlocking { dao.insertDraftTaskReport(draft(5, "Closed early", "sales")); dao.insertDraftTaskReport(draft(6, "Rain", "custom")) }

        lateinit var drafts: TaskReportDraftActivity
        ActivityScenario.launch<TaskReportDraftActivity>(TaskReportDraftActivity.generateIntent(app, 12)).onActivity { drafts = it }
        val recycler = drafts.findViewById<RecyclerView>(R.id.recycler_draft)
        // Only attached RecyclerView children are searched, so a row must be laid out; the tall
        // screen in the test config leaves room for both.
        fun row(text: String): View? = (0 until recycler.childCount).map(recycler::getChildAt).firstOrNull { r -> screenOf(r).any { text in it } }
        idleUntil { row("Closed early") != null && row("Rain") != null }

        row("Closed early")!!.performClick()
        // A sales draft resumes into SalesReportFormActivity; its draftId is kept to check which
        // row survives the delete.
        val resumed = shadowOf(drafts).nextStartedActivity
        assertEquals(SalesReportFormActivity::class.java.name, resumed.component?.className)
        val salesDraftId = resumed.getIntExtra("draftId", 0)
        assertEquals(listOf(5, 12), listOf(resumed.getIntExtra("taskId", 0), resumed.getIntExtra("branchId", 0)))

        row("Rain")!!.findViewById<View>(R.id.btn_delete).performClick()
        idleUntil { shownDialog() != null }
        // buttonRightBottom is the dialog button that goes ahead with the delete.
        shownDialog()!!.findViewById<View>(R.id.buttonRightBottom).performClick()
        // Waits both for the count to reach one and for a dialog, so the delete has finished
        // before the DAO is read.
        idleUntil { runBlocking { dao.getTotalDraftSaved() } == 1 && shownDialog() != null }
        // Only the sales draft is left, matched by the id that was handed to the resumed form.
        assertEquals(salesDraftId, runBlocking { dao.getDraftTaskReports(0, 12) }.single().id)
    }
}
