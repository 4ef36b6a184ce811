/*
 * Forwards each AdditionalQuestionEffect it is invoked with to handleAdditionalQuestionEffect on
 * the held activity, so it can serve wherever a suspend handler of that type is expected.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.changeprice

import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion.AdditionalQuestionEffect

// Adapts the activity's handleAdditionalQuestionEffect into a suspend collector.
internal class ChangePriceActivityOnCreateClosure2(
    private val instance: Any
) : suspend (AdditionalQuestionEffect) -> Unit {
    /**
     * The untyped instance is cast on every call, so anything other than a ChangePriceActivity
     * throws ClassCastException.
     */
    override suspend fun invoke(effect: AdditionalQuestionEffect) {
        (instance as ChangePriceActivity).handleAdditionalQuestionEffect(effect)
    }
}
