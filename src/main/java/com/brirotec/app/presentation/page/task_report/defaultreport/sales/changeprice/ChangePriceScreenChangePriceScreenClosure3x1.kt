package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.data.uimodel.SkuDetailUIModel

/**
 * The change-price list: image, name and prices, the two price fields, notes, then one row per
 * custom question.
 */
internal fun ChangePriceScreenChangePriceScreenClosure3x1(
    customQuestions: List<BaseViewHolderModel>,
    skuDetailUIModel: SkuDetailUIModel?,
    onUpdateBasePrice: (Int?) -> Unit,
    onUpdateSalePrice: (Int?) -> Unit,
    onUpdateNotes: (String) -> Unit,
    provideCustomQuestion: (Context, BaseViewHolderModel) -> View
): LazyListScope.() -> Unit = {
    item(content = ChangePriceScreenChangePriceScreenClosure3x1x1(skuDetailUIModel))
    item(content = ChangePriceScreenChangePriceScreenClosure3x1x2(skuDetailUIModel))
    item(content = ChangePriceScreenChangePriceScreenClosure3x1x3(skuDetailUIModel, onUpdateBasePrice))
    item(content = ChangePriceScreenChangePriceScreenClosure3x1x4(skuDetailUIModel, onUpdateSalePrice))
    item(content = ChangePriceScreenChangePriceScreenClosure3x1x5(skuDetailUIModel, onUpdateNotes))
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
