/*
 * Works as the FlowCollector for an Orbit intent. Each emitted list of SKU properties is stored as
 * brands with isLoading cleared. When both a query and a request code are present, the same list
 * becomes dropdown items and is posted as a search side effect.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.core.extension.data_type.toArrayList
import com.brirotec.app.data.remote.model.task_report.SkuPropertyResponse
import com.brirotec.app.data.remote.model.task_report.mapCodeToDropdown
import com.brirotec.app.data.remote.model.task_report.mapNameToDropdown
import com.brirotec.app.data.uimodel.CustomSkuEditDropdown

import kotlinx.coroutines.flow.FlowCollector

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

@Suppress("FunctionName")
internal fun SimpleSyntax<StockAddProductState, StockAddProductEffect>.BrandCollector(
    query: String?,
    requestCode: Int?,
) = FlowCollector<List<SkuPropertyResponse>> { value ->
    this@BrandCollector.reduce { state.copy(isLoading = false, brands = value) }

    // Without a query or a request code, only the state is updated and no dropdown effect is
    // posted.
    query ?: return@FlowCollector
    requestCode ?: return@FlowCollector

    // The currently selected brand's id goes to both mappers.
    val dto = state.selectedBrand?.id
    // A BrandName request maps names; any other fromCode result maps codes.
    val dropdown = when (CustomSkuEditDropdown.fromCode(requestCode)) {
        is CustomSkuEditDropdown.BrandName -> value.mapNameToDropdown(
            dto,
            requestCode
        )

        else -> value.mapCodeToDropdown(
            dto,
            requestCode
        )
    }
    this@BrandCollector.postSideEffect(
        StockAddProductEffect.OnSearchCustomFormDropdown(
            dropdown.toArrayList()
        )
    )
}
