/*
 * Groups the add-partner form's validation messages, each defaulting to null so a caller sets only
 * those it needs.
 */
package com.brirotec.app.presentation.page.partner.add

data class AddPartnerErrorMessage(
    val errorNameEmpty: String? = null,
    val errorPhoneNumberEmpty: String? = null,
    val errorPhoneNumberWrongFormat: String? = null,
    val errorWhatsappNumberWrongFormat: String? = null,
    val errorEmailWrongFormat: String? = null,
)
