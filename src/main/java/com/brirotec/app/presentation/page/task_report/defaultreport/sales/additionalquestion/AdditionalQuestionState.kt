/*
 * Immutable UI state for an additional-questions form, holding rendered view models, schema maps,
 * loading flags, answers and note images.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import com.brirotec.app.core.common.dynamic_view.base.BaseViewHolderModel
import com.brirotec.app.core.common.dynamic_view.view_holder.form.FileViewHolderV2Model

/**
 * Every field has a default, so a no-argument instance is the initial state: empty collections,
 * null schemas and answers, both loading flags false.
 */
data class AdditionalQuestionState(
    val additionalQuestions: List<BaseViewHolderModel> = emptyList(),

    val additionalQuestionsSchema: Map<String, Any>? = null,
    val additionalQuestionsUiSchema: Map<String, Any>? = null,
    val refs: Map<String, String> = mapOf(),
    val sessionId: String? = null,

    val isLoadingButtonSave: Boolean = false,
    val isLoadingGeneral: Boolean = false,

    val additionalAnswers: String? = null,

    val noteImages: Map<String, FileViewHolderV2Model> = mapOf()
)
