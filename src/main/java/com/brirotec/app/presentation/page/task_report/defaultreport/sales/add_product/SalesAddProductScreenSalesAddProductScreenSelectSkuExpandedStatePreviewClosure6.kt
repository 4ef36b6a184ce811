/*
 * A singleton callback that accepts a CustomSkuEdit, ignores it and changes no state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.uimodel.CustomSkuEdit

internal object SalesAddProductScreenSalesAddProductScreenSelectSkuExpandedStatePreviewClosure6 : (CustomSkuEdit) -> Unit {
    override fun invoke(it: CustomSkuEdit) {}
}
