/*
 * Builds a lazy-list item body that shows the model at a given index as a classic Android View.
 * provideCustomQuestion creates that View in the factory, and update calls provideCustomQuestion
 * again with the view's own context.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel

/**
 * The index must lie within items. The item is read once per composition, and both lambdas capture
 * it.
 */
fun SalesAddProductScreenSalesAddProductScreenInvokeInlinedItemsDefaultClosure2x1x4(
    items: List<BaseViewHolderModel>,
    provideCustomQuestion: (Context, BaseViewHolderModel) -> View,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    AndroidView(
        factory = { context -> provideCustomQuestion(context, item) },
        update = { view -> provideCustomQuestion(view.context, item) }
    )
}
