/*
 * Callback interface whose two overloads both default to doing nothing, so an implementer
 * overrides only the one it handles.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales

import com.brirotec.app.data.uimodel.SkuDetailUIModel

interface ChangePriceListener {
  fun callback(skuDetailModel: SkuDetailUIModel) {}
  fun callback(totalPaid: Int?, note: String?) {}
}
