/*
 * Writes the five given error-message strings into the state's errorMessages in a single reduce,
 * leaving every other state field as it was. It runs as an Orbit intent body on the SimpleSyntax
 * scope.
 */
package com.brirotec.app.presentation.page.partner.add

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class AddPartnerViewModelAddErrorMessagesClosure(
    private val errorNameEmpty: String,
    private val errorPhoneNumberEmpty: String,
    private val errorPhoneNumberWrongFormat: String,
    private val errorWhatsappNumberWrongFormat: String,
    private val errorEmailWrongFormat: String,
) : suspend (SimpleSyntax<AddPartnerState, AddPartnerEffect>) -> Unit {
    override suspend fun invoke(scope: SimpleSyntax<AddPartnerState, AddPartnerEffect>) {
        // The strings are passed to copy by position, so their order must match the parameter
        // order of the errorMessages type.
        scope.reduce {
            state
                .copy(
                    errorMessages = state.errorMessages
                        .copy(
                            errorNameEmpty,
                            errorPhoneNumberEmpty,
                            errorPhoneNumberWrongFormat,
                            errorWhatsappNumberWrongFormat,
                            errorEmailWrongFormat
                        )
                )
        }
    }
}
