/*
 * Holds the SKU detail being edited and derives from it whether saving is allowed.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import com.brirotec.app.core.extension.data_type.isNullOrDefault
import com.brirotec.app.data.uimodel.SkuDetailUIModel

data class ChangePriceState(
    val skuDetailUIModel: SkuDetailUIModel? = null,
) {

    /**
     * Save is enabled only when isNullOrDefault rejects neither price, salePrice checked against 0
     * and basePrice against the helper's default; a null model passes null to both.
     */
    val isEnableButtonSave: Boolean
        get() = !skuDetailUIModel?.salePrice.isNullOrDefault(0)
                && !skuDetailUIModel?.basePrice.isNullOrDefault()
}
