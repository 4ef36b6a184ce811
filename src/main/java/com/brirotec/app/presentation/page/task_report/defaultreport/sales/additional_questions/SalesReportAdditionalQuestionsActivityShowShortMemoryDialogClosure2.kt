/*
 * A single shared callback object that does nothing when invoked.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

internal object SalesReportAdditionalQuestionsActivityShowShortMemoryDialogClosure2 : () -> Unit {

    override fun invoke() {
        // no-op
    }

}
