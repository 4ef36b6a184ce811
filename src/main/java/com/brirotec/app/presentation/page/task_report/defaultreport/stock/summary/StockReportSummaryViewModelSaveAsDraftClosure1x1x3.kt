/*
 * Maps a file model to its note as a CharSequence, which is the shape a joinToString transform
 * takes.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.stock.summary

import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model

internal object StockReportSummaryViewModelSaveAsDraftClosure1x1x3 : Function1<FileViewHolderV2Model, CharSequence> {
    override fun invoke(it: FileViewHolderV2Model): CharSequence = it.note
}
