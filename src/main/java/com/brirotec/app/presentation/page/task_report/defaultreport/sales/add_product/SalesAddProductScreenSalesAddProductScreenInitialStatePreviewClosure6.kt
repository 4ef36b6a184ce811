/*
 * Callback taking a CustomSkuEdit that ignores the edit, so no custom SKU change is recorded.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.uimodel.CustomSkuEdit

internal object SalesAddProductScreenSalesAddProductScreenInitialStatePreviewClosure6 : Function1<CustomSkuEdit, Unit> {
    override fun invoke(it: CustomSkuEdit): Unit {}
}
