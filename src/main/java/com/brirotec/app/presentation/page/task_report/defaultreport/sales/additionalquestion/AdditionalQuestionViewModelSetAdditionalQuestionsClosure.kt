/*
 * Turns an optional UI JSON schema model into view holder models for the additional questions and
 * stores them in state together with the model's json schema and UI schema parts. Generating the
 * component schemas, reading the schema version and mapping the components with that version all
 * run before the single reduce.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.additionalquestion

import com.brirotec.app.core.common.dynamic_view.model.UiJsonSchemaModel
import com.brirotec.app.core.common.dynamic_view.mapper.ComponentsMapper
import com.brirotec.app.core.common.dynamic_view.mapper.UiJsonSchemaMapper
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AdditionalQuestionViewModelSetAdditionalQuestionsClosure(
    private val uiJsonSchemaModel: UiJsonSchemaModel?,
) : suspend (SimpleSyntax<AdditionalQuestionState, AdditionalQuestionEffect>) -> Unit {

    override suspend fun invoke(
        syntax: SimpleSyntax<AdditionalQuestionState, AdditionalQuestionEffect>,
    ) {
        // With a null model the closure ends here, so state keeps its previous questions and
        // schemas.
        val currentUiJsonSchemaModel = uiJsonSchemaModel ?: return

        val uiSchemas = UiJsonSchemaMapper.generateComponentsSchema(
            schema = currentUiJsonSchemaModel,
        )

        val schemaVersion = UiJsonSchemaMapper.getSchemaVersion(
            schema = currentUiJsonSchemaModel,
        )

        // The schema version read above is passed in so the components are mapped for that
        // version.
        val additionalQuestions = with(ComponentsMapper) { uiSchemas.toBaseViewHolderModels(version = schemaVersion) }

        // Questions and both schema parts go into one copy, so state never holds questions built
        // from a different schema.
        syntax.reduce {
            state.copy(
                additionalQuestions = additionalQuestions,
                additionalQuestionsSchema = currentUiJsonSchemaModel.jsonSchema,
                additionalQuestionsUiSchema = currentUiJsonSchemaModel.uiSchema,
            )
        }
    }

}
