package com.brirotec.app.presentation.page.task_report.submission

import com.google.gson.Gson
import com.brirotec.app.core.common.Converts
import com.brirotec.app.core.common.dynamic_view.mapper.UiJsonSchemaMapper
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import com.brirotec.app.core.extension.data_type.anyToListString
import com.brirotec.app.core.extension.data_type.convertToListItemStringOrInt
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Fills newValue of the views in the current state from a saved answers JSON keyed by section
 * name, then by view key; views with no saved answer keep their current value.
 */
internal class TaskReportSubmissionViewModelMapAnswersDraftToViewSectionClosure(
    private val answersJson: String,
    private val noteImages: String?,
    private val viewModel: TaskReportSubmissionViewModel
) : suspend (SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<TaskReportSubmissionState, TaskReportSubmissionEffect>) {
        // Convert the JSON string into a JsonObject for easy manipulation of its properties.
        val answers = Converts.convertStringToJsonObject(answersJson)

        // Parse the metadata of the note images only once before the loop
        val noteImageMetaData = noteImages?.let {
            // A TypeToken subclass keeps the generic Map type, which a plain class literal would
            // lose to erasure.
            val itemType = FileViewHolderV2MapTypeToken().type
            Gson().fromJson<Map<String, FileViewHolderV2Model>>(it, itemType)
        }

        // Iterate through each section from the current state.
        syntax.state.sectionsState.forEach { sectionState ->
            // Retrieve the answer object for the current section using its name.
            val sectionAnswerModel = answers.get(sectionState.sectionName)?.asJsonObject

            // Views are changed in place on the state's own models; no new state is reduced here.
            sectionState.dynamicViews?.forEach { dynamicViewModel ->
                if (sectionAnswerModel != null) {
                    // Check if the answer for this specific dynamic view key exists.
                    if (sectionAnswerModel.has(dynamicViewModel.key)) {
                        // Extract the raw value.
                        val answer = sectionAnswerModel.get(dynamicViewModel.key)
                        // Cast the raw JsonElement to the correct data type based on the component's type.
                        val castedAnswer = UiJsonSchemaMapper.castingValue(
                            value = answer,
                            jsonType = dynamicViewModel.component.type
                        )

                        // If the expected type is an array, handle the values differently.
                        if (dynamicViewModel.component.type == "array") {
                            // First, try to parse the casted answer as a list of items or strings.
                            val answerAsListItem = castedAnswer.convertToListItemStringOrInt()
                            // Integer lists take priority over string lists, and anyToListString
                            // is the fallback when neither parses.
                            val valueList =
                                answerAsListItem?.intPayload ?: answerAsListItem?.strPayload ?: castedAnswer.anyToListString()

                            // If the first value of the list is determined to be a file model.
                            val finalValue = if (valueList.isNotEmpty() && viewModel.isFileViewHolderV2Model(
                                    answerValue = valueList.first(),
                                    note = noteImageMetaData
                                )
                            ) {
                                // Use the pre-parsed metadata map to find a match for each value in the list,
                                // otherwise build a file model from the value itself.
                                valueList.map { item ->
                                    val key = item as String

                                    // When an answer has no metadata entry, its string is used as
                                    // all three constructor arguments so it can still be shown as
                                    // a file.
                                    val fvh = noteImageMetaData?.get(key) ?: FileViewHolderV2Model(key, key, key)

                                    // item as String throws for non-string items, so this branch
                                    // assumes file answers are always strings.
                                    fvh
                                }
                            } else {
                                // Only the first element decides whether the whole list is treated
                                // as files; an empty list is kept as is.
                                valueList
                            }

                            dynamicViewModel.newValue = finalValue
                        } else {
                            // If the type is not an array, process the single casted value.
                            // If the value is defined as a file, try to find its metadata.
                            val newValue = if (viewModel.isFileViewHolderV2Model(
                                    answerValue = castedAnswer,
                                    note = noteImageMetaData
                                )
                            ) {
                                // Use the pre-parsed metadata map to find the corresponding FileViewHolderV2Model.
                                noteImageMetaData?.get(castedAnswer.toString()) ?: castedAnswer
                            } else {
                                // If it's not a file, use the value as is.
                                castedAnswer
                            }

                            // Update the new value for the dynamic view model.
                            dynamicViewModel.newValue = newValue
                        }
                    }
                }
            }
        }
    }
}
