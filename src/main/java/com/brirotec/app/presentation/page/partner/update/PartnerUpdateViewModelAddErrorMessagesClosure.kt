/*
 * Writes five error-message strings into the state's errorMessages in one Orbit reduce step, run
 * as a suspending block on SimpleSyntax, and leaves every other state field as it was.
 */
package com.brirotec.app.presentation.page.partner.update

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PartnerUpdateViewModelAddErrorMessagesClosure(
    private val errorNameEmpty: String,
    private val errorPhoneNumberEmpty: String,
    private val errorPhoneNumberWrongFormat: String,
    private val errorWhatsappNumberWrongFormat: String,
    private val errorEmailWrongFormat: String,
) : suspend (SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<PartnerUpdateState, PartnerUpdateEffect>) {
        syntax.reduce {
            state.copy(
                errorMessages = state.errorMessages.copy(
                    errorNameEmpty,
                    errorPhoneNumberEmpty,
                    errorPhoneNumberWrongFormat,
                    errorWhatsappNumberWrongFormat,
                    errorEmailWrongFormat,
                )
            )
        }
    }
}
