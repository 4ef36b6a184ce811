/*
 * Maps a file model to its note, with the same (T) -> CharSequence shape as a joinToString
 * transform.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model

internal object SalesReportFormViewModelSaveAsDraftClosure1x1x3 : (FileViewHolderV2Model) -> CharSequence {
    override fun invoke(file: FileViewHolderV2Model): CharSequence = file.note
}
