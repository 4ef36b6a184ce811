/*
 * A no-argument callback whose invoke returns Unit with no side effects.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

internal object ChangePriceScreenTopAppBarPreviewClosure : () -> Unit {

    override fun invoke() = Unit
}
