package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.data.uimodel.CustomSkuEdit

// dirty and dirty1 are the Compose change flags of the enclosing screen, handed on to the item contents
internal class SalesAddProductScreenSalesAddProductScreenClosure2x1(
    private val state: SalesAddProductState,
    private val customQuestions: List<BaseViewHolderModel>,
    private val skuNameFieldClickAction: () -> Unit,
    private val updateCustomSku: (CustomSkuEdit) -> Unit,
    private val dirty: Int,
    private val onClickSkuDetail: () -> Unit,
    private val updateBasePrice: (Int?) -> Unit,
    private val updateSalesPrice: (Int?) -> Unit,
    private val updateSales: (Int?) -> Unit,
    private val updateNotes: (String) -> Unit,
    private val dirty1: Int,
    private val provideCustomQuestion: (Context, BaseViewHolderModel) -> View,
    private val addProductAction: () -> Unit
) : Function1<LazyListScope, Unit> {

    /**
     * Builds the add-product form as a fixed sequence of lazy list items; their order here is the
     * order shown on screen.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // The SKU name field always comes first, whether or not a SKU has been chosen yet.
        lazyColumn.item(
            content = SalesAddProductScreenSalesAddProductScreenClosure2x1x1(
                state,
                skuNameFieldClickAction,
                updateCustomSku,
                dirty
            )
        )

        // The SKU detail row appears only for a picked catalogue SKU, never for a custom one.
        if (state.isSkuSelected && !state.isCustomSkuSelected) {
            // A null selectedSku adds no row even when isSkuSelected is true.
            state.selectedSku?.let {
                lazyColumn.item(
                    content = SalesAddProductScreenSalesAddProductScreenClosure2x1x2x1(
                        onClickSkuDetail,
                        it,
                        state
                    )
                )
            }
        }

        // Base price and sales price get separate items, each taking nullable Int updates so a
        // cleared field can report null.
        lazyColumn.item(
            content = SalesAddProductScreenSalesAddProductScreenClosure2x1x3(
                state,
                updateBasePrice,
                dirty
            )
        )

        lazyColumn.item(
            content = SalesAddProductScreenSalesAddProductScreenClosure2x1x4(
                state,
                updateSalesPrice,
                dirty
            )
        )

        // Fixed gap between the price fields and the sales quantity field.
        lazyColumn.item {
            Spacer(modifier = Modifier.height(Spacing.normal))
        }

        lazyColumn.item(
            content = SalesAddProductScreenSalesAddProductScreenClosure2x1x5(
                updateSales,
                dirty,
                state
            )
        )

        // Notes pass dirty1 rather than dirty because their change flags sit in the second flag
        // word.
        lazyColumn.item(
            content = SalesAddProductScreenSalesAddProductScreenClosure2x1x6(
                state,
                updateNotes,
                dirty1
            )
        )

        // one item per custom question, no keys
        lazyColumn.items(
            customQuestions.size,
            null,
            SalesAddProductScreenSalesAddProductScreenInvokeInlinedItemsDefaultClosure2x1x3(
                SalesAddProductScreenSalesAddProductScreenInvokeInlinedItemsDefaultClosure2x1x1,
                customQuestions
            ),
            SalesAddProductScreenSalesAddProductScreenInvokeInlinedItemsDefaultClosure2x1x4(
                customQuestions,
                provideCustomQuestion
            )
        )

        // The add button stays last, after any number of custom questions, including none.
        lazyColumn.item(
            content = SalesAddProductScreenSalesAddProductScreenClosure2x1x8(
                state,
                addProductAction,
                dirty
            )
        )
    }

}
