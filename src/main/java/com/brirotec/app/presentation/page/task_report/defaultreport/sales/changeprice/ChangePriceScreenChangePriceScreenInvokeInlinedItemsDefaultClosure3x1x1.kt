/*
 * A function that ignores its item and returns null for every item.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

object ChangePriceScreenChangePriceScreenInvokeInlinedItemsDefaultClosure3x1x1 : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
