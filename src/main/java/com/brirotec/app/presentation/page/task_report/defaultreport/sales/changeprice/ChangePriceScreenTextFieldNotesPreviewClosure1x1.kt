/*
 * A text-change callback of type (String) -> Unit that discards the text.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

internal object ChangePriceScreenTextFieldNotesPreviewClosure1x1 : (String) -> Unit {

    override fun invoke(it: String) = Unit
}
