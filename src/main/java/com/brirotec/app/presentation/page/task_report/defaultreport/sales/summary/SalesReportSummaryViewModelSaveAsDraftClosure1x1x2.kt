/*
 * Selector that returns a file entry's path as a CharSequence, the shape that joinToString takes
 * as its transform.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model

internal object SalesReportSummaryViewModelSaveAsDraftClosure1x1x2: (FileViewHolderV2Model) -> CharSequence {
    override fun invoke(it: FileViewHolderV2Model): CharSequence = it.path
}
