/*
 * Declares the form's view-model operations: schema setup, reference data, session id, validation,
 * file handling and restoring saved answers. Each starts a coroutine Job that the caller can join
 * or cancel.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion.contract

import com.brirotec.app.core.common.dynamic_view.model.UiJsonSchemaModel
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model
import kotlinx.coroutines.Job
import net.jimblackler.jsonschemafriend.ValidationError

interface AdditionalQuestionViewModel {

    fun setAdditionalQuestions(
        uiJsonSchemaModel: UiJsonSchemaModel
    ): Job

    /**
     * The caller supplies message texts; the lambda builds one from a String and a
     * ValidationError.
     */
    fun validateAdditionalQuestions(
        errorEmpty: String,
        generateErrorValue: (String, ValidationError) -> String,
        errorInvalidFormat: String
    ): Job

    fun loadRefData(): Job

    fun getSessionId(): Job

    fun openFilePreviewActivity(
        paths: List<String>,
        callbackFiles: (List<FileViewHolderV2Model>) -> Unit
    ): Job

    fun putNoteImages(noteImages: Map<String, FileViewHolderV2Model>): Job

    fun mapAnswersToViewSection(answersJson: String?, noteImages: String?): Job
}
