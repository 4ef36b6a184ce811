package com.brirotec.app.presentation.page.history

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.presentation.adapter.TaskReportSummaryAdapter
import com.brirotec.app.presentation.page.history.taskreport.HistoryTaskReportFragment
import com.brirotec.app.presentation.page.history.taskreport.TaskReportSummaryItem
import com.brirotec.app.presentation.page.history.taskreport.detail.custom.HistoryTaskReportCustomDetailActivity
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.idleUntil
import com.brirotec.start.standIn
import com.brirotec.start.shownDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** E7: the task-report tab lists this month's reports; a custom report sent back for revision opens, is corrected and sent again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class HistoryTaskReportTest {
    /**
     * The submission list path. The statistics, summaries and single-report answers hang below it
     * as suffixes.
     */
    private val api = "api.workhub.example/GET/v1/agent/task-report-submissions"

    @After
    fun tearDown() = restoreStandInData()

    @Test
    fun customReportNeedingRevisionIsOpenedCorrectedAndSent() {
        // Report 77 needs revision and has one text question, name, whose stored answer is "Toko
        // Lama". Its entity_name "Toko Maju" is shown on the detail screen.
        standIn(
            "$api/statistics" to """{"cumulative_number_of_submissions":1}""",
            "$api/summaries" to """{"data":[{"form_id":9,"form_title":"Survei Toko","number_of_submissions":1}],"offset":0,"total":1}""",
            api to """{"data":[{"id":77,"form_id":9,"form_title":"Survei Toko","status":"need_revision","form_type":"custom","branch_id":3}],"offset":0,"total":1}""",
            "$api/77" to """{"id":77,"status":"need_revision","form_title":"Survei Toko","entity_name":"Toko Maju",
              "report_assignments_digital_form_id":9,"bulk_approval_notes":"Nama salah",
              "question_schema":{"_version":"v2.0","type":"object","properties":{"section_aaaaaaaa":{"title":"Kunjungan",
                "type":"object","required":["name"],"properties":{"name":{"title":"Nama toko","type":"string"}}}}},
              "ui_schema":{"section_aaaaaaaa":{"ui:order":1,"name":{"ui:widget":"text","ui:order":1}}},
              "answer_schema":{"section_aaaaaaaa":{"name":"Toko Lama"}}}""",
        )
        val host = HistoryTabHost.show(HistoryTaskReportFragment.newInstance())
        // Waits until the form title is among the host's drawn texts, then clicks it.
        idleUntilShown(host) { "Survei Toko" in composeTexts(host) }
        clickText(host, "Survei Toko")

        // The click only records the detail intent. The test launches that intent itself, taken
        // from the shadow's next started activity.
        ActivityScenario.launch<HistoryTaskReportCustomDetailActivity>(shadowOf(host).nextStartedActivity).onActivity { detail ->
            fun edit(v: View): EditText? = v as? EditText
                ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
            // edit searches the form depth first for the first EditText. The wait ends once the
            // form has built its input.
            idleUntil { edit(detail.findViewById(R.id.recyclerForm)) != null }
            assertEquals("Toko Maju", detail.findViewById<TextView>(R.id.textChannelNameValue).text.toString())
            val answer = edit(detail.findViewById(R.id.recyclerForm))!!
            // The field starts with the stored answer from answer_schema.
            assertEquals("Toko Lama", answer.text.toString())
            answer.setText("Toko Baru")
            detail.findViewById<Button>(R.id.buttonForward).performClick()
            // The wait stays inside onActivity, so the detail activity is alive while the PUT is
            // made.
            idleUntil { StandInBackend.requests("v1/agent/task-report-submissions/77").any { it.method == "PUT" } }
        }
        val put = StandInBackend.requests("v1/agent/task-report-submissions/77").single { it.method == "PUT" }
        // The PUT body must carry the corrected answer under the question key name.
        assertTrue(put.bodyText, put.bodyText.contains("\"name\":\"Toko Baru\""))
    }

    /** A page loaded by scrolling the see-all sheet is appended below the shown rows; the last shown row is left as it was. */
    @Test
    @Config(qualifiers = "w400dp-h600dp")
    fun pageLoadedInTheSeeAllSheetLeavesTheShownRowsAlone() {
        // Twenty-five summaries are served, and the sheet reaches all of them only after
        // scrolling.
        val summaries = (1..25).joinToString(",") { """{"form_id":$it,"form_title":"Form $it","number_of_submissions":1}""" }
        standIn(
            "$api/statistics" to """{"cumulative_number_of_submissions":1}""",
            "$api/summaries" to """{"data":[$summaries]}""",
            api to """{"data":[],"offset":0,"total":0}""",
        )
        // This test sets a shorter screen than the class default, so the sheet's list has room to
        // scroll.
        val host = HistoryTabHost.show(HistoryTaskReportFragment.newInstance())
        idleUntilShown(host) { host.getString(R.string.button_see_all_task_report) in composeTexts(host) }
        clickText(host, host.getString(R.string.button_see_all_task_report))
        idleUntil { (shownDialog()?.findViewById<RecyclerView>(R.id.rvItems)?.childCount ?: 0) > 0 }
        val list = shownDialog()!!.findViewById<RecyclerView>(R.id.rvItems)
        // Scrolls far past the end to bring the last rows into view and set off loading of the
        // next page.
        list.scrollBy(0, 100_000)
        // Keeps the holder at position 19 from before the appended rows arrive.
        val row20 = list.findViewHolderForAdapterPosition(19)!!
        // Waits until all 25 rows are in the adapter and no layout is pending.
        idleUntil { list.adapter!!.itemCount == 25 && !list.isLayoutRequested }
        // Getting the same holder back shows the row was neither rebound into a new holder nor
        // replaced when the page was appended.
        assertSame(row20, list.findViewHolderForAdapterPosition(19))
    }

    @Test
    fun summaryListReplacedByAShorterOneShowsOnlyItsRows() {
        val adapter = TaskReportSummaryAdapter()
        // A bare RecyclerView with a linear layout manager, outside any screen.
        val list = RecyclerView(ApplicationProvider.getApplicationContext()).also { it.layoutManager = LinearLayoutManager(it.context); it.adapter = adapter }
        // Sets three items and lays out, then sets one item and lays out again.
        listOf(3, 1).forEach { n ->
            adapter.setItems((1..n).map { TaskReportSummaryItem("$it", "Form $it", 1) })
            list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        }
        // A single child after the second layout shows the rows of the longer list were removed.
        assertEquals(1, list.childCount)
    }
}
