package com.brirotec.app.data.remote.model

/**
 * The two schemas a task form's sections are built from: the questions and their UI hints.
 */
data class UIQuestionSchema(
    val questionSchema: QuestionSchema,
    val uiSchema: Map<Any, Any>
)
