/*
 * Four page-position cases for a submission, and the order in which they are declared sets each
 * one's ordinal.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.custom

enum class HistoryTaskReportSubmissionAction {
    SINGLE_PAGE,
    FIRST_PAGE,
    MIDDLE_PAGE,
    LAST_PAGE
}
