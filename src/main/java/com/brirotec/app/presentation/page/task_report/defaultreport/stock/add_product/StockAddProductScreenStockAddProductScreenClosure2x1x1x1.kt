/*
 * Text-change handler that wraps each new string in CustomSkuEditField.SkuName and forwards it to
 * updateCustomSku as a typed edit.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.add_product

import com.brirotec.app.data.uimodel.CustomSkuEdit
import com.brirotec.app.data.uimodel.CustomSkuEditField

internal class StockAddProductScreenStockAddProductScreenClosure2x1x1x1(
    private val updateCustomSku: (CustomSkuEdit) -> Unit
) : (String) -> Unit {
    override fun invoke(it: String) {
        updateCustomSku(CustomSkuEditField.SkuName(it))
    }
}
