/*
 * Maps a file model to its path, and its (T) -> CharSequence shape matches the transform argument
 * of joinToString.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.submission

import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model

internal object SalesReportFormViewModelSaveAsDraftClosure1x1x2 : (FileViewHolderV2Model) -> CharSequence {
    override fun invoke(file: FileViewHolderV2Model): CharSequence = file.path
}
