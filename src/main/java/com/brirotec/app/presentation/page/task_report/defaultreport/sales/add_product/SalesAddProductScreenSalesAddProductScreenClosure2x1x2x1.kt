package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.page.task_report.defaultreport.screen.SkuDetailScreen

/**
 * Item content for the SKU detail card. It re-reads isLoading and isSkuDetailCollapsed from state
 * each time it runs.
 */
internal class SalesAddProductScreenSalesAddProductScreenClosure2x1x2x1(
    private val onClickSkuDetail: () -> Unit,
    private val skuDetail: SkuDetailUIModel,
    private val state: SalesAddProductState,
) :
    (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // A run is needed whenever changed and 81 is not 16, or skipping is disallowed. For
        // example, changed 16 with skipping allowed skips the run.
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    634661426,
                    changed,
                    -1,
                    "com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product.SalesAddProductScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SalesAddProductScreen.kt:89)",
                )
            }
            // Modifier order matters here. The border sits inside the outer 16dp margin, the
            // second padding insets content inside the border, and clickable comes last so the
            // click area is the padded inner box.
            SkuDetailScreen(
                modifier = Modifier.padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .border(BorderStroke(1.dp, Colors.neutral10), RoundedCornerShape(8.dp))
                    .padding(16.dp)
                    .clickable(
                        enabled = true,
                        onClick = onClickSkuDetail,
                    ),
                skuDetail = skuDetail,
                isLoading = state.isLoading,
                shouldPadBottomAsLastItem = true,
                isCollapsed = state.isSkuDetailCollapsed,
                composer,
                3072,
                0,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // When skipped, the card keeps its earlier loading and collapsed state.
            composer.skipToGroupEnd()
        }
    }
}
