/*
 * Returns null for every item, whatever its value or type.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

object SalesAddProductScreenSalesAddProductScreenInvokeInlinedItemsDefaultClosure2x1x1 : Function1<Any?, Void?> {
    override fun invoke(item: Any?): Void? = null
}
