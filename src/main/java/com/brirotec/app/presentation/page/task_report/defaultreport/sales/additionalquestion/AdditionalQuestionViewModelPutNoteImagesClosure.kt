/*
 * Merges a batch of note images into the state's note image map and hands the merged map to a
 * separate reducer object, which is passed to Orbit's reduce to produce the next state.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AdditionalQuestionViewModelPutNoteImagesClosure(
    private val noteImages: Map<String, FileViewHolderV2Model>,
) : suspend (SimpleSyntax<AdditionalQuestionState, AdditionalQuestionEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<AdditionalQuestionState, AdditionalQuestionEffect>) {
        // The copy leaves the map held by the current state unchanged; putAll then lets an
        // incoming entry replace any existing entry under the same key.
        val currentNoteImages = syntax.state.noteImages.toMutableMap()
        currentNoteImages.putAll(noteImages)

        // The reducer gets the already merged map, so the merge happens once, outside reduce.
        val reducer = AdditionalQuestionViewModelPutNoteImagesClosure1x1(currentNoteImages)

        syntax.reduce(reducer)
    }

}
