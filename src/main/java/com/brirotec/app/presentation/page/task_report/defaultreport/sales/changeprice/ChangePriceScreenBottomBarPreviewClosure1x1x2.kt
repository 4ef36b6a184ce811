/*
 * A second no-argument callback that also does nothing when invoked.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

internal object ChangePriceScreenBottomBarPreviewClosure1x1x2 : () -> Unit {
    override fun invoke() {}
}
