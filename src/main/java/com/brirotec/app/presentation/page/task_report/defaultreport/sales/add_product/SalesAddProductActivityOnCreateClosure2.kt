/*
 * A suspending function that passes each SalesAddProductEffect to the activity's handleSideEffect
 * and stays suspended for as long as that handler does.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

internal class SalesAddProductActivityOnCreateClosure2(
    private val activity: SalesAddProductActivity
) : suspend (SalesAddProductEffect) -> Unit {
    override suspend fun invoke(effect: SalesAddProductEffect) {
        activity.handleSideEffect(effect)
    }
}
