package com.brirotec.app.presentation.page.history.taskreport.detail.sales

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.brirotec.app.data.remote.model.task_report.history.Sku

/**
 * Lazy items body that renders one Sku per index via salesItem.
 */
class HistoryTaskReportSalesDetailScreenHistoryTaskReportSalesDetailScreenInvokeInlinedItemsDefaultClosure1x1x1x4(
    private val items: List<@JvmSuppressWildcards Sku>,
    private val salesItem: (Sku, Composer, Int) -> Unit,
    private val dirty: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        sourceInformation(composer, "C145@6530L22:LazyDsl.kt#428nma")
        // When the caller left scope's state unknown, it is compared now: 4 means changed, 2 means
        // unchanged.
        var flags =
            if (changed and 0xE == 0) (if (composer.changed(scope)) 4 else 2) or changed else changed
        // The same applies to index in the next slot: 0x20 means changed, 0x10 means unchanged.
        flags = if (changed and 0x70 == 0) {
            flags or if (composer.changed(index)) 0x20 else 0x10
        } else flags
        // 0x92 under mask 0x2DB means scope and index are both known unchanged; skipping happens
        // only then and only if the composer allows it.
        if (flags and 0x2DB != 0x92 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    flags,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)"
                )
            }
            val item = items[index]
            // The item's slot starts from scope's bits, and the item's own state is checked next.
            var itemFlags = flags and 0xE
            if (itemFlags and 0x70 == 0) {
                itemFlags = itemFlags or if (composer.changed(item)) 0x20 else 0x10
            }
            if (itemFlags and 0x2D1 != 0x90 || !composer.skipping) {
                // The item's state moves down into salesItem's first slot, and bits 12 onward of
                // dirty fill its second slot.
                salesItem(
                    item,
                    composer,
                    ((itemFlags shr 3) and 0xE) or ((dirty shr 12) and 0x70)
                )
            } else composer.skipToGroupEnd()
            if (isTraceInProgress()) traceEventEnd()
        } else composer.skipToGroupEnd()
    }
}
