/*
 * Holds three Robolectric tests of the sales report. The main test registers canned backend
 * responses with standIn and opens the form with the launch arguments the list would pass. It
 * returns a product as if the add-product screen had picked it, raises its count to 2 and follows
 * the form's intent to the summary. There it sets a device location, submits, and checks fragments
 * of the recorded request body. The other two tests call the form view model from Koin directly,
 * and recreate a host activity that is showing the product filter sheet.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.brirotec.app.R
import com.brirotec.app.data.remote.model.DropDownValue
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.dialog.DropDownDialogInterface
import com.brirotec.app.presentation.page.task_report.ComposeScreen.click
import com.brirotec.app.presentation.page.task_report.ComposeScreen.texts
import com.brirotec.app.presentation.page.task_report.defaultreport.filter.TaskReportFilterDropDownDialog
import com.brirotec.app.presentation.page.task_report.defaultreport.filter.TaskReportFilterDropDownDialogState
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product.SalesAddProductActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.SalesReportFormActivity
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission.SalesReportFormViewModel
import com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary.SalesReportSummaryActivity
import com.brirotec.standin.backend.StandInBackend
import com.brirotec.start.atDevice
import com.brirotec.start.idleUntil
import com.brirotec.start.standIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** G3: the sales form opened as the task report list opens it, a new product added and sold, submitted from the summary. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SalesReportTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun addedProductIsSoldAndSubmittedFromTheSummary() {
        // Registers the responses the form needs when it opens: an assignment whose title the test
        // waits for, an empty SKU page and an empty existence result.
        standIn(
            "api.workhub.example/GET/v1/agent/task-report-assignments/_" to """{"id":5,"title":"Daily sales","digital_form_id":8}""",
            "api.workhub.example/GET/v1/agent/product-skus" to """{"limit":100,"offset":0,"total":0,"data":[]}""",
            "api.workhub.example/GET/v1/agent/product-skus/existence" to "{}",
        )
        lateinit var form: SalesReportFormActivity
        // The 5 matches the assignment id in the canned response, and the 12 later appears as
        // branch_id in the submitted body.
        ActivityScenario.launch<SalesReportFormActivity>(
            SalesReportFormActivity.provideIntent(app, 5, 12, "Store A", 3, "Morning", "2026-12-14", null)
        ).onActivity { form = it }
        idleUntil { "Daily sales" in texts(form) }
        click(form, app.getString(R.string.add_product_text))
        // nextStartedActivity consumes the intent the form started; it is only inspected, and the
        // add-product screen is never launched.
        val addProduct = shadowOf(form).nextStartedActivity
        assertEquals(SalesAddProductActivity::class.java.name, addProduct.component?.className)
        val sku = SkuDetailUIModel(skuName = "Teh Botol", skuCode = "TB-1", salePrice = 5000)
        // Delivers RESULT_OK with the SKU under EXTRA_SKU, as the form would receive it from the
        // add-product screen.
        shadowOf(form).receiveResult(addProduct, Activity.RESULT_OK, Intent().putExtra(SalesReportFormActivity.EXTRA_SKU, sku))
        idleUntil { "Teh Botol" in texts(form) }
        // Each "+" tap raises the count by one; the waits for "1" and then "2" keep the two taps
        // from overlapping.
        click(form, "+")
        idleUntil { "1" in texts(form) }
        click(form, "+")
        idleUntil { "2" in texts(form) }
        click(form, app.getString(R.string.action_next))
        // peek leaves the summary intent queued, so the launch below can consume it.
        idleUntil { shadowOf(form).peekNextStartedActivity() != null }

        // The location must be set before the summary opens, since its coordinates must appear in
        // the body's location array.
        atDevice(-6.2, 106.8)
        lateinit var summary: SalesReportSummaryActivity
        // Launches the summary with exactly the intent the form produced, so the report data
        // crosses over as the app would send it.
        ActivityScenario.launch<SalesReportSummaryActivity>(shadowOf(form).nextStartedActivity).onActivity { summary = it }
        // A click on a disabled forward button does nothing, so the test waits until it is
        // enabled.
        idleUntil { summary.findViewById<View>(R.id.buttonForward)?.isEnabled == true }
        summary.findViewById<View>(R.id.buttonForward).performClick()

        // Waits until the backend has recorded at least one request to the sales-reports path.
        idleUntil { StandInBackend.requests("v1/agent/sku-managements/sales-reports").isNotEmpty() }
        // single() also asserts that the report was sent exactly once.
        val body = StandInBackend.requests("v1/agent/sku-managements/sales-reports").single().bodyText
        // branch_id 12 comes from the launch arguments, and the location pair comes from atDevice.
        assertTrue(body, "\"branch_id\":12" in body && "\"entity_type\":\"branch\"" in body && "\"location\":[-6.2,106.8]" in body)
        // The SKU was added without an id and goes out as new_sku. The count of 2 comes from the
        // two taps and selling_price 5000 from its salePrice.
        assertTrue(body, "\"new_sku\":{\"sku_name\":\"Teh Botol\"" in body && "\"total_unit_sales\":2,\"selling_price\":5000" in body)
    }

    @Test
    fun detailOfANewProductNoLongerAddedEndsTheLoading() {
        // Takes the instance Koin provides; fetchProductDetail returns a job, and joining it waits
        // for the whole fetch.
        val viewModel = GlobalContext.get().get<SalesReportFormViewModel>()
        runBlocking { viewModel.fetchProductDetail(SkuDetailUIModel(skuName = "Teh Botol", skuCode = "TB-1")).join() }
        // The general loading flag must be cleared even though no detail was loaded for this
        // product.
        assertFalse(viewModel.container.stateFlow.value.isLoadingGeneral)
    }

    /** The product filter sheet, restored by the system without its listener and state, closes instead of crashing the screen. */
    @Test
    fun filterSheetRestoredWithoutItsListenerCloses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // A no-op listener; only its presence when the sheet is created matters.
        val listener = object : DropDownDialogInterface {
            override fun onSearch(query: String) {}
            override fun onBottomOfScroll() {}
            override fun onDismiss() {}
        }
        // Each call hands out a fresh, empty LiveData.
        val state = object : TaskReportFilterDropDownDialogState {
            override fun provideItems() = MutableLiveData<List<DropDownValue>>()
            override fun provideLoadingState() = MutableLiveData<Boolean>()
            override fun provideError() = MutableLiveData<Throwable>()
        }
        // showNow and no idling before recreate: a shown sheet re-lays itself out on every frame.
        TaskReportFilterDropDownDialog.newInstance("Grup produk", "Cari", listener, state).showNow(controller.get().supportFragmentManager, "filter")
        controller.recreate()
        // Polls until the restored sheet has removed itself under its tag.
        idleUntil { controller.get().supportFragmentManager.findFragmentByTag("filter") == null }
    }
}
