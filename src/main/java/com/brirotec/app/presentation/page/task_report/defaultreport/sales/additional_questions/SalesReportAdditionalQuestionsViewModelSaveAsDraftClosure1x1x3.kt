/*
 * Maps a file model to its note; the (T) -> CharSequence type fits the transform parameter of
 * joinToString.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model

internal object SalesReportAdditionalQuestionsViewModelSaveAsDraftClosure1x1x3 : (FileViewHolderV2Model) -> CharSequence {
    override fun invoke(model: FileViewHolderV2Model): CharSequence {
        return model.note
    }
}
