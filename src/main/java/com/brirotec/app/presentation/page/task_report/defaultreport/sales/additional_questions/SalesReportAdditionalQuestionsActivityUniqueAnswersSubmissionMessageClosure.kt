/*
 * Wraps an answer in double quotes, so abc becomes "abc" and an empty answer gives "".
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

internal object SalesReportAdditionalQuestionsActivityUniqueAnswersSubmissionMessageClosure : (String) -> CharSequence {

    override fun invoke(answer: String): CharSequence {
        return "\"$answer\""
    }

}
