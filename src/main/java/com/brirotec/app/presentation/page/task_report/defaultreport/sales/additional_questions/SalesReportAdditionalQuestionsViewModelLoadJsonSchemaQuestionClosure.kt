/*
 * Posts a RenderJsonSchema side effect built from the current state's jsonSchemaModel, passing its
 * schema, UI schema and form data through unchanged; the state itself is only read.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additional_questions

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SalesReportAdditionalQuestionsViewModelLoadJsonSchemaQuestionClosure :
    suspend (SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<SalesReportAdditionalQuestionsState, SalesReportAdditionalQuestionsEffect>) {
        // If jsonSchemaModel is null, the safe calls make all three arguments null, but the effect
        // is still posted.
        syntax.postSideEffect(
            SalesReportAdditionalQuestionsEffect.RenderJsonSchema(
                questionSchema = syntax.state.jsonSchemaModel?.jsonSchema,
                uiSchema = syntax.state.jsonSchemaModel?.uiSchema,
                formAnswers = syntax.state.jsonSchemaModel?.formData
            )
        )
    }
}
