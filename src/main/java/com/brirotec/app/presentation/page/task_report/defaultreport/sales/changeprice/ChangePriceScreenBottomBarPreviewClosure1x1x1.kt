/*
 * A no-argument callback whose invocation does nothing.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

internal object ChangePriceScreenBottomBarPreviewClosure1x1x1 : () -> Unit {
    override fun invoke() {}
}
