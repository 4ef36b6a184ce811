/*
 * Takes a CustomSkuEdit and hands it unchanged to the activity's updateCustomSku, so the activity
 * alone decides how the edit is applied.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.data.uimodel.CustomSkuEdit

internal class SalesAddProductActivityOnCreateClosure1x6(
    private val activity: SalesAddProductActivity
) : (CustomSkuEdit) -> Unit {
    override fun invoke(edit: CustomSkuEdit) {
        activity.updateCustomSku(edit)
    }
}
