/*
 * Writes the five product filter selections (groups, categories, brands, names and SKU variants)
 * into the sales report state in one reduce.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.data.remote.model.DropDownValue
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Each selection may be null, and a null set is stored unchanged, apart from an empty set.
 */
internal class SalesReportFormViewModelSetFilterClosure(
  private val selectedProductGroups: Set<DropDownValue>?,
  private val selectedProductCategories: Set<DropDownValue>?,
  private val selectedProductBrands: Set<DropDownValue>?,
  private val selectedProductNames: Set<DropDownValue>?,
  private val selectedSkuVariants: Set<DropDownValue>?
) : suspend (SimpleSyntax<SalesReportState, SalesReportEffect>) -> Unit {
  override suspend fun invoke(syntax: SimpleSyntax<SalesReportState, SalesReportEffect>) {
    syntax.reduce {
      // All five fields are replaced together, so a caller changing one filter must pass the
      // current values of the other four or they are overwritten.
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
