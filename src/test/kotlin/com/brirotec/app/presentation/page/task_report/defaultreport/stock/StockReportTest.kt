/*
 * Drives the stock report from form to submission. openForm registers JSON bodies for the
 * assignment, SKU list and SKU existence calls, launches the form with assignment 4 and branch 12,
 * and waits until the SKU name shows. The counting test taps "+", forwards, launches the summary
 * from the intent the form recorded, and checks the stock report body the summary posts. The other
 * test checks that forward starts disabled.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock

import android.app.Application
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.presentation.page.task_report.ComposeScreen.click
import com.brirotec.app.presentation.page.task_report.ComposeScreen.clickableParent
import com.brirotec.app.presentation.page.task_report.ComposeScreen.nodes
import com.brirotec.app.presentation.page.task_report.ComposeScreen.texts
import com.brirotec.app.presentation.page.task_report.ComposeScreen.textsOf
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.StockReportFormActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary.StockReportSummaryActivity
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
import org.robolectric.annotation.Config

/** G4: the stock form opened as the task report list opens it, a SKU counted, forwarded, submitted from the summary. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class StockReportTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun openForm(): StockReportFormActivity {
        standIn(
            "api.workhub.example/GET/v1/agent/task-report-assignments/_" to """{"id":4,"title":"Shelf check","digital_form_id":9}""",
            "api.workhub.example/GET/v1/agent/product-skus" to
                """{"limit":100,"offset":0,"total":1,"data":[{"product_sku_id":12,"sku_name":"Soap 200g","sku_code":"S-200"}]}""",
            "api.workhub.example/GET/v1/agent/product-skus/existence" to "{}",
        )
        lateinit var activity: StockReportFormActivity
        // The 4 and 12 come back in the submitted body as report_assignment_digital_form_id and
        // branch_id.
        ActivityScenario.launch<StockReportFormActivity>(
            StockReportFormActivity.generateIntent(app, 4, 12, "Store A", 3, "Morning", "2026-12-14", null)
        ).onActivity { activity = it }
        // Waits for the SKU list to load, since "Soap 200g" comes only from the product-skus body
        // above.
        idleUntil { "Soap 200g" in texts(activity) }
        return activity
    }

    @Test
    fun countedStockIsSubmittedFromTheSummary() {
        val form = openForm()
        click(form, "+")
        idleUntil { "1" in texts(form) }
        click(form, app.getString(R.string.action_next))
        // Robolectric records the summary intent instead of starting it, so the test waits for it
        // and launches it itself below.
        idleUntil { shadowOf(form).peekNextStartedActivity() != null }

        // Set before the summary starts, so the location it submits is [-6.2,106.8].
        atDevice(-6.2, 106.8)
        lateinit var summary: StockReportSummaryActivity
        ActivityScenario.launch<StockReportSummaryActivity>(shadowOf(form).nextStartedActivity).onActivity { summary = it }
        // Waits until the summary has laid out its forward button before tapping it.
        idleUntil { summary.findViewById<View>(R.id.buttonForward)?.isShown == true }
        summary.findViewById<View>(R.id.buttonForward).performClick()

        idleUntil { StandInBackend.requests("v1/agent/sku-managements/stock-reports").isNotEmpty() }
        // single() also asserts that the summary posted exactly once.
        val body = StandInBackend.requests("v1/agent/sku-managements/stock-reports").single().bodyText
        assertTrue(body, "\"report_assignment_digital_form_id\":4" in body && "\"branch_id\":12" in body && "\"entity_type\":\"branch\"" in body)
        // The regex needs an object with "stock":1 inside the stocks array; [^]] keeps the match
        // from running past that array's closing bracket.
        assertTrue(body, Regex("\"stocks\":\\[\\{[^]]*\"stock\":1[^]]*\\}\\]").containsMatchIn(body) && "\"location\":[-6.2,106.8]" in body)
    }

    @Test
    fun forwardIsOffUntilAStockIsCounted() {
        val form = openForm()
        // The Next label is a text node, and clickableParent climbs to the clickable node that
        // carries the Disabled property. The form's texts are the failure message when no label is
        // found.
        val forward = nodes(form).firstOrNull { app.getString(R.string.action_next) in textsOf(it) }
            .let { checkNotNull(it) { texts(form).toString() } }.clickableParent()
        assertTrue(forward.config.contains(SemanticsProperties.Disabled))
        // A disabled forward button has started nothing.
        assertEquals(null, shadowOf(form).peekNextStartedActivity())
    }
}
