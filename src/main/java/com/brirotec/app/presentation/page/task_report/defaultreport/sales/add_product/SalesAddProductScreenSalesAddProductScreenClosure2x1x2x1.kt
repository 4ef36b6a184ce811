package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brirotec.app.data.uimodel.SkuDetailUIModel
import com.brirotec.app.presentation.component.theme.Colors
import com.brirotec.app.presentation.page.task_report.defaultreport.screen.SkuDetailScreen

/** The chosen registered SKU's detail; a tap folds or unfolds it. */
internal fun SalesAddProductScreenSalesAddProductScreenClosure2x1x2x1(
    onClickSkuDetail: () -> Unit,
    skuDetail: SkuDetailUIModel,
    state: SalesAddProductState,
): @Composable LazyItemScope.() -> Unit = {
    SkuDetailScreen(
        modifier = Modifier.padding(horizontal = 16.dp)
            .fillMaxWidth()
            .border(BorderStroke(1.dp, Colors.neutral10), RoundedCornerShape(8.dp))
            .padding(16.dp)
            .clickable(enabled = true, onClick = onClickSkuDetail),
        skuDetailUIModel = skuDetail,
        loading = state.isLoading,
        isAddProduct = true,
        isCollapsed = state.isSkuDetailCollapsed,
    )
}
