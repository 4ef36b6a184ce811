/*
 * Turns a throwable from a FileResponse flow into an Error side effect, posted through the held
 * Orbit syntax.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.remote.model.FileResponse
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SalesAddProductViewModelUploadImageResultClosure1x1(
    private val syntax: SimpleSyntax<SalesAddProductState, SalesAddProductEffect>
) : suspend (FlowCollector<FileResponse>, Throwable) -> Unit {

    /**
     * The collector is left unused, so no fallback FileResponse is emitted, and the exception is
     * not rethrown here; it surfaces only as the posted effect.
     */
    override suspend fun invoke(collector: FlowCollector<FileResponse>, e: Throwable) {
        // dispatch error pada saat upload photo product
        syntax.postSideEffect(SalesAddProductEffect.Error(e))
    }
}
