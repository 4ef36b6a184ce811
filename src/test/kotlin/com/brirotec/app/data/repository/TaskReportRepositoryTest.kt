package com.brirotec.app.data.repository

import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.data.local.BrirotecRoomDatabase
import com.brirotec.app.data.remote.model.task_report.TaskReportSubmissionBody
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.domain.model.DigitalFormType
import com.brirotec.standin.backend.StandInBackend
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** G1/G2 data path: the repository as the app's Koin container builds it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class TaskReportRepositoryTest : StandInDataTest() {

    /**
     * Resolved from the global Koin context, so the test gets the app's own wiring rather than a
     * hand-built instance.
     */
    private val repository: TaskReportRepository = GlobalContext.get().get()

    @Test
    fun branchAssignmentsOfADayComeFromTheBackend() {
        File(data, "api.workhub.example/GET/v1/agent/task-report-assignments.json").apply { parentFile.mkdirs() }.writeText(
            """{"data":[{"id":4,"title":"Shelf check","digital_form_id":9,"digital_form_type":"stock","number_of_submissions":1,
              "submission_limit_per_day":3},{"id":5,"title":"Store survey"}],"total":2}"""
        )

        val reports = runBlocking { repository.getTaskReportAssignmentList(branchId = 12, date = "2026-12-14", limit = 10, skip = 0, shiftId = 3).first() }

        assertEquals(listOf("Shelf check", "Store survey"), reports.tasks.map { it.title })
        // The second assignment has no digital_form_type and comes out as DigitalFormType.Custom,
        // while "stock" maps to Stock.
        assertEquals(listOf(DigitalFormType.Stock, DigitalFormType.Custom), reports.tasks.map { it.digitalFormType })
        val query = StandInBackend.allRequests().single { it.path == "v1/agent/task-report-assignments" }.query
        // Each named query parameter must occur exactly once. The test passes no assignment_for,
        // yet it must arrive as "branch".
        assertEquals(listOf("12", "2026-12-14", "3", "branch"), listOf("branch_id", "date", "shift_id", "assignment_for").map { query[it]?.single() })
    }

    @Test
    fun submissionIsPostedWithItsIdempotencyKey() {
        // Of these values only the form id 9 is checked, as report_assignments_digital_form_id in
        // the posted JSON.
        val body = TaskReportSubmissionBody(mapOf("q1" to "yes"), 3, "2026-12-14", 9, "branch", listOf(-6.2, 106.8), "s-1")
        val response = runBlocking { repository.postTaskReportSubmission(body, "key-1") }

        assertEquals(true, response.isSuccessful)
        // requests filters the recorded requests by path. Exactly one post must have been made,
        // and the key given to the repository must appear as the idempotency-key header.
        val request = StandInBackend.requests("v1/agent/task-report-submissions").single()
        assertEquals("key-1", request.headers["idempotency-key"])
        assertEquals(true, request.bodyText.contains("\"report_assignments_digital_form_id\":9"))
    }

    @Test
    fun stockDraftKeepsTheProductCodeOfANewSku() {
        // The SKU is passed in the last list argument, and it must come back among the draft's
        // newProductSkus with both its product name and code.
        val soap = SkuDetailUIModel(skuName = "Soap 100g", productName = "Soap", productCode = "PRD-7", uom = "pcs", stock = 4)
        val draft = runBlocking {
            repository.postDraftStockTaskReport(4, null, 9, "Half done", null, null, 0L, "2026-12-14", null, null, null, "Shelf check",
                null, null, null, null, null, emptyList(), listOf(soap), 12)
            // the database is a process-wide singleton: drafts of earlier test classes may come first
            val draftId = BrirotecRoomDatabase.getDatabase(ApplicationProvider.getApplicationContext()).openHelper.readableDatabase
                .query("SELECT MAX(id) FROM draft_task_report").use { it.moveToFirst(); it.getInt(0) }
            // Reading by that id goes through the repository's own mapping, so the final assert
            // covers both the write and the read.
            repository.getDraftStockTaskReport(draftId)
        }

        // single fails unless exactly one new SKU was stored with the draft.
        val newSku = draft?.draftStockReport?.newProductSkus?.single()
        assertEquals(listOf("Soap", "PRD-7"), listOf(newSku?.product_name, newSku?.product_name_code))
    }
}
