package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.brirotec.app.presentation.component.molecule.UpDownComponent

/**
 * Item content for the sales quantity row. The two stepper callbacks are rebuilt on every
 * recomposition, while the third is kept by remember and rebuilt only when updateSales changes.
 * The dirty flag is accepted but not read.
 */
internal class SalesAddProductScreenSalesAddProductScreenClosure2x1x5(
    private val updateSales: (Int) -> Unit,
    dirty: Int,
    private val state: SalesAddProductState,
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The shown value is state.sales, so it changes only when the caller writes a new value
        // back through updateSales.
        UpDownComponent(
            Modifier
                .fillMaxWidth()
                .padding(start = 16.dp)
                .height(IntrinsicSize.Min),
            SalesAddProductScreenSalesAddProductScreenClosure2x1x5x1(updateSales, state),
            SalesAddProductScreenSalesAddProductScreenClosure2x1x5x2(updateSales, state),
            remember(updateSales) { SalesAddProductScreenSalesAddProductScreenClosure2x1x5x3x1(updateSales) },
            state.sales
        )
    }
}
