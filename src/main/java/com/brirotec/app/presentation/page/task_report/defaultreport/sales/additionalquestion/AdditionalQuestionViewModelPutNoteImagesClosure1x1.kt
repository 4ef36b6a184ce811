/*
 * Reducer that replaces the state's noteImages with the given map of file models keyed by string.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model

import org.orbitmvi.orbit.syntax.simple.SimpleContext

class AdditionalQuestionViewModelPutNoteImagesClosure1x1(
    private val noteImagesMutable: Map<String, FileViewHolderV2Model>,
) : (SimpleContext<AdditionalQuestionState>) -> AdditionalQuestionState {
    override fun invoke(reduce: SimpleContext<AdditionalQuestionState>): AdditionalQuestionState {
        // copy stores the same map reference without duplicating it.
        return reduce.state.copy(noteImages = noteImagesMutable)
    }
}
