/*
 * When invoked, calls onBackPressed on the stored OnBackPressedDispatcher, which starts the back
 * handling registered with that dispatcher.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import androidx.activity.OnBackPressedDispatcher

internal class SalesReportSummaryActivityShowErrorInvalidJsonSchemaClosure(
    private val dispatcher: OnBackPressedDispatcher,
) : () -> Unit {

    override fun invoke() {
        dispatcher.onBackPressed()
    }
}
