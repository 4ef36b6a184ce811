/*
 * Takes a nullable Int price, like onUpdateSalePrice, and ignores it.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

internal object ChangePriceScreenChangePriceScreenPreviewClosure5 : (Int?) -> Unit {

    override fun invoke(price: Int?) = Unit
}
