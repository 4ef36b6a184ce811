package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import android.content.Context
import android.view.View

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel

/**
 * Shows each question as a classic Android View, built by provideCustomQuestion.
 */
class SalesAddProductScreenSalesAddProductScreenInvokeInlinedItemsDefaultClosure2x1x4(
    private val items: List<BaseViewHolderModel>,
    private val provideCustomQuestion: (Context, BaseViewHolderModel) -> View,
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The item is read by index at composition, so items must stay in step with the count
        // given to the list.
        val item = items[index]
        AndroidView(
            factory = { context -> provideCustomQuestion(context, item) },
            // The view is rebuilt through the provider on each update; its result is not used.
            update = { view -> provideCustomQuestion(view.context, item) }
        )
    }
}
