/*
 * Function object matching the onCopyLink signature of DetailSubmission; it passes the label and
 * the possibly null link unchanged to the activity's copyLink.
 */
package com.brirotec.app.presentation.page.history.taskreport.detail.sales

/**
 * Copies the training-material link (label, link) through the activity.
 */
internal class HistoryTaskReportSalesDetailActivityOnCreateClosure1x3x2(
    private val activity: HistoryTaskReportSalesDetailActivity
) : (String, String?) -> Unit {
    override fun invoke(label: String, link: String?) {
        activity.copyLink(label, link)
    }
}
