/*
 * Takes a nullable Int price, like onUpdateBasePrice, and ignores it.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

internal object ChangePriceScreenChangePriceScreenPreviewClosure4 : (Int?) -> Unit {

    override fun invoke(price: Int?) = Unit
}
