/*
 * Validates a form's answers against the view model's JSON schema, then posts success to the view
 * model's validated-questions live data.
 */
package com.brirotec.app.presentation.page.account.edit.additional_data

import com.brirotec.app.data.remote.model.ResultState
import kotlinx.coroutines.CoroutineScope
import net.jimblackler.jsonschemafriend.SchemaStore
import net.jimblackler.jsonschemafriend.Validator

internal class EditAdditionalDataViewModelValidateFormDataClosure1x1(
    private val viewModel: EditAdditionalDataViewModel,
    private val schemaStore: SchemaStore,
    private val validator: Validator,
    private val answer: Map<String, Any?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Copying the map lets the draft key be added without changing the view model's own
        // schema.
        val clonedJSONSchemaMap = viewModel.jsonSchema.toMutableMap()

        clonedJSONSchemaMap["\$schema"] = "https://json-schema.org/draft/2020-12/schema" //Declare the schema draft before loading
        val schema = schemaStore.loadSchema(clonedJSONSchemaMap)

        // If validate throws, the post below is skipped, so success is posted only when validation
        // returns.
        validator.validate(schema, answer)

        viewModel._validatedQuestions.postValue(ResultState.Success(true))
    }
}
