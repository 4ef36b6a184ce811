package com.brirotec.app.presentation.page.task_report.defaultreport

import android.Manifest
import android.app.Activity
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
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.data.repository.StandInDataTest
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.SalesReportFormActivity
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.idleUntil
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** G3: the sales form lists the assignment's SKUs from the backend; one sold goes through the summary to POST sales-reports. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SalesReportTest : StandInDataTest() {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    private fun serve(path: String, json: String) =
        File(data, "api.workhub.example/GET/$path.json").apply { parentFile!!.mkdirs() }.writeText(json)

    @Test
    fun soldSkuReachesTheSalesReport() {
        serve("v1/agent/task-report-assignments/_", """{"id":5,"title":"Laporan Penjualan Toko","digital_form_id":9,"submission_limit_per_day":3,"number_of_submissions":0}""")
        serve("v1/agent/product-skus", """{"data":[{"product_sku_id":77,"sku_code":"TB-250","sku_name":"Teh Botol 250ml","normal_price":5000,"unit_of_measurement":"pcs"}]}""")
        serve("v1/agent/product-skus/existence", """{"exist_sku_names":[],"exist_sku_codes":[]}""")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = -6.2; longitude = 106.8; time = System.currentTimeMillis() })

        // As the task report list opens it: the assignment in a branch's shift.
        val list = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        list.startActivity(SalesReportFormActivity.provideIntent(list, 5, 3, "Toko Kemang", 4, "Pagi", null, null))
        lateinit var form: Activity
        ActivityScenario.launch<SalesReportFormActivity>(shadowOf(list).nextStartedActivity).onActivity { form = it }
        idleUntil { "Teh Botol 250ml" in texts(form) }
        click(form, "+")
        idleUntil { enabled(form, app.getString(R.string.action_next)) }
        click(form, app.getString(R.string.action_next))

        lateinit var summary: Activity
        idleUntil { shadowOf(form).peekNextStartedActivityForResult() != null }
        ActivityScenario.launch<Activity>(shadowOf(form).nextStartedActivityForResult.intent).onActivity { summary = it }
        idleUntil { summary.findViewById<View>(R.id.buttonForward).isEnabled }
        summary.findViewById<View>(R.id.buttonForward).performClick()
        idleUntil { StandInBackend.requests("v1/agent/sku-managements/sales-reports").isNotEmpty() }
        val body = StandInBackend.requests("v1/agent/sku-managements/sales-reports").single().bodyText
        assertTrue(body, "\"sku_management_product_variant_id\":77" in body && "\"total_unit_sales\":1" in body && "\"location\":[-6.2,106.8]" in body)
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    private fun SemanticsNode.allTexts(): List<String> = texts() + children.flatMap { it.allTexts() }

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun find(v: View): ViewRootForTest? = v as? ViewRootForTest
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        return all(find(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun texts(activity: Activity) = nodes(activity).flatMap { it.texts() }

    private fun button(activity: Activity, text: String) =
        nodes(activity).last { it.config.getOrNull(SemanticsActions.OnClick) != null && text in it.allTexts() }

    private fun enabled(activity: Activity, text: String) = button(activity, text).config.getOrNull(SemanticsProperties.Disabled) == null

    private fun click(activity: Activity, text: String) = button(activity, text).config[SemanticsActions.OnClick].action!!.invoke()
}
