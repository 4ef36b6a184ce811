/*
 * Wraps an answer in double quotes, so abc becomes "abc" in the message.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

internal object HistoryTaskReportCustomDetailActivityUniqueAnswersSubmissionMessageClosure : (String) -> CharSequence {
    override fun invoke(answer: String): CharSequence = "\"$answer\""
}
