package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel

/**
 * One custom question row: the question's classic View, built by provideCustomQuestion.
 */
fun ChangePriceItemContent(
    items: List<@JvmSuppressWildcards BaseViewHolderModel>,
    provideCustomQuestion: (Context, BaseViewHolderModel) -> View
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = items[index]
    AndroidView(
        factory = ChangePriceScreenChangePriceScreenClosure3x1x6x1(provideCustomQuestion, item),
        update = ChangePriceScreenChangePriceScreenClosure3x1x6x2(provideCustomQuestion, item)
    )
}
