package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

// Adapts the activity's handleEffect into a suspend collector.
internal class ChangePriceActivityOnCreateClosure3(
    private val instance: Any
) : suspend (ChangePriceEffect) -> Unit {
    /**
     * Same unchecked cast as the other collector; the failure surfaces only when an effect
     * arrives.
     */
    override suspend fun invoke(effect: ChangePriceEffect) {
        (instance as ChangePriceActivity).handleEffect(effect)
    }
}
