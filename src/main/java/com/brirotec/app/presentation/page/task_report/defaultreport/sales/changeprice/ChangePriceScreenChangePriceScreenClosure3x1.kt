package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import android.content.Context
import android.view.View

import androidx.compose.foundation.lazy.LazyListScope

import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.data.uimodel.SkuDetailUIModel

/**
 * Builds the change-price list: five fixed rows followed by one row per custom question.
 */
internal class ChangePriceScreenChangePriceScreenClosure3x1(
    private val customQuestions: List<BaseViewHolderModel>,
    private val skuDetailUIModel: SkuDetailUIModel?,
    private val onUpdateBasePrice: (Int?) -> Unit,
    private val dirty: Int,
    private val onUpdateSalePrice: (Int?) -> Unit,
    private val onUpdateNotes: (String) -> Unit,
    private val provideCustomQuestion: (Context, BaseViewHolderModel) -> View?
) : LazyListScope.() -> Unit {

    override fun invoke(lazyColumn: LazyListScope) = lazyColumn.run {

        // Row order matters; the fixed SKU rows always come before custom questions.
        item(content = ChangePriceScreenChangePriceScreenClosure3x1x1(skuDetailUIModel))

        item(content = ChangePriceScreenChangePriceScreenClosure3x1x2(skuDetailUIModel))

        // dirty is passed through to the input rows unchanged; it is the caller's change mask.
        item(content = ChangePriceScreenChangePriceScreenClosure3x1x3(skuDetailUIModel, onUpdateBasePrice, dirty))

        item(content = ChangePriceScreenChangePriceScreenClosure3x1x4(skuDetailUIModel, onUpdateSalePrice, dirty))

        item(content = ChangePriceScreenChangePriceScreenClosure3x1x5(skuDetailUIModel, onUpdateNotes, dirty))

        // With key null, rows are keyed by position, so reordering customQuestions reuses state of
        // the wrong row.
        items(
            count = customQuestions.size,
            key = null,
            contentType = ChangePriceItemContentType(
                ChangePriceScreenChangePriceScreenInvokeInlinedItemsDefaultClosure3x1x1,
                customQuestions
            ),
            itemContent = ChangePriceItemContent(
                items = customQuestions,
                provideCustomQuestion = provideCustomQuestion
            )
        )
    }
}
