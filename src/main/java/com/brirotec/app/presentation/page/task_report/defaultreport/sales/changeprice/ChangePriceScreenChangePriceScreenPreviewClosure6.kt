/*
 * Takes a String, the shape of onUpdateNotes, and ignores it.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

internal object ChangePriceScreenChangePriceScreenPreviewClosure6 : (String) -> Unit {

    override fun invoke(it: String) = Unit
}
