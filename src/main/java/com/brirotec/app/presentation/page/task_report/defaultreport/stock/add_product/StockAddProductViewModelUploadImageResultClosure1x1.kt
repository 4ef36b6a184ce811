package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.remote.model.FileResponse

import kotlinx.coroutines.flow.FlowCollector

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

// Reports a failed upload flow as an error side effect.
internal class StockAddProductViewModelUploadImageResultClosure1x1(
    private val syntax: SimpleSyntax<StockAddProductState, StockAddProductEffect>
) : suspend (FlowCollector<FileResponse>, Throwable) -> Unit {
    /**
     * Loading ends, so the product can be added again, and the error goes out as a one-off
     * effect; nothing is emitted to the collector.
     */
    override suspend fun invoke(collector: FlowCollector<FileResponse>, e: Throwable) {
        syntax.reduce(StockAddProductViewModelAddProductClosure1x2)
        syntax.postSideEffect(StockAddProductEffect.Error(e))
    }
}
