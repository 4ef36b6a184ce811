/*
 * Relays each DynamicFormState it receives to the activity's handleDynamicFormState; it keeps no
 * state beyond the activity reference and must run inside a coroutine.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import com.brirotec.dynamicforms.contract.presentation.DynamicFormState

internal class SalesReportAdditionalQuestionsActivityObserveClosure3(
    private val activity: SalesReportAdditionalQuestionsActivity
) : suspend (DynamicFormState) -> Unit {

    override suspend fun invoke(state: DynamicFormState) {
        activity.handleDynamicFormState(state)
    }

}
