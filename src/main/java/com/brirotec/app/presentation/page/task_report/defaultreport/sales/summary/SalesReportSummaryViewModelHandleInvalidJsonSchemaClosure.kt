/*
 * Posts an Orbit side effect that shows an invalid-JSON-schema error, built from the schema errors
 * passed in at construction. State is only read through the syntax and is never changed.
 */
package com.brirotec.app.presentation.page.task_report.defaultreport.sales.summary

import com.brirotec.app.domain.model.JsonSchemaError
import com.brirotec.app.domain.model.JsonSchemaError.Companion.getDescriptionError

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

/**
 * The error list may be null, for example when nothing could be parsed.
 */
internal class SalesReportSummaryViewModelHandleInvalidJsonSchemaClosure(
    private val jsonSchemaErrors: List<JsonSchemaError>?
) : suspend (SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<SalesReportSummaryState, SalesReportSummaryEffect>) {
        // With a null list, the safe call skips getDescriptionError and orEmpty supplies an empty
        // value, so the effect never carries null.
        syntax.postSideEffect(
            SalesReportSummaryEffect.ShowErrorInvalidJsonSchema(
                jsonSchemaErrors?.getDescriptionError().orEmpty()
            )
        )
    }
}
