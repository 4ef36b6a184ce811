/*
 * Replaces the five product filter selections in the form state in one reduce. Every other state
 * field is carried over by copy. Each argument overwrites its field as given, so a null argument
 * stores null and does not keep the earlier selection.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.submission

import com.brirotec.app.data.remote.model.DropDownValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class StockReportFormViewModelSetFilterClosure(
    private val selectedProductGroups: Set<DropDownValue>?,
    private val selectedProductCategories: Set<DropDownValue>?,
    private val selectedProductBrands: Set<DropDownValue>?,
    private val selectedProductNames: Set<DropDownValue>?,
    private val selectedSkuVariants: Set<DropDownValue>?,
) : suspend (SimpleSyntax<StockReportFormState, StockReportFormEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<StockReportFormState, StockReportFormEffect>) {
        syntax.reduce {
            state.copy(
                selectedProductGroups = selectedProductGroups,
                selectedProductCategories = selectedProductCategories,
                selectedProductBrands = selectedProductBrands,
                selectedProductNames = selectedProductNames,
                selectedSkuVariants = selectedSkuVariants
            )
        }
    }
}
