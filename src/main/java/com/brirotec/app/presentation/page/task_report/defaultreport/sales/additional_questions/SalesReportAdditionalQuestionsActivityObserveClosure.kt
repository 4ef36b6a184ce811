/*
 * Forwards each state it receives to the activity's handleState, as a suspending callback that
 * holds nothing but the activity reference.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

internal class SalesReportAdditionalQuestionsActivityObserveClosure(
    private val activity: SalesReportAdditionalQuestionsActivity
) : suspend (SalesReportAdditionalQuestionsState) -> Unit {

    override suspend fun invoke(state: SalesReportAdditionalQuestionsState) {
        activity.handleState(state)
    }

}
