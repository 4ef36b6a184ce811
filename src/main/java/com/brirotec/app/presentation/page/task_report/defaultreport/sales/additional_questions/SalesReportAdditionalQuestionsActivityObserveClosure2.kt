/*
 * Passes each effect it receives straight to the activity's handleEffect; as a suspend function it
 * can only be called from a coroutine.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

internal class SalesReportAdditionalQuestionsActivityObserveClosure2(
    private val activity: SalesReportAdditionalQuestionsActivity
) : suspend (SalesReportAdditionalQuestionsEffect) -> Unit {

    override suspend fun invoke(effect: SalesReportAdditionalQuestionsEffect) {
        activity.handleEffect(effect)
    }

}
