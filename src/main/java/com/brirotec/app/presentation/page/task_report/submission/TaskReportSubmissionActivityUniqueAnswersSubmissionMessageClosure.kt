/*
 * Wraps a string in double quotes, so abc becomes "abc".
 */
package com.brirotec.app.presentation.page.task_report.submission

internal object TaskReportSubmissionActivityUniqueAnswersSubmissionMessageClosure : (String) -> CharSequence {
    override operator fun invoke(it: String): CharSequence {
        return "\"$it\""
    }
}
