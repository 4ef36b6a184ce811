/*
 * A suspending function that passes each AdditionalQuestionEffect to this activity's
 * handleAdditionalQuestionEffect. The sales screen handles these additional-question effects
 * itself and waits until the handler returns.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.add_product

import com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion.AdditionalQuestionEffect

internal class SalesAddProductActivityOnCreateClosure3(
    private val activity: SalesAddProductActivity
) : suspend (AdditionalQuestionEffect) -> Unit {
    override suspend fun invoke(effect: AdditionalQuestionEffect) {
        activity.handleAdditionalQuestionEffect(effect)
    }
}
