/*
 * Restores saved answers into the state's question models. It parses the answer JSON and the
 * optional note-images JSON, then sets each answered question's newValue through the view model's
 * array or scalar converter. Questions are changed in place, with no reduce.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import com.google.gson.Gson
import com.brirotec.app.core.common.Converts
import com.brirotec.app.core.common.dynamic_view.mapper.UiJsonSchemaMapper
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class AdditionalQuestionViewModelMapAnswersToViewSectionClosure(
    private val answersJson: String?,
    private val noteImages: String?,
    private val viewModel: AdditionalQuestionViewModel
) : suspend (SimpleSyntax<AdditionalQuestionState, AdditionalQuestionEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<AdditionalQuestionState, AdditionalQuestionEffect>) {
        // With no saved answers the method returns without touching any question.
        if (answersJson != null) {
            val answersObj = Converts.convertStringToJsonObject(answersJson)
            // Stays null when noteImages is null, and the converters then receive a null note.
            val imagesMap: Map<String, FileViewHolderV2Model>? =
                if (noteImages != null) {
                    val parsed: Map<String, FileViewHolderV2Model> = Gson().fromJson(
                        noteImages,
                        FileViewHolderMapTypeToken().type
                    )
                    parsed
                } else null
            val answers = answersObj.asJsonObject

            // A question whose key is absent from the answers keeps its current newValue.
            for (question in syntax.state.additionalQuestions) {
                val answerExist = answers != null && answers.has(question.key)
                if (answerExist) {
                    val answerValue = answers[question.key]
                    // castingValue uses the schema type; an "array" type then goes to
                    // toArrayAnswer, and every other type goes to toAnyAnswer.
                    question.newValue = UiJsonSchemaMapper.castingValue(
                        value = answerValue,
                        jsonType = question.component.type
                    ).let { value ->
                        if (question.component.type == "array") {
                            viewModel.toArrayAnswer(
                                value,
                                note = imagesMap,
                            )
                        } else {
                            viewModel.toAnyAnswer(
                                value,
                                note = imagesMap,
                            )
                        }
                    }
                }
            }
        }
    }
}
