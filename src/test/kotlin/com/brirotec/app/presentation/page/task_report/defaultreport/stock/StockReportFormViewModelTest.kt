package com.brirotec.app.presentation.page.task_report.defaultreport.stock

import com.brirotec.app.data.repository.StandInDataTest
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.StockReportFormEffect
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.StockReportFormState
import com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission.StockReportFormViewModel
import com.brirotec.standin.backend.StandInBackend
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** G4 form rules: the report's SKUs from the backend stand-in, the stock counter and the forward step. */
@RunWith(RobolectricTestRunner::class)
class StockReportFormViewModelTest : StandInDataTest() {

    private val viewModel: StockReportFormViewModel = GlobalContext.get().get()

    /**
     * Writes the stub as path plus .json under the API host's GET folder in data.
     */
    private fun serve(path: String, json: String) =
        File(data, "api.workhub.example/GET/$path.json").apply { parentFile.mkdirs() }.writeText(json)

    private fun awaitState(until: (StockReportFormState) -> Boolean) =
        runBlocking { withTimeout(10_000) { viewModel.container.stateFlow.first(until) } }

    @Test
    fun skusComeFromTheBackendAndForwardWaitsForAStock() {
        serve("v1/agent/task-report-assignments/_", """{"id":4,"title":"Shelf check","digital_form_id":9,"submission_limit_per_day":3}""")
        serve("v1/agent/product-skus", """{"limit":100,"offset":0,"total":2,"data":[{"product_sku_id":11,"sku_name":"Soap 100g","sku_code":"S-100"},
              {"product_sku_id":12,"sku_name":"Soap 200g","sku_code":"S-200"}]}""")
        serve("v1/agent/product-skus/existence", "{}")
        // 12 is the branch id, as the product-skus query check below shows.
        viewModel.setIntentData("Store A", 3, "Morning", null, 12, -1, -1, true)
        viewModel.getTaskDetail(4)

        val loaded = awaitState { it.items.size == 2 && !it.isLoading }
        assertEquals("Shelf check", loaded.stockHeader.title)
        assertEquals(false, loaded.isButtonForwardEnable)
        // single() also fails if the SKU list was requested more than once.
        assertEquals("12", StandInBackend.allRequests().single { it.path == "v1/agent/product-skus" }.query["branch_id"]?.single())

        viewModel.decreaseStockAtIndex(0) // nothing to decrease: stays empty
        viewModel.increaseStockAtIndex(1)
        val counted = awaitState { it.isButtonForwardEnable }
        // Index 0 stays null rather than going to 0 or below; index 1 counts up to 1, and that
        // alone enables Forward.
        assertEquals(listOf(null, 1), counted.items.map { it.stock })

        viewModel.forwardAction()
        val forward = runBlocking { withTimeout(10_000) { viewModel.container.sideEffectFlow.first() } }
        // Only SKUs with a stock are forwarded, so Soap 100g, still null, is left out.
        assertEquals(listOf("Soap 200g" to 1), (forward as StockReportFormEffect.Forward).skus.map { it.skuName to it.stock })
    }
}
