package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import android.content.Context
import android.view.View

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel

/**
 * Renders one custom question per index of items, hosting the View that provideCustomQuestion
 * returns.
 */
class ChangePriceItemContent(
    private val items: List<@JvmSuppressWildcards BaseViewHolderModel>,
    private val provideCustomQuestion: (Context, BaseViewHolderModel) -> View?
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {

        // Index comes from the items() count, which is customQuestions.size, so this lookup stays
        // in range.
        val item = items[index]

        // Each custom question is rendered as a classic Android view
        AndroidView(
            factory = ChangePriceScreenChangePriceScreenClosure3x1x6x1(provideCustomQuestion, item),
            update = ChangePriceScreenChangePriceScreenClosure3x1x6x2(provideCustomQuestion, item)
        )
    }
}
