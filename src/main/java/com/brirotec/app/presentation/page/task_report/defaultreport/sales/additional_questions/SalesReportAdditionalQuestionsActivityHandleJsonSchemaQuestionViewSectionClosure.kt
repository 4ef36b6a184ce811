/*
 * Wraps the activity's isSupportedDataPoint check as a predicate over form components, usable
 * wherever a (ComponentModel) -> Boolean function is expected.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import com.brirotec.dynamicforms.model.ComponentModel

internal class SalesReportAdditionalQuestionsActivityHandleJsonSchemaQuestionViewSectionClosure(
    private val activity: SalesReportAdditionalQuestionsActivity
) : (ComponentModel) -> Boolean {

    override fun invoke(model: ComponentModel): Boolean {
        return activity.isSupportedDataPoint(model)
    }

}
