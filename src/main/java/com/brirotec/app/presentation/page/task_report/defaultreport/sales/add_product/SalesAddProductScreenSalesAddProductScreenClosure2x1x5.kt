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

/** The sold count with - and + (0 to 999) and a field. */
internal fun SalesAddProductScreenSalesAddProductScreenClosure2x1x5(
    updateSales: (Int?) -> Unit,
    state: SalesAddProductState,
): @Composable LazyItemScope.() -> Unit = {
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
