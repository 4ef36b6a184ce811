/*
 * Substitutes the view model's reference values into a section's JSON schema text, then validates
 * the section's answers against that schema. On success it posts a validated result and turns the
 * loader off. If validation fails, the validator throws, so neither LiveData update runs.
 */
package com.brirotec.app.presentation.page.on_boarding.custom

import com.google.gson.JsonObject
import com.brirotec.app.core.common.Converts.convertJsonObjectToMap
import com.brirotec.app.core.common.Converts.convertStringToJsonObject
import com.brirotec.app.data.remote.model.LoaderState
import com.brirotec.app.data.remote.model.ResultState
import kotlin.text.replace
import kotlinx.coroutines.CoroutineScope
import net.jimblackler.jsonschemafriend.SchemaStore
import net.jimblackler.jsonschemafriend.Validator

internal class CustomOnboardingViewModelValidateFormDataClosure1x1(
    private val currentSectionJsonSchema: JsonObject,
    private val viewModel: CustomOnboardingViewModel,
    private val sectionAnswer: Map<String, Any?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val propertySchemas = currentSectionJsonSchema.toString()
        // Substitute each known reference key in the schema text with its value
        val transformSchemas = viewModel.refs.entries.fold(propertySchemas) { acc, entry ->
            acc.replace(entry.key, entry.value, false)
        }
        val jsonObjectSchemas = convertStringToJsonObject(transformSchemas)
        val mutableMapJsonSchema = convertJsonObjectToMap(jsonObjectSchemas)
            .toMutableMap()
            .apply {
                // Pins the schema draft, overwriting any "$schema" value the section schema
                // already had.
                put("\$schema", "https://json-schema.org/draft/2020-12/schema")
            }
        val schema = SchemaStore().loadSchema(mutableMapJsonSchema)
        val validator = Validator(true)
        validator.validate(schema, sectionAnswer)
        // Success is posted before the loader is turned off.
        viewModel._validatedQuestions.postValue(ResultState.Success(true))
        viewModel.loaderState.postValue(LoaderState.OnLoading(false))
    }
}
