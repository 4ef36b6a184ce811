package com.brirotec.app.presentation.page.task_report.defaultreport.stock

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.StockReportFormActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary.StockReportSummaryActivity
import com.brirotec.standin.backend.StandInBackend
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
        ActivityScenario.launch<StockReportFormActivity>(
            StockReportFormActivity.generateIntent(app, 4, 12, "Store A", 3, "Morning", "2026-12-14", null)
        ).onActivity { activity = it }
        idleUntil { "Soap 200g" in texts(activity) }
        return activity
    }

    @Test
    fun countedStockIsSubmittedFromTheSummary() {
        val form = openForm()
        click(form, "+")
        idleUntil { "1" in texts(form) }
        click(form, app.getString(R.string.action_next))
        idleUntil { shadowOf(form).peekNextStartedActivity() != null }

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = -6.2; longitude = 106.8; time = System.currentTimeMillis() })
        lateinit var summary: StockReportSummaryActivity
        ActivityScenario.launch<StockReportSummaryActivity>(shadowOf(form).nextStartedActivity).onActivity { summary = it }
        idleUntil { summary.findViewById<View>(R.id.buttonForward)?.isShown == true }
        summary.findViewById<View>(R.id.buttonForward).performClick()

        idleUntil { StandInBackend.requests("v1/agent/sku-managements/stock-reports").isNotEmpty() }
        val body = StandInBackend.requests("v1/agent/sku-managements/stock-reports").single().bodyText
        assertTrue(body, "\"report_assignment_digital_form_id\":4" in body && "\"branch_id\":12" in body && "\"entity_type\":\"branch\"" in body)
        assertTrue(body, Regex("\"stocks\":\\[\\{[^]]*\"stock\":1[^]]*\\}\\]").containsMatchIn(body) && "\"location\":[-6.2,106.8]" in body)
    }

    @Test
    fun forwardIsOffUntilAStockIsCounted() {
        val form = openForm()
        val forward = nodes(form).firstOrNull { app.getString(R.string.action_next) in textsOf(it) }
            .let { checkNotNull(it) { texts(form).toString() } }.clickableParent()
        assertTrue(forward.config.contains(SemanticsProperties.Disabled))
        assertEquals(null, shadowOf(form).peekNextStartedActivity())
    }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun textsOf(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)

    private fun texts(activity: Activity) = nodes(activity).flatMap { textsOf(it) }

    private fun SemanticsNode.clickableParent(): SemanticsNode =
        if (config.getOrNull(SemanticsActions.OnClick) != null) this else parent!!.clickableParent()

    private fun click(activity: Activity, text: String) {
        nodes(activity).firstOrNull { text in textsOf(it) }.let { checkNotNull(it) { "$text not in ${texts(activity)}" } }.clickableParent().config[SemanticsActions.OnClick].action!!.invoke()
    }
}
