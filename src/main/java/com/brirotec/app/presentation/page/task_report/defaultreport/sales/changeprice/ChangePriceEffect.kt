/*
 * Closed set of change-price effects: Save alone, carrying a possibly null SKU detail model.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import com.brirotec.app.data.uimodel.SkuDetailUIModel

sealed interface ChangePriceEffect {

    data class Save(val skuDetailUIModel: SkuDetailUIModel?): ChangePriceEffect
}
