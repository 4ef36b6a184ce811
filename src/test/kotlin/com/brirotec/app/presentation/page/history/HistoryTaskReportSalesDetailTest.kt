/*
 * Starts the sales report detail screen the way a caller would. startActivity records the intent
 * on a host activity, and that intent is then launched. The Compose screen is checked against the
 * backend's data for report 42. Expected texts include amounts run through formatRupiah and are
 * read with composeTexts. The supporting-data label is then tapped and the resulting dialog is
 * read with dialogScreen.
 */
package com.brirotec.app.presentation.page.history

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.core.extension.data_type.formatRupiah
import com.brirotec.app.presentation.page.history.taskreport.detail.sales.HistoryTaskReportSalesDetailActivity
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.idleUntil
import com.brirotec.start.dialogScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** E8: a submitted sales report shows its status, items and totals; "supporting data" opens the sheet with its reference. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class HistoryTaskReportSalesDetailTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun showsReportItemsTotalsAndSupportingData() {
        // start then reset, so the backend serves its default data with an empty request log for
        // this case.
        StandInBackend.start(); StandInBackend.reset()
        val history = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        HistoryTaskReportSalesDetailActivity.startActivity(history, 42)
        lateinit var activity: Activity
        // Launching the recorded intent keeps the extras startActivity put on it, here the report
        // id 42.
        ActivityScenario.launch<HistoryTaskReportSalesDetailActivity>(shadowOf(history).nextStartedActivity).onActivity { activity = it }
        idleUntil { "Water Heater 10L" in composeTexts(activity) }
        val shown = composeTexts(activity)
        // Amounts go through formatRupiah so the expected strings follow the app's own number
        // format. The failure message lists the shown texts and the requested paths.
        listOf("Laporan Penjualan Water Heater", "Diterima", "WH-10", 1500000.formatRupiah(), 1400000.formatRupiah())
            .forEach { assertTrue("$it in $shown ${StandInBackend.allRequests().map { r -> r.path }}", it in shown) }
        // Proves the screen fetched the report by the id it was started with.
        assertTrue(StandInBackend.allRequests().any { it.path == "v1/agent/sku-managements/sales-reports/42" })

        clickText(activity, app.getString(R.string.text_history_sales_supporting_data))
        // The sheet appears asynchronously, so its reference is waited for before the notes are
        // asserted.
        idleUntil { dialogScreen().any { "REF-0042" in it } }
        assertTrue(dialogScreen().toString(), dialogScreen().any { "Stok habis sore" in it })
    }
}
