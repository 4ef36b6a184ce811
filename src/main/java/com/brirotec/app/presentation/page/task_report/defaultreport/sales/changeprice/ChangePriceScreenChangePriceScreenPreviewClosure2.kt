/*
 * A no-argument callback whose invoke does nothing and returns Unit.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

internal object ChangePriceScreenChangePriceScreenPreviewClosure2 : () -> Unit {

    override fun invoke() = Unit
}
